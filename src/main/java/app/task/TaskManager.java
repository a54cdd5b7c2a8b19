/*
 * A singleton that owns one TaskQueue sized to one thread, so tasks passed to execute run one at a
 * time in order. Exceptions from enqueueing, such as a rejected submission, are printed and
 * swallowed.
 */
package app.task;

public class TaskManager {
    private static TaskManager instance = new TaskManager();
    private TaskQueue taskPool;

    private TaskManager() {
        super();
        taskPool = new TaskQueue(1);
    }

    public static TaskManager getInstance() {
        return instance;
    }

    public void execute(Task task) {
        try {
            taskPool.enqueue(task);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
