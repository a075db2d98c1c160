/*
 * Common parent for view models; each one gets the Application through AndroidViewModel.
 */
package com.evrivik.lib_common_base.mvvm;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

public class BaseViewModel extends AndroidViewModel {

    public BaseViewModel(@NonNull Application application) {
        super(application);
    }
}
