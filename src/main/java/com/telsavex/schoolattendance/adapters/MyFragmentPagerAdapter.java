/*
 * Supplies the two pages of a ViewPager, with titles read from string resources: page 0 shows the
 * profile information and page 1 the password change. Each fragment is created on its first
 * getItem call and kept in a field, so later calls for the same position return the same instance.
 * Positions other than 0 and 1 give null, and getCount of 2 keeps the pager from asking for them.
 */
package com.telsavex.schoolattendance.adapters;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.telsavex.schoolattendance.R;
import com.telsavex.schoolattendance.fragments.ProfileInfoFragment;
import com.telsavex.schoolattendance.fragments.ProfilePasswordFragment;

public class MyFragmentPagerAdapter extends FragmentPagerAdapter{
    private Context context;

    private Fragment fragment1;
    private Fragment fragment2;

    public MyFragmentPagerAdapter(FragmentManager fm, Context context){
        super(fm);
        this.context = context;
    }


    @Override
    public Fragment getItem(int position) {
        switch (position){
            case 0:{
                if(fragment1 == null){
                    // Fragment.instantiate builds the fragment by class name through its
                    // no-argument constructor and passes no argument bundle.
                    fragment1 =  Fragment.instantiate(context, ProfileInfoFragment.class.getName());
                }
                return fragment1;
            }
            case 1:{
                if(fragment2 == null){
                   fragment2 = Fragment.instantiate(context, ProfilePasswordFragment.class.getName());
                }
                return fragment2;
            }
            default:{
                return null;
            }
        }
    }

    @Override
    public CharSequence getPageTitle(int position) {
        switch (position){
            case 0:{
                return context.getString(R.string.profile_info);
            }
            case 1:{
                return context.getString(R.string.change_password_button);
            }
            default:{
                return null;
            }
        }
    }

    @Override
    public int getCount() {
        // Has to match the cases in getItem and getPageTitle; raising it without adding a case
        // would make the pager receive a null fragment.
        return 2;
    }
}
