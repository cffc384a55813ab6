/*
 * Backs a FragmentPagerAdapter with two parallel lists of fragments and tab titles. addFragment
 * appends to both lists, so index i names the same page in each, and the page count is the size of
 * the fragment list.
 */
package app.callbacks;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;

import app.checks.NullChecks;

public final class FragmentTabAdapter extends FragmentPagerAdapter {
    public final ArrayList fragmentList = new ArrayList();
    public final ArrayList titleList = new ArrayList();

    public final void addFragment(Fragment fragment, String str) {
        this.fragmentList.add(fragment);
        this.titleList.add(str);
    }

    @Override
    public final Fragment getItem(int i) {
        // An index outside 0 to size minus 1 throws IndexOutOfBoundsException from the list.
        Object obj = this.fragmentList.get(i);
        NullChecks.checkExpressionNotNull(obj, "mFragmentList[position]");
        return (Fragment) obj;
    }

    @Override
    public final int getCount() {
        return this.fragmentList.size();
    }

    public FragmentTabAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
    }
}
