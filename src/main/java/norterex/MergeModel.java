/*
 * Holds the three sides of a merge. The constructor wraps the left, base and right line lists of
 * the given MergeFiles in one LineInfoList each, and gives every side its own empty BlockView. The
 * presence flags are not copied; each call reads them from the MergeFiles again. dispose only sets
 * a flag, which isDisposed reports.
 */
package norterex;

/**
 * The three files of a merge with their line lists and block views.
 */
public final class MergeModel implements LineSource {
  private final MergeFiles files;
  private final LineInfoList leftLines;
  private final LineInfoList baseLines;
  private final LineInfoList rightLines;
  private final BlockView leftView = new BlockView();
  private final BlockView baseView = new BlockView();
  private final BlockView rightView = new BlockView();
  /**
   * Starts false, and nothing here sets it back once dispose has run.
   */
  private boolean disposed;

  public MergeModel(MergeFiles files) {
    this.files = files;
    leftLines = new LineInfoList(files.getLeftLines());
    baseLines = new LineInfoList(files.getBaseLines());
    rightLines = new LineInfoList(files.getRightLines());
  }

  public boolean hasLeft() {
    return files.isLeftPresent();
  }

  public boolean hasBase() {
    return files.isBasePresent();
  }

  public boolean hasRight() {
    return files.isRightPresent();
  }

  @Override
  public LineInfoList getLeftLines() {
    return leftLines;
  }

  @Override
  public LineInfoList getBaseLines() {
    return baseLines;
  }

  @Override
  public LineInfoList getRightLines() {
    return rightLines;
  }

  public BlockView getLeftView() {
    return leftView;
  }

  public BlockView getBaseView() {
    return baseView;
  }

  public BlockView getRightView() {
    return rightView;
  }

  public boolean isDisposed() {
    return disposed;
  }

  public void dispose() {
    disposed = true;
  }
}
