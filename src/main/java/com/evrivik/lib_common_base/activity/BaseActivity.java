/*
 * Gives each screen ARouter field injection right after creation. It also owns one spinner dialog
 * that is built lazily, reused, and dismissed before the activity is torn down.
 */
package com.evrivik.lib_common_base.activity;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDialog;

import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Base of every screen: fills the ARouter @Autowired fields and owns a loading dialog.
 */
public class BaseActivity extends AppCompatActivity {

    /**
     * Null until the first showLoadingDialog. After that the same dialog is reused for the
     * activity's lifetime.
     */
    private AppCompatDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, so a subclass reading @Autowired fields after its own
        // super.onCreate call finds them filled.
        ARouter.getInstance().inject(this);
    }

    @Override
    protected void onDestroy() {
        // Dismissed before super.onDestroy so the dialog window is not left attached to a
        // destroyed activity.
        dismissLoadingDialog();
        super.onDestroy();
    }

    /**
     * Shows a spinner over the screen. Back cancels it; a touch outside does not.
     */
    public void showLoadingDialog() {
        // Keeps a closing screen from opening a new window.
        if (isFinishing()) {
            return;
        }
        if (loadingDialog == null) {
            loadingDialog = new AppCompatDialog(this);
            loadingDialog.setContentView(new ProgressBar(this));
            // The transparent background leaves only the spinner visible instead of the dialog's
            // default frame.
            loadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            loadingDialog.setCanceledOnTouchOutside(false);
        }
        // Repeated calls while it is showing do nothing.
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    public void dismissLoadingDialog() {
        // Calls before the first show or after a dismissal do nothing.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }
}
