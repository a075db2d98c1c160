/*
 * Entry activity for incoming links. It hands the intent's data URI to ARouter, using itself as
 * the context. It finishes once the target is reached. When no route matches, it shows a short
 * toast and then finishes.
 */
package com.evrivik.lib_common_business.arouter;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ToastUtils;
import com.evrivik.lib_common_business.R;

public class SchemeFilterActivity extends AppCompatActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        Uri uri = intent.getData();
        ARouter.getInstance().build(uri).navigation(this, new NavCallback() {
            @Override
            public void onArrival(Postcard postcard) {
                // Finishing only after arrival keeps this activity alive as the launching context
                // until ARouter has started the target.
                finish();
            }

            @Override
            public void onLost(Postcard postcard) {
                super.onLost(postcard);
                ToastUtils.showShort(R.string.a0);
                finish();
            }
        });
    }
}
