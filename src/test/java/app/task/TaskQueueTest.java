/*
 * Checks the ordering and cancelling rules of a task queue that has a single worker. Recording
 * tasks signal when the worker picks them up, wait on a gate, and then append their name to a
 * shared log. The first test holds one task on the worker while it queues others with the same or
 * different tags. It then waits for a last sentinel task and compares the log order. The second
 * test runs a cancelled task directly, without any queue.
 */
package app.task;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

public class TaskQueueTest {

    /**
     * Task that counts down started as soon as doWork begins and then waits on its own gate. Only
     * after that does it log its name, so the test decides when a running task finishes.
     */
    private static class Recording extends Task {
        private final String name;
        private final List<String> log;
        private final CountDownLatch gate;
        private final String tag;
        /**
         * Lets the test wait until the worker has actually begun this task, so that later enqueues
         * happen while it is running rather than waiting.
         */
        final CountDownLatch started = new CountDownLatch(1);

        Recording(String name, String tag, List<String> log, CountDownLatch gate) {
            this.name = name;
            this.tag = tag;
            this.log = log;
            this.gate = gate;
        }

        @Override
        public String getTag() {
            return tag;
        }

        @Override
        protected void doWork() {
            started.countDown();
            try {
                // The wait is bounded: a gate that is never opened holds the worker for at most 5
                // seconds, and then the name is logged anyway.
                gate.await(5, TimeUnit.SECONDS);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            // The log is a plain ArrayList written on the worker thread and read on the test
            // thread, so both sides lock on the list itself.
            synchronized (log) {
                log.add(name);
            }
        }
    }

    @Test
    public void oneWorkerRunsTasksInOrderAndANewTaskCancelsWaitingOnesWithItsTag() throws Exception {
        List<String> log = new ArrayList<>();
        CountDownLatch hold = new CountDownLatch(1);
        // A latch with count zero makes await return at once, so tasks given this gate finish
        // immediately.
        CountDownLatch open = new CountDownLatch(0);
        TaskQueue queue = new TaskQueue(1);

        Recording first = new Recording("first", "refresh", log, hold);
        queue.enqueue(first);
        // Until first has started, the tasks below could still be queued ahead of the work; after
        // it, they all wait behind the running task.
        first.started.await(5, TimeUnit.SECONDS);                       // running: not stopped by a later same tag
        queue.enqueue(new Recording("stale", "city", log, open));      // waiting: replaced below
        queue.enqueue(new Recording("untagged", null, log, open));
        queue.enqueue(new Recording("fresh", "city", log, open));
        queue.enqueue(new Recording("second", "refresh", log, open));
        hold.countDown();

        CountDownLatch done = new CountDownLatch(1);
        // The test relies on the single worker taking tasks in order, so this untagged sentinel
        // runs only after every earlier task, and its latch marks the end.
        queue.enqueue(new Task() {
            @Override
            protected void doWork() {
                done.countDown();
            }
        });
        done.await(5, TimeUnit.SECONDS);
        synchronized (log) {
            // stale is missing because fresh, with the same "city" tag, was queued while stale
            // still waited. first ran even though second shares "refresh", because first was
            // already running.
            assertEquals(Arrays.asList("first", "untagged", "fresh", "second"), log);
        }
    }

    @Test
    public void aCancelledTaskDoesNotRun() throws Exception {
        List<String> log = new ArrayList<>();
        Recording task = new Recording("cancelled", null, log, new CountDownLatch(0));
        // Cancelled before run is called on the test thread, so the empty log shows that doWork
        // never ran.
        task.cancel();
        task.run();
        assertEquals(0, log.size());
    }
}
