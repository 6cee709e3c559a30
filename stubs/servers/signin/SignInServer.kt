/*
 * Stand-in for the sign-in server, on 127.0.0.1:18401, where the app's auth_api_host setting points
 * Config.apiHost. It keeps each process in memory and answers the app's sign-in API, and plays the
 * outside service whose sign-in page an OAuth step opens. Robolectric may load this object once per
 * sandbox, so the first start() of the JVM serves and the controls below reach the serving one over
 * its /stub/ paths.
 */
package stubs.signin

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.net.BindException
import java.net.InetAddress
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.threeten.bp.OffsetDateTime

object SignInServer {
    private var server: MockWebServer? = null
    private val client = OkHttpClient.Builder().followRedirects(false).build()

    /**
     * The next process that registration/init starts has [login] entered, as the login step would send
     * it, and stands at the step the login leads to; "oauth" makes it wait for an outside service's code.
     * [host] is the server that answers.
     */
    fun nextSignIn(login: String, host: String = "http://127.0.0.1:18401/") {
        client.newCall(Request.Builder().url(host + "stub/next").post(login.toRequestBody()).build()).execute().close()
    }

    /** The outside service's page at [url], as a browser opens it: where it sends the user back. */
    fun outsidePage(url: String): String =
        client.newCall(Request.Builder().url(url).build()).execute().use { it.header("Location")!! }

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

    private class Process(val id: String, val type: String, var step: String, val expireAt: OffsetDateTime) {
        /** The application that signs the user in, by its user agent. */
        var application = ""
        var user: User? = null
        var account: Account? = null
        var error: String? = null
        var accessToken: String? = null
        /** The outside service's account that the process signed in with. */
        var outsideAccount: String? = null
    }

    private class Account(val id: String, val title: String, var termsAccepted: Boolean)

    private class User(val accounts: MutableList<Account>, val blocked: Boolean = false)

    private val processes = ConcurrentHashMap<String, Process>()
    private val gson = Gson()

    /** The users by login; by outside service's account, those who connected one. */
    private val users = ConcurrentHashMap(
        mapOf(
            "anna" to User(mutableListOf(Account("anna-1", "Anna Smirnova", termsAccepted = true))),
            "maria" to User(mutableListOf(Account("maria-1", "Maria Ivanova", termsAccepted = false))),
            "ivan" to User(mutableListOf(Account("ivan-1", "Ivan Petrov", true), Account("ivan-2", "Ivan Petrov, business", false))),
            "oleg" to User(mutableListOf(Account("oleg-1", "Oleg Orlov", true)), blocked = true),
        )
    )
    private val outsideUsers = ConcurrentHashMap<String, User>()

    /** The codes the outside service gave, each to its account there. */
    private val outsideCodes = ConcurrentHashMap<String, String>()

    @Volatile
    private var nextSignIn: String? = null

    override fun dispatch(request: RecordedRequest): MockResponse {
        val path = request.requestUrl!!.encodedPath
        if (path == "/stub/next") return MockResponse().also { nextSignIn = request.body.readUtf8() }
        if (path == "/oauth/authorize") return outsideSignIn(request)
        val userAgent = request.getHeader("X-Application-User-Agent")
        if (userAgent.isNullOrBlank()) {
            return refuse("IllegalParameters", "X-Application-User-Agent")
        }
        val text = request.body.readUtf8()
        val body = if (text.isEmpty()) JsonObject() else JsonParser.parseString(text).asJsonObject
        return when {
            path == "/registration/init" -> init(body, userAgent.substringBefore(' '), request.requestUrl!!.resolve("/oauth/authorize").toString())
            path.startsWith("/registration/") -> step(path.removePrefix("/registration/"), body)
            else -> MockResponse().setResponseCode(404)
        }
    }

