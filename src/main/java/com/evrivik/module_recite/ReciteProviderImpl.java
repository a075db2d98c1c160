package com.evrivik.module_recite;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.evrivik.lib_common_business.arouter.BaseProvider;
import com.evrivik.lib_common_business.module.recite.IReciteProvider;

@Route(path = "/recite/reciteProvider")
public class ReciteProviderImpl extends BaseProvider implements IReciteProvider {

    /**
     * Null until init runs, so calling openRecite before init throws NullPointerException.
     */
    private ReciteManager reciteManager;

    @Override
    public void openRecite() {
        reciteManager.refresh();
    }

    @Override
    public void init(Context context) {
        // Base init runs before the manager is built from the same context.
        super.init(context);
        reciteManager = new ReciteManager(context);
    }
}
