/*
 * Title holds one item parsed by Gson from the JSON keys named in each @SerializedName, with every
 * field nullable and defaulting to null. It implements Parcelable so it can travel through an
 * Android Parcel. writeToParcel writes the eleven fields in declaration order, and
 * CREATOR.createFromParcel reads them back in that same order as constructor arguments, so any
 * field added or reordered must change in both places together.
 */
package com.prisario.kurashicom.data.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import android.os.Parcel
import android.os.Parcelable

data class Title(
    @SerializedName("type")
    @Expose
    var type: String? = null,
    @SerializedName("id")
    @Expose
    var id: Int? = null,
    @SerializedName("url")
    @Expose
    var url: String? = null,
    @SerializedName("name")
    @Expose
    var name: String? = null,
    @SerializedName("description")
    @Expose
    var description: String? = null,
    @SerializedName("image_url")
    @Expose
    var imageUrl: String? = null,
    @SerializedName("audios_url")
    @Expose
    var audiosUrl: String? = null,
    @SerializedName("last_published_at")
    @Expose
    var lastPublishedAt: String? = null,
    @SerializedName("movies_url")
    @Expose
    var moviesUrl: String? = null,
    @SerializedName("related_articles_url")
    @Expose
    var relatedArticlesUrl: String? = null,
    @SerializedName("issues_url")
    @Expose
    var issuesUrl: String? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type)
        // Presence flag followed by the value, so a null id survives the round trip
        val id = id
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(id)
        }
        parcel.writeString(url)
        parcel.writeString(name)
        parcel.writeString(description)
        parcel.writeString(imageUrl)
        parcel.writeString(audiosUrl)
        parcel.writeString(lastPublishedAt)
        parcel.writeString(moviesUrl)
        parcel.writeString(relatedArticlesUrl)
        parcel.writeString(issuesUrl)
    }

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Title> {
        override fun createFromParcel(parcel: Parcel): Title {
            // Arguments must be read in exactly the order writeToParcel wrote them. For id, the
            // flag is read first: a written 1 followed by 42 gives 42, while a written 0 gives
            // null and reads no further int.
            return Title(
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        /**
         * Used by Parcel when reading arrays of Title; it returns a null-filled array of the
         * requested size.
         */
        override fun newArray(size: Int): Array<Title?> {
            return arrayOfNulls(size)
        }
    }
}
