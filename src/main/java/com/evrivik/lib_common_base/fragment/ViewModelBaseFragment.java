package com.evrivik.lib_common_base.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.evrivik.lib_common_base.mvvm.EventBusBaseViewModel;

/**
 * Page that hands out view models scoped to itself and keeps its view and visibility state.
 */
public class ViewModelBaseFragment extends BaseFragment {

    /**
     * The view has been created and not yet destroyed.
     */
    protected boolean isReady;
    /**
     * The host has this page selected.
     */
    protected boolean isUserVisible;
    /**
     * The page is selected and the fragment is resumed, i.e. on screen.
     */
    protected boolean isFragmentVisible;

    /**
     * View models are AndroidViewModel subclasses with an (Application) constructor. The messages
     * of an EventBusBaseViewModel show as toasts, observed once.
     */
    public <T extends ViewModel> T getViewModel(Class<T> modelClass) {
        ViewModelProvider.Factory factory = ViewModelProvider.AndroidViewModelFactory.getInstance(requireActivity().getApplication());
        T model = new ViewModelProvider(this, factory).get(modelClass);
        if (model instanceof EventBusBaseViewModel) {
            ((EventBusBaseViewModel) model).showMessages(this);
        }
        return model;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        isReady = true;
    }

    @Override
    public void onDestroyView() {
        isReady = false;
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        isFragmentVisible = isUserVisible;
    }

    @Override
    public void onPause() {
        isFragmentVisible = false;
        super.onPause();
    }

    @Override
    public void onPageVisible() {
        isUserVisible = true;
        isFragmentVisible = isResumed();
        super.onPageVisible();
    }

    @Override
    public void onPageInvisible() {
        isUserVisible = false;
        isFragmentVisible = false;
        super.onPageInvisible();
    }
}
