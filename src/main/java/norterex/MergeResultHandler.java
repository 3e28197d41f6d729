package norterex;

import java.util.List;
import java.util.Map;

import com.syntevo.q.gui.UiThread;

/**
 * Forwards worker results to the controller and drops those from a task that is no longer current.
 */
class MergeResultHandler implements MergeResultListener {
  final MergeFacade facade;
  final MergeController bar;

  MergeResultHandler(MergeController bar, MergeFacade facade) {
    this.bar = bar;
    this.facade = facade;
  }

  @Override
  public void onMerged(List srcLeft, List srcRight, MergeTask task) {
    onMergedWithLineMaps(srcLeft, srcRight, null, null, task);
  }

  @Override
  public void onMergedWithLineMaps(final List srcLeft, final List srcRight, final Map leftToRight,
      final Map rightToLeft, final MergeTask task) {
    synchronized (this) {
      // A stale task's result is discarded before anything is posted to the UI thread.
      if (bar.currentTask != task) {
        return;
      }
    }

    final MergeFacade facade = this.facade;
    UiThread.runAsync(() -> {
      // Checked again on the UI thread, since the task may stop being active after the result was
      // posted.
      if (!task.isActive()) {
        return;
      }

      bar.computeMerge(srcLeft, srcRight, leftToRight, rightToLeft, facade);
    }, bar.uiExecutor);
  }
}
