/*
 * Downloads a betting-tips web page off the main thread, scrapes each betting card into six
 * parallel string lists, and shows them in a RecyclerView through ContentTipsAdapter, with a
 * banner ad, an interstitial ad and a share button. onCreate starts ContentTipsLoader before
 * anything else. Its onPreExecute shows a progress dialog on the UI thread, doInBackground fills
 * the activity's list fields, and onPostExecute hands those same lists to the adapter and
 * dismisses the dialog. The lists and the dialog are activity fields shared between the task and
 * the activity, and onDestroy cancels the task and closes the dialog.
 */
package com.fennetia.Dailytips;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.tips.adapter.ContentTipsAdapter;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Element;

import java.io.IOException;
import java.util.ArrayList;

public class Content_Activity extends AppCompatActivity {

    /**
     * The page that doInBackground fetches; MainActivity holds the same address, so both screens
     * scrape the same page.
     */
    public String address = "https://www.sportytrader.com/en/betting-tips/";
    /**
     * Parallel lists filled by the worker thread: entry i of homelist, timelist, awaylist and
     * predictlist comes from betting card i, and onPostExecute reads them only after
     * doInBackground has returned, as AsyncTask orders the two.
     */
    public ArrayList<String> homelist = new ArrayList<String>();
    public ArrayList<String> timelist = new ArrayList<String>();
    public ArrayList<String> awaylist = new ArrayList<String>();
    public ArrayList<String> predictlist = new ArrayList<String>();
    public ArrayList<String> homelogolist = new ArrayList<String>();
    public ArrayList<String> awaylogolist = new ArrayList<String>();

    /**
     * Set in onPreExecute, which execute() runs synchronously inside onCreate, so it is already
     * set by the time onDestroy dismisses it.
     */
    public ProgressDialog progressDialog;
    public AdView mAdView;
    public InterstitialAd mInterstitialAd;
    public Button shareButton;
    public ContentTipsLoader loader;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // execute() runs onPreExecute at once on this thread, so the dialog shows before the rest
        // of onCreate, and the download then runs in the background; onPostExecute can find the
        // RecyclerView because setContentView has already run.
        loader = new ContentTipsLoader();
        loader.execute();
        shareButton = findViewById(R.id.shareit);
        shareButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // ACTION_SEND with type text/plain, wrapped in a chooser, lets the user pick any
                // app that accepts shared text.
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("text/plain");
                shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Insert subject here");
                String app_url = "https://play.google.com/store/apps/details?id=";
                // The link ends in the runtime package name, for example id=com.fennetia.Dailytips
                // when that is the package. It follows the installed app id, not a fixed string.
                shareIntent.putExtra(Intent.EXTRA_TEXT, app_url + getApplicationContext().getPackageName());
                startActivity(Intent.createChooser(shareIntent, "Share Via"));
            }
        });
        // The completion callback is empty, so the ad requests below are made without waiting for
        // initialization to finish.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        // Initiate a request to load an ad.
        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        //for interstitial ad
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        mInterstitialAd.loadAd(new AdRequest.Builder().build());
        // request another interstitial ad from the listener callback
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                mInterstitialAd.loadAd(new AdRequest.Builder().build());
            }
        });
        Log.d("MainActivity", "onCreate: starting");

    }

    @Override
    public void onDestroy() {
        // A load still running is cancelled, so onPostExecute never reaches this screen, and its
        // dialog goes with the window.
        loader.cancel(true);
        progressDialog.dismiss();
        super.onDestroy();
    }

    /**
     * Inner (non-static) task, so it writes straight into the enclosing activity's lists and
     * dialog; its Void result carries nothing.
     */
    public class ContentTipsLoader extends AsyncTask<Void, Void, Void> {
        @Override
        public void onPreExecute() {
            super.onPreExecute();
            progressDialog = new ProgressDialog(Content_Activity.this);
            progressDialog.setTitle("Loading More games");
            progressDialog.setMessage("Connecting...");
            progressDialog.setIndeterminate(false);
            progressDialog.show();
        }

        @Override
        public Void doInBackground(Void... params) {

            try {
                // fetch and parse the tips page
                Element body = Jsoup.connect(address).get();

                // [class=...] compares the whole class attribute exactly, double space included,
                // so count is the number of matching cards; with none, the loop does nothing and
                // the adapter gets empty lists.
                int count = body.select("section[class=betting-card  bettyy]").size();

                // each betting card gives teams, time, prediction and team logos
                for (int i = 0; i < count; i++) {
                    // Every selector runs over the whole page and eq(i) takes its i-th match,
                    // which lines card i up only if each selector finds one element per card in
                    // the same order; past the last match eq(i) is empty and text() gives an empty
                    // string.
                    String tipTime = body.select("div[class=betting-time]").eq(i).text();
                    String homeTip = body.select("div[class=bet-card-vs-left]").eq(i).text();
                    String awayTip = body.select("div[class=bet-card-vs-right]").eq(i).text();
                    String tip = body.select("span[class=bet-card-our-prono]").eq(i).text();
                    // eq(i) picks the i-th img across all left-side divs and yields at most one
                    // element, so a card adds one logo when that img exists and none otherwise,
                    // and the logo lists can end up shorter than the text lists.
                    for (Element img : body.select("div[class=bet-card-vs-left]").select("img").eq(i)) {
                        homelogolist.add(img.attr("src"));
                    }
                    for (Element img : body.select("div[class=bet-card-vs-right]").select("img").eq(i)) {
                        awaylogolist.add(img.attr("src"));
                    }
                    homelist.add(homeTip);
                    timelist.add(tipTime);
                    awaylist.add(awayTip);
                    predictlist.add(tip);

                }

            } catch (IOException e) {
                // Only the page download throws IOException here, and it runs before the loop, so
                // a failed download leaves all six lists empty and onPostExecute still runs and
                // shows an empty list.
                e.printStackTrace();
            }

            return null;
        }

        @Override
        public void onPostExecute(Void aVoid) {
            RecyclerView recyclerView = findViewById(R.id.act_recyclerview);
            // The lists are passed in the order home, time, away, prediction, home logo, away
            // logo.
            ContentTipsAdapter adapter = new ContentTipsAdapter(Content_Activity.this, homelist, timelist, awaylist, predictlist, homelogolist, awaylogolist);
            recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
            recyclerView.setAdapter(adapter);
            // Dismissed only after the adapter is attached, so the dialog spans the whole fetch
            // and parse.
            progressDialog.dismiss();

        }

    }
}
