/*
 * Answers the main module's provider query through the router: isReshowLaunch returns true exactly
 * when the single PrivacyManager instance reports acceptance, and false otherwise.
 */
package com.evrivik.module_main;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.evrivik.lib_common_business.arouter.BaseServiceProvider;
import com.evrivik.lib_common_business.module.main.IMainProvider;
import com.evrivik.module_main.privacy.PrivacyManager;

@Route(path = "/main/provider")
public class MainProvider extends BaseServiceProvider implements IMainProvider {
    @Override
    public boolean isReshowLaunch() {
        if (PrivacyManager.getInstance().isAccepted()) {
            return true;
        } else {
            return false;
        }
    }
}
