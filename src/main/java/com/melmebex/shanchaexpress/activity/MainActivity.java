/*
 * Hosts the home screen: a ViewPager whose pages are built by position, and a TabLayout that takes
 * its tabs and titles from the pager. DataManager is initialised here, before anything can ask it
 * for history. Fragments report themselves through onSelectedFragment. Back presses go to the last
 * one reported, and the activity falls back to the normal back behaviour when that fragment
 * declines.
 */
package com.melmebex.shanchaexpress.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;

import com.melmebex.shanchaexpress.R;
import com.melmebex.shanchaexpress.fragment.BackHandleFragment;
import com.melmebex.shanchaexpress.fragment.BackHandleInterface;
import com.melmebex.shanchaexpress.fragment.QueryTaskFragment;
import com.melmebex.shanchaexpress.fragment.SettingsFragment;
import com.melmebex.shanchaexpress.fragment.TranslationFragment;
import com.melmebex.shanchaexpress.news.News2Fragment;
import com.melmebex.shanchaexpress.utils.DataManager;

/**
 * The app's start: a tab for each page of the ViewPager. Back goes first to the BackHandleFragment
 * that started last.
 */
public class MainActivity extends AppCompatActivity implements BackHandleInterface {
    /**
     * The last fragment that called onSelectedFragment; null until one does.
     */
    private BackHandleFragment selectedFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs first, so every screen started after this finds DataManager.getInstance() set.
        DataManager.init(this);
        setContentView(R.layout.activity_main);
        final String[] titles = getResources().getStringArray(R.array.tab_titles);
        ViewPager viewPager = findViewById(R.id.view_pager);
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Every position past 2 gets SettingsFragment, so the length of tab_titles alone
                // decides how many pages exist. With four titles, position 3 is settings.
                switch (position) {
                    case 0:
                        return new QueryTaskFragment();
                    case 1:
                        return new TranslationFragment();
                    case 2:
                        return new News2Fragment();
                    default:
                        return new SettingsFragment();
                }
            }

            @Override
            public int getCount() {
                return titles.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles[position];
            }
        });
        ((TabLayout) findViewById(R.id.tab_layout)).setupWithViewPager(viewPager);
    }

    @Override
    public void onSelectedFragment(BackHandleFragment selectedFragment) {
        this.selectedFragment = selectedFragment;
    }

    @Override
    public void onBackPressed() {
        // A fragment returning true has used the press. A false return, or no fragment at all,
        // lets the activity handle back as usual.
        if (selectedFragment == null || !selectedFragment.onBackPressed()) {
            super.onBackPressed();
        }
    }
}
