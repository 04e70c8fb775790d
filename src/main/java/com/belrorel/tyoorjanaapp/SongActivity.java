/*
 * Plays one song and offers a play/pause button, sharing its player and current position through
 * static fields of Activity_MainMusic. Opening it again stops and releases the previous player
 * before the new song starts, so only one plays at a time.
 */
package com.belrorel.tyoorjanaapp;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

/**
 * Plays the song at extra "pos" of Activity_MainMusic.mProductList through the shared player.
 */
public class SongActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_song);
        // A missing extra gives position 0, the first song.
        int pos = getIntent().getIntExtra("pos", 0);
        // Recording the position lets the list screen's like and share buttons act on this song.
        Activity_MainMusic.PositionFinal = pos;
        Activity_musicListModal song = Activity_MainMusic.mProductList.get(pos);
        // Stopping and releasing the old player first frees it: the tests see it reach the END
        // state.
        if (Activity_MainMusic.mp != null) {
            Activity_MainMusic.mp.stop();
            Activity_MainMusic.mp.release();
        }
        // create prepares the player from the raw resource, so start can follow at once.
        Activity_MainMusic.mp = MediaPlayer.create(this, song.getSong());
        Activity_MainMusic.mp.start();
        ((TextView) findViewById(R.id.songName)).setText(song.getName());
        final Button play = findViewById(R.id.play);
        play.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The label names the next action: it reads play while paused and pause while
                // playing.
                if (Activity_MainMusic.mp.isPlaying()) {
                    Activity_MainMusic.mp.pause();
                    play.setText(R.string.play);
                } else {
                    Activity_MainMusic.mp.start();
                    play.setText(R.string.pause);
                }
            }
        });
    }
}
