/*
 * Base for queued work: cancel sets a flag that makes run skip doWork if the task has not started
 * yet, but it does not stop doWork once it is running.
 */
package app.task;

public abstract class Task implements Runnable{

    private boolean mCancelled = false;
    private String tag= null;

    public String getTag() {
        return tag;
    }


    public void cancel() {
        mCancelled = true;
    }

    @Override
    public final void run() {
        if (mCancelled) {
            return;
        }
        doWork();
    }


    protected abstract void doWork();
}
