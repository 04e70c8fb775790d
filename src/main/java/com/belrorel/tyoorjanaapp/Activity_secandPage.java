/*
 * Launcher screen: one button whose click starts Activity_MainMusic. Pressing back on the list
 * with its drawer closed starts this screen again.
 */
package com.belrorel.tyoorjanaapp;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

/**
 * The launcher screen: one button that opens the song list.
 */
public class Activity_secandPage extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.secand_page);
        findViewById(R.id.start).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No extras are sent, so the list opens in its normal, all-songs state.
                startActivity(new Intent(Activity_secandPage.this, Activity_MainMusic.class));
            }
        });
    }
}
