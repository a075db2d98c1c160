/*
 * Toolbar updated by the browser fragment: its title and back-click handler.
 */
package com.evrivik.module_h5;

import android.view.View;

public interface ToolBarContainer {
    public void setTitle(String title);
    public void setBackClickListener(View.OnClickListener listener);
}
