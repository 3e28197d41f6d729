/*
 * Returns its argument unchanged, or throws UnexpectedStateException on null.
 */
package norterex;

public final class Verify {
  public static <T> T notNull(T value) {
    if (value == null) {
      throw new UnexpectedStateException();
    }
    return value;
  }
}
