package com.fennetia.Dailytips;

import a.b.k.h;
import a.b.k.k;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import b.c.b.a.a.e;
import b.c.b.a.a.j;
import b.c.b.a.a.w.c_2;

import com.google.android.gms.ads.AdView;

/**
 * Screen for a single tip. Every value shown comes from the extras of the Intent that started it;
 * nothing is fetched here.
 */
public class Tip extends h {

    public TextView  timeView,homeTeamView,awayTeamView,tipView;
    public ImageView homeImageView,awayImageView;
    public AdView adView;
    public j interstitialAd;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must stay before every findViewById call below, which returns null until the layout is
        // set.
        setContentView(R.layout.activity_tip);

        k.i.w0(this, new c_2() {
            @Override
            public void a(b.c.b.a.a.w.b_2 status) {

            }
        });

        adView=(AdView)findViewById(R.id.adView);
        e adRequest=new e.a_2().a();
        adView.a(adRequest);
        interstitialAd=new j(this);
        interstitialAd.c("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        interstitialAd.a(new e.a_2().a());
        interstitialAd.b(new b.c.b.a.a.c_2() {
            @Override
            public void b(int i) {
                // retry loading after a failure
                interstitialAd.a(new e.a_2().a());


            }

            @Override
            public void f() {
                // show the interstitial as soon as it is loaded
                interstitialAd.e();
            }
        });

        // The starter must put extras on the Intent, because getExtras() returns null without them
        // and onCreate then throws. A missing key only yields a null string for that view.
        Intent intent=getIntent();
        String time=intent.getExtras().getString("mdate");
        String home=intent.getExtras().getString("mhome");
        String away=intent.getExtras().getString("maway");
        String tip=intent.getExtras().getString("mpredict");
        String homeimage=intent.getExtras().getString("mhomelogo");
        String awayimage=intent.getExtras().getString("mawaylogo");

        timeView=(TextView)findViewById(R.id.time_id);
        timeView.setText(time);

        homeTeamView=(TextView)findViewById(R.id.home_id);
        homeTeamView.setText(home);

        awayTeamView=(TextView)findViewById(R.id.away_id);
        awayTeamView.setText(away);

        tipView=(TextView)findViewById(R.id.the_tip);
        tipView.setText(tip);

        homeImageView=(ImageView)findViewById(R.id.home_image);
        b.b.a.b_2.e(homeImageView)
                .j(homeimage)
                .u(homeImageView);

        awayImageView=(ImageView)findViewById(R.id.away_image);
        b.b.a.b_2.e(awayImageView)
                .j(awayimage)
                .u(awayImageView);

    }
}
