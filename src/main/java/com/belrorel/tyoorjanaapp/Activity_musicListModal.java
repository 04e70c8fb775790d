/*
 * Holds one song's values, fixed at construction and read through getters by the adapter, the
 * player screen and the liked-songs table.
 */
package com.belrorel.tyoorjanaapp;

/**
 * One song: image and song are drawable and raw resource ids.
 */
public class Activity_musicListModal {
    /**
     * image is a drawable id and song a raw resource id, passed straight to setImageResource and
     * MediaPlayer.create.
     */
    private int id, image, song;
    private String name, time;

    /**
     * The arguments come as id, name, image, time, song, an order unlike the fields; swapping
     * image and song compiles yet binds the wrong resource.
     */
    public Activity_musicListModal(int id, String name, int image, String time, int song) {
        this.id = id;
        this.name = name;
        this.image = image;
        this.time = time;
        this.song = song;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getImage() {
        return image;
    }

    public String getTime() {
        return time;
    }

    public int getSong() {
        return song;
    }
}
