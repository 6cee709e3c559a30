package ru.evtatia.sdk.auth

import android.os.Parcel
import android.os.Parcelable

/**
 * What the steps learn on the way and the host gets back with the result, in the "resultData"
 * extra.
 */
class ResultData(
    var marketingNewsLetterByEmailAccepted: Boolean = false,
    var userAccountWasUpdated: Boolean = false,
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (marketingNewsLetterByEmailAccepted) 1 else 0)
        parcel.writeInt(if (userAccountWasUpdated) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ResultData> {
            override fun createFromParcel(parcel: Parcel) = ResultData(parcel.readInt() == 1, parcel.readInt() == 1)

            override fun newArray(size: Int) = arrayOfNulls<ResultData>(size)
        }
    }
}
