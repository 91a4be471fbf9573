/*
 * Records a position, a delete flag and search text, which Gson maps from JSON and which pass
 * between components as a Parcelable. Each nullable Int and Boolean is preceded by a presence int,
 * and textSearch comes last as a plain string that may be null.
 */
package com.prisario.kurashicom.data.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import android.os.Parcel
import android.os.Parcelable
import android.os.Parcelable.Creator

data class HistoryClick(
    @field:Expose
    @field:SerializedName("position")
    val position: Int?  = null,
    @field:Expose
    @field:SerializedName("is_delete")
    val isDelete: Boolean? = null,
    @field:Expose
    @field:SerializedName("text_search")
    val textSearch: String? = null
): Parcelable{
    private constructor(source: Parcel):this(
        source.run {
            // The first readInt consumes the presence flag, and the second, reached only when that
            // flag is non-zero, reads the value. For example, position 3 arrives as 1, 3.
            when{
                this.readInt() ==0 -> null
                else -> this.readInt()
            }
        },
        source.run {
            when{
                this.readInt() == 0 -> null
                else -> this.readInt() !=0
            }
        },
        source.readString()
    )

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        when{
            position == null -> dest.writeInt(0)
            else ->{
                dest.writeInt(1)
                dest.writeInt(position)
            }
        }
        when{
            isDelete == null -> dest.writeInt(0)
            else ->{
                dest.writeInt(1)
                // isDelete is non-null in this branch, so true writes 1 and false writes 0, which
                // the reader maps back with != 0.
                dest.writeInt( if (isDelete == true ) 1 else 0 )
            }
        }
        dest.writeString(textSearch)
    }

    companion object{
        @JvmField val CREATOR:Creator<HistoryClick> = object : Creator<HistoryClick>{
            override fun createFromParcel(source: Parcel): HistoryClick = HistoryClick(source)
            override fun newArray(size: Int): Array<HistoryClick?> = arrayOfNulls(size)

        }
    }
}
