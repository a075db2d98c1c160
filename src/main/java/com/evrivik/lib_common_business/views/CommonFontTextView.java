/*
 * A text view that draws its text in one font loaded from the app's assets. The font is kept in a
 * static field, so the asset is read only once per process. Each constructor applies the font
 * right after the superclass has set up the view.
 */
package com.evrivik.lib_common_business.views;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class CommonFontTextView extends AppCompatTextView {

    /**
     * Shared by all instances. It stays null until a load succeeds, so after a failed load the
     * next view tries again.
     */
    private static Typeface typeface;

    public CommonFontTextView(Context context) {
        super(context);
        applyFont(context);
    }

    public CommonFontTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyFont(context);
    }

    public CommonFontTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyFont(context);
    }

    /**
     * 加载字体资源
     */
    private void loadTypeface(Context context) {
        if (typeface != null) {
            return;
        }
        typeface = Typeface.createFromAsset(context.getAssets(), "fonts/common-business-font.ttf");
    }

    /**
     * 应用字体
     */
    private void applyFont(Context context) {
        // Any exception from loading or setting the font is printed and swallowed, so the view
        // keeps its default typeface.
        try {
            loadTypeface(context);
            this.setTypeface(typeface);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
