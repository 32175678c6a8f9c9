/*
 * Splash screen that opens MainActivity and finishes itself three seconds after setup; back is
 * ignored during the wait.
 */
package com.prinovik.ioscontrolcenter.activity;

import android.content.Intent;
import android.os.Handler;

import com.prinovik.ioscontrolcenter.R;

public class WelcomeActivity extends BaseActivity {

    public Handler handler = new Handler();
    public Runnable navigateTask = () -> runNavigation(WelcomeActivity.this);

    @Override
    public int getLayoutId() {
        return R.layout.activity_welcome;
    }

    @Override
    public void setupViews() {
        // The delay is 3000 milliseconds.
        handler.postDelayed(navigateTask, 3000);
    }

    public static void runNavigation(WelcomeActivity activity) {
        activity.navigateToMain();
    }

    public final void navigateToMain() {
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    public void onBackPressed() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removing the pending task keeps a destroyed splash from still launching MainActivity.
        if (handler != null && navigateTask != null) {
            handler.removeCallbacks(navigateTask);
        }
    }

}
