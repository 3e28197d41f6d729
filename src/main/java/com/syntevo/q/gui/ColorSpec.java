/*
 * Wraps an RGB value as a colour description. Equality and hash code go by the RGB alone.
 * createColor makes a new SWT Color on the given display on each call.
 */
package com.syntevo.q.gui;

import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.RGB;
import org.eclipse.swt.widgets.Display;

public final class ColorSpec {
  private final RGB rgb;

  public ColorSpec(RGB rgb) {
    this.rgb = rgb;
  }

  public RGB getRgb() {
    return rgb;
  }

  public Color createColor(Display display) {
    return new Color(display, rgb);
  }

  @Override
  public boolean equals(Object obj) {
    return obj instanceof ColorSpec && rgb.equals(((ColorSpec) obj).rgb);
  }

  @Override
  public int hashCode() {
    return rgb.hashCode();
  }
}
