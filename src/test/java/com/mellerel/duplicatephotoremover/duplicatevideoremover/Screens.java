/*
 * Test helper that turns the intent a screen started into a running activity, giving the tests a
 * chain of screens.
 */
package com.mellerel.duplicatephotoremover.duplicatevideoremover;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.robolectric.Robolectric;

/** Starts the screen that another screen asked for, as the system would. */
final class Screens {
    private Screens() {}

    @SuppressWarnings("unchecked")
    static <T extends Activity> T start(Intent intent) throws ClassNotFoundException {
        // The caller's T must match the class named in the intent, or the cast fails where the
        // result is used.
        Class<T> screen = (Class<T>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    static <T extends Activity> T follow(Activity from) throws ClassNotFoundException {
        return start(shadowOf(from).getNextStartedActivity());
    }
}
