/*
 * Singleton that checks for an app update and reports the outcome as AppUpdateCache events on the
 * default EventBus. checkUpdate posts an event with what 1, then runs the Retrofit request on
 * HttpClientFactory's scheduler. It then posts an event with what 4, carrying either the entity in
 * arg3 or the failure message in arg4. Every event carries the caller's tag.
 */
package com.evrivik.lib_common_business.module.update;

import com.evrivik.lib_common_base.event.BaseEvent;
import com.evrivik.lib_common_business.network.BaseObserver;
import com.evrivik.lib_common_business.network.HttpClientFactory;

//管理网络相关操作
public class AppUpdateManager {

    private AppUpdateApi api;

    private static AppUpdateManager instance;


    private AppUpdateManager() {
        api = HttpClientFactory.getRetrofit().create(AppUpdateApi.class);
    }

    /**
     * The first call builds the manager and its Retrofit API proxy; later calls return the same
     * object.
     */
    public static AppUpdateManager getInstance() {
        if (instance == null) {
            synchronized (AppUpdateManager.class) {
                if (instance == null) {
                    instance = new AppUpdateManager();
                }
            }
        }
        return instance;
    }


    /**
     * Both closing events use what 4, so subscribers tell success from failure by whether arg3 or
     * arg4 is set, and match their own request by tag.
     */
    public void checkUpdate(final String tag) {
        BaseEvent<AppUpdateEntity, String> event = new AppUpdateCache();
        event.setWhat(1);
        event.setTag(tag);
        org.greenrobot.eventbus.EventBus.getDefault().post(event);
        api.getAppUpdate()
                .subscribeOn(HttpClientFactory.getRxScheduler())
                .subscribe(new BaseObserver<AppUpdateEntity>() {
                    @Override
                    public void onFailure(String msg) {
                        BaseEvent<AppUpdateEntity, String> event = new AppUpdateCache();
                        event.setWhat(4);
                        event.setTag(tag);
                        event.setArg4(msg);
                        org.greenrobot.eventbus.EventBus.getDefault().post(event);
                    }

                    @Override
                    public void onSuccess(AppUpdateEntity results) {
                        BaseEvent<AppUpdateEntity, String> event = new AppUpdateCache();
                        event.setWhat(4);
                        event.setTag(tag);
                        event.setArg3(results);
                        org.greenrobot.eventbus.EventBus.getDefault().post(event);
                    }
                });
    }
}
