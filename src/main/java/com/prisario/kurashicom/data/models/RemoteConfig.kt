/*
 * Carries nine nullable strings from a remote JSON configuration, keyed by Gson names such as
 * "policy-terms", and makes them Parcelable. writeToParcel writes the fields in declaration order,
 * and createFromParcel passes nine consecutive readString results straight to the constructor,
 * relying on Kotlin's left-to-right argument evaluation to pair each read with the same field.
 * Adding, removing or reordering a property therefore needs the same change in both methods.
 */
package com.prisario.kurashicom.data.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import android.os.Parcel
import android.os.Parcelable

data class RemoteConfig(
    @SerializedName("cart")
    @Expose
    val cart: String?,
    @SerializedName("guide")
    @Expose
    val guide: String?,
    @SerializedName("contact")
    @Expose
    val contact: String?,
    @SerializedName("policy-terms")
    @Expose
    val policyTerms: String?,
    @SerializedName("policy-privacy")
    @Expose
    val policyPrivacy: String?,
    @SerializedName("policy-law")
    @Expose
    val policyLaw: String?,
    @SerializedName("newsletter")
    @Expose
    val newsletter: String?,
    @SerializedName("login")
    @Expose
    val login: String?,
    @SerializedName("account")
    @Expose
    val account: String?
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // writeString accepts null and readString returns it, so a missing value survives the
        // round trip as null without a separate presence flag.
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
            // The nine reads line up positionally with the nine writes above, from cart down to
            // account.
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
