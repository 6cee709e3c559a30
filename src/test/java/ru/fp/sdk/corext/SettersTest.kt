package ru.fp.sdk.corext

import kotlinx.coroutines.runBlocking
import java.security.MessageDigest
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.fp.sdk.corext.global.ConfigKey
import ru.fp.sdk.corext.global.ValueFormat
import stubs.antifraud.AntifraudServer

/** The host's setters, through the core that the app's start set going; what they report goes out with the next upload. */
@RunWith(RobolectricTestRunner::class)
class SettersTest {
    @Before
    fun server() = AntifraudServer.start()

    /**
     * Recomputed on each read, so after newSession it gives the new id.
     */
    private val session get() = (Corext.components!!.locatorComponent0.value as SessionState).session.value.sessionId

    /**
     * last throws NoSuchElementException when this session has no upload.
     */
    private fun lastUpload(): JSONObject = AntifraudServer.uploads.last { it.optString("session") == session }

    /**
     * Returns the last record of type in that upload; throws when there is none.
     */
    private fun lastRecord(type: String): JSONObject = lastUpload().getJSONArray("records").let { records ->
        (0 until records.length()).map(records::getJSONObject).last { it.getString("type") == type }
    }

    @Test
    fun aClosedSessionAndAConsentGoToTheServer() = runBlocking {
        // The closed host session's id must be the name of the SessionToken record.
        assertEquals(true, Corext.closeSession("host-session-1"))
        assertEquals("host-session-1", lastRecord("SessionToken").getString("name"))

        assertEquals(true, Corext.sendConsent("personal_data", "2", setOf("fraud_monitoring")))
        val consent = lastRecord("ConsentPayload")
        // Kind, version and first purpose are joined with spaces so one assert checks all three.
        assertEquals("personal_data 2 fraud_monitoring", consent.getString("kind") + " " + consent.getString("version") + " " + consent.getJSONArray("purposes").getString(0))
    }

    @Test
    fun aConsentTheHostDoesNotAskForAndAPageOfAnotherHostAreRefused() = runBlocking {
        val uploads = AntifraudServer.uploads.size
        // A consent kind the host does not ask for and a page of another host both return false.
        assertEquals(false, Corext.sendConsent("marketing", "1", emptySet()))
        assertEquals(false, Corext.enable(ConfigKey("web_sync"), "https://pages.example/login"))
        // Searches the whole text of each later upload, so neither value may appear anywhere.
        assertEquals(false, AntifraudServer.uploads.drop(uploads).any { "marketing" in it.toString() || "web_sync" in it.toString() })

        assertEquals(true, Corext.enable(ConfigKey("web_sync"), "https://127.0.0.1/login"))
        assertEquals("web_sync", lastUpload().getJSONArray("configKeys").getString(0))
    }

    @Test
    fun customerAttributesGoOutClearHashedOrNotAtAll() = runBlocking {
        Corext.setAttributes(listOf(
            SdkFlagValue("login", "user@example.com", 1L, setOf(ValueFormat.FORMAT_HASHED)),
            SdkFlagValue("city", "Kazan", 2L, emptySet()),
            SdkFlagValue("card", "4111", 3L, setOf(ValueFormat.FORMAT_ENCRYPTED)),
        ))
        // associate keeps the last value per name across every upload of the session.
        val entries = AntifraudServer.uploads.filter { it.optString("session") == session }
            .flatMap { upload -> upload.getJSONArray("signals").let { list -> (0 until list.length()).map(list::getJSONObject) } }
            .filter { it.getString("type") == "OptionValue" }.associate { it.getString("name") to it.getString("value") }
        val digest = HexUtils.encode(MessageDigest.getInstance("SHA-256").digest("user@example.com".toByteArray()))
        // The hashed login goes out as hex SHA-256 of its UTF-8 bytes, city in clear, and the
        // encrypted card not at all.
        assertEquals(mapOf("login" to digest, "city" to "Kazan"), entries)
    }

    @Test
    fun theRecordsKeepTheLast500() {
        // 501 records, "/call/0" to "/call/500", leave 500: the oldest is dropped, so "/call/1" is
        // first and "/call/500" last.
        repeat(501) { Corext.record(RequestRecord("GET", "/call/$it", 200), 20) }
        val records = (Corext.components!!.setters.value as ActionDispatcher).stateStore.value.records
        assertEquals(listOf(500, "/call/1", "/call/500"), listOf(records.size) + listOf(records.first(), records.last()).map { (it as RequestRecord).path })
    }

    @Test
    fun aNewSessionReplacesTheSignalSession() = runBlocking {
        val before = session
        // newSession must return true and change the signal session id.
        assertEquals(true, Corext.newSession("checkout"))
        assertNotEquals(before, session)
    }
}
