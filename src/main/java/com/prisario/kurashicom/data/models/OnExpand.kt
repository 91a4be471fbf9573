/*
 * Pairs a name with optional Parameters read from JSON and parcels both. The nested Parameters are
 * written and read through the Parameters class's own Parcelable methods.
 */
package com.prisario.kurashicom.data.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import android.os.Parcel
import android.os.Parcelable

data class OnExpand(
    @Expose
    @SerializedName("name")
    val name: String? = null,
    @Expose
    @SerializedName("parameters")
    val parameters: Parameters? = null
) : Parcelable {

    // A leading int flag marks whether the parameters follow (0 = null)
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        if (parcel.readInt() == 0) null else Parameters.CREATOR.createFromParcel(parcel)
    ) {
    }

    /**
     * The name comes first, then a flag of 1 followed by the parameters, or a lone 0 when there
     * are no parameters.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        if (parameters == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The parameters are written inline with no type tag, which is why the constructor
            // calls Parameters.CREATOR itself.
            parameters.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR gives Android the static creator it needs to rebuild an
     * OnExpand.
     */
    companion object CREATOR : Parcelable.Creator<OnExpand> {
        override fun createFromParcel(parcel: Parcel): OnExpand {
            return OnExpand(parcel)
        }

        override fun newArray(size: Int): Array<OnExpand?> {
            return arrayOfNulls(size)
        }
    }
}
