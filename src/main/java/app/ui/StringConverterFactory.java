/*
 * Retrofit converter factory for plain strings: it supplies response and request converters only
 * when the declared type is exactly String, and returns null otherwise, so Retrofit moves on to
 * the next registered factory.
 */
package app.ui;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;

public final class StringConverterFactory extends Converter.Factory {
    /**
     * Parsed once and shared across the package as the text/plain media type.
     */
    static final MediaType plainTextMediaType = MediaType.parse("text/plain");

    @Override
    public final Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotationArr, Retrofit retrofit) {
        if (String.class.equals(type)) {
            return new StringResponseConverter(this);
        }
        return null;
    }

    @Override
    public final Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] annotationArr, Annotation[] annotationArr2, Retrofit retrofit) {
        if (String.class.equals(type)) {
            return new RequestBodyConverter(this);
        }
        return null;
    }
}
