/*
 * Tests a palette that builds SWT colors from whatever theme its supplier returns at call time, so
 * reassigning current switches the theme between calls. Colors are cached until the RGB of their
 * spec changes, and the shades are derived from the primary and pane colors. disposeColors frees
 * each color the palette made, including replaced ones, but leaves the system color alone.
 */
package norterex;

import static org.junit.jupiter.api.Assertions.*;

import java.util.EnumMap;
import java.util.List;
import java.util.Map;

import com.syntevo.q.gui.ColorSpec;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.RGB;
import org.eclipse.swt.widgets.Display;
import org.junit.jupiter.api.Test;

class MergeColorPaletteTest {
  private MergeColorTheme current = theme(new RGB(200, 100, 51));
  private final MergeColorPalette palette = MergeColorPalette.create(() -> current, Display.getDefault());

  // Each key gets (ordinal * 10, 100, 51); PRIMARY gets the given RGB.
  private static MergeColorTheme theme(RGB primary) {
    Map<ColorKey, ColorSpec> colors = new EnumMap<>(ColorKey.class);
    for (ColorKey key : ColorKey.values()) {
      colors.put(key, new ColorSpec(new RGB(key.ordinal() * 10, 100, 51)));
    }
    colors.put(ColorKey.PRIMARY, new ColorSpec(primary));
    return new MergeColorTheme(true, colors);
  }

  @Test
  void plainShadeAndPaneColorsKeptApart() {
    // Both shades scale each channel by 0.8 and truncate: 200, 100, 51 becomes 160, 80, 40, and
    // the pane's 130 becomes 104.
    assertEquals(new RGB(160, 80, 40), palette.getPrimaryShadeColor().getRGB());
    assertEquals(new RGB(200, 100, 51), palette.getPrimaryColor().getRGB());
    assertEquals(new RGB(130, 100, 51), palette.getPaneColor(false).getRGB());
    assertEquals(new RGB(104, 80, 40), palette.getPaneColor(true).getRGB());
    assertTrue(palette.isEnabled());
  }

  @Test
  void colorKeptUntilSpecChanges() {
    Color first = palette.getPrimaryColor();
    // A new but equal theme keeps the same Color object, so the cache compares RGB values, not
    // theme identity.
    current = theme(new RGB(200, 100, 51));
    assertSame(first, palette.getPrimaryColor());

    current = theme(new RGB(10, 20, 30));
    Color changed = palette.getPrimaryColor();
    assertNotSame(first, changed);
    assertEquals(new RGB(10, 20, 30), changed.getRGB());
  }

  @Test
  void colorForEachKey() {
    current = theme(new RGB(0, 100, 51));
    for (ColorKey key : ColorKey.values()) {
      assertEquals(new RGB(key.ordinal() * 10, 100, 51), palette.getColorFor(key).getRGB(), key.name());
    }
    // Repeated lookups of one key return the same instance.
    assertSame(palette.getColorFor(ColorKey.ACCENT), palette.getColorFor(ColorKey.ACCENT));
  }

  @Test
  void disposeFreesMadeColorsButNotSystemColor() {
    Color replaced = palette.getPrimaryColor();
    current = theme(new RGB(1, 2, 3));
    // replaced was superseded by the theme change above, yet it must still be freed.
    List<Color> made = List.of(replaced, palette.getPrimaryColor(), palette.getPrimaryShadeColor(),
                               palette.getColorFor(ColorKey.LEFT_TEXT), palette.getThirdPaneColor(true));
    Color system = palette.getSystemColor();

    palette.disposeColors();

    made.forEach(color -> assertTrue(color.isDisposed()));
    assertFalse(system.isDisposed());
  }
}
