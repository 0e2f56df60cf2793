/*
 * Builds the Retrofit client for the server API and reads the device's Android ID. One Utils
 * instance caches its Retrofit and Api objects, so repeated getApi calls return the same proxy.
 */
package com.telsavex.schoolattendance;

import android.annotation.SuppressLint;
import android.content.Context;
import android.provider.Settings;

import com.telsavex.schoolattendance.data.api.Api;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class Utils {

    private Api api;
    private Retrofit retrofit;
    private Context context;
    public Utils(Context context) {
        this.context = context;

    }

    /**
     * A new OkHttpClient is built on each call, but only the first one is attached, since Retrofit
     * is created only while it is null. That first client's 15-minute read and connect timeouts
     * apply to every later request.
     */
    public Api getApi() {
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .readTimeout(15, TimeUnit.MINUTES)
                .connectTimeout(15, TimeUnit.MINUTES)
                .build();
        if (retrofit == null) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(context.getString(R.string.api_base_url))
                    .addConverterFactory(GsonConverterFactory.create())
                    .client(okHttpClient)
                    .build();
        }
        if (api == null) {
            api = retrofit.create(Api.class);
        }
        return api;
    }

    @SuppressLint("HardwareIds")
    public String getDeviceId()
    {
        return Settings.Secure.getString(context.getContentResolver(),
                Settings.Secure.ANDROID_ID);
    }
}
