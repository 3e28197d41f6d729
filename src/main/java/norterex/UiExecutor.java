package norterex;

import java.util.concurrent.Executor;

/**
 * Runs results on the UI thread; the caller hands it in.
 */
public interface UiExecutor extends Executor {
}
