/*
 * Hosts a tab strip and a view pager whose pages come from MyFragmentPagerAdapter, and restyles
 * the tab labels with a bundled font. The pages are created with the child fragment manager, so
 * they live inside this fragment. An options menu with a classes button is declared, and its click
 * is consumed with no action.
 */
package com.telsavex.schoolattendance.fragments;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import com.telsavex.schoolattendance.MainActivity;
import com.telsavex.schoolattendance.R;
import com.telsavex.schoolattendance.adapters.MyFragmentPagerAdapter;
import com.telsavex.schoolattendance.interfaces.FragmentCommunication;

public class ProfileFragment extends Fragment {


    private FragmentCommunication listener;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_profile, container, false);

        ViewPager viewPager = (ViewPager)view.findViewById(R.id.viewPager);
        // The child fragment manager ties the page fragments to this fragment rather than to the
        // activity.
        viewPager.setAdapter(buildAdapter());
        TabLayout tabLayout = (TabLayout) view.findViewById(R.id.tabs);
        // setupWithViewPager creates one tab per adapter page and takes each tab's title from the
        // adapter's page titles.
        tabLayout.setupWithViewPager(viewPager);

        // Must come after setupWithViewPager, because the tabs it restyles exist only from then
        // on. It passes white and the primary dark colour together with the font's asset path.
        MainActivity.changeTabsFont(getActivity(),tabLayout,getResources().getColor(android.R.color.white),getResources().getColor(R.color.primary_dark),"fonts/RobotoSlab-Regular.ttf");

        return view;
    }


    private PagerAdapter buildAdapter() {
        return(new MyFragmentPagerAdapter(getChildFragmentManager(), getActivity()));
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {

        inflater.inflate(R.menu.school_teachers, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // Returns true so the click is handled here and not passed on; nothing else happens.
        if (id == R.id.school_teachers_classes_btn) {
            return true;
        }

        return super.onOptionsItemSelected(item);
    }


    /**
     * Throws ClassCastException with a message when the host activity does not implement
     * FragmentCommunication.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        Activity activity = null;
        try {
            activity = (Activity) context;
            listener = (FragmentCommunication) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() + " must implement FragmentCommunication");
        }
    }


}
