package norterex;

import java.util.function.BiPredicate;

/**
 * What a caller merges with: whose side is mine, when two lines count as equal, and the diff
 * granularity, which is carried along for the diff settings.
 */
public final class MergeFacade {
  public interface MatcherFactory {
    LineMatcher createMatcher(boolean isMine, BiPredicate<String, String> comparison);
  }

  private final boolean mine;
  private final BiPredicate<String, String> comparison;
  private final int granularity;

  public MergeFacade(boolean mine, BiPredicate<String, String> comparison, int granularity) {
    this.mine = mine;
    this.comparison = comparison;
    this.granularity = granularity;
  }

  public boolean isMine() {
    return mine;
  }

  public BiPredicate<String, String> getComparison() {
    return comparison;
  }

  public int getGranularity() {
    return granularity;
  }

  public MatcherFactory getMatcherFactory() {
    return (isMine, comparison) -> new LineMatcher();
  }
}
