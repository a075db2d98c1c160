/*
 * Sends app analytics through three channels: AppLog events, AnalyticsHelper with the app context,
 * and GDTAction/ActionUtils. trackClick reports one click to both AnalyticsHelper and AppLog under
 * the same event name and key. reportQuestCompletion sends a game_addiction event before the
 * quest-finish report. logGameAddiction and trackClick catch and print every Exception so callers
 * never see their failures, while logAppStart and the quest methods let exceptions through.
 */
package com.evrivik.lib_common_business.analytics;

import com.bytedance.applog.AppLog;
import com.evrivik.lib_common_base.app.AppContextHolder;
import com.qq.gdt.action.ActionUtils;
import com.qq.gdt.action.GDTAction;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * 应用内数据事件上报收敛工具。
 */
public class AnalyticsTracker {

    public static void logGameAddiction(String originEvent) {
        try {
            JSONObject extra = new JSONObject();
            // A failed put is caught here, so the event still goes out, just without origin_event.
            try {
                extra.put("origin_event", originEvent);
            } catch (Exception e) {
                e.printStackTrace();
            }
            AppLog.onEventV3("game_addiction", extra);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void trackClick(String clickTarget) {
        try {
            HashMap<String, Object> properties = new HashMap<>();
            properties.put(ClickEventKeys.clickTargetKey, clickTarget);
            // Both sinks share one try, so an exception from AnalyticsHelper also skips the AppLog
            // report below.
            AnalyticsHelper.logEvent(
                    AppContextHolder.getContext(),
                    ClickEventKeys.commonClickEventName,
                    properties
            );
            JSONObject extra = new JSONObject();
            extra.put(ClickEventKeys.clickTargetKey, clickTarget);
            AppLog.onEventV3(ClickEventKeys.commonClickEventName, extra);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void logAppStart() {
        GDTAction.logAction("START_APP");
    }

    public static void reportQuestFinish (String questId ,String questCategory,String questType,int goalsCount,String goalsDetail,boolean isSuccess) {
        ActionUtils.onQuestFinish(questId ,questCategory,questType,goalsCount,goalsDetail,isSuccess);
    }

    public static void reportQuestCompletion (String questId ,String questCategory,String questType,int goalsCount,String goalsDetail,boolean isSuccess) {
        // The game_addiction event is sent first, with questId as origin_event; an exception from
        // reportQuestFinish reaches the caller after that event has already gone out.
        logGameAddiction(questId);
        reportQuestFinish(questId ,questCategory,questType,goalsCount,goalsDetail,isSuccess);
    }
}
