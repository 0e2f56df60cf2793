/*
 * Schedules the periodic SyncJobService job on every broadcast it receives, whatever Wi-Fi state
 * the broadcast carries; WifiActiveService is a sticky service that does not allow binding.
 */
package com.telsavex.schoolattendance.custom;

import android.app.Service;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiManager;
import android.os.IBinder;

/**
 * Schedules the periodic sync job when the Wi-Fi state changes
 */
public class WifiReceiver extends BroadcastReceiver {

    private static final String TAG = "WifiReceiver";

    @Override
    public void onReceive(Context context, Intent intent) {

        intent.getIntExtra(WifiManager.EXTRA_WIFI_STATE, -1);

        // Using the fixed id 1234 means each new schedule replaces the pending job instead of
        // adding another; the job needs an unmetered network, persists across reboots and repeats
        // every 43200000 ms, which is 12 hours.
        JobInfo job = new JobInfo.Builder(1234, new ComponentName(context, SyncJobService.class))
                .setRequiredNetworkType(JobInfo.NETWORK_TYPE_UNMETERED)
                .setPersisted(true)
                .setPeriodic(43200000)
                .build();

        JobScheduler jobScheduler = (JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE);
        jobScheduler.schedule(job);
    }

    public static class WifiActiveService extends Service {

        private static final String TAG = "WifiReceiver$WifiActiveService";

        @Override
        public IBinder onBind(Intent intent) {
            // We don't need to bind to the service.
            return null;
        }

        @Override
        public int onStartCommand(Intent intent, int flags, int startId) {
            // START_STICKY asks the system to recreate the service after it is killed; the service
            // does nothing else.
            return START_STICKY;
        }
    }
}
