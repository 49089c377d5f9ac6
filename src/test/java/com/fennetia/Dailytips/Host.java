package com.fennetia.Dailytips;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.function.BooleanSupplier;

/** The host's part under Robolectric, for Start and the tests: opens screens and waits for their work. */
final class Host {
    /** Builds a screen from its intent; a tips list gets {@code address} set before onCreate. */
    static <T extends Activity> ActivityController<T> build(Class<T> screen, Intent intent, String address) throws Exception {
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent);
        if (address != null) {
            screen.getField("address").set(controller.get(), address);
        }
        return controller;
    }

    static <T extends Activity> T open(Class<T> screen, Intent intent, String address) throws Exception {
        return build(screen, intent, address).setup().get();
    }

    /** Runs the main looper until done holds, for ten seconds at most; tells whether it holds. */
    static boolean waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        return done.getAsBoolean();
    }

    static RecyclerView list(Activity screen) {
        return screen.findViewById(R.id.act_recyclerview);
    }

    /** A card as a row or a detail screen shows it: time, home team, away team and prediction. */
    static String card(View view) {
        return text(view, R.id.time_id) + "|" + text(view, R.id.home_id) + "|" + text(view, R.id.away_id)
                + "|" + text(view, R.id.the_tip);
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }
}
