package norterex;

/**
 * The lines of the left, base and right file.
 */
public interface LineSource {
  LineInfoList getLeftLines();

  LineInfoList getBaseLines();

  LineInfoList getRightLines();
}
