/*
 * Runs Task objects on a fixed-size thread pool and keeps a list of tasks that have not finished,
 * so a new task can replace queued tasks that share its tag. enqueue cancels those earlier tasks,
 * records the new one, then submits it. The pool's afterExecute hook removes each finished task
 * from the list, and the list is locked on itself because that hook runs on worker threads.
 */
package app.task;

import java.util.ArrayList;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class TaskQueue {

    public static class TaskPool extends ThreadPoolExecutor{
        private TaskListener listener;
        public TaskPool(int corePoolSize, int maximumPoolSize, long keepAliveTime, TimeUnit unit,
                        BlockingQueue<Runnable> workQueue) {
            super(corePoolSize, maximumPoolSize, keepAliveTime, unit, workQueue);
        }
        public void setListener(TaskListener listener) {
            this.listener = listener;
        }

        /**
         * This runs on the worker thread after every task, including cancelled ones whose run
         * returned at once.
         */
        @Override
        protected void afterExecute(Runnable r, Throwable t) {
            super.afterExecute(r, t);
            if(listener!=null){
                listener.afterExecute(r);
            }
        }

    }

    public interface TaskListener{
        void afterExecute(Runnable r);
    }

    // Drops finished tasks from the tracked list.
    private TaskListener listener = new TaskListener() {
        @Override
        public void afterExecute(Runnable r) {
            synchronized (tasks){
                tasks.remove(r);
            }
        }
    };


    private BlockingQueue<Runnable> queue;
    private TaskPool pool;

    private ArrayList<Task> tasks = new ArrayList<Task>();

    public TaskQueue(int taskNum) {
        super();
        final BlockingQueue<Runnable> queue;
        queue = new LinkedBlockingQueue<Runnable>();
        // Core and maximum sizes are equal and the queue has no bound, so exactly taskNum threads
        // run and further tasks wait in FIFO order.
        final TaskPool pool = new TaskPool(taskNum, taskNum, 0, TimeUnit.MILLISECONDS, queue);
        init(queue, pool);
    }

    public void enqueue(Task task) {
        if (task == null) {
            return;
        }
        // Cancelling before adding means the new task can never match itself; a null tag cancels
        // nothing.
        cancelByTag(task.getTag());
        synchronized (tasks) {
            tasks.add(task);
        }
        pool.execute(task);
    }

    public void init(BlockingQueue<Runnable> queue, TaskPool pool) {
        this.queue=queue;
        this.pool=pool;
        pool.setListener(listener);
    }

    public void cancelByTag(String tag) {
        if (tag == null) {
            return;
        }
        synchronized (tasks) {
            // Walking backwards keeps the indexes valid when removeTask deletes the current
            // element.
            for (int i = tasks.size() - 1; i >= 0; i--) {
                final Task task = tasks.get(i);
                if(tag.equals(task.getTag())){
                    removeTask(task);
                }
            }
        }
    }
    public void removeTask(Task task){
        if (task == null) {
            return;
        }
        task.cancel();
        // A task a worker has already taken is no longer in the queue, so it stays listed until
        // afterExecute drops it, and its flag only helps if run has not begun.
        if(queue.remove(task)){
            synchronized (tasks) {
                tasks.remove(task);
            }
        }
    }
}
