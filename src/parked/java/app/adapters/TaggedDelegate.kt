/*
 * Routes many unrelated callback interfaces through one object: the integer kind, fixed by
 * whichever constructor ran, decides how the untyped delegate is cast and used. Each callback
 * assumes the delegate holds the type its kind expects, so a mismatched pair fails only when the
 * callback casts it, not at construction. Methods shared by several interfaces, such as onSuccess,
 * onFailure and onResponse, branch on kind. The others ignore kind and cast the delegate directly.
 * Apart from delegate and kind, any state lives in the delegate objects themselves.
 */
package app.adapters

import app.access.ViewCommand
import app.animation.CompositionLoader
import app.animation.LoadResult
import app.caching.FetchSettings
import app.checks.StateChecks
import app.config.CaptureKind
import app.config.ConfigBuilder
import app.config.EditableConfig
import app.config.OptionsSnapshot
import app.config.QuirkSet
import app.config.UseCaseSettings
import app.coroutines.PendingContinuation
import app.descriptors.ClassLookup
import app.descriptors.ResolvedClass
import app.deserialized.DeserializedPart
import app.diagnostics.Trace
import app.faults.CollectorFailure
import app.faults.CriticalFailure
import app.faults.MajorFailure
import app.functions.UnaryLambda
import app.futures.ChainedFuture
import app.futures.CombinedFuture
import app.futures.FutureListener
import app.graphics.GenericOutline
import app.graphics.OutlineShape
import app.graphics.ShapeOutline
import app.graphics.ShapePath
import app.handlers.InputMapper
import app.handlers.MapperInput
import app.http.CallFuture
import app.http.HttpFailure
import app.http.HttpReply
import app.http.RemoteCall
import app.http.ReplyCallback
import app.insets.InsetsListener
import app.insets.InsetsSnapshot
import app.insets.ViewSupport
import app.layout.DensityInfo
import app.layout.LayoutOrientation
import app.locking.LockHandle
import app.logging.CameraLog
import app.markup.MarkupElement
import app.markup.MarkupNode
import app.markup.TextFragment
import app.modules.ModuleHost
import app.modules.PackageQueries
import app.names.QualifiedClassName
import app.pager.PagerHost
import app.pools.BoundedPool
import app.quirks.DeviceQuirkRegistry
import app.recording.LogSink
import app.recording.OutputTarget
import app.recording.VideoRecorder
import app.sharing.StreamSharingSettings
import app.sharing.StreamSharingUseCase
import app.support.ControlModes
import app.targets.TargetOptions
import app.tasks.PendingTask
import app.threads.Handlers
import app.traversal.NodeVisitor
import app.usecase.ImageHandle
import app.views.ViewStateCallback
import android.content.Context
import android.os.Build
import android.os.Looper
import android.os.StatFs
import android.view.View
import androidx.camera.camera2.internal.compat.quirk.ExtraCroppingQuirk
import androidx.camera.camera2.internal.compat.quirk.TorchFlashRequiredFor3aUpdateQuirk
import androidx.concurrent.futures.k_2
import androidx.concurrent.futures.l
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.appbar.o_2
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStream
import java.util.Collections
import java.util.Locale
import java.util.Objects
import java.util.UUID
import java.util.concurrent.TimeoutException
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.locks.Lock
import java.util.zip.ZipInputStream
import zone.bi.mobile.fingerprint.api.b_2

/** Multipurpose callback: [kind] selects the behaviour and [delegate] holds its target. */
open class TaggedDelegate(@JvmField var delegate: Any?, @JvmField val kind: Int) : OutlineShape, FutureListener, ViewCommand, ClassLookup, InputMapper, LockHandle, l, NodeVisitor, ReplyCallback, ConfigBuilder, InsetsListener {
    constructor(outputOptions: OutputTarget) : this(outputOptions, 28)
    constructor(lock: Lock) : this(lock, 12)
    /**
     * Claims the config for stream sharing. A target class other than StreamSharingUseCase is
     * rejected. Then the capture type and target class are overwritten. A target name is added
     * only if none exists, built from the canonical class name, a dash and a random UUID, so each
     * instance gets a distinct name.
     */
    constructor(t: EditableConfig) : this(t, 24) {
        val classInfo = t.getOrDefault(TargetOptions.TARGET_CLASS, null) as Class<*>?
        if (classInfo != null && classInfo != StreamSharingUseCase::class.java) { throw IllegalArgumentException("Invalid target class configuration for $this: $classInfo") }
        t.put(UseCaseSettings.CAPTURE_TYPE, CaptureKind.STREAM_SHARING)
        t.put(TargetOptions.TARGET_CLASS, StreamSharingUseCase::class.java)
        if (t.getOrDefault(TargetOptions.TARGET_NAME, null) == null) { t.put(TargetOptions.TARGET_NAME, StreamSharingUseCase::class.java.canonicalName + "-" + UUID.randomUUID()) }
    }
    /**
     * Looks up the torch quirk in the given set; a missing quirk leaves the delegate null, which
     * shouldUseTorch reports as false.
     */
    constructor(quirks: QuirkSet) : this(quirks.get(TorchFlashRequiredFor3aUpdateQuirk::class.java) as TorchFlashRequiredFor3aUpdateQuirk?, 2)
    constructor(initial: Boolean) : this(AtomicBoolean(initial), 13)

