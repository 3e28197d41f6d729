/*
 * Read access to a line count and to per-line data by index.
 */
package norterex;

public interface LineDataList {
  int getLineCount();

  Object getLineData(int line);
}
