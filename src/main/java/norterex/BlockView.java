/*
 * Collects a pane's blocks in the order they are added. add is package-private, so blocks enter
 * only from this package, for example through the BaseBlock constructor.
 */
package norterex;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The blocks of one pane.
 */
public final class BlockView {
  private final List<Object> blocks = new ArrayList<>();

  void add(Object block) {
    blocks.add(block);
  }

  /**
   * The view is read-only but live, so it shows later adds and clears.
   */
  public List<Object> getBlocks() {
    return Collections.unmodifiableList(blocks);
  }

  public void clearBlocks() {
    blocks.clear();
  }
}
