/*
 * Compares the left and right lines of one change, line by line, using the comparison predicate
 * from the MergeFacade.
 */
package norterex;

import java.util.List;

/**
 * Tells whether the left and right lines of a change are the same under the facade's comparison.
 */
public final class ChangeComparator {
  private final LineInfoList left;
  private final LineInfoList right;
  private final MergeFacade facade;

  public ChangeComparator(LineInfoList left, LineInfoList right, MergeFacade facade) {
    this.left = left;
    this.right = right;
    this.facade = facade;
  }

  public boolean isSameChange(LineRange leftRange, LineRange rightRange) {
    // Ranges are inclusive, so 3..5 holds 3 lines and an empty range such as 5..4 holds 0. Two
    // empty ranges therefore count as the same change.
    int count = leftRange.end - leftRange.start + 1;
    if (count != rightRange.end - rightRange.start + 1) {
      return false;
    }
    List<String> leftLines = left.getLines();
    List<String> rightLines = right.getLines();
    for (int i = 0; i < count; i++) {
      // Lines are paired by their offset inside each range, and the first pair the predicate
      // rejects ends the check.
      if (!facade.getComparison().test(leftLines.get(leftRange.start + i), rightLines.get(rightRange.start + i))) {
        return false;
      }
    }
    return true;
  }
}
