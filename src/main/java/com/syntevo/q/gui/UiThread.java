/*
 * Helpers for SWT threading. assertUiThread throws unless the calling thread has a current
 * Display. runAsync passes the task to the given executor, or, when that executor is null, queues
 * it on the default display's event loop.
 */
package com.syntevo.q.gui;

import java.util.concurrent.Executor;

import org.eclipse.swt.widgets.Display;
import org.jetbrains.annotations.Nullable;

public final class UiThread {
  public static void assertUiThread() {
    if (Display.getCurrent() == null) {
      throw new IllegalStateException("Not on the UI thread");
    }
  }

  public static void runAsync(Runnable runnable, @Nullable Executor executor) {
    if (executor != null) {
      executor.execute(runnable);
    } else {
      Display.getDefault().asyncExec(runnable);
    }
  }
}
