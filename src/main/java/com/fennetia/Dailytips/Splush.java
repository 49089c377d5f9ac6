/*
 * A splash screen that first checks for a connected network. When offline it shows a dialog whose
 * Exit button closes the screen; when online it waits 2000 ms, then opens MainActivity and
 * finishes itself so Back does not return here.
 */
package com.fennetia.Dailytips;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

public class Splush extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splush);

        if (!isOnline()) {
            showNoInternetDialog();
            return;
        }

        // Reached only when online: offline, the dialog's Exit closes the splash instead.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Runs on the main thread 2000 ms after onCreate, because the Handler was created
                // there and uses that thread's looper.
                Intent i = new Intent(Splush.this, MainActivity.class);
                startActivity(i);

                // close this activity
                finish();
            }
        }, 2000);
    }

    public void showNoInternetDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("No internet Connection")
                .setMessage("Please turn on internet connection to continue")
                .setPositiveButton("Exit", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // finish() closes this screen without MainActivity ever being opened.
                        finish();
                    }
                }).create().show();
    }

    /**
     * Returns true only when there is an active network that reports itself connected;
     * getActiveNetworkInfo gives null when no network is active, which counts as offline.
     */
    public boolean isOnline() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        if ((info != null) && info.isConnected()) {
            Log.d("Network", "Connected");
            return true;
        } else {
            Log.d("Network", "Not Connected");
            return false;
        }
    }
}
