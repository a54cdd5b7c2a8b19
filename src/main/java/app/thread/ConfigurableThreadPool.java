/*
 * A ThreadPoolExecutor whose shutdown methods do nothing, so an instance keeps accepting and
 * running tasks. The first constructor uses a shared AbortPolicy, which throws
 * RejectedExecutionException when no thread or queue slot is free. The second constructor takes a
 * handler from the caller instead.
 */
package app.thread;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class ConfigurableThreadPool extends ThreadPoolExecutor {
    private static final RejectedExecutionHandler rejectionHandler = new AbortPolicy();

    public ConfigurableThreadPool(int corePoolSize, int maximumPoolSize, long keepAliveTime, TimeUnit unit, BlockingQueue<Runnable> workQueue, ThreadFactory threadFactory) {
        super(corePoolSize, maximumPoolSize, keepAliveTime, unit, workQueue, threadFactory, rejectionHandler);
    }

    public ConfigurableThreadPool(int corePoolSize, int maximumPoolSize, long keepAliveTime, TimeUnit unit, BlockingQueue<Runnable> workQueue, ThreadFactory threadFactory, RejectedExecutionHandler handler) {
        super(corePoolSize, maximumPoolSize, keepAliveTime, unit, workQueue, threadFactory, handler);
    }

    // Shutdown requests are ignored; the pool keeps running.
    @Override
    public void shutdown() {
    }

    /**
     * Pending tasks are not drained, so this returns an empty list and the queued tasks still run.
     */
    @Override
    public List<Runnable> shutdownNow() {
        return new ArrayList<>();
    }

}
