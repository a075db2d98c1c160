package com.evrivik.lib_common_base.fragment;

import android.os.Bundle;

import androidx.annotation.Nullable;

import org.greenrobot.eventbus.EventBus;

/**
 * Page that receives EventBus events for as long as it exists. Subclasses declare @Subscribe
 * methods.
 */
public class EventBusBaseFragment extends BaseFragment {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
