package com.dalriza.base.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Pager adapter over a list of fragments given with setData, with an optional title per page
 * (a TabLayout set up with the pager shows them).
 */
public class FragmentPageAdapter extends FragmentPagerAdapter {
    private List<Fragment> mFragments = new ArrayList<>();
    private final List<String> mTitles;

    public FragmentPageAdapter(@NonNull FragmentManager fm, int behavior) {
        this(fm, behavior, null);
    }

    public FragmentPageAdapter(@NonNull FragmentManager fm, int behavior, @Nullable List<String> titles) {
        super(fm, behavior);
        mTitles = titles;
    }

    /**
     * Replaces the pages and redraws the pager.
     */
    public void setData(List<Fragment> fragments) {
        mFragments = fragments != null ? fragments : new ArrayList<>();
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        if (mTitles != null && position < mTitles.size()) {
            return mTitles.get(position);
        }
        return super.getPageTitle(position);
    }
}
