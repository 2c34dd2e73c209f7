/*
 * A WorkManager worker that deletes the app's internal cache directory and then its external cache
 * directory.
 */
package com.galtetor.mysingleradio.utils;

import android.content.Context;

import androidx.work.Worker;
import androidx.work.WorkerParameters;

import java.io.File;

import org.apache.commons.io.FileUtils;

public class CacheCleanupWorker extends Worker {
    public CacheCleanupWorker(Context appContext, WorkerParameters params) {
        super(appContext, params);
    }

    @Override
    public Result doWork() {
        File appCacheDir = getApplicationContext().getCacheDir();
        // When the internal cache directory is missing, this reports failure without touching the
        // external cache. deleteQuietly returns false instead of throwing, so success is reported
        // even if some files remain.
        if (appCacheDir.exists() && appCacheDir.isDirectory()) {
            try {
                FileUtils.deleteQuietly(appCacheDir);
                FileUtils.deleteQuietly(getApplicationContext().getExternalCacheDir());
                return Result.success();
            } catch (Exception e) {
                return Result.failure();
            }
        }
        return Result.failure();
    }
}
