package norterex;

/**
 * Runs one task at a time on the executor; starting a task cancels the one before.
 */
public final class BackgroundTaskWorker implements TaskWorker {
  private final AsyncExecutor executor;
  private MergeTask current;

  public BackgroundTaskWorker(AsyncExecutor executor) {
    this.executor = executor;
  }

  @Override
  public synchronized void start(MergeTask task) {
    cancel();
    current = task;
    executor.execute(task);
  }

  @Override
  public synchronized void cancel() {
    if (current != null) {
      current.cancel();
    }
  }
}
