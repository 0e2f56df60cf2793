/*
 * Stores the app's session and settings values as key/value pairs in the app's default
 * SharedPreferences: login token and timeout, login flag, user identity fields, school year,
 * language, weekend days, lock flag and last download time. getInstance must run once with a
 * Context before any instance method is used, because every getter and setter goes through the
 * static prefs handle that it binds. Each setter writes with apply(), and each getter returns a
 * fixed default when its key is absent.
 */
package com.telsavex.schoolattendance.data.local;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * One shared object for the whole process; it has no state of its own beyond the static prefs
 * handle.
 */
public class AppPreferences {

    protected static AppPreferences INSTANCE;
    /**
     * Static and set apart from INSTANCE, so it is bound once from the first Context passed in and
     * keeps pointing at that preferences file afterwards.
     */
    private static SharedPreferences prefs;

    /**
     * Lazily creates the single instance and binds prefs on the first call; later calls return the
     * same object and ignore their Context argument.
     */
    public static AppPreferences getInstance(Context context) {
        if (INSTANCE == null) {
            INSTANCE = new AppPreferences();
        }

        // Checked apart from INSTANCE so prefs is still bound if INSTANCE was assigned some other
        // way, which the field's protected access allows.
        if (prefs == null) {
            prefs = PreferenceManager.getDefaultSharedPreferences(context);
        }

        return INSTANCE;
    }

    /**
     * Removes every key in the default preferences, including custom keys and language, so every
     * getter falls back to its default afterwards, for example getLanguage to "AR" and getWeekend1
     * to "0".
     */
    public void clear(){
        prefs.edit().clear().apply();
    }

    /**
     * apply() updates the in-memory map at once and writes to disk in the background, so a
     * getToken right after this already sees the new value.
     */
    public void setToken(String value) {
        prefs.edit().putString("access_token", value).apply();
    }

    public String getToken() {
        return prefs.getString("access_token", "");
    }

    public void setTokenTimeout(String value) {
        prefs.edit().putString("timeout", value).apply();
    }

    public String getTokenTimeout() {
        return prefs.getString("timeout", "");
    }

    public void setIsLoggedIn(boolean isLoggedIn) {
        prefs.edit().putBoolean("is_logged_in", isLoggedIn).apply();
    }

    public boolean isLoggedIn() {
        return prefs.getBoolean("is_logged_in", false);
    }

    public void setUsername(String username) {
        prefs.edit().putString("username", username).apply();
    }

    public String getUsername() {
        return prefs.getString("username", "");
    }

    public void setSchoolYear(String schoolYear) {
        prefs.edit().putString("SchoolYear", schoolYear).apply();
    }

    public String getSchoolYear() {
        return prefs.getString("SchoolYear", "");
    }

    public void setDisplayName(String displayName) {
        prefs.edit().putString("display_name", displayName).apply();
    }

    /**
     * Keeps a SHA-256 hash of the password, in hex, never the password itself. getPassword returns
     * that hash.
     */
    public void setPassword(String password) {
        StringBuilder hash = new StringBuilder();
        try {
            // Hashes the UTF-8 bytes and prints each byte as two lowercase hex digits, so the
            // 32-byte digest becomes a 64-character string; a byte of 10 becomes "0a".
            for (byte b : MessageDigest.getInstance("SHA-256").digest(password.getBytes(StandardCharsets.UTF_8))) {
                hash.append(String.format("%02x", b));
            }
        } catch (NoSuchAlgorithmException e) {
            // Rethrown unchecked so callers of setPassword need no checked exception handling.
            throw new IllegalStateException(e);
        }
        prefs.edit().putString("password", hash.toString()).apply();
    }

    public String getPassword() {
        return prefs.getString("password", "");
    }

    public void setRoleName(String roleName) {
        prefs.edit().putString("role_name", roleName).apply();
    }

    public String getRoleName() {
        return prefs.getString("role_name", "");
    }

    public String getDisplayName() {
        return prefs.getString("display_name", "");
    }

    public void setUserRole(String userRole) {
        prefs.edit().putString("user_role", userRole).apply();
    }

    public String getUserRole() {
        return prefs.getString("user_role", "");
    }

    public void setLanguage(String language) {
        prefs.edit().putString("language",language).apply();
    }

    public String getLanguage() {
        // "AR" is what is returned while no language has been saved.
        return prefs.getString("language","AR");
    }

    /**
     * Custom keys share one namespace with the fixed keys above, so saving under a key such as
     * "username" replaces that value.
     */
    public void saveCustomPref(String key, String value){
        prefs.edit().putString(key, value).apply();

    }

    public String getCustomPref(String key, String def){
        return prefs.getString(key, def);

    }

    public void setStartDate(String value) {
        prefs.edit().putString("first_start", value).apply();
    }

    public String getStartDate() {
        return prefs.getString("first_start", "");
    }

    public void setWeekend1(String weekend1) {
        prefs.edit().putString("weekend1",weekend1).apply();
    }
    public void setWeekend2(String weekend) {
        prefs.edit().putString("weekend2",weekend).apply();
    }

    /**
     * Weekend days are kept as strings, with "0" returned while nothing has been stored.
     */
    public String getWeekend1() {
        return prefs.getString("weekend1","0");
    }
    public String getWeekend2() {
        return prefs.getString("weekend2","0");
    }

    public void setIsLocked(boolean isLocked) {
        prefs.edit().putBoolean("isLocked", isLocked).apply();
    }

    public boolean getIsLocked() {
        return prefs.getBoolean("isLocked", false);
    }

    public void setLastDownload(String lastDownload) {
        prefs.edit().putString("LastDownload",lastDownload).apply();
    }

    public String getLastDownload() {
        // The fixed timestamp string is returned while no download time has been stored.
        return prefs.getString("LastDownload","2015-01-01 00:00:00");
    }
}
