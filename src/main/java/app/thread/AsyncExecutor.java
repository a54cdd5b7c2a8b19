/*
 * Submits each non-null runnable to a static executor from ExecutorFactory and ignores null. The
 * returned Future is discarded, so an exception thrown by a task stays inside it.
 */
package app.thread;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.atomic.AtomicInteger;

public class AsyncExecutor {
    protected static final AtomicInteger taskCounter = new AtomicInteger();
    private static ExecutorService uiExecutor = ExecutorFactory.newExecutor();
    private static ExecutorService ioExecutor = ExecutorFactory.newExecutor();

    public static void execute(Runnable task) {
        if (task == null) {
            return;
        }
        uiExecutor.submit(task);
    }
}
