/*
 * A bottom-sheet dialog lists the HTTP records held by the HttpRecordPool singleton, with keyword
 * filtering, clearing and drill-down into one record. The dialog and DebugNetworkAdapter share one
 * list instance. Handlers mutate that list in place and then call notifyDataSetChanged. Tapping a
 * row reads the record from the row's tag and passes it through ARouter to the record page.
 */
package com.evrivik.lib_common_business.module.debug;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.blankj.utilcode.util.KeyboardUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.evrivik.lib_common_base.activity.BaseActivity;
import com.evrivik.lib_common_base.dialogs.FixdBottomSheetDialog;
import com.evrivik.lib_common_base.utils.ActivityStack;
import com.evrivik.lib_common_business.R;
import com.evrivik.lib_common_business.arouter.ArouterNavigator;
import com.evrivik.lib_common_business.databinding.CommonBusinessDebugNetworkDialogBinding;
import com.evrivik.lib_common_business.databinding.CommonBusinessNoDataPageBinding;
import com.evrivik.lib_common_business.network.records.HttpRecordEntity;
import com.evrivik.lib_common_business.network.records.HttpRecordPool;

import java.util.ArrayList;
import java.util.List;

public class DebugNetworkDialog extends FixdBottomSheetDialog {

    private DebugNetworkAdapter adapter;
    private CommonBusinessDebugNetworkDialogBinding binding;
    /**
     * This is the same list the adapter displays, so it must be changed in place rather than
     * replaced, or the adapter would keep showing the old list.
     */
    private List<HttpRecordEntity> records = new ArrayList<>();
    private Context context;
    /**
     * When true, refreshList keeps only records whose stored top-activity hash matches the current
     * top activity.
     */
    private boolean onlyCurrentActivity = false;

    public DebugNetworkDialog(@NonNull Context context) {
        super(context);
        this.context = context;
        LayoutInflater inflater = LayoutInflater.from(getContext());
        // The layout is inflated with no parent because setContentView below attaches it.
        binding = DataBindingUtil.inflate(inflater, R.layout.common_business_debug_network_dialog, null, false);
        // bindViews runs before setContentView and fills records from the pool, so the first show
        // already lists data.
        bindViews(context);
        setContentView(binding.getRoot());
        applyBottomGravity();
    }

    /**
     * The list is rebuilt from the pool and then filtered by activity and by keyword.
     */
    private void refreshList() {
        records.clear();
        List<HttpRecordEntity> newRecords = HttpRecordPool.getInstance().getRecords();
        // With an empty pool the list stays cleared, and the notify call makes the adapter show
        // its empty view.
        if (newRecords == null || newRecords.isEmpty()) {
            adapter.notifyDataSetChanged();
            return;
        }
        records.addAll(newRecords);
        BaseActivity currentActivity = ActivityStack.getTopActivity();
        // With no top activity the hash is 0, so under the activity filter only records stored
        // with hash 0 survive.
        int hashCode = currentActivity != null ? currentActivity.hashCode() : 0;

        Editable editable = binding.keywordInput.getText();
        String keywordStr = editable != null ? editable.toString() : null;
        // A null or blank keyword turns off the URL filter; the keyword is otherwise trimmed, so "
        // api " matches "api".
        String keyword = (keywordStr != null) ? keywordStr.trim() : null;

        // The loop walks backwards so that a removal never shifts entries it has not visited yet.
        // For example, in [A,B,C], removing C at i=2 leaves A and B at 0 and 1.
        for (int i = records.size() - 1; i >= 0; i--) {
            HttpRecordEntity record = records.get(i);
            if (onlyCurrentActivity) {
                if (record.getTopActivityHashCode() != hashCode) {
                    records.remove(record);
                }
            }
            String url = record.getUrl();
            // The match is a case-sensitive substring test on the full URL.
            if (!TextUtils.isEmpty(keyword) && !url.contains(keyword)) {
                records.remove(record);
            }
        }
        adapter.notifyDataSetChanged();
    }

    private void bindViews(Context context) {
        binding.actionBarBinding.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        binding.actionBarBinding.title.setText("网络调试");
        binding.actionBarBinding.menu.setVisibility(View.VISIBLE);
        binding.actionBarBinding.menu.setText("清空记录");
        binding.actionBarBinding.menu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both the shared pool and the local list are cleared, so the records are gone for
                // every later opening too.
                HttpRecordPool.getInstance().clear();
                records.clear();
                adapter.notifyDataSetChanged();
            }
        });
        binding.clearIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the text only hides the clear icon through the watcher; the list is
                // refreshed only by the search icon, the IME search action or cancel.
                binding.keywordInput.setText(null);
            }
        });

        binding.searchIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refreshList();
            }
        });
        binding.keywordInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s == null) {
                    return;
                }

                String text = s.toString();
                // The clear icon uses INVISIBLE rather than GONE, so it keeps its space and the
                // search field does not shift.
                if (TextUtils.isEmpty(text)) {
                    binding.clearIcon.setVisibility(View.INVISIBLE);
                } else {
                    binding.clearIcon.setVisibility(View.VISIBLE);
                }
            }
        });
        binding.keywordInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the IME search action is consumed; returning false for other actions leaves
                // them to default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    refreshList();
                    KeyboardUtils.hideSoftInput(getOwnerActivity());
                    return true;
                }
                return false;
            }
        });
        binding.cancelText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel resets both filters before refreshing, which restores the full pool.
                onlyCurrentActivity = false;
                binding.keywordInput.setText(null);
                refreshList();
            }
        });

        List<HttpRecordEntity> sourceRecords = HttpRecordPool.getInstance().getRecords();
        if (sourceRecords != null && !sourceRecords.isEmpty()) {
            records.addAll(sourceRecords);
        }

        adapter = new DebugNetworkAdapter(context, R.layout.common_business_debug_network_item, records);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The record comes from the tag set in DebugNetworkAdapter.convert, not from the
                // position, so it matches the bound row.
                HttpRecordEntity record = (HttpRecordEntity) view.getTag();
                Bundle bundle = new Bundle();
                // The receiving page must read the extra under this same key "httpRecordEntity".
                bundle.putSerializable("httpRecordEntity", record);
                ArouterNavigator.navigateToPathWithBundle(DebugRoutes.NETWORK_RECORD_PATH, bundle);
            }
        });

        binding.recyclerView.setAdapter(adapter);
        LayoutInflater inflater = LayoutInflater.from(getContext());
        // The empty view reuses the shared no-data page with its action button hidden.
        CommonBusinessNoDataPageBinding emptyView = DataBindingUtil.inflate(inflater, R.layout.S, null, false);
        emptyView.actionButton.setVisibility(View.GONE);
        adapter.setEmptyView(emptyView.getRoot());
    }

}
