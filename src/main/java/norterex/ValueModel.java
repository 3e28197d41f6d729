/*
 * Read-only access to a single untyped value.
 */
package norterex;

public interface ValueModel {
  Object getValue();
}
