/*
 * Stand-in for the sign-in server, on 127.0.0.1:18401, where the app's auth_api_host setting points
 * Config.apiHost. It keeps each process, its users with their accounts, and an outbox of the codes it
 * sends by SMS or e-mail in memory, answers the app's sign-in API, and plays the outside service whose
 * sign-in page an OAuth step opens. Robolectric may load this object once per sandbox, so the first
 * start() of the JVM serves and the controls below reach the serving one over its /stub/ paths.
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
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.threeten.bp.OffsetDateTime

object SignInServer {
    private const val HOST = "http://127.0.0.1:18401/"
    private var server: MockWebServer? = null
    private val client = OkHttpClient.Builder().followRedirects(false).build()

    /**
     * The next process that registration/init starts has [login] entered, as the login step would send
     * it, and stands at the step the login leads to; "oauth" makes it wait for an outside service's code.
     * [host] is the server that answers.
     */
    fun nextSignIn(login: String, host: String = HOST) = post(host + "stub/next", login)

    /** Adds a user as the server's users already are: [user] is {"phone", "email", "password", "nickname"} in JSON. */
    fun addUser(user: String) = post(HOST + "stub/users", user)

    /** The last code that the server sent to [address] by SMS or e-mail. */
    fun codeSentTo(address: String): String {
        val url = (HOST + "stub/messages").toHttpUrl().newBuilder().addQueryParameter("to", address).build()
        return client.newCall(Request.Builder().url(url).build()).execute().use { it.body!!.string() }
    }

    /** The outside service's page at [url], as a browser opens it: where it sends the user back. */
    fun outsidePage(url: String): String =
        client.newCall(Request.Builder().url(url).build()).execute().use { it.header("Location")!! }

    private fun post(url: String, body: String) =
        client.newCall(Request.Builder().url(url).post(body.toRequestBody()).build()).execute().close()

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
 * The steps' endpoints find it by the id in their path and move it on.
 */
class SignInDispatcher : Dispatcher() {

    private class Process(val id: String, var type: String, var step: String, val expireAt: OffsetDateTime) {
        /** The application that signs the user in, by its user agent. */
        var application = ""
        var user: User? = null
        var account: Account? = null
        var login: String? = null
        var phone: String? = null
        var email: String? = null
        var secret: String? = null
        var nextResendFrom: OffsetDateTime = OffsetDateTime.now()
        var attemptsLeft = ATTEMPTS
        var error: String? = null
        var accessToken: String? = null
        /** The outside service's account that the process signed in with. */
        var outsideAccount: String? = null
    }

    private class Account(val id: String, val title: String, var termsAccepted: Boolean)

    /** A user of the server's: registration makes one, and a login names it by its phone, e-mail or nickname. */
    private class User(
        val accounts: MutableList<Account>,
        var nickname: String? = null,
        var password: String? = null,
        var phone: String? = null,
        var email: String? = null,
        val blocked: Boolean = false,
    ) {
        var locked = false
        /** The outside services whose accounts are bound to this one, and the state each binding's sign-in was started with. */
        val socialAccounts = CopyOnWriteArrayList<String>()
        val bindings = ConcurrentHashMap<String, String>()

        fun isNamedBy(login: String) =
            login == nickname || login == email || login.filter(Char::isDigit) == phone?.filter(Char::isDigit)
    }

    private val processes = ConcurrentHashMap<String, Process>()
    private val gson = Gson()

    /** The users that a login names, with the password they all have here; by outside service's account, those who connected one. */
    private val users = CopyOnWriteArrayList(
        listOf(
            User(mutableListOf(Account("anna-1", "Anna Smirnova", termsAccepted = true)), "anna", PASSWORD),
            User(mutableListOf(Account("maria-1", "Maria Ivanova", termsAccepted = false)), "maria", PASSWORD),
            User(mutableListOf(Account("ivan-1", "Ivan Petrov", true), Account("ivan-2", "Ivan Petrov, business", false)), "ivan", PASSWORD),
            User(mutableListOf(Account("oleg-1", "Oleg Orlov", true)), "oleg", PASSWORD, blocked = true),
        )
    )
    private val outsideUsers = ConcurrentHashMap<String, User>()

    /** The users whom the access tokens that authorizations gave sign in. */
    private val tokens = ConcurrentHashMap<String, User>()

    /** The codes the outside service gave, each to its account there. */
    private val outsideCodes = ConcurrentHashMap<String, String>()

