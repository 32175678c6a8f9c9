/*
 * Builds a full-width dialog that shows a big banner ad in llAdDialog and passes button clicks to
 * an ActionListener. ButterKnife.bind, through Exit_Dialog_ViewBinding, fills llAdDialog and wires
 * both buttons to onViewClicked, so it must run before the ad loads.
 */
package com.prinovik.ioscontrolcenter.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.control.center.touch.veugr.ADAdapter;
import com.control.center.touch.veugr.ADSize;
import com.prinovik.ioscontrolcenter.R;

/**
 * Dialog whose two buttons are routed through onViewClicked: button2 calls the ActionListener's
 * onCancel and button3 its onExit.
 */
public class Exit_Dialog extends Dialog {
    /**
     * Set by the constructor and may be null, in which case a click only dismisses the dialog.
     */
    public ActionListener listener;
    /**
     * Filled by ButterKnife.bind in onCreate and nulled again by unbind; it is null before
     * binding.
     */
    public LinearLayout llAdDialog;

    /**
     * 设置监听器
     *
     * @param listener 监听器
     */
    public Exit_Dialog(Context context, ActionListener listener) {
        super(context, R.style.Theme_Dialog);
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_one_button);
        // Must follow setContentView, because binding looks up ll_ad_dialog and both buttons in
        // the inflated layout.
        ButterKnife.bind(this);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        ADAdapter.loadBanner("native_photo_dialog", ADSize.BIG, llAdDialog);
    }

    public void onViewClicked(View view) {
        // Dismissal comes before the null check, so the dialog closes even without a listener.
        if (isShowing()) dismiss();
        if (listener == null) return;

        // Any id other than button2 or button3 triggers no callback.
        switch (view.getId()){
            case R.id.button2:
                listener.onCancel();
                break;
            case R.id.button3:
                listener.onExit();
                break;
        }
    }

    @Override
    public void show() {
        super.show();
        // After showing, the window is centred, spans the full width and takes its content's
        // height.
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.gravity = Gravity.CENTER;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().getDecorView().setPadding(0, 0, 0, 0);//消除边距
        getWindow().setAttributes(params);
    }

    /**
     * 操作监听器，操作后自动关闭 Dialog
     */
    public interface ActionListener {
        void onCancel();

        void onExit();
    }
}
