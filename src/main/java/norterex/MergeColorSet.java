/*
 * Extends DiffColors with a primary color and its darker shade.
 */
package norterex;

import org.eclipse.swt.graphics.Color;

public interface MergeColorSet extends DiffColors {
  Color getPrimaryColor();

  Color getPrimaryShadeColor();
}
