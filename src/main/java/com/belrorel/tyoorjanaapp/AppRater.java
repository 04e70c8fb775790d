/*
 * Counts launches in private preferences and, from the third on, shows a dialog asking for a store
 * rating. Either button sets a flag that ends all counting and prompting; a dialog closed any
 * other way leaves the flag unset, so the next launch asks again.
 */
package com.belrorel.tyoorjanaapp;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.support.v7.app.AlertDialog;

/**
 * Counts launches and, from LAUNCHES_UNTIL_PROMPT on, asks the user to rate the app until the
 * user rates it or declines.
 */
public class AppRater {
    /**
     * Package-private so the tests can read it; it is the count at which the first prompt appears.
     */
    static final int LAUNCHES_UNTIL_PROMPT = 3;

    public static void app_launched(final Context context) {
        // Mode 0 is MODE_PRIVATE, so only this app reads these values.
        final SharedPreferences prefs = context.getSharedPreferences("apprater", 0);
        // Returns before counting, so once the flag is set the stored count stops growing.
        if (prefs.getBoolean("dontshowagain", false)) {
            return;
        }
        // Worked example with the constant at 3: the first call stores 1 and the second stores 2,
        // and both return; the third stores 3 and shows the dialog.
        int launches = prefs.getInt("launch_count", 0) + 1;
        // apply writes to disk in the background, but a later getInt in the same process already
        // sees the new value.
        prefs.edit().putInt("launch_count", launches).apply();
        if (launches < LAUNCHES_UNTIL_PROMPT) {
            return;
        }
        new AlertDialog.Builder(context)
                .setTitle(R.string.app_name)
                .setMessage("إذا أعجبك التطبيق، فضلا قيّمه في المتجر")
                .setPositiveButton("قيّم التطبيق", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The flag is set before the store opens, so returning from the store
                        // never prompts again.
                        prefs.edit().putBoolean("dontshowagain", true).apply();
                        // Builds the store address from the running package name, so the link
                        // follows the application id.
                        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + context.getPackageName())));
                    }
                })
                .setNegativeButton("لا شكرا", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        prefs.edit().putBoolean("dontshowagain", true).apply();
                    }
                })
                .show();
    }
}
