package com.renvirix.teacher.host;

import com.renvirix.teacher.room.ClassMessageRoomBaseSource;
import com.renvirix.teacher.room.MessageBaseSource;

import org.junit.rules.ExternalResource;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.concurrent.Callable;

import localserver.LocalServer;

/**
 * Host parts shared by the tests: the local server with the setting pointed at it, waiting as the phone's main
 * looper would, and the reset of the room sources, which keep the DAO of the first database they saw (one app
 * process on a phone; a new application per test here).
 */
public class Host extends ExternalResource {
    public LocalServer server;

    @Override
    protected void before() throws Throwable {
        server = new LocalServer();
        server.start();
        System.setProperty("teacher.server", "127.0.0.1:" + server.getPort());
        reset(ClassMessageRoomBaseSource.class, "INSTANCE");
        reset(MessageBaseSource.class, "INSTANCE");
        aRouterOnThisApp();
    }

    /** ARouter initialises once per process and keeps that application to start screens from; each test has a new one. */
    private static void aRouterOnThisApp() throws Exception {
        Field f = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
        f.setAccessible(true);
        f.set(null, RuntimeEnvironment.getApplication());
    }

    @Override
    protected void after() {
        System.clearProperty("teacher.server");
        try {
            server.shutdown();
        } catch (Exception ignored) {
        }
    }

    /** Idles the main looper until the condition holds (background threads deliver to it), at most 10 s. */
    public static void waitFor(Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 10000;
        try {
            while (true) {
                ShadowLooper.idleMainLooper();
                if (condition.call()) return;
                if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting");
                Thread.sleep(20);
            }
        } catch (AssertionError e) {
            throw e;
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    private static void reset(Class<?> type, String field) throws Exception {
        Field f = type.getDeclaredField(field);
        f.setAccessible(true);
        f.set(null, null);
    }
}
