/*
 * Kinds of merge block, with one test method for each kind except UNCHANGED.
 */
package norterex;

public enum BlockKind {
  UNCHANGED, ADDED, REMOVED, CHANGED, CONFLICT;

  public boolean isAdded() {
    return this == ADDED;
  }

  public boolean isRemoved() {
    return this == REMOVED;
  }

  public boolean isChanged() {
    return this == CHANGED;
  }

  public boolean isConflict() {
    return this == CONFLICT;
  }
}
