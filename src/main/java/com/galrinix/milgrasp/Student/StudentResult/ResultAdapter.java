/*
 * Supplies fragments to a ViewPager for the student result screen, passing on the class name and
 * exam id it was given.
 */
package com.galrinix.milgrasp.Student.StudentResult;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.galrinix.milgrasp.Student.StudentResult.Tabs.Marks;

public class ResultAdapter extends FragmentPagerAdapter {

    int totalTabs;

    String class_name, exam_id;

    public ResultAdapter(FragmentManager fm, int totalTabs, String class_name, String exam_id) {
        super(fm);
        this.totalTabs = totalTabs;
        this.class_name = class_name;
        this.exam_id = exam_id;


    }

    @Override
    public Fragment getItem(int position) {
        // Position 0 builds a new Marks fragment from class_name and exam_id; every other position
        // returns null.
        switch (position) {
            case 0:

                return new Marks(class_name, exam_id);
            default:
                return null;
        }
    }

    @Override
    public int getCount() {
        // The page count is whatever value the constructor received, not the number of cases
        // handled in getItem.
        return totalTabs;
    }
}
