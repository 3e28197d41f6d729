/*
 * Immutable colour theme for the merge view, holding an enabled flag and a map from ColorKey to
 * ColorSpec. The map is copied with Map.copyOf, so later changes to the caller's map do not show,
 * and a null key or value throws NullPointerException. Each named getter is a shortcut for
 * getColor with one fixed key.
 */
package norterex;

import java.util.Map;

import com.syntevo.q.gui.ColorSpec;

public final class MergeColorTheme {
  /**
   * Only stored and reported; nothing here consults it.
   */
  private final boolean enabled;
  private final Map<ColorKey, ColorSpec> colors;

  public MergeColorTheme(boolean enabled, Map<ColorKey, ColorSpec> colors) {
    this.enabled = enabled;
    this.colors = Map.copyOf(colors);
  }

  public boolean isEnabled() {
    return enabled;
  }

  public ColorSpec getColor(ColorKey key) {
    // Returns null for a key that is missing from the map, and throws NullPointerException for a
    // null key.
    return colors.get(key);
  }

  public ColorSpec getPrimary() {
    return getColor(ColorKey.PRIMARY);
  }

  public ColorSpec getSecondary() {
    return getColor(ColorKey.SECONDARY);
  }

  public ColorSpec getTertiary() {
    return getColor(ColorKey.TERTIARY);
  }

  public ColorSpec getAccent() {
    return getColor(ColorKey.ACCENT);
  }

  public ColorSpec getLeftBackground() {
    return getColor(ColorKey.LEFT_BACKGROUND);
  }

  public ColorSpec getLeftHighlight() {
    return getColor(ColorKey.LEFT_HIGHLIGHT);
  }

  public ColorSpec getLeftBorder() {
    return getColor(ColorKey.LEFT_BORDER);
  }

  public ColorSpec getLeftText() {
    return getColor(ColorKey.LEFT_TEXT);
  }

  public ColorSpec getLeftAlt() {
    return getColor(ColorKey.LEFT_ALT);
  }

  public ColorSpec getRightBackground() {
    return getColor(ColorKey.RIGHT_BACKGROUND);
  }

  public ColorSpec getRightHighlight() {
    return getColor(ColorKey.RIGHT_HIGHLIGHT);
  }

  public ColorSpec getRightBorder() {
    return getColor(ColorKey.RIGHT_BORDER);
  }

  public ColorSpec getRightText() {
    return getColor(ColorKey.RIGHT_TEXT);
  }

  public ColorSpec getPane() {
    return getColor(ColorKey.PANE);
  }

  public ColorSpec getSecondPane() {
    return getColor(ColorKey.SECOND_PANE);
  }

  public ColorSpec getThirdPane() {
    return getColor(ColorKey.THIRD_PANE);
  }
}
