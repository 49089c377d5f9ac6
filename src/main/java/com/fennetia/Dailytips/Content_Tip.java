package com.fennetia.Dailytips;

import a.b.k.k;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import b.c.b.a.a.e;
import b.c.b.a.a.j;
import b.c.b.a.a.w.c_2;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdView;

/**
 * Detail screen for one tip. Every value it shows arrives as a string extra on the launching
 * intent.
 */
public class Content_Tip extends AppCompatActivity {

    public TextView time_id,home_id,away_id,the_tip;
    public ImageView img_home,img_away;
    public AdView mAdView;
    public j mInterstitialAd;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_content__tip);
        k.i.w0(this, new c_2() {
            public void a(b.c.b.a.a.w.b_2 initializationStatus) {
            }
        });
        // Initiate a request to load an ad.
        mAdView = (AdView) findViewById(R.id.adView);
        e adRequest = new e.a_2().a();
        mAdView.a(adRequest);
        //for interstitial ad
        mInterstitialAd = new j(this);
        mInterstitialAd.c("ca-app-pub-0000000000000000/0000000000");
        e adRequest3 =new e.a_2().a();
        mInterstitialAd.a(adRequest3);
        mInterstitialAd.b(new b.c.b.a.a.c_2() {
            @Override
            public void b(int errorCode) {
                // Request a new interstitial ad.
                e adRequest3 = new e.a_2().a();
                mInterstitialAd.a(adRequest3);
            }

            @Override
            public void f() {
                // Show the interstitial ad.
                mInterstitialAd.e();
                }
        });

        // The launching intent must carry extras, because getExtras() returns null otherwise. The
        // keys mdate, mhome, maway, mpredict, mhomelogo and mawaylogo must match the ones the
        // sender puts. A missing key gives null, which shows as empty text.
        Intent intent = getIntent();
        String time = intent.getExtras().getString("mdate");
        String home = intent.getExtras().getString("mhome");
        String hawaii = intent.getExtras().getString("maway");
        String predict = intent.getExtras().getString("mpredict");
        String logo1 = intent.getExtras().getString("mhomelogo");
        String logo2 = intent.getExtras().getString("mawaylogo");



        time_id = (TextView) findViewById(R.id.time_id);
        time_id.setText(time);

        home_id = (TextView) findViewById(R.id.home_id);
        home_id.setText(home);

        away_id = (TextView) findViewById(R.id.away_id);
        away_id.setText(hawaii);

        the_tip = (TextView) findViewById(R.id.the_tip);
        the_tip.setText(predict);

        // Glide loads the logo URLs asynchronously. The text views are already filled, so the text
        // appears before the images arrive.
        img_home = findViewById(R.id.home_image);

        //adding image
        Glide.with(img_home)
                .load(logo1)
                .into(img_home);

        img_away = findViewById(R.id.away_image);

        //adding image
        Glide.with(img_away)
                .load(logo2)
                .into(img_away);


    }
}
