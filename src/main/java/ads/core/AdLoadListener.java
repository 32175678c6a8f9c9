package ads.core;

import app.config.AdEventHandler;

public interface AdLoadListener {
    void onLoaded(AdEventHandler loadInfo);

    void onFail(int error, String message);
}
