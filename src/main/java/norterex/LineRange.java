package norterex;

/**
 * Inclusive line range; empty when start > end (e.g. 5..4).
 */
public final class LineRange {
  public final int start;
  public final int end;

  public LineRange(int start, int end) {
    this.start = start;
    this.end = end;
  }
}
