/*
 * DebugPanel manages a floating debug panel on one BaseActivity. The panel is added to the
 * activity's decor view. Its buttons open DebugNetworkDialog or navigate to the debug main page.
 * showPanel reuses one binding across calls, and release detaches the panel and the dialog before
 * dropping the activity reference.
 */
package com.evrivik.lib_common_business.module.debug;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;

import com.blankj.utilcode.util.SizeUtils;
import com.evrivik.lib_common_base.activity.BaseActivity;
import com.evrivik.lib_common_business.R;
import com.evrivik.lib_common_business.arouter.ArouterNavigator;
import com.evrivik.lib_common_business.databinding.CommonBusinessDebugPanelBinding;
import com.evrivik.lib_common_business.network.ApiConfig;

public class DebugPanel {

    private final String TAG = DebugPanel.class.getSimpleName();

    private BaseActivity activity;
    private Context appContext;
    private CommonBusinessDebugPanelBinding panelBinding;
    private DebugNetworkDialog networkDialog;

    public DebugPanel(BaseActivity activity) {
        this.activity = activity;
        // The application context is used only for inflating the panel.
        this.appContext = activity.getApplicationContext();
    }

    /**
     * The panel and dialog are torn down before activity is nulled, because both steps reach the
     * window or dialog tied to it.
     */
    public void release() {
        removePanel();
        dismissNetworkDialog();
        activity = null;
    }

    public void dismissNetworkDialog() {
        if (networkDialog != null) {
            networkDialog.dismiss();
            networkDialog = null;
        }
    }

    public void removePanel() {
        try {
            if(panelBinding != null) {
                ViewGroup rootView = (ViewGroup) activity.getWindow().getDecorView();
                rootView.removeView(panelBinding.getRoot());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void showNetworkDialog() {
        // Each call builds a new dialog and overwrites the reference, so only the latest one can
        // be dismissed through dismissNetworkDialog.
        networkDialog = new DebugNetworkDialog(activity);
        networkDialog.show();
    }

    public void showPanel() {
        try {
            ViewGroup rootView = (ViewGroup) activity.getWindow().getDecorView();
            // An existing panel is detached before being re-added, so repeated calls leave one
            // copy and avoid adding a view that already has a parent.
            if (panelBinding != null) {
                rootView.removeView(panelBinding.getRoot());
            } else {
                LayoutInflater inflater = LayoutInflater.from(appContext);
                // The root view is passed only to resolve layout params; attachToRoot is false
                // because addView below attaches the panel.
                panelBinding = DataBindingUtil.inflate(inflater, R.layout.common_business_debug_panel, rootView, false);
            }
            panelBinding.network.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showNetworkDialog();
                }
            });
            // The entrance label shows the current environment name from ApiConfig.
            panelBinding.debugEntrance.setText(ApiConfig.getEnvName());
            panelBinding.debugEntrance.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ArouterNavigator.navigateToPath(DebugRoutes.MAIN_PATH);
                }
            });

            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // The panel is anchored bottom-right, 150 dp above the bottom edge.
            layoutParams.gravity = Gravity.BOTTOM | Gravity.RIGHT;
            layoutParams.bottomMargin = SizeUtils.dp2px(150);
            rootView.addView(panelBinding.getRoot(), layoutParams);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
