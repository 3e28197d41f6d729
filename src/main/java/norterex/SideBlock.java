/*
 * Registers itself with the given BlockView during construction, so the view holds the block
 * before the constructor returns. The base block link starts as null until it is set.
 */
package norterex;

public final class SideBlock {
  private final BlockKind kind;
  private BaseBlock baseBlock;

  public SideBlock(BlockView view, BlockKind kind) {
    this.kind = kind;
    view.add(this);
  }

  public BlockKind getKind() {
    return kind;
  }

  public BaseBlock getBaseBlock() {
    return baseBlock;
  }

  public void setBaseBlock(BaseBlock baseBlock) {
    this.baseBlock = baseBlock;
  }
}
