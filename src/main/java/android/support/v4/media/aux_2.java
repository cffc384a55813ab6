package android.support.v4.media;

import android.os.Parcel;
import android.os.Parcelable;

import com.evtara.allinonevideodownloader.Post;

/** Reads a Post back in the order Post.writeToParcel writes it. */
public final class aux_2 implements Parcelable.Creator<Post> {
    public final int kind;

    public aux_2(int kind) {
        this.kind = kind;
    }

    @Override
    public Post createFromParcel(Parcel in) {
        return new Post(in.readInt(), in.readString(), in.readString(), in.readString(), in.readString(),
                in.createStringArrayList(), in.createStringArrayList(), in.createStringArrayList(),
                in.readInt(), in.readString(), in.readString(), in.readLong());
    }

    @Override
    public Post[] newArray(int size) {
        return new Post[size];
    }
}
