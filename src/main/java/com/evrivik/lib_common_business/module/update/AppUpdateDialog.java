package com.evrivik.lib_common_business.module.update;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.evrivik.lib_common_base.utils.DownloadUtils;
import com.evrivik.lib_common_business.R;
import com.evrivik.lib_common_business.databinding.CommonBusinessAppupdateDialogBinding;
import com.evrivik.lib_common_business.dialogs.BaseCommonDialog;

public class AppUpdateDialog extends BaseCommonDialog {

    private CommonBusinessAppupdateDialogBinding binding3;

    private AppUpdateEntity updateEntity;

    public AppUpdateDialog(Context context) {
        super(context);
    }

    public AppUpdateDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    protected AppUpdateDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.H;
    }

    @Override
    protected void initContent(Context context) {
        super.initContent(context);

        binding3 = (CommonBusinessAppupdateDialogBinding) this.binding;
        binding3.close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        binding3.actionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (activity == null) {
                    return;
                }
                if (updateEntity == null) {
                    return;
                }
                String fileUrl = updateEntity.getUrl();
                if (TextUtils.isEmpty(fileUrl)) {
                    return;
                }
                startDownload(activity.getApplicationContext(), fileUrl);
            }
        });

    }

    /**
     * 开始下载
     */
    private void startDownload(Context context, String fileUrl) {
        binding3.actionButton.setText(R.string.common_business_appupdate_downloading);
        binding3.actionButton.setOnClickListener(null);
        binding3.progressContainer.setVisibility(View.VISIBLE);
        DownloadUtils.download(fileUrl, context.getExternalCacheDir().getPath(),
                System.currentTimeMillis() + ".apk", new DownloadUtils.DownloadCallback() {
                    @Override
                    public void onProgress(double progress, String currentSize, String totalSize) {
                        binding3.downloadProgressBar.setProgress((int) progress);
                        binding3.downloadSize.setText(String.format("%s/%s", currentSize, totalSize));
                        binding3.downloadProgress.setText(String.format("%.2f", progress) + "%");
                    }

                    @Override
                    public void onSuccess(String targetPath) {
                        binding3.actionButton.setText(R.string.common_business_appupdate_install);
                        binding3.actionButton.setOnClickListener(view -> com.blankj.utilcode.util.AppUtils.installApp(targetPath));
                        com.blankj.utilcode.util.AppUtils.installApp(targetPath);
                    }

                    @Override
                    public void onFail(String reason) {
                        ToastUtils.showLong(R.string.common_business_appupdate_download_failed);
                        binding3.actionButton.setText(R.string.common_business_appupdate_download_failed);
                        binding3.actionButton.setOnClickListener(view -> retryDownload(context, fileUrl, view));
                    }
                }
        );
    }

    private void retryDownload(Context context, String url, View view) {
        startDownload(context, url);
    }


    public TextView getTitleView() {
        return binding3.title;
    }

    public ImageView getIconView() {
        return binding3.icon;
    }

    public void bindEntity(AppUpdateEntity entity) {
        if (entity == null) {
            return;
        }
        updateEntity = entity;
        Context appContext = activity.getApplicationContext();
        String titleText = appContext.getString(R.string.common_business_appupdate_title);
        String newVersionName = entity.getVersionname();
        if (TextUtils.isEmpty(newVersionName)) {
            newVersionName = "";
        }
        String title = String.format(titleText, newVersionName);
        int start = title.indexOf(newVersionName);
        int newVersionNameLen = newVersionName.length();
        Resources resources = appContext.getResources();
        SpannableString spannableString = new SpannableString(title);
        spannableString.setSpan(new ForegroundColorSpan(resources.getColor(R.color.common_business_appupdate_version)), start, start + newVersionNameLen, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        setTitleText(spannableString);

        StringBuilder builder = new StringBuilder();
        String descriptionText = entity.getDescription();
        if (!TextUtils.isEmpty(descriptionText)) {
            String[] descriptions = descriptionText.split(";");
            if (descriptions != null) {
                for (int i = 0; i < descriptions.length; i++) {
                    builder.append(descriptions[i]);
                    if (i != descriptions.length - 1) {
                        builder.append("\n");
                    }
                }
            }
        }

        setContentText(builder.toString());

        if (entity.isIsforce()) {
            setCanceledOnTouchOutside(false);
            setCancelable(false);
            setCloseVisibility(View.GONE);
        }
    }

    public AppUpdateDialog setButtonClickListener(View.OnClickListener listener) {
        binding3.actionButton.setOnClickListener(listener);
        return this;
    }

    public AppUpdateDialog setButtonText(int resid) {
        binding3.actionButton.setText(resid);
        return this;
    }

    public AppUpdateDialog setButtonText(CharSequence text) {
        binding3.actionButton.setText(text);
        return this;
    }

    public AppUpdateDialog setCloseClickListener(View.OnClickListener listener) {
        binding3.close.setOnClickListener(listener);
        return this;
    }

    public AppUpdateDialog setCloseVisibility(int visibility) {
        binding3.close.setVisibility(visibility);
        return this;
    }

    public AppUpdateDialog setContentText(int resid) {
        binding3.content.setText(resid);
        return this;
    }

    public AppUpdateDialog setContentText(CharSequence text) {
        binding3.content.setText(text);
        return this;
    }

    public AppUpdateDialog setContentText(String text) {
        binding3.content.setText(text);
        return this;
    }

    public AppUpdateDialog setIconResource(int resId) {
        binding3.icon.setImageResource(resId);
        return this;
    }

    public AppUpdateDialog setIconDrawable(Drawable drawable) {
        binding3.icon.setImageDrawable(drawable);
        return this;
    }

    public AppUpdateDialog setTitleText(int resid) {
        binding3.title.setText(resid);
        return this;
    }

    public AppUpdateDialog setTitleText(CharSequence text) {
        binding3.title.setText(text);
        return this;
    }

    public AppUpdateDialog setTitleText(String text) {
        binding3.title.setText(text);
        return this;
    }
}
