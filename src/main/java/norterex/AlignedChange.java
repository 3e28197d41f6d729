package norterex;

/**
 * One change of the merge: the base lines and the left and right lines that stand for them.
 */
public final class AlignedChange {
  private final LineRange leftRange;
  private final LineRange baseRange;
  private final LineRange rightRange;
  private final boolean leftChanged;
  private final boolean rightChanged;

  public AlignedChange(LineRange leftRange, LineRange baseRange, LineRange rightRange, boolean leftChanged, boolean rightChanged) {
    this.leftRange = leftRange;
    this.baseRange = baseRange;
    this.rightRange = rightRange;
    this.leftChanged = leftChanged;
    this.rightChanged = rightChanged;
  }

  public LineRange getLeftRange() {
    return leftRange;
  }

  public LineRange getBaseRange() {
    return baseRange;
  }

  public LineRange getRightRange() {
    return rightRange;
  }

  public boolean isLeftChanged() {
    return leftChanged;
  }

  public boolean isRightChanged() {
    return rightChanged;
  }
}
