/*
 * Wraps android.util.Log in static calls that share one tag, an on/off switch and a level
 * threshold. Each of e, d, w, i and v logs only when logging is on and the threshold's ordinal is
 * at least its own level's ordinal. It then captures the current stack so buildMessage can put the
 * calling class and method before the space-joined arguments. With the default INFO, e, w, d and i
 * are written and v is dropped.
 */
package com.solvotra.libs.android.utils;

import android.content.Context;
import android.util.Log;

public final class Logger {

    /**
     * Ordinal order is the filter: a higher threshold lets more calls through, so VERBOSE admits
     * all five and ERROR admits only e.
     */
    public enum LEVEL {
        ERROR,
        WARNING,
        DEBUG,
        INFO,
        VERBOSE
    }

    private static String logTag = "RobotFrame";

    private static boolean logEnabled = true;

    private static boolean fullClassNames = false;

    private static LEVEL logLevel = LEVEL.INFO;

    public static boolean isLogOn() {
        return logEnabled;
    }

    public static void setLogOn(boolean isOn) {
        // The notice goes out under the old switch, so turning logging off is recorded while
        // turning it on from off is silent.
        if (logEnabled) {
            Log.i(logTag, "set runtime log " + (isOn ? "ON" : "OFF"));
        }
        logEnabled = isOn;
    }

    /**
     * Applies the runtime switch only; context is not read and the result is false in every case.
     */
    public static boolean setLogOnPermanently(Context context, boolean isOn) {
        setLogOn(isOn);
        return false;
    }

    public static LEVEL getLogLevel() {
        return logLevel;
    }

    public static void setLogLevel(LEVEL level) {
        if (logEnabled) {
            Log.i(logTag, "set runtime log level as " + level);
        }
        logLevel = level;
    }

    public static boolean setLogLevelPermanently(Context context, LEVEL level) {
        setLogLevel(level);
        return false;
    }

    public static void e(Object... objects) {
        if (logEnabled && logLevel.ordinal() >= LEVEL.ERROR.ordinal()) {
            StackTraceElement[] elements = Thread.currentThread().getStackTrace();
            Log.e(logTag, buildMessage(elements, objects));
        }
    }

    public static void d(Object... objects) {
        if (logEnabled && logLevel.ordinal() >= LEVEL.DEBUG.ordinal()) {
            StackTraceElement[] elements = Thread.currentThread().getStackTrace();
            Log.d(logTag, buildMessage(elements, objects));
        }
    }

    public static void w(Object... objects) {
        if (logEnabled && logLevel.ordinal() >= LEVEL.WARNING.ordinal()) {
            StackTraceElement[] elements = Thread.currentThread().getStackTrace();
            Log.w(logTag, buildMessage(elements, objects));
        }
    }

    public static void i(Object... objects) {
        if (logEnabled && logLevel.ordinal() >= LEVEL.INFO.ordinal()) {
            StackTraceElement[] elements = Thread.currentThread().getStackTrace();
            Log.i(logTag, buildMessage(elements, objects));
        }
    }

    public static void v(Object... objects) {
        if (logEnabled && logLevel.ordinal() >= LEVEL.VERBOSE.ordinal()) {
            StackTraceElement[] elements = Thread.currentThread().getStackTrace();
            Log.v(logTag, buildMessage(elements, objects));
        }
    }

    private static String buildMessage(StackTraceElement[] stackTrace, Object... objects) {

        StringBuilder stringBuilder = new StringBuilder();

        if (stackTrace != null && stackTrace.length > 0) {
            // The frame right after Logger's own is the code that called the public logging method:
            // frame 3 on a device, where VMStack comes before Thread, and frame 2 on the JVM.
            int caller = Thread.class.getName().equals(stackTrace[0].getClassName()) ? 2 : 3;
            // A stack shorter than the expected depth falls back to its last frame instead of
            // indexing past the end.
            StackTraceElement traceElement = stackTrace[stackTrace.length > caller ? caller : stackTrace.length - 1];
            String className = traceElement.getClassName();
            if (!fullClassNames) {
                int dot = className.lastIndexOf(".");
                // Shortens com.x.Foo to Foo; a name with no dot, a leading dot or a trailing dot
                // is kept whole.
                if (dot > 0) {
                    if (dot != className.length() - 1) {
                        className = className.substring(dot + 1);
                    }
                }
            }
            String methodName = traceElement.getMethodName();
            stringBuilder
                    .append(className)
                    .append(":")
                    .append(methodName)
                    .append(": ");
        }

        if (objects != null) {
            for (Object obj : objects) {
                // Each argument is followed by a space, so d("a", 5) from Foo.bar yields "Foo:bar:
                // a 5 "; null items print as null.
                stringBuilder.append(obj).append(" ");
            }
        }

        return stringBuilder.toString();
    }
}
