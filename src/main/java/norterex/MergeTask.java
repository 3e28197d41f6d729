/*
 * Runs one merge pass. Each side is diffed against the same base list using the settings'
 * comparison, and the matcher turns each delta list into a line map. The change applier is then
 * updated for all three line lists before the listener is called. The active flag is volatile, so
 * run sees a cancel made on another thread.
 */
package norterex;

import java.util.List;
import java.util.Map;

import com.github.difflib.DiffUtils;
import com.github.difflib.patch.AbstractDelta;

/**
 * Diffs base against left and against right and reports the deltas with their line maps. A
 * cancelled task reports nothing.
 */
public final class MergeTask implements Runnable {
  private final LineSource source;
  private final BlockStateListener changeApplier;
  private final MergeResultListener listener;
  private final LineMatcher matcher;
  private final DiffSettings settings;
  private volatile boolean active = true;

  public MergeTask(LineSource source, BlockStateListener changeApplier, MergeResultListener listener, LineMatcher matcher, DiffSettings settings) {
    this.source = source;
    this.changeApplier = changeApplier;
    this.listener = listener;
    this.matcher = matcher;
    this.settings = settings;
  }

  @Override
  public void run() {
    List<String> base = source.getBaseLines().getLines();
    List<AbstractDelta<String>> srcLeft = DiffUtils.diff(base, source.getLeftLines().getLines(), settings.getComparison()).getDeltas();
    List<AbstractDelta<String>> srcRight = DiffUtils.diff(base, source.getRightLines().getLines(), settings.getComparison()).getDeltas();
    Map<Integer, Integer> leftMap = matcher.match(srcLeft);
    Map<Integer, Integer> rightMap = matcher.match(srcRight);
    changeApplier.update(source, source.getLeftLines());
    changeApplier.update(source, source.getBaseLines());
    changeApplier.update(source, source.getRightLines());
    // Checked only after all diffing and updating, so a cancel made during that work still skips
    // the callback.
    if (!active) {
      return;
    }
    if (leftMap.isEmpty() && rightMap.isEmpty()) {
      listener.onMerged(srcLeft, srcRight, this);
    } else {
      // An empty map is passed as null, so the listener gets null for a side with no matched
      // lines.
      listener.onMergedWithLineMaps(srcLeft, srcRight, leftMap.isEmpty() ? null : leftMap, rightMap.isEmpty() ? null : rightMap, this);
    }
  }

  public boolean isActive() {
    return active;
  }

  public void cancel() {
    active = false;
    changeApplier.reset();
  }
}
