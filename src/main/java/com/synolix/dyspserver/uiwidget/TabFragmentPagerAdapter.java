/*
 * Supplies a view pager with a fixed list of fragments and, optionally, a matching list of tab
 * titles by position. Fragment instances come straight from the given list, while the state-saving
 * base class removes pages that scroll away and adds them again when they return.
 */
package com.synolix.dyspserver.uiwidget;

import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.List;

public class TabFragmentPagerAdapter extends FragmentStatePagerAdapter {
    private List<Fragment> mlist;
    private List<String> mTitleList;

    public TabFragmentPagerAdapter(FragmentManager fragmentManager, List<Fragment> list) {

        super(fragmentManager);
        mlist = list;
    }

    public TabFragmentPagerAdapter(FragmentManager fragmentManager, List<Fragment> list, List<String> titles) {
        super(fragmentManager);
        mlist = list;
        mTitleList = titles;
    }

    @Override
    public int getCount() {
        // The page count follows the fragment list, so any title list needs at least as many
        // entries.
        return mlist.size();
    }

    @Override
    public Fragment getItem(int position) {
        return mlist.get(position);
    }


    @Override
    public @Nullable
    CharSequence getPageTitle(int position) {
        // The title list is set only by the three-argument constructor, and position indexes it
        // directly.
        return mTitleList.get(position);
    }
}
