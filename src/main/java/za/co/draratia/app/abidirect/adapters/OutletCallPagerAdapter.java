/*
 * Supplies the pages of an outlet call pager, one per tab title (currently one). Each page is a
 * new OutletCallInfoFragment that receives its upper-cased title and its position as arguments.
 */
package za.co.draratia.app.abidirect.adapters;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.Locale;

import za.co.draratia.app.abidirect.fragments.OutletCallInfoFragment;

public class OutletCallPagerAdapter extends FragmentStatePagerAdapter {

    private final String[] mTabTitles = { "Call Cycle"};

    public OutletCallPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public int getCount() {
        return mTabTitles.length;
    }

    @Override
    public Fragment getItem(int position) {
        OutletCallInfoFragment fragment = new OutletCallInfoFragment();
        Bundle args = new Bundle();
        args.putString("title", getPageTitle(position).toString());
        args.putInt("position", position);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Upper-casing with a fixed English locale gives the same title on every device: "Call
        // Cycle" becomes "CALL CYCLE".
        return mTabTitles[position].toUpperCase(Locale.ENGLISH);
    }
}
