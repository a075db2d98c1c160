/*
 * Shows one recorded HTTP exchange that was passed in as an intent extra. start puts the record
 * into the intent, onCreate reads it back, and populateViews fills in the method, URL, status,
 * cost, headers and bodies. A row is inflated from the header item layout for each header entry.
 * The copy buttons read their values again from httpRecord when tapped and toast instead when the
 * value is empty.
 */
package com.evrivik.module_debug;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ToastUtils;
import com.evrivik.lib_common_business.activity.AppBaseActivity;
import com.evrivik.lib_common_business.network.records.HttpRecordEntity;
import com.evrivik.module_debug.databinding.DebugNetworkRecordActivityBinding;
import com.evrivik.module_debug.databinding.DebugNetworkRecordHeaderItemBinding;

import java.util.Map;
import java.util.Set;

/**
 * @desc:   网络请求详情界面
 */
@Route(path = "/debug/networkRecord")
public class DebugNetworkRecordActivity extends AppBaseActivity {

    /**
     * The same key is used to write the extra in start and to read it in onCreate.
     */
    private static final String EXTRA_HTTP_RECORD = "httpRecordEntity";

    /**
     * populateViews and the click handlers use it directly, so the screen expects to be opened
     * through start with a non-null record.
     */
    private HttpRecordEntity httpRecord;

    private DebugNetworkRecordActivityBinding binding;

    public static void start(Context context, HttpRecordEntity record) {
        Intent intent = new Intent(context, DebugNetworkRecordActivity.class);
        // The record travels as a Serializable extra and is read back with getSerializableExtra.
        intent.putExtra(EXTRA_HTTP_RECORD, record);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected boolean isDebugEnabled() {
        return false;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The binding must exist before populateViews runs.
        binding = DataBindingUtil.setContentView(this, R.layout.debug_network_record_activity);

        Intent intent = getIntent();
        if (intent != null) {
            httpRecord = (HttpRecordEntity) intent.getSerializableExtra(EXTRA_HTTP_RECORD);
        }

        populateViews();
    }

    /**
     * 复制到粘贴板
     */
    private void copyToClipboard(String value) {
        ClipboardManager cmb = (ClipboardManager) getApplicationContext().getSystemService(Context.CLIPBOARD_SERVICE);
        cmb.setText(value);
    }

    /**
     * 填充页面数据
     */
    private void populateViews() {
        binding.actionBar.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DebugNetworkRecordActivity.this.finish();
            }
        });
        binding.actionBar.title.setText("请求明细");

        String method = httpRecord.getMethod();
        // The match is exact and case-sensitive: only "GET" is green, and anything else, including
        // "get" or null, is blue.
        if ("GET".equals(method)) {
            binding.method.setTextColor(Color.GREEN);
        } else {
            binding.method.setTextColor(Color.BLUE);
        }
        binding.method.setText(method);

        binding.url.setText(httpRecord.getUrl());
        binding.copyUrlButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                copyToClipboard(httpRecord.getUrl());
                ToastUtils.showShort("url已复制到粘贴板");
            }
        });

        // Red is the default, and only httpCode 200 changes it to green.
        binding.codeValue.setTextColor(Color.RED);

        // The status picks the text and httpCode alone picks the colour. For example, a finished
        // 404 shows "404" in red; an exception shows its message in red, or in green if httpCode
        // is 200; a request still in progress shows the in-progress text.
        int status = httpRecord.getStatus();
        int httpCode = httpRecord.getHttpCode();
        String httpCodeString = "";
        if (status == HttpRecordEntity.STATUS_REQUESTING) {
            httpCodeString = "请求中";
        } else if (status == HttpRecordEntity.STATUS_EXCEPTION) {
            httpCodeString = httpRecord.getExceptionMsg();
        } else {
            httpCodeString = String.valueOf(httpCode);
        }
        if (httpCode == 200) {
            binding.codeValue.setTextColor(Color.GREEN);
        }
        binding.codeValue.setText(httpCodeString);

        // costTime is followed by the millisecond unit, for example 120 gives "120毫秒".
        binding.costValue.setText(httpRecord.getCostTime()  + "毫秒");

        LayoutInflater layoutInflater = LayoutInflater.from(this);
        Map<String, String> headers = httpRecord.getReqeustHeaders();
        if (headers != null && !headers.isEmpty()) {
            Set<String> keys = headers.keySet();
            for (String key : keys) {
                // Inflated with attachToRoot false so the container only supplies layout params;
                // the row is then added by hand.
                DebugNetworkRecordHeaderItemBinding headerItemBinding = DataBindingUtil.inflate(layoutInflater, R.layout.debug_network_record_header_item, binding.requestHeadersContainer, false);
                headerItemBinding.title.setText(key + ":");
                // Rows appear in the map's own key iteration order.
                headerItemBinding.value.setText(headers.get(key));
                binding.requestHeadersContainer.addView(headerItemBinding.getRoot());
            }
        }
        binding.copyRequestHeaderButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Map<String, String> headers = httpRecord.getReqeustHeaders();
                if (headers != null && !headers.isEmpty()) {
                    // The copied text is whatever the map's toString produces.
                    copyToClipboard(headers.toString());
                    ToastUtils.showShort("请求header已复制到粘贴板");
                } else {
                    ToastUtils.showShort("请求header为空");
                }
            }
        });

        // The placeholder is shown when the body is null or empty; the copy handler checks the
        // body again and toasts instead of copying the placeholder.
        String requestBody = "无";
        if (!TextUtils.isEmpty(httpRecord.getRequestBody())) {
            requestBody = httpRecord.getRequestBody();
        }
        binding.requestBody.setText(requestBody);
        binding.copyRequestBodyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String requestBody = httpRecord.getRequestBody();
                if (!TextUtils.isEmpty(requestBody)) {
                    copyToClipboard(requestBody);
                    ToastUtils.showShort("请求body已复制到粘贴板");
                } else {
                    ToastUtils.showShort("请求body为空");
                }
            }
        });

        // The headers variable is reused here to hold the response headers.
        headers = httpRecord.getResponseHeaders();
        if (headers != null && !headers.isEmpty()) {
            Set<String> keys = headers.keySet();
            for (String key : keys) {
                DebugNetworkRecordHeaderItemBinding headerItemBinding = DataBindingUtil.inflate(layoutInflater, R.layout.debug_network_record_header_item, binding.requestHeadersContainer, false);
                headerItemBinding.title.setText(key + ":");
                headerItemBinding.value.setText(headers.get(key));
                binding.responseHeadersContainer.addView(headerItemBinding.getRoot());
            }
        }

        // Same placeholder rule as for the request body.
        String responseBody = "无";
        if (!TextUtils.isEmpty(httpRecord.getResponseBody())) {
            responseBody = httpRecord.getResponseBody();
        }
        binding.responseBody.setText(responseBody);
        binding.copyResponseBodyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String responseBody = httpRecord.getResponseBody();
                if (!TextUtils.isEmpty(responseBody)) {
                    copyToClipboard(responseBody);
                    ToastUtils.showShort("响应body已复制到粘贴板");
                } else {
                    ToastUtils.showShort("响应body为空");
                }
            }
        });
    }
}
