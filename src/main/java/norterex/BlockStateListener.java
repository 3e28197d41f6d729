/*
 * Callback that takes per-line block data for a line source, plus a reset.
 */
package norterex;

public interface BlockStateListener {
  void update(LineSource source, LineDataList blocks);

  void reset();
}
