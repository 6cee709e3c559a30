/*
 * Wraps a single delegate object and exposes many unrelated operations over it. Each operation
 * casts the delegate to the one type it needs. The constructor used and the integer tag decide
 * what the delegate holds. It can be a collection, a certificate factory, a pattern cache, a
 * camera quirk, a memory-sized cache, a future or continuation, or a raw char array for number
 * parsing. Callback methods branch on the tag: 23 completes a future, while 6 closes or ignores a
 * result. Every other tag takes the else branch. Callers may only use the methods that match how
 * the holder was built; any other call fails its cast. The companion builds a tag-26 holder around
 * a character array so that toBigDecimal and parseDigits can share the digits.
 */
package app.support

import D.G0_2
import D.X0_2
import D.h0_2
import D.p0_2
import D.z0_2

import L0.V_2

import W9.A_2
import W9.T_2

import Z6.F_2

import android.app.ActivityManager
import android.content.Context
import android.content.pm.ApplicationInfo
import android.os.Build
import android.util.SparseArray
import android.view.View
import android.widget.EditText

import androidx.camera.camera2.internal.compat.quirk.ExtraSupportedSurfaceCombinationsQuirk
import androidx.camera.core.internal.compat.quirk.LargeJpegImageQuirk
import androidx.viewpager2.widget.ViewPager2
import androidx.work.impl.WorkDatabase_Impl

import app.adapters.TaggedDelegate

import c5.x_2

import com.google.android.material.sidesheet.SideSheetBehavior

import payment.spay.Oa

import java.lang.reflect.Type
import java.math.BigDecimal
import java.security.cert.CertificateException
import java.security.cert.CertificateFactory
import java.util.ArrayList
import java.util.LinkedHashMap
import java.util.LinkedHashSet
import java.util.Locale
import java.util.regex.Pattern

import okhttp3.ResponseBody

import okio.BufferedSource

import v2.u_2

import w.z_2

