package norterex;

import java.util.concurrent.Executor;

/**
 * Runs merge tasks off the UI thread; the caller hands it in.
 */
public interface AsyncExecutor extends Executor {
}
