/*
 * Zero-argument Kotlin function that, when invoked, runs the action of the owning
 * ScheduledCallback's task and returns Unit.
 */
package app.schedule;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PostRunLambda extends Lambda implements Function0 {
    public final ScheduledCallback owner;

    public PostRunLambda(ScheduledCallback callback) {
        super(0);
        owner = callback;
    }

    @Override
    public Object invoke() {
        owner.task.getAction().run();
        return Unit.INSTANCE;
    }
}