    /** The codes sent by SMS or e-mail, by the phone or address they went to: the last one is the one that counts. */
    private val outbox = ConcurrentHashMap<String, String>()

    @Volatile
    private var nextSignIn: String? = null

    override fun dispatch(request: RecordedRequest): MockResponse {
        val url = request.requestUrl!!
        when (url.encodedPath) {
            "/stub/next" -> return MockResponse().also { nextSignIn = request.body.readUtf8() }
            "/stub/users" -> return MockResponse().also { addUser(JsonParser.parseString(request.body.readUtf8()).asJsonObject) }
            "/stub/messages" -> return outbox[url.queryParameter("to")]?.let { MockResponse().setBody(it) } ?: MockResponse().setResponseCode(404)
            "/oauth/authorize" -> return outsideSignIn(request)
        }
        val userAgent = request.getHeader("X-Application-User-Agent")
        if (userAgent.isNullOrBlank()) {
            return refuse("IllegalParameters", "X-Application-User-Agent")
        }
        val text = request.body.readUtf8()
        val body = if (text.isEmpty()) JsonObject() else JsonParser.parseString(text).asJsonObject
        return when (url.encodedPath) {
            "/registration/init" -> init(body, userAgent.substringBefore(' '), url.resolve("/oauth/authorize").toString())
            else -> when (url.pathSegments.first()) {
                "qr-auth" -> qrAuth(request)
                "aux-token" -> auxToken(request, body)
                "account" -> account(request.method!!, url.pathSegments.drop(1), bearer(request), body, userAgent.substringBefore(' '))
                else -> step(url.pathSegments, body)
            }
        }
    }

    private class QrProcess(val id: String, var status: String, val expireAt: OffsetDateTime)

    private val qrProcesses = ConcurrentHashMap<String, QrProcess>()

    /**
     * QR sign-in. The device that shows the code starts a process (init) and asks for its status; the
     * signed-in user (a bearer token) confirms or declines it while it waits, within 5 minutes.
     */
    private fun qrAuth(request: RecordedRequest): MockResponse {
        val segments = request.requestUrl!!.pathSegments
        if (segments[1] == "init") {
            val process = QrProcess(UUID.randomUUID().toString(), "WAITING", OffsetDateTime.now().plusMinutes(5))
            qrProcesses[process.id] = process
            return answer(mapOf("processId" to process.id))
        }
        val process = qrProcesses[segments[1]]?.takeIf { it.expireAt.isAfter(OffsetDateTime.now()) }
            ?: return refuse("ProcessExpired")
        if (request.method == "GET") return answer(mapOf("status" to process.status))
        if (bearer(request) == null) return refuse("Unauthorized").setResponseCode(401)
        if (process.status != "WAITING") return refuse("ProcessExpired")
        process.status = if (segments[2] == "confirm") "CONFIRMED" else "DECLINED"
        return answer(mapOf("status" to process.status))
    }

    private class AuxToken(val account: String, val scopes: List<String>, val sessionId: String)

    private val auxTokens = ConcurrentHashMap<String, AuxToken>()

    /** Issues the signed-in user's aux token for a client's session, with the rights it names. */
    private fun auxToken(request: RecordedRequest, body: JsonObject): MockResponse {
        val account = bearer(request) ?: return refuse("Unauthorized").setResponseCode(401)
        val scopes = body["scopes"]?.asJsonArray?.map { it.asString }.orEmpty()
        val sessionId = body["sessionId"]?.asString.orEmpty()
        if (scopes.isEmpty()) return refuse("IllegalParameters", "scopes")
        if (sessionId.isBlank()) return refuse("IllegalParameters", "sessionId")
        val token = UUID.randomUUID().toString()
        auxTokens[token] = AuxToken(account, scopes, sessionId)
        return answer(mapOf("auxToken" to token))
    }

    /** The token of the request's "Bearer" authorization. */
    private fun bearer(request: RecordedRequest) =
        request.getHeader("Authorization")?.removePrefix("Bearer ")?.takeIf { it.isNotBlank() }

