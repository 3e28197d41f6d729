/*
 * Contract for objects that write their settings to a ConfigWriter and read them back from a
 * ConfigReader.
 */
package norterex;

import org.jetbrains.annotations.NotNull;

public interface ConfigPersistable
{
  void write( @NotNull ConfigWriter configNode );

  void read( @NotNull ConfigReader configNode )
    throws ConfigException;
}
