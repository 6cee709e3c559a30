/*
 * Stand-in for the SPay payment gateway (not rebuilt): answers the sdk-gateway endpoints that the SDK
 * calls, on 127.0.0.1:18403 (the app's setting spay_gateway_url). It issues app tokens, sessions,
 * sign-in codes and one-time codes and checks them; users, cards and orders live in memory, and so do its
 * pages (the code page, the bank's 3-DS page, info pages). Nothing is paid unless the SDK's own flow pays
 * it. Robolectric loads this object once per sandbox, so the first start() of the JVM serves and the
 * controls below reach the serving one over its /stub/ paths.
 */
package stubs.spay

import com.google.gson.Gson
import com.google.gson.JsonObject
import java.net.URLDecoder
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger
import kotlin.random.Random
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import stubs.StubServer

object SpayGateway {
    const val PORT = 18403
    private const val OTP_ATTEMPTS = 3
    /** Orders above these amounts (in kopecks) go through the anti-fraud review, by a warning or by a code. */
    private const val HINT_REVIEW_ABOVE = 500_000L
    private const val CODE_REVIEW_ABOVE = 800_000L
    /** Orders above this amount can't be paid in parts. */
    private const val BNPL_LIMIT = 200_000L
    /** The phone of the bank app's user. */
    const val BANK_USER_PHONE = "+79990000000"

    private class Session(val merchantLogin: String, val orderId: String) {
        var otp: String? = null
        var otpAttempts = 0
        var phone: String? = null
        var user: String? = null
        var inParts = false
        var hintShown = false
        var reviewed = false
        var threeDsCode: String? = null
        var threeDsPassed = false
        var paid = false
    }

    private class Card(val paymentId: String, val number: String, val name: String, val balance: Long, val threeDs: Boolean)

    private val gson = Gson()
    private var server: MockWebServer? = null
    private val tokenCount = AtomicInteger()
    private val tokens = ConcurrentHashMap.newKeySet<String>()
    private val sessions = ConcurrentHashMap<String, Session>()
    /** Sign-in codes, each to the session it signs in and the user's phone. */
    private val authCodes = ConcurrentHashMap<String, Pair<String, String>>()
    /** Order id to amount, in kopecks. */
    private val orders = ConcurrentHashMap<String, Long>()
    /** The users by phone: their names. */
    private val users = mapOf(BANK_USER_PHONE to "Ivan Petrov", "+79991112233" to "Anna Smirnova", "+79995556677" to "Oleg Ivanov")
    /** The users' cards: a debit card, and a credit card that asks for 3-DS; the third user has none. */
    private val cards = listOf(
        Card("1", "2202 **** **** 1234", "Debit card", 1_000_000, threeDs = false),
        Card("2", "2202 **** **** 5678", "Credit card", 5_000_000, threeDs = true),
    )
    private val cardsOf = mapOf(BANK_USER_PHONE to cards, "+79991112233" to cards)
    @Volatile
    private var minSdkVersion = "1.0"

    @Synchronized
    fun start() {
        if (server == null) server = StubServer.serve(PORT, ::answer)
    }

    private fun control(path: String, body: String = "") = StubServer.control(PORT, path, body)

    fun addOrder(orderId: String, amount: Long) {
        control("order/$orderId", amount.toString())
    }

    /** The code sent to the user's phone for [sessionId] (the phone's side of the stand-in). */
    fun otpOf(sessionId: String) = control("otp/$sessionId").ifEmpty { null }

    /** The code the bank sends for the 3-DS page of [sessionId]. */
    fun threeDsCodeOf(sessionId: String) = control("threeDs/$sessionId").ifEmpty { null }

    /** The bank app's side: signs its user in for [sessionId] and gives the code it hands back to the SDK. */
    fun bankAuthCode(sessionId: String) = control("bankAuth/$sessionId")

    fun isPaid(sessionId: String) = control("paid/$sessionId").toBoolean()

