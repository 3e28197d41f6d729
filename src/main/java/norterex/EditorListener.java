/*
 * Callback that Editor.fireChanged calls with the editor itself on each change.
 */
package norterex;

import org.jetbrains.annotations.NotNull;

public interface EditorListener
{
  void editorChanged( @NotNull Editor editor );
}
