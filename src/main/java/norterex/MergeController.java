/*
 * Runs a three-way comparison in the background, then tags the lines of the left, base and right
 * views on the UI thread. Each line gets block objects saying whether its stretch is unchanged,
 * added, removed, changed or in conflict. merge builds a MergeTask and starts it on a
 * BackgroundTaskWorker. MergeResultHandler later passes the differences to computeMerge and drops
 * results from superseded tasks. computeMerge walks the aligned changes in order, fills the gap
 * before each one with unchanged blocks, cross-links base and side blocks and links side lines to
 * base lines, then sets the linked flag and runs the finish callback.
 */
package norterex;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import com.syntevo.q.gui.UiThread;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class MergeController {
  private final MergeModel mergeSource;
  private final TaskWorker worker;

  private final BlockStateListener changeApplier;
  private final Runnable onFinished;

  /**
   * May be null; passed on to UiThread.runAsync by MergeResultHandler.
   */
  final UiExecutor uiExecutor;

  /**
   * The task most recently set up by merge. MergeResultHandler ignores results from any other
   * task.
   */
  MergeTask currentTask;

  public MergeController(
      @NotNull MergeModel mergeSource,
      @NotNull BlockStateListener changeApplier,
      @NotNull Runnable onFinished,
      @NotNull AsyncExecutor asyncExecutor,
      @Nullable UiExecutor uiExecutor) {
    this.mergeSource = mergeSource;
    this.changeApplier = changeApplier;
    this.onFinished = onFinished;
    this.uiExecutor = uiExecutor;

    // Every task this controller starts goes through this single worker, and cancel acts on it.
    worker = new BackgroundTaskWorker(asyncExecutor);
  }

  public void merge(MergeFacade mergeFacade) {
    // Must run on the UI thread.
    UiThread.assertUiThread();

    synchronized (this) {
      // Without all three inputs no task runs. computeMerge is called at once with empty change
      // lists and no line maps, and the return skips the worker.
      if (!mergeSource.hasLeft() || !mergeSource.hasRight() || !mergeSource.hasBase()) {
        computeMerge(new ArrayList(), new ArrayList(), null, null, mergeFacade);
        return;
      }

      // isMine feeds both the matcher and the task's DiffSettings.
      boolean isMine = mergeFacade.isMine();
      LineMatcher matcher = mergeFacade.getMatcherFactory().createMatcher(isMine, mergeFacade.getComparison());

      MergeResultListener resultListener =
          new MergeResultHandler(this, mergeFacade);
      // Set under this controller's lock before the task starts, so the handler can tell this
      // task's results from those of an older one.
      currentTask =
          new MergeTask(mergeSource, changeApplier, resultListener, matcher, new DiffSettings(mergeFacade.getComparison(), mergeFacade.isMine(), mergeFacade.getGranularity()));
    }

    // Started outside the synchronized block; only the task setup is guarded.
    worker.start(currentTask);
  }

  /**
   * Uses the same lock as the task setup in merge.
   */
  public synchronized void cancel() {
    this.worker.cancel();
  }

  /**
   * Runs on the UI thread and returns without changes if the model is disposed. srcLeft and
   * srcRight are change lists. The maps are optional line mappings; when null, lines are linked in
   * order.
   */
  final void computeMerge(List srcLeft, List srcRight,
      Map leftToRight,
      Map rightToLeft,
      MergeFacade facade) {
    UiThread.assertUiThread();
    if (mergeSource.isDisposed()) {
      return;
    }

    BlockView left = mergeSource.getLeftView();
    BlockView right = mergeSource.getRightView();
    BlockView base = mergeSource.getBaseView();

    LineInfoList leftBlocks = mergeSource.getLeftLines();
    LineInfoList rightBlocks = mergeSource.getRightLines();
    LineInfoList baseBlocks = mergeSource.getBaseLines();
    // Old blocks are cleared before rebuilding, so nothing from an earlier merge survives.
    left.clearBlocks();
    right.clearBlocks();
    base.clearBlocks();

    List<AlignedChange> alignedChanges = MergeAligner.align(srcLeft, srcRight);

    int previousLeftEnd = -1;
    int previousRightEnd = -1;
    int previousBaseEnd = -1;
    ChangeComparator changeComparator = new ChangeComparator(leftBlocks,
        rightBlocks,
        facade);
    for (AlignedChange aligned : alignedChanges) {
      // Ranges are inclusive. An empty range has start greater than end, for example start 5 and
      // end 4.
      int startLeft = aligned.getLeftRange().start;
      int endLeft = aligned.getLeftRange().end;
      int startRight = aligned.getRightRange().start;
      int endRight = aligned.getRightRange().end;
      int startBase = aligned.getBaseRange().start;
      int endBase = aligned.getBaseRange().end;

      // Mark unchanged region between changes
      MergeController.markUnchanged(mergeSource, startLeft, startBase, startRight, previousLeftEnd, previousBaseEnd, previousRightEnd, leftBlocks, baseBlocks, rightBlocks);

      // Mark base
      boolean sameChange = changeComparator.isSameChange(aligned.getLeftRange(), aligned.getRightRange());
      // A change is identical only when both sides changed and the comparator finds them the same;
      // a one-sided change is never identical.
      boolean bothChanged = aligned.isLeftChanged() && aligned.isRightChanged();
      boolean identicalChange = bothChanged && sameChange;
      BlockKind state = MergeController.resolveKind(aligned, identicalChange);

      BaseBlock baseBlock =
          new BaseBlock(base, state);
      // Every base line in the range shares one BaseBlock.
      for (int line = startBase; line <= endBase; line++) {
        LineBlockInfo lineInfo = (LineBlockInfo) Verify.notNull(baseBlocks.getLineData(line));
        lineInfo.setBaseBlock(baseBlock);
      }
      // Recorded so that the next gap starts right after this range.
      previousBaseEnd = endBase;

      // Mark left
      BlockKind stateLeft = MergeController.resolveSideKind(aligned, true, identicalChange);

      SideBlock leftBlock =
          new SideBlock(left, stateLeft);
      // Side blocks point back to the base block, and the base block is linked to both sides once
      // both exist.
      leftBlock.setBaseBlock(baseBlock);
      for (int line = startLeft; line <= endLeft; line++) {
        LineBlockInfo lineInfo = (LineBlockInfo) Verify.notNull(leftBlocks.getLineData(line));
        lineInfo.setSideBlock(leftBlock);
      }
      previousLeftEnd = endLeft;

      // Mark right
      BlockKind stateRight = MergeController.resolveSideKind(aligned, false, identicalChange);

      SideBlock rightBlock =
          new SideBlock(right, stateRight);
      rightBlock.setBaseBlock(baseBlock);
      for (int line = startRight; line <= endRight; line++) {
        LineBlockInfo lineInfo = (LineBlockInfo) Verify.notNull(rightBlocks.getLineData(line));
        lineInfo.setSideBlock(rightBlock);
      }
      previousRightEnd = endRight;

      baseBlock.setSideBlocks(leftBlock, rightBlock);
      // Link lines
      int leftLineCount = endLeft - startLeft + 1;
      int rightLineCount = endRight - startRight + 1;
      int baseLineCount = endBase - startBase + 1;
      // The mapping is used only when a map is present and the side range is as long as the base
      // range; otherwise lines are linked in sequence.
      if (leftToRight != null && leftLineCount == baseLineCount) {
        LineLinker.linkMapped(startLeft, startBase, leftLineCount, baseLineCount, leftToRight, leftBlocks, baseBlocks);
      } else {
        LineLinker.linkSequential(startLeft, startBase, leftLineCount, baseLineCount, leftBlocks, baseBlocks);
      }
      if (rightToLeft != null && rightLineCount == baseLineCount) {
        LineLinker.linkMapped(startRight, startBase, rightLineCount, baseLineCount, rightToLeft, rightBlocks, baseBlocks);
      } else {
        LineLinker.linkSequential(startRight, startBase, rightLineCount, baseLineCount, rightBlocks, baseBlocks);
      }

      // Base lines of a both-sided change get a null resolution, as gap lines do in markUnchanged.
      // One-sided changes leave the resolution as it was.
      if (bothChanged) {
        for (int line = startBase; line <= endBase; line++) {
          LineBlockInfo lineInfo = (LineBlockInfo) Verify.notNull(baseBlocks.getLineData(line));
          lineInfo.setResolution(null);
        }
      }
    }

    // End of file unchanged
    MergeController.markUnchanged(mergeSource, leftBlocks.getLineCount(), baseBlocks.getLineCount(), rightBlocks.getLineCount(), previousLeftEnd, previousBaseEnd, previousRightEnd, leftBlocks, baseBlocks, rightBlocks);

    // Linked only when both maps were given; onMerged supplies neither.
    boolean linked = (leftToRight != null) && (rightToLeft != null);
    leftBlocks.setLinked(linked);
    rightBlocks.setLinked(linked);
    baseBlocks.setLinked(linked);

    // Reached only after every view is marked, and never when the model was disposed.
    onFinished.run();
  }

  /**
   * Marks the gap between the previous change and the next one with one UNCHANGED block per side,
   * links the three blocks together and clears each line's resolution. It returns early only when
   * all three gaps are empty, for example previous end 4 and next start 5. If any side has a gap,
   * all three blocks are still created. Lines whose data is null are skipped.
   */
  private static void markUnchanged(MergeModel mergeSource, int nextLeftStart, int nextBaseStart, int nextRightStart, int previousLeftEnd, int previousBaseEnd, int previousRightEnd, LineInfoList leftBlocks, LineInfoList baseBlocks, LineInfoList rightBlocks) {
    // do we need to do anything?
    if (nextLeftStart <= previousLeftEnd + 1 && nextRightStart <= previousRightEnd + 1 && nextBaseStart <= previousBaseEnd + 1) {
      return;
    }

    BlockView left = mergeSource.getLeftView();
    BlockView right = mergeSource.getRightView();
    BlockView base = mergeSource.getBaseView();

    BaseBlock originalBaseBlock = new BaseBlock(base, BlockKind.UNCHANGED);
    for (int line = previousBaseEnd + 1; line < nextBaseStart; line++) {
      LineBlockInfo lineInfo = (LineBlockInfo) baseBlocks.getLineData(line);
      if (lineInfo != null) {
        lineInfo.setBaseBlock(originalBaseBlock);
        lineInfo.setResolution(null);
      }
    }

    SideBlock originalLeftBlock =
        new SideBlock(left, BlockKind.UNCHANGED);
    for (int line = previousLeftEnd + 1; line < nextLeftStart; line++) {
      LineBlockInfo lineInfo = (LineBlockInfo) leftBlocks.getLineData(line);
      if (lineInfo != null) {
        lineInfo.setSideBlock(originalLeftBlock);
        lineInfo.setResolution(null);
      }
    }

    SideBlock originalRightBlock =
        new SideBlock(right, BlockKind.UNCHANGED);
    for (int line = previousRightEnd + 1; line < nextRightStart; line++) {
      LineBlockInfo lineInfo = (LineBlockInfo) rightBlocks.getLineData(line);
      if (lineInfo != null) {
        lineInfo.setSideBlock(originalRightBlock);
        lineInfo.setResolution(null);
      }
    }

    originalBaseBlock.setSideBlocks(originalLeftBlock, originalRightBlock);
    originalLeftBlock.setBaseBlock(originalBaseBlock);
    originalRightBlock.setBaseBlock(originalBaseBlock);
  }

  /**
   * If both sides changed and differ, the result is CONFLICT. Otherwise the kind comes from the
   * changed side against base, using the left side when both changed identically. If neither side
   * changed, the result is UNCHANGED.
   */
  private static BlockKind resolveKind(AlignedChange aligned, boolean identicalChange) {
    if (aligned.isLeftChanged() && aligned.isRightChanged()) {
      if (!identicalChange) {
        return BlockKind.CONFLICT;
      }
      return computeKind(aligned, true);
    } else if (aligned.isLeftChanged()) {
      return computeKind(aligned, true);
    } else if (aligned.isRightChanged()) {
      return computeKind(aligned, false);
    }

    return BlockKind.UNCHANGED;
  }

  /**
   * An unchanged side is UNCHANGED. A changed side mirrors the base kind: an empty left range
   * makes the base kind REMOVED and the left kind ADDED.
   */
  private static BlockKind resolveSideKind(AlignedChange aligned, boolean isLeft, boolean identicalChange) {
    boolean thisSideChanged = isLeft ? aligned.isLeftChanged() : aligned.isRightChanged();

    if (thisSideChanged) {
      return mirrorKind(resolveKind(aligned, identicalChange));
    }

    return BlockKind.UNCHANGED;
  }

  /**
   * An empty side range is checked first, so a range where both side and base are empty counts as
   * REMOVED.
   */
  private static BlockKind computeKind(AlignedChange aligned, boolean isLeft) {
    LineRange source = isLeft ? aligned.getLeftRange() : aligned.getRightRange();
    LineRange base = aligned.getBaseRange();

    if (source.start > source.end) {
      return BlockKind.REMOVED;
    } else if (base.start > base.end) {
      return BlockKind.ADDED;
    } else {
      return BlockKind.CHANGED;
    }
  }

  /**
   * Swaps ADDED and REMOVED and keeps CHANGED and CONFLICT. A kind matching none of the four
   * checks throws. resolveSideKind calls this only for a changed side, where resolveKind never
   * yields UNCHANGED.
   */
  private static BlockKind mirrorKind(BlockKind kind) {
    if (kind.isRemoved())
      return BlockKind.ADDED;
    if (kind.isAdded())
      return BlockKind.REMOVED;
    if (kind.isChanged())
      return BlockKind.CHANGED;
    if (kind.isConflict())
      return BlockKind.CONFLICT;
    throw new UnexpectedStateException();
  }
}
