package norterex;

/**
 * The blocks, resolution, highlighting and link of one line.
 */
public final class LineBlockInfo {
  private BaseBlock baseBlock;
  private SideBlock sideBlock;
  private SideBlock resolution;
  private boolean highlighted;
  private LineBlockInfo linkedLine;

  public BaseBlock getBaseBlock() {
    return baseBlock;
  }

  public void setBaseBlock(BaseBlock baseBlock) {
    this.baseBlock = baseBlock;
  }

  public SideBlock getSideBlock() {
    return sideBlock;
  }

  public void setSideBlock(SideBlock sideBlock) {
    this.sideBlock = sideBlock;
    this.linkedLine = null;
  }

  public SideBlock getResolution() {
    return resolution;
  }

  public void setResolution(SideBlock resolution) {
    this.resolution = resolution;
  }

  public boolean isHighlighted() {
    return highlighted;
  }

  public void setHighlighted(boolean highlighted) {
    this.highlighted = highlighted;
  }

  /**
   * For a side line, the base line it is paired with, or null.
   */
  public LineBlockInfo getLinkedLine() {
    return linkedLine;
  }

  void setLinkedLine(LineBlockInfo linkedLine) {
    this.linkedLine = linkedLine;
  }
}
