package com.evrivik.lib_common_business.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.evrivik.lib_common_base.activity.ViewModelBaseActivity;
import com.evrivik.lib_common_business.config.BusinessConfig;
import com.evrivik.lib_common_business.module.debug.DebugPanel;

public class AppBaseActivity extends ViewModelBaseActivity {

    protected DebugPanel debugHelper;

    protected void showDebugHelper() {
        if (isDebugEnabled()) {
            if (debugHelper != null) {
                debugHelper.showPanel();
            }
        }
    }

    protected boolean isDebugEnabled() {
        return BusinessConfig.getInstance().isDebug();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        debugHelper = new DebugPanel(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (debugHelper != null) {
            debugHelper.release();
            debugHelper = null;
        }
    }

    @Override
    public void setContentView(final View view) {
        super.setContentView(view);
        showDebugHelper();
    }

    @Override
    public void setContentView(final int layoutResID) {
        super.setContentView(layoutResID);
        showDebugHelper();
    }

    @Override
    public void setContentView(final View view, final ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        showDebugHelper();
    }
}
