/*
 * Passes a finished MergeTask's differences to the controller's computeMerge on the UI thread.
 * Results are dropped when the task is not the controller's current one, or is no longer active
 * when the UI runnable executes.
 */
package norterex;

import java.util.List;
import java.util.Map;

import com.syntevo.q.gui.UiThread;

class MergeResultHandler implements MergeResultListener {
  final MergeFacade facade;
  final MergeController controller;

  MergeResultHandler(MergeController controller, MergeFacade facade) {
    this.controller = controller;
    this.facade = facade;
  }

  @Override
  public void onMerged(List srcLeft, List srcRight, MergeTask task) {
    // No line maps, so lines are linked in sequence and marked unlinked.
    onMergedWithLineMaps(srcLeft, srcRight, null, null, task);
  }

  @Override
  public void onMergedWithLineMaps(final List srcLeft, final List srcRight, final Map leftToRight,
      final Map rightToLeft, final MergeTask task) {
    synchronized (this) {
      if (controller.currentTask != task) {
        return;
      }
    }

    UiThread.runAsync(() -> {
      // Checked again on the UI thread because the task may stop while the runnable waits.
      if (!task.isActive()) {
        return;
      }

      controller.computeMerge(srcLeft, srcRight, leftToRight, rightToLeft, facade);
    }, controller.uiExecutor);
  }
}