    /**
     * Starts a process: a login that waits for the user's login, from the origin the app names, or one
     * that goes on with the code an outside service gave (LOGIN_OAUTH).
     */
    private fun init(body: JsonObject, application: String, outsidePage: String): MockResponse = when (body["type"]?.asString) {
        "IDENTIFIER" -> if (body["origin"] == null) {
            refuse("IllegalParameters", "origin")
        } else {
            val process = start(application)
            when (val login = nextSignIn.also { nextSignIn = null }) {
                null -> Unit
                "oauth" -> process.step = "ENTER_OAUTH_CODE"
                else -> process.step = signIn(process, users.first { it.isNamedBy(login) })
            }
            answer(mapOf("process" to json(process, "oauthUrl" to outsidePage.takeIf { process.step == "ENTER_OAUTH_CODE" }), "tmxSessionId" to UUID.randomUUID().toString()))
        }
        "LOGIN_OAUTH" -> oauth(start(application), body["credentials"]?.asJsonObject?.get("code")?.takeUnless { it.isJsonNull }?.asString)
        else -> refuse("IllegalParameters", "type")
    }

    private fun start(application: String) =
        Process(UUID.randomUUID().toString(), "LOGIN", "ENTER_LOGIN", OffsetDateTime.now().plusMinutes(15)).also {
            it.application = application
            processes[it.id] = it
        }

    /**
     * Goes on with the code that the outside service gave: its account's user signs in; an account
     * that no user connected waits to be connected; no code, or one the service did not give, fails.
     */
    private fun oauth(process: Process, code: String?): MockResponse {
        val outsideAccount = code?.let { outsideCodes.remove(it) }
        val user = outsideAccount?.let { outsideUsers[it] }
        process.step = when {
            outsideAccount == null -> "OAUTH_FAILED"
            user == null -> "OAUTH_ACCOUNT_NOT_CONNECTED"
            else -> signIn(process, user)
        }
        process.outsideAccount = outsideAccount
        return answer(mapOf("process" to json(process), "tmxSessionId" to UUID.randomUUID().toString()))
    }

    /** The outside service's sign-in page: it signs its user in, or the user declines, and sends them back to the app. */
    private fun outsideSignIn(request: RecordedRequest): MockResponse {
        val back = if (request.requestUrl!!.queryParameter("decline") != null) {
            "error=access_denied"
        } else {
            "code=" + UUID.randomUUID().toString().also { outsideCodes[it] = "outside-" + outsideUsers.size }
        }
        return MockResponse().setResponseCode(302).setHeader("Location", "app.security://oauth?$back")
    }

