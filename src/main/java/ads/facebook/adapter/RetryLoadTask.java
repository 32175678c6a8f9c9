package ads.facebook.adapter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RetryLoadTask implements Function0<Unit> {
    public final InterstitialLoadListener owner;

    @Override
    public Unit invoke() {
        owner.manager.loadInterstitial(owner.placementId, owner.attempt+1);
        return Unit.INSTANCE;
    }

    public RetryLoadTask(InterstitialLoadListener owner) {
        this.owner = owner;
    }
}
