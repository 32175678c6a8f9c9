package ads.facebook.adapter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DestroyAdTask implements Function0<Unit> {
    public final InterstitialLoadListener owner;

    @Override
    public Unit invoke() {
        owner.ad.destroy();
        return Unit.INSTANCE;
    }

    public DestroyAdTask(InterstitialLoadListener owner) {
        this.owner = owner;
    }
}
