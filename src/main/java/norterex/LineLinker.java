package norterex;

import java.util.Map;

/**
 * Pairs the side lines of a change with base lines.
 */
public final class LineLinker {
  public static void linkSequential(int startSide, int startBase, int numSide, int numBase, LineInfoList sideBlocks, LineInfoList baseBlocks) {
    for (int i = 0; i < Math.min(numSide, numBase); i++) {
      link(startSide + i, startBase + i, sideBlocks, baseBlocks);
    }
  }

  /**
   * The map gives the base line of a side line; lines it maps outside the change stay unpaired.
   */
  public static void linkMapped(int startSide, int startBase, int numSide, int numBase, Map sideToBase, LineInfoList sideBlocks, LineInfoList baseBlocks) {
    for (int line = startSide; line < startSide + numSide; line++) {
      Integer baseLine = (Integer) sideToBase.get(line);
      if (baseLine != null && baseLine >= startBase && baseLine < startBase + numBase) {
        link(line, baseLine, sideBlocks, baseBlocks);
      }
    }
  }

  private static void link(int sideLine, int baseLine, LineInfoList sideBlocks, LineInfoList baseBlocks) {
    LineBlockInfo side = (LineBlockInfo) Verify.notNull(sideBlocks.getLineData(sideLine));
    side.setLinkedLine((LineBlockInfo) baseBlocks.getLineData(baseLine));
  }
}
