package com.evrivik.lib_common_base.fragment;

import androidx.fragment.app.Fragment;

/**
 * Base of every page. The host tells a page when it is selected or left, which drives the
 * visible and hidden hooks.
 */
public class BaseFragment extends Fragment {

    public void onPageVisible() {
        onFragmentVisible();
    }

    public void onPageInvisible() {
        onFragmentHidden();
    }

    public void onFragmentVisible() {
    }

    public void onFragmentHidden() {
    }

    /**
     * True while the fragment has no view or is not attached, e.g. after onDestroyView; late
     * callbacks use it to skip view work.
     */
    public boolean isPageDestroyed() {
        return getView() == null || !isAdded();
    }
}
