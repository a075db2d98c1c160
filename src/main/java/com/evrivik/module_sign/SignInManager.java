/*
 * Keeps the sign-in state in a single MMKV store: the last sign-in time, the last unlock time, the
 * last time the dialog was shown, and a running day count. recordSignin reads the stored time and
 * count, advances the count when the calendar day has changed, then writes both values back. The
 * isXToday checks compare a stored timestamp with the current time through DateUtils.isSameDay.
 * onSigninUnlocked records the unlock time, asks the recite and test providers from ConfigManager
 * to open, then posts a SignCache event on the default EventBus.
 */
package com.evrivik.module_sign;

import android.content.Context;

import com.evrivik.lib_common_base.model.base.BaseConfig;
import com.evrivik.lib_common_base.utils.DateUtils;
import com.evrivik.lib_common_business.router.ConfigManager;
import com.evrivik.lib_common_business.module.recite.IReciteProvider;
import com.evrivik.lib_common_business.module.sign.cache.SignCache;
import com.evrivik.lib_common_business.module.test.ITestProvider;
import com.tencent.mmkv.MMKV;

import org.greenrobot.eventbus.EventBus;

public class SignInManager extends BaseConfig {

    /**
     * Store ID shared by every getter and setter; each accessor reopens the store by this ID on
     * each call instead of holding an instance.
     */
    private final String storeName = "main_main_signin";
    private final String signinTimeKey = "key_lastest_signin_time";
    private final String unlockSigninTimeKey = "key_lastest_unlock_signin_time";
    private final String dialogShowTimeKey = "key_lastest_show_signin_dialog_time";
    private final String signinDaysKey = "key_signin_days";

    public SignInManager(Context context) {
        super(context);
    }


    public int recordSignin() {
        long now = System.currentTimeMillis();
        long lastTime = getLastSigninTime();
        int days = getSigninDays();
        // A stored time of 0 or less means no sign-in has been saved (the getter defaults to 0),
        // so the count restarts at 1 whatever days value is stored.
        if (lastTime <= 0) {
            days = 1;
        } else if (!DateUtils.isSameDay(now, lastTime)) {
            days += 1;
        }
        setSigninDays(days);
        // The time is rewritten even on a same-day call, so later calls that day see today's date
        // and leave the count unchanged.
        setLastSigninTime(now);
        return days;
    }

    public long getShowSigninDialogTime() {
        MMKV kv = MMKV.mmkvWithID(storeName);
        return kv.decodeLong(dialogShowTimeKey, 0);
    }

    public long getLastSigninTime() {
        MMKV kv = MMKV.mmkvWithID(storeName);
        return kv.decodeLong(signinTimeKey, 0);
    }

    public long getLastUnlockSigninTime() {
        MMKV kv = MMKV.mmkvWithID(storeName);
        return kv.decodeLong(unlockSigninTimeKey, 0);
    }

    public int getSigninDays() {
        MMKV kv = MMKV.mmkvWithID(storeName);
        return kv.decodeInt(signinDaysKey, 0);
    }

    public void setShowSigninDialogTime(long time) {
        MMKV kv = MMKV.mmkvWithID(storeName);
        kv.encode(dialogShowTimeKey, time);
    }

    public void setLastSigninTime(long time) {
        MMKV kv = MMKV.mmkvWithID(storeName);
        kv.encode(signinTimeKey, time);
    }

    public void setLastUnlockSigninTime(long time) {
        MMKV kv = MMKV.mmkvWithID(storeName);
        kv.encode(unlockSigninTimeKey, time);
    }

    public void setSigninDays(int count) {
        MMKV kv = MMKV.mmkvWithID(storeName);
        kv.encode(signinDaysKey, count);
    }

    public void onSigninUnlocked() {
        long now = System.currentTimeMillis();
        setLastUnlockSigninTime(now);
        // Each provider is checked for null on its own, so a missing recite provider does not stop
        // the test provider from being opened.
        IReciteProvider reciteProvider = ConfigManager.getInstance().getReciteProvider();
        if (reciteProvider != null) {
            reciteProvider.openRecite();
        }
        ITestProvider testProvider = ConfigManager.getInstance().getTestProvider();
        if (testProvider != null) {
            testProvider.openTest();
        }
        // Posted only after both provider calls return, and after the unlock time is saved, so
        // subscribers that read isUnlockedToday see true.
        EventBus.getDefault().post(new SignCache());
    }

    public boolean isSignedInToday() {
        long now = System.currentTimeMillis();
        long lastTime = getLastSigninTime();
        // With nothing stored, lastTime is the default 0.
        return DateUtils.isSameDay(now, lastTime);
    }

    public boolean isSigninDialogShownToday() {
        long shownTime = getShowSigninDialogTime();
        return DateUtils.isSameDay(shownTime, System.currentTimeMillis());
    }

    public boolean isUnlockedToday() {
        long now = System.currentTimeMillis();
        long lastTime = getLastUnlockSigninTime();
        return DateUtils.isSameDay(now, lastTime);
    }
}
