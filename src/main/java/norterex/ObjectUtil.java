package norterex;

public final class ObjectUtil {
  private ObjectUtil() {
  }

  public static boolean equal(Object a, Object b) {
    return a == null ? b == null : a.equals(b);
  }
}
