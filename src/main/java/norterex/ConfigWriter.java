package norterex;

import org.jetbrains.annotations.NotNull;

/**
 * The caller's settings store, written to.
 */
public interface ConfigWriter
{
  void putBoolean( @NotNull String key, boolean value );
}