    /**
     * Returns true only when the quirk is present and either the SDK is below 28 or the AE mode
     * query on the quirk's field a with 5 does not return 5. For example, on SDK 30 with the query
     * returning 5, q becomes 1 and the result stays false. The outcome is logged either way.
     */
    fun shouldUseTorch(): Boolean {
        var r = false
        (delegate as TorchFlashRequiredFor3aUpdateQuirk?)?.let { torchQuirk ->
            val q = if (Build.VERSION.SDK_INT < 28) 0 else { if (ControlModes.supportedAeMode(torchQuirk.a, 5) == 5) 1 else 0 }
            if (q == 0) r = true
        }
        CameraLog.debug("UseFlashModeTorchFor3aUpdate", "shouldUseFlashModeTorch: $r")
        return r
    }

    constructor(cache: Defaults, settings: FetchSettings) : this(cache, 0)

    /**
     * Picks the delegate from the kind itself: 5 gives a pool of size 2, 18 a main-looper handler,
     * 20 an empty HashSet and 21 null. Any other value looks up the extra-cropping quirk in the
     * global registry, which may also yield null.
     */
    constructor(i: Int) : this(when (i) {
        5 -> BoundedPool(2)
        18 -> Handlers.forLooper(Looper.getMainLooper())
        20 -> HashSet<Any>()
        21 -> null
        else -> DeviceQuirkRegistry.quirks.get(ExtraCroppingQuirk::class.java) as ExtraCroppingQuirk?
    }, i)

    /**
     * Changes visibility only for a view that still has a parent, but notifies the delegate
     * callback with 0 in every case.
     */
    fun hideView(view: View) {
        if (view.parent != null) { view.visibility = 8 }
        (delegate as ViewStateCallback).update(0)
    }

    override fun createOutline_Pq9zytI(size: Long, layoutDirection: LayoutOrientation, density: DensityInfo): ShapeOutline = GenericOutline(delegate as ShapePath)

    override fun getConfig(): EditableConfig = delegate as EditableConfig
    override fun getCameraConfig(): UseCaseSettings = StreamSharingSettings(OptionsSnapshot.of(delegate as EditableConfig))

    /**
     * Installs the completer on the delegate future exactly once. Kind 14 expects a ChainedFuture
     * and any other kind a CombinedFuture. A second call fails the state check because the
     * completer is already set. The returned string only labels the future.
     */
    override fun c(completer: k_2): Any? {
        when (kind) {
            14 -> {
                val future = delegate as ChainedFuture
                StateChecks.checkState(future.completer == null, "The result can only set once!")
                future.completer = completer
                return "FutureChain[$future]"
            }
            else -> {
                val future = delegate as CombinedFuture
                StateChecks.checkState(future.completer == null, "The result can only set once!")
                future.completer = completer
                return "ListFuture[$this]"
            }
        }
    }

    /**
     * Runs after a node's children. When an element whose tag has flag bit 4 is followed by a text
     * node, or by an element without that bit, a single space is appended. No space is added if
     * the buffer already ends in whitespace, so the following text doesn't join directly onto the
     * element's text.
     */
    override fun tail(node: MarkupNode, i: Int) {
        if (node is MarkupElement) {
            val element = node as MarkupElement
            val parent = node.nextSibling()
            if ((element.tag.flags and 4) != 0) {
                if (parent is TextFragment || (parent is MarkupElement && (parent.tag.flags and 4) == 0)) {
                    val r = delegate as StringBuilder
                    if (!TextFragment.endsWithWhitespace(r)) { r.append(' ') }
                }
            }
        }
    }

