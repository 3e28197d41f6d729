/*
 * Holds the commit-related boolean preferences and persists them through ConfigWriter and
 * ConfigReader under fixed keys. Write and read use the same six keys, so renaming one key must be
 * done in both methods.
 */
package norterex;

import org.jetbrains.annotations.NotNull;

public final class CommitOptions
  implements ConfigPersistable
{
  /**
   * Defaults to true, as do monospaceFont and trimMessage; the other flags start false.
   */
  private boolean addMissing = true;
  private boolean addUntracked;
  private boolean preferStaged;
  private boolean monospaceFont = true;
  private boolean messageLineLimits;
  private boolean trimMessage = true;

  public void setAddMissing( boolean addMissing )
  {
    this.addMissing = addMissing;
  }

  public boolean getAddMissing() {
    return addMissing;
  }

  public boolean getAddUntracked() {
    return addUntracked;
  }

  public void setAddUntracked( boolean addUntracked ) {
    this.addUntracked = addUntracked;
  }

  public boolean getPreferStaged() {
    return preferStaged;
  }

  public void setPreferStaged( boolean preferStaged ) {
    this.preferStaged = preferStaged;
  }

  public boolean getMonospaceFont() {
    return monospaceFont;
  }

  public void setMonospaceFont( boolean monospaceFont ) {
    this.monospaceFont = monospaceFont;
  }

  public boolean getMessageLineLimits() {
    return messageLineLimits;
  }

  public void setMessageLineLimits( boolean messageLineLimits ) {
    this.messageLineLimits = messageLineLimits;
  }

  public boolean getTrimMessage() {
    return trimMessage;
  }

  public void setTrimMessage( boolean trimMessage ) {
    this.trimMessage = trimMessage;
  }

  @Override
  public void write( @NotNull ConfigWriter configNode )
  {
    // Stored under the key "missing", which CommitPreferencesPage drives from its "Remove missing
    // files" checkbox.
    configNode.putBoolean( "missing", addMissing );
    configNode.putBoolean( "untracked", addUntracked );
    configNode.putBoolean( "monospaceFont", monospaceFont );
    configNode.putBoolean( "messageLineLimits", messageLineLimits );
    configNode.putBoolean( "preferStaged", preferStaged );
    configNode.putBoolean( "trimMessage", trimMessage );
  }

  @Override
  public void read( @NotNull ConfigReader configNode )
    throws ConfigException
  {
    // Each current field value is passed as the fallback, so a key absent from the node leaves
    // that option unchanged rather than resetting it; for example, a node with only "untracked"
    // set changes just addUntracked.
    addMissing = configNode.getBoolean( "missing", addMissing );
    addUntracked = configNode.getBoolean( "untracked", addUntracked );
    monospaceFont = configNode.getBoolean( "monospaceFont", monospaceFont );
    messageLineLimits = configNode.getBoolean( "messageLineLimits", messageLineLimits );
    preferStaged = configNode.getBoolean( "preferStaged", preferStaged );
    trimMessage = configNode.getBoolean( "trimMessage", trimMessage );
  }
}
