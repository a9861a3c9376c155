/*
 * Posts Runnables to the main thread through one Handler kept in a static field, which each
 * constructed instance replaces; run returns false until an instance with a main looper exists, or
 * when given null.
 */
package com.solvotra.libs.android.utils;

import android.content.Context;
import android.os.Handler;
import android.support.annotation.NonNull;

public class UIRunner {

    private static Handler mainHandler = null;

    public UIRunner(@NonNull Context context) {
        if (context.getMainLooper() != null) {
            mainHandler = new Handler(context.getMainLooper());
        }
    }

    public static boolean run(Runnable runnable) {
        if (mainHandler != null && runnable != null) {
            mainHandler.post(runnable);
            return true;
        }
        return false;
    }

}
