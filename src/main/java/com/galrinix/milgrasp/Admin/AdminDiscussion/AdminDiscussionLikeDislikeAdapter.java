/*
 * Pager adapter that serves fragments and their tab titles from two parallel lists filled by
 * addFragment.
 */
package com.galrinix.milgrasp.Admin.AdminDiscussion;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * The pages of a discussion's responses (who liked, who disliked), each under its title.
 */
public class AdminDiscussionLikeDislikeAdapter extends FragmentPagerAdapter {

    private final List<Fragment> fragments = new ArrayList<>();
    private final List<String> titles = new ArrayList<>();

    public AdminDiscussionLikeDislikeAdapter(FragmentManager manager) {
        super(manager);
    }

    /**
     * Appends to both lists together, so index i of fragments and titles always names the same
     * page. Nothing here calls notifyDataSetChanged, so pages are best added before the adapter is
     * attached.
     */
    public void addFragment(Fragment fragment, String title) {
        fragments.add(fragment);
        titles.add(title);
    }

    @Override
    public Fragment getItem(int position) {
        // A position past the last added page throws, as List.get does.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
