package com.dalriza.main.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * The pages of MainActivity's tabs: one fragment a page, in tab order.
 */
public class MainPageAdapter extends FragmentPagerAdapter {
    private List<Fragment> mFragments = new ArrayList<>();

    /**
     * @param behavior FragmentPagerAdapter.BEHAVIOR_SET_USER_VISIBLE_HINT (0), which the lazy
     *                 fragments rely on, or BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT (1)
     */
    public MainPageAdapter(@NonNull FragmentManager fm, int behavior) {
        super(fm, behavior);
    }

    public void setData(List<Fragment> fragments) {
        mFragments = fragments;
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
}
