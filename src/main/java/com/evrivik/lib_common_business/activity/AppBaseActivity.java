/*
 * Base activity that attaches a debug panel to each screen. onCreate builds the panel, and each
 * setContentView overload shows it once the content is set, but only when BusinessConfig reports
 * debug mode. onDestroy releases the panel and clears the field.
 */
package com.evrivik.lib_common_business.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.evrivik.lib_common_base.activity.ViewModelBaseActivity;
import com.evrivik.lib_common_business.config.BusinessConfig;
import com.evrivik.lib_common_business.module.debug.DebugPanel;

public class AppBaseActivity extends ViewModelBaseActivity {

    protected DebugPanel debugPanel;

    protected void showDebugPanel() {
        if (isDebugEnabled()) {
            if (debugPanel != null) {
                debugPanel.showPanel();
            }
        }
    }

    protected boolean isDebugEnabled() {
        return BusinessConfig.getInstance().isDebug();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The panel is created in super.onCreate, before a subclass calls setContentView, so
        // showDebugPanel finds it non-null.
        debugPanel = new DebugPanel(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (debugPanel != null) {
            debugPanel.release();
            // The field is cleared after release, so a later showDebugPanel call does nothing
            // rather than touch a released panel.
            debugPanel = null;
        }
    }

    @Override
    public void setContentView(final View view) {
        super.setContentView(view);
        showDebugPanel();
    }

    @Override
    public void setContentView(final int layoutResID) {
        super.setContentView(layoutResID);
        showDebugPanel();
    }

    @Override
    public void setContentView(final View view, final ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        showDebugPanel();
    }
}
