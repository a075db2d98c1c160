/*
 * Hands a URL to another app through an ACTION_VIEW intent and finishes at once. No layout is set,
 * so this activity shows no screen of its own.
 */
package com.evrivik.module_h5;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.evrivik.lib_common_business.web.WebViewKeys;

/**
 * Opens the "url" extra in the device's own browser and closes.
 */
@Route(path = "/h5/system_browser")
public class SystemBrowserActivity extends AppCompatActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(getIntent().getStringExtra(WebViewKeys.urlKey)));
        // CATEGORY_BROWSABLE limits the match to activities that accept links opened from a
        // browser.
        intent.addCategory(Intent.CATEGORY_BROWSABLE);
        startActivity(intent);
        finish();
    }
}
