/*
 * Turns a String request value into an OkHttp body with the factory's plain-text media type; any
 * non-String input makes the cast throw ClassCastException.
 */
package app.ui;

import java.io.IOException;

import okhttp3.RequestBody;
import retrofit2.Converter;

final class RequestBodyConverter implements Converter {

    private StringConverterFactory factory;

    RequestBodyConverter(StringConverterFactory stringConverterFactory) {
        this.factory = stringConverterFactory;
    }

    @Override
    public final Object convert(Object obj) throws IOException {
        String body = (String) obj;
        return RequestBody.create(StringConverterFactory.plainTextMediaType, body);
    }
}
