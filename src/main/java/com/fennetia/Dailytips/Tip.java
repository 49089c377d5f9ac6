/*
 * Shows one match tip: reads the date, both team names, the prediction and two logo addresses from
 * the launching Intent's extras, puts the text into views and loads the logos with Glide.
 * Alongside, it starts Mobile Ads, loads a banner, and requests an interstitial whose listener
 * shows it once loaded and requests it again after a failed load.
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

public class Tip extends AppCompatActivity {

    public TextView  timeView,homeTeamView,awayTeamView,tipView;
    public ImageView homeImageView,awayImageView;
    public AdView adView;
    public InterstitialAd interstitialAd;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tip);

        // The completion callback does nothing, and the ad requests below are issued right away
        // rather than waiting for it.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus status) {

            }
        });

        adView=findViewById(R.id.adView);
        AdRequest adRequest=new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        // Kept in a field so the listener's callbacks can reach the same instance to show it or
        // request it again.
        interstitialAd=new InterstitialAd(this);
        interstitialAd.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        interstitialAd.loadAd(new AdRequest.Builder().build());
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int i) {
                // retry loading after a failure
                interstitialAd.loadAd(new AdRequest.Builder().build());


            }

            @Override
            public void onAdLoaded() {
                // show the interstitial as soon as it is loaded
                interstitialAd.show();
            }
        });

        // The caller must attach extras under these keys; getExtras() is used without a check, so
        // launching with no extras at all throws here.
        Intent intent=getIntent();
        String time=intent.getExtras().getString("mdate");
        String home=intent.getExtras().getString("mhome");
        String away=intent.getExtras().getString("maway");
        String tip=intent.getExtras().getString("mpredict");
        String homeimage=intent.getExtras().getString("mhomelogo");
        String awayimage=intent.getExtras().getString("mawaylogo");

        timeView=findViewById(R.id.time_id);
        timeView.setText(time);

        homeTeamView=findViewById(R.id.home_id);
        homeTeamView.setText(home);

        awayTeamView=findViewById(R.id.away_id);
        awayTeamView.setText(away);

        tipView=findViewById(R.id.the_tip);
        tipView.setText(tip);

        homeImageView=findViewById(R.id.home_image);
        // Glide ties the request to the view's lifecycle and loads asynchronously, so the logo
        // appears after onCreate returns.
        Glide.with(homeImageView)
                .load(homeimage)
                .into(homeImageView);

        awayImageView=findViewById(R.id.away_image);
        Glide.with(awayImageView)
                .load(awayimage)
                .into(awayImageView);

    }
}
