/*
 * Debug screen reached through its ARouter path or through start. setupViews binds each control to
 * the DebugSettings singleton: both WebView switches save on every toggle, and the API address and
 * environment are saved with a toast asking for a restart. The H5 field opens the browser route
 * with the entered address. The machine code and the JPush registration ID are shown and copied to
 * the clipboard on tap. All settings live in DebugSettings; the activity keeps only its binding.
 */
package com.evrivik.module_debug;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;

import androidx.databinding.DataBindingUtil;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ToastUtils;
import com.evrivik.lib_common_base.utils.DeviceUtils;
import com.evrivik.lib_common_business.activity.AppBaseActivity;
import com.evrivik.lib_common_business.dialogs.CommonListDialog;
import com.evrivik.lib_common_business.web.H5Routes;
import com.evrivik.module_debug.config.DebugSettings;
import com.evrivik.module_debug.databinding.DebugMainActivityBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * @desc:   Debug 主界面
 */
@Route(path = "/debug/main")
public class DebugMainActivity extends AppBaseActivity {

    /**
     * Assigned in onCreate before setupViews, which reaches every view through it.
     */
    private DebugMainActivityBinding binding;

    /**
     * 启动页面
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, DebugMainActivity.class);
        // FLAG_ACTIVITY_NEW_TASK lets start be called with a non-Activity context such as the
        // application context.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected boolean isDebugEnabled() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.debug_main_activity);

        setupViews();
    }

    /**
     * 初始化View
     */
    private void setupViews() {
        binding.toolbar.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DebugMainActivity.this.finish();
            }
        });
        binding.toolbar.title.setText("调试");

        // The saved state is applied before the listener is attached, so restoring it doesn't
        // write it back.
        binding.openWebViewCache.setChecked(DebugSettings.getInstance().isWebViewCacheOpen());
        binding.openWebViewCache.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                DebugSettings.getInstance().setWebViewCacheOpen(isChecked);
            }
        });

        binding.openWebViewDebug.setChecked(DebugSettings.getInstance().isWebViewDebugOpen());
        binding.openWebViewDebug.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                DebugSettings.getInstance().setWebViewDebugOpen(isChecked);
            }
        });

        binding.openH5Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimming makes input of only spaces count as empty, for example "  " becomes ""
                // and shows the prompt toast.
                String address = binding.h5Address.getText().toString();
                if (address != null) {
                    address = address.trim();
                }

                if (TextUtils.isEmpty(address)) {
                    ToastUtils.showLong("请输入H5页面地址");
                } else {
                    // The trimmed text goes unchanged as the "url" extra of the H5 browser route.
                    ARouter.getInstance().build(H5Routes.browserPath).withString("url", address).navigation();
                }
            }
        });

        String apiAddress = DebugSettings.getInstance().getApiAddress();
        if (TextUtils.isEmpty(apiAddress)) {

        }
        // An empty stored address shows an empty field.
        binding.apiAddress.setText(apiAddress);
        binding.changeApiAddressButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String address = binding.apiAddress.getText().toString();
                if (address != null) {
                    address = address.trim();
                }

                // An empty field is saved as an empty string, and the toast shows either way.
                DebugSettings.getInstance().setApiAddress(address);

                ToastUtils.showLong("地址修改成功，请重新启动应用");
            }
        });

        // The list index is what setEnv stores: 0 is the test environment and 1 is production, so
        // reordering this list changes which environment each entry selects.
        List<String> environments = new ArrayList<>();
        environments.add("测试环境");
        environments.add("生产环境");
        binding.changeEnv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new CommonListDialog<String>(DebugMainActivity.this)
                        .setHeaderText("选择切换的环境")
                        .setItems(environments)
                        .setItemNameCallback(new CommonListDialog.ItemNameCallback<String>() {
                            @Override
                            public String getItemName(String data) {
                                // Each entry's own text is its display name.
                                return data;
                            }
                        })
                        .setOnItemClickListener((dialog, pos, item, name) -> {
                            // pos is the index of the tapped entry in environments.
                            DebugSettings.getInstance().setEnv(pos);

                            ToastUtils.showLong("环境切换成功，请重新启动应用");

                            dialog.dismiss();
                        })
                        .show();
            }
        });

        // The machine code is read once here for display and again on each tap for copying.
        binding.machineCode.setText(DeviceUtils.getMachineCode(getApplicationContext()));
        binding.machineCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClipboardManager cmb = (ClipboardManager)getApplicationContext().getSystemService(Context.CLIPBOARD_SERVICE);
                cmb.setText(DeviceUtils.getMachineCode(getApplicationContext()));

                ToastUtils.showLong("机器码已复制到粘贴板");
            }
        });

        String jPushRegistrationID = JPushInterface.getRegistrationID(getApplicationContext());
        binding.jpushCode.setText(jPushRegistrationID);
        binding.jpushCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The ID is read again on tap rather than taken from the TextView, so the copied
                // value is current even if it changed after onCreate.
                String jPushRegistrationID = JPushInterface.getRegistrationID(getApplicationContext());
                ClipboardManager cmb = (ClipboardManager)getApplicationContext().getSystemService(Context.CLIPBOARD_SERVICE);
                cmb.setText(jPushRegistrationID);

                ToastUtils.showLong("极光RegistrationID已复制到粘贴板");
            }
        });
    }
}
