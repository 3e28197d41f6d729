/*
 * Listener that clears the highlighted flag in every line's block info; its reset does nothing.
 */
package norterex;

public final class BlockStateResetter implements BlockStateListener {
  @Override
  public void update(LineSource source, LineDataList blocks){
    int lines = blocks.getLineCount();

    for (int i = 0; i < lines; i++) {
      // Each line's data must be a LineBlockInfo, or the cast throws ClassCastException.
      LineBlockInfo block = (LineBlockInfo) blocks.getLineData(i);

      block.setHighlighted(false);
    }
  }

  @Override
  public void reset() {
  }
}
