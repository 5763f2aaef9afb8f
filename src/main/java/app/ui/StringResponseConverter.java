/*
 * Reads a whole response body as a String; body.string() loads it fully into memory and closes the
 * body, so the body can be read only once.
 */
package app.ui;

import java.io.IOException;

import okhttp3.ResponseBody;
import retrofit2.Converter;

final class StringResponseConverter implements Converter {

    private StringConverterFactory factory;

    StringResponseConverter(StringConverterFactory stringConverterFactory) {
        this.factory = stringConverterFactory;
    }

    @Override
    public final Object convert(Object obj) throws IOException {
        ResponseBody body = (ResponseBody) obj;
        return body.string();
    }
}
