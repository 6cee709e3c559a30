package ru.evtatia.sdk.auth.finishing.success.presentation

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json
import ru.evtatia.sdk.auth.api.ProcessType
import ru.evtatia.sdk.auth.api.account.socialAccount.model.BindSocialAccountResult

/**
 * What a finished process gives the host, in the "authResult" extra: the [accessToken] that signs the
 * user in, and the social account it bound, if any. It travels in a Parcel as JSON.
 */
@Serializable
class AuthResult(
    val accessToken: String,
    val processType: ProcessType,
    val bindSocialAccountResult: BindSocialAccountResult? = null,
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.writeString(Json.encodeToString(serializer(), this))

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<AuthResult> {
            override fun createFromParcel(parcel: Parcel) = Json.decodeFromString(serializer(), parcel.readString()!!)

            override fun newArray(size: Int) = arrayOfNulls<AuthResult>(size)
        }
    }
}
