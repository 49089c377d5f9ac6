/*
 * Robolectric tests of both tips lists, MainActivity and Content_Activity, against one local
 * server built from stubs/tips.txt for the whole class. They check that each list shows one row
 * per served card, in order, with the right adapter. They also check that a failed or abandoned
 * fetch leaves the list empty or without an adapter and the dialog dismissed, and that a tap opens
 * the matching detail screen with the card's values and logo addresses. Every test reads the same
 * static rows and server.
 */
package com.fennetia.Dailytips;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.tips.adapter.ContentTipsAdapter;
import app.tips.adapter.MainTipsAdapter;

import com.google.android.gms.ads.AdView;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import tipspage.TipsPageServer;

@RunWith(RobolectricTestRunner.class)
public class TipsListTest {
    /**
     * Each row holds time, home team, away team and prediction, and the expected cards are joined
     * from these.
     */
    private static List<String[]> rows;
    private static TipsPageServer page;

    @BeforeClass
    public static void servePage() throws Exception {
        rows = TipsPageServer.readRows("stubs/tips.txt");
        // One server on an ephemeral port serves every test until stopPage.
        page = new TipsPageServer(rows);
    }

    @AfterClass
    public static void stopPage() {
        page.stop();
    }

    /** Opens a tips list on the served page and waits for its adapter; its ad banner is the stand-in. */
    private static <T extends Activity> T loaded(Class<T> screen, String address) throws Exception {
        T list = Host.open(screen, null, address);
        assertTrue(Host.waitFor(() -> Host.list(list).getAdapter() != null));
        assertTrue(list.findViewById(R.id.adView) instanceof AdView);
        return list;
    }

    private static void assertListsPage(Class<? extends Activity> screen, String title, Class<?> adapter) throws Exception {
        RecyclerView list = Host.list(loaded(screen, page.url()));
        // The first dialog shown is taken to be the loading dialog, whose title differs between
        // the two lists.
        Dialog dialog = ShadowDialog.getShownDialogs().get(0);
        assertEquals(title, shadowOf(dialog).getTitle().toString());
        assertFalse(dialog.isShowing());
        assertEquals(adapter, list.getAdapter().getClass());
        assertEquals(rows.size(), list.getAdapter().getItemCount());
        // getChildAt(i) reaches row i only if every card is laid out, so the file must hold no
        // more cards than fit on screen.
        for (int i = 0; i < rows.size(); i++) {
            assertEquals(String.join("|", rows.get(i)), Host.card(list.getChildAt(i)));
        }
    }

    @Test
    public void mainActivityListsOneRowACardInPageOrder() throws Exception {
        assertListsPage(MainActivity.class, "Loading Data", MainTipsAdapter.class);
    }

    @Test
    public void contentActivityListsOneRowACardInPageOrder() throws Exception {
        assertListsPage(Content_Activity.class, "Loading More games", ContentTipsAdapter.class);
    }

    @Test
    public void failedFetchLeavesAnEmptyListAndDismissesTheDialog() throws Exception {
        int closedPort;
        // Binding port 0 and then closing the socket yields a port with nothing listening, so the
        // fetch is refused.
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        MainActivity main = loaded(MainActivity.class, "http://127.0.0.1:" + closedPort + "/");
        // A failed fetch still sets an adapter, with zero items.
        assertEquals(0, Host.list(main).getAdapter().getItemCount());
        assertFalse(main.progressDialog.isShowing());
    }

    /** Leaves a screen while its fetch still waits on a silent server, then lets the fetch fail. */
    private static void assertLeavingDuringLoadReleasesIt(Class<? extends Activity> screen) throws Exception {
        ActivityController<? extends Activity> controller;
        AsyncTask<?, ?, ?> loader;
        // The socket is bound but never accepts, so the fetch waits for a reply until the block
        // closes the socket.
        try (ServerSocket silent = new ServerSocket(0)) {
            controller = Host.build(screen, null, "http://127.0.0.1:" + silent.getLocalPort() + "/").setup();
            Dialog dialog = ShadowDialog.getLatestDialog();
            loader = (AsyncTask<?, ?, ?>) screen.getField("loader").get(controller.get());
            // Destroying the screen mid-fetch must dismiss the dialog while the server is still
            // silent.
            controller.pause().stop().destroy();
            assertFalse(dialog.isShowing());
        }
        assertTrue(Host.waitFor(() -> loader.getStatus() == AsyncTask.Status.FINISHED));
        // After the loader finishes, the destroyed screen still has no adapter, so the late result
        // was dropped.
        assertNull(Host.list(controller.get()).getAdapter());
    }

