/*
 * Forwards every editor change to its owning CommitPreferencesPage so the line-guide checkbox's
 * enabled state is recomputed.
 */
package norterex;

import org.jetbrains.annotations.NotNull;

class CommitEditorListener
  implements EditorListener
{
  final CommitPreferencesPage owner;

  CommitEditorListener(CommitPreferencesPage owner)
  {
    this.owner = owner;
  }

  @Override
  public void editorChanged( @NotNull Editor event ) {
    this.owner.updateLineGuidesState();
  }
}
