/*
 * A block of the base pane together with its kind. The constructor adds it to the given BlockView
 * right away. The left and right side blocks stay null until setSideBlocks fills them.
 */
package norterex;

public final class BaseBlock {
  private final BlockKind kind;
  private SideBlock leftBlock;
  private SideBlock rightBlock;

  public BaseBlock(BlockView view, BlockKind kind) {
    this.kind = kind;
    view.add(this);
  }

  public BlockKind getKind() {
    return kind;
  }

  public SideBlock getLeftBlock() {
    return leftBlock;
  }

  public SideBlock getRightBlock() {
    return rightBlock;
  }

  public void setSideBlocks(SideBlock leftBlock, SideBlock rightBlock) {
    this.leftBlock = leftBlock;
    this.rightBlock = rightBlock;
  }
}