    @Test
    public void leavingEitherListDuringItsLoadDismissesTheDialogAndDropsTheResult() throws Exception {
        assertLeavingDuringLoadReleasesIt(MainActivity.class);
        assertLeavingDuringLoadReleasesIt(Content_Activity.class);
    }

    private static void assertTapOpens(Class<? extends Activity> screen, Class<? extends Activity> detail) throws Exception {
        Activity list = loaded(screen, page.url());
        // The second row is tapped, so the extras must come from index 1 and not from the first
        // card.
        Host.list(list).getChildAt(1).performClick();
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals(detail.getName(), next.getComponent().getClassName());
        // Columns 1 and 2 are the home and away team names from which the page builds the logo
        // addresses.
        assertEquals(page.logo(rows.get(1)[1]), next.getStringExtra("mhomelogo"));
        assertEquals(page.logo(rows.get(1)[2]), next.getStringExtra("mawaylogo"));

        Activity shown = Host.open(detail, next, null);
        assertEquals(String.join("|", rows.get(1)), Host.card(shown.getWindow().getDecorView()));
        assertTrue(shown.findViewById(R.id.adView) instanceof AdView);
        ImageView home = shown.findViewById(R.id.home_image), away = shown.findViewById(R.id.away_image);
        assertTrue(Host.waitFor(() -> home.getDrawable() != null && away.getDrawable() != null));
    }

    @Test
    public void tapOnMainActivityRowOpensTipWithThatCard() throws Exception {
        assertTapOpens(MainActivity.class, Tip.class);
    }

    @Test
    public void tapOnContentActivityRowOpensContentTipWithThatCard() throws Exception {
        assertTapOpens(Content_Activity.class, Content_Tip.class);
    }

    @Test
    public void rowWithoutLogoEntryShowsNoLogo() throws Exception {
        MainActivity main = loaded(MainActivity.class, page.url());
        ArrayList<String> one = new ArrayList<>(Arrays.asList("a", "b")), logos = new ArrayList<>(Arrays.asList(page.logo("a")));
        // CardHolder is package-private in the adapter's package, so a raw type is used to create
        // and bind a row from here.
        @SuppressWarnings("unchecked")
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = (RecyclerView.Adapter) new MainTipsAdapter(main, one, one, one, one, logos, new ArrayList<String>());
        RecyclerView.ViewHolder row = adapter.createViewHolder(new FrameLayout(main), 0);
        // Binding position 1 without a RecyclerView still runs onBindViewHolder, which reads past
        // the end of both logo lists.
        adapter.bindViewHolder(row, 1);
        row.itemView.performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertNull(next.getStringExtra("mhomelogo"));
        assertNull(next.getStringExtra("mawaylogo"));
    }

    @Test
    public void shareOffersTheStoreLinkAndPreviousOpensContentActivity() throws Exception {
        MainActivity main = loaded(MainActivity.class, page.url());
        for (Activity screen : new Activity[] {main, loaded(Content_Activity.class, page.url())}) {
            screen.findViewById(R.id.shareit).performClick();
            Intent chooser = shadowOf(screen).getNextStartedActivity();
            assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
            assertEquals("Share Via", chooser.getStringExtra(Intent.EXTRA_TITLE));
            Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
            // Only the end of the shared text is checked: the store link's query must name this
            // app's package.
            assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("?id=com.fennetia.Dailytips"));
        }
        // Only the main list's previous button is tested; it must start Content_Activity.
        main.findViewById(R.id.previous).performClick();
        assertEquals(Content_Activity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
