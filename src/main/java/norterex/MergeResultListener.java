/*
 * Receives the left and right delta lists of a MergeTask, optionally with line maps.
 */
package norterex;

import java.util.List;
import java.util.Map;

public interface MergeResultListener {
  void onMerged(List srcLeft, List srcRight, MergeTask task);

  void onMergedWithLineMaps(List srcLeft, List srcRight, Map leftToRight, Map rightToLeft, MergeTask task);
}
