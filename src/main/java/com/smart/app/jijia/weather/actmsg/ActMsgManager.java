package com.smart.app.jijia.weather.actmsg;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * Runs posted {@link ActMsgTask}s on the attached activity, one after another, by priority.
 * Activities attach when they come to the front and detach when they leave it.
 */
public class ActMsgManager {
    private static final ActMsgManager instance = new ActMsgManager();

    private final List<ActMsgTask<?>> pending = new ArrayList<>();
    private Activity attached;
    private ActMsgTask<?> running;

    public static ActMsgManager getInstance() {
        return instance;
    }

    /** A task replaces a waiting one of the same name. */
    public void post(ActMsgTask<?> task) {
        for (int i = pending.size() - 1; i >= 0; i--) {
            if (pending.get(i).name.equals(task.name)) {
                pending.remove(i);
            }
        }
        if (!task.sticky && (attached == null || !task.isTarget(attached))) {
            return;
        }
        pending.add(task);
        runNext();
    }

    public void attach(Activity activity) {
        attached = activity;
        runNext();
    }

    public void detach(Activity activity) {
        if (attached == activity) {
            attached = null;
            running = null;
        }
    }

    void finish(ActMsgTask<?> task) {
        if (running == task) {
            running = null;
        }
        runNext();
    }

    /** Ends the running task of this name, for work that a task hands on and that ends elsewhere. */
    public void finish(String name) {
        if (running != null && running.name.equals(name)) {
            finish(running);
        }
    }

    void remove(ActMsgTask<?> task) {
        pending.remove(task);
        finish(task);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private void runNext() {
        if (running != null || attached == null) {
            return;
        }
        ActMsgTask next = null;
        for (ActMsgTask<?> task : pending) {
            if (task.isTarget(attached) && (next == null || task.priority < next.priority)) {
                next = task;
            }
        }
        if (next == null) {
            return;
        }
        pending.remove(next);
        running = next;
        next.call(attached);
    }
}
