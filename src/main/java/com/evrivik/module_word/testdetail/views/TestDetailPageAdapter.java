/*
 * Supplies one TestDetailPageFragment per TestDetailEntity to a view pager, keeping only the saved
 * state of pages that are out of range. getItem creates an empty fragment. instantiateItem then
 * pushes three values into whichever fragment the base class returns, new or restored: the entity
 * at that index, the shared mode and the index itself.
 */
package com.evrivik.module_word.testdetail.views;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.blankj.utilcode.util.LogUtils;
import com.evrivik.module_word.testdetail.datas.TestDetailEntity;

import java.util.List;

public class TestDetailPageAdapter extends FragmentStatePagerAdapter {

    private List<TestDetailEntity> entities;

    private int mode;

    public TestDetailPageAdapter(FragmentManager fm) {
        super(fm);
    }

    public List<TestDetailEntity> getEntities() {
        return entities;
    }

    public int getMode() {
        return mode;
    }


    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        LogUtils.d("destroyItem :" + position);
        super.destroyItem(container, position, object);
    }

    public void setEntities(List<TestDetailEntity> datas) {
        this.entities = datas;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    @Override
    public int getCount() {
        // A null list counts as zero pages, so the pager asks for no page before setEntities has
        // been called.
        return entities != null ? entities.size() : 0;
    }

    @Override
    public Fragment getItem(int position) {
        LogUtils.d("getItem :" + position);
        return new TestDetailPageFragment();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        LogUtils.d("instantiateItem :" + position);
        // The base class may hand back a fragment it already holds for this position, so the
        // setters run on every call. A setMode change therefore reaches a page only when that page
        // is next instantiated.
        TestDetailPageFragment fragment = (TestDetailPageFragment) super.instantiateItem(container, position);
        fragment.setEntity(entities.get(position));
        fragment.setMode(mode);
        fragment.setPosition(position);
        return fragment;
    }

    public void release() {

    }
}