class ObjectHolder(delegate: Any?, val tag: Int) :
    N.c_2<Any?>,
    u_2,
    N.a_2<Any?, Any?>,
    W9.h_2<Any?, Any?>,
    W9.g_2<Any?>,
    W9.l<Any?, Any?> {

    /**
     * Its runtime type depends on the constructor and tag, and no method checks it before casting,
     * so it must match what the caller expects.
     */
    var delegate: Any? = null

    init {
        this.delegate = delegate
    }

    constructor(tag: Int, flag: Boolean) : this(null, tag)

    constructor(tag: Int) : this(null, tag) {
        // Tag 5 gives the set used by addLensFacing, and tag 20 the map used by the tracker
        // methods. Tag 21 gives the quirk read by getJpegDataLength, and tag 22 the cache read by
        // getCompiledPattern. Any unlisted tag falls to the ExtraSupportedSurfaceCombinationsQuirk
        // lookup.
        delegate = when (tag) {
            5 -> LinkedHashSet<Any?>()
            12 -> try {
                CertificateFactory.getInstance("X.509")
            } catch (e: CertificateException) {
                // The checked CertificateException is rethrown unchecked, so construction either
                // yields a factory or throws.
                throw IllegalStateException("Couldn't find X.509 CertificateFactory!?!", e)
            }
            14 -> if (Build.VERSION.SDK_INT >= 28) z6.e_2(15) else L4.g_2(16)
            17 -> SparseArray<Any?>(10)
            20 -> LinkedHashMap<Any?, Any?>()
            21 -> Q.a_2.a.e(LargeJpegImageQuirk::class.java) as LargeJpegImageQuirk?
            22 -> {
                val patternCache = TaggedDelegate(21)
                // The inner delegate is assigned after construction because C9.a_2 receives
                // patternCache itself; getCompiledPattern later locks on this same object.
                patternCache.delegate = C9.a_2(patternCache, 134)
                patternCache
            }
            else -> z.a_2.a.e(ExtraSupportedSurfaceCombinationsQuirk::class.java) as ExtraSupportedSurfaceCombinationsQuirk?
        }
    }

    constructor(b1: WorkDatabase_Impl) : this(b1, 0) {
        DatabaseAdapter(b1, 3)
    }

    constructor(context: Context) : this(null, 28) {
        // Reading the shared builder initialises its holder class.
        F_2.a
        val am = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // Apps that request a large heap size the cache from largeMemoryClass, and all others from
        // memoryClass; both values are in megabytes.
        val memoryClass = if ((context.applicationInfo.flags and ApplicationInfo.FLAG_LARGE_HEAP) != 0) {
            am.largeMemoryClass
        } else {
            am.memoryClass
        }
        // One seventh of the heap in bytes. For example, a memory class of 256 gives 268435456 / 7
        // = 38347922. The L suffix keeps the product in Long so that large memory classes do not
        // overflow Int before the division.
        val cacheSize = (memoryClass * 1048576L / 7L).toInt()
        delegate = Z6.m_2(cacheSize)
    }

    constructor(text: EditText) : this(EditTextHelper(text), 19)

    fun getRemainingSize(): Int {
        val behavior = delegate as SideSheetBehavior<*>
        // Clamped at zero: with m = 1000, l = 300 and n = 50 the result is 650, and a negative
        // difference returns 0.
        return Math.max(0, behavior.m - behavior.l - behavior.n)
    }

    override fun apply(input: Any?): L6.c_2<Any?> {
        return N.k_2.e((delegate as r.a_2<Any?, Any?>).apply_2(input))
    }

    /**
     * Searches depth first over subsets of features. At each index it first recurses with
     * features[index] combined into enabledFeature through s7.n_2.O0, and then without it. The
     * first H.a_2 found is returned, so branches that include earlier features are tried before
     * those that leave them out. n features can cost up to 2^n base-case checks.
     */
    fun resolveFeatureGroup(
        config: z0_2,
        features: ArrayList<*>,
        index: Int,
        enabledFeature: List<Any?>
    ): H.e_2 {
        // Base case: every feature has been decided, so the chosen set is resolved and validated
        // against the camera held in delegate.
        if (index >= features.size) {
            val resolvedFeatureList =
                s7.D_2.G(config.f as Set<Any?>, enabledFeature)
            d5.n_2.q(
                "DefaultFeatureGroupResolver",
                "getFeatureListResolvedByPriority: features = " + resolvedFeatureList + ", useCases = " + config.d
            )
            val featureGroup = F.c_2(resolvedFeatureList)
            val cameraInfo = delegate as J.D_2

            for (feature in resolvedFeatureList) {
                // A single unsupported feature rejects the whole combination without running the
                // group check below.
                if (!(feature as E.b_2).b(config, cameraInfo)) {
                    d5.n_2.q(
                        "CameraInfoInternal",
                        "$feature is not supported."
                    )
                    return H.b_2.a
                }
            }

            // Both exception types from the group check are mapped to the same rejection value,
            // H.b_2.a, and do not propagate to the caller.
            try {
                FeatureGroupSupport.checkSupported(
                    cameraInfo,
                    config,
                    featureGroup
                )
            } catch (e: IllegalArgumentException) {
                d5.n_2.r(
                    "CameraInfoInternal",
                    "CameraInfoInternal.isResolvedFeatureGroupSupported failed",
                    e
                )
                return H.b_2.a
            } catch (e: O.d_2) {
                d5.n_2.r(
                    "CameraInfoInternal",
                    "CameraInfoInternal.isResolvedFeatureGroupSupported failed",
                    e
                )
                return H.b_2.a
            }
            return H.a_2(
                F.c_2(
                    resolvedFeatureList
                )
            )
        }
        val resultCase =
            resolveFeatureGroup(config, features, index + 1, s7.n_2.O0(enabledFeature, features[index]))
        // Only a supported result stops the search; any other result falls through to the branch
        // that leaves features[index] out.
        if (resultCase is H.a_2) {
            return resultCase
        }
        return resolveFeatureGroup(config, features, index + 1, enabledFeature)
    }

    fun getInitializationFuture(): L0.X0_2<Boolean> {
        val instance = N2.j_2.a()
        // When instance.b() returns 1 an already-completed future is returned. Otherwise a future
        // starting at false is returned and passed, along with this holder, to instance.g.
        return if (instance.b() == 1) {
            O1.k_2(true)
        } else {
            val loadedState = L0.d_2.M(false, V_2.f)
            instance.g(O1.g_2(loadedState, this))
            loadedState
        }
    }

    override fun convert(value: Any?): Any? {
        val body = value as ResponseBody
        try {
            // The finally block closes the body even when reading the char stream throws.
            return (delegate as x_2<*>).k(body.charStream())
        } finally {
            body.close()
        }
    }

    override fun e(view: View): Boolean {
        val previousItem = (view as ViewPager2).currentItem - 1
        val viewPager2 = (delegate as ViewPagerHolder).viewPager as ViewPager2
        // The page change to currentItem - 1 happens only when viewPager2.r is set, yet the method
        // returns true in both cases.
        if (viewPager2.r) {
            viewPager2.b(previousItem)
        }
        return true
    }

    /**
     * The cache is locked only for the get and for the put, not while compiling. Concurrent misses
     * on the same string may each compile a Pattern; the later put replaces the earlier entry.
     */
    fun getCompiledPattern(patternStr: String): Pattern {
        val delegate = delegate as TaggedDelegate
        var result: Any? = null
        synchronized(delegate) {
            result = (delegate.delegate as C9.a_2).get(patternStr)
        }
        if (result == null) {
            val compiledPattern = Pattern.compile(patternStr)
            synchronized(delegate) {
                (delegate.delegate as C9.a_2).put(patternStr, compiledPattern)
            }
            return compiledPattern
        }
        return result as Pattern
    }

    // Finds the end-of-image marker that follows the start-of-scan segment.
    fun getJpegDataLength(jpegData: ByteArray): Int {
        // Segment parsing runs only when a quirk is present and one of these holds: the device is
        // a listed Samsung model, LargeJpegImageQuirk.e() returns true, or the data exceeds
        // 10,000,000 bytes. In every other case the full array length is returned.
        val quirk = delegate as LargeJpegImageQuirk?
        if (quirk != null && ((
                    Build.BRAND.equals("Samsung", ignoreCase = true) && LargeJpegImageQuirk.a.contains(
                        Build.MODEL.uppercase(
                            Locale.US
                        )
                    )
                            || LargeJpegImageQuirk.e() || jpegData.size > 10_000_000))) {
            // Starts after the two-byte start-of-image marker. The loop requires four readable
            // bytes, the marker plus its length field, before reading a segment header.
            var position = 2
            while (position + 2 + 2 <= jpegData.size) {
                // A byte that does not begin a marker stops the walk, and the full array length is
                // returned.
                if ((jpegData[position].toInt() and 0xFF) != 0xFF) {
                    break
                }
                // The big-endian length counts its own two bytes but not the marker, so a segment
                // at 2 with length 0x0010 makes the next marker position 2 + 2 + 16 = 20.
                val dataLength =
                    ((jpegData[position + 2].toInt() and 0xFF) shl 8) or (jpegData[position + 3].toInt() and 0xFF)
                if ((jpegData[position].toInt() and 0xFF) == 0xFF && (jpegData[position + 1].toInt() and 0xFF) == 0xDA) {
                    var subSegmentPos = position + 2
                    var subSegmentEndPos = -1
                    // Scan data carries no length, so the end-of-image marker is searched for byte
                    // by byte. The returned length includes the marker's two bytes; if no marker
                    // is found, the whole array is used.
                    while (subSegmentPos + 2 <= jpegData.size) {
                        if ((jpegData[subSegmentPos].toInt() and 0xFF) == 0xFF && (jpegData[subSegmentPos + 1].toInt() and 0xFF) == 0xD9) {
                            subSegmentEndPos = subSegmentPos + 2
                            break
                        }
                        subSegmentPos++
                    }
                    if (subSegmentEndPos == -1) {
                        subSegmentEndPos = jpegData.size
                    }
                    return subSegmentEndPos
                }
                position += 2 + dataLength
            }
        }
        return jpegData.size
    }

    /**
     * Parses the char array delegate without building one huge BigDecimal. The first pass records
     * the sign, the decimal point and the exponent position. It also counts fraction characters as
     * the scale. Each part is then built through parseDigits, with the exponent applied by
     * shifting. For example, "12.34e1" gives 120 + 3.4 = 123.4, and setScale(1) is applied to that
     * sum.
     */
    fun toBigDecimal(
        maxSize: Int
    ): BigDecimal {
        val valueStr = delegate as CharArray
        var len = valueStr.size
        var startSign = 0
        var end = -1
        var endExp = -1
        var negative = false
        var foundSign = false
        var foundExpSign = false
        var scale = 0
        for (i in 0 until len) {
            val curr = valueStr[i]
            when (curr) {
                '+' -> {
                    // A sign counts as the number's sign only before any exponent marker; after
                    // one it is only checked for repetition. startSign moves past the sign so that
                    // parseDigits reads digits only.
                    if (endExp < 0) {
                        if (foundSign) {
                            throw NumberFormatException("Multiple signs in number")
                        }
                        startSign = i + 1
                        foundSign = true
                    } else {
                        if (foundExpSign) {
                            throw NumberFormatException("Multiple signs in exponent")
                        }
                        foundExpSign = true
                    }
                }
                '-' -> {
                    if (endExp < 0) {
                        if (foundSign) {
                            throw NumberFormatException("Multiple signs in number")
                        }
                        startSign = i + 1
                        foundSign = true
                        negative = true
                    } else {
                        if (foundExpSign) {
                            throw NumberFormatException("Multiple signs in exponent")
                        }
                        foundExpSign = true
                    }
                }
                '.' -> {
                    if (end >= 0) {
                        throw NumberFormatException("Multiple decimal points")
                    }
                    end = i
                }
                'e', 'E' -> {
                    if (endExp >= 0) {
                        throw NumberFormatException("Multiple exponent markers")
                    }
                    endExp = i
                }
                else -> {
                    // Every character after the point and before any exponent is counted into the
                    // scale.
                    if (end >= 0 && endExp == -1) {
                        ++scale
                    }
                }
            }
        }
        val exp: Int
        if (endExp >= 0) {
            // String.toInt throws NumberFormatException for a malformed exponent, which
            // parseBigDecimal catches and rewraps.
            exp = String(valueStr, endExp + 1, len - endExp - 1).toInt()
            // The scale minus the exponent is computed in Long so that extreme exponents are
            // reported as out of range rather than wrapping.
            val adjScale = scale.toLong() - exp.toLong()
            if (adjScale > Int.MAX_VALUE || adjScale < Int.MIN_VALUE) {
                throw NumberFormatException("Scale out of range: $adjScale while adjusting scale $scale to exponent $exp")
            }
            scale = adjScale.toInt()
            // Trims len so that the mantissa parsing below excludes the exponent characters.
            len = endExp
        } else {
            exp = 0
        }
        val `val`: BigDecimal
        if (end >= 0) {
            val intLen = end - startSign
            val ipart = parseDigits(startSign, intLen, exp, maxSize)
            val fracLen = len - end - 1
            // Fraction digits are shifted by exp - fracLen, so "34" at exponent 1 with two
            // fraction digits becomes 34 shifted by -1, which is 3.4.
            val fpart = parseDigits(end + 1, fracLen, exp - fracLen, maxSize)
            `val` = ipart.add(fpart)
        } else {
            val intLen = len - startSign
            `val` = parseDigits(startSign, intLen, exp, maxSize)
        }
        val result = if (scale == 0) `val` else `val`.setScale(scale)
        // The sign is applied last because the digit ranges parsed above exclude it.
        return if (negative) result.negate() else result
    }

    fun readFrom(source: BufferedSource, continuation: v7.c_2<*>): Any? {
        return (delegate as Oa).c(source.inputStream(), continuation as x7.c_2)
    }

    fun removeTrackerById(id: WorkKey): Q3.i_2? =
        (delegate as LinkedHashMap<WorkKey, Q3.i_2?>).remove(id)

    /**
     * Matches are gathered first and removed in a second pass, so the map is never modified while
     * its iterator is in use. The copy is a LinkedHashMap, which keeps the matches in the
     * delegate's insertion order.
     */
    fun removeByWorkSpecId(workSpecId: String): List<Q3.i_2?> {
        val delegate = delegate as LinkedHashMap<WorkKey, Q3.i_2?>
        val outList = LinkedHashMap<WorkKey, Q3.i_2?>()
        val iterator = delegate.entries.iterator()
        while (iterator.hasNext()) {
            val (key, value) = iterator.next()
            if (key.workSpecId == workSpecId) {
                outList[key] = value
            }
        }
        for (key in outList.keys) {
            delegate.remove(key)
        }
        return s7.n_2.d1(outList.values)
    }

    fun addLensFacing(
        lensFacing: Int
    ) {
        // Rejects -1 through t2.h_2.h before anything is added to the set.
        t2.h_2.h(
            lensFacing != -1,
            "The specified lens facing is invalid."
        )
        (delegate as LinkedHashSet<Any?>).add(J.p0_2(lensFacing))
    }

    /**
     * Splits any run longer than maxSize in half and adds the halves, shifting the high half by
     * the length of the low half. For example, "123456" with maxSize 3 becomes 123 shifted by 3
     * plus 456, which is 123456. An empty run yields zero, as for the integer part of ".5".
     */
    fun parseDigits(
        off: Int,
        len: Int, scale: Int,
        maxSize: Int
    ): BigDecimal {
        return if (len > maxSize) {
            val mid = len / 2
            val ipart = parseDigits(off, mid, scale + (len - mid), maxSize)
            val fpart = parseDigits(off + mid, len - mid, scale, maxSize)
            ipart.add(fpart)
        } else {
            if (len == 0) {
                BigDecimal.ZERO
            } else BigDecimal(
                delegate as CharArray,
                off,
                len
            ).movePointRight(scale)
        }
    }

    fun getOrCreateTracker(
        id: WorkKey
    ): Q3.i_2 {
        val trackers = delegate as LinkedHashMap<WorkKey, Q3.i_2?>
        // Creates and stores a tracker only on a miss, so repeated calls with the same key return
        // the same instance until it is removed.
        var tracker = trackers[id]
        if (tracker == null) {
            tracker = Q3.i_2(id)
            trackers[id] = tracker
        }
        return tracker
    }

    override fun adapt(call: W9.e_2<Any?>): Any? {
        val okHttpCall = call as A_2<Any?>
        val future = W9.i_2<Any?>(okHttpCall)
        // The future is returned immediately; the tag-22 callback settles it when the enqueued
        // call finishes.
        okHttpCall.enqueue(TaggedDelegate(future, 22))
        return future
    }

    override fun onFailure(
        call: W9.e_2<Any?>,
        throwable: Throwable
    ) {
        when (tag) {
            // Tag 23 completes the future exceptionally; every other tag resumes the continuation
            // with the failure built by i2.d_2.A.
            23 -> {
                (delegate as W9.i_2<Any?>).completeExceptionally(
                    throwable
                )
            }

            else -> {
                val failure = i2.d_2.A(throwable)
                (this.delegate as Z8.l<Any?>).resumeWith(failure)
            }
        }
    }

    override fun onResponse(
        call: W9.e_2<Any?>,
        response: T_2<Any?>
    ) {
        when (tag) {
            23 -> {
                val future = delegate as W9.i_2<Any?>
                // Only a successful response completes the future with its body; an unsuccessful
                // one completes it exceptionally with W9.o_2 built from the response.
                if (response.a.isSuccessful) {
                    future.complete(response.b)
                } else {
                    future.completeExceptionally(
                        W9.o_2(response)
                    )
                }
            }

            else -> {
                (delegate as Z8.l<Any?>).resumeWith(response)
            }
        }
    }

    override fun responseType(): Type {
        return delegate as Type
    }

    override fun onFailure(throwable: Throwable) {
        when (tag) {
            // Tag 6 closes the held object on failure; every other tag logs the error and calls
            // t() on the delegate.
            6 -> {
                (delegate as h0_2).close()
            }

            else -> {
                d5.n_2.g0(
                    "VideoEncoderSession",
                    "VideoEncoder configuration failed.",
                    throwable
                )
                (delegate as T.h_2).t()
            }
        }
    }

    override fun onSuccess(result: Any?) {
        // Only casts the result to the type expected for the tag; nothing is stored or forwarded.
        when (tag) {
            6 -> {
                result as Void?
            }

            else -> {
                result as h0.l?
            }
        }
    }

    companion object {
        @JvmStatic
        fun checkUseCaseCombination(
            featureCombination: E.b_2, useCases: List<X0_2>
        ): H.d_2? {
            // Scans the use cases to see which required kinds are present, then names the missing
            // one, if any, for the feature's kind.
            var hasPreviewOrVideo = false
            var hasImageCapture = false

            if (useCases.isNotEmpty()) {
                for (useCase in useCases) {
                    if (useCase is p0_2) {
                        hasImageCapture = true
                        break
                    }
                }
            }

            if (useCases.isNotEmpty()) {
                for (useCase in useCases) {
                    if (useCase is G0_2 || O.f_2.z(
                            useCase
                        )
                    ) {
                        hasPreviewOrVideo = true
                        break
                    }
                }
            }

            val missingUseCase = when (featureCombination.a().ordinal) {
                // Ordinals 0 to 2 need a preview or a video capture, and ordinal 3 needs an image
                // capture. Any other ordinal throws. Null means the requirement is met.
                0, 1, 2 ->
                    if (hasPreviewOrVideo) null else "${F.d_2.PREVIEW} or ${F.d_2.VIDEO_CAPTURE}"

                3 ->
                    if (hasImageCapture) null else F.d_2.IMAGE_CAPTURE.toString()

                else -> throw C1.f_2()
            }
            return if (missingUseCase != null) H.d_2(
                missingUseCase,
                featureCombination
            ) else null
        }

        @JvmStatic
        fun parseBigDecimal(valueChars: CharArray): BigDecimal {
            val cLen = valueChars.size
            try {
                // Inputs under 500 chars use the plain constructor. Longer ones go through the
                // chunked path with maxSize set to one tenth of the length, so 5000 chars are
                // parsed in pieces of at most 500.
                if (cLen < 500) {
                    return BigDecimal(valueChars)
                }
                return ObjectHolder(valueChars, 26).toBigDecimal(cLen / 10)
            } catch (e: NumberFormatException) {
                val origMsg = e.message ?: "Not a valid number representation"
                val valueToDisplay =
                    if (valueChars.size <= 1000) {
                        String(valueChars)
                    } else {
                        val builder = StringBuilder().append(String(valueChars.copyOfRange(0, 1000)))
                            .append("(truncated, full length is ")
                        z_2.e(valueChars.size, " chars)", builder)
                    }
                throw NumberFormatException(
                    z_2.f(
                        "Value \"", valueToDisplay,
                        "\" can not be represented as `java.math.BigDecimal`, reason: ", origMsg
                    )
                )
            }
        }
    }
}
