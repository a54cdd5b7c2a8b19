package pushutil;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** One background thread for the push set-up work. */
public class ThreadUtils {
    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();

    public static void execute(Runnable runnable) {
        EXECUTOR.execute(runnable);
    }
}
