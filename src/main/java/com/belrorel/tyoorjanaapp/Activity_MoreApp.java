/*
 * Shows one button that sends an ACTION_VIEW intent for a fixed developer page in the store. The
 * list screen's drawer item nav_slideshow starts this screen.
 */
package com.belrorel.tyoorjanaapp;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

/**
 * One button that opens the developer's store page.
 */
public class Activity_MoreApp extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more_app);
        findViewById(R.id.moreApps).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The list screen's menuButton11 opens this same page, and AppTest's DEVELOPER
                // constant checks both.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=Example_Developer")));
            }
        });
    }
}
