/*
 * Pairs a body and a ref string, which Gson maps from JSON keys, and parcels them as two strings.
 * The private constructor must read body and then ref, matching the order in writeToParcel,
 * because Parcel values carry no field names.
 */
package com.prisario.kurashicom.data.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import android.os.Parcel
import android.os.Parcelable
import android.os.Parcelable.Creator

data class Information(
    @field:Expose
    @field:SerializedName("body")
    val body: String? = null,
    @field:Expose
    @field:SerializedName("ref")
    val ref: String? = null
): Parcelable{
    private constructor(source: Parcel):this(
        source.readString(),
        source.readString()
    )
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(body)
        dest.writeString(ref)
    }

    companion object{
        /**
         * ContentHome calls this to rebuild its nested Information after it reads a non-zero
         * presence flag.
         */
        @JvmField val CREATOR: Creator<Information> = object : Creator<Information>{
            override fun createFromParcel(source: Parcel) = Information(source)
            override fun newArray(size: Int): Array<Information?> = arrayOfNulls(size)
        }
    }
}
