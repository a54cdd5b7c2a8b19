package com.smart.app.jijia.weather.actmsg;

import android.app.Activity;

import androidx.annotation.NonNull;

/**
 * A piece of UI work for one of the target activities, run by {@link ActMsgManager} when such an
 * activity is attached. Tasks run one at a time, lowest priority number first: a running task holds
 * the queue until it calls {@link #exeWhenHasActivity()} (done, run the next) or {@link #unregister()},
 * or until its activity detaches. A sticky task posted while no target is attached waits for one;
 * a task that is not sticky is dropped then.
 */
public abstract class ActMsgTask<T extends Activity> {
    final String name;
    final boolean sticky;
    final int priority;
    private final Class<?>[] targets;

    public ActMsgTask(String name, boolean sticky, int priority, Class<?>[] targets) {
        this.name = name;
        this.sticky = sticky;
        this.priority = priority;
        this.targets = targets;
    }

    protected abstract void call(@NonNull T activity);

    boolean isTarget(Activity activity) {
        for (Class<?> target : targets) {
            if (target.isInstance(activity)) {
                return true;
            }
        }
        return false;
    }

    /** This task is done: run the next one while an activity is attached. */
    protected void exeWhenHasActivity() {
        ActMsgManager.getInstance().finish(this);
    }

    /** Drops this task, whether it waits or runs. */
    public void unregister() {
        ActMsgManager.getInstance().remove(this);
    }
}
