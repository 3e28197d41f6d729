/*
 * Turns the deltas of base against left and of base against right, each list sorted by base
 * position, into AlignedChange ranges. Base positions map to side positions through running
 * offsets.
 */
package norterex;

import java.util.ArrayList;
import java.util.List;

import com.github.difflib.patch.AbstractDelta;

/**
 * Groups the deltas of base against left and of base against right into aligned changes. Deltas
 * whose base ranges overlap or touch form one change.
 */
public final class MergeAligner {
  public static List<AlignedChange> align(List srcLeft, List srcRight) {
    List<AbstractDelta<?>> left = srcLeft;
    List<AbstractDelta<?>> right = srcRight;
    List<AlignedChange> result = new ArrayList<>();
    int leftIndex = 0;
    int rightIndex = 0;
    int leftOffset = 0;
    int rightOffset = 0;
    while (leftIndex < left.size() || rightIndex < right.size()) {
      // The group starts with whichever delta comes first in the base.
      boolean fromLeft = rightIndex >= right.size()
          || (leftIndex < left.size() && baseStart(left.get(leftIndex)) <= baseStart(right.get(rightIndex)));
      // groupEnd is exclusive and starts at groupStart, so a pure insertion, whose source has size
      // 0, still draws in any delta that starts at the same base line.
      int groupStart = baseStart(fromLeft ? left.get(leftIndex) : right.get(rightIndex));
      int groupEnd = groupStart;
      int leftDelta = 0;
      int rightDelta = 0;
      boolean leftChanged = false;
      boolean rightChanged = false;
      // Each pass takes one delta, left first when both sides qualify, and may widen groupEnd so
      // that later deltas join; the loop ends when neither side's next delta starts at or before
      // groupEnd.
      while (true) {
        if (leftIndex < left.size() && baseStart(left.get(leftIndex)) <= groupEnd) {
          AbstractDelta<?> delta = left.get(leftIndex++);
          groupEnd = Math.max(groupEnd, baseEnd(delta));
          leftDelta += sizeChange(delta);
          leftChanged = true;
        } else if (rightIndex < right.size() && baseStart(right.get(rightIndex)) <= groupEnd) {
          AbstractDelta<?> delta = right.get(rightIndex++);
          groupEnd = Math.max(groupEnd, baseEnd(delta));
          rightDelta += sizeChange(delta);
          rightChanged = true;
        } else {
          break;
        }
      }
      // groupEnd is exclusive; the ranges are inclusive.
      result.add(new AlignedChange(
          new LineRange(groupStart + leftOffset, groupEnd - 1 + leftOffset + leftDelta),
          new LineRange(groupStart, groupEnd - 1),
          new LineRange(groupStart + rightOffset, groupEnd - 1 + rightOffset + rightDelta),
          leftChanged, rightChanged));
      // The offsets are updated only after the ranges are built, because this group's own side
      // ranges use the offsets from the groups before it.
      leftOffset += leftDelta;
      rightOffset += rightDelta;
    }
    return result;
  }

  private static int baseStart(AbstractDelta<?> delta) {
    return delta.getSource().getPosition();
  }

  private static int baseEnd(AbstractDelta<?> delta) {
    // Exclusive end in base lines.
    return delta.getSource().getPosition() + delta.getSource().size();
  }

  /**
   * Net line count change: positive when the side grew, for example +1 for a one-line insertion.
   */
  private static int sizeChange(AbstractDelta<?> delta) {
    return delta.getTarget().size() - delta.getSource().size();
  }
}
