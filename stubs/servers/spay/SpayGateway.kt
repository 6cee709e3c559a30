/*
 * Stand-in for the SPay payment gateway (not rebuilt): answers the sdk-gateway endpoints that the SDK
 * calls, on 127.0.0.1:18403 (the app's setting spay_gateway_url). It issues app tokens, sessions and
 * one-time codes and checks them; cards and orders live in memory. Nothing is paid unless the
 * SDK's own flow pays it. Robolectric loads this object once per sandbox, so the first start() of the JVM
 * serves and the controls below reach the serving one over its /stub/ paths.
 */
package stubs.spay

import com.google.gson.Gson
import com.google.gson.JsonObject
import java.net.BindException
import java.net.InetAddress
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger
import kotlin.random.Random
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest

object SpayGateway {
    const val PORT = 18403
    private const val OTP_ATTEMPTS = 3

    private class Session(val merchantLogin: String, val orderId: String) {
        var otp: String? = null
        var otpAttempts = 0
        var paid = false
    }

    private val gson = Gson()
    private var server: MockWebServer? = null
    private val tokenCount = AtomicInteger()
    private val tokens = ConcurrentHashMap.newKeySet<String>()
    private val sessions = ConcurrentHashMap<String, Session>()
    /** Order id to amount, in kopecks. */
    private val orders = ConcurrentHashMap<String, Long>()
    /** The user's cards: number to product name. */
    private val cards = linkedMapOf("2202 **** **** 1234" to "Debit card", "2202 **** **** 5678" to "Credit card")

    @Synchronized
    fun start() {
        if (server != null) return
        val started = MockWebServer().apply {
            dispatcher = object : Dispatcher() {
                override fun dispatch(request: RecordedRequest) = answer(request)
            }
        }
        try {
            started.start(InetAddress.getByName("127.0.0.1"), PORT)
        } catch (e: BindException) {
            return
        }
        server = started
    }

    private val client = OkHttpClient()

    private fun control(path: String, body: String = ""): String =
        client.newCall(Request.Builder().url("http://127.0.0.1:$PORT/stub/$path").post(body.toRequestBody("text/plain".toMediaType())).build())
            .execute().use { it.body!!.string() }

    fun addOrder(orderId: String, amount: Long) {
        control("order/$orderId", amount.toString())
    }

    /** The code sent to the user's phone for [sessionId] (the phone's side of the stand-in). */
    fun otpOf(sessionId: String) = control("otp/$sessionId").ifEmpty { null }

    fun isPaid(sessionId: String) = control("paid/$sessionId").toBoolean()

    /** Every app token issued so far stops being accepted. */
    fun expireTokens() {
        control("expireTokens")
    }

    private fun answer(request: RecordedRequest): MockResponse {
        val url = request.requestUrl!!.encodedPath
        if (url.startsWith("/stub/")) return controlAnswer(url.removePrefix("/stub/").split("/"), request.body.readUtf8())
        val path = url.removePrefix("/sdk-gateway")
        if (path == "/v1/appToken") return ok(mapOf("token" to "token-" + tokenCount.incrementAndGet()).also { tokens += it["token"]!! })
        if (request.getHeader("X-App-Token") !in tokens) return error(401, "TOKEN_EXPIRED", "The app token is not valid")
        if (request.getHeader("Authorization").isNullOrEmpty()) return error(401, "NO_AUTHORIZATION", "No merchant authorization")
        val body = gson.fromJson(request.body.readUtf8().ifEmpty { "{}" }, JsonObject::class.java)
        if (path == "/v1/sessionId") {
            val orderId = body.get("orderId").asString
            if (!orders.containsKey(orderId)) return error(404, "ORDER_NOT_FOUND", "No order $orderId")
            val id = UUID.randomUUID().toString()
            sessions[id] = Session(body.get("merchantLogin").asString, orderId)
            return ok(mapOf("sessionId" to id))
        }
        val session = sessions[body.get("sessionId")?.asString] ?: return error(400, "SESSION_NOT_FOUND", "Unknown session")
        return when (path) {
            "/v3/listCards", "/v1/listPaymentAccounts" -> ok(
                mapOf(
                    "paymentToolInfo" to mapOf(
                        "additionalCards" to false,
                        "toolList" to cards.entries.mapIndexed { i, (number, name) ->
                            mapOf("paymentId" to "${i + 1}", "cardNumber" to number, "productName" to name)
                        },
                    ),
                    "merchantInfo" to mapOf("merchantName" to session.merchantLogin),
                )
            )
            "/v2/paymentPlanBnpl" -> {
                val amount = orders.getValue(session.orderId)
                val part = amount / 4
                ok(mapOf("offerText" to "4 payments", "graphBnpl" to mapOf("payments" to List(4) { i ->
                    mapOf("date" to "+${i * 2} weeks", "amount" to if (i == 3) amount - part * 3 else part)
                })))
            }
            "/v1/orderSpasiboBonuses" -> ok(mapOf("balance" to orders.getValue(session.orderId) / 10))
            "/v1/createOtp" -> {
                session.otp = (1..6).joinToString("") { Random.nextInt(10).toString() }
                session.otpAttempts = 0
                ok(mapOf("mobilePhone" to "+7 *** ***-**-00", "otpLength" to 6))
            }
            "/v1/confirmOtp" -> when {
                session.otp == null -> error(400, "OTP_NOT_CREATED", "No code was sent")
                session.otpAttempts >= OTP_ATTEMPTS -> error(400, "OTP_ATTEMPTS_EXHAUSTED", "No attempts left")
                body.get("otpHash").asString != session.otp -> {
                    session.otpAttempts++
                    error(400, "OTP_INVALID", "Wrong code")
                }
                else -> ok(mapOf("mobilePhone" to "+7 *** ***-**-00"))
            }
            "/v1/payBinding" -> {
                session.paid = true
                MockResponse().setResponseCode(200)
            }
            else -> error(404, "NOT_FOUND", "No endpoint $path")
        }
    }

    private fun controlAnswer(path: List<String>, body: String): MockResponse {
        val text = when (path[0]) {
            "order" -> orders.put(path[1], body.toLong()).toString()
            "otp" -> sessions[path[1]]?.otp ?: ""
            "paid" -> (sessions[path[1]]?.paid == true).toString()
            else -> tokens.clear().toString()
        }
        return MockResponse().setResponseCode(200).setBody(text)
    }

    private fun ok(body: Any) = MockResponse().setResponseCode(200).setHeader("Content-Type", "application/json").setBody(gson.toJson(body))

    private fun error(code: Int, errorCode: String, description: String) =
        MockResponse().setResponseCode(code).setHeader("Content-Type", "application/json")
            .setBody(gson.toJson(mapOf("errorCode" to errorCode, "description" to description)))
}
