/*
 * Carries a header's title, lead text, LinkHeader link and sticky flag, which Gson maps from JSON,
 * and writes them to a Parcel. writeToParcel and the private constructor must agree on field
 * order: two strings, then a flagged LinkHeader, then a flagged Boolean.
 */
package com.prisario.kurashicom.data.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import android.os.Parcel
import android.os.Parcelable
import android.os.Parcelable.Creator

data class HeaderSection(
    @field:Expose
    @field:SerializedName("title")
    var title: String? = null,
    @field:Expose
    @field:SerializedName("lead")
    var lead: String? = null,
    @field:Expose
    @field:SerializedName("link")
    var link: LinkHeader? = null,
    @field:Expose
    @field:SerializedName("is_sticky")
    var isSticky: Boolean? = null
) : Parcelable{
    private constructor(source: Parcel):this(
        source.readString(),
        source.readString(),
        source.run {
            if (this.readInt() == 0) null
            else LinkHeader.CREATOR.createFromParcel(source)
        },
        source.run {
            // The nullable Boolean is read as a presence flag followed by 1 or 0. For instance,
            // isSticky = false is written as 1, 0, and the second read turns 0 back into false,
            // while null writes a lone 0.
            when{
                this.readInt() == 0 -> null
                else ->this.readInt() != 0
            }
        }
    )

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(lead)
        if (link == null){
            dest.writeInt(0)
        } else{
            dest.writeInt(1)
            dest.run { link?.writeToParcel(this, flags) }
        }
        when{
            isSticky == null -> dest.writeInt(0)
            else ->{
                dest.writeInt(1)
                dest.writeInt(if (isSticky == true) 1 else 0)
            }
        }
    }

    companion object{
        @JvmField val CREATOR:Creator<HeaderSection> = object : Creator<HeaderSection>{
            override fun createFromParcel(source: Parcel) = HeaderSection(source)
            override fun newArray(size: Int): Array<HeaderSection?> = arrayOfNulls(size)
        }
    }
}