    /**
     * Text nodes go straight into the shared builder. For elements with flag bit 4 or named br, a
     * separating space is added first, but never at the start of the buffer or after existing
     * whitespace. For example, buffer "ab" with a br element becomes "ab ".
     */
    override fun head(node: MarkupNode, i: Int) {
        if (node is TextFragment) {
            MarkupElement.appendText(delegate as StringBuilder, node)
            return
        }
        if (node is MarkupElement) {
            val element = node as MarkupElement
            val target = delegate as StringBuilder
            if (target.length > 0 && ((element.tag.flags and 4) != 0 || element.nameIs("br")) && !TextFragment.endsWithWhitespace(target)) {
                target.append(' ')
            }
        }
    }

    /**
     * The next index comes from the view passed in, but the move is applied to the delegate's
     * pager, and only when its r flag is set. The method reports true even when nothing moved.
     */
    override fun advancePage(view: View): Boolean {
        val i = (view as ViewPager2).currentItem + 1
        val viewPager2 = (delegate as PagerHost).pager as ViewPager2
        if (viewPager2.r) { viewPager2.b(i) }
        return true
    }

    override fun invokeWith(input: MapperInput): Any? = (delegate as UnaryLambda).invoke(input)

    /**
     * Stores the insets on the app bar only when it fits system windows and stores null otherwise.
     * Layout is requested only when the stored value actually changes, so repeated equal insets
     * cause no layout pass. The returned insets are consumed whatever was stored.
     */
    override fun onApplyWindowInsets(v: View, insets: InsetsSnapshot): InsetsSnapshot {
        val appBar = delegate as o_2
        val result = ViewSupport.viewStates
        val newInsets = if (appBar.fitsSystemWindows) insets else null
        if (!Objects.equals(appBar.A, newInsets)) {
            appBar.A = newInsets
            appBar.requestLayout()
        }
        return insets.impl.consumed()
    }

    override fun releaseLock() { (delegate as Lock).unlock() }
    override fun acquireLock() { (delegate as Lock).lock() }

    /**
     * Writes the message prefixed by the source and a colon, passing level i and line through
     * unchanged.
     */
    fun logEvent(source: b_2, i: Int, msg: String, line: Int) {
        val locale = Locale.ROOT
        (delegate as LogSink).write(i, line, "$source:$msg")
    }

    /**
     * Major and critical failures are written at level 2 with line value 3; any other failure goes
     * to level 1 with line value 2.
     */
    fun logError(source: b_2, failure: CollectorFailure) {
        val level = if (failure is MajorFailure || failure is CriticalFailure) 2 else 1
        val line = if (level == 2) 3 else 2
        val message = failure.message
        val locale = Locale.ROOT
        (delegate as LogSink).write(level, line, "$source:$message")
    }

    /**
     * Searches each package returned for the class's package name and returns the first descriptor
     * found by a deserialized part. Other part types are skipped, and null means no part knows the
     * class.
     */
    override fun findClassDescriptor(classId: QualifiedClassName): ResolvedClass? {
        for (part in PackageQueries.packagesFor(delegate as ModuleHost, classId.packageName)) {
            if (part is DeserializedPart) {
                val descriptor = part.classFinder.findClassDescriptor(classId)
                if (descriptor != null) return descriptor
            }
        }
        return null
    }

    /** Parses a downloaded animation as zip or JSON, caching it to a file when [cacheKey] is set. */
    @Throws(IOException::class)
    fun parseResponse(context: Context, url: String, stream: InputStream, contentType: String?, cacheKey: String?): LoadResult {
        // A missing content type is treated as JSON.
        val mimeType = contentType ?: "application/json"
        val contains = mimeType.contains("application/zip")
        val cache = delegate as Defaults
        val format: ContentFormat
        val result: LoadResult
        // Zip handling is chosen when the type mentions any of the three zip MIME types, or when
        // the URL path before any query ends in .lottie. For example, a null type with
        // "anim.lottie?v=2" still reads as zip.
        if (!contains && !mimeType.contains("application/x-zip") && !mimeType.contains("application/x-zip-compressed")
            && !url.split("?")[0].endsWith(".lottie")) {
            Trace.debug()
            format = ContentFormat.JSON
            // With a cache key, the stream is first copied to a temp cache file and parsed from
            // there, so the file exists for the rename below. Without a key, the network stream is
            // parsed directly and nothing is cached.
            if (cacheKey != null) {
                val file = cache.writeTempCacheFile(url, stream, format)
                result = CompositionLoader.fromJsonStream(FileInputStream(file.absolutePath), url)
            } else {
                result = CompositionLoader.fromJsonStream(stream, null)
            }
        } else {
            Trace.debug()
            format = ContentFormat.ZIP
            // Same temp-file-then-parse order as the JSON branch, but read through a
            // ZipInputStream.
            if (cacheKey != null) {
                val file = cache.writeTempCacheFile(url, stream, format)
                result = CompositionLoader.fromZipStream(context, ZipInputStream(FileInputStream(file)), url)
            } else {
                result = CompositionLoader.fromZipStream(context, ZipInputStream(stream), null)
            }
        }
        // The temp file is promoted only after a successful parse, by renaming it to the same path
        // with ".temp" removed. A failed rename only logs a warning, and the parsed result is
        // still returned.
        if (cacheKey != null && result.value != null) {
            val fileName = Defaults.cacheFileName(url, format, true)
            val file = File(cache.cacheDir(), fileName)
            val finalPath = file.absolutePath.replace(".temp", "")
            val finalFile = File(finalPath)
            val renamed = file.renameTo(finalFile)
            finalFile.toString()
            Trace.debug()
            if (!renamed) {
                Trace.warn("Unable to rename cache file " + file.absolutePath + " to " + finalFile.absolutePath + ".")
            }
        }
        return result
    }

