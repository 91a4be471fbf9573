package com.prisario.kurashicom.data.models

import com.google.gson.annotations.Expose as a_2
import com.google.gson.annotations.SerializedName as c_2
import android.os.Parcel
import android.os.Parcelable

/**
 * JSON keys such as "policy-terms" map to camelCase properties through the serialized names.
 */
data class RemoteConfig(
    @c_2("cart")
    @a_2
    val cart: String?,
    @c_2("guide")
    @a_2
    val guide: String?,
    @c_2("contact")
    @a_2
    val contact: String?,
    @c_2("policy-terms")
    @a_2
    val policyTerms: String?,
    @c_2("policy-privacy")
    @a_2
    val policyPrivacy: String?,
    @c_2("policy-law")
    @a_2
    val policyLaw: String?,
    @c_2("newsletter")
    @a_2
    val newsletter: String?,
    @c_2("login")
    @a_2
    val login: String?,
    @c_2("account")
    @a_2
    val account: String?
) : Parcelable {
    /**
     * All nine strings are written positionally with no field tags. Adding, removing or reordering
     * a field requires the same change in Creator, or every later field shifts.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(cart)
        parcel.writeString(guide)
        parcel.writeString(contact)
        parcel.writeString(policyTerms)
        parcel.writeString(policyPrivacy)
        parcel.writeString(policyLaw)
        parcel.writeString(newsletter)
        parcel.writeString(login)
        parcel.writeString(account)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<RemoteConfig> {
        override fun createFromParcel(parcel: Parcel): RemoteConfig {
            // Arguments follow the constructor order, which matches the write order; a null
            // written for any field reads back as null.
            return RemoteConfig(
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

        override fun newArray(size: Int): Array<RemoteConfig?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RemoteConfig> = Creator()
    }
}
