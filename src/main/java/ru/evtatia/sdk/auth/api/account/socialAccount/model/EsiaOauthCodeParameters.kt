/*
 * Carries the eight ESIA authorization parameters and implements Parcelable by hand so they can
 * travel in an intent. writeToParcel writes the strings in declaration order, and CREATOR reads
 * them back in that same order.
 */
package ru.evtatia.sdk.auth.api.account.socialAccount.model

import android.os.Parcel
import android.os.Parcelable

/**
 * The query parameters of the ESIA authorization page, handed to EsiaActivity in its intent.
 */
data class EsiaOauthCodeParameters(
    val clientSecret: String,
    val clientId: String,
    val scope: String,
    val timestamp: String,
    val state: String,
    val redirectUri: String,
    val responseType: String,
    val accessType: String,
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // This order must match the constructor's argument order in createFromParcel. Reordering
        // either side silently swaps values between fields.
        listOf(clientSecret, clientId, scope, timestamp, state, redirectUri, responseType, accessType)
            .forEach(parcel::writeString)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<EsiaOauthCodeParameters> {
            // Each readString takes the next string in sequence. A null read back throws a
            // NullPointerException at the !!.
            override fun createFromParcel(parcel: Parcel) = EsiaOauthCodeParameters(
                parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readString()!!,
                parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readString()!!,
            )

            // The array is sized as asked, with every slot null.
            override fun newArray(size: Int) = arrayOfNulls<EsiaOauthCodeParameters>(size)
        }
    }
}
