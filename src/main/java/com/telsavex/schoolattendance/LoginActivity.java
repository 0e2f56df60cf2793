/*
 * Signs the user in against the remote API and, on success, stores the session and profile in
 * AppPreferences before opening MainActivity. A click locks the form and sends the username,
 * password and device id asynchronously. The callback either records the login or restores the
 * form with a message. An empty data field in a successful reply means the credentials were
 * rejected.
 */
package com.telsavex.schoolattendance;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.telsavex.schoolattendance.data.local.AppPreferences;
import com.telsavex.schoolattendance.data.model.retrofit.ResponseLogin;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoginActivity extends AppCompatActivity {

    private EditText userEditText;
    private EditText passEditText;
    private Button loginBtn;
    private ProgressBar progressBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);

        userEditText = (EditText) findViewById(R.id.login_username);
        passEditText = (EditText) findViewById(R.id.login_password);
        loginBtn = (Button) findViewById(R.id.login_btn);
        progressBar = (ProgressBar) findViewById(R.id.progressbar);

        loginBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final String username = userEditText.getText().toString();
                final String password = passEditText.getText().toString();

                // Disabled first so a second tap cannot send another request while this one is
                // pending.
                disableUI();

                Utils utils = new Utils(LoginActivity.this);

                Call<ResponseLogin> call = utils.getApi().login(username, password, utils.getDeviceId());

                call.enqueue(new Callback<ResponseLogin>() {
                    @Override
                    public void onResponse(@NonNull Call<ResponseLogin> call, @NonNull Response<ResponseLogin> response) {
                        if (response.isSuccessful()) {
                            // HTTP success with null data is the rejection case; the form is
                            // re-enabled for another try.
                            if (response.body().getData() == null) {
                                Toast.makeText(getApplicationContext(), "Invalid Username and Password!", Toast.LENGTH_LONG).show();
                                enableUI();
                            } else {
                                SimpleDateFormat 	sdf;
                                // Locale.ENGLISH makes the stored start date, today's date in
                                // yyyy-MM-dd form, come out the same way whatever the device
                                // language.
                                sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
                                Calendar 			c = Calendar.getInstance();

                                AppPreferences.getInstance(getApplicationContext()).setToken(response.body().getData().getToken());
                                AppPreferences.getInstance(getApplicationContext()).setTokenTimeout(response.body().getData().getTokenTimeOut());
                                AppPreferences.getInstance(getApplicationContext()).setDisplayName(response.body().getData().getDisplayName());
                                AppPreferences.getInstance(getApplicationContext()).setUserRole(response.body().getData().getRoleId());
                                AppPreferences.getInstance(getApplicationContext()).setUsername(response.body().getData().getUsername());
                                AppPreferences.getInstance(getApplicationContext()).setRoleName(response.body().getData().getRoleName());
                                AppPreferences.getInstance(getApplicationContext()).setStartDate(sdf.format(c.getTime()));

                                // Overwrites the username stored from the reply just above, so the
                                // text the user typed is what stays saved.
                                AppPreferences.getInstance(getApplicationContext()).setUsername(username);
                                AppPreferences.getInstance(getApplicationContext()).setPassword(password);
                                AppPreferences.getInstance(getApplicationContext()).setSchoolYear(response.body().getData().getSchoolYear());
                                // Set last, after every other value and just before switching to
                                // MainActivity.
                                AppPreferences.getInstance(LoginActivity.this).setIsLoggedIn(true);

                                Intent intent = new Intent(LoginActivity.this, MainActivity.class);
                                // Finishing removes the login screen from the back stack, so Back
                                // from MainActivity does not return here.
                                finish();
                                LoginActivity.this.startActivity(intent);
                            }
                        } else {
                            // Reached for a non-2xx HTTP reply; the form is restored so the user
                            // can retry.
                            Log.e("login", "Response Not Successful");
                            Toast.makeText(getApplicationContext(), "Service Unavailable!", Toast.LENGTH_LONG).show();
                            enableUI();
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<ResponseLogin> call, @NonNull Throwable t) {
                        // Reached when the request could not complete at all, such as with no
                        // connection; the form is re-enabled before the message shows.
                        Log.e("login", "Request Failed, bypass");
                        enableUI();
                        Toast.makeText(getApplicationContext(), "Connection Error or Service Unavailable!", Toast.LENGTH_LONG).show();
                    }
                });
            }
        });
    }

    /**
     * Puts the form into its waiting state; enableUI reverses every change made here.
     */
    private void disableUI() {
        userEditText.setEnabled(false);
        passEditText.setEnabled(false);
        loginBtn.setEnabled(false);
        loginBtn.setText("LOGGING IN...");
        progressBar.setVisibility(View.VISIBLE);
    }

    private void enableUI() {
        userEditText.setEnabled(true);
        passEditText.setEnabled(true);
        loginBtn.setEnabled(true);
        loginBtn.setText("LOGIN");
        progressBar.setVisibility(View.GONE);
    }
}
