package ru.evtatia.sdk.auth

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json
import ru.evtatia.sdk.auth.api.Origin

/**
 * The settings a host passes to the sign-in activities in the "config" extra: the sign-in server
 * ([apiHost]) and how the app names itself to it, the product and process to run, and what the
 * screens show. It travels in a Parcel as JSON.
 */
@Serializable
class Config(
    val apiHost: String,
    val applicationUserAgent: String,
    val origin: Origin,
    val accessToken: String? = null,
    val productType: ProductType = ProductType.DEFAULT,
    val processType: ProcessType = ProcessType.LOGIN,
    val remoteConfig: RemoteConfig? = null,
    val qrAuthConfig: QrAuthConfig = QrAuthConfig(),
    val supportEmail: String = "",
    val showServices: Boolean = false,
    val showNewAccountInformer: Boolean = false,
    val identificationAccessible: Boolean = false,
    val isDebugMode: Boolean = false,
) : Parcelable {

    enum class ProductType { DEFAULT, WEBBANKIR }

    enum class ProcessType { LOGIN, LOGIN_SBER }

    enum class EmailFillingReason { UPGRADE_STATUS, STATEMENTS }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.writeString(Json.encodeToString(serializer(), this))

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Config> {
            override fun createFromParcel(parcel: Parcel) = Json.decodeFromString(serializer(), parcel.readString()!!)

            override fun newArray(size: Int) = arrayOfNulls<Config>(size)
        }
    }
}
