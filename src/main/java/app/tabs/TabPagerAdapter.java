/*
 * Serves fragments and titles to a pager from two parallel lists that addPage fills together, so
 * page i has fragment i and title i. getCount follows the fragment list; getPageTitle and getItem
 * throw IndexOutOfBoundsException for a position outside it.
 */
package app.tabs;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.caldeto.tc2.core.view.BaseTabFragment;

import java.util.ArrayList;
import java.util.List;

public final class TabPagerAdapter extends FragmentPagerAdapter {
    public List<Fragment> fragments = new ArrayList<>();
    public List<String> titles = new ArrayList<>();

    public TabPagerAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
    }

    @Override
    public final int getCount() {
        return this.fragments.size();
    }

    @Override
    public final CharSequence getPageTitle(int i) {
        return this.titles.get(i);
    }

    @Override
    public final Fragment getItem(int i) {
        return this.fragments.get(i);
    }

    public final void addPage(BaseTabFragment baseTabFragment, String str) {
        this.fragments.add(baseTabFragment);
        this.titles.add(str);
    }
}
