package com.renvirix.teacher.room;

import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;

import java.util.concurrent.Executor;

/**
 * Executors of the message store: one disk thread for the database, and the main thread for the
 * callbacks.
 */
public class AppExecutors {
    private final Executor diskIO = new DiskIOThreadExecutor();
    private final Executor mainThread = new MainThreadExecutor();

    public Executor diskIO() {
        return diskIO;
    }

    public Executor mainThread() {
        return mainThread;
    }

    private static class MainThreadExecutor implements Executor {
        private final Handler mainThreadHandler = new Handler(Looper.getMainLooper());

        @Override
        public void execute(@NonNull Runnable command) {
            mainThreadHandler.post(command);
        }
    }
}