    /**
     * A null delegate raises AssertionError, which is not a RuntimeException and so escapes the
     * catch. A missing parent directory or a StatFs failure is caught and reported as
     * Long.MAX_VALUE, so callers see unknown space as unlimited.
     */
    fun getAvailableBytes(): Long {
        val options = delegate as OutputTarget?
        var availableBytes: Long
        try {
            if (options == null) {
                throw AssertionError("Unknown OutputOptions: $options")
            }
            val parentFile = options.settings.file.parentFile!!
            val path = parentFile.path
            availableBytes = StatFs(path).availableBytes
        } catch (e: RuntimeException) {
            CameraLog.warn("OutputStorageImpl", "Fail to access the available bytes.", e)
            availableBytes = Long.MAX_VALUE
        }
        return availableBytes
    }

    /**
     * Kind 22 completes the future with the error; every other kind resumes the continuation with
     * a failure.
     */
    override fun onFailure(call: RemoteCall, t: Throwable) {
        when (kind) {
            22 -> (delegate as CallFuture).completeExceptionally(t)
            else -> (delegate as PendingContinuation).resumeWith(Result.failure(t))
        }
    }

    /**
     * Kind 22 hands the whole reply to the future, even an unsuccessful one. Other kinds resume
     * with the body on success and with an HttpFailure wrapping the reply otherwise, so HTTP
     * errors surface as exceptions.
     */
    override fun onResponse(call: RemoteCall, response: HttpReply) {
        when (kind) {
            22 -> (delegate as CallFuture).complete(response)
            else -> {
                val successful = response.raw.isSuccessful
                val continuation = delegate as PendingContinuation
                if (successful) {
                    continuation.resumeWith(Result.success(response.body))
                } else {
                    continuation.resumeWith(Result.failure(HttpFailure(response)))
                }
            }
        }
    }

    /**
     * Kind 6 ignores the result and kind 7 runs the pending task. Kind 11 passes on a copy of the
     * list, so later changes to the source list don't reach the receiver. Any other kind ends the
     * recording with the recorder's pending error code.
     */
    override fun onSuccess(o: Any?) {
        when (kind) {
            6 -> {
                val v = o as Void?
            }
            7 -> {
                val v = o as Void?
                (delegate as PendingTask).run()
            }
            11 -> {
                val list = o as List<*>
                val copy = ArrayList(list)
                (delegate as k_2).b(copy)
            }
            else -> {
                val list = o as List<*>?
                CameraLog.debug("Recorder", "Encodings end successfully.")
                val recorder = delegate as VideoRecorder
                recorder.finishRecording(recorder.pendingErrorCode)
            }
        }
    }

    override fun onFailure(e: Throwable) {
        when (kind) {
            // Kind 6 closes the image handle so it isn't left open; kind 7 ignores the error.
            6 -> (delegate as ImageHandle).close()
            7 -> {}
            11 -> {
                // Only a timeout is passed on as an error; any other failure completes with an
                // empty list instead.
                val timedOut = e is TimeoutException
                val completer = delegate as k_2
                if (timedOut) {
                    completer.d(e)
                } else {
                    completer.b(Collections.emptyList<Any>())
                }
            }
            else -> {
                val recorder = delegate as VideoRecorder
                // The in-progress recording must exist here. It is finished only if not already
                // done, using code 8 when no failure cause was recorded and 6 otherwise.
                StateChecks.checkState(recorder.inProgressRecording != null, "In-progress recording shouldn't be null")
                if (!recorder.inProgressRecording.isDone) {
                    CameraLog.debug("Recorder", "Encodings end with error: $e")
                    recorder.finishRecording(if (recorder.failureCause == null) 8 else 6)
                }
            }
        }
    }

    private fun ignoreError(e: Throwable) {}
}
