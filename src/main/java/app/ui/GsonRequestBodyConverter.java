/*
 * Retrofit request converter that serializes a value to UTF-8 JSON with the given Gson TypeAdapter
 * and wraps the bytes in an application/json RequestBody.
 */
package app.ui;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.nio.charset.Charset;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.Buffer;
import retrofit2.Converter;

final class GsonRequestBodyConverter<T> implements Converter {
    private static final MediaType jsonMediaType = MediaType.parse("application/json; charset=UTF-8");
    private static final Charset utf8Charset = Charset.forName("UTF-8");
    private final Gson gson;
    private final TypeAdapter<T> adapter;

    @Override
    public final Object convert(Object obj) throws IOException {
        T obj2 = (T) obj;
        Buffer buffer = new Buffer();
        JsonWriter newJsonWriter = this.gson.newJsonWriter(new OutputStreamWriter(buffer.outputStream(), utf8Charset));
        this.adapter.write(newJsonWriter, obj2);
        // Closing flushes the writer's buffered characters into the okio buffer; reading before
        // this could miss the end of the JSON.
        newJsonWriter.close();
        // readByteString drains the buffer into an immutable copy, which becomes the body content.
        return RequestBody.create(jsonMediaType, buffer.readByteString());
    }

    GsonRequestBodyConverter(Gson gson, TypeAdapter<T> typeAdapter) {
        this.gson = gson;
        this.adapter = typeAdapter;
    }
}
