package norterex;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.swt.widgets.Control;
import org.jetbrains.annotations.NotNull;

/**
 * Holds the listeners of an editor and tells them of each change.
 */
public abstract class Editor
{
  private final List<EditorListener> listeners = new ArrayList<>();

  public void addListener( @NotNull EditorListener listener )
  {
    listeners.add( listener );
  }

  public void bind( @NotNull BindingContext context )
  {
    addListener( context );
  }

  protected void fireChanged()
  {
    for ( EditorListener listener : listeners ) {
      listener.editorChanged( this );
    }
  }

  // The control GridPanel places.
  @NotNull
  abstract Control getControl();
}
