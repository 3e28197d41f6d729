/*
 * Supplies the SWT colors of the merge view from the current theme, with one ThemedColorCache per
 * color role. Each color getter reads the theme model again, casts its value to MergeColorTheme
 * and passes that role's ColorSpec to its cache. The cache builds a new Color only when the spec
 * differs from the one it last saw. Shade getters and dark panes ask their own cache for a variant
 * darkened to 80% per channel. Each Color the caches build is appended to allColors, which
 * disposeColors empties after disposing its entries.
 */
package norterex;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.syntevo.q.gui.ColorIds;
import com.syntevo.q.gui.ColorSpec;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.widgets.Display;
import org.jetbrains.annotations.NotNull;

public final class MergeColorPalette implements MergeColorSet {
  /**
   * Its value must be a MergeColorTheme. isEnabled and every color getter except getSystemColor
   * cast it and throw ClassCastException otherwise.
   */
  private final ValueModel theme;
  /**
   * Package-visible so each ThemedColorCache can build its colors on this display.
   */
  final Display display;

  /**
   * The constructor is private, so this factory is how instances are obtained.
   */
  public static MergeColorPalette create(ValueModel theme, Display display) {
    return new MergeColorPalette(theme, display);
  }

  /**
   * Every Color built by any cache, in creation order. A cache that rebuilds appends the new Color
   * and does not remove the old one, so the list holds every Color created since the last
   * disposeColors.
   */
  final List<Color> allColors = new ArrayList<>();
  /**
   * Caches for colors looked up by ColorKey, each created on first request in getColorFor.
   */
  private final Map<ColorKey, ThemedColorCache> fixedColors = new HashMap<>();
  /**
   * A role and its shade need separate caches because a cache compares only the spec, not the
   * darker flag. A shared cache would hand back whichever variant it built first.
   */
  private final ThemedColorCache primaryShade = new ThemedColorCache(this);
  private final ThemedColorCache primary = new ThemedColorCache(this);
  private final ThemedColorCache secondary = new ThemedColorCache(this);
  private final ThemedColorCache secondaryShade = new ThemedColorCache(this);
  private final ThemedColorCache tertiary = new ThemedColorCache(this);
  private final ThemedColorCache tertiaryShade = new ThemedColorCache(this);
  private final ThemedColorCache accent = new ThemedColorCache(this);
  private final ThemedColorCache accentShade = new ThemedColorCache(this);
  private final ThemedColorCache leftBackground = new ThemedColorCache(this);
  private final ThemedColorCache leftHighlight = new ThemedColorCache(this);
  private final ThemedColorCache leftBorder = new ThemedColorCache(this);
  private final ThemedColorCache leftText = new ThemedColorCache(this);
  private final ThemedColorCache leftAlt = new ThemedColorCache(this);
  private final ThemedColorCache rightBackground = new ThemedColorCache(this);
  private final ThemedColorCache rightHighlight = new ThemedColorCache(this);
  private final ThemedColorCache rightBorder = new ThemedColorCache(this);
  private final ThemedColorCache rightText = new ThemedColorCache(this);
  private final ThemedColorCache pane = new ThemedColorCache(this);
  private final ThemedColorCache secondPane = new ThemedColorCache(this);
  private final ThemedColorCache thirdPane = new ThemedColorCache(this);
  private final ThemedColorCache paneShade = new ThemedColorCache(this);
  private final ThemedColorCache secondPaneShade = new ThemedColorCache(this);
  private final ThemedColorCache thirdPaneShade = new ThemedColorCache(this);

  private MergeColorPalette(ValueModel theme, Display display) {
    this.theme = theme;
    this.display = display;
  }

  @Override
  @NotNull
  public Color getPrimaryColor() {
    // The theme value is read on every call, so a theme change shows up on the next request. Until
    // the spec changes, the same Color instance is returned.
    Color result = primary.resolve(((MergeColorTheme) this.theme.getValue()).getPrimary(), false);
    return result;
  }

  @Override
  @NotNull
  public Color getPrimaryShadeColor() {
    // Same spec as getPrimaryColor, darkened by its own cache; for example, a channel of 200
    // becomes 160.
    Color result = primaryShade.resolve(((MergeColorTheme) this.theme.getValue()).getPrimary(), true);
    return result;
  }

  @Override
  @NotNull
  public Color getSecondaryColor() {
    Color result = secondary.resolve(((MergeColorTheme) this.theme.getValue()).getSecondary(), false);
    return result;
  }

  @Override
  @NotNull
  public Color getSecondaryShadeColor() {
    Color result = secondaryShade.resolve(((MergeColorTheme) this.theme.getValue()).getSecondary(), true);
    return result;
  }

  @Override
  @NotNull
  public Color getTertiaryColor() {
    Color result = tertiary.resolve(((MergeColorTheme) this.theme.getValue()).getTertiary(), false);
    return result;
  }

