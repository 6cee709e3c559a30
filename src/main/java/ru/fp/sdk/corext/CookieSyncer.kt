package ru.fp.sdk.corext

import android.webkit.CookieManager
import android.webkit.WebView
import context.ContextHolder
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import app.imagedecode.TaskInvoker
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import payment.spay.Ra
import ru.evtatia.sdk.auth.api.account.model.ModelHelpers
import java.net.URI
import java.net.URISyntaxException
import java.net.URL
import java.util.concurrent.CancellationException

/**
 * Copies cookie state into a WebView and builds the start-up script it runs. Every dependency is
 * handed in, and the two lazies are resolved only when a companion method reads them.
 */
class CookieSyncer(
    val scope: ScopedLauncher,
    val repository: Logger2,
    val config: ContextHolder,
    val settingsLazy: Lazy<Any>,
    val sessionLazy: Lazy<Any>,
) {
    /**
     * Kotlin runs property initializers and init blocks in source order, so this value already
     * exists when the init block below registers its action.
     */
    val initializer = DeferredValue(TaskInvoker(this, 28))

    init {
        // Every instance registers its action on the one companion-level ready value, so each
        // construction adds another registration to shared state.
        val action = Ra(this, 16)
        ready.compareAndSet(null, action)
    }

    companion object {
        @JvmField
        val ready: MutableStateFlow<Any?> = MutableStateFlow(null)

        @JvmStatic
        suspend fun prepareCookies(syncer: CookieSyncer, view: WebView) {
            val stateFlow = (syncer.settingsLazy.value as SessionState).session
            val predicate = SuspendLambdaSwitch(2, null, 3)
            // The cookie config comes from the session flow filtered through the predicate, not
            // from the config snapshot read on the next lines.
            val cookieConfig = stateFlow.first(predicate) as CookieConfig
            val snapshot = ((syncer.settingsLazy.value as SessionState).stateFlow.value as ClientConfig).storage
            val settings = syncer.settingsLazy
            val endpoint = ((settings.value as SessionState).stateFlow.value as ClientConfig).endpoint
            val serverAddress = ((settings.value as SessionState).stateFlow.value as ClientConfig).serverAddress
            // java.net.URL throws MalformedURLException when the string has no known protocol.
            // That exception propagates out of this suspend function.
            val url = URL(serverAddress)
            val portSuffix: String
            // URL.getPort returns -1 when the string names no explicit port. In that case the port
            // part is left out, so a default port never shows up in the base URL.
            if (url.port != -1) {
                val builder = StringBuilder()
                // Encoded strings are rebuilt from their byte arrays, skipping the listed gaps between kept bytes.
                val bytes = byteArrayOf(58, 66, 121, -97, 126)
                val skips = listOf(4)
                val collected = ArrayList<Byte>()
                var pos = 0
                var skipIndex = 0
                // The loop bound equals the array length, so the last jump past the end is what
                // stops the loop. Changing the array without changing its bound or skip list
                // shifts every kept byte.
                while (pos < 5) {
                    // The helper's return value becomes the next position. Once the skip list runs
                    // out, only that return value moves the position forward.
                    pos = ModelHelpers.appendByteAndSum(bytes[pos], collected, pos, 1)
                    if (skipIndex < skips.size) {
                        pos += skips[skipIndex]
                        skipIndex++
                    }
                }
                portSuffix = builder.append(String(collected.toByteArray(), Charsets.UTF_8)).append(url.port).toString()
            } else {
                // An empty suffix keeps the host and path directly adjacent when no port is given.
                portSuffix = ""
            }
            val builder = StringBuilder()
            val bytes = byteArrayOf(47, 104, -86, 44, 47, 13, 116, -9, -13)
            val skips = listOf(3, 4)
            val collected = ArrayList<Byte>()
            var skipIndex = 0
            var pos = 0
            while (pos < 9) {
                pos = ModelHelpers.appendByteAndSum(bytes[pos], collected, pos, 1)
                if (skipIndex < skips.size) {
                    pos += skips[skipIndex]
                    skipIndex++
                }
            }
            // The base URL is the decoded prefix followed by host, optional port and path, in that
            // order. The query and fragment of the source URL are not carried over.
            builder.append(String(collected.toByteArray(), Charsets.UTF_8), url.host, portSuffix, url.path)
            val baseUrl = builder.toString()
            // The set from the session repository goes into the cookie header block, and the
            // context string is inserted into the script as it is.
            val script = buildScript(endpoint, baseUrl, (syncer.sessionLazy.value as PublicKeyRepository).state.value as Set<*>, cookieConfig,
                (syncer.config.valueLazy as Lazy<*>).value as String, snapshot)
            val bytes1 = byteArrayOf(119, 68, 116, 105, 14, -34, 110, -115, 109, -15, -61, 100, 107, 28, -44, 111, 84, 111, 119,
                52, -107, -62, -68, 46, -61, -87, -85, 103, 84, -42, 104, -23, 105, 14, 60, 98, 15, 87)
            val skips1 = listOf(2, 2, 4, 3, 2, 4, 3, 4, 2, 2)
            val collected1 = ArrayList<Byte>()
            var pos1 = 0
            var skipIndex1 = 0
            while (pos1 < 38) {
                pos1 = ModelHelpers.appendByteAndSum(bytes1[pos1], collected1, pos1, 1)
                if (skipIndex1 < skips1.size) {
                    pos1 += skips1[skipIndex1]
                    skipIndex1++
                }
            }
            val firstToken = String(collected1.toByteArray(), Charsets.UTF_8)
            val bytes2 = byteArrayOf(119, -22, 120, -76, 105, 104, -25, -88, -84, 110, -113, -32, 41, 100, -56, -23, 111, -92, -55,
                119, 22, 99, 65, 53, 46, 28, 122, -109, 102, 126, -82, -39, 112, -35, -4)
            val skips2 = listOf(3, 4, 3, 2, 2, 4, 3, 3, 2)
            val collected2 = ArrayList<Byte>()
            var pos2 = 0
            var skipIndex2 = 0
            while (pos2 < 35) {
                pos2 = ModelHelpers.appendByteAndSum(bytes2[pos2], collected2, pos2, 1)
                if (skipIndex2 < skips2.size) {
                    pos2 += skips2[skipIndex2]
                    skipIndex2++
                }
            }
            // The first rewrite runs on the raw script, and the second runs on that output, so
            // swapping the two passes changes what the second token can match.
            val firstPass = script.replace(firstToken, String(collected2.toByteArray(), Charsets.UTF_8))
            val bytes3 = byteArrayOf(111, -119, 85, 77, 1, 110, 82, -3, 77, 71, 60, -61, 73, -19, -14, -37, 59, 66, -48, 39, 76,
                -14, -67, 111, 9, -44, -15, 98, 97, 60, -114, 100, -79, 16, -73)
            val skips3 = listOf(4, 3, 2, 4, 2, 2, 4, 2, 3)
            val collected3 = ArrayList<Byte>()
            var pos3 = 0
            var skipIndex3 = 0
            while (pos3 < 35) {
                pos3 = ModelHelpers.appendByteAndSum(bytes3[pos3], collected3, pos3, 1)
                if (skipIndex3 < skips3.size) {
                    pos3 += skips3[skipIndex3]
                    skipIndex3++
                }
            }
            val secondToken = String(collected3.toByteArray(), Charsets.UTF_8)
            val bytes4 = byteArrayOf(111, 6, -56, -7, -108, 110, -106, -84, 70, -99, -36, 80, -125, 25, 76, -26, 109, -117, 111,
                -108, -66, 97, 9, 11, -111, -102, 100, -47, -43, 91, 48)
            val skips4 = listOf(4, 2, 2, 2, 3, 2, 4, 4)
            val collected4 = ArrayList<Byte>()
            var pos4 = 0
            var skipIndex4 = 0
            while (pos4 < 31) {
                pos4 = ModelHelpers.appendByteAndSum(bytes4[pos4], collected4, pos4, 1)
                if (skipIndex4 < skips4.size) {
                    pos4 += skips4[skipIndex4]
                    skipIndex4++
                }
            }
            val secondPass = firstPass.replace(secondToken, String(collected4.toByteArray(), Charsets.UTF_8))
            val bytes5 = byteArrayOf(106, 30, 114, 97, 100, 102, 118, 50, -60, 0, 97, -63, -4, -107, 115, -21, 65, 53, -16, 99, 92,
                25, 114, -84, 65, 62, 105, 94, 34, 103, -125, 112, 39, 110, 116, 103, -77, 58, 109, -60)
            val integers = arrayOf(2, 2, 3, 3, 4, 2, 3, 4, 2, 2, 2)
            val skips5 = listOf(*integers)
            val collected5 = ArrayList<Byte>()
            var pos5 = 0
            var skipIndex5 = 0
            while (pos5 < 40) {
                pos5 = ModelHelpers.appendByteAndSum(bytes5[pos5], collected5, pos5, 1)
                if (skipIndex5 < skips5.size) {
                    pos5 += skips5[skipIndex5]
                    skipIndex5++
                }
            }
            // The full script holds the unmodified script, then a newline, then the rewritten
            // copy. Both versions reach the loader.
            val fullScript = script + "\n" + secondPass.removeSuffix(String(collected5.toByteArray(), Charsets.UTF_8))
            val loader = WebViewPageLoader(syncer, view, cookieConfig, endpoint, fullScript, null)
            // Dispatchers.Main.immediate runs the loader without a redispatch when the caller is
            // already on the main thread. The WebView must only be touched from that thread.
            withContext(Dispatchers.Main.immediate, loader)
        }

        @JvmStatic
        fun buildScript(endpoint: String, baseUrl: String, entries: Set<*>, config: CookieConfig, contextValue: String, snapshot: StateSnapshot): String {
            val entriesScript = buildCookieHeader(entries)
            val configScript = buildConfigScript(config)
            val builder = StringBuilder()
            val bytes = byteArrayOf(106, 94, 35, -50, -59, 97, 89, 41, -84, 3, 118, -97, 47, 11, 97, -14, 110, 115, 43, -68, 8, 99, 64,
                -17, -58, 4, 114, 92, 127, 115, -20, 105, -41, 6, 59, 117, 112, -43, -78, -81, -60, 116, -114, 54, -12,
                109, 58, -2, 63, -122, 119, -20, 44, 105, 83, 101, 110, 76, 91, -49, 100, 22, -13, -101, 111, 117, 79,
                -37, 43, 119, 12, -122, 107, -72, 46, 83, 28, -44, 14, 111, -91, 72, 110, 119, 87, 66, 71, -88, 114,
                114, 73, 3, 17, 66, 66, -7, -42, 76, 11, 46, -110, 80, 111, 50, 64, 97, -87, -100, 14, 100, 117, -50,
                66, 61, -8, 62, 102, 117, 110, 99, 116, 105, 111, 110, 40, 41, 123)
            val skips = listOf(4, 4, 3, 2, 3, 4, 4, 4, 4, 4, 3, 2, 2, 3, 3, 4, 4, 4, 2, 3, 3, 3, 2, 4, 2, 3,
                3, 2)
            val collected = ArrayList<Byte>()
            // finalPos is not touched until the last fragment, so that loop starts at index 0 like
            // the others.
            var finalPos = 0
            var pos = 0
            var skipIndex = 0
            while (pos < 127) {
                // decodeByte has the same contract as the helper used elsewhere: it returns the
                // next position to read.
                pos = ApiResponseHandler.decodeByte(bytes[pos], collected, pos)
                if (skipIndex < skips.size) {
                    pos += skips[skipIndex]
                    skipIndex++
                }
            }
            builder.append(String(collected.toByteArray(), Charsets.UTF_8))
            builder.append('\n')
            val bytes1 = byteArrayOf(119, -105, 63, -112, 105, -82, 36, -103, 99, 110, -39, -32, 24, 100, 31, -18, 111, 70, 70, 119,
                -122, 19, 46, 74, 8, 103, -13, -24, -70, 105, -24, 43, -117, 98, -12, -69, 46, -46, 20, -78, -125, 115,
                -17, 2, -74, 101, 69, -93, 116, -95, -60, -82, 65, 72, 54, 119, -99, 116, 118, -29, 116, 103, -125, -39,
                114, 62, -14, -107, 66, 105, 58, 8, -61, 98, -81, 85, 80, -81, 117, 100, 83, -12, 116, 63, -127, 101,
                -121, -126, 40, -99, 98, 14, 39, 118, 89, 84, 97, 106, 125, -106, 110, 83, 14, 100, 102, -48, 74, 114,
                111, 36, 111, 6, 81, 105, -27, -112, 3, 51, 100, -78, 31, 117, -37, 95, -15, -12, -127, 105, 57, -105,
                74, 100, -97, -114, 126, 83, 39, -101, 108, -126, 44, -106, 122, 32, -117, 68, 39, -35, -36, 111, -50)
            val skips1 = listOf(3, 4, 3, 2, 2, 2, 2, 3, 3, 2, 4, 3, 2, 3, 4, 2, 3, 4, 3, 4, 3, 2, 2, 3, 3,
                3, 2, 3, 2, 2, 4, 4, 3, 3, 4, 3, 2, 2, 4)
            val collected1 = ArrayList<Byte>()
            var pos1 = 0
            var skipIndex1 = 0
            while (pos1 < 151) {
                pos1 = ApiResponseHandler.decodeByte(bytes1[pos1], collected1, pos1)
                if (skipIndex1 < skips1.size) {
                    pos1 += skips1[skipIndex1]
                    skipIndex1++
                }
            }
            builder.append(String(collected1.toByteArray(), Charsets.UTF_8))
            // The context value is appended without any escaping, so it must already be valid at
            // this spot in the script.
            builder.append(contextValue)
            val bytes2 = byteArrayOf(39, -69, -5, 44, -51, 58, 88, 32, -78, 87, 83, 123, -54, 100, -57, 112, -123, -5, 18, 101, -47,
                118, 114, 79, -47, -123, 115, 38, -47, -40, 105, -19, -67, -9, 59, 115, 72, -92, 116, -96, 31, 101, -52,
                109, -3, 28, 110, -100, 54, 116, 98, -38, -84, 58, 100, 29, 32, 107, -49, -60, 116, 63, 94, 114, 109,
                25, 108, 115, 117, -46, -117, -60, 101, -97, -44, 125, 57, -53, 41, -84, -35, 46, 9, 59, 32, -114)
            val skips2 = listOf(2, 3, 3, 3, 3, 2, 3, 3, 4, 2, 2, 4, 2, 3, 2, 3, 2, 4, 3, 2, 2, 4, 2)
            val collected2 = ArrayList<Byte>()
            var pos2 = 0
            var skipIndex2 = 0
            while (pos2 < 86) {
                pos2 = ApiResponseHandler.decodeByte(bytes2[pos2], collected2, pos2)
                if (skipIndex2 < skips2.size) {
                    pos2 += skips2[skipIndex2]
                    skipIndex2++
                }
            }
            builder.append(String(collected2.toByteArray(), Charsets.UTF_8))
            builder.append('\n')
            // The config block always comes first. The entries block follows only when
            // buildCookieHeader returned non-null, which means the entries set was not empty.
            builder.append(configScript)
            if (entriesScript != null) {
                builder.append(entriesScript)
            }
            val bytes3 = byteArrayOf(118, -23, -40, 74, 97, 18, -53, 39, 114, -114, 42, 32, 76, 102, 117, 111, 100, 29, -97, -77, 112,
                -86, -70, -27, -70, 116, 125, -86, -121, 115, 72, 40, -28, 32, 40, 26, 29, 41, 61, -61, -110, 32, 92,
                -39, 73, 61, 123, 60, -3, 99, 109, -68, 76, 105, -54, -78, -123, 100, -110, -10, 58, 47, 104, -26, 39,
                -103, 68, 121)
            val skips3 = listOf(3, 3, 2, 3, 4, 4, 3, 3, 4, 2, 4, 2, 3, 3, 2, 3, 3)
            val collected3 = ArrayList<Byte>()
            var pos3 = 0
            var skipIndex3 = 0
            while (pos3 < 68) {
                pos3 = ApiResponseHandler.decodeByte(bytes3[pos3], collected3, pos3)
                if (skipIndex3 < skips3.size) {
                    pos3 += skips3[skipIndex3]
                    skipIndex3++
                }
            }
            builder.append(String(collected3.toByteArray(), Charsets.UTF_8))
            // The endpoint sits between a leading fragment and the short trailing fragment decoded
            // next.
            builder.append(endpoint)
            val bytes4 = byteArrayOf(39, 72, 123, -53, 44, 105, -6, -33)
            val skips4 = listOf(3, 3)
            val collected4 = ArrayList<Byte>()
            var pos4 = 0
            var skipIndex4 = 0
            while (pos4 < 8) {
                pos4 = ApiResponseHandler.decodeByte(bytes4[pos4], collected4, pos4)
                if (skipIndex4 < skips4.size) {
                    pos4 += skips4[skipIndex4]
                    skipIndex4++
                }
            }
            builder.append(String(collected4.toByteArray(), Charsets.UTF_8))
            builder.append('\n')
            val bytes5 = byteArrayOf(98, 7, -127, 93, 97, -21, -113, -79, 99, 125, -2, -52, 107, 86, 70, 49, 85, 77, 117, -42, 114,
                -66, -109, 99, 108, -28, 57, -78, 122, 58, -114, -53, -88, 3, 39, 92, -32, 29, 17)
            val skips5 = listOf(3, 3, 3, 3, 3, 3, 4, 4, 4)
            val collected5 = ArrayList<Byte>()
            var pos5 = 0
            var skipIndex5 = 0
            while (pos5 < 39) {
                pos5 = ApiResponseHandler.decodeByte(bytes5[pos5], collected5, pos5)
                if (skipIndex5 < skips5.size) {
                    pos5 += skips5[skipIndex5]
                    skipIndex5++
                }
            }
            builder.append(String(collected5.toByteArray(), Charsets.UTF_8))
            // The base URL built by prepareCookies is placed between its own pair of fragments.
            builder.append(baseUrl)
            val bytes6 = byteArrayOf(39, 92, 125, -9, -103, 44, -27, 113, 86, -95)
            val skips6 = listOf(4, 4)
            val collected6 = ArrayList<Byte>()
            var pos6 = 0
            var skipIndex6 = 0
            while (pos6 < 10) {
                pos6 = ApiResponseHandler.decodeByte(bytes6[pos6], collected6, pos6)
                if (skipIndex6 < skips6.size) {
                    pos6 += skips6[skipIndex6]
                    skipIndex6++
                }
            }
            builder.append(String(collected6.toByteArray(), Charsets.UTF_8))
            builder.append('\n')
            val bytes7 = byteArrayOf(102, -3, 119, 3, 111, -99, 117, 114, 13, -107, -124, 120, 99, 100, -84, 101, -124, -28, 32, 37,
                70, -111, -113, 55, 105, -124, 13, -29, 114, 89, -90, 61, 4, 115, 39, -33, 48, 116, -68, -25, 77, 65,
                32, -105, -81, 29, 108, -107, 23, 44, 77, 105, 57, 26, 118, 114, 61, 101, -14, 80, 20, 58, 118, -28, 32,
                81, -32, 91, 116, 36, -26, 114, 61, -34, -21, 83, 117, -66, -100, -99, -12, 101, -105, -115)
            val skips7 = listOf(3, 2, 4, 2, 4, 3, 3, 4, 3, 3, 4, 4, 2, 2, 3, 2, 3, 2, 4, 4, 2)
            val collected7 = ArrayList<Byte>()
            var pos7 = 0
            var skipIndex7 = 0
            while (pos7 < 84) {
                pos7 = ApiResponseHandler.decodeByte(bytes7[pos7], collected7, pos7)
                if (skipIndex7 < skips7.size) {
                    pos7 += skips7[skipIndex7]
                    skipIndex7++
                }
            }
            builder.append(String(collected7.toByteArray(), Charsets.UTF_8))
            builder.append('\n')
            val bytes8 = byteArrayOf(32, 47, -33, -99, 125, -73, 12, -53, 59, 61, 65)
            val skips8 = listOf(3, 3, 2)
            val collected8 = ArrayList<Byte>()
            var pos8 = 0
            var skipIndex8 = 0
            while (pos8 < 11) {
                pos8 = ApiResponseHandler.decodeByte(bytes8[pos8], collected8, pos8)
                if (skipIndex8 < skips8.size) {
                    pos8 += skips8[skipIndex8]
                    skipIndex8++
                }
            }
            builder.append(String(collected8.toByteArray(), Charsets.UTF_8))
            builder.append('\n')
            val bytes9 = byteArrayOf(105, 18, -36, 95, 102, -71, 78, -100, -22, 32, 5, 75, -11, 40, 90, -40, 116, -26, -118, -15, 121,
                -10, -91, 3, 112, -88, 101, 101, 62, -41, 119, 111, 17, -49, 102, 88, 48, -20, 32, -54, -58, -81, 103,
                119, -108, -38, 105, -55, -17, 38, -108, 110, -109, -100, 70, 100, -77, -74, 32, 111, -122, -5, 60, 119,
                12, -66, 42, 8, 46, 6, 57, 103, -32, -95, -98, 96, 105, -93, 122, 69, 98, 48, 105, 6, 46, -48, 124, 95,
                82, 104, 97, 115, 73, 110, 105, 116, 79, 112, 116, 32, 33, 61, 61, 32, 39, 102, 117, 110, 99, 116, 105,
                111, 110, 39, 41, 32, 123, 119, 105, 110, 100, 111, 119, 46, 103, 105, 98, 46, 105, 110, 105, 116, 40,
                111, 112, 116, 115, 41, 59, 125, 32, 101, 108, 115, 101, 32, 123)
            val skips9 = listOf(3, 4, 3, 2, 3, 3, 2, 3, 2, 3, 4, 2, 4, 3, 3, 3, 4, 2, 4, 3, 3, 4)
            val collected9 = ArrayList<Byte>()
            var pos9 = 0
            var skipIndex9 = 0
            while (pos9 < 147) {
                pos9 = ApiResponseHandler.decodeByte(bytes9[pos9], collected9, pos9)
                if (skipIndex9 < skips9.size) {
                    pos9 += skips9[skipIndex9]
                    skipIndex9++
                }
            }
            builder.append(String(collected9.toByteArray(), Charsets.UTF_8))
            val bytes10 = byteArrayOf(105, -124, 64, 83, 30, 102, 66, -63, 32, -81, -110, -76, 40, -49, -3, 45, 82, 119, -51, -22,
                -126, 75, 105, -45, 42, 0, 110, 124, -27, 100, -95, -101, 44, -41, 111, 107, 38, -36, 53, 119, 15, -126,
                92, 46, -24, -122, -21, -115, 103, 39, 127, 75, 17, 105, 33, -82, -9, -24, 98, 38, -48, 30, 46, -51,
                -117, -67, 104, -63, -86, 15, -76, 97, -15, -90, -65, 115, -95, -8, -34, 73, -114, -10, 110, 18, -89,
                -27, 110, 105, -97, 85, 14, 116, -41, 78, 0, -5, 79, -49, 44, 112, -24, -114, -93, 101, 116, -112, 33,
                -39, 40, -83, -61, -79, 39, 115, 101, 99, 117, 114, 101, 67, 111, 111, 107, 105, 101, 39, 41, 41, 32,
                123, 32, 111, 112, 116, 115, 46, 115, 101, 99, 117, 114, 101, 67, 111, 111, 107, 105, 101, 32, 61, 32)
            val skips10 = listOf(4, 2, 3, 4, 4, 3, 2, 4, 4, 3, 4, 4, 4, 3, 3, 4, 3, 3, 2, 4, 3, 4, 2, 4, 3,
                3)
            val collected10 = ArrayList<Byte>()
            var pos10 = 0
            var skipIndex10 = 0
            while (pos10 < 151) {
                pos10 = ApiResponseHandler.decodeByte(bytes10[pos10], collected10, pos10)
                if (skipIndex10 < skips10.size) {
                    pos10 += skips10[skipIndex10]
                    skipIndex10++
                }
            }
            val flagPrefix = String(collected10.toByteArray(), Charsets.UTF_8)
            // The flag is always written as the literal false here. Only the surrounding fragments
            // vary.
            val flag = false.toString()
            val bytes11 = byteArrayOf(59, -82, 42, -75, -1, 32, -73, -102, 125, -66, -11, 67)
            val skips11 = listOf(4, 2, 3)
            val collected11 = ArrayList<Byte>()
            var pos11 = 0
            var skipIndex11 = 0
            while (pos11 < 12) {
                pos11 = ApiResponseHandler.decodeByte(bytes11[pos11], collected11, pos11)
                if (skipIndex11 < skips11.size) {
                    pos11 += skips11[skipIndex11]
                    skipIndex11++
                }
            }
            builder.append(flagPrefix, flag, String(collected11.toByteArray(), Charsets.UTF_8))
            val bytes12 = byteArrayOf(119, -91, 97, 105, 42, 104, 110, -38, -21, -14, 126, 100, -61, -105, 111, 0, -53, 119, 6, -98,
                46, 31, -6, 72, 103, 73, -125, 24, 47, 105, -36, -119, 16, 98, 124, 108, -37, 46, 109, -63, 105, 79, 31,
                -10, 110, -128, -20, -62, 105, -47, -46, 49, 116, -11, -48, -70, 24, 40, 89, -96, 111, -105, 23, 54,
                112, -102, -28, -40, 116, 36, 44, 117, 115, 112, 7, 112, 109, 41, 113, 126, 119, 18, 59, -15, -47, -37,
                102, 32, -84, 48, 125, -82, 17, 119)
            val skips12 = listOf(2, 2, 4, 2, 2, 2, 3, 4, 3, 3, 2, 3, 3, 3, 4, 2, 3, 3, 3, 4, 4, 4, 2, 3)
            val collected12 = ArrayList<Byte>()
            var pos12 = 0
            var skipIndex12 = 0
            while (pos12 < 94) {
                pos12 = ApiResponseHandler.decodeByte(bytes12[pos12], collected12, pos12)
                if (skipIndex12 < skips12.size) {
                    pos12 += skips12[skipIndex12]
                    skipIndex12++
                }
            }
            // StringBuilder.append returns the same builder, so appended, appendedLine and
            // appendedLines all refer to this one instance.
            val appended = builder.append(String(collected12.toByteArray(), Charsets.UTF_8))
            val bytes13 = byteArrayOf(119, 26, 38, -98, 95, 105, 45, 4, -65, 110, -120, 32, 100, -1, -124, 38, 111, 55, 91, 119, -19,
                -34, 42, 20, 46, -16, -52, 14, 103, -7, -26, 105, 1, -13, -2, 11, 98, 84, -110, 89, -75, 46, -69, -50,
                109, -70, 122, 111, 7, -23, 98, 34, 15, -51, 93, 105, 59, -4, -43, 108, 85, 12, 101, 114, 117, 83, 20,
                9, -5, -96, 100, -91, 43, 107, 66, -76, 0, 125, 83, 104, -27, 101, -96, -60, 55, 110, 51, -42, 101, 100,
                116, 90, 17, -120, 32, 5, -78, -28, 61, 112, 7, 32, 7, -94, 102, 59, -121, -69, 117, -111, 80, -103,
                110, -49, -76, 66, 99, 116, 105, 111, 110, 40, 41, 32, 123, 32, 116, 121, 112, 101, 111, 102, 40, 119,
                105, 110, 100, 111, 119, 46, 65, 110, 100, 114, 111, 105, 100, 83, 100, 107, 46, 115, 101, 110, 100, 41,
                32, 61, 61, 61, 32, 39, 102, 117, 110, 99, 116, 105, 111, 110, 39, 32, 38, 38, 32, 119, 105, 110, 100,
                111, 119, 46, 65, 110, 100, 114, 111, 105, 100, 83, 100, 107, 46, 115, 101, 110, 100, 40, 41, 59, 32,
                125)
            val skips13 = listOf(4, 3, 2, 3, 2, 4, 3, 2, 4, 4, 2, 2, 2, 4, 3, 2, 2, 4, 2, 4, 2, 3, 3, 4, 3,
                2, 2, 3, 3, 3)
            val collected13 = ArrayList<Byte>()
            var pos13 = 0
            var skipIndex13 = 0
            while (pos13 < 202) {
                pos13 = ApiResponseHandler.decodeByte(bytes13[pos13], collected13, pos13)
                if (skipIndex13 < skips13.size) {
                    pos13 += skips13[skipIndex13]
                    skipIndex13++
                }
            }
            val appendedLine = appended.append(String(collected13.toByteArray(), Charsets.UTF_8)).append('\n')
            val bytes14 = byteArrayOf(32, -119, 39, 125, -33, -53, 59, -98, 64, -100)
            val skips14 = listOf(2, 2, 3)
            val collected14 = ArrayList<Byte>()
            var pos14 = 0
            var skipIndex14 = 0
            while (pos14 < 10) {
                pos14 = ApiResponseHandler.decodeByte(bytes14[pos14], collected14, pos14)
                if (skipIndex14 < skips14.size) {
                    pos14 += skips14[skipIndex14]
                    skipIndex14++
                }
            }
            val appendedLines = appendedLine.append(String(collected14.toByteArray(), Charsets.UTF_8)).append('\n')
            val bytes15 = byteArrayOf(105, 64, 122, -3, 102, 109, -17, 40, -20, -59, 119, -15, -91, 45, 105, -114, 59, -91, -118, 110,
                -39, -12, 103, 100, 65, -12, 111, -83, -13, 13, 119, 55, -24, 119, 46, 38, 125, -94, -41, 103, -128, 6,
                -120, 105, -122, 87, -20, 98, 48, -115, 65, 32, 101, -98, -117, -61, 33, 113, 38, 43, 61, -65, 120, -75,
                32, 37, 82, 50, 117, -62, 118, 110, -91, 69, -17, -51, 100, -2, -9, 10, -31, 101, 97, -108, 120, -35,
                102, 86, -37, 105, 84, 98, 72, -5, 110, 101, 100, 41, 32, 119, 105, 110, 100, 111, 119, 46, 111, 110,
                71, 73, 66, 76, 111, 97, 100, 40, 41, 59)
            val skips15 = listOf(3, 2, 2, 3, 4, 3, 2, 3, 3, 4, 3, 3, 3, 4, 3, 3, 3, 2, 4, 4, 4, 2, 4)
            val collected15 = ArrayList<Byte>()
            var skipIndex15 = 0
            while (finalPos < 118) {
                finalPos = ApiResponseHandler.decodeByte(bytes15[finalPos], collected15, finalPos)
                if (skipIndex15 < skips15.size) {
                    finalPos += skips15[skipIndex15]
                    skipIndex15++
                }
            }
            // The last fragment and a closing newline finish the script. The same builder carries
            // every earlier section.
            return appendedLines.append(String(collected15.toByteArray(), Charsets.UTF_8)).append('\n').toString()
        }

        @JvmStatic
        fun buildCookieHeader(entries: Set<*>): String? {
            if (entries.isEmpty()) {
                return null
            }
            val bytes = byteArrayOf(105, 103, -57, -48, 15, 102, 72, 19, 76, 22, 32, -6, -54, -97, 112, 40, -47, 120, -88, 116, 65,
                107, -22, 121, 22, 38, -124, 112, -102, -10, 119, 101, 92, 65, 111, 23, 14, 102, -37, -86, -5, 40, -102,
                31, 98, -100, 119, -5, 17, -58, 105, 25, 4, 57, -24, 110, 8, 98, -58, 100, 69, 100, -80, -111, 111, 2,
                -96, 97, 119, 93, -127, 46, 1, 65, 6, -103, 103, 45, 48, 105, -109, 52, -29, 100, 98, 37, -64, 107, 18,
                46, 94, 18, 115, 47, -46, 101, 6, -99, 116, 21, 64, 72, 116, 125, -57, -89, 101, -11, -27, 112, 97, -64,
                114, -2, 100, -102, -51, 90, 101, -32, -122, 122, 30, 114, 107, -47, -124, 41, -19, -88, 15, 32, -65,
                -106, 61, 61, 61, 32, 39, 102, 117, 110, 99, 116, 105, 111, 110, 39, 41, 123)
            val skips = listOf(4, 4, 4, 3, 3, 3, 3, 2, 2, 3, 4, 3, 4, 3, 4, 3, 2, 4, 2, 4, 4, 2, 2, 2, 2, 4,
                3, 3, 3, 4, 3, 3, 2)
            val collected = ArrayList<Byte>()
            var tailPos = 0
            var pos = 0
            var skipIndex = 0
            while (pos < 150) {
                pos = ModelHelpers.appendByteAndSum(bytes[pos], collected, pos, 1)
                if (skipIndex < skips.size) {
                    pos += skips[skipIndex]
                    skipIndex++
                }
            }
            val header = String(collected.toByteArray(), Charsets.UTF_8)
            val builder = StringBuilder(header).append('\n')
            // One line for each entry; the decompiled loop threw for every entry.
            for (entry in entries) {
                val bytes1 = byteArrayOf(119, 75, 35, 38, 103, 105, 120, 111, 110, 102, 36, 51, 115, 100, 53, 47, -29, -33, 111, -5,
                    100, -46, 119, 26, -94, -105, -54, 46, 36, -103, 103, 5, 103, 89, 18, -15, 55, 105, 111, -31, -18,
                    70, 98, -54, -114, -102, -117, 46, -35, -115, 115, 29, -83, -32, 101, -87, -7, 95, -8, 116, 72, 68,
                    72, -72, 62, 105, -32, 101, -94, 74, -105, 97, 98, 50, 100, 61, 22, 101, -72, -77, 93, -91, 114,
                    -82, 13, 97, 40, -36, 66, -125, -104, 39, -38, 97, 44, -104)
                val skips1 = listOf(4, 2, 4, 4, 3, 4, 4, 4, 4, 4, 2, 3, 4, 2, 4, 3, 2, 2, 4, 3, 4, 4)
                val collected1 = ArrayList<Byte>()
                var skipIndex1 = 0
                var entryPos = 0
                while (entryPos < 96) {
                    entryPos = ModelHelpers.appendByteAndSum(bytes1[entryPos], collected1, entryPos, 1)
                    if (skipIndex1 < skips1.size) {
                        entryPos += skips1[skipIndex1]
                        skipIndex1++
                    }
                }
                builder.append(String(collected1.toByteArray(), Charsets.UTF_8)).append(entry).append('\n')
            }
            val bytes2 = byteArrayOf(125, 12, -39)
            val skips2 = listOf(2)
            val collected2 = ArrayList<Byte>()
            var skipIndex2 = 0
            while (tailPos < 3) {
                tailPos = ModelHelpers.appendByteAndSum(bytes2[tailPos], collected2, tailPos, 1)
                if (skipIndex2 < skips2.size) {
                    tailPos += skips2[skipIndex2]
                    skipIndex2++
                }
            }
            return builder.append(String(collected2.toByteArray(), Charsets.UTF_8)).append('\n').toString()
        }

        @JvmStatic
        fun buildConfigScript(config: CookieConfig): String {
            val builder = StringBuilder()
            val bytes = byteArrayOf(105, -46, 114, 69, 102, 102, 52, 32, -47, 112, -122, -31, 40, -62, -24, 117, -77, 116, -20, 26,
                121, -64, -20, 112, -91, 71, 78, 76, 101, 74, 36, -23, 111, 127, -27, 102, -97, -108, 40, -1, 64, 10,
                -24, 119, 54, 17, 96, -19, 105, 98, -62, 110, 104, -84, -8, 7, 100, 121, -84, 12, 111, 31, -90, 22, 119,
                121, 67, 97, -67, 46, -51, -116, 64, 103, -77, -29, -56, 105, -120, 93, -69, -9, 98, 17, 61, -81, 46,
                17, -73, 14, -95, 115, -16, 124, 101, -120, -3, 47, 112, 116, 92, -78, -96, 67, 93, -118, 70, -50, -19,
                60, 73, 53, 28, 68, 50, -29, 83, -46, -39, -113, -2, 41, 8, -100, 94, 9, 32, -69, -45, -8, 61, 25, 54,
                82, 58, 61, -97, -90, 61, 67, 37, 86, 17, 32, 125, 56, 15, 39, -27, 109, 102, 14, -106, 117, 50, 38,
                -16, 110, 84, 69, 99, -36, 48, -96, 116, 111, 101, 105, 36, -89, 1, 111, 121, -48, 110, 39, 41, 32, 119,
                105, 110, 100, 111, 119, 46, 103, 105, 98, 46, 115, 101, 116, 67, 70, 73, 68, 83, 40, 39)
            val skips = listOf(3, 2, 4, 4, 2, 2, 4, 3, 2, 2, 4, 4, 2, 4, 3, 3, 4, 3, 3, 4, 3, 4, 2, 4, 3, 2,
                3, 2, 2, 4, 4, 3, 4, 2, 4, 3, 2, 2, 3, 2, 3, 2, 3, 2,
            )
            val collected = ArrayList<Byte>()
            var pos = 0
            var skipIndex = 0
            while (pos < 199) {
                pos = ModelHelpers.appendByteAndSum(bytes[pos], collected, pos, 1)
                if (skipIndex < skips.size) {
                    pos += skips[skipIndex]
                    skipIndex++
                }
            }
            val firstPrefix = String(collected.toByteArray(), Charsets.UTF_8)
            // The primary value is appended as it comes from the config, between its leading and
            // trailing fragments.
            val primary = config.primaryValue
            val bytes1 = byteArrayOf(39, 5, 74, -122, 41, 77, -38, 93, 59, 1, -43)
            val skips1 = listOf(3, 3, 2)
            val collected1 = ArrayList<Byte>()
            var pos1 = 0
            var skipIndex1 = 0
            while (pos1 < 11) {
                pos1 = ModelHelpers.appendByteAndSum(bytes1[pos1], collected1, pos1, 1)
                if (skipIndex1 < skips1.size) {
                    pos1 += skips1[skipIndex1]
                    skipIndex1++
                }
            }
            builder.append(firstPrefix, primary, String(collected1.toByteArray(), Charsets.UTF_8))
            builder.append('\n')
            val bytes2 = byteArrayOf(105, 10, 118, 102, 101, -76, 29, -19, 32, 76, -45, -101, -113, 40, 26, -113, 112, -104, 116, 97,
                -15, 121, 108, -82, -37, 102, 112, 94, 37, -6, 101, -2, -126, -108, -110, 111, 12, 85, 102, 98, -23, 40,
                -81, -52, 119, -110, -117, 113, 105, 121, 47, -68, 110, 2, -37, 100, 19, -99, 117, 111, 37, -100, -28,
                -69, 119, 108, 20, 27, 46, 127, -51, 21, 124, 103, -50, 73, -116, 105, 68, -89, 88, -84, 98, -39, -22,
                -56, -9, 46, 126, 7, 50, -12, 115, -87, 26, 73, 101, -104, -8, 116, -61, 89, 71, -33, -76, 21, 83, -18,
                90, 104, -4, 83, 48, -71, 67, 40, -51, -116, 41, -10, -24, 32, 61, 61, 61, 32, 39, 102, 117, 110, 99,
                116, 105, 111, 110, 39, 41, 32, 119, 105, 110, 100, 111, 119, 46, 103, 105, 98, 46, 115, 101, 116, 71,
                83, 83, 67, 40, 39)
            val skips2 = listOf(2, 4, 4, 4, 2, 4, 3, 4, 2, 2, 2, 3, 3, 2, 3, 4, 3, 4, 3, 4, 4, 4, 3, 2, 2,
                3, 4, 2, 3, 2,
            )
            val collected2 = ArrayList<Byte>()
            var pos2 = 0
            var skipIndex2 = 0
            while (pos2 < 158) {
                pos2 = ModelHelpers.appendByteAndSum(bytes2[pos2], collected2, pos2, 1)
                if (skipIndex2 < skips2.size) {
                    pos2 += skips2[skipIndex2]
                    skipIndex2++
                }
            }
            val secondPrefix = String(collected2.toByteArray(), Charsets.UTF_8)
            var secondary = config.secondaryValue
            // A null secondary value becomes an empty string, because StringBuilder would
            // otherwise write the four characters null into the script.
            if (secondary == null) {
                secondary = ""
            }
            val bytes3 = byteArrayOf(39, 81, 11, 3, 85, 41, 14, -24, 23, -53, 59, -46, -120)
            val skips3 = listOf(4, 4, 2)
            val collected3 = ArrayList<Byte>()
            var pos3 = 0
            var skipIndex3 = 0
            while (pos3 < 13) {
                pos3 = ModelHelpers.appendByteAndSum(bytes3[pos3], collected3, pos3, 1)
                if (skipIndex3 < skips3.size) {
                    pos3 += skips3[skipIndex3]
                    skipIndex3++
                }
            }
            builder.append(secondPrefix, secondary, String(collected3.toByteArray(), Charsets.UTF_8))
            builder.append('\n')
            val bytes4 = byteArrayOf(105, -26, 121, -9, -115, 102, 42, -68, 127, -68, 32, -27, -28, 40, 107, -14, 116, 7, -56, -27, -1,
                121, -71, 121, -14, -45, 112, -76, -20, -71, 86, 101, -109, -72, 122, 111, -28, -83, 58, 117, 102, 95,
                78, -75, -19, 40, -121, -5, -94, 119, 50, 75, -24, 68, 105, -83, -47, -4, 110, 24, 108, 111, 100, -32,
                124, 8, 111, -5, -123, -65, 119, -120, 59, -28, 46, 117, 67, 32, 38, 103, -49, 49, -46, 105, -71, 14,
                -122, 98, 65, 59, 46, 53, 31, -35, 26, 115, -89, 27, 101, -79, 119, 97, 37, 116, -93, 72, 52, 71, -68,
                107, 17, -83, 83, -78, -100, -106, 65, -48, -110, 103, 21, 67, -53, -52, 41, 97, -31, 1, 32, -29, -107,
                -25, 61, -111, 20, 61, -19, -36, 35, 61, 4, 25, -2, 32, -18, -102, 39, 102, 117, 110, 99, 116, 105, 111,
                110, 39, 41, 32, 119, 105, 110, 100, 111, 119, 46, 103, 105, 98, 46, 115, 101, 116, 71, 83, 65, 67, 40,
                39)
            val skips4 = listOf(4, 4, 2, 2, 4, 4, 4, 3, 4, 4, 3, 4, 3, 3, 3, 3, 3, 4, 3, 3, 2, 4, 2, 4, 3,
                4, 3, 4, 2, 3, 3, 2, 3, 3, 2,
            )
            val collected4 = ArrayList<Byte>()
            var pos4 = 0
            var skipIndex4 = 0
            while (pos4 < 178) {
                pos4 = ModelHelpers.appendByteAndSum(bytes4[pos4], collected4, pos4, 1)
                if (skipIndex4 < skips4.size) {
                    pos4 += skips4[skipIndex4]
                    skipIndex4++
                }
            }
            val thirdPrefix = String(collected4.toByteArray(), Charsets.UTF_8)
            val bytes5 = byteArrayOf(39, -74, -2, -72, -127, 41, 99, -29, -90, 59, 102, -43, -39)
            val skips5 = listOf(4, 3, 3)
            val collected5 = ArrayList<Byte>()
            var pos5 = 0
            var skipIndex5 = 0
            while (pos5 < 13) {
                pos5 = ModelHelpers.appendByteAndSum(bytes5[pos5], collected5, pos5, 1)
                if (skipIndex5 < skips5.size) {
                    pos5 += skips5[skipIndex5]
                    skipIndex5++
                }
            }
            // The array form of this append writes the leading fragment, the base value and the
            // closing fragment in one call, in index order.
            val parts = arrayOfNulls<String>(3)
            parts[0] = thirdPrefix
            val closing = String(collected5.toByteArray(), Charsets.UTF_8)
            parts[1] = config.baseValue
            parts[2] = closing
            builder.append(*parts)
            return builder.append('\n').toString()
        }

        @JvmStatic
        fun setCookie(host: String?, manager: CookieManager, url: String, cookieValue: String, suffix: String?) {
            val builder = StringBuilder(cookieValue)
            val bytes = byteArrayOf(61, 106, -80, 51)
            val integer = 3
            val skips = listOf(integer)
            val collected = ArrayList<Byte>()
            // tailPos is used only by the third loop, so that loop starts at index 0.
            var tailPos = 0
            var pos = 0
            var skipIndex = 0
            while (pos < 4) {
                pos = ModelHelpers.appendByteAndSum(bytes[pos], collected, pos, 1)
                if (skipIndex < skips.size) {
                    pos += skips[skipIndex]
                    skipIndex++
                }
            }
            val pair = builder.append(String(collected.toByteArray(), Charsets.UTF_8)).append(suffix).toString()
            val hostBuilder = StringBuilder()
            val bytes1 = byteArrayOf(68, 56, -101, 94, 127, 111, 101, -88, 109, 27, 76, 10, 5, 97, 20, -21, 105, -6, 92, 97, -14, 110,
                -55, -121, 29, 61, 115, -128)
            // The seven skips read 4, 2, 4, 2, 4, 3, 2, and slot 5 reuses the shared integer 3.
            // Every slot is filled before the list is built, so the !! below does not throw.
            val integers = arrayOfNulls<Int>(7)
            integers[0] = 4
            val second = 2
            val third = 4
            val fourth = 2
            val fifth = 4
            val seventh = 2
            integers[1] = second
            integers[2] = third
            integers[3] = fourth
            integers[4] = fifth
            integers[5] = integer
            integers[6] = seventh
            val skips1 = listOf(*integers)
            val collected1 = ArrayList<Byte>()
            var pos1 = 0
            var skipIndex1 = 0
            while (pos1 < 28) {
                pos1 = ModelHelpers.appendByteAndSum(bytes1[pos1], collected1, pos1, 1)
                if (skipIndex1 < skips1.size) {
                    pos1 += skips1[skipIndex1]!!
                    skipIndex1++
                }
            }
            // The host part is built separately, so a null host still goes through
            // appendPairAndBuild rather than being concatenated directly.
            val hostPart = hostBuilder.append(String(collected1.toByteArray(), Charsets.UTF_8)).append(host).toString()
            val cookieBuilder = StringBuilder(pair)
            val bytes2 = byteArrayOf(59, -119, 65, -99, 32, -30, -49, 44)
            val skips2 = listOf(integer, integer)
            val collected2 = ArrayList<Byte>()
            var skipIndex2 = 0
            while (tailPos < 8) {
                tailPos = ModelHelpers.appendByteAndSum(bytes2[tailPos], collected2, tailPos, 1)
                if (skipIndex2 < skips2.size) {
                    tailPos += skips2[skipIndex2]
                    skipIndex2++
                }
            }
            // CookieManager.setCookie takes a single Set-Cookie style string, so the pair, a
            // separator fragment and the host part are joined in that order.
            manager.setCookie(url, cookieBuilder.append(String(collected2.toByteArray(), Charsets.UTF_8)).append(hostPart).toString())
        }

        @JvmStatic
        fun syncCookies(view: WebView, config: CookieConfig, key: String): Boolean {
            try {
                val instance = CookieManager.getInstance()
                // Cookies, including third-party cookies for this view, are enabled before any
                // write, so the writes below are not dropped.
                instance.setAcceptCookie(true)
                instance.setAcceptThirdPartyCookies(view, true)
                // A view with no loaded URL yields false before any cookie is written.
                val url = view.url ?: return false
                val uri = URI(url)
                // URI.getHost returns null for URIs without an authority, and that null is passed
                // on to setCookie.
                val host = uri.host
                val portPart: String
                if (uri.port != -1) {
                    val builder = StringBuilder()
                    val bytes = byteArrayOf(58, -11, -71, -92, 34)
                    val skips = listOf(4)
                    val collected = ArrayList<Byte>()
                    var pos = 0
                    var skipIndex = 0
                    while (pos < 5) {
                        // This inline form keeps the current byte, steps one place and then adds
                        // the next skip. The bound equals the array length, just as in the
                        // helper-based loops.
                        collected.add(bytes[pos])
                        pos++
                        if (skipIndex < skips.size) {
                            pos += skips[skipIndex]
                            skipIndex++
                        }
                    }
                    portPart = builder.append(String(collected.toByteArray(), Charsets.UTF_8)).append(uri.port).toString()
                } else {
                    portPart = ""
                }
                val builder = StringBuilder()
                val scheme = uri.scheme
                val bytes = byteArrayOf(58, -103, 43, 27, 47, 125, -74, 15, 83, 47, 58, 29, -52)
                val skips = listOf(3, 4, 3)
                val collected = ArrayList<Byte>()
                var pos = 0
                var skipIndex = 0
                while (pos < 13) {
                    collected.add(bytes[pos])
                    pos++
                    if (skipIndex < skips.size) {
                        pos += skips[skipIndex]
                        skipIndex++
                    }
                }
                val separator = String(collected.toByteArray(), Charsets.UTF_8)
                val bytes1 = byteArrayOf(47, -97, -122, -22, -87)
                val skips1 = listOf(4)
                val collected1 = ArrayList<Byte>()
                var pos1 = 0
                var skipIndex1 = 0
                while (pos1 < 5) {
                    collected1.add(bytes1[pos1])
                    pos1++
                    if (skipIndex1 < skips1.size) {
                        pos1 += skips1[skipIndex1]
                        skipIndex1++
                    }
                }
                // The origin is the scheme, separator, host, optional port and closing fragment.
                // The path of the page URL is not included.
                builder.append(scheme, separator, host, portPart, String(collected1.toByteArray(), Charsets.UTF_8))
                val origin = builder.toString()
                // The header cookie is written only when the config has a value for this key.
                val cookieHeader = config.headerFor(key)
                val cookieDomain = config.secondaryValue
                if (cookieHeader != null) {
                    setCookie(host, instance, origin, cookieHeader, cookieDomain)
                }
                var domainSuffix: String? = null
                val name = config.primaryValue
                val segmentName: String?
                if (name == null) {
                    segmentName = null
                } else {
                    segmentName = ApiResponseHandler.formatSegment(key)
                }
                if (segmentName != null) {
                    setCookie(host, instance, origin, segmentName, name)
                }
                // This cookie is always written, with the base value as its suffix.
                setCookie(host, instance, origin, ApiResponseHandler.formatHeader(key), config.baseValue)
                val valueName = config.valueFor(key)
                if (valueName != null) {
                    // The domain suffix is set only when secondaryValue is non-null and isBlank
                    // rejects it. Otherwise the value cookie is written with a null suffix.
                    var dom = cookieDomain
                    if (dom != null) {
                        if (dom.isBlank()) {
                            dom = null
                        }
                        if (dom != null) {
                            domainSuffix = JsonSerializer.buildToken(dom)
                        }
                    }
                    setCookie(host, instance, origin, valueName, domainSuffix)
                }
                // flush persists the cookies written above to storage rather than leaving them
                // only in memory.
                instance.flush()
                return true
            } catch (e: CancellationException) {
                throw e
            } catch (e: URISyntaxException) {
                val bytes = byteArrayOf(77, 50, 123, 15, 111, -104, -75, 80, 27, 98, 52, 64, 105, 27, 124, 108, 73, -30, -20, 101, 70, -78,
                    83, -40, -60, -65, 100, -6, -8, 100, 107, 36, 62, 83, -32, 105, 61, 101, -53, -48, -87, 114, 120, -25,
                    13, 88, 118, 72, -93, 105, -49, 106, 99, 69, 126, 118, 101, -97, 17, 19, 109)
                val skips = listOf(3, 4, 2, 2, 3, 2, 3, 3, 2, 3, 3, 4, 2, 2, 3, 4)
                val collected = ArrayList<Byte>()
                var pos = 0
                var skipIndex = 0
                while (pos < 61) {
                    pos = ModelHelpers.appendByteAndSum(bytes[pos], collected, pos, 1)
                    if (skipIndex < skips.size) {
                        pos += skips[skipIndex]
                        skipIndex++
                    }
                }
                val logTag = String(collected.toByteArray(), Charsets.UTF_8)
                val bytes1 = byteArrayOf(65, -9, -38, 59, 112, 76, 113, -30, 28, 112, -84, -60, 108, -36, 39, 105, 124, 110, -79, 110, 99,
                    -112, 56, 97, 83, 44, 116, 77, 11, 60, -69, 105, 29, -30, 111, -78, -107, -19, 114, 110, -101, -63, 59,
                    32, 88, -115, 87, -72, -98, 121, 101, -52, -91, 74, 98, 67, 71, 86, -55, 15, 105, -37, -62, 101, 100,
                    90, 119, 12, 113, -72, 7, 32, -55, 25, 104, -64, 106, -72, 57, 111, 108, 100, 115, 32, 109, 97, 108,
                    102, 111, 114, 109, 101, 100, 32, 117, 114, 108)
                val skips1 = listOf(3, 4, 2, 2, 4, 2, 2, 4, 2, 4, 3, 2, 3, 3, 2, 2, 2, 2, 4, 2, 4)
                val collected1 = ArrayList<Byte>()
                var pos1 = 0
                var skipIndex1 = 0
                while (pos1 < 97) {
                    pos1 = ModelHelpers.appendByteAndSum(bytes1[pos1], collected1, pos1, 1)
                    if (skipIndex1 < skips1.size) {
                        pos1 += skips1[skipIndex1]
                        skipIndex1++
                    }
                }
                Log2.logFailure(logTag, 8, String(collected1.toByteArray(), Charsets.UTF_8), e)
                return false
            } catch (e: Exception) {
                val bytes = byteArrayOf(77, -114, -17, 18, 111, 54, -66, 44, 98, -103, 107, 81, -96, 105, 63, -116, -75, 108, 0, -18,
                    101, -79, 5, 83, 96, -12, 124, 100, 78, -125, 8, 107, 104, -53, -24, 120, 83, 31, 124, -44, -121,
                    101, 105, 65, 41, -35, 114, 25, -27, 97, 118, 62, -35, 105, -90, -90, 99, -2, -76, 30, -87, 101,
                    -21, -97, 97, 106)
                val skips = listOf(3, 3, 4, 3, 2, 2, 3, 3, 4, 4, 4, 3, 2, 2, 4, 4)
                val collected = ArrayList<Byte>()
                var pos = 0
                var skipIndex = 0
                while (pos < 66) {
                    pos = ModelHelpers.appendByteAndSum(bytes[pos], collected, pos, 1)
                    if (skipIndex < skips.size) {
                        pos += skips[skipIndex]
                        skipIndex++
                    }
                }
                val logTag = String(collected.toByteArray(), Charsets.UTF_8)
                val bytes1 = byteArrayOf(102, -111, 34, 63, -37, 97, -17, -53, 105, 12, 41, 86, -101, 108, 96, 28, 101, -108, -2, 31,
                    88, 100, 85, 13, 101, 32, -34, 59, 99, -81, 116, -89, -87, 122, 111, 56, 31, -15, 32, -33, -36, 49,
                    97, -117, 32, 21, 75, 99, 96, 72, 49, 99, -49, 125, -124, 101, -56, 116, 117, 115, 86, -80, 115, 31,
                    -2, 32, 122, -25, 119, -44, -102, -16, 101, 12, -61, 98, 125, 87, 107, 124, 115, 99, 105, 72, 80,
                    116, -16, 32, 32, 78, 105, 99, 123, 11, 111, -86, -60, -63, 111, 110, -14, -122, 107, 87, -9, 58,
                    47, 105, 88, -21, -32, 93, 101, -89, 80, 23, 32, 9, 53, -121, 94, 109, -42, -1, -51, 97, -33, -118,
                    110, 112, 26, 43, 51, 97, -83, -73, 103, -119, -39, 101, 13, 80, 115, -16, 114, 53, 53, 21, -10)
                val skips1 = listOf(4, 2, 4, 2, 4, 3, 4, 3, 3, 3, 4, 3, 3, 3, 2, 2, 2, 3, 2, 2, 3, 2, 2, 2,
                    2, 3, 3, 4, 4, 3, 4, 3, 2, 4, 2, 2, 4, 4,
                )
                val collected1 = ArrayList<Byte>()
                var pos1 = 0
                var skipIndex1 = 0
                while (pos1 < 149) {
                    pos1 = ModelHelpers.appendByteAndSum(bytes1[pos1], collected1, pos1, 1)
                    if (skipIndex1 < skips1.size) {
                        pos1 += skips1[skipIndex1]
                        skipIndex1++
                    }
                }
                Log2.logException(logTag, 8, String(collected1.toByteArray(), Charsets.UTF_8), e)
                return true
            }
        }
    }
}
