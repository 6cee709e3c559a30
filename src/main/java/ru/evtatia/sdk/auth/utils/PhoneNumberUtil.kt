package ru.evtatia.sdk.auth.utils

import com.google.i18n.phonenumbers.PhoneNumberUtil

/** libphonenumber's checks of the numbers that the phone step takes. */
internal val phoneNumberUtil: PhoneNumberUtil = PhoneNumberUtil.getInstance()
