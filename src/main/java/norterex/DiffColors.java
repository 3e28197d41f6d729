/*
 * Colours for a diff view. It supplies secondary, tertiary and accent colours with their shades, a
 * system colour, and background, highlight, border and text colours for each side. It also offers
 * a lookup by ColorKey and pane colours chosen by a dark-pane flag. Every colour getter is marked
 * NotNull, and disposeColors is provided to release the colours.
 */
package norterex;

import org.eclipse.swt.graphics.Color;
import org.jetbrains.annotations.NotNull;

public interface DiffColors {
  @NotNull
  Color getSecondaryColor();

  @NotNull
  Color getSecondaryShadeColor();

  @NotNull
  Color getTertiaryColor();

  @NotNull
  Color getTertiaryShadeColor();

  @NotNull
  Color getAccentColor();

  @NotNull
  Color getAccentShadeColor();

  @NotNull
  Color getSystemColor();

  @NotNull
  Color getLeftBackgroundColor();

  @NotNull
  Color getLeftHighlightColor();

  @NotNull
  Color getLeftBorderColor();

  @NotNull
  Color getLeftTextColor();

  @NotNull
  Color getLeftAltColor();

  boolean isEnabled();

  @NotNull
  Color getRightBackgroundColor();

  @NotNull
  Color getRightHighlightColor();

  @NotNull
  Color getRightBorderColor();

  @NotNull
  Color getRightTextColor();

  void disposeColors();

  @NotNull
  Color getColorFor(@NotNull ColorKey key);

  @NotNull
  Color getPaneColor(boolean isDarkPane);

  @NotNull
  Color getSecondPaneColor(boolean isDarkPane);

  @NotNull
  Color getThirdPaneColor(boolean isDarkPane);
}
