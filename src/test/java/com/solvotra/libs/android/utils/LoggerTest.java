/*
 * Robolectric tests for the static Logger that capture its output through ShadowLog and compare it
 * as text. setUp puts the shared Logger state back to on at VERBOSE before each test, since tests
 * change that state and it carries over. logs() turns the captured entries for the "RobotFrame"
 * tag into "priority message" strings, so each assertion checks the Android priority and the exact
 * message together.
 */
package com.solvotra.libs.android.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.util.Log;
import java.util.ArrayList;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class LoggerTest {

    @Before
    public void setUp() {
        // Logger state is static, so it is reset here before each test.
        Logger.setLogOn(true);
        Logger.setLogLevel(Logger.LEVEL.VERBOSE);
        // Clearing after the setters means only lines written by the test body are compared.
        ShadowLog.clear();
    }

    private static List<String> logs() {
        List<String> lines = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("RobotFrame")) {
            // item.type is the numeric priority, so an ERROR line reads "6 order 7 null ..."
            // because Log.ERROR is 6.
            lines.add(item.type + " " + item.msg);
        }
        return lines;
    }

    @Test
    public void logsTaggedMessageNamingTheCaller() {
        Logger.e("order", 7, null);
        // The expected text is the test's class and method name, then every argument followed by a
        // space, with null printed as "null".
        assertEquals(List.of(Log.ERROR + " LoggerTest:logsTaggedMessageNamingTheCaller: order 7 null "), logs());
    }

    @Test
    public void levelLetsThroughOnlyLevelsDeclaredUpToIt() {
        String head = " LoggerTest:levelLetsThroughOnlyLevelsDeclaredUpToIt: ";
        Logger.setLogLevel(Logger.LEVEL.WARNING);
        ShadowLog.clear();
        Logger.e("e");
        Logger.w("w");
        Logger.d("d");
        Logger.i("i");
        Logger.v("v");
        // At WARNING, only the e and w calls reach the log.
        assertEquals(List.of(Log.ERROR + head + "e ", Log.WARN + head + "w "), logs());

        Logger.setLogLevel(Logger.LEVEL.VERBOSE);
        ShadowLog.clear();
        Logger.d("d");
        Logger.i("i");
        Logger.v("v");
        assertEquals(List.of(Log.DEBUG + head + "d ", Log.INFO + head + "i ", Log.VERBOSE + head + "v "), logs());
    }

    @Test
    public void switchingOffIsAnnouncedAndSilencesLogging() {
        // Switching off is expected to return false here.
        assertFalse(Logger.setLogOnPermanently(RuntimeEnvironment.getApplication(), false));
        assertFalse(Logger.isLogOn());
        Logger.e("hidden");
        Logger.setLogLevel(Logger.LEVEL.ERROR);
        Logger.setLogOn(true);
        assertTrue(Logger.isLogOn());
        // Only the OFF announcement is expected: nothing after it adds a line.
        assertEquals(List.of(Log.INFO + " set runtime log OFF"), logs());
    }

    @Test
    public void settingTheLevelIsAnnounced() {
        assertFalse(Logger.setLogLevelPermanently(RuntimeEnvironment.getApplication(), Logger.LEVEL.ERROR));
        assertEquals(Logger.LEVEL.ERROR, Logger.getLogLevel());
        // Announcements carry no caller prefix.
        assertEquals(List.of(Log.INFO + " set runtime log level as ERROR"), logs());
    }
}
