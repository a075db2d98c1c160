package com.evrivik.lib_common_base.utils;

import android.app.Activity;

import com.blankj.utilcode.util.ActivityUtils;
import com.evrivik.lib_common_base.activity.BaseActivity;

/**
 * Looks up the app's live activities (tracked by utilcode).
 */
public class ActivityStack {

    /**
     * The foreground activity, or null when there is none or it is not a BaseActivity.
     */
    public static BaseActivity getTopActivity() {
        Activity activity = ActivityUtils.getTopActivity();
        if (activity instanceof BaseActivity) {
            return (BaseActivity) activity;
        }
        return null;
    }

    /**
     * The topmost live activity that is not of this class (the screen beneath it), or null.
     */
    public static BaseActivity findActivityOtherThan(Class<?> excludedClass) {
        for (Activity activity : ActivityUtils.getActivityList()) {
            if (activity.getClass() != excludedClass && activity instanceof BaseActivity
                    && ActivityUtils.isActivityAlive(activity)) {
                return (BaseActivity) activity;
            }
        }
        return null;
    }
}
