/*
 * Holds a line comparison predicate, a mine flag and a granularity for diffing. Only the
 * comparison has a getter.
 */
package norterex;

import java.util.function.BiPredicate;

/**
 * What a MergeTask diffs with.
 */
public final class DiffSettings {
  private final BiPredicate<String, String> comparison;
  private final boolean mine;
  private final int granularity;

  public DiffSettings(BiPredicate<String, String> comparison, boolean mine, int granularity) {
    this.comparison = comparison;
    this.mine = mine;
    this.granularity = granularity;
  }

  public BiPredicate<String, String> getComparison() {
    return comparison;
  }
}