    /** Every app token issued so far stops being accepted. */
    fun expireTokens() {
        control("expireTokens")
    }

    /** SDKs older than [version] are refused. */
    fun setMinSdkVersion(version: String) {
        control("minSdkVersion", version)
    }

    private fun answer(request: RecordedRequest): MockResponse {
        val url = request.requestUrl!!
        if (url.encodedPath.startsWith("/stub/")) return controlAnswer(url.encodedPath.removePrefix("/stub/").split("/"), request.body.readUtf8())
        val path = url.encodedPath.removePrefix("/sdk-gateway")
        val text = request.body.readUtf8()
        pageAnswer(path, request, text)?.let { return it }
        if (path == "/v1/appToken") return ok(mapOf("token" to "token-" + tokenCount.incrementAndGet()).also { tokens += it["token"]!! })
        val appToken = request.getHeader("X-App-Token")
        if (appToken !in tokens) return error(401, "TOKEN_EXPIRED", "The app token is not valid")
        if (request.getHeader("Authorization").isNullOrEmpty()) return error(401, "NO_AUTHORIZATION", "No merchant authorization")
        val body = gson.fromJson(text.ifEmpty { "{}" }, JsonObject::class.java)
        when (path) {
            "/v1/sessionId" -> {
                if (compareVersions(request.getHeader("X-Sdk-Version").orEmpty(), minSdkVersion) < 0) {
                    return error(426, "SDK_VERSION_DEPRECATED", "This SDK version is no longer served")
                }
                val orderId = body.get("orderId").asString
                if (!orders.containsKey(orderId)) return error(404, "ORDER_NOT_FOUND", "No order $orderId")
                val id = UUID.randomUUID().toString()
                sessions[id] = Session(body.get("merchantLogin").asString, orderId)
                return ok(mapOf("sessionId" to id))
            }
            "/v1/sdkAuth" -> {
                val (id, phone) = authCodes.remove(body.get("authCode").asString)
                    ?: return error(400, "INVALID_AUTH_CODE", "The sign-in code is not valid")
                sessions.getValue(id).user = phone
                return ok(mapOf("userName" to users[phone], "phone" to phone))
            }
            "/v1/revokeTokenSdk" -> {
                tokens -= appToken
                return MockResponse().setResponseCode(200)
            }
        }
        val session = sessions[body.get("sessionId")?.asString] ?: return error(400, "SESSION_NOT_FOUND", "Unknown session")
        val amount = orders.getValue(session.orderId)
        return when (path) {
            "/v3/listCards", "/v1/listPaymentAccounts" -> ok(
                mapOf(
                    "paymentToolInfo" to mapOf(
                        "additionalCards" to false,
                        "toolList" to cardsOf[session.user].orEmpty().mapIndexed { i, card ->
                            mapOf(
                                "paymentId" to card.paymentId, "cardNumber" to card.number, "productName" to card.name,
                                "amountData" to mapOf("amount" to card.balance), "priorityCard" to (i == 0),
                            )
                        },
                    ),
                    "merchantInfo" to mapOf("merchantName" to session.merchantLogin),
                    "orderInfo" to mapOf("orderAmount" to mapOf("amount" to amount)),
                )
            )
            "/v2/paymentPlanBnpl" -> ok(mapOf("offerText" to "4 payments", "graphBnpl" to mapOf("payments" to plan(amount))))
            "/v1/createPaymentPlan" -> {
                if (amount > BNPL_LIMIT) return error(400, "BNPL_DECLINED", "The order is too large to pay in parts")
                session.inParts = true
                ok(mapOf("offerText" to "4 payments", "payments" to plan(amount)))
            }
            "/v1/orderSpasiboBonuses" -> ok(mapOf("balance" to amount / 10))
            "/v1/createOtp" -> {
                val phone = body.get("phoneNumber")?.asString
                if (phone != null) {
                    if (!Regex("\\+79\\d{9}").matches(phone)) return error(400, "INVALID_PHONE", "Enter a mobile phone number")
                    if (phone !in users) return error(404, "USER_NOT_FOUND", "No user with this phone number")
                    session.phone = phone
                } else if (session.user == null) {
                    return error(401, "NOT_AUTHORIZED", "The user is not signed in")
                }
                session.otp = (1..6).joinToString("") { Random.nextInt(10).toString() }
                session.otpAttempts = 0
                ok(mapOf("mobilePhone" to session.phoneMask(), "otpLength" to 6))
            }
            "/v1/confirmOtp" -> checkOtp(session, body.get("otpHash").asString) ?: ok(mapOf("mobilePhone" to session.phoneMask()))
            "/v1/payBinding" -> {
                session.paid = true
                MockResponse().setResponseCode(200)
            }
            "/v2/payOnline" -> pay(session, amount, body.get("paymentId").asString)
            else -> error(404, "NOT_FOUND", "No endpoint $path")
        }
    }

