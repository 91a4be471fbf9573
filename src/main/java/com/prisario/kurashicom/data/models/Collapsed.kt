/*
 * Holds a chunk size, a label and a nested OnExpand value, which Gson maps from the JSON keys
 * chunk_size, label and on_expand, and makes them Parcelable. writeToParcel writes the fields in a
 * fixed order, and the private Parcel constructor reads them back in that same order, so the two
 * must always change together.
 */
package com.prisario.kurashicom.data.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import android.os.Parcel
import android.os.Parcelable

data class Collapsed(
    @field:Expose
    @field:SerializedName("chunk_size")
    val chunkSize: Int? = null,
    @field:Expose
    @field:SerializedName("label")
    val label: String? = null,
    @field:Expose
    @field:SerializedName("on_expand")
    val onExpand: OnExpand? = null
) : Parcelable {

    /**
     * Each nullable field is preceded by an int flag: 0 means null and nothing follows, and any
     * other value means the payload comes next. For example, a chunkSize of 5 is stored as 1, 5.
     */
    private constructor(source: Parcel) : this(
        if (source.readInt() == 0) null else source.readInt(),
        source.readString(),
        source.run {
            if(readInt() == 0) null
            else OnExpand.CREATOR.createFromParcel(source)
        }
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (chunkSize == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(chunkSize)
        }
        dest.writeString(label)

        if (onExpand == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.run { onExpand.writeToParcel(this, flags) }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Collapsed> = object : Parcelable.Creator<Collapsed> {
            override fun createFromParcel(source: Parcel): Collapsed = Collapsed(source)
            override fun newArray(size: Int): Array<Collapsed?> = arrayOfNulls(size)
        }
    }
}
