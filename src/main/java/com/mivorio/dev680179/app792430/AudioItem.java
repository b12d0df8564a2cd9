/*
 * A Parcelable with no fields: writeToParcel writes nothing and createFromParcel returns a fresh
 * instance, so an AudioItem passes through a Parcel or Intent extra carrying no data.
 */
package com.mivorio.dev680179.app792430;

import android.os.Parcel;
import android.os.Parcelable;

public final class AudioItem implements Parcelable {

    @Override public final int describeContents() {
        return 0;
    }

    @Override public final void writeToParcel(Parcel out, int flags) {
    }

    public static final Creator<AudioItem> CREATOR = new Creator<AudioItem>() {

        @Override public final AudioItem createFromParcel(Parcel in) {
            return new AudioItem();
        }

        @Override public final AudioItem[] newArray(int size) {
            return new AudioItem[size];
        }
    };

    private AudioItem() {
    }
}
