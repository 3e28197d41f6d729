/*
 * Creates an SWT Label with style NONE and the given text under the parent. No layout data is set,
 * so the caller must place it.
 */
package norterex;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.jetbrains.annotations.NotNull;

public final class LabelFactory
{
  @NotNull
  public static Label createSectionLabel( @NotNull String text, @NotNull Composite parent )
  {
    Label label = new Label( parent, SWT.NONE );
    label.setText( text );
    return label;
  }
}
