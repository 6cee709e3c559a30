/*
 * Assembles an authorization request body as a JSONObject and sends it through ApiRequestSender.
 * Construction starts a coroutine that loads AuthRequestData from the CookieStore into
 * resultState. buildRequestBody reads that value or suspends until it appears, so a call made
 * before loading finishes waits rather than failing. The body combines fixed entries whose keys
 * and values are stored as byte arrays and recovered by decode, the session id and section type
 * passed in, data derived from RequestConfig, and optional redirect and client sections.
 * sendRequest supplies the endpoint and session id from SessionState and forwards the body.
 */
package ru.fp.sdk.corext

import formatting.FormatStore
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import org.json.JSONObject

/**
 * Dependencies arrive as Lazy, so each is created only on its first .value access inside a method;
 * the launcher is used once, in init, and is not kept.
 */
class ChainStep(
    launcher: ScopedLauncher,
    private val responseHandler: Lazy<ApiRequestSender>,
    private val configFlow: Lazy<CookieStore>,
    private val sessionFlow: Lazy<SessionState>,
    private val settingsFlow: Lazy<StateHolder>
) {
    /**
     * Holds the loaded auth data and stays null until refreshConfig completes; it is the only
     * state shared between the init coroutine and buildRequestBody.
     */
    private val resultState = MutableStateFlow<AuthRequestData?>(null)

    init {
        // Loading is asynchronous: if it never stores a non-null value, every buildRequestBody
        // call stays suspended at its wait on resultState.
        launcher.launch { refreshConfig(this@ChainStep) }
    }

    suspend fun buildRequestBody(
        config: RequestConfig,
        sessionId: String,
        sectionType: String
    ): JSONObject {
        // Uses the current value when present; otherwise first suspends until an emission passes
        // the non-null test, so the !! cannot throw.
        val authData = resultState.value ?: resultState.first { it != null }!!
        val settings = settingsFlow.value
        // This is a snapshot of the settings state taken at call time, so later changes do not
        // reach this body.
        val state = settings.state.value
        // Initializes the lazily loaded endpoint state.
        settings.sessionState.stateFlow.value
        // Built on each call from that snapshot and used only by the final serialize step.
        val formatStore = FormatStore(state)

        return JSONObject().apply {
            // Both the key and the value of this entry are constants recovered by decode, so the
            // entry is the same in every body.
            put(
                decode(
                    byteArrayOf(
                        118, -94, -4, 28, 101, -82, -52, 114, 3, 35, 115, -42, 126, 105, -1, 3, 123, 111, 73, -75,
                        110, 107, -55, -59, -11
                    ),
                    listOf(3, 2, 2, 2, 3, 2, 4)
                ),
                decode(
                    byteArrayOf(48, -123, -125, 46, 74, -54, 48, 3, 113, 58, -84, 46, 13, -79, 49, -64, -36, -12),
                    listOf(2, 2, 4, 2, 3)
                )
            )
            put(
                decode(
                    byteArrayOf(
                        99, -49, 116, 117, 74, 48, -83, 32, 115, -92, -113, -102, 14, 116, -56, -44, 111, 97, -85,
                        109, -111, -40, 98, 101, 36, -107, 114, -62, 42, 96, 72, -8, -40, 97, -117, 97, 115, -78, 45,
                        -15, 104, 71, 89, 16, -37
                    ),
                    listOf(2, 4, 4, 2, 2, 3, 2, 3, 2, 2, 3, 4)
                ),
                sessionId
            )
            // Always set to true; no caller input affects it.
            put(
                decode(
                    byteArrayOf(
                        105, -94, -100, 120, 115, -94, -52, 58, 73, 94, -50, 110, 120, -49, 37, -123, 105, 21, 118,
                        -41, 116, -10, 51, 68, 105, -72, 104, 97, 72, -103, 108, -100, 109, -31, 17, 105, 12, 10, -73,
                        47, 122, 33, 4, 101, -107, -91, 103, 100, -40, -101
                    ),
                    listOf(3, 3, 2, 4, 3, 3, 2, 2, 4, 4, 2, 3, 2)
                ),
                true
            )
            // The key is constant; the value is the RequestConfig payload converted by
            // ApiResponseHandler.
            put(
                decode(
                    byteArrayOf(
                        105, 47, 127, 110, -46, -120, 51, -75, 105, 121, -25, 116, 68, -69, -115, 105, -111, 86, -78,
                        97, -9, -6, -121, 103, 116, -57, 51, 111, -74, -54, -69, -107, 114, 0, 108, -59
                    ),
                    listOf(2, 4, 2, 3, 3, 4, 2, 4, 3)
                ),
                ApiResponseHandler.payloadToJsonArray(config)
            )

            // authData, loaded during init, enters the body only through this call.
            PayloadBuilder.putJsonValue(this, JsonSerializer.buildRequest(authData))

            // Nested object holding one constant pair plus sectionType, which sendRequest fills
            // with the current endpoint.
            put(
                decode(
                    byteArrayOf(
                        115, -60, 99, 105, -108, -127, 108, 32, 64, 104, 76, 101, -66, -78, 38, 110, 15, 86, 116, 96,
                        96, 65, 103, -18, -99, 108, -73, -37, -51, -14, 105, 46, -128, 118, -85, -105, 27, -102, 101,
                        -83, 45, -35, 112
                    ),
                    listOf(2, 2, 4, 3, 2, 2, 3, 4, 2, 4, 4)
                ),
                JSONObject().apply {
                    put(
                        decode(
                            byteArrayOf(
                                118, -32, 35, 35, 101, -20, 18, 127, 114, -56, 124, 95, -76, 115, -111, 59, 105, 105,
                                -59, -126, 111, -5, -22, -17, 110, 58, -33
                            ),
                            listOf(3, 3, 4, 3, 2, 3, 2)
                        ),
                        decode(
                            byteArrayOf(
                                49, 64, -58, -42, 3, 46, -37, 126, 107, 48, -14, 50, 46, 50, 15, 73, 12, 48, -16,
                                -108, -5
                            ),
                            listOf(4, 3, 2, 4, 3)
                        )
                    )
                    put(
                        decode(
                            byteArrayOf(100, 127, 74, -26, 97, 116, -102, 116, 47, 78, 97, -117, -82, 121),
                            listOf(3, 2, 2, 3)
                        ),
                        sectionType
                    )
                }
            )

            // options is null when config.scopes is null, and then no scope data is added here;
            // the whole pair, not just its first element, is also passed to serialize below.
            val options = config.scopes?.let { JsonSerializer.buildSections(it) }
            options?.first?.let { scopeJson ->
                PayloadBuilder.putJsonValue(this, scopeJson)
            }

            // Added only when redirectUri is non-null; otherwise the body has no such section.
            config.redirectUri?.let { uri ->
                val redirectSection = JSONObject().apply {
                    put(
                        decode(
                            byteArrayOf(
                                118, 88, -57, 101, 23, -125, 116, 64, 114, 43, 86, -54, -58, 115, -88, 87, 58, 105,
                                86, 55, 111, -110, -112, 33, 110, -90, -56, -41
                            ),
                            listOf(2, 4, 4, 3, 2, 3, 3)
                        ),
                        decode(
                            byteArrayOf(49, 103, 78, 46, -52, -12, 48, 13, 90, 23, 46, 84, -47, 48, 3, 102, -115, 17),
                            listOf(2, 2, 3, 2, 4)
                        )
                    )
                    put(
                        decode(
                            byteArrayOf(100, -45, 104, -62, -70, 97, -80, -24, 123, 116, 10, 79, 97, 64, 34),
                            listOf(4, 3, 2, 2)
                        ),
                        uri
                    )
                }
                val redirectKey = decode(
                    byteArrayOf(
                        99, 68, -52, 50, 111, 119, -88, -16, 111, 52, -78, 10, 107, 20, -97, -35, 127, 105, 127, 98,
                        -7, 101, 92, 109, 83, -56, -81, -52, -123, 121, -106, 46, 110, -76, 113, -41, -12, 99, 10, -116
                    ),
                    listOf(3, 3, 3, 4, 3, 2, 4, 2, 4, 2)
                )
                JsonHolder(redirectSection)
                put(redirectKey, redirectSection)
            }

            // Same shape as the redirect block: a constant pair plus clientId, nested under a
            // decoded key, and skipped entirely when clientId is null.
            config.clientId?.let { clientId ->
                val clientSection = JSONObject().apply {
                    put(
                        decode(
                            byteArrayOf(
                                118, 86, 51, 101, -89, -16, 114, -18, -110, 18, -81, 115, 62, -85, 105, 46, -93, 69,
                                -72, 111, -20, 4, 110, -112, 29
                            ),
                            listOf(2, 2, 4, 2, 4, 2, 2)
                        ),
                        decode(
                            byteArrayOf(
                                49, 54, 115, 78, 57, 46, 114, -15, 38, -103, 48, -25, -106, 54, 61, 46, 117, 3, 48,
                                -87, -27
                            ),
                            listOf(4, 4, 4, 2, 2)
                        )
                    )
                    put(
                        decode(
                            byteArrayOf(100, -103, 75, 97, 16, 6, -28, 116, 78, -94, 13, 97, 87, -104, 13, 10),
                            listOf(2, 3, 3, 4)
                        ),
                        clientId
                    )
                }
                val clientKey = decode(
                    byteArrayOf(
                        99, -32, 2, -16, -17, 108, -75, -39, -19, 111, 22, 118, -88, 117, 67, -82, 38, 100, 110, -85,
                        -112, 38, 83, 100, -101, 121, -107, 68, 110, 60, -77, 99, 109, -16, -55, 18
                    ),
                    listOf(4, 3, 3, 3, 4, 2, 2, 2, 4)
                )
                JsonHolder(clientSection)
                put(clientKey, clientSection)
            }

            // Serializes config together with options and formatStore; options is null here when
            // no scopes were given.
            PayloadBuilder.putJsonValue(this, PayloadBuilder.serialize(config, options, formatStore))
        }
    }

    /**
     * Reads endpoint and session id as snapshots from SessionState on each call and passes the
     * endpoint as sectionType; may suspend inside buildRequestBody until auth data has loaded.
     */
    suspend fun sendRequest(config: RequestConfig): Any {
        val endpoint = (sessionFlow.value as SessionState).stateFlow.value.endpoint
        val sessionId = (sessionFlow.value as SessionState).session.value.sessionId
        val requestBody = buildRequestBody(config, sessionId, endpoint)
        return responseHandler.value.sendRequest(requestBody)
    }

    private suspend fun refreshConfig(chainStep: ChainStep) {
        // Overwrites resultState with the result of load; this runs once, from init.
        chainStep.resultState.value = chainStep.configFlow.value.load()
    }

    // Takes one byte, then skips ahead by the next step, until the data ends; reads the picked bytes as UTF-8.
    private fun decode(data: ByteArray, steps: List<Int>): String {
        // Once steps run out, the stride becomes one, so all remaining bytes are kept. Example
        // with a 6-byte array and steps [2, 1]: take index 0 and jump to 3; take 3 and jump to 5;
        // take 5, reach 6 and stop, giving bytes 0, 3 and 5.
        val picked = ArrayList<Byte>()
        var stepIndex = 0
        var position = 0
        while (position < data.size) {
            picked.add(data[position])
            position += 1
            if (stepIndex < steps.size) {
                position += steps[stepIndex]
                stepIndex++
            }
        }
        // The picked bytes are expected to be UTF-8; the String constructor replaces malformed
        // sequences rather than throwing.
        return String(picked.toByteArray(), Charsets.UTF_8)
    }
}
