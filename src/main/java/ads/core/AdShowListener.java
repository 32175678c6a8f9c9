package ads.core;

import app.config.AdEventHandler;

public interface AdShowListener {
    boolean onValidate(AdEventHandler loadInfo);

    void onError(int code, String message);
}
