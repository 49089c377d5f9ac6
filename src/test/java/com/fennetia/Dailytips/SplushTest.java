/*
 * Robolectric tests of the Splush screen's two start paths. With a network, it hands off to
 * MainActivity after two seconds of main-looper time and finishes. With no active network, it
 * shows a dialog titled No internet Connection, and that dialog's positive button closes the
 * splash without starting anything.
 */
package com.fennetia.Dailytips;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SplushTest {
    @Test
    public void onlineOpensMainActivityAfterTwoSeconds() {
        Splush splash = Robolectric.buildActivity(Splush.class).setup().get();
        // Nothing has started right after setup, so the hand-off must be delayed work on the main
        // looper.
        assertNull(shadowOf(splash).getNextStartedActivity());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void offlineExitClosesTheSplashWithoutMainActivity() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // The null network info must be set before the activity is built, since the check runs
        // during setup.
        shadowOf(cm).setActiveNetworkInfo(null);
        Splush splash = Robolectric.buildActivity(Splush.class).setup().get();

        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("No internet Connection", ((TextView) dialog.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling three seconds, past the online case's two-second delay, confirms that no delayed
        // start of MainActivity is left pending.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(splash.isFinishing());
        assertNull(shadowOf(splash).getNextStartedActivity());
    }
}
