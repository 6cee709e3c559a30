/*
 * Stand-in for the sign-in server, on 127.0.0.1:18401, where the app's auth_api_host setting points
 * Config.apiHost. It keeps each process in memory and answers the app's sign-in API.
 */
package stubs.signin

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.net.BindException
import java.net.InetAddress
import java.security.SecureRandom
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.threeten.bp.OffsetDateTime

object SignInServer {
    private var server: MockWebServer? = null

    /** Each Robolectric sandbox loads its own copy of this object: one that finds the port served leaves it be. */
    @Synchronized
    fun start() {
        if (server == null) {
            server = MockWebServer().apply { dispatcher = SignInDispatcher() }
            try {
                server!!.start(InetAddress.getByName("127.0.0.1"), 18401)
            } catch (e: BindException) {
                // Already served by another sandbox's copy.
            }
        }
    }
}

/**
 * The server's logic: each process is kept by its id with the step it waits for, for 15 minutes.
 * The steps' endpoints find it by the id in their path and move it on. It keeps its accounts, and
 * the codes it sends by SMS or e-mail in an outbox that /messages reads.
 */
class SignInDispatcher : Dispatcher() {

    private class Process(val id: String, var type: String, var step: String, val expireAt: OffsetDateTime) {
        var account: Account? = null
        var login: String? = null
        var phone: String? = null
        var email: String? = null
        var secret: String? = null
        var nextResendFrom: OffsetDateTime = OffsetDateTime.now()
        var attemptsLeft = ATTEMPTS
    }

    /** An account of the server's; registration makes one, and a login names it by its phone, e-mail or nickname. */
    private class Account(var phone: String, var email: String?, var password: String, var nickname: String? = null) {
        var locked = false

        fun isNamedBy(login: String) = login == nickname || login == email || login.filter(Char::isDigit) == phone.filter(Char::isDigit)
    }

    private val processes = ConcurrentHashMap<String, Process>()
    private val accounts = CopyOnWriteArrayList<Account>()

    /** The codes sent by SMS or e-mail, by the phone or address they went to: the last one is the one that counts. */
    private val outbox = ConcurrentHashMap<String, String>()
    private val gson = Gson()

    override fun dispatch(request: RecordedRequest): MockResponse {
        if (request.getHeader("X-Application-User-Agent").isNullOrBlank()) {
            return refuse("IllegalParameters", "X-Application-User-Agent")
        }
        val text = request.body.readUtf8()
        val body = if (text.isEmpty()) JsonObject() else JsonParser.parseString(text).asJsonObject
        return when (request.requestUrl!!.encodedPath) {
            "/registration/init" -> init(body)
            "/messages" -> outbox[request.requestUrl!!.queryParameter("to")]?.let { answer(mapOf("secret" to it)) }
                ?: MockResponse().setResponseCode(404)
            "/accounts" -> answer(mapOf("created" to addAccount(body)))
            else -> step(request.requestUrl!!.pathSegments, body)
        }
    }

    /** A step's request, registration/{processId}/...: the process must wait for that step. */
    private fun step(path: List<String>, body: JsonObject): MockResponse {
        if (path.size < 3 || path[0] != "registration") return MockResponse().setResponseCode(404)
        val process = processes[path[1]]?.takeIf { it.expireAt.isAfter(OffsetDateTime.now()) }
            ?: return refuse("ProcessExpired")
        return when (path.drop(2).joinToString("/") to process.step) {
            "login" to "ENTER_LOGIN" -> enterLogin(process, body["login"]?.asString.orEmpty().trim())
            "password" to "ENTER_PASSWORD" -> enterPassword(process, body["password"]?.asString.orEmpty())
            "password/recovery" to "ENTER_PASSWORD" -> process.moveTo("ENTER_PHONE", "PASSWORD_RECOVERY")
            "phone" to "ENTER_PHONE" -> enterPhone(process, body["phone"]?.asString.orEmpty())
            "phone/confirm" to "CONFIRM_PHONE" -> process.send(process.phone!!)
            "secret" to "CONFIRM_PHONE", "secret" to "CONFIRM_EMAIL" -> confirm(process, body["secret"]?.asString.orEmpty())
            "email" to "ENTER_EMAIL", "email" to "CONFIRM_EMAIL" -> enterEmail(process, body["email"]?.asString.orEmpty().trim())
            "email/confirm" to "CONFIRM_EMAIL" -> process.send(process.email!!)
            "password" to "CREATE_PASSWORD" -> createPassword(process, body["password"]?.asString.orEmpty())
            "nickname" to "SET_NICKNAME" -> setNickname(process, body["nickname"]?.asString.orEmpty().trim())
            else -> refuse("IllegalParameters", "step")
        }
    }

