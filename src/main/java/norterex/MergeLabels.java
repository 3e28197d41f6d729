/*
 * Static text for view modes and block actions. Most methods take useBase and pick between wording
 * that calls the middle file "base" and wording that calls it "merge".
 */
package norterex;

/**
 * Labels and descriptions used by the merge view.
 */
public final class MergeLabels {
  // All group
  public static String allLabel() {
    // The only text in the mode group that does not depend on useBase.
    return "All";
  }

  // Left / Base / Right mode
  public static String leftBaseRightDescription(boolean useBase) {
    // True gives the base wording and false the merge wording; every useBase method below follows
    // the same rule.
    return useBase
        ? "Show the left, base and right file."
        : "Show the left, merge and right file.";
  }

  // Left and Right above Base mode
  public static String leftRightAboveBaseLabel(boolean useBase) {
    // For example, false gives "Left and Right Above Merge".
    return useBase ? "Left and Right Above Base" : "Left and Right Above Merge";
  }

  public static String baseBelowLabel(boolean useBase) {
    return useBase ? "Base Below" : "Merge Below";
  }

  public static String leftRightAboveDescription(boolean useBase) {
    return useBase
        ? "Show the left and right files above the base file."
        : "Show the left and right files above the merge file.";
  }

  // Left and Base / Left + Base modes
  public static String leftBaseLabel(boolean useBase) {
    return useBase ? "Left and Base" : "Left and Merge";
  }

  /**
   * Shorter "+" form of the previous label, with the same useBase choice.
   */
  public static String leftPlusBaseLabel(boolean useBase) {
    return useBase ? "Left + Base" : "Left + Merge";
  }

  public static String leftBaseDescription(boolean useBase) {
    return useBase
        ? "Show the left and base file."
        : "Show the left and merge file.";
  }

  // Base and Right / Base + Right modes
  public static String baseAndRightLabel(boolean useBase) {
    return useBase ? "Base and Right" : "Merge and Right";
  }

  public static String basePlusRightLabel(boolean useBase) {
    return useBase ? "Base + Right" : "Merge + Right";
  }

  public static String baseRightDescription(boolean useBase) {
    return useBase
        ? "Show the base and right file."
        : "Show the merge and right file.";
  }

  // Take Left/Right Block actions
  public static String takeLeftBlockLabel() {
    // The action texts take no flag, and their descriptions always speak of the merge result.
    return "Take Left Block";
  }

  /**
   * Short form of the block label.
   */
  public static String takeLeftLabel() {
    return "Take Left";
  }

  public static String takeLeftBlockDescription() {
    return "Take the left block to the merge result. Depending on the left block, this will insert, replace or delete at the merge result.";
  }

  public static String takeRightBlockLabel() {
    return "Take Right Block";
  }

  /**
   * Short form of the right block label.
   */
  public static String takeRightLabel() {
    return "Take Right";
  }

  /**
   * Mirrors the left description, with right in place of left.
   */
  public static String takeRightBlockDescription() {
    return "Take the right block to the merge result. Depending on the right block, this will insert, replace or delete at the merge result.";
  }
}
