package unnamed;

import com.google.gson.JsonIOException;

import java.util.function.Supplier;

/**
 * Supplier that always throws a {@link JsonIOException} with a given message.
 */
public final class ThrowingSupplier implements Supplier<Object> {
  /**
   * Every thrown exception carries this message unchanged, and null is not rejected.
   */
  public final String message;

  public ThrowingSupplier(String message) {
    this.message = message;
  }

  @Override
  public Object get() {
    // Always throw whenever get() is called
    throw new JsonIOException(this.message);
  }
}
