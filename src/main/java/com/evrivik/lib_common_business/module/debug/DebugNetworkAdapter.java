/*
 * Binds one HttpRecordEntity to each row of the network-debug list, showing the method, URL,
 * status and duration. Colours encode state: green for GET and HTTP 200, blue for other methods,
 * red for any other status.
 */
package com.evrivik.lib_common_business.module.debug;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.evrivik.lib_common_business.R;
import com.evrivik.lib_common_business.network.records.HttpRecordEntity;

import java.net.HttpURLConnection;
import java.util.List;

public class DebugNetworkAdapter extends BaseQuickAdapter<HttpRecordEntity, BaseViewHolder> {

    private Context context;

    public DebugNetworkAdapter(Context context, int layoutResId, @Nullable List<HttpRecordEntity> data) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, HttpRecordEntity record) {
        // The record is stored on the row view so that DebugNetworkDialog's item click listener
        // can read it back with getTag.
        helper.itemView.setTag(record);
        String method = record.getMethod();
        TextView methodTxt = helper.getView(R.id.method_text);
        // Only the exact string "GET" turns green; "get" or a null method falls through to blue.
        if ("GET".equals(method)) {
            methodTxt.setTextColor(Color.GREEN);
        } else {
            methodTxt.setTextColor(Color.BLUE);
        }
        methodTxt.setText(method);

        helper.setText(R.id.url_text, record.getUrl());
        TextView statusTxt = helper.getView(R.id.status_text);
        statusTxt.setTextColor(Color.RED);
        int status = record.getStatus();
        int httpCode = record.getHttpCode();
        String statusStr = "";
        // Status text has a fixed precedence: an in-progress record shows the requesting label, an
        // exception shows its message, and any other status shows the numeric HTTP code.
        if (status == HttpRecordEntity.STATUS_REQUESTING) {
            statusStr = "请求中";
        } else if (status == HttpRecordEntity.STATUS_EXCEPTION) {
            statusStr = record.getExceptionMsg();
        } else {
            statusStr = String.valueOf(httpCode);
        }
        // The colour depends only on httpCode, so a record with code 200 turns green whatever its
        // status text is.
        if (httpCode == HttpURLConnection.HTTP_OK) {
            statusTxt.setTextColor(Color.GREEN);
        }
        statusTxt.setText(statusStr);
        // Cost time is appended with a milliseconds suffix, so 120 is shown as "120毫秒".
        helper.setText(R.id.cost_time_text, record.getCostTime() + "毫秒");
    }
}