  @Override
  @NotNull
  public Color getTertiaryShadeColor() {
    Color result = tertiaryShade.resolve(((MergeColorTheme) this.theme.getValue()).getTertiary(), true);
    return result;
  }

  @Override
  @NotNull
  public Color getAccentColor() {
    Color result = accent.resolve(((MergeColorTheme) this.theme.getValue()).getAccent(), false);
    return result;
  }

  @Override
  @NotNull
  public Color getAccentShadeColor() {
    Color result = accentShade.resolve(((MergeColorTheme) this.theme.getValue()).getAccent(), true);
    return result;
  }

  @Override
  @NotNull
  public Color getSystemColor() {
    // The display owns this color and it is not built here, so it never enters allColors and
    // disposeColors leaves it alone.
    Color result = display.getSystemColor(ColorIds.SYSTEM_COLOR_ID);
    return result;
  }

  @Override
  @NotNull
  public Color getLeftBackgroundColor() {
    Color result = leftBackground.resolve(((MergeColorTheme) this.theme.getValue()).getLeftBackground(), false);
    return result;
  }

  @Override
  @NotNull
  public Color getLeftHighlightColor() {
    Color result = leftHighlight.resolve(((MergeColorTheme) this.theme.getValue()).getLeftHighlight(), false);
    return result;
  }

  @Override
  @NotNull
  public Color getLeftBorderColor() {
    Color result = leftBorder.resolve(((MergeColorTheme) this.theme.getValue()).getLeftBorder(), false);
    return result;
  }

  @Override
  @NotNull
  public Color getLeftTextColor() {
    Color result = leftText.resolve(((MergeColorTheme) this.theme.getValue()).getLeftText(), false);
    return result;
  }

  @Override
  @NotNull
  public Color getLeftAltColor() {
    Color color = leftAlt.resolve(((MergeColorTheme) this.theme.getValue()).getLeftAlt(), false);
    return color;
  }

  @Override
  public boolean isEnabled() {
    // Reads the flag from the current theme value on each call; nothing is cached.
    return ((MergeColorTheme) theme.getValue()).isEnabled();
  }

  @Override
  @NotNull
  public Color getRightBackgroundColor() {
    Color result = rightBackground.resolve(((MergeColorTheme) this.theme.getValue()).getRightBackground(), false);
    return result;
  }

  @Override
  @NotNull
  public Color getRightHighlightColor() {
    Color result = rightHighlight.resolve(((MergeColorTheme) this.theme.getValue()).getRightHighlight(), false);
    return result;
  }

  @Override
  @NotNull
  public Color getRightBorderColor() {
    Color result = rightBorder.resolve(((MergeColorTheme) this.theme.getValue()).getRightBorder(), false);
    return result;
  }

  @Override
  @NotNull
  public Color getRightTextColor() {
    Color result = rightText.resolve(((MergeColorTheme) this.theme.getValue()).getRightText(), false);
    return result;
  }

  @Override
  public void disposeColors() {
    // Disposes every Color built since the last call, including those the caches currently return.
    // The caches keep their references and reuse them until their spec changes.
    for (Color color : this.allColors) {
      color.dispose();
    }

    // Emptied so that the next call only handles colors built after this one.
    this.allColors.clear();
  }

  @Override
  @NotNull
  public Color getColorFor(@NotNull ColorKey key) {
    // The map relies on ColorKey's equals and hashCode. A key not seen before gets a fresh cache,
    // which is kept for later calls.
    ThemedColorCache cache = this.fixedColors.get(key);
    if (cache == null) {
      cache = new ThemedColorCache(this);
      this.fixedColors.put(key, cache);
    }

    Color result = cache.resolve(((MergeColorTheme) this.theme.getValue()).getColor(key), false);
    return result;
  }

  @Override
  @NotNull
  public Color getPaneColor(boolean isDarkPane) {
    ColorSpec color = ((MergeColorTheme) theme.getValue()).getPane();

    // Dark panes use the shade cache, which builds the darkened variant, and light panes use the
    // plain cache. Both start from the same spec.
    Color result = isDarkPane ? paneShade.resolve(color, true) : pane.resolve(color, false);
    return result;
  }

  @Override
  @NotNull
  public Color getSecondPaneColor(boolean isDarkPane) {
    ColorSpec color = ((MergeColorTheme) theme.getValue()).getSecondPane();

    // Same split as getPaneColor, for the second pane's spec.
    Color result = isDarkPane ? secondPaneShade.resolve(color, true) : secondPane.resolve(color, false);
    return result;
  }

  @Override
  @NotNull
  public Color getThirdPaneColor(boolean isDarkPane) {
    ColorSpec color = ((MergeColorTheme) theme.getValue()).getThirdPane();

    // Same split as getPaneColor, for the third pane's spec.
    Color result = isDarkPane ? thirdPaneShade.resolve(color, true) : thirdPane.resolve(color, false);
    return result;
  }
}
