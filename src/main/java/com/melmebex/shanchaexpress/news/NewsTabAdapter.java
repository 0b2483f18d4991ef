/*
 * Serves prebuilt fragments to a ViewPager and labels each page from the channel at the same
 * index. Both lists are held by reference and must line up. The page count comes from fragments
 * alone, so channels needs at least as many entries as fragments for every title lookup to
 * succeed.
 */
package com.melmebex.shanchaexpress.news;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Page i is fragment i, titled with channel i's name.
 */
public class NewsTabAdapter extends FragmentPagerAdapter {
    private final List<Fragment> fragments;
    private final List<TabInfo.ShowapiResBodyBean.ChannelListBean> channels;

    public NewsTabAdapter(FragmentManager fm, List<Fragment> fragments, List<TabInfo.ShowapiResBodyBean.ChannelListBean> channels) {
        super(fm);
        this.fragments = fragments;
        this.channels = channels;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return channels.get(position).getName();
    }
}
