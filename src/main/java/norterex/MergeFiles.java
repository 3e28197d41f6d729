/*
 * Holds the three inputs of a merge: each side's line list, whether that side is present, and its
 * display name.
 */
package norterex;

import java.util.Collections;
import java.util.List;

public class MergeFiles {
  private final List leftLines;
  private final List baseLines;
  private final List rightLines;

  /**
   * Presence is stored apart from the lists, so it does not depend on whether a list is null.
   */
  private final boolean leftPresent;
  private final boolean basePresent;
  private final boolean rightPresent;
  private final String leftName;
  private final String baseName;
  private final String rightName;

  /**
   * The lists are kept as given and are not copied.
   */
  public MergeFiles(List leftLines, List baseLines, List rightLines, boolean leftPresent, boolean basePresent, boolean rightPresent, String leftName, String baseName, String rightName) {
    this.leftLines = leftLines;
    this.baseLines = baseLines;
    this.rightLines = rightLines;
    this.leftPresent = leftPresent;
    this.basePresent = basePresent;
    this.rightPresent = rightPresent;
    this.leftName = leftName;
    this.baseName = baseName;
    this.rightName = rightName;
  }

  /**
   * Returns a read-only view of the stored list, or null if none was given. Changes to the
   * original list remain visible through the view.
   */
  public List getLeftLines() {
    return leftLines != null ? Collections.unmodifiableList(leftLines) : null;
  }

  public List getBaseLines() {
    return baseLines != null ? Collections.unmodifiableList(baseLines) : null;
  }

  public List getRightLines() {
    return rightLines != null ? Collections.unmodifiableList(rightLines) : null;
  }

  public boolean isLeftPresent() {
    return leftPresent;
  }

  public boolean isBasePresent() {
    return basePresent;
  }

  public boolean isRightPresent() {
    return rightPresent;
  }

  public String getLeftName() {
    return leftName;
  }

  public String getBaseName() {
    return baseName;
  }

  public String getRightName() {
    return rightName;
  }
}
