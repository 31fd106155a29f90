/* Stand-in for the chat SDK com.peldavik.sdk.chat.core (no registry serves it): thread helpers. */
package com.peldavik.sdk.chat.core.util;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class PeldavikAndroidUtil {
    private static final ExecutorService BACKGROUND = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "peldavik-background");
        t.setDaemon(true);
        return t;
    });

    private PeldavikAndroidUtil() {
    }

    public static void runOnUIThread(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) runnable.run();
        else new Handler(Looper.getMainLooper()).post(runnable);
    }

    public static void runOnBackgroundThread(Runnable runnable) {
        BACKGROUND.execute(runnable);
    }

    public static int compare(long a, long b) {
        return Long.compare(a, b);
    }
}