    /** The payment: of the first part when paying in parts, after the review and 3-DS that it asks for. */
    private fun pay(session: Session, amount: Long, paymentId: String): MockResponse {
        if (session.user == null) return error(401, "NOT_AUTHORIZED", "The user is not signed in")
        val card = cardsOf[session.user]?.firstOrNull { it.paymentId == paymentId } ?: return error(400, "TOOL_NOT_FOUND", "No card $paymentId")
        val due = if (session.inParts) plan(amount).first()["amount"] as Long else amount
        return when {
            amount > CODE_REVIEW_ABOVE && !session.reviewed -> error(403, "FRAUD_REVIEW_OTP", "Confirm the payment with a code")
            amount > HINT_REVIEW_ABOVE && !session.hintShown && !session.reviewed -> {
                session.hintShown = true
                error(403, "FRAUD_REVIEW_HINT", "The payment looks unusual")
            }
            card.threeDs && !session.threeDsPassed -> error(402, "THREE_DS_REQUIRED", "The bank asks for 3-DS")
            due > card.balance -> error(402, "PAYMENT_DECLINED", "Not enough money on the card")
            else -> {
                session.paid = true
                MockResponse().setResponseCode(200)
            }
        }
    }

    private fun plan(amount: Long): List<Map<String, Any>> {
        val part = amount / 4
        return List(4) { i -> mapOf("date" to "+${i * 2} weeks", "amount" to if (i == 3) amount - part * 3 else part) }
    }

    /** The phone that the session's codes go to, masked: its user's, or before the sign-in the one it signs in with. */
    private fun Session.phoneMask() = "+7 *** ***-**-" + (user ?: phone)!!.takeLast(2)

    private fun checkOtp(session: Session, code: String?): MockResponse? = when {
        session.otp == null -> error(400, "OTP_NOT_CREATED", "No code was sent")
        session.otpAttempts >= OTP_ATTEMPTS -> error(400, "OTP_ATTEMPTS_EXHAUSTED", "No attempts left")
        code != session.otp -> {
            session.otpAttempts++
            error(400, "OTP_INVALID", "Wrong code")
        }
        else -> null
    }

