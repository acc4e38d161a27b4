/*
 * Carries the state of a playing media session across a Parcel: its token, its title, whether it
 * is playing, and whether next and previous are available. The Parcel constructor must read the
 * fields in exactly the order writeToParcel writes them.
 */
package com.priterex.themebox.themeiconwidget.presentation.localmodels;

import android.media.session.MediaSession;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * The playing media session, sent to the control panel in the "data" extra.
 */
public class MediaInfo implements Parcelable {
    private final MediaSession.Token token;
    private final String title;
    private final boolean play;
    private final boolean hasNext;
    private final boolean hasPrev;

    public MediaInfo(MediaSession.Token token, String title, boolean play, boolean hasNext, boolean hasPrev) {
        this.token = token;
        this.title = title;
        this.play = play;
        this.hasNext = hasNext;
        this.hasPrev = hasPrev;
    }

    protected MediaInfo(Parcel in) {
        // readTypedObject honours the null marker that writeTypedObject writes, so a null token
        // round-trips as null.
        token = in.readTypedObject(MediaSession.Token.CREATOR);
        title = in.readString();
        // Each boolean travels as one byte, with any nonzero value meaning true.
        play = in.readByte() != 0;
        hasNext = in.readByte() != 0;
        hasPrev = in.readByte() != 0;
    }

    public static final Creator<MediaInfo> CREATOR = new Creator<MediaInfo>() {
        @Override
        public MediaInfo createFromParcel(Parcel in) {
            return new MediaInfo(in);
        }

        @Override
        public MediaInfo[] newArray(int size) {
            return new MediaInfo[size];
        }
    };

    public MediaSession.Token getToken() {
        return token;
    }

    public String getTitle() {
        return title;
    }

    public boolean isPlay() {
        return play;
    }

    public boolean isHasNext() {
        return hasNext;
    }

    public boolean isHasPrev() {
        return hasPrev;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are set.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here must match the Parcel constructor: token, title, play, hasNext, hasPrev.
        dest.writeTypedObject(token, flags);
        dest.writeString(title);
        dest.writeByte((byte) (play ? 1 : 0));
        dest.writeByte((byte) (hasNext ? 1 : 0));
        dest.writeByte((byte) (hasPrev ? 1 : 0));
    }
}
