package norterex;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import com.github.difflib.patch.AbstractDelta;
import com.github.difflib.patch.DeltaType;

/**
 * Pairs the side lines of each changed delta with the most alike base lines of that delta.
 */
public final class LineMatcher {
  /**
   * Gives side line to base line. Alike means the length of the common prefix plus the common
   * suffix; a side line with nothing in common with a free base line stays unpaired.
   */
  public Map<Integer, Integer> match(List deltas) {
    Map<Integer, Integer> result = new HashMap<>();
    for (Object item : deltas) {
      AbstractDelta<String> delta = (AbstractDelta<String>) item;
      if (delta.getType() != DeltaType.CHANGE) {
        continue;
      }
      List<String> baseLines = delta.getSource().getLines();
      List<String> sideLines = delta.getTarget().getLines();
      Set<Integer> taken = new HashSet<>();
      for (int side = 0; side < sideLines.size(); side++) {
        int best = -1;
        int bestScore = 0;
        for (int base = 0; base < baseLines.size(); base++) {
          int score = alike(sideLines.get(side), baseLines.get(base));
          if (!taken.contains(base) && score > bestScore) {
            best = base;
            bestScore = score;
          }
        }
        if (best >= 0) {
          taken.add(best);
          result.put(delta.getTarget().getPosition() + side, delta.getSource().getPosition() + best);
        }
      }
    }
    return result;
  }

  private static int alike(String a, String b) {
    int max = Math.min(a.length(), b.length());
    int prefix = 0;
    while (prefix < max && a.charAt(prefix) == b.charAt(prefix)) {
      prefix++;
    }
    int suffix = 0;
    while (suffix < max - prefix && a.charAt(a.length() - 1 - suffix) == b.charAt(b.length() - 1 - suffix)) {
      suffix++;
    }
    return prefix + suffix;
  }
}
