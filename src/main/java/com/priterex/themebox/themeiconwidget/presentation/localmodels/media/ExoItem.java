package com.priterex.themebox.themeiconwidget.presentation.localmodels.media;

import android.content.Context;

import androidx.media3.common.MediaItem;
import androidx.media3.common.Player;
import androidx.media3.exoplayer.ExoPlayer;

import com.priterex.themebox.themeiconwidget.domain.model.Media;
import com.priterex.themebox.themeiconwidget.utils.Helper;

/**
 * A muted, looping player for one video media: the downloaded file when there is one, else the
 * remote URL. Create it on the main thread.
 */
public class ExoItem {
    private final ExoPlayer exoPlayer;

    /** index: the media's position in its list (callers pass 0). */
    public ExoItem(Context context, int index, Media media) {
        exoPlayer = new ExoPlayer.Builder(context).build();
        exoPlayer.setRepeatMode(Player.REPEAT_MODE_ONE);
        exoPlayer.setVolume(0f);
        exoPlayer.setMediaItem(MediaItem.fromUri(Helper.getPathMedia(media)));
        exoPlayer.prepare();
    }

    public ExoPlayer getExoPlayer() {
        return exoPlayer;
    }

    public void playMedia() {
        exoPlayer.play();
    }

    public void stopMedia() {
        exoPlayer.pause();
    }

    public void releaseMedia() {
        exoPlayer.release();
    }
}
