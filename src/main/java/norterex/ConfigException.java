package norterex;

/**
 * A settings store could not be read.
 */
public final class ConfigException
  extends Exception
{
  public ConfigException( String message )
  {
    super( message );
  }
}
