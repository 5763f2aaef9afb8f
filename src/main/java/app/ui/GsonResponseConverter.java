/*
 * Converts a Retrofit response body into T by reading the whole stream into a UTF-8 string and
 * parsing that string with a Gson TypeAdapter. Malformed JSON is rethrown as an ApiParseException
 * that carries the raw body text. The body is closed after parsing, whether parsing succeeds or
 * fails.
 */
package app.ui;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.ResponseBody;
import retrofit2.Converter;

/**
 * An implementation of {@link retrofit2.Converter} which uses Gson for deserialization.
 * @param <T> deserialized type
 */
final class GsonResponseConverter<T> implements Converter<ResponseBody, T> {

  private final Gson gson;
  private final TypeAdapter<T> adapter;

  GsonResponseConverter(Gson gson, TypeAdapter<T> adapter) {
    this.gson = gson;
    this.adapter = adapter;
  }

  @SuppressWarnings("CharsetObjectCanBeUsed")
  private T parseBody(final ResponseBody response) throws IOException {
    InputStream inputStream = response.byteStream();
    ByteArrayOutputStream result = new ByteArrayOutputStream();
    byte[] buffer = new byte[1024];
    int length;
    // Copies in chunks of up to 1024 bytes until read returns -1; for example, a 2500-byte body
    // might arrive as reads of 1024, 1024 and 452 bytes.
    while ((length = inputStream.read(buffer)) != -1) {
      result.write(buffer, 0, length);
    }
    String bodyString = result.toString("UTF-8");

    try {
      return adapter.fromJson(bodyString);
    } catch (JsonSyntaxException e) {
      // The unparsed body text is kept on the exception, so whoever catches it can see exactly
      // what failed to parse.
      ApiParseException apiParseException = new ApiParseException(e);
      apiParseException.errorMessage = bodyString;
      throw apiParseException;
    } finally {
      // Runs after a successful parse and after the JsonSyntaxException path alike.
      response.close();
    }
  }

  @Override
  public T convert(ResponseBody value) throws IOException {
    return parseBody(value);

  }

}