    /** The pages the user's browser opens: the code page, the bank's 3-DS page and the info pages; forms post back here. */
    private fun pageAnswer(path: String, request: RecordedRequest, text: String): MockResponse? {
        val url = request.requestUrl!!
        val form = if (request.method == "POST") text.split("&").filter { "=" in it }
            .associate { it.substringBefore("=") to URLDecoder.decode(it.substringAfter("="), "UTF-8") } else emptyMap()
        val param = { name: String -> form[name] ?: url.queryParameter(name) }
        val session = { sessions[param("sessionId")] }
        return when (path) {
            "/v1/bnplConditions" -> page("Conditions of paying in parts", "Four payments, two weeks apart, without commission.")
            "/v1/fraudInfo" -> page("Why the payment is checked", "Unusual payments are confirmed by their owner.")
            "/v1/otpPage" -> {
                val current = session() ?: return page("Code", "Unknown session")
                val purpose = param("purpose")
                if (request.method == "GET") return codeForm(path, current, "purpose" to purpose, "Enter the code sent to your phone")
                checkOtp(current, form["code"])?.let { return codeForm(path, current, "purpose" to purpose, "Wrong code, try again") }
                current.otp = null
                if (purpose == "auth") {
                    redirect("spaysdk://payment?source=web&authCode=" + issueAuthCode(current, current.phone!!))
                } else {
                    current.reviewed = true
                    redirect("spaysdk://payment?reviewed=true")
                }
            }
            "/v1/acs" -> {
                val current = session() ?: return page("3-DS", "Unknown session")
                val returnUrl = param("returnDomain")
                if (request.method == "GET") {
                    current.threeDsCode = (1..4).joinToString("") { Random.nextInt(10).toString() }
                    return codeForm(path, current, "returnDomain" to returnUrl, "Enter the bank's code to confirm the payment")
                }
                if (form["code"] != current.threeDsCode) return codeForm(path, current, "returnDomain" to returnUrl, "Wrong code, try again")
                current.threeDsPassed = true
                redirect("$returnUrl?threeDs=success")
            }
            else -> null
        }
    }

    private fun issueAuthCode(session: Session, phone: String): String {
        val code = UUID.randomUUID().toString()
        authCodes[code] = sessions.entries.first { it.value === session }.key to phone
        return code
    }

    private fun codeForm(path: String, session: Session, extra: Pair<String, String?>, text: String): MockResponse {
        val id = sessions.entries.first { it.value === session }.key
        return page(
            "Code", "$text<form method=\"post\" action=\"/sdk-gateway$path\"><input type=\"hidden\" name=\"sessionId\" value=\"$id\">" +
                "<input type=\"hidden\" name=\"${extra.first}\" value=\"${extra.second.orEmpty()}\"><input name=\"code\"><button>OK</button></form>"
        )
    }

    private fun page(title: String, body: String) = MockResponse().setResponseCode(200).setHeader("Content-Type", "text/html; charset=utf-8")
        .setBody("<html><head><title>$title</title></head><body><h1>$title</h1><p>$body</p></body></html>")

    private fun redirect(location: String) = MockResponse().setResponseCode(302).setHeader("Location", location)

    private fun compareVersions(a: String, b: String): Int {
        val x = a.split(".").map { it.toIntOrNull() ?: 0 }
        val y = b.split(".").map { it.toIntOrNull() ?: 0 }
        return (0 until maxOf(x.size, y.size)).map { (x.getOrElse(it) { 0 }).compareTo(y.getOrElse(it) { 0 }) }.firstOrNull { it != 0 } ?: 0
    }

    private fun controlAnswer(path: List<String>, body: String): MockResponse {
        val text = when (path[0]) {
            "order" -> orders.put(path[1], body.toLong()).toString()
            "otp" -> sessions[path[1]]?.otp ?: ""
            "threeDs" -> sessions[path[1]]?.threeDsCode ?: ""
            "bankAuth" -> issueAuthCode(sessions.getValue(path[1]), BANK_USER_PHONE)
            "paid" -> (sessions[path[1]]?.paid == true).toString()
            "minSdkVersion" -> body.also { minSdkVersion = it }
            else -> tokens.clear().toString()
        }
        return MockResponse().setResponseCode(200).setBody(text)
    }

    private fun ok(body: Any) = MockResponse().setResponseCode(200).setHeader("Content-Type", "application/json").setBody(gson.toJson(body))

    private fun error(code: Int, errorCode: String, description: String) =
        MockResponse().setResponseCode(code).setHeader("Content-Type", "application/json")
            .setBody(gson.toJson(mapOf("errorCode" to errorCode, "description" to description)))
}
