/*
 * Contract for starting a MergeTask and cancelling it.
 */
package norterex;

public interface TaskWorker {
  void start(MergeTask task);

  void cancel();
}
