package app.callback;

import androidx.annotation.Nullable;

/** A callback that takes one value. */
public abstract class ParamRunnable<T> {

    public abstract void call(@Nullable T value);

    /** Calls r with v; a null r is skipped. */
    @SuppressWarnings("unchecked")
    public static <T> void runWith(@Nullable ParamRunnable<T> r, @Nullable Object v) {
        if (r != null) {
            r.call((T) v);
        }
    }
}
