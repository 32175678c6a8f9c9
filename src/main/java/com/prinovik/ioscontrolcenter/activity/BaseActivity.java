/*
 * Base for the app's screens. onCreate makes the window full-screen and untitled, inflates the
 * subclass's layout as the content view, binds ButterKnife views, and then calls setupViews
 * followed by loadData. Because of that order, subclasses can use bound fields in both hooks.
 * onDestroy releases the binding, and showConfirmDialog offers a shared two-button dialog.
 */
package com.prinovik.ioscontrolcenter.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.prinovik.ioscontrolcenter.R;

public abstract class BaseActivity extends AppCompatActivity {

    public View rootView;

    public Unbinder butterKnifeUnbinder;
    /**
     * Self reference that is null until onCreate sets it; MainActivity starts its service through
     * it.
     */
    public Activity activity;

    /**
     * Layout resource inflated in onCreate and used as the whole content view.
     */
    public abstract int getLayoutId();

    public void setupViews(){}

    public void loadData(){}

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //全屏
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        //去除标题栏
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The no-title request above has to come before setContentView. The layout is inflated
        // with no parent, so the root's layout params are not resolved against a container.
        rootView = LayoutInflater.from(this).inflate(getLayoutId(), null);
        setContentView(rootView);
        //绑定ButterKnife
        butterKnifeUnbinder = ButterKnife.bind(this);
        activity = this;

        // Runs after binding, with setupViews always before loadData, so both hooks see bound
        // views.
        setupViews();
        loadData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        //取消ButterKnife绑定
        if (butterKnifeUnbinder != null) {
            // The null check covers an onDestroy that runs without onCreate having reached the
            // bind call.
            butterKnifeUnbinder.unbind();
        }
    }

    public void showConfirmDialog(String message, DialogInterface.OnClickListener positiveClickListener, DialogInterface.OnClickListener negativeClickListener) {

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.app_name);
        builder.setMessage(message);
        builder.setNegativeButton(R.string.action_cancel,negativeClickListener);
        builder.setPositiveButton(R.string.action_ok,positiveClickListener);
        // Not cancelable, so back or an outside touch won't close it and only the two buttons do.
        builder.setCancelable(false);
        AlertDialog dialog = builder.create();
        dialog.show();

        // Window attributes are changed after show(). Width is 95% of the display width, so a 1080
        // px display gives 1026.
        Window window = dialog.getWindow();
        Display display = this.getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = (int) (display.getWidth() * 0.95);
        attributes.gravity = Gravity.CENTER;
        window.setAttributes(attributes);
    }

}
