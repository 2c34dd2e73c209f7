/*
 * Runs one job per instance on its own single daemon thread, with callbacks posted to the main
 * looper. execute first posts onPreExecute to the main thread. That then queues doInBackground on
 * the executor, and its result is posted back to run onPostExecute on the main thread.
 * publishProgress likewise posts onProgressUpdate to the main thread. shutDown interrupts the
 * worker through shutdownNow, after which isCancelled reports true.
 */
package com.galtetor.mysingleradio.utils;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public abstract class AsyncTaskExecutor<Params, Progress, Result> {

    final ExecutorService executor;
    private Handler handler;

    protected AsyncTaskExecutor() {
        // Daemon threads do not keep the JVM from exiting.
        executor = Executors.newSingleThreadExecutor(r -> {
            Thread thread = new Thread(r);
            thread.setDaemon(true);
            return thread;
        });
    }

    public ExecutorService getExecutor() {

        return executor;
    }

    public Handler getHandler() {
        if (this.handler == null) {
            synchronized (AsyncTaskExecutor.class) {
                this.handler = new Handler(Looper.getMainLooper());
            }
        }
        return this.handler;

    }

    public void publishProgress(Progress progress) {
        getHandler().post(() -> onProgressUpdate(progress));
    }

    protected void onPreExecute() {

    }

    public void execute() {
        execute(null);
    }

    public void execute(Params params) {
        getHandler().post(() -> {
            onPreExecute();
            executor.execute(() -> {
                Result result = doInBackground(params);
                getHandler().post(() -> onPostExecute(result));
            });
        });
    }

    protected abstract Result doInBackground(Params data);

    protected abstract void onPostExecute(Result result);

    protected void onProgressUpdate(Progress progress) {

    }

    public void shutDown() {
        if (executor != null) {
            executor.shutdownNow();

        }
    }

    public boolean isCancelled() {
        // True as soon as shutDown has run, even while an interrupted task is still finishing.
        return (executor == null || executor.isTerminated() || executor.isShutdown());
    }

}
