package ru.evtatia.sdk.auth.api.account.model

/** The signed-in user's account as the steps that change it know it. */
data class UserAccount(val nickname: String?)
