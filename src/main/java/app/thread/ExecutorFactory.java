package app.thread;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * Executors shared by the whole app: one worker thread each, kept alive, and deaf to shutdown so no
 * caller can stop them for the others.
 */
public class ExecutorFactory {
    public static ExecutorService newExecutor() {
        return new ConfigurableThreadPool(1, 1, 0L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue<>(),
                Executors.defaultThreadFactory());
    }
}
