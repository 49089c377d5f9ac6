/*
 * Shows one tip in detail: it reads the time, both teams, the prediction and two logo URLs from
 * the starting Intent's extras, puts the text into four TextViews and loads the logos into two
 * ImageViews with Glide. It also loads a banner ad and an interstitial ad that is shown as soon as
 * it finishes loading.
 */
package com.fennetia.Dailytips;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class Content_Tip extends AppCompatActivity {

    public TextView time_id,home_id,away_id,the_tip;
    public ImageView img_home,img_away;
    public AdView mAdView;
    public InterstitialAd mInterstitialAd;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_content__tip);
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
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
                // Request a new interstitial ad.
                mInterstitialAd.loadAd(new AdRequest.Builder().build());
            }

            @Override
            public void onAdLoaded() {
                // Show the interstitial ad.
                mInterstitialAd.show();
                }
        });

        Intent intent = getIntent();
        // getExtras() is dereferenced directly, so this screen must be started with an Intent that
        // carries extras; a missing key gives null for that value.
        String time = intent.getExtras().getString("mdate");
        String home = intent.getExtras().getString("mhome");
        String away = intent.getExtras().getString("maway");
        String predict = intent.getExtras().getString("mpredict");
        String homelogo = intent.getExtras().getString("mhomelogo");
        String awaylogo = intent.getExtras().getString("mawaylogo");



        time_id = findViewById(R.id.time_id);
        time_id.setText(time);

        home_id = findViewById(R.id.home_id);
        home_id.setText(home);

        away_id = findViewById(R.id.away_id);
        away_id.setText(away);

        the_tip = findViewById(R.id.the_tip);
        the_tip.setText(predict);

        img_home = findViewById(R.id.home_image);

        //adding image
        Glide.with(img_home)
                .load(homelogo)
                .into(img_home);

        img_away = findViewById(R.id.away_image);

        //adding image
        Glide.with(img_away)
                .load(awaylogo)
                .into(img_away);


    }
}
