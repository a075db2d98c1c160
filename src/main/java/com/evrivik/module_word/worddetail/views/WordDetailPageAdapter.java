/*
 * Feeds a view pager one WordDetailPageFragment per entry of a list handed in from outside, and
 * pushes that entry, the shared mode and the page index into the fragment whenever the base class
 * instantiates the page. getItem only builds empty fragments, so every page, new or already held,
 * gets its data in instantiateItem.
 */
package com.evrivik.module_word.worddetail.views;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.blankj.utilcode.util.LogUtils;
import com.evrivik.module_word.worddetail.datas.WordDetailEntity;

import java.util.List;

public class WordDetailPageAdapter extends FragmentStatePagerAdapter {

    private List<WordDetailEntity> datas;
    private int mode;

    public WordDetailPageAdapter(FragmentManager fm) {
        super(fm);
    }

    public List<WordDetailEntity> getDatas() {
        return datas;
    }

    public int getMode() {
        return mode;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        LogUtils.d("destroyItem :" + position);

        super.destroyItem(container, position, object);
    }

    public void setDatas(List<WordDetailEntity> datas) {
        this.datas = datas;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    @Override
    public int getCount() {
        return datas != null ? datas.size() : 0;
    }

    @Override
    public Fragment getItem(int position) {
        LogUtils.d("getItem :" + position);

        return new WordDetailPageFragment();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        LogUtils.d("instantiateItem :" + position);
        // The base class returns a fragment it already holds for this position or builds one
        // through getItem; the cast relies on getItem only creating WordDetailPageFragment.
        WordDetailPageFragment pageFragment = (WordDetailPageFragment) super.instantiateItem(container, position);

        // Needs position to lie within datas; the mode applied is whatever was set last, the same
        // for every page.
        pageFragment.setWordDetail(datas.get(position));
        pageFragment.setMode(mode);
        pageFragment.setPosition(position);

        return pageFragment;
    }

    public void release() {
    }
}