    /**
     * Starts a process: a login that waits for the user's login, from the origin the app names.
     * No outside service is connected here, so what one gave (LOGIN_OAUTH) is refused.
     */
    private fun init(body: JsonObject, application: String, outsidePage: String): MockResponse = when (body["type"]?.asString) {
        "IDENTIFIER" -> if (body["origin"] == null) {
            refuse("IllegalParameters", "origin")
        } else {
            val process = start(application)
            when (val login = nextSignIn.also { nextSignIn = null }) {
                null -> Unit
                "oauth" -> process.step = "ENTER_OAUTH_CODE"
                else -> signIn(process, users.getValue(login))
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
        when {
            outsideAccount == null -> process.step = "OAUTH_FAILED"
            user == null -> process.step = "OAUTH_ACCOUNT_NOT_CONNECTED"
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

    /** Where the user's login leads: a blocked user fails; of several accounts the user chooses one. */
    private fun signIn(process: Process, user: User) {
        process.user = user
        when {
            user.blocked -> {
                process.step = "FAILED"
                process.error = "ContactTechnicalSupport"
            }
            user.accounts.size > 1 -> process.step = "SELECT_ACCOUNT"
            else -> choose(process, user.accounts.single())
        }
    }

    /** An account's terms are accepted once; then the process is finished, and the application asks the user for access. */
    private fun choose(process: Process, account: Account) {
        process.account = account
        process.step = if (account.termsAccepted) "FINISHED" else "ACCEPT_TERMS"
    }

    /** The steps of a process, found by the id that [path] starts with; each answers only at its own step. */
    private fun step(path: String, body: JsonObject): MockResponse {
        val id = path.substringBefore('/')
        val process = processes[id]?.takeIf { it.expireAt.isAfter(OffsetDateTime.now()) } ?: return refuse("ProcessExpired")
        val user = process.user
        val account = process.account
        when (path.removePrefix(id)) {
            "/account" -> {
                if (process.step != "SELECT_ACCOUNT") return refuse("IllegalParameters", "step")
                choose(process, user!!.accounts.find { it.id == body["accountId"]?.asString } ?: return refuse("IllegalParameters", "accountId"))
            }
            "/account/new" -> {
                if (process.step != "SELECT_ACCOUNT") return refuse("IllegalParameters", "step")
                choose(process, Account("${id}-new", "New account", termsAccepted = false).also { user!!.accounts += it })
            }
            "/terms" -> {
                if (process.step != "ACCEPT_TERMS") return refuse("IllegalParameters", "step")
                account!!.termsAccepted = true
                process.step = "FINISHED"
            }
            "/authorization" -> {
                if (process.step != "FINISHED") return refuse("IllegalParameters", "step")
                process.accessToken = UUID.randomUUID().toString()
                process.step = "AUTHORIZED"
            }
            "/oauth/account" -> {
                if (process.step != "OAUTH_ACCOUNT_NOT_CONNECTED") return refuse("IllegalParameters", "step")
                val connected = User(mutableListOf(Account("${id}-outside", "New account", termsAccepted = false)))
                outsideUsers[process.outsideAccount!!] = connected
                signIn(process, connected)
            }
            else -> return MockResponse().setResponseCode(404)
        }
        return answer(mapOf("process" to json(process)))
    }

    /** The process as the app reads it: the step and what the step needs. */
    private fun json(process: Process, vararg extra: Pair<String, Any?>) = mapOf(
        "id" to process.id, "type" to process.type, "step" to process.step, "expireAt" to process.expireAt.toString(),
        "accounts" to process.user?.accounts?.map { mapOf("id" to it.id, "title" to it.title, "services" to emptyList<Any>()) },
        "applicationName" to process.application.takeIf { process.step == "FINISHED" },
        "accessToken" to process.accessToken,
        "error" to process.error,
        *extra,
    )

    private fun answer(body: Any) = MockResponse().setBody(gson.toJson(body))

    private fun refuse(error: String, vararg parameterNames: String) =
        MockResponse().setResponseCode(400).setBody(gson.toJson(mapOf("error" to error, "parameterNames" to parameterNames)))
}
