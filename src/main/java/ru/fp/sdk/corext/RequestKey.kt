package ru.fp.sdk.corext

import org.json.JSONObject

/** The values that [RequestBuilder.buildRequest] writes: the first three only when set, the fourth always. */
class Logger(val first: Any?, val second: Any?, val third: Any?, val fourth: Any?)

/** A request that [RequestBuilder.buildRequest] gives back: its name and its JSON body. */
class RequestKey(val name: String, val body: JsonBody)

/** A JSON request body. */
class JsonBody(val json: JSONObject)
