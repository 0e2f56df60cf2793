/*
 * Lets the user switch the app between English and Arabic with two checkboxes that act as a pair.
 * The box for the saved language is checked and disabled, so only the other box can be tapped. A
 * tap saves the language in AppPreferences, sets the resources' locale and layout direction, and
 * restarts MainActivity. Restarting re-inflates the screens under the new configuration.
 */
package com.telsavex.schoolattendance.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.telsavex.schoolattendance.MainActivity;
import com.telsavex.schoolattendance.R;
import com.telsavex.schoolattendance.data.local.AppPreferences;
import com.telsavex.schoolattendance.interfaces.FragmentCommunication;

import java.util.Locale;

public class LanguageFragment extends Fragment {


    private FragmentCommunication listener;
    CheckBox chkAr, chkEn;
    String Lang;



    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        final View vFragment = inflater.inflate(R.layout.fragment_language, container, false);
        chkAr = (CheckBox) vFragment.findViewById(R.id.chkAr);
        chkEn = (CheckBox) vFragment.findViewById(R.id.chkEn);
        // The language is saved as "EN" or "AR" below, so it is lowercased before the match. Any
        // value other than "en", including "ar" and unknown values, shows Arabic as selected.
        Lang = new AppPreferences().getLanguage().toLowerCase();

        if(Lang.equals("en")){
            chkEn.setChecked(true);
            chkEn.setEnabled(false);
            chkAr.setChecked(false);
            chkAr.setEnabled(true);

        }else{
            chkEn.setChecked(false);
            chkEn.setEnabled(true);
            chkAr.setChecked(true);
            chkAr.setEnabled(false);

        }



        chkEn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The English box is disabled while checked, so a click normally arrives when it
                // was unchecked and turns it on. Either branch keeps the two boxes opposite.
                // English is saved whichever branch runs.
                boolean checked = ((CompoundButton) view).isChecked();

                if(checked) {
                    chkEn.setChecked(true);
                    chkEn.setEnabled(false);
                    chkAr.setChecked(false);
                    chkAr.setEnabled(true);


                }else{
                    chkEn.setChecked(false);
                    chkEn.setEnabled(true);
                    chkAr.setChecked(true);
                    chkAr.setEnabled(false);

                }
                // Stored in upper case; onCreateView lowercases it before comparing.
                new AppPreferences().setLanguage("EN");
                Locale locale = new Locale("en");
                Resources res = getResources();
                // Change locale settings in the app.
                DisplayMetrics dm = res.getDisplayMetrics();
                Configuration conf = res.getConfiguration();
                conf.locale = locale;


                // English forces a left-to-right layout; the Arabic handler sets right-to-left the
                // same way.
                conf.setLayoutDirection(new Locale("en"));


                // This alters the configuration of the activity's resources in place. Views that
                // already exist keep their old text, which is why the activity is restarted next.
                res.updateConfiguration(conf, dm);

                Intent i = new Intent(vFragment.getContext(), MainActivity.class);
                startActivity(i);
                // Finishing the current activity keeps the old-language screen out of the back
                // stack.
                getActivity().finish();
            }
        });

        chkAr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                boolean checked = ((CompoundButton) view).isChecked();

                if(checked) {
                    chkEn.setChecked(false);
                    chkEn.setEnabled(true);
                    chkAr.setChecked(true);
                    chkAr.setEnabled(false);


                }else{
                    chkEn.setChecked(true);
                    chkEn.setEnabled(false);
                    chkAr.setChecked(false);
                    chkAr.setEnabled(true);


                }
                new AppPreferences().setLanguage("AR");
                Locale locale = new Locale("ar");
                Resources res = getResources();
                // Change locale settings .
                DisplayMetrics dm = res.getDisplayMetrics();
                Configuration conf = res.getConfiguration();
                conf.locale = locale;
                // Arabic switches the layout to right-to-left.
                conf.setLayoutDirection(new Locale("ar"));


                res.updateConfiguration(conf, dm);

                Intent i = new Intent(vFragment.getContext(), MainActivity.class);
                startActivity(i);
                getActivity().finish();

            }
        });

        return vFragment;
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
