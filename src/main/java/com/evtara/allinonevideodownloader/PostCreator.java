/*
 * Recreates a Post from a Parcel and allocates Post arrays, as Parcelable.Creator requires.
 */
package com.evtara.allinonevideodownloader;

import android.os.Parcel;
import android.os.Parcelable;

/** Reads a Post back in the order Post.writeToParcel writes it. */
public final class PostCreator implements Parcelable.Creator<Post> {
    public final int kind;

    public PostCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public Post createFromParcel(Parcel in) {
        // The read order is an int, four strings, three string lists, an int, two strings and a
        // long; any change must match the writer exactly, or every later field shifts.
        return new Post(in.readInt(), in.readString(), in.readString(), in.readString(), in.readString(),
                in.createStringArrayList(), in.createStringArrayList(), in.createStringArrayList(),
                in.readInt(), in.readString(), in.readString(), in.readLong());
    }

    @Override
    public Post[] newArray(int size) {
        return new Post[size];
    }
}