    /** A step's request, registration/{processId}/...: the process must wait for that step. */
    private fun step(path: List<String>, body: JsonObject): MockResponse {
        if (path.size < 3 || path[0] != "registration") return MockResponse().setResponseCode(404)
        val process = processes[path[1]]?.takeIf { it.expireAt.isAfter(OffsetDateTime.now()) }
            ?: return refuse("ProcessExpired")
        val user = process.user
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
            "account" to "SELECT_ACCOUNT" -> process.moveTo(
                choose(process, user!!.accounts.find { it.id == body["accountId"]?.asString } ?: return refuse("IllegalParameters", "accountId"))
            )
            "account/new" to "SELECT_ACCOUNT" ->
                process.moveTo(choose(process, Account("${process.id}-new", "New account", termsAccepted = false).also { user!!.accounts += it }))
            "terms" to "ACCEPT_TERMS" -> {
                process.account!!.termsAccepted = true
                process.moveTo("FINISHED")
            }
            "authorization" to "FINISHED" -> {
                process.accessToken = UUID.randomUUID().toString()
                tokens[process.accessToken!!] = user!!
                process.moveTo("AUTHORIZED")
            }
            "oauth/account" to "OAUTH_ACCOUNT_NOT_CONNECTED" -> {
                val connected = User(mutableListOf(Account("${process.id}-outside", "New account", termsAccepted = false)))
                outsideUsers[process.outsideAccount!!] = connected
                process.moveTo(signIn(process, connected))
            }
            else -> refuse("IllegalParameters", "step")
        }
    }

    /**
     * The account of the user whom the access token signs in: read it, start a change of its e-mail, phone or
     * password (the steps' endpoints take the process on), and bind or unbind an outside service's account.
     */
    private fun account(method: String, path: List<String>, token: String?, body: JsonObject, application: String): MockResponse {
        val user = token?.let(tokens::get) ?: return refuse("InvalidToken").setResponseCode(401)
        val provider = path.getOrNull(1)?.takeIf { path[0] == "social" }
        return when (method to path.joinToString("/")) {
            "GET" to "" -> answer(json(user))
            "POST" to "change" -> {
                val step = CHANGES[body["type"]?.asString] ?: return refuse("IllegalParameters", "type")
                if (user.locked) return refuse("ContactTechnicalSupport")
                start(application).also { it.user = user }.moveTo(step, body["type"].asString)
            }
            "POST" to "social/$provider" -> answer(bindingParameters(user, provider!!))
            "POST" to "social/$provider/bind" -> {
                val state = user.bindings.remove(provider)
                if (state == null || body["code"]?.asString.isNullOrEmpty() || (provider != "VK" && body["state"]?.asString != state)) {
                    return refuse("SocialAccountAuth")
                }
                user.socialAccounts.addIfAbsent(provider)
                answer(json(user))
            }
            "DELETE" to "social/$provider" -> answer(json(user.also { it.socialAccounts.remove(provider) }))
            else -> MockResponse().setResponseCode(404)
        }
    }

    /** The parameters of the outside service's sign-in that binds its account to [user]'s, with a new state it remembers. */
    private fun bindingParameters(user: User, provider: String): Map<String, String> {
        val state = UUID.randomUUID().toString()
        user.bindings[provider] = state
        return when (provider) {
            "ESIA" -> mapOf(
                "clientSecret" to "", "clientId" to "sign-in", "scope" to "openid", "timestamp" to OffsetDateTime.now().toString(),
                "state" to state, "redirectUri" to "app.security://esia", "responseType" to "code", "accessType" to "online",
            )
            "SBER" -> mapOf("clientId" to "sign-in", "state" to state, "nonce" to UUID.randomUUID().toString(), "scope" to "openid")
            else -> mapOf("clientId" to "sign-in")
        }
    }

    /** A login of a user asks for its password; any other starts registering a new user, with the phone or e-mail it gave. */
    private fun enterLogin(process: Process, login: String): MockResponse {
        if (login.isEmpty()) return refuse("IllegalParameters", "login")
        val user = users.firstOrNull { it.isNamedBy(login) }
        process.user = user
        process.login = login
        return if (user != null) {
            process.moveTo("ENTER_PASSWORD")
        } else {
            if ('@' in login) process.email = login
            process.moveTo("ENTER_PHONE", "REGISTRATION")
        }
    }

    private fun enterPassword(process: Process, password: String): MockResponse {
        val user = process.user!!
        if (user.locked) return refuse("ContactTechnicalSupport")
        if (password != user.password) return process.failedAttempt("InvalidPassword")
        return signedIn(process, user)
    }

    /** The phone that registration asks for, or that recovery checks against the user's own. */
    private fun enterPhone(process: Process, phone: String): MockResponse {
        val recovery = process.user.takeIf { process.type == "PASSWORD_RECOVERY" }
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
            process.type == "CHANGE_EMAIL" -> process.moveTo("FINISHED").also { process.user!!.email = process.email }
            process.type == "CHANGE_PHONE" -> process.moveTo("FINISHED").also { process.user!!.phone = process.phone }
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
        val user = process.user
        return if (user != null) {
            user.password = password
            process.moveTo(if (process.type == "CHANGE_PASSWORD") "FINISHED" else "PASSWORD_FINISH")
        } else {
            val account = Account("${process.id}-1", process.email ?: process.phone!!, termsAccepted = false)
            val created = User(mutableListOf(account), password = password, phone = process.phone, email = process.email)
            users += created
            process.user = created
            signedIn(process, created)
        }
    }

    /** A nickname is 3 to 32 letters, digits or underscores, and no other user's. */
    private fun setNickname(process: Process, nickname: String): MockResponse {
        if (!nickname.matches(Regex("\\w{3,32}")) || users.any { it.nickname == nickname }) {
            return refuse("IllegalParameters", "value")
        }
        process.user!!.nickname = nickname
        return signedIn(process, process.user!!)
    }

    /** The user is who they said: one without a nickname is asked for one, then signs in. */
    private fun signedIn(process: Process, user: User) =
        process.moveTo(if (user.nickname == null) "SET_NICKNAME" else signIn(process, user))

    /** Where signing [user] in leads: a blocked user fails; of several accounts the user chooses one. */
    private fun signIn(process: Process, user: User): String {
        process.user = user
        return when {
            user.blocked -> "FAILED".also { process.error = "ContactTechnicalSupport" }
            user.accounts.size > 1 -> "SELECT_ACCOUNT"
            else -> choose(process, user.accounts.single())
        }
    }

    /** An account's terms are accepted once; then the process is finished, and the application asks the user for access. */
    private fun choose(process: Process, account: Account): String {
        process.account = account
        return if (account.termsAccepted) "FINISHED" else "ACCEPT_TERMS"
    }

    /**
     * A wrong password or code: the process ends when no attempts are left, and a user whose
     * password was missed that often is locked until support unlocks it.
     */
    private fun Process.failedAttempt(error: String): MockResponse {
        attemptsLeft--
        if (attemptsLeft > 0) return refuse(error, attemptsLeft = attemptsLeft)
        processes.remove(id)
        if (error != "InvalidPassword") return refuse("ProcessExpired")
        user!!.locked = true
        return refuse("ContactTechnicalSupport")
    }

    private fun Process.moveTo(step: String, type: String = this.type): MockResponse {
        this.step = step
        this.type = type
        attemptsLeft = ATTEMPTS
        return answer(mapOf("process" to json(this)))
    }

    /** A user made directly, with one account whose terms are accepted. */
    private fun addUser(body: JsonObject) {
        fun field(name: String) = body[name]?.takeUnless { it.isJsonNull }?.asString
        val phone = field("phone")
        val account = Account(UUID.randomUUID().toString(), field("nickname") ?: field("email") ?: phone.orEmpty(), termsAccepted = true)
        users += User(mutableListOf(account), field("nickname"), field("password"), phone, field("email"))
    }

    /** The process as the app reads it: the step and what the step needs. */
    private fun json(process: Process, vararg extra: Pair<String, Any?>) = mapOf(
        "id" to process.id, "type" to process.type, "step" to process.step, "expireAt" to process.expireAt.toString(),
        "accounts" to process.user?.accounts?.map { mapOf("id" to it.id, "title" to it.title, "services" to emptyList<Any>()) },
        "applicationName" to process.application.takeIf { process.step == "FINISHED" },
        "accessToken" to process.accessToken,
        "error" to process.error,
        *extra,
    ) + when (process.step) {
        "ENTER_PASSWORD" -> process.user!!.let { user ->
            mapOf("account" to mapOf("id" to user.accounts.first().id, "title" to (user.nickname ?: user.email ?: user.phone), "services" to emptyList<Any>()))
        }
        "ENTER_PHONE" -> mapOf("countryCallingCodes" to COUNTRIES, "phone" to process.login?.takeIf { it.matches(Regex("[+\\d ()-]{10,}")) })
        "CONFIRM_PHONE" -> mapOf("phone" to process.phone, "secretLength" to SECRET_LENGTH, "nextResendFrom" to "${process.nextResendFrom}")
        "ENTER_EMAIL", "CREATE_PASSWORD" -> mapOf("email" to process.email)
        "CONFIRM_EMAIL" -> mapOf("email" to process.email, "secretLength" to SECRET_LENGTH, "nextResendFrom" to "${process.nextResendFrom}")
        "SET_NICKNAME" -> mapOf("nickname" to process.user?.nickname)
        else -> emptyMap()
    }

    /** The account as the profile reads it. */
    private fun json(user: User) =
        mapOf("nickname" to user.nickname, "email" to user.email, "phone" to user.phone, "socialAccounts" to user.socialAccounts)

    private fun answer(body: Any) = MockResponse().setBody(gson.toJson(body))

    private fun refuse(error: String, vararg parameterNames: String, attemptsLeft: Int? = null, title: String? = null) =
        MockResponse().setResponseCode(400).setBody(
            gson.toJson(mapOf("error" to error, "parameterNames" to parameterNames, "attemptsLeft" to attemptsLeft, "title" to title))
        )

    private companion object {
        const val ATTEMPTS = 3
        const val SECRET_LENGTH = 6
        const val RESEND_SECONDS = 60L
        /** The password of the users the server starts with. */
        const val PASSWORD = "Secret12"
        /** The step that each change of an account starts at. */
        val CHANGES = mapOf("CHANGE_EMAIL" to "ENTER_EMAIL", "CHANGE_PHONE" to "ENTER_PHONE", "CHANGE_PASSWORD" to "CREATE_PASSWORD")
        const val PASSWORD_RULES = "The password needs 8 to 64 characters, upper- and lower-case letters and a digit"
        val random = SecureRandom()
        val COUNTRIES = listOf(
            mapOf("countryCode" to "RU", "phonePrefix" to "+7", "title" to "Russia"),
            mapOf("countryCode" to "KZ", "phonePrefix" to "+7", "title" to "Kazakhstan"),
            mapOf("countryCode" to "BY", "phonePrefix" to "+375", "title" to "Belarus"),
        )
    }
}
