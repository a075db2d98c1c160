package com.evrivik.module_mine.aboutus;

import android.content.res.Resources;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.AppUtils;
import com.evrivik.lib_common_base.utils.DateUtils;
import com.evrivik.lib_common_business.activity.AppBaseActivity;
import com.evrivik.lib_common_business.web.ProtocolUrls;
import com.evrivik.module_mine.R;
import com.evrivik.module_mine.databinding.MineAboutusActivityBinding;

@Route(path = "/mine/aboutus")
public class AboutusActivity extends AppBaseActivity {

    /**
     * Assigned in onCreate before initViews runs; every view lookup in initViews dereferences it.
     */
    private MineAboutusActivityBinding binding;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before initViews, which would otherwise hit a null binding.
        binding = DataBindingUtil.setContentView(this, R.layout.mine_aboutus_activity);
        initViews();
    }

    private void initViews(){
        final Resources resources = getResources();

        binding.actionBar.title.setText(R.string.mine_aboutus_title);
        binding.actionBar.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        //app name
        String AppName = AppUtils.getAppName();
        binding.appName.setText(AppUtils.getAppName());

        //app version
        String versionName = AppUtils.getAppVersionName();
        String appVersionOrigin = String.format(getString(R.string.mine_aboutus_version),AppUtils.getAppVersionName());
        // The formatted text must contain the version name; indexOf returns its first occurrence.
        // For example, with text "Version 1.2.0" and name "1.2.0", the start is 8 and the end is 8
        // + 5 = 13 (exclusive).
        int versionStartIndex = appVersionOrigin.indexOf(versionName);
        int versionEndIndex = versionStartIndex + versionName.length();
        SpannableString spannableString = new SpannableString(appVersionOrigin);
        // EXCLUSIVE_EXCLUSIVE keeps the colour from spreading onto text later inserted at either
        // edge of the range.
        spannableString.setSpan(new ForegroundColorSpan(resources.getColor(R.color.mine_aboutus_highlight)),versionStartIndex, versionEndIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.appVersion.setText(spannableString);

        binding.markNum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any exception thrown while routing is caught and only printed, so a failed tap
                // leaves the screen unchanged.
                try {
                    ARouter.getInstance().build("/h5/system_browser")
                            .withString("url","https://beian.miit.gov.cn").navigation();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        //copy right
        String year = DateUtils.format(System.currentTimeMillis(),"yyyy");
        // The year is passed first and the app name second, so the placeholders in the string
        // resource must take them in that order.
        String copyRightOrigin = String.format(getString(R.string.mine_aboutus_copyright),year,AppName);
        binding.copyRight.setText(copyRightOrigin);

        //protocol
        String protocolOrigin = resources.getString(R.string.mine_aboutus_protocol);
        SpannableString spannableProtocolString = new SpannableString(protocolOrigin);
        // These are fixed offsets into the protocol string resource, end exclusive: characters
        // 8–11 and 13–16, four each, with index 12 between them. Changing the resource text means
        // updating these numbers.
        int fistColorIndex = 8;
        int fistColorEndIndex = 12;
        int secondColorIndex = 13;
        int secondColorEndIndex = 17;
        spannableProtocolString.setSpan(new ForegroundColorSpan(resources.getColor(R.color.mine_aboutus_highlight)),fistColorIndex,fistColorEndIndex,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableProtocolString.setSpan(new ForegroundColorSpan(resources.getColor(R.color.mine_aboutus_highlight)),secondColorIndex,secondColorEndIndex,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The first tappable range covers the same characters as the first colour span and opens
        // the privacy page with its title.
        spannableProtocolString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                ARouter.getInstance().build("/h5/browser").withString("title",resources.getString(R.string.mine_aboutus_privacy_title))
                        .withString("url", ProtocolUrls.privacyProtocolUrl())
                        .navigation();
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(getResources().getColor(R.color.mine_aboutus_highlight));
                ds.setUnderlineText(false);
            }
        },fistColorIndex,fistColorEndIndex,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The second tappable range covers characters 13–16 and opens the user protocol page.
        spannableProtocolString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                ARouter.getInstance().build("/h5/browser").withString("title",resources.getString(R.string.mine_aboutus_user_protocol_title))
                        .withString("url",ProtocolUrls.userProtocolUrl()).navigation();
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(getResources().getColor(R.color.mine_aboutus_highlight));
                ds.setUnderlineText(false);
            }

        },secondColorIndex,secondColorEndIndex,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Without LinkMovementMethod, the ClickableSpans are drawn but taps on them never reach
        // onClick.
        binding.protocol.setMovementMethod(LinkMovementMethod.getInstance());
        binding.protocol.setText(spannableProtocolString);

    }
}
