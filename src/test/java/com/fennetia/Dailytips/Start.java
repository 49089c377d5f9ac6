/*
 * Drives the app under Robolectric against a local tips page. It goes from the splash to the main
 * list and the detail of its first row, then through the previous button to the Content_Activity
 * list and its first detail. Nothing is asserted; each step is printed, so the console output is
 * the result.
 */
package com.fennetia.Dailytips;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import tipspage.TipsPageServer;

/**
 * Starts the app under Robolectric, its host here, with the tips page served on this machine from
 * stubs/tips.txt, and prints what each screen shows. Run by name (see the README); no test runs it.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    @Test
    public void start() throws Exception {
        TipsPageServer page = new TipsPageServer(TipsPageServer.readRows("stubs/tips.txt"));
        Context context = RuntimeEnvironment.getApplication();
        // The manifest's launch intent starts the splash the way a launcher would.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Splush splash = Robolectric.buildActivity(Splush.class, launch).setup().get();
        // Two seconds of main-looper time lets the splash's delayed hand-off run; otherwise next
        // is null and the print below throws.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Intent next = shadowOf(splash).getNextStartedActivity();
        System.out.println("Splush -> " + next.getComponent().getShortClassName() + ", splash finished: " + splash.isFinishing());

        // Host.open sets the list's address field to the served page before onCreate, so the fetch
        // reads the local rows.
        MainActivity main = Host.open(MainActivity.class, next, page.url());
        show(main, Tip.class);
        main.findViewById(R.id.previous).performClick();
        show(Host.open(Content_Activity.class, shadowOf(main).getNextStartedActivity(), page.url()), Content_Tip.class);
        page.stop();
    }

    private static void show(Activity list, Class<? extends Activity> detail) throws Exception {
        RecyclerView rows = Host.list(list);
        // A set adapter is taken as the sign that the fetch has finished; getChildCount below
        // counts only the rows laid out, not every item.
        Host.waitFor(() -> rows.getAdapter() != null);
        System.out.println(list.getClass().getSimpleName() + ": " + rows.getChildCount() + " rows (time|home|away|prediction)");
        for (int i = 0; i < rows.getChildCount(); i++) {
            System.out.println("  " + Host.card(rows.getChildAt(i)));
        }
        System.out.println("tap on row 1:");
        rows.getChildAt(0).performClick();
        // The address is null because detail screens have no address field for Host.build to set
        // by reflection.
        Activity screen = Host.open(detail, shadowOf(list).getNextStartedActivity(), null);
        ImageView home = screen.findViewById(R.id.home_image), away = screen.findViewById(R.id.away_image);
        // logos is false if either image still has no drawable after Host.waitFor's ten seconds.
        boolean logos = Host.waitFor(() -> home.getDrawable() != null && away.getDrawable() != null);
        System.out.println(detail.getSimpleName() + ": " + Host.card(screen.getWindow().getDecorView()) + ", logos shown: " + logos);
    }
}