    /** A login of an account asks for its password; any other starts registering a new account, with the phone or e-mail it gave. */
    private fun enterLogin(process: Process, login: String): MockResponse {
        if (login.isEmpty()) return refuse("IllegalParameters", "login")
        val account = accounts.firstOrNull { it.isNamedBy(login) }
        process.account = account
        process.login = login
        return if (account != null) {
            process.moveTo("ENTER_PASSWORD")
        } else {
            if ('@' in login) process.email = login
            process.moveTo("ENTER_PHONE", "REGISTRATION")
        }
    }

    private fun enterPassword(process: Process, password: String): MockResponse {
        val account = process.account!!
        if (account.locked) return refuse("ContactTechnicalSupport")
        if (password != account.password) return process.failedAttempt("InvalidPassword")
        return signedIn(process, account)
    }

    /** The phone that registration asks for, or that recovery checks against the account's own. */
    private fun enterPhone(process: Process, phone: String): MockResponse {
        val recovery = process.account
        if (!phone.matches(Regex("\\+\\d{10,14}")) || (recovery != null && recovery.phone != phone)) {
            return refuse("IllegalParameters", "phone")
        }
        process.phone = phone
        process.nextResendFrom = OffsetDateTime.now()
        process.moveTo("CONFIRM_PHONE")
        return process.send(phone)
    }

    private fun enterEmail(process: Process, email: String): MockResponse {
        if (!email.matches(Regex("[^@\\s]+@[^@\\s]+\\.[^@\\s]+"))) return refuse("IllegalParameters", "email")
        process.email = email
        process.nextResendFrom = OffsetDateTime.now()
        process.moveTo("CONFIRM_EMAIL")
        return process.send(email)
    }

    /** Sends a new code to [address] unless the last one may not be replaced yet; answers the process as it stands. */
    private fun Process.send(address: String): MockResponse {
        if (!OffsetDateTime.now().isBefore(nextResendFrom)) {
            secret = (1..SECRET_LENGTH).map { random.nextInt(10) }.joinToString("")
            outbox[address] = secret!!
            nextResendFrom = OffsetDateTime.now().plusSeconds(RESEND_SECONDS)
            attemptsLeft = ATTEMPTS
        }
        return answer(mapOf("process" to json(this)))
    }

    /** The code sent for the phone or e-mail: the right one confirms it and the process goes on. */
    private fun confirm(process: Process, secret: String): MockResponse {
        if (secret != process.secret) return process.failedAttempt("InvalidSecret")
        process.secret = null
        return when {
            process.step == "CONFIRM_EMAIL" -> process.moveTo("CREATE_PASSWORD")
            process.type == "PASSWORD_RECOVERY" -> process.moveTo("CREATE_PASSWORD")
            else -> process.moveTo("ENTER_EMAIL")
        }
    }

    /** A new password must be 8 to 64 characters long, with upper- and lower-case letters and a digit. */
    private fun createPassword(process: Process, password: String): MockResponse {
        val rules = password.length in 8..64 && password.any(Char::isUpperCase) && password.any(Char::isLowerCase) &&
            password.any(Char::isDigit)
        if (!rules) return refuse("PasswordRequirementsViolated", title = PASSWORD_RULES)
        val account = process.account
        return if (account != null) {
            account.password = password
            process.moveTo("PASSWORD_FINISH")
        } else {
            val created = Account(process.phone!!, process.email, password)
            accounts += created
            process.account = created
            signedIn(process, created)
        }
    }

    /** A nickname is 3 to 32 letters, digits or underscores, and no other account's. */
    private fun setNickname(process: Process, nickname: String): MockResponse {
        if (!nickname.matches(Regex("\\w{3,32}")) || accounts.any { it.nickname == nickname }) {
            return refuse("IllegalParameters", "value")
        }
        process.account!!.nickname = nickname
        return signedIn(process, process.account!!)
    }

