/*
 * Checks that UIRunner.run queues work on the main looper instead of running it at once, and that
 * it refuses a null task.
 */
package com.solvotra.libs.android.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import java.util.concurrent.atomic.AtomicReference;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class UIRunnerTest {

    @Test
    public void postsWorkThatRunsOnlyWhenTheMainLooperRuns() {
        // The instance is discarded; the test relies on construction to make the static run
        // usable.
        new UIRunner(RuntimeEnvironment.getApplication());
        AtomicReference<Looper> ranOn = new AtomicReference<>();
        assertTrue(UIRunner.run(() -> ranOn.set(Looper.myLooper())));
        // Robolectric does not run the main looper on its own, so the task has not run yet.
        assertNull(ranOn.get());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Looper.getMainLooper(), ranOn.get());
        // A null task is rejected with false.
        assertFalse(UIRunner.run(null));
    }
}
