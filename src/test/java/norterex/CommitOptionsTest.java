/*
 * Checks that CommitOptions survive a round trip through key/value callbacks. write hands each
 * option to a sink under a fixed key, and read pulls each one back with a fallback. A
 * ConfigException thrown by the reader escapes from read.
 */
package norterex;

import static org.junit.jupiter.api.Assertions.*;

import java.util.HashMap;
import java.util.Map;

import org.junit.jupiter.api.Test;

class CommitOptionsTest {
  @Test
  void writesDefaultsUnderKeysAndReadsThemBack() throws ConfigException {
    Map<String, Boolean> stored = new HashMap<>();
    new CommitOptions().write(stored::put);
    assertEquals(Map.of("missing", true, "untracked", false, "monospaceFont", true,
                        "messageLineLimits", false, "preferStaged", false, "trimMessage", true), stored);

    // Every value flipped, trimMessage missing: it keeps its current value.
    Map<String, Boolean> flipped = new HashMap<>(Map.of("missing", false, "untracked", true, "monospaceFont", false,
                                                        "messageLineLimits", true, "preferStaged", true));
    CommitOptions options = new CommitOptions();
    options.read(flipped::getOrDefault);
    stored.clear();
    options.write(stored::put);
    // Added only to build the expected map, since write emits trimMessage with its default of
    // true.
    flipped.put("trimMessage", true);
    assertEquals(flipped, stored);
  }

  @Test
  void readPassesOnConfigException() {
    // The reader throws on its first key, so the test fails if read swallows the exception.
    assertThrows(ConfigException.class, () -> new CommitOptions().read((key, fallback) -> {
      throw new ConfigException(key);
    }));
  }
}
