/*
 * Runs every submitted task on one background thread, in submission order, so tasks given to one
 * instance never run concurrently.
 */
package com.renvirix.teacher.room;

import android.support.annotation.NonNull;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class DiskIOThreadExecutor implements Executor {
    private final Executor mDisklIO;

    public DiskIOThreadExecutor() {
        mDisklIO = Executors.newSingleThreadExecutor();
    }

    @Override
    public void execute(@NonNull Runnable runnable) {
        mDisklIO.execute(runnable);
    }
}
