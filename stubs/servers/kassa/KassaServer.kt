/*
 * Stand-in for the kassa payments server (not rebuilt): answers the calls of
 * ru.evtatia.sdk.kassa.payments.http.PaymentsApi on 127.0.0.1:18404 (the app's setting kassa_api_host).
 * Payments, bound cards and authorisation processes live in memory. A SberPay payment is registered as
 * an order at the SPay gateway's stand-in, which the SDK then pays; an SBP payment is paid or cancelled
 * only by the bank's side (sbpStatus); a payment is authorised only by the code that the server "sent"
 * (codeOf reads it, as the phone would). Robolectric loads this object once per sandbox, so the first
 * start() of the JVM serves and the controls below reach the serving one over its /stub/ paths.
 */
package stubs.kassa

import com.google.gson.Gson
import com.google.gson.JsonObject
import java.net.URLEncoder
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger
import kotlin.random.Random
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import stubs.StubServer
import stubs.spay.SpayGateway

object KassaServer {
    const val PORT = 18404
    private const val CODE_LENGTH = 4
    private const val ATTEMPTS = 3

    private class Payment(val shopId: String, val amount: Long) {
        var sbpStatus = "pending"
    }

    private class Process(val code: String) {
        var attemptsLeft = ATTEMPTS
    }

    private val gson = Gson()
    private var server: MockWebServer? = null
    private val orderNumbers = AtomicInteger()
    /** Payments by their confirmation data. */
    private val payments = ConcurrentHashMap<String, Payment>()
    private val cards = ConcurrentHashMap.newKeySet<String>()
    private val processes = ConcurrentHashMap<String, Process>()
    @Volatile
    private var lastProcess: Process? = null
    private val shopKeys = ConcurrentHashMap<String, String>()

    @Synchronized
    fun start() {
        if (server == null) server = StubServer.serve(PORT, ::answer)
    }

    private fun control(path: String, body: String = "") = StubServer.control(PORT, path, body)

    /** A payment of [amount] kopecks to [shopId] waiting for its confirmation, as the merchant's server would create it. */
    fun addPayment(confirmationData: String, shopId: String, amount: Long) {
        control("payment/$confirmationData/$shopId", amount.toString())
    }

    /** The bank's side of an SBP payment: what it reports for the payment now. */
    fun sbpStatus(confirmationData: String, status: String) {
        control("sbpStatus/$confirmationData", status)
    }

    /** The code sent last (the phone's side of the stand-in). */
    fun lastCode() = control("lastCode")

    fun addCard(token: String) {
        control("card/$token")
    }

    fun hasCard(token: String) = control("hasCard/$token").toBoolean()

    private fun answer(request: RecordedRequest): MockResponse {
        val path = request.requestUrl!!.encodedPath.removePrefix("/").split("/")
        val body = request.body.readUtf8()
        if (path[0] == "stub") return MockResponse().setBody(controlAnswer(path.drop(1), body))
        val json = if (body.isEmpty()) JsonObject() else gson.fromJson(body, JsonObject::class.java)
        fun field(name: String) = json.get(name)?.takeUnless { it.isJsonNull }?.asString
        return when ("${request.method} ${path[0]}/${path.getOrElse(1) { "" }}") {
            "POST sberpay/info" -> {
                val payment = payments[field("confirmationData")]?.takeIf { it.shopId == field("shopId") }
                    ?: return error(404, "payment_not_found")
                val orderId = UUID.randomUUID().toString()
                SpayGateway.addOrder(orderId, payment.amount)
                ok(
                    mapOf(
                        "sberPayApikey" to shopKeys.getOrPut(payment.shopId) { UUID.randomUUID().toString() },
                        "merchantLogin" to payment.shopId,
                        "orderId" to orderId,
                        "orderNumber" to orderNumbers.incrementAndGet().toString(),
                    )
                )
            }
            "POST sbp/url" -> {
                val data = field("confirmationData")!!
                val payment = payments[data]?.takeIf { it.shopId == field("shopId") } ?: return error(404, "payment_not_found")
                val link = "https://qr.nspk.ru/$data?type=02&sum=${payment.amount}&cur=RUB"
                ok(mapOf("url" to URLEncoder.encode(link, "UTF-8")))
            }
            "GET sbp/status" -> {
                val payment = payments[request.requestUrl!!.queryParameter("confirmationData")] ?: return error(404, "payment_not_found")
                ok(mapOf("status" to payment.sbpStatus))
            }
            "POST payment-auth/" -> {
                val processId = UUID.randomUUID().toString()
                field("amount") ?: return error(400, "no_amount")
                processes[processId] = Process((1..CODE_LENGTH).joinToString("") { Random.nextInt(10).toString() }).also { lastProcess = it }
                ok(mapOf("processId" to processId, "authMethod" to "SMS"))
            }
            "POST payment-auth/code" -> {
                val process = processes[field("processId")] ?: return error(404, "process_not_found")
                when {
                    process.code != field("code") && --process.attemptsLeft == 0 -> error(403, "attempts_exhausted", 0).also { processes.remove(field("processId")) }
                    process.code != field("code") -> error(400, "invalid_code", process.attemptsLeft)
                    else -> {
                        processes.remove(field("processId"))
                        ok(mapOf("token" to UUID.randomUUID().toString()))
                    }
                }
            }
            "POST cards/unbind" -> if (cards.remove(field("token"))) ok(emptyMap<String, Any>()) else error(404, "card_not_found")
            else -> error(404, "not_found")
        }
    }

    private fun controlAnswer(path: List<String>, body: String): String = when (path[0]) {
        "payment" -> payments.put(path[1], Payment(path[2], body.toLong())).toString()
        "sbpStatus" -> payments.getValue(path[1]).sbpStatus.also { payments.getValue(path[1]).sbpStatus = body }
        "lastCode" -> lastProcess?.code ?: ""
        "card" -> cards.add(path[1]).toString()
        else -> cards.contains(path[1]).toString()
    }

    private fun ok(body: Any) = MockResponse().setResponseCode(200).setHeader("Content-Type", "application/json").setBody(gson.toJson(body))

    private fun error(code: Int, error: String, attemptsLeft: Int? = null) =
        MockResponse().setResponseCode(code).setHeader("Content-Type", "application/json")
            .setBody(gson.toJson(mapOf("error" to error, "attemptsLeft" to attemptsLeft)))
}
