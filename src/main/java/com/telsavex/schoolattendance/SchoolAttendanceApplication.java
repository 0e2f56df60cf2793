/*
 * Sets up process-wide services once, when the app process starts: a receiver for Wi-Fi state
 * changes, the default Realm configuration at schema version 1 with its migration, and the default
 * font that Calligraphy applies to inflated text.
 */
package com.telsavex.schoolattendance;

import android.app.Application;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.net.wifi.WifiManager;

import com.telsavex.schoolattendance.custom.WifiReceiver;

import io.realm.Realm;
import io.realm.RealmConfiguration;

import uk.co.chrisjenx.calligraphy.CalligraphyConfig;

public class SchoolAttendanceApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        registerReceiver(new WifiReceiver(), new IntentFilter(WifiManager.WIFI_STATE_CHANGED_ACTION));

        // Realm is initialised before its configuration is built. A stored file below version 1
        // goes through MyRealmMigration when it is opened.
        Realm.init(this);
        RealmConfiguration config= new RealmConfiguration.Builder().
                schemaVersion(1).
                migration(new MyRealmMigration()).build();

       Realm.setDefaultConfiguration(config);

        CalligraphyConfig.initDefault(new CalligraphyConfig.Builder()
                .setDefaultFontPath("fonts/RobotoSlab-Regular.ttf")
                .setFontAttrId(R.attr.fontPath)
                .build()
        );

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
    }
}
