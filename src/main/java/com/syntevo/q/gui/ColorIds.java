/*
 * Names SWT's widget-background system colour id; the private constructor prevents instances.
 */
package com.syntevo.q.gui;

import org.eclipse.swt.SWT;

public final class ColorIds {
  public static final int SYSTEM_COLOR_ID = SWT.COLOR_WIDGET_BACKGROUND;

  private ColorIds() {
  }
}
