package app.ads.core.tasks;

import android.os.Handler;
import android.os.Looper;

import app.schedule.ScheduledCallback;

import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import kotlin.jvm.functions.Function0;

/**
 * Runs the ad layer's work: on the main thread, on a background thread, or on the main thread
 * after a delay (through ScheduledCallback and PostRunLambda).
 */
public final class TaskScheduler {
    public static final ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor(runnable -> {
        Thread thread = new Thread(runnable, "ad-tasks");
        thread.setDaemon(true);
        return thread;
    });

    private TaskScheduler() {
    }

    public static void post(Function0<?> task) {
        new Handler(Looper.getMainLooper()).post(task::invoke);
    }

    public static void schedule(Function0<?> task) {
        executor.execute(task::invoke);
    }

    /** Runs the task on the main thread after the delay, unless the returned Future is cancelled first. */
    public static Future<Object> schedule(long delayMillis, Function0<?> task) {
        return executor.schedule(new ScheduledCallback(new DelayedTask(task::invoke)), delayMillis, TimeUnit.MILLISECONDS);
    }

    /** The action of a delayed task. */
    public static final class DelayedTask {
        private final Runnable action;

        public DelayedTask(Runnable action) {
            this.action = action;
        }

        public Runnable getAction() {
            return action;
        }
    }
}
