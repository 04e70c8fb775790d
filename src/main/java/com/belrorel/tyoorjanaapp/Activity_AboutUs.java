/*
 * Shows the fixed about layout and nothing more; the list screen's drawer item nav_manage starts
 * it without finishing the list.
 */
package com.belrorel.tyoorjanaapp;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

/**
 * The app's name and a short about text.
 */
public class Activity_AboutUs extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us);
    }
}
