package ru.fp.sdk.corext.global

/** Options of a request that is to be made again: how many times it was tried. */
class RequestOptions(val attempt: Int = 0)
