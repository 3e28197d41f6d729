/*
 * Pairs a file's text lines with one LineBlockInfo per line, created in the constructor, so both
 * lists have the same length. getLineData serves those infos through the LineDataList interface.
 */
package norterex;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The text of a file's lines with one LineBlockInfo per line.
 */
public final class LineInfoList implements LineDataList {
  private final List<String> lines;
  private final List<LineBlockInfo> infos = new ArrayList<>();
  /**
   * Only stored and reported here.
   */
  private boolean linked;

  public LineInfoList(List<String> lines) {
    // A null list becomes empty, so the count is 0 and no infos are made.
    this.lines = lines != null ? lines : Collections.emptyList();
    for (int i = 0; i < this.lines.size(); i++) {
      infos.add(new LineBlockInfo());
    }
  }

  public List<String> getLines() {
    return lines;
  }

  @Override
  public int getLineCount() {
    return lines.size();
  }

  @Override
  public Object getLineData(int line) {
    // An index out of range gives null instead of throwing.
    return line >= 0 && line < infos.size() ? infos.get(line) : null;
  }

  public boolean isLinked() {
    return linked;
  }

  public void setLinked(boolean linked) {
    this.linked = linked;
  }
}
