/*
 * Feeds a RecyclerView one row per Song in the list it is given. onCreateViewHolder inflates
 * item_song and keeps its title TextView in a SongHolder, and onBindViewHolder writes the title of
 * the song at the row's position into that view.
 */
package com.rennovik.TikttoSongs;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import common.Song;

import java.util.List;

/**
 * Shows the song titles, one row each.
 */
public final class SongAdapter extends RecyclerView.Adapter<SongAdapter.SongHolder> {
    public final Context context;
    /**
     * The adapter keeps the caller's list itself, not a copy, and getItemCount and
     * onBindViewHolder read it on each call.
     */
    public final List<Song> songs;

    public interface SongAdapterListener {
    }

    public static final class SongHolder extends RecyclerView.ViewHolder {
        public final TextView title;

        public SongHolder(View row) {
            super(row);
            title = row.findViewById(R.id.song_title);
        }
    }

    public SongAdapter(Context context, List<Song> songs, SongAdapterListener listener) {
        this.context = context;
        this.songs = songs;
    }

    @Override
    public final SongHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing false leaves attaching the row to the RecyclerView, while the parent still
        // supplies the layout params.
        return new SongHolder(LayoutInflater.from(context).inflate(R.layout.item_song, parent, false));
    }

    @Override
    public final void onBindViewHolder(SongHolder holder, int position) {
        holder.title.setText(songs.get(position).title);
    }

    @Override
    public final int getItemCount() {
        return songs.size();
    }
}
