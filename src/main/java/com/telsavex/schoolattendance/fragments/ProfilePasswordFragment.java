/*
 * Lets the user change their password. The change button checks that the two new-password fields
 * match, then sends the username, device id, token and language from AppPreferences and Utils,
 * with the current and new passwords, through the Retrofit API, and shows the result in a message
 * view. The cancel button clears the fields, hides the keyboard and moves the activity's ViewPager
 * back to its first page. The three EditText fields and the message view are bound in onCreateView
 * and shared by both listeners and the helpers, so the helpers depend on onCreateView having run
 * first.
 */
package com.telsavex.schoolattendance.fragments;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.telsavex.schoolattendance.R;
import com.telsavex.schoolattendance.Utils;
import com.telsavex.schoolattendance.data.local.AppPreferences;
import com.telsavex.schoolattendance.data.model.retrofit.ResponseChangePassword;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ProfilePasswordFragment extends Fragment
{
    /**
     * Bound once in onCreateView; both click listeners and clearAllFields read or reset these
     * fields.
     */
    EditText currentPasswordEditText, newPasswordEditText, confirmNewPasswordEditText;
    TextView textMessageView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.fragment_profile_change_password, container, false);

        currentPasswordEditText = view.findViewById(R.id.change_password_current_password);
        newPasswordEditText = view.findViewById(R.id.change_password_new_password);
        confirmNewPasswordEditText = view.findViewById(R.id.change_password_new_password2);
        textMessageView = view.findViewById(R.id.change_password_message);

        Button changePasswordBtn = view.findViewById(R.id.change_password_button);
        changePasswordBtn.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Only the new and confirm values are compared here, and String.equals is
                // case-sensitive, so "abc" and "ABC" count as a mismatch; the current password is
                // checked by the server.
                final String newPassword = newPasswordEditText.getText().toString();
                final String confirmNewPassword = confirmNewPasswordEditText.getText().toString();

                // The keyboard is hidden before the match check, so it closes whether or not the
                // passwords match.
                hideSoftKeyboard();
                if(!newPassword.equals(confirmNewPassword))
                {
                    // A mismatch shows a Toast rather than the message view, and no request is
                    // sent.
                    Toast.makeText(getActivity(), "New Passwords Don't Match! Please try again!", Toast.LENGTH_LONG).show();
                }
                else
                {
                    AppPreferences preferences = AppPreferences.getInstance(getActivity().getApplicationContext());
                    final Utils utils = new Utils(getActivity());

                    String userId = preferences.getUsername();
                    String deviceId = utils.getDeviceId();
                    String token = preferences.getToken();
                    String language = preferences.getLanguage();
                    String currentPassword = currentPasswordEditText.getText().toString();

                    // The request runs asynchronously through enqueue, and Retrofit on Android
                    // delivers the callbacks on the main thread, so they may update views
                    // directly.
                    utils.getApi().changePassword(userId, deviceId, token, language, currentPassword, newPassword).enqueue(new Callback<ResponseChangePassword>()
                    {
                        @Override
                        public void onResponse(Call<ResponseChangePassword> call, Response<ResponseChangePassword> response)
                        {
                            // Error responses carry no body
                            if(response.body() == null)
                            {
                                showMessage("Connection Error or Service Unavailable!");
                                return;
                            }

                            // The status string is parsed as an int. "1" means success and "0"
                            // means a wrong current password. Any other number shows no message,
                            // and a non-numeric status throws NumberFormatException.
                            if(Integer.parseInt(response.body().getStatus()) == 1)
                            {
                                // The fields are cleared only on success, so after a "0" the user
                                // can correct the current password without retyping the new one.
                                clearAllFields();
                                showMessage("Password Changed Successfully!");
                            }
                            else if(Integer.parseInt(response.body().getStatus()) == 0)
                            {
                                showMessage("Current Password is Incorrect!");
                            }
                        }

                        @Override
                        public void onFailure(Call<ResponseChangePassword> call, Throwable t)
                        {
                            // Reached when the call could not complete, for example a network
                            // error or a response that could not be converted.
                            showMessage("Connection Error or Service Unavailable!");
                        }
                    });
                }
            }
        });

        Button cancelChangePasswordBtn = view.findViewById(R.id.cancel_change_password_button);
        cancelChangePasswordBtn.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                clearAllFields();
                hideSoftKeyboard();
                // Assumes the host activity's layout contains R.id.viewPager. Index 0 is its first
                // page, and true animates the scroll.
                ViewPager vp = getActivity().findViewById(R.id.viewPager);
                vp.setCurrentItem(0, true);
            }
        });

        return view;
    }

    private void hideSoftKeyboard()
    {
        // With no focused view there is no window token to pass, so the method returns without
        // hiding anything.
        InputMethodManager keyboard = (InputMethodManager)getActivity().getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        View focused = getActivity().getCurrentFocus();
        if(focused == null)
            return;
        keyboard.hideSoftInputFromWindow(focused.getWindowToken(), 0);
    }

    private void clearAllFields()
    {
        currentPasswordEditText.setText("");
        newPasswordEditText.setText("");
        confirmNewPasswordEditText.setText("");
    }

    private void showMessage(String message)
    {
        textMessageView.setText(message);
        textMessageView.setVisibility(View.VISIBLE);

        // Each call posts its own timer, and no earlier timer is removed. If one message is shown
        // at 0 s and another at 3 s, the first timer hides the second message at 5 s, so it stays
        // visible for only 2 s.
        new Handler().postDelayed(new Runnable()
        {
            @Override
            public void run()
            {
                textMessageView.setText("");
                textMessageView.setVisibility(View.GONE);
            }
        }, 5000);
    }
}
