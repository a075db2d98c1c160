package com.evrivik.lib_common_base.dialogs;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatDialog;

/**
 * Dialog that sits at the bottom of the screen across its full width.
 */
public class FixdBottomSheetDialog extends AppCompatDialog {

    public FixdBottomSheetDialog(@NonNull Context context) {
        super(context);
    }

    /**
     * Applied again on every start, because installing the window's decor resets a floating
     * window to wrap-content size.
     */
    @Override
    protected void onStart() {
        super.onStart();
        applyBottomGravity();
    }

    public void applyBottomGravity() {
        Window window = getWindow();
        if (window == null) {
            return;
        }
        // A plain background has no insets, so the content reaches both edges.
        window.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }
}
