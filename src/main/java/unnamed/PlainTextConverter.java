/*
 * A Retrofit converter that turns any value into a text/plain UTF-8 request body through
 * String.valueOf, so null becomes the text "null". A shared static instance is provided.
 */
package unnamed;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import retrofit2.Converter;

public final class PlainTextConverter<T> implements Converter {
  public static final MediaType textMediaType = MediaType.get("text/plain; charset=UTF-8");
  public static final PlainTextConverter<Object> instance = new PlainTextConverter<>();

  @Override public final Object convert(Object value) throws IOException {
    return RequestBody.create(textMediaType, String.valueOf(value));
  }
}
