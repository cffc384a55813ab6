/*
 * Holds one saved post's metadata with its media URLs, local file paths and hashtags, and lets it
 * pass through Android Parcels. writeToParcel writes the fields in a fixed order, and CREATOR,
 * built by PostCreator, produces Post instances when unparcelling.
 */
package com.evtara.allinonevideodownloader

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class Post(
    var postId: Int = 0,
    var postUrl: String = "",
    var userName: String = "",
    var postThumb: String = "",
    var desc: String = "",
    var mediaUrls: ArrayList<String> = ArrayList(),
    var localPaths: ArrayList<String> = ArrayList(),
    var hashTags: ArrayList<String> = ArrayList(),
    var postCategory: Int = 0,
    var postType: String = "FILE",
    var mimeType: String = "",
    var dateSaved: Long = System.currentTimeMillis()


) : Parcelable {
    /**
     * Zero, as no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    // Leaves out desc, postType, mimeType and dateSaved
    override fun toString(): String {
        return "Post(postId=$postId, postUrl='$postUrl', userName='$userName', postThumb='$postThumb', mediaUrls=$mediaUrls, localPaths=$localPaths, hashTags=$hashTags, postCategory=$postCategory)"
    }

    /**
     * A reader must consume these values in exactly this order and with the same types, so adding
     * or moving a field means changing both sides.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            writeInt(postId)
            writeString(postUrl)
            writeString(userName)
            writeString(postThumb)
            writeString(desc)
            writeStringList(mediaUrls)
            writeStringList(localPaths)
            writeStringList(hashTags)
            writeInt(postCategory)
            writeString(postType)
            writeString(mimeType)
            writeLong(dateSaved)
        }
    }

    companion object {
        /**
         * Exposes CREATOR as a static Java field, which is where the Parcelable machinery looks
         * for it.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<Post> = PostCreator(14)
    }

}
