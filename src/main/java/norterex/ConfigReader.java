package norterex;

import org.jetbrains.annotations.NotNull;

/**
 * The caller's settings store, read from; a missing key gives the fallback.
 */
public interface ConfigReader
{
  boolean getBoolean( @NotNull String key, boolean fallback )
    throws ConfigException;
}
