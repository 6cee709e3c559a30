package ru.evtatia.sdk.auth

/** The page of the marketing offers that the new-password screen links to. */
const val offersUrl = "https://security.example/offers"
