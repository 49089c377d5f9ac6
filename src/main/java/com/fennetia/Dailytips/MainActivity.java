/*
 * Fetches the same betting-tips page as Content_Activity on a background thread, scrapes each
 * betting card into six parallel lists and shows them in a RecyclerView through MainTipsAdapter.
 * onCreate starts MainTipsLoader before anything else: onPreExecute shows a progress dialog,
 * doInBackground fills the activity's list fields, and onPostExecute attaches the adapter and
 * dismisses the dialog. It also wires a share button, a banner ad, an interstitial ad and a
 * previous button that opens Content_Activity. The lists and the dialog are fields shared by the
 * task and the activity, and onDestroy cancels the task and dismisses the dialog.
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

import app.tips.adapter.MainTipsAdapter;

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

public class MainActivity extends AppCompatActivity {
    /**
     * The page doInBackground fetches; Content_Activity holds the same address.
     */
    public String address = "https://www.sportytrader.com/en/betting-tips/";
    /**
     * Parallel lists written by the worker thread: entry i of homelist, timelist, awaylist and
     * predictlist comes from betting card i, and onPostExecute reads them only after
     * doInBackground has returned.
     */
    public ArrayList<String> homelist = new ArrayList<String>();
    public ArrayList<String> timelist = new ArrayList<String>();
    public ArrayList<String> awaylist = new ArrayList<String>();
    public ArrayList<String> predictlist = new ArrayList<String>();
    public ArrayList<String> homelogolist = new ArrayList<String>();
    public ArrayList<String> awaylogolist = new ArrayList<String>();

    /**
     * Assigned in onPreExecute, which execute() runs synchronously in onCreate, so it is already
     * set when onDestroy dismisses it.
     */
    public ProgressDialog progressDialog;
    public AdView mAdView;
    public InterstitialAd mInterstitialAd;
    public Button shareButton;
    public MainTipsLoader loader;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);


        // execute() runs onPreExecute right away on this thread, so the dialog shows before the
        // rest of onCreate, and the download then runs off the main thread.
        loader = new MainTipsLoader();
        loader.execute();
        shareButton = findViewById(R.id.shareit);
        shareButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // ACTION_SEND with text/plain inside a chooser lets the user pick any app that
                // accepts shared text.
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("text/plain");
                shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Insert subject here");
                String app_url = "https://play.google.com/store/apps/details?id=";
                // The link ends in the runtime package name, for example id=com.fennetia.Dailytips
                // when that is the package.
                shareIntent.putExtra(Intent.EXTRA_TEXT, app_url + getApplicationContext().getPackageName());
                startActivity(Intent.createChooser(shareIntent, "Share Via"));
            }
        });
        // Empty callback: the ad requests below are made without waiting for initialization to
        // finish.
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
        Button previousButton;

        // Opens Content_Activity on top of this screen without finishing it, so Back returns here;
        // that screen downloads the same page again with its own task.
        previousButton = findViewById(R.id.previous);
        previousButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {
                Log.d("MainActivity", "onClick: clicked to2.");
                Intent intent = new Intent(MainActivity.this,Content_Activity.class);
                startActivity(intent);
            }
        });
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
     * Inner task, so it writes straight into this activity's list fields and dialog instead of
     * returning a result; its Void result carries nothing.
     */
    public class MainTipsLoader extends AsyncTask<Void, Void, Void> {
        @Override
        public void onPreExecute() {
            super.onPreExecute();
            progressDialog = new ProgressDialog(MainActivity.this);
            progressDialog.setTitle("Loading Data");
            progressDialog.setMessage("Connecting...");
            progressDialog.setIndeterminate(false);
            progressDialog.show();
        }

        @Override
        public Void doInBackground(Void... params) {

            try {
                // fetch and parse the tips page
                Element body = Jsoup.connect(address).get();

                // [class=...] matches the whole class attribute exactly, double space included, so
                // count is the number of cards found; with none, the lists stay empty and an empty
                // list is shown.
                int count = body.select("section[class=betting-card  bettyy]").size();

                // each betting card gives teams, time, prediction and team logos
                for(int i = 0; i< count; i++) {
                    // Each selector runs over the whole page and eq(i) takes its i-th match, which
                    // lines card i up only if every selector finds one element per card in the
                    // same order; past the last match eq(i) is empty and text() gives an empty
                    // string.
                    String tipTime = body.select("div[class=betting-time]").eq(i).text();
                    String homeTip = body.select("div[class=bet-card-vs-left]").eq(i).text();
                    String awayTip = body.select("div[class=bet-card-vs-right]").eq(i).text();
                    String tip = body.select("span[class=bet-card-our-prono]").eq(i).text();
                    // At most one logo per card: the img at index i across all left-side divs, if
                    // it exists. Cards without one add nothing, so the logo lists can be shorter
                    // than the text lists.
                    for (Element img : body.select("div[class=bet-card-vs-left]").select("img").eq(i)){
                        homelogolist.add(img.attr("src"));
                    }
                    for (Element img : body.select("div[class=bet-card-vs-right]").select("img").eq(i)){
                        awaylogolist.add(img.attr("src"));
                    }
                    homelist.add(homeTip);
                    timelist.add(tipTime);
                    awaylist.add(awayTip);
                    predictlist.add(tip);

                }

            } catch (IOException e) {
                // Only the page download throws IOException, before any list is touched, so a
                // failed download leaves all lists empty and onPostExecute still runs.
                e.printStackTrace();
            }

            return null;
        }

        @Override
        public void onPostExecute(Void aVoid) {
            RecyclerView recyclerView = findViewById(R.id.act_recyclerview);
            // The lists are passed in the order home, time, away, prediction, home logo, away
            // logo.
            MainTipsAdapter adapter = new MainTipsAdapter(MainActivity.this, homelist, timelist, awaylist, predictlist,homelogolist, awaylogolist);
            recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
            recyclerView.setAdapter(adapter);
            // Closed only once the adapter is attached, so the dialog spans the whole fetch and
            // parse.
            progressDialog.dismiss();

        }

    }
}
