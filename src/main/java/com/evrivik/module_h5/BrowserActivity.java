/*
 * Shows a web page in one BrowserFragment below a toolbar; the fragment's options come from the
 * intent through the router-filled public fields. initViews sets up the toolbar, then finds or
 * creates the fragment and registers this activity as its ToolBarContainer, which lets the title
 * and back handling be changed later. The toolbar back button and the system back key follow the
 * same order: web-view history first, then any registered back handler, then closing the activity.
 */
package com.evrivik.module_h5;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentTransaction;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.evrivik.lib_common_business.activity.AppBaseActivity;
import com.evrivik.module_h5.databinding.H5BrowserActivityBinding;

@Route(path = "/h5/browser")
public class BrowserActivity extends AppBaseActivity implements ToolBarContainer{

    private H5BrowserActivityBinding binding;

    private BrowserFragment browserFragment;

    @Autowired
    public String title;

    @Autowired
    public String url;

    @Autowired
    public int hideToolBar;

    @Autowired
    public String ignoreSchemes;

    @Autowired
    public int showFeedAd;

    @Autowired
    public String adSiteId;

    @Autowired
    public long showFeedAdTime;

    @Autowired
    public long refreshFeedAdTime;

    /**
     * When set, this handler replaces finishing as the last step of both back paths. It is called
     * with a null view.
     */
    private View.OnClickListener backClickListener;





    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.h5_browser_activity);
        initViews();
    }


    private void initViews(){

        // Only the value 1 hides the toolbar. A missing extra leaves the default 0, which shows
        // it, as does any other value.
        if(hideToolBar == 1){
            binding.toolbar.getRoot().setVisibility(View.GONE);
        }else{
            binding.toolbar.getRoot().setVisibility(View.VISIBLE);
        }

        binding.toolbar.title.setText(title);
        binding.toolbar.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A true result means the web view moved back a page, so the activity stays open.
                if(browserFragment != null && browserFragment.goBackInWebView()) return;

                if(backClickListener != null){
                    backClickListener.onClick(null);
                }else{
                    finish();
                }
                
            }
        });
        // The close button always finishes the activity and skips both web history and the back
        // handler.
        binding.toolbar.closeButton.setVisibility(View.VISIBLE);
        binding.toolbar.closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // A recreated activity keeps the fragment the system restored. Otherwise a new one gets
        // all intent extras, or null when there is no intent, along with the injected fields.
        browserFragment = (BrowserFragment) getSupportFragmentManager().findFragmentById(R.id.y2);
        if (browserFragment == null) {
            browserFragment = BrowserFragment.newInstance(getIntent() != null ? getIntent().getExtras() : null, url, ignoreSchemes, showFeedAd, adSiteId, showFeedAdTime, refreshFeedAdTime);
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            ft.add(R.id.y2, browserFragment);
            ft.commit();
        }
        // This runs for both restored and new fragments, so a fragment the system restored also
        // gets this activity as its container.
        browserFragment.setToolBarContainer(this);


    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The home item finishes the activity directly. It does not check web history or the back
        // handler, unlike the toolbar back button. Every other item returns false.
        if (id == android.R.id.home) {
            finish();
            return true;
        }
        return false;
    }

    @Override
    public void setBackClickListener(View.OnClickListener clickListener) {
        this.backClickListener = clickListener;
    }

    @Override
    public void setTitle(String title) {
        // This sets the toolbar's text, not the window title. It uses binding, so it fails if
        // called before onCreate sets binding.
        binding.toolbar.title.setText(title);
    }

    @Override
    public void onBackPressed() {
        // Same order as the toolbar back button; the default back behaviour runs only when neither
        // the web view nor a handler takes the press.
        if(browserFragment != null && browserFragment.goBackInWebView()) {
            return;
        }else if(backClickListener != null)
            backClickListener.onClick(null);
        else
            super.onBackPressed();
    }
}
