/*
 * Feeds a ViewPager2 from the caller-filled fragments list: createFragment returns the stored
 * instance at a position and getItemCount returns the list size. The list must therefore be
 * assigned before the pager queries it.
 */
package app.diary.adapters;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.List;

public final class PagerFragmentAdapter extends FragmentStateAdapter {
    public List<Fragment> fragments;

    @Override
    public Fragment createFragment(int position) {
        return this.fragments.get(position);
    }

    @Override
    public final int getItemCount() {
        return this.fragments.size();
    }

    public PagerFragmentAdapter(FragmentActivity fragmentActivity) {
        super(fragmentActivity);
    }
}
