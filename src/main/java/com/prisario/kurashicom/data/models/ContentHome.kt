/*
 * Models home content: a header image URL plus an optional Notice, a list of Section and an
 * Information, keyed by the JSON names that Gson uses. To parcel it, writeToParcel emits the URL
 * and then a presence flag and payload for each nested value. The private constructor consumes the
 * same sequence and hands each nested value to that type's CREATOR.
 */
package com.prisario.kurashicom.data.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import android.os.Parcel
import android.os.Parcelable
import android.os.Parcelable.Creator

data class ContentHome(
    @field:Expose
    @field:SerializedName("header_image_url")
    var headerImageUrl: String? = null,
    @field:Expose
    @field:SerializedName("notice")
    var notice: Notice? = null,
    @field:Expose
    @field:SerializedName("sections")
    var sections: List<Section>? = null,
    @field:Expose
    @field:SerializedName("information")
    var information: Information? = null
): Parcelable{
    private constructor(source: Parcel):this(
        source.readString(),
        source.run {
            if (this.readInt() == 0) null
            else Notice.CREATOR.createFromParcel(source)
        },
        source.run {
            // The sections list is stored as a flag, a count, then each Section in order. A null
            // list writes only 0, while an empty list writes 1, 0 and comes back as an empty
            // ArrayList, not null.
            if (this.readInt() == 0) null
            else {
                val listSize = readInt()
                val list = arrayListOf<Section>()
                for(i in 0 until listSize){
                    list.add(Section.CREATOR.createFromParcel(source))
                }
                list
            }
        },
        source.run {
            if (this.readInt() == 0) null
            else Information.CREATOR.createFromParcel(source)
        }
    )

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(headerImageUrl)

        if (notice == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.run { notice?.writeToParcel(this, flags) }
        }

        if (sections == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The null case was handled above, so the ?: 0 fallback is not reached here. The count
            // must come before the elements so the reader knows how many Sections to consume.
            dest.writeInt(sections?.size ?: 0)
            sections?.forEach {section ->
                dest.run { section.writeToParcel(this, flags) }
            }
        }

        if (information == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.run { information?.writeToParcel(this,flags) }
        }
    }

    companion object{
         @JvmField val CREATOR: Creator<ContentHome> = object : Creator<ContentHome>{
             override fun createFromParcel(source: Parcel) =  ContentHome(source)
             override fun newArray(size: Int): Array<ContentHome?> = arrayOfNulls(size)
         }
    }
}
