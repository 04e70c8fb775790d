/*
 * Feeds a ListView one row per song, inflating item_music and filling its image, name and time
 * from the song at that position. The list is used as passed, so the adapter and its caller share
 * one list.
 */
package com.belrorel.tyoorjanaapp;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

/**
 * Rows of the song list: image, name and time of each song.
 */
public class Activity_musicListAdabter extends BaseAdapter {
    private Context mContext;
    /**
     * Held by reference: a change to the caller's list shows only after the adapter is told its
     * data changed.
     */
    private List<Activity_musicListModal> mProductList;

    public Activity_musicListAdabter(Context mContext, List<Activity_musicListModal> mProductList) {
        this.mContext = mContext;
        this.mProductList = mProductList;
    }

    @Override
    public int getCount() {
        return mProductList.size();
    }

    @Override
    public Object getItem(int position) {
        return mProductList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Returns the song's own id, not its position: in the tests the song at position 9 has id
        // 10.
        return mProductList.get(position).getId();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses a recycled row when the ListView passes one, and inflates only when convertView
        // is null.
        View v = convertView;
        if (v == null) {
            v = LayoutInflater.from(mContext).inflate(R.layout.item_music, parent, false);
        }
        // All three views are set on every call, because a recycled row still shows the values of
        // the song it last held.
        Activity_musicListModal song = mProductList.get(position);
        ((ImageView) v.findViewById(R.id.image)).setImageResource(song.getImage());
        ((TextView) v.findViewById(R.id.name)).setText(song.getName());
        ((TextView) v.findViewById(R.id.time)).setText(song.getTime());
        return v;
    }
}
