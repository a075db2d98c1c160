/*
 * A horizontal row of five 15dp star images, created when the view is constructed. showRating
 * switches the first stars to one drawable and the rest back to the other. Every constructor runs
 * the same setup, so the child views exist before any rating is shown.
 */
package com.evrivik.lib_common_business.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.blankj.utilcode.util.SizeUtils;
import com.evrivik.lib_common_business.R;

public class CommonStarBar extends LinearLayout {

    private final int starCount = 5;

    public CommonStarBar(Context context) {
        super(context);
        initStars(context);
    }

    public CommonStarBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initStars(context);
    }

    public CommonStarBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initStars(context);
    }

    public CommonStarBar(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initStars(context);
    }

    private void initStars(Context context) {
        setOrientation(LinearLayout.HORIZONTAL);
        // SizeUtils converts 15dp to pixels for the screen density. The same value is used for
        // both width and height.
        int size = SizeUtils.dp2px(15.0F);
        for (int i = 0; i < starCount; i++) {
            ImageView imageView = new ImageView(context);
            LayoutParams layoutParams = new LayoutParams(size, size);
            imageView.setImageResource(R.drawable.s1);
            addView(imageView, layoutParams);
        }
    }

    /**
     * Example: rate 3 gives children 0–2 the r1 image and children 3–4 the s1 image. A rate of 0
     * or below shows all s1, and 5 or more shows all r1. Each child is cast to ImageView, so the
     * first five children must be the ones added in initStars.
     */
    public void showRating(int rate) {
        for (int i = 0; i < starCount; i++) {
            ImageView star = (ImageView) getChildAt(i);
            if (i < rate) {
                star.setImageResource(R.drawable.r1);
            } else {
                star.setImageResource(R.drawable.s1);
            }
        }
    }
}
