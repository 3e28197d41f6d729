/*
 * Wraps an SWT check button as an Editor. A user click reaches listeners through the Selection
 * event. A programmatic change reaches them through setSelected, because SWT sends no Selection
 * event when setSelection is called.
 */
package norterex;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.jetbrains.annotations.NotNull;

/**
 * A check button; listeners are told of every change of its selection, by a click or by setSelected.
 */
public final class CheckBoxEditor
  extends Editor
{
  private final Button button;

  public CheckBoxEditor( @NotNull String text, @NotNull Composite parent )
  {
    button = new Button( parent, SWT.CHECK );
    button.setText( text );
    button.addListener( SWT.Selection, event -> fireChanged() );
  }

  public boolean isSelected()
  {
    return button.getSelection();
  }

  public void setSelected( boolean selected )
  {
    // Fires only on a real change, so setting the value the button already has notifies no one.
    if ( selected != button.getSelection() ) {
      button.setSelection( selected );
      fireChanged();
    }
  }

  /**
   * Enabling or disabling changes no value, so nothing is fired.
   */
  public void setEnabled( boolean enabled )
  {
    button.setEnabled( enabled );
  }

  @NotNull
  @Override
  Control getControl()
  {
    return button;
  }
}
