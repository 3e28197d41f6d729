/*
 * Caches one SWT Color for a color role and rebuilds it only when the given ColorSpec differs from
 * the last one. Each new Color is registered with the owning palette so it can be disposed later.
 */
package norterex;

import com.syntevo.q.gui.ColorSpec;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.RGB;
import org.jetbrains.annotations.NotNull;

class ThemedColorCache {
  private Color cachedColor;
  private ColorSpec cachedSource;
  final MergeColorPalette owner;

  ThemedColorCache(MergeColorPalette owner) {
    this.owner = owner;
  }

  public Color resolve(@NotNull ColorSpec source, boolean darker) {
    // The darker flag is not part of this check, so each cache must always be called with the same
    // flag.
    if (this.cachedColor == null || !ObjectUtil.equal(this.cachedSource, source)) {
      this.cachedSource = source;
      if (darker) {
        // Shaded variant: 80% of each channel of the source color
        RGB c = source.getRgb();
        // Casting truncates: red 101 becomes 80.
        this.cachedColor = new Color(this.owner.display, (int) (c.red * 0.8), (int) (c.green * 0.8), (int) (c.blue * 0.8));
      } else {
        this.cachedColor = source.createColor(this.owner.display);
      }
      this.owner.allColors.add(this.cachedColor);
    }

    return this.cachedColor;
  }
}
