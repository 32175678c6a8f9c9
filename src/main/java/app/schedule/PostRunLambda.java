package app.schedule;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PostRunLambda extends Lambda implements Function0 {
    public final ScheduledCallback owner;

    public PostRunLambda(ScheduledCallback swigMethActLambda) {
        super(0);
        owner = swigMethActLambda;
    }

    @Override
    public Object invoke() {
        owner.this$0.getAction().run();
        return Unit.INSTANCE;
    }
}
