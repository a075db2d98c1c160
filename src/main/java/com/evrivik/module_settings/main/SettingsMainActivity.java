/*
 * Screen at route path /settings/settings_main with a titled action bar and a push notification
 * switch. onCreate inflates R.layout.Y3 through data binding, then gets SettingsMainViewModel,
 * then wires the views; setupViews reads the view model, so that order must stay. Toggling the
 * switch stores the new state through the view model and passes it to the push provider from
 * ConfigManager when one is set.
 */
package com.evrivik.module_settings.main;

import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;

import androidx.databinding.DataBindingUtil;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.evrivik.lib_common_business.activity.AppBaseActivity;
import com.evrivik.lib_common_business.router.ConfigManager;
import com.evrivik.lib_common_business.module.jpush.IPushProvider;
import com.evrivik.module_settings.R;
import com.evrivik.module_settings.databinding.SettingsMainActivityBinding;
import com.evrivik.module_settings.main.viewmodels.SettingsMainViewModel;

@Route(path = "/settings/settings_main")
public class SettingsMainActivity extends AppBaseActivity {
    private SettingsMainActivityBinding binding;
    private SettingsMainViewModel viewModel;

    private void initViewModel() {
        viewModel = getViewModel(SettingsMainViewModel.class);
    }

    private void setupViews() {
        binding.actionBar.title.setText(R.string.settings_main_title);

        binding.actionBar.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SettingsMainActivity.this.finish();
            }
        });

        // The saved state is applied before the listener is attached, so restoring it neither
        // writes it back nor calls the push provider.
        binding.pushSwitch.setCheckedImmediately(viewModel.isPushEnabled());

        binding.pushSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
                viewModel.setPushEnabled(checked);
                // Looked up on each toggle; when it is null only the stored preference changes.
                IPushProvider pushProvider = ConfigManager.getInstance().getPushProvider();
                if (pushProvider != null) {
                    pushProvider.setPushEnabled(checked);
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.Y3);
        // 初始化ViewModel对象
        initViewModel();

        setupViews();
    }
}
