/*
 * Describes a section made of an optional header, a list of blocks, a background flag and meta
 * data, read from JSON by Gson and sent through Parcels. Each property is written as an int
 * presence flag, 0 for absent and 1 for present, followed by its payload, and createFromParcel
 * consumes flags and payloads in the same header, blocks, background, meta order.
 */
package com.prisario.kurashicom.data.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

data class Section(
    @SerializedName("header")
    @Expose
    var header: HeaderSection? = null,
    @SerializedName("blocks")
    @Expose
    var blocks: List<Block>? = null,
    @SerializedName("background")
    @Expose
    var background: Boolean? = null,
    @SerializedName("meta")
    @Expose
    var meta: Meta? = null
) : Parcelable {
    override fun writeToParcel(out: Parcel, flags: Int) {
        if (header == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            header!!.writeToParcel(out, flags)
        }
        if (blocks == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // The count lets the reader know how many blocks to rebuild; an empty list writes flag
            // 1 then count 0 and is read back as an empty list, not null.
            out.writeInt(blocks!!.size)
            blocks!!.map { it.writeToParcel(out, flags) }
        }
        if (background == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // A present Boolean takes a second int, so background = false writes 1 then 0 and
            // reads back as false rather than null.
            out.writeInt(if (background!!) 1 else 0)
        }
        if (meta == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            meta!!.writeToParcel(out, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<Section> {
        override fun createFromParcel(parcel: Parcel): Section {
            val hasSectionHeader = parcel.readInt()
            val sectionHeader = if (hasSectionHeader == 0) null
            else HeaderSection.CREATOR.createFromParcel(parcel)

            val hasBlocks = parcel.readInt()
            val blocks = if (hasBlocks == 0) null
            else mutableListOf<Block>().let {
                val dataSize = parcel.readInt()
                for (i in 0 until dataSize) {
                    // Each block is rebuilt through the creator that parcelableCreator finds for
                    // Block, consuming exactly what Block wrote.
                    it.add(parcelableCreator<Block>().createFromParcel(parcel))
                }
                return@let it
            }
            // The first readInt is the presence flag and the second, read only when the flag is
            // non-zero, is the value.
            val background = if (parcel.readInt() == 0) null else parcel.readInt() != 0
            val hasMeta = parcel.readInt()
            val meta = if (hasMeta != 0) Meta.CREATOR.createFromParcel(parcel) else null
            return Section(sectionHeader, blocks, background, meta)
        }

        override fun newArray(size: Int): Array<Section?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Section> = Creator()
    }
}
