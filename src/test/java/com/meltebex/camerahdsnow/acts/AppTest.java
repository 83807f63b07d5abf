/*
 * Robolectric tests of the launch path. The splash screen Lvjuren, started from the manifest's
 * launcher intent, must finish and start Yiren within 1.5 seconds of looper time. A splash
 * destroyed before then must start nothing. EncryptedStrings must load its fields.
 */
package com.meltebex.camerahdsnow.acts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import app.strings.EncryptedStrings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    /** Starts the app from the manifest's launcher as a phone would, and prints the screen after the splash. */
    @Test
    public void start() {
        Context app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity splash = Robolectric.buildActivity(Lvjuren.class, launch).setup().get();
        // The main looper is paused under Robolectric; idleFor moves its clock forward and runs
        // the delayed tasks that fall due within 1500 milliseconds.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertEquals(true, splash.isFinishing());
        Intent next = shadowOf(splash).getNextStartedActivity();
        // Robolectric records the started intent but does not launch it, so the test builds Yiren
        // from that intent by hand.
        Activity home = Robolectric.buildActivity(Yiren.class, next).setup().get();
        assertEquals(Yiren.class, home.getClass());
        // The list contents are printed only for inspection; nothing about them is asserted.
        System.out.println("Screen after the splash: " + home.getClass().getSimpleName() + ", listing "
                + ((Yiren) home).savedImageAdapter.items.size() + " saved images: " + ((Yiren) home).savedImageAdapter.items);
    }

    @Test
    public void splashDestroyedBeforeTheDelayOpensNothing() {
        ActivityController<Lvjuren> splash = Robolectric.buildActivity(Lvjuren.class).setup();
        // The splash is taken through pause, stop and destroy before its delay runs out. Idling
        // two seconds afterwards then shows whether any delayed task still starts Yiren or
        // finishes the splash.
        splash.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertNull(shadowOf(splash.get()).getNextStartedActivity());
        assertFalse(splash.get().isFinishing());
    }

    @Test
    public void encryptedStringsLoad() {
        assertNotNull(EncryptedStrings.stringSeventeen);
        assertEquals("", EncryptedStrings.stringOne);
    }
}
