package com.prisario.kurashicom.data.models

import com.google.gson.annotations.Expose as a_2
import com.google.gson.annotations.SerializedName as c_2
import android.os.Parcel
import android.os.Parcelable

data class Title(
    @c_2("type")
    @a_2
    var type: String? = null,
    @c_2("id")
    @a_2
    var id: Int? = null,
    @c_2("url")
    @a_2
    var url: String? = null,
    @c_2("name")
    @a_2
    var name: String? = null,
    @c_2("description")
    @a_2
    var description: String? = null,
    @c_2("image_url")
    @a_2
    var imageUrl: String? = null,
    @c_2("audios_url")
    @a_2
    var audiosUrl: String? = null,
    @c_2("last_published_at")
    @a_2
    var lastPublishedAt: String? = null,
    @c_2("movies_url")
    @a_2
    var moviesUrl: String? = null,
    @c_2("related_articles_url")
    @a_2
    var relatedArticlesUrl: String? = null,
    @c_2("issues_url")
    @a_2
    var issuesUrl: String? = null
) : Parcelable {

    /**
     * Fields are written in a fixed order that createFromParcel reads back positionally. Adding,
     * removing or reordering a field here without the same change there shifts every later read.
     */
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
     * No file descriptors are written, so there are no content flags to report.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Title> {
        override fun createFromParcel(parcel: Parcel): Title {
            // Positional arguments follow the write order: type, id (flag then value), url, then
            // the remaining strings. A flag of 0 means id was null and no value follows.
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

        override fun newArray(size: Int): Array<Title?> {
            return arrayOfNulls(size)
        }
    }
}
