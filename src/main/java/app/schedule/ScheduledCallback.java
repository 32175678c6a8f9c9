package app.schedule;

import app.ads.core.tasks.TaskScheduler;

import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * TaskScheduler's delayed work: when its time comes on the background timer, it hands the task's
 * action to the main thread as a PostRunLambda.
 */
public final class ScheduledCallback implements Callable<Object> {
    public final TaskScheduler.DelayedTask task;

    public ScheduledCallback(TaskScheduler.DelayedTask task) {
        this.task = task;
    }

    @Override
    public Object call() {
        TaskScheduler.post(new PostRunLambda(this));
        return Unit.INSTANCE;
    }
}
