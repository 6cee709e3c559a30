package ru.fp.sdk.corext

/** A metric event that one of the checkout's screens sent ([event]'s action, screen and kind), and when. */
class ScreenRecord(val event: Any, val time: Long = System.currentTimeMillis())

/** A call of the checkout to its gateway: [method], [path], the answer's [code], and when. */
class RequestRecord(val method: String, val path: String, val code: Int, val time: Long = System.currentTimeMillis())
