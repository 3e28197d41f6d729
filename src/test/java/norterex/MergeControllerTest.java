/*
 * Tests MergeController from end to end, with executors that either run work inline or queue it. A
 * merge marks every line of the three sides as unchanged, changed or conflict, and links changed
 * side lines to their base lines. It also clears old highlight and resolution state and calls the
 * finish callback once for each applied result. Further tests cover a missing side, dropping
 * superseded or cancelled results, the aligner that joins both sides' deltas into ranges, and the
 * matcher that pairs changed lines.
 */
package norterex;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import com.github.difflib.DiffUtils;
import org.eclipse.swt.widgets.Display;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class MergeControllerTest {
  /**
   * Lines compare by plain String equality, with mine set and granularity 0.
   */
  static final MergeFacade FACADE = new MergeFacade(true, String::equals, 0);
  int finished;

  @BeforeAll
  static void display() {
    // Creates the SWT display once, before any test needs it.
    Display.getDefault();
  }

  MergeController controller(MergeModel model, AsyncExecutor async, UiExecutor ui) {
    // The finish callback only counts calls, and the tests check that count.
    return new MergeController(model, new BlockStateResetter(), () -> finished++, async, ui);
  }

  static MergeModel model(List<String> left, List<String> base, List<String> right, boolean rightPresent) {
    return new MergeModel(new MergeFiles(left, base, right, true, true, rightPresent, "l", "b", "r"));
  }

  static BlockKind[] kinds(LineInfoList lines, boolean base) {
    BlockKind[] kinds = new BlockKind[lines.getLineCount()];
    for (int i = 0; i < kinds.length; i++) {
      LineBlockInfo info = (LineBlockInfo) lines.getLineData(i);
      kinds[i] = base ? info.getBaseBlock().getKind() : info.getSideBlock().getKind();
    }
    return kinds;
  }

  static LineBlockInfo line(LineInfoList lines, int i) {
    return (LineBlockInfo) lines.getLineData(i);
  }

  @Test
  void mergeAssignsKindsLinksAndClearsState() {
    BlockKind u = BlockKind.UNCHANGED, c = BlockKind.CHANGED, x = BlockKind.CONFLICT;
    // Left edits b and h, right edits d and h, and both turn f into fX. The identical f edits
    // count as changed, while the differing h edits count as a conflict.
    MergeModel model = model(List.of("a", "bL", "c", "d", "e", "fX", "g", "hL", "i"),
        List.of("a", "b", "c", "d", "e", "f", "g", "h", "i"),
        List.of("a", "b", "c", "dR", "e", "fX", "g", "hR", "i"), true);
    line(model.getLeftLines(), 0).setHighlighted(true);
    // Stale state that the merge must clear: a highlight and a base resolution.
    line(model.getBaseLines(), 7).setResolution(new SideBlock(new BlockView(), c));
    controller(model, Runnable::run, Runnable::run).merge(FACADE);

    assertEquals(1, finished);
    assertArrayEquals(new BlockKind[] {u, c, u, c, u, c, u, x, u}, kinds(model.getBaseLines(), true));
    assertArrayEquals(new BlockKind[] {u, c, u, u, u, c, u, x, u}, kinds(model.getLeftLines(), false));
    assertArrayEquals(new BlockKind[] {u, u, u, c, u, c, u, x, u}, kinds(model.getRightLines(), false));
    assertSame(line(model.getBaseLines(), 1), line(model.getLeftLines(), 1).getLinkedLine());
    assertSame(line(model.getBaseLines(), 3), line(model.getRightLines(), 3).getLinkedLine());
    assertSame(line(model.getBaseLines(), 7), line(model.getRightLines(), 7).getLinkedLine());
    // Unchanged lines get no link.
    assertNull(line(model.getLeftLines(), 0).getLinkedLine());
    assertNull(line(model.getBaseLines(), 7).getResolution());
    assertFalse(line(model.getLeftLines(), 0).isHighlighted());
    assertTrue(model.getBaseLines().isLinked());
    // A side line and its base line share one block object per change.
    assertSame(line(model.getLeftLines(), 1).getSideBlock().getBaseBlock(), line(model.getBaseLines(), 1).getBaseBlock());
  }

  @Test
  void missingSideGivesUnchangedWithoutWorker() {
    MergeModel model = model(List.of("a", "b"), List.of("a"), null, false);
    // The async executor fails if used, which proves a merge with a missing side finishes without
    // a worker.
    controller(model, r -> fail("no worker"), Runnable::run).merge(FACADE);

    assertEquals(1, finished);
    assertArrayEquals(new BlockKind[] {BlockKind.UNCHANGED, BlockKind.UNCHANGED}, kinds(model.getLeftLines(), false));
    assertEquals(BlockKind.UNCHANGED, line(model.getBaseLines(), 0).getBaseBlock().getKind());
    // With a side missing, the base list is not marked as linked.
    assertFalse(model.getLeftLines().isLinked());
  }

  @Test
  void staleAndCancelledResultsAreDropped() {
    MergeModel model = model(List.of("a", "x"), List.of("a", "b"), List.of("a", "b"), true);
    List<Runnable> posted = new ArrayList<>();
    MergeController superseded = controller(model, Runnable::run, posted::add);
    superseded.merge(FACADE);
    superseded.merge(FACADE);
    // The first post was superseded by the second merge, so running it leaves finished at 0.
    posted.get(0).run();
    assertEquals(0, finished);
    posted.get(1).run();
    assertEquals(1, finished);

    List<Runnable> queued = new ArrayList<>();
    MergeController cancelled = controller(model, queued::add, posted::add);
    cancelled.merge(FACADE);
    // Cancelled before the queued worker runs, so its result is never posted and posted stays at
    // two.
    cancelled.cancel();
    queued.get(0).run();
    assertEquals(2, posted.size());
  }

  /**
   * Expects start and end pairs in left, base, right order.
   */
  static void assertRanges(AlignedChange change, int... ranges) {
    LineRange[] actual = {change.getLeftRange(), change.getBaseRange(), change.getRightRange()};
    for (int i = 0; i < 3; i++) {
      assertEquals(ranges[2 * i], actual[i].start);
      assertEquals(ranges[2 * i + 1], actual[i].end);
    }
  }

  @Test
  void alignerJoinsTouchingDeltasAndInsertions() {
    List<String> base = List.of("a", "b", "c", "d", "e", "f", "g");
    // Ranges are inclusive start to end, and an empty range ends one before its start.
    List<AlignedChange> changes = MergeAligner.align(
        DiffUtils.diff(base, List.of("a", "b1", "c", "d", "e", "g")).getDeltas(),
        DiffUtils.diff(base, List.of("a", "b", "y", "c", "d", "e", "f", "G")).getDeltas());
    assertEquals(2, changes.size());
    // Left's change of b and right's insertion of y right after it join into one change: base 1 to
    // 1, right 1 to 2 covering b and y.
    assertRanges(changes.get(0), 1, 1, 1, 1, 1, 2);
    // Left's deletion of f touches right's change of g, giving base 5 to 6 (f, g) against left 5
    // to 5 (g) and right 6 to 7 (f, G).
    assertRanges(changes.get(1), 5, 5, 5, 6, 6, 7);
    assertTrue(changes.get(1).isLeftChanged() && changes.get(1).isRightChanged());

    List<String> two = List.of("a", "b");
    changes = MergeAligner.align(DiffUtils.diff(two, List.of("a", "x", "b")).getDeltas(),
        DiffUtils.diff(two, List.of("a", "y", "b")).getDeltas());
    assertEquals(1, changes.size());
    // Insertions at the same base spot align as one change with the empty base range 1 to 0.
    assertRanges(changes.get(0), 1, 1, 1, 0, 1, 1);

    changes = MergeAligner.align(DiffUtils.diff(two, List.of("b")).getDeltas(), new ArrayList<>());
    // Deleting a leaves left at 0 to -1, and the untouched right side mirrors base 0 to 0.
    assertRanges(changes.get(0), 0, -1, 0, 0, 0, 0);
    assertFalse(changes.get(0).isRightChanged());
  }

  @Test
  void matcherPairsMostAlikeLines() {
    Map<Integer, Integer> map = new LineMatcher().match(DiffUtils.diff(List.of("k", "alpha", "beta", "k2"),
        List.of("k", "beta!", "zzz", "alpha!", "k2")).getDeltas());
    // Keys are indices on the revised side and values are base indices: beta! at 1 pairs with beta
    // at 2, alpha! at 3 pairs with alpha at 1, and zzz stays unpaired.
    assertEquals(Map.of(1, 2, 3, 1), map);
  }
}
