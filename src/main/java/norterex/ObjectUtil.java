/*
 * Null-tolerant equality: two nulls count as equal.
 */
package norterex;

import java.util.Objects;

public final class ObjectUtil {
  private ObjectUtil() {
  }

  public static boolean equal(Object a, Object b) {
    return Objects.equals(a, b);
  }
}
