package ru.evtatia.sdk.auth

/** The page of the marketing offers that the new-password screen links to. */
const val offersUrl = "https://security.example/offers"

/** The domain of the sign-in service's pages, such as its support form. */
const val baseDomain = "security.example"
