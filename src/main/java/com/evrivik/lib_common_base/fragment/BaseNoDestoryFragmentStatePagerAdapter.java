/*
 * Serves pages from the list passed to setFragments. Because destroyItem is empty, each page's
 * fragment stays attached after it scrolls away.
 */
package com.evrivik.lib_common_base.fragment;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;

/**
 * Pager adapter over a fixed list of pages that never removes a page once it has been added.
 */
public class BaseNoDestoryFragmentStatePagerAdapter extends FragmentStatePagerAdapter {

    private ArrayList<BaseFragment> fragments = new ArrayList<>();

    public BaseNoDestoryFragmentStatePagerAdapter(@NonNull FragmentManager fm) {
        // This behavior keeps the setUserVisibleHint calls as the selected page changes.
        super(fm, BEHAVIOR_SET_USER_VISIBLE_HINT);
    }

    public void setFragments(ArrayList<BaseFragment> fragments) {
        // The list is kept by reference, not copied. notifyDataSetChanged makes the pager read
        // getCount again.
        this.fragments = fragments;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // The list starts empty, so getCount is 0 and no position is asked for until setFragments.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    /**
     * Left empty so the base class never removes the fragment or saves its state; a page keeps its
     * view when it is off screen.
     */
    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
    }
}
