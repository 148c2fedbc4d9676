/*
 * Keeps a push service started by scheduling a persisted periodic job against this class.
 * onStartCommand schedules the job, and each run of onStartJob starts the JPush PushService and
 * then reports the job finished. isMyServiceRunning checks the system's running-service list by
 * class name.
 */
package com.synolix.dyspserver.service;

import android.app.ActivityManager;
import android.app.job.JobInfo;
import android.app.job.JobParameters;
import android.app.job.JobScheduler;
import android.app.job.JobService;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import cn.jpush.android.service.PushService;

public class PushJobService extends JobService {
    private static final String TAG = "PushJobService";

    // 判断服务是否开启
    public boolean isMyServiceRunning(Class<?> serviceClass) {
        ActivityManager manager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        // Compares fully qualified class names against every running service the system reports
        // and returns on the first match.
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (serviceClass.getName().equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Log.d("=============", "PushJobService onStartCommand");
        scheduleJob();
        // START_STICKY asks the system to recreate the service after it is killed, which runs
        // scheduleJob again.
        return START_STICKY;
    }

    @Override
    public boolean onStartJob(JobParameters jobParameters) {
        Log.d("=============", "PushJobService onStartJob");
        // 启动服务
        startService(new Intent(getApplicationContext(),
                PushService.class));
        // 服务启动后结束本次job
        jobFinished(jobParameters, false);
        return true;
    }

    @Override
    public boolean onStopJob(JobParameters jobParameters) {
        Log.d("=============", "PushJobService onStopJob");
        // Returning false tells JobScheduler not to reschedule a run that was stopped early; the
        // periodic schedule itself continues.
        return false;
    }

    public void scheduleJob() {
        // The job id is fixed at 0, so each call replaces any job already scheduled under that id
        // instead of adding another.
        JobInfo.Builder builder = new JobInfo.Builder(0, new ComponentName(this, PushJobService.class));
        builder.setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY);
        // 设备重启后也执行
        builder.setPersisted(true);
        // 设备空闲执行
        builder.setRequiresDeviceIdle(true);
        // 每1s执行一次
        builder.setPeriodic(1000);
        JobInfo info = builder.build();
        // 通过JobScheduler提交Job
        JobScheduler scheduler = (JobScheduler) getSystemService(Context.JOB_SCHEDULER_SERVICE);
        scheduler.schedule(info);
    }
}
