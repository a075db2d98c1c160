package com.evrivik.lib_common_base.activity;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.evrivik.lib_common_base.mvvm.EventBusBaseViewModel;

/**
 * Screen that hands out view models scoped to itself and knows when it is going away.
 */
public class ViewModelBaseActivity extends BaseActivity {

    private boolean destroyed;

    /**
     * View models are AndroidViewModel subclasses with an (Application) constructor. The messages
     * of an EventBusBaseViewModel show as toasts, observed once.
     */
    public <T extends ViewModel> T getViewModel(Class<T> modelClass) {
        ViewModelProvider.Factory factory = ViewModelProvider.AndroidViewModelFactory.getInstance(getApplication());
        T model = new ViewModelProvider(this, factory).get(modelClass);
        if (model instanceof EventBusBaseViewModel) {
            ((EventBusBaseViewModel) model).showMessages(this);
        }
        return model;
    }

    /**
     * True once the activity is finishing or destroyed; late callbacks use it to skip UI work.
     */
    public boolean isPageDestroyed() {
        return destroyed || isFinishing();
    }

    @Override
    protected void onDestroy() {
        destroyed = true;
        super.onDestroy();
    }
}
