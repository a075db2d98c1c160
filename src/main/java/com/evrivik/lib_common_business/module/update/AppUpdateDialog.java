/*
 * Shows an app update prompt built from an AppUpdateEntity, then downloads and installs the APK.
 * bindEntity writes the coloured version title and the notes, and blocks dismissal for forced
 * updates. The action button listener set in initContent reads the stored entity's URL and calls
 * startDownload. Download callbacks drive the progress views, then rebind the button to install
 * again on success or to retry on failure. bindEntity and the chained setters all write through
 * updateBinding, so initContent must have run first.
 */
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

    /**
     * Typed view of the base class's binding, assigned in initContent and null before it.
     */
    private CommonBusinessAppupdateDialogBinding updateBinding;

    /**
     * Set by the last non-null bindEntity call; while it is null the action button does nothing.
     */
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

        updateBinding = (CommonBusinessAppupdateDialogBinding) this.binding;
        // Default close behaviour; setCloseClickListener replaces it.
        updateBinding.close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        updateBinding.actionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each guard returns silently: with no host activity, no bound entity or an empty
                // URL there is nothing to download.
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
        // Clearing the listener makes taps do nothing while a download runs, so repeated taps
        // cannot start parallel downloads.
        updateBinding.actionButton.setText(R.string.common_business_appupdate_downloading);
        updateBinding.actionButton.setOnClickListener(null);
        updateBinding.progressContainer.setVisibility(View.VISIBLE);
        // The file name is the current millisecond time plus .apk, so every attempt, retries
        // included, writes a new file in the external cache directory.
        DownloadUtils.download(fileUrl, context.getExternalCacheDir().getPath(),
                System.currentTimeMillis() + ".apk", new DownloadUtils.DownloadCallback() {
                    @Override
                    public void onProgress(double progress, String currentSize, String totalSize) {
                        // Progress is treated as a percentage. The cast drops the fraction, so
                        // 42.7 sets the bar to 42 while the text reads 42.70%.
                        updateBinding.downloadProgressBar.setProgress((int) progress);
                        updateBinding.downloadSize.setText(String.format("%s/%s", currentSize, totalSize));
                        updateBinding.downloadProgress.setText(String.format("%.2f", progress) + "%");
                    }

                    @Override
                    public void onSuccess(String targetPath) {
                        updateBinding.actionButton.setText(R.string.common_business_appupdate_install);
                        // Installation starts at once, and the rebound button lets a later tap
                        // launch the installer again for the same file.
                        updateBinding.actionButton.setOnClickListener(view -> com.blankj.utilcode.util.AppUtils.installApp(targetPath));
                        com.blankj.utilcode.util.AppUtils.installApp(targetPath);
                    }

                    @Override
                    public void onFail(String reason) {
                        ToastUtils.showLong(R.string.common_business_appupdate_download_failed);
                        updateBinding.actionButton.setText(R.string.common_business_appupdate_download_failed);
                        // Retrying calls startDownload with the same context and URL, which
                        // relabels the button, clears its listener and starts a fresh download.
                        updateBinding.actionButton.setOnClickListener(view -> retryDownload(context, fileUrl, view));
                    }
                }
        );
    }

    private void retryDownload(Context context, String url, View view) {
        startDownload(context, url);
    }


    public TextView getTitleView() {
        return updateBinding.title;
    }

    public ImageView getIconView() {
        return updateBinding.icon;
    }

    /**
     * A null entity is ignored and leaves any earlier binding in place. The host activity must be
     * set, because its application context supplies the strings and colour.
     */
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
        // With a format such as "Found %s" and version 2.1.0, title is "Found 2.1.0", start is 6
        // and the coloured span covers indices 6 to 11.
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
            // Semicolon-separated notes become one line each, so "Fix crash;Faster sync" gives two
            // lines and no trailing newline. split drops trailing empty pieces, so a final ';'
            // adds no blank line.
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

        // A forced update cannot be closed by touching outside, pressing back or tapping close.
        // There is no else branch, so a later non-forced entity does not restore these.
        if (entity.isIsforce()) {
            setCanceledOnTouchOutside(false);
            setCancelable(false);
            setCloseVisibility(View.GONE);
        }
    }

    /**
     * Replaces the download-starting listener installed in initContent.
     */
    public AppUpdateDialog setButtonClickListener(View.OnClickListener listener) {
        updateBinding.actionButton.setOnClickListener(listener);
        return this;
    }

    public AppUpdateDialog setButtonText(int resid) {
        updateBinding.actionButton.setText(resid);
        return this;
    }

    public AppUpdateDialog setButtonText(CharSequence text) {
        updateBinding.actionButton.setText(text);
        return this;
    }

    public AppUpdateDialog setCloseClickListener(View.OnClickListener listener) {
        updateBinding.close.setOnClickListener(listener);
        return this;
    }

    public AppUpdateDialog setCloseVisibility(int visibility) {
        updateBinding.close.setVisibility(visibility);
        return this;
    }

    public AppUpdateDialog setContentText(int resid) {
        updateBinding.content.setText(resid);
        return this;
    }

    public AppUpdateDialog setContentText(CharSequence text) {
        updateBinding.content.setText(text);
        return this;
    }

    public AppUpdateDialog setContentText(String text) {
        updateBinding.content.setText(text);
        return this;
    }

    public AppUpdateDialog setIconResource(int resId) {
        updateBinding.icon.setImageResource(resId);
        return this;
    }

    public AppUpdateDialog setIconDrawable(Drawable drawable) {
        updateBinding.icon.setImageDrawable(drawable);
        return this;
    }

    public AppUpdateDialog setTitleText(int resid) {
        updateBinding.title.setText(resid);
        return this;
    }

    public AppUpdateDialog setTitleText(CharSequence text) {
        updateBinding.title.setText(text);
        return this;
    }

    public AppUpdateDialog setTitleText(String text) {
        updateBinding.title.setText(text);
        return this;
    }
}
