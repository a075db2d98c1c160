/*
 * Exposes push control through the shared push-provider interface, reachable by its router path.
 * initPush sets debug mode, grants collection authorisation, initialises JPush and then creates a
 * high-importance reminder notification channel, but only on the two matched ROMs and from Android
 * O upward. setPushEnabled reads the stopped state first, so resume or stop runs only when it
 * would change that state. All calls use the context inherited from the base provider.
 */
package com.evrivik.module_jpush.main;

import android.app.NotificationChannel;
import android.app.NotificationChannelGroup;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import cn.jiguang.api.utils.JCollectionAuth;
import cn.jpush.android.api.JPushInterface;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.RomUtils;
import com.evrivik.lib_common_business.arouter.BaseServiceProvider;
import com.evrivik.lib_common_business.module.jpush.IPushProvider;

@Route(path = "/push/provider")
public class JPushProvider extends BaseServiceProvider implements IPushProvider {

    /**
     * 创建背诵提醒通知渠道
     */
    private void createReminderChannel() {
        // Both IDs stay null unless one of the ROM checks passes, and a null channel ID skips
        // channel creation entirely.
        String groupID, channelID;
        if (RomUtils.isOppo() || RomUtils.isVivo()) {
            groupID = "CET4";
            channelID = "117780";
        } else {
            groupID = channelID = null;
        }
        // Notification channel APIs exist only from API 26 (Android O), so older devices skip this
        // step even on a matched ROM.
        if (!TextUtils.isEmpty(channelID) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            if (manager != null) {
                // The group must exist before the channel is assigned to it; the group ID also
                // serves as its display name.
                NotificationChannelGroup group = new NotificationChannelGroup(groupID, groupID);
                manager.createNotificationChannelGroup(group);
                NotificationChannel channel = new NotificationChannel(channelID, "背诵提醒", NotificationManager.IMPORTANCE_HIGH);
                channel.setGroup(groupID);
                channel.enableLights(true);
                channel.enableVibration(true);
                manager.createNotificationChannel(channel);
            }
        }
    }

    @Override
    public void setPushEnabled(boolean enabled) {
        // Reading the state first makes repeated calls harmless: enabling push that is already
        // running, or disabling push that is already stopped, does nothing.
        boolean isStopped = JPushInterface.isPushStopped(context);
        if (enabled) {
            if (isStopped) {
                JPushInterface.resumePush(context);
            }
        } else {
            if (!isStopped) {
                JPushInterface.stopPush(context);
            }
        }
    }

    @Override
    public void initPush(boolean debug) {
        JPushInterface.setDebugMode(debug);
        // Authorisation is set to true before init runs, and the reminder channel is created only
        // after the SDK has been started.
        JCollectionAuth.setAuth(context, true);
        JPushInterface.init(context);
        createReminderChannel();
    }
}
