package ru.evtatia.sdk.two_fa

import android.os.Parcel
import android.os.Parcelable
import ru.evtatia.sdk.guiCompose.theme.style.ComposeStyle

/**
 * What a host passes to EntryPointActivity in the "config" extra: the process to confirm and the
 * merchant's token for the two-factor server.
 */
class Config(
    val merchantToken: String,
    val processId: String,
    val phoneNumber: String? = null,
    val allowedEditPhone: Boolean = false,
    val style: ComposeStyle? = null,
    val confirmationHelpActionVisible: Boolean = true,
) : Parcelable {

    /** Written in the order ConfigCreator reads. */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(merchantToken)
        parcel.writeString(processId)
        parcel.writeString(phoneNumber)
        parcel.writeInt(if (allowedEditPhone) 1 else 0)
        parcel.writeParcelable(style, flags)
        parcel.writeInt(if (confirmationHelpActionVisible) 1 else 0)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Config> = ConfigCreator()
    }
}