    /** The user is who they said: an account without a nickname is asked for one, then the app may acquire its authorization. */
    private fun signedIn(process: Process, account: Account) =
        process.moveTo(if (account.nickname == null) "SET_NICKNAME" else "ACQUIRE_AUTHORIZATION")

    /**
     * A wrong password or code: the process ends when no attempts are left, and an account whose
     * password was missed that often is locked until support unlocks it.
     */
    private fun Process.failedAttempt(error: String): MockResponse {
        attemptsLeft--
        if (attemptsLeft > 0) return refuse(error, attemptsLeft = attemptsLeft)
        processes.remove(id)
        if (error != "InvalidPassword") return refuse("ProcessExpired")
        account!!.locked = true
        return refuse("ContactTechnicalSupport")
    }

    private fun Process.moveTo(step: String, type: String = this.type): MockResponse {
        this.step = step
        this.type = type
        attemptsLeft = ATTEMPTS
        return answer(mapOf("process" to json(this)))
    }

    /** An account made directly, as the accounts of a server already hold: {phone, email, password, nickname}. */
    private fun addAccount(body: JsonObject): Boolean {
        val phone = body["phone"]?.asString ?: return false
        accounts += Account(phone, body["email"]?.asString, body["password"]?.asString.orEmpty(), body["nickname"]?.asString)
        return true
    }

    /**
     * Starts a process: a login that waits for the user's login, from the origin the app names.
     * No outside service is connected here, so what one gave (LOGIN_OAUTH) is refused.
     */
    private fun init(body: JsonObject): MockResponse = when (body["type"]?.asString) {
        "IDENTIFIER" -> if (body["origin"] == null) {
            refuse("IllegalParameters", "origin")
        } else {
            val process = Process(UUID.randomUUID().toString(), "LOGIN", "ENTER_LOGIN", OffsetDateTime.now().plusMinutes(15))
            processes[process.id] = process
            answer(mapOf("process" to json(process), "tmxSessionId" to UUID.randomUUID().toString()))
        }
        "LOGIN_OAUTH" -> refuse("SocialAccountAuth")
        else -> refuse("IllegalParameters", "type")
    }

    private fun json(process: Process) =
        mapOf("id" to process.id, "type" to process.type, "step" to process.step, "expireAt" to process.expireAt.toString()) +
            when (process.step) {
                "ENTER_PASSWORD" -> process.account!!.let { account ->
                    mapOf("account" to mapOf("title" to (account.nickname ?: account.email ?: account.phone), "services" to emptyList<Any>()))
                }
                "ENTER_PHONE" -> mapOf("countryCallingCodes" to COUNTRIES, "phone" to process.login?.takeIf { it.matches(Regex("[+\\d ()-]{10,}")) })
                "CONFIRM_PHONE" -> mapOf("phone" to process.phone, "secretLength" to SECRET_LENGTH, "nextResendFrom" to "${process.nextResendFrom}")
                "ENTER_EMAIL", "CREATE_PASSWORD" -> mapOf("email" to process.email)
                "CONFIRM_EMAIL" -> mapOf("email" to process.email, "secretLength" to SECRET_LENGTH, "nextResendFrom" to "${process.nextResendFrom}")
                "SET_NICKNAME" -> mapOf("nickname" to process.account?.nickname)
                else -> emptyMap()
            }

    private fun answer(body: Any) = MockResponse().setBody(gson.toJson(body))

    private fun refuse(error: String, vararg parameterNames: String, attemptsLeft: Int? = null, title: String? = null) =
        MockResponse().setResponseCode(400).setBody(
            gson.toJson(mapOf("error" to error, "parameterNames" to parameterNames, "attemptsLeft" to attemptsLeft, "title" to title))
        )

    private companion object {
        const val ATTEMPTS = 3
        const val SECRET_LENGTH = 6
        const val RESEND_SECONDS = 60L
        const val PASSWORD_RULES = "The password needs 8 to 64 characters, upper- and lower-case letters and a digit"
        val random = SecureRandom()
        val COUNTRIES = listOf(
            mapOf("countryCode" to "RU", "phonePrefix" to "+7", "title" to "Russia"),
            mapOf("countryCode" to "KZ", "phonePrefix" to "+7", "title" to "Kazakhstan"),
            mapOf("countryCode" to "BY", "phonePrefix" to "+375", "title" to "Belarus"),
        )
    }
}
