package app.config;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public interface AdEventHandler {

    void setClickListener(Function0<Unit> listener);

    Function0<Unit> getClickListener();

    void setImpressionListener(Function0<Unit> listener);

    void show();

    Function0<Unit> getImpressionListener();

    void setDismissListener(Function0<Unit> listener);
}
