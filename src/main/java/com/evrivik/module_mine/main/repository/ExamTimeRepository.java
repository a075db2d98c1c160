/*
 * Loads the exam-date configuration over the network and keeps the last good copy in MMKV as JSON.
 * fetchExamTime reports only through EventBus: it posts ExamTimeEvent status 1 before the request,
 * then 2 or 3 when the request ends, so callers learn the result by subscribing rather than from a
 * return value. loadCachedExamTime and cacheExamTime share one MMKV instance and key.
 */
package com.evrivik.module_mine.main.repository;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.evrivik.lib_common_base.model.base.BaseConfig;
import com.evrivik.lib_common_business.network.BaseObserver;
import com.evrivik.lib_common_business.network.HttpClientFactory;
import com.evrivik.module_mine.main.api.ExamTimeApi;
import com.evrivik.module_mine.main.datas.ExamTimeEntity;
import com.evrivik.module_mine.main.event.ExamTimeEvent;
import com.tencent.mmkv.MMKV;

import org.greenrobot.eventbus.EventBus;

public class ExamTimeRepository extends BaseConfig {

    /**
     * Created once per repository from the shared Retrofit instance.
     */
    private ExamTimeApi api;
    private final String cacheId = "mine_main";
    private final String cacheKey = "key_exam_time";

    public ExamTimeRepository(Context context) {
        super(context);
        api = HttpClientFactory.getRetrofit().create(ExamTimeApi.class);
    }

    /**
     * Returns at once; the status 2 or 3 event follows when the request completes.
     */
    public void fetchExamTime() {
        ExamTimeEvent event = new ExamTimeEvent();
        // status 1: request started
        event.setWhat(1);
        EventBus.getDefault().post(event);
        // Requests app/configs/common?code=CODE_EXAM_TIME, relative to the Retrofit base URL.
        api.fetchExamTime("CODE_EXAM_TIME")
                .subscribeOn(HttpClientFactory.getRxScheduler())
                .subscribe(new BaseObserver<ExamTimeEntity>() {
                    @Override
                    public void onFailure(String msg) {
                        ExamTimeEvent event = new ExamTimeEvent();
                        // status 3: request failed
                        event.setWhat(3);
                        event.setArg4(msg);
                        EventBus.getDefault().post(event);
                    }

                    @Override
                    public void onSuccess(ExamTimeEntity data) {
                        ExamTimeEvent event = new ExamTimeEvent();
                        // status 2: request succeeded
                        event.setWhat(2);
                        event.setArg3(data);
                        EventBus.getDefault().post(event);
                    }
                });
    }


    /**
     * Returns null when nothing was stored or the stored text is empty. Malformed JSON makes Gson
     * throw JsonSyntaxException rather than return null.
     */
    public ExamTimeEntity loadCachedExamTime() {
        MMKV mmkv = MMKV.mmkvWithID(cacheId);
        String json = mmkv.decodeString(cacheKey, null);
        if (TextUtils.isEmpty(json)) {
            return null;
        }

        Gson gson = new Gson();
        return gson.fromJson(json, ExamTimeEntity.class);
    }

    public void cacheExamTime(ExamTimeEntity entity) {
        // A null entity is ignored, so a successful response without data keeps the previous
        // cache.
        if (entity == null) {
            return;
        }

        Gson gson = new Gson();
        String json = gson.toJson(entity);
        MMKV mmkv = MMKV.mmkvWithID(cacheId);
        mmkv.encode(cacheKey, json);
    }
}
