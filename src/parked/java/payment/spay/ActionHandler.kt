/*
 * Wraps many unrelated one-argument actions in a single callback type. The action is picked by the
 * integer kind given at construction. invoke switches on that kind, casts the stored target and
 * the argument to the types that branch expects, and runs it. Side-effect branches return
 * Done.value; value branches return a computed object, such as a draw result, a consumed scroll
 * amount, an updated snapshot or a new session. Kinds 16, 26, 27 and 28 are handled in private
 * helpers, and kind 5, which builds a border drawing, is the largest branch.
 */
package payment.spay

import android.app.Application
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.database.sqlite.SQLiteDatabase
import android.graphics.ColorFilter
import android.graphics.PorterDuffColorFilter
import android.net.Uri
import android.os.Build
import android.webkit.WebView
import app.bridge.DisposeResult
import app.bridge.MultiLambda
import app.bridge.Trigger
import attributes.ByteUtils2
import attributes.FormatSets
import callbacks.BinaryFunction
import callbacks.UnaryFunction
import corners.CornerMath
import decor.BorderCache
import decor.ContentDraw
import decor.OutlineBorderNode
import decor.RoundedBorderDraw
import decor.ScrollAccumulator
import decor.TapNode
import draw.CacheScope
import drawing.CachedBorderDraw
import drawops.RectBorderDraw
import drawscope.BufferDrawScope
import drawscope.DrawScopes
import drawscope.DrawStyle
import drawscope.FillStyle
import drawscope.StrokeStyle
import errors.UnmatchedBranchException
import geometry.PackedOffset
import geometry.RoundBounds
import geometry.SizeMath
import graphics.AndroidDrawPath
import graphics.BitmapConfig
import graphics.BlendFilterApi29
import graphics.ColorValues
import graphics.DrawPath
import graphics.GraphicsFactory
import graphics.PathOutline
import graphics.RectOutline
import graphics.RoundedOutline
import graphics.TintFilter
import input.PointerReader
import javax.net.ssl.HttpsURLConnection
import kotlin.jvm.internal.Lambda
import lifecycle.CallbackHolder
import mathx.Ranges
import nodes.Placement
import nodes.SlotHandle
import nodes.SlotRegistry
import packing.Packer
import press.PressOffset
import press.PressTracker
import rendering.RenderResult
import results.Done
import ru.fp.sdk.corext.ActivityTracker
import ru.fp.sdk.corext.CookieSyncer
import ru.fp.sdk.corext.ErrorRecord
import ru.fp.sdk.corext.EventColumns
import ru.fp.sdk.corext.EventRecord
import ru.fp.sdk.corext.EventStore
import ru.fp.sdk.corext.InputRecord
import ru.fp.sdk.corext.IntentRecorder
import ru.fp.sdk.corext.ReportDispatcher
import ru.fp.sdk.corext.RequestExecutor
import ru.fp.sdk.corext.RequestRecord
import ru.fp.sdk.corext.ScreenRecord
import ru.fp.sdk.corext.SdkLog
import ru.fp.sdk.corext.SdkSnapshot
import ru.fp.sdk.corext.SdkTask
import ru.fp.sdk.corext.SessionInfo
import ru.fp.sdk.corext.SessionUpdate
import ru.fp.sdk.corext.global.ConfigKey
import ru.evtatia.sdk.auth.api.account.model.c_2
import scroll.ScrollLayout
import scroll.ScrollPositionState
import shapes.RoundRectChecks
import shapes.SizePacker
import spay.sdk.RedirectActivity
import state.StateDefaults
import state.StateEntry
import state.StateMappers
import support.ListFactory
import text.TextEncodings
import textfield.FieldState
import textfield.SelectionMapper
import units.DpMath
import widgets.WidgetHost
import widgets.WidgetState

/**
 * Single-argument callback whose behaviour is selected by [kind]; [target] is the object each variant works on.
 */
class ActionHandler(@JvmField val target: Any?, @JvmField val kind: Int) : Lambda<Any?>(1), UnaryFunction {

    /**
     * Builds a handler of kind 4 around a two-argument callback. invoke then reads each state
     * entry's value, maps its key, and passes both to this callback.
     */
    constructor(callback: BinaryFunction) : this(callback, 4) {
        StateDefaults.instance
    }

    /**
     * Handles kind 16. The argument may be a null WebView and the target must be a CookieSyncer.
     * It writes one log entry whose two texts are rebuilt from the byte tables below, then
     * launches an SdkTask with the view and syncer on the syncer's scope. It returns Done.value
     * without waiting for that task, so the log entry always comes before the task starts.
     */
    private fun onWebViewCreated(o: Any?): Any? {
        val view = o as WebView?
        val syncer = target as CookieSyncer
        SdkLog.state
        val firstBytes = byteArrayOf(77, -31, -36, -20, 111, 109, -14, -65, 98, -55, -79, -101, 105, 39, 16, 28, 108,
                -112, -12, 101, 37, 107, 83, 84, 113, 59, 100, 40, -42, 47, -124, 107, -21, 59, 47, 107, 83, 38, 78, 38,
                16, 101, -70, 126, -76, -46, 114, 99, -71, -20, 118, 115, -16, 93, -62, 105, 75, -34, -16, -69, 99, -42,
                86, 74, -49, 101, -97, 61)
        // Strides used by the loop below. After each call the position becomes the value the call
        // returns, plus the next stride while strides remain. For example, starting at 0 with a
        // first stride of 3, the next position is the returned value plus 3.
        val firstSteps = ListFactory.of(3, 3, 3, 3, 2, 2, 3, 4, 4, 4, 4, 3, 4, 4, 4, 2)
        val firstOut = ArrayList<Byte>()
        var firstPos = 0
        var firstStep = 0
        // Rebuild the encoded text from the byte table, advancing by the listed strides.
        while (firstPos < 68) {
            firstPos = c_2.a(firstBytes[firstPos], firstOut, firstPos, 1)
            if (firstStep < firstSteps.size) {
                firstPos += (firstSteps[firstStep] as Number).toInt()
                firstStep++
            }
        }
        // Collected bytes are turned into an array and decoded with TextEncodings.charset. The
        // result becomes the first text passed to SdkLog.write.
        val first = String(ByteUtils2.toBytes(firstOut), TextEncodings.charset)
        val secondBytes = byteArrayOf(65, 11, -26, 60, 45, 112, 116, 56, 112, -77, -52, 108, 43, -73, -110, -77, 105,
                -31, 8, 99, 24, 69, -15, 97, 114, -46, 116, 100, 9, -94, 42, 105, 94, -16, 111, 114, 26, -81, -1, 110,
                -58, 21, 32, 18, -57, 87, 61, -21, 101, -15, 99, -3, 37, 98, -20, -20, 86, -127, -41, -52, 78, 105, 102,
                61, -60, 124, 101, 81, -93, -125, 119, -44, -43, -62, 45, 32, 75, 4, 115, -45, 101, -69, -80, 112, -14,
                83, 101, 69, -25, 35, -36, 99, -112, 103, 105, -113, 95, 76, 102, -40, -105, -121, 96, 105, 88, -41, 96,
                -31, 101, -110, 51, 100, -91, -75)
        val secondSteps = ListFactory.of(4, 2, 2, 4, 2, 3, 2, 4, 2, 4, 2, 2, 2, 4, 2, 4, 4, 3, 4, 2, 4, 2, 4, 2, 3, 4,
                4, 2, 2)
        val secondOut = ArrayList<Byte>()
        var secondStep = 0
        var secondPos = 0
        // Same stride scheme as the first table, bounded by 114 and fed by secondSteps. It yields
        // the second text for the log entry.
        while (secondPos < 114) {
            secondPos = c_2.a(secondBytes[secondPos], secondOut, secondPos, 1)
            if (secondStep < secondSteps.size) {
                secondPos += (secondSteps[secondStep] as Number).toInt()
                secondStep++
            }
        }
        // The two texts are written together, with false as the third argument.
        SdkLog.write(first, String(ByteUtils2.toBytes(secondOut), TextEncodings.charset), false)
        // The task is given the view, no second value, and the syncer. launch only schedules it on
        // the syncer's scope, so this method returns before the task runs.
        val task = SdkTask(view, null, syncer)
        syncer.scope.launch(task)
        return Done.value
    }

    /**
     * Handles kind 26. The drag amount is negated into a scroll delta, and the value returned is
     * the negated amount actually consumed, which is zero when scrolling that way is impossible.
     * Small deltas are kept in pendingScroll instead of being applied. Only whole pixels reach the
     * layout.
     */
    private fun onDrag(o: Any?): Any? {
        var delta = -(o as Number).toFloat()
        val state = target as ScrollPositionState
        // A negative delta needs backward room and a positive one needs forward room. If that room
        // is missing, nothing is consumed. For example, an argument of 10 gives a delta of -10,
        // and if canScrollBackward is false the method returns zero.
        if (delta < 0.0f && !state.canScrollBackward() || delta > 0.0f && !state.canScrollForward()) {
            delta = 0.0f
        } else {
            // Precondition: a drag must not start while more than half a pixel is still pending
            // from earlier. Such a leftover raises IllegalStateException.
            if (!(Math.abs(state.pendingScroll) <= 0.5f)) {
                val s = "entered drag with non-zero pending scroll: " + state.pendingScroll
                throw IllegalStateException(s.toString())
            }
            state.pendingScroll += delta
            // A pending total within half a pixel is not applied. It stays in pendingScroll for
            // the next drag, and the full delta is still reported as consumed. For example, a
            // delta of 0.3 on an empty pending value returns 0.3 and leaves 0.3 pending.
            if (Math.abs(state.pendingScroll) > 0.5f) {
                val layout = state.layoutState.value as ScrollLayout
                val pending = state.pendingScroll
                // The pending amount is rounded to whole pixels before the layout is asked to take
                // it. For example, a pending value of -10.4 is passed as -10.
                val rounded = Math.round(pending)
                val approach = state.approachLayout
                val applied = layout.tryApply(rounded, !state.hasLookahead)
                // When an approach layout exists, it must also accept the same rounded amount
                // before the scroll counts as applied. The amount reported to notifyScroll is how
                // much pendingScroll changed across the apply.
                if (if (applied && approach != null) approach.tryApply(rounded, true) else applied) {
                    state.applyLayout(layout, state.hasLookahead, true)
                    val done = Done.value
                    // Setting measureTrigger to Done.value signals that a new layout was applied.
                    state.measureTrigger.value = done
                    state.notifyScroll(pending - state.pendingScroll, layout)
                } else {
                    // If the layout or the approach layout refuses, a remeasure is forced when a
                    // remeasure handle exists. Observers are then notified against the current
                    // layout.
                    val remeasure = state.remeasure
                    if (remeasure != null) {
                        remeasure.forceRemeasure()
                    }
                    state.notifyScroll(pending - state.pendingScroll, state.currentLayout())
                }
            }
            // If more than half a pixel is still pending after the attempt, that part is removed
            // from the delta and cleared. The returned value then covers only what was used. For
            // example, if all of -10 remains pending, the delta becomes 0 and 0 is returned.
            if (!(Math.abs(state.pendingScroll) <= 0.5f)) {
                delta -= state.pendingScroll
                state.pendingScroll = 0.0f
            }
        }
        return -delta
    }

    /**
     * Handles kind 27. It keeps a map entry whose key sits at an index from 0 up to activeCount
     * minus 1 in registry.slotIndex. Otherwise it disposes the entry's handle and returns true.
     * For example, with activeCount 3, an index of 3 or a missing key (index -1) disposes, and
     * index 2 is kept with false returned.
     */
    private fun disposeIfStale(o: Any?): Any? {
        val entry = o as Map.Entry<*, *>
        val key = entry.key
        val value = entry.value as SlotHandle
        val registry = target as SlotRegistry
        val index = registry.slotIndex.indexOf(key)
        val disposed: Boolean
        if (index >= 0 && index < registry.activeCount) {
            disposed = false
        } else {
            value.dispose()
            disposed = true
        }
        return disposed
    }

    /**
     * Handles kind 28. It wraps the target as a nullable WidgetHost in a DisposeResult with code
     * 8. The else branch of invoke does the same with a WidgetState and code 10.
     */
    private fun createWidgetResult(o: Any?): Any? {
        return DisposeResult(target as WidgetHost?, 8)
    }

    /**
     * Dispatches on kind. Kinds 0 to 28 have their own branch, and any other value falls into the
     * else branch, which treats the target as a WidgetState. Every branch casts without checking,
     * so a target or argument of the wrong type raises ClassCastException.
     */
    override fun invoke(o: Any?): Any? {
        val done = Done.value
        val bound = target
        return when (kind) {
            0 -> {
                // Kind 0 ignores its argument. It uses the target as a Context to start
                // RedirectActivity explicitly, with the VIEW action and this fixed URI as data.
                val uri = Uri.parse("spaysdk://payment")
                val context = bound as Context
                context.startActivity(Intent("android.intent.action.VIEW", uri, context,
                        RedirectActivity::class.java))
                done
            }
            1 -> {
                // Kind 1 forwards the string to another ActionHandler held as the target. That
                // handler then dispatches by its own kind.
                val value = o as String
                (bound as ActionHandler).invoke(value)
                done
            }
            2 -> {
                // Kind 2 wraps the payload in an EventAction and dispatches it to the sink
                // returned by the target's sink().
                val payload = o as EventPayload
                ((bound as SinkOwner).sink() as ActionSink).dispatch(EventAction(payload))
                done
            }
            3 -> {
                val code = o as String
                val submitter = bound as CodeSubmitter
                val loading = submitter.loading
                // Kind 3 marks the submitter as loading before it builds and submits the request.
                // The request carries the entered code and the submitter's current attempt.
                loading.update(null, true)
                val attempt = submitter.attempt
                val request = SubmitRequest(code, attempt)
                (submitter.submitHandler as SubmitHandler).submit(request)
                done
            }
            4 -> {
                // Kind 4 reads the entry's current value, maps the entry's key through
                // StateMappers.mapper, and calls the two-argument callback with (value, mapped).
                val entry = o as StateEntry
                val value = entry.valueState.value
                StateDefaults.instance
                val mapped = StateMappers.mapper.invoke(entry.key)
                (bound as BinaryFunction).invoke(value, mapped)
                done
            }
            5 -> {
                // Kind 5 produces the draw result for a node's border. It picks one of four paths:
                // content only; a bitmap cached in the node for general path outlines; a direct
                // path or rounded-rect draw for rounded outlines; or a rect draw for rectangles.
                // Every draw result is built from the scope's size, density and layout direction.
                val scope = o as CacheScope
                val node = bound as OutlineBorderNode
                val borderWidth = node.width
                val result: RenderResult
                // The border is drawn only when the width scaled by density is not negative and
                // both sides of the size are positive. For example, a 0 by 40 size draws the
                // content only.
                if (scope.density() * borderWidth >= 0.0f && SizeMath.minDimension(scope.params.size()) > 0.0f) {
                    val rawStroke: Float
                    // A zero width becomes a 1-pixel hairline. Any other width is scaled by
                    // density and rounded up. For example, 1.5 at density 2 gives 3 pixels.
                    if (DpMath.equal(node.width, 0.0f)) {
                        rawStroke = 1.0f
                    } else {
                        val width = node.width
                        rawStroke = Math.ceil((scope.density() * width).toDouble()).toFloat()
                    }
                    val minDimension = SizeMath.minDimension(scope.params.size())
                    val divisor = 2f
                    // The stroke is capped at half the shorter side, rounded up. For example, in a
                    // 100 by 7 box a raw stroke of 6 becomes min(6, ceil(3.5)) = 4.
                    val strokeWidth = Math.min(rawStroke, Math.ceil((minDimension / divisor).toDouble()).toFloat())
                    // Half the stroke is the offset that keeps a centered stroke inside the
                    // bounds, and innerSize takes one full stroke off each dimension. With a
                    // stroke of 4 in a 100 by 7 box, the offset is (2, 2) and the inner size is 96
                    // by 3.
                    val halfStroke = strokeWidth / divisor
                    val strokeOffset = Packer.offset(halfStroke, halfStroke)
                    val innerSize = SizePacker.size(SizeMath.width(scope.params.size()) - strokeWidth,
                            SizeMath.height(scope.params.size()) - strokeWidth)
                    val doubleStroke = strokeWidth * divisor
                    val fillsShape: Boolean
                    // The shape is drawn filled when two strokes are wider than the shorter side.
                    // For example, a stroke of 4 with a shorter side of 7 gives 8 > 7, so it is
                    // filled.
                    if (doubleStroke > SizeMath.minDimension(scope.params.size())) {
                        fillsShape = true
                    } else {
                        fillsShape = false
                    }
                    val outline = node.shape.createOutline_Pq9zytI(scope.params.size(),
                            scope.params.layoutDirection, scope)
                    // A filled path outline is drawn directly as BorderDraw code 7. An unfilled
                    // one is rendered once into the node's cached bitmap and returned early as a
                    // CachedBorderDraw.
                    if (outline is PathOutline) {
                        val brush = node.brush
                        if (!fillsShape) {
                            val tint: TintFilter?
                            val hasTint: Int
                            // With a brush, a tint filter is built from its color with blend code
                            // 5. API 29 and later use BlendFilterApi29, and older versions use a
                            // PorterDuffColorFilter. The 0 or 1 flag set here also takes part in
                            // choosing the bitmap config below.
                            if (brush != null) {
                                val color = brush.color
                                val filter: ColorFilter
                                if (Build.VERSION.SDK_INT >= 29) {
                                    filter = BlendFilterApi29.instance.create(color, 5)
                                } else {
                                    val argb = GraphicsFactory.toArgb(color)
                                    val mode = GraphicsFactory.toPorterDuffMode(5)
                                    filter = PorterDuffColorFilter(argb, mode)
                                }
                                tint = TintFilter(color, 5, filter)
                                hasTint = 1
                            } else {
                                tint = null
                                hasTint = 0
                            }
                            val bounds = outline.path.bounds()
                            // The cache and its path are created lazily and then reused. The path
                            // is reset so that no earlier geometry remains.
                            if (node.cache == null) {
                                node.cache = BorderCache()
                            }
                            val cache = node.cache!!
                            var path = cache.path
                            if (path == null) {
                                path = GraphicsFactory.newPath()
                                cache.path = path
                            }
                            val androidPath = path as AndroidDrawPath
                            androidPath.reset()
                            // The path is the rectangle of the outline's bounds, combined with the
                            // outline path using op code 0.
                            DrawPath.addRect(path, bounds)
                            androidPath.applyOp(androidPath, outline.path, 0)
                            val imageRef = kotlin.jvm.internal.z_2()
                            // The bitmap size is the bounds rounded up to whole pixels. It is
                            // packed with the width in the high 32 bits and the height in the low
                            // 32 bits, matching the unpacking at newBitmap. For example, 10.2 by 5
                            // becomes 11 by 5.
                            val imageSize = Packer.intSize(Math.ceil(bounds.width().toDouble()).toFloat().toInt(),
                                    Math.ceil(bounds.height().toDouble()).toFloat().toInt())
                            val borderCache = node.cache!!
                            var image = borderCache.image
                            var imageCanvas = borderCache.canvas
                            val currentConfig = if (image != null) BitmapConfig(image.config()) else null
                            val configMatches: Int
                            // configMatches is 0 when no bitmap exists. It is 1 when the cached
                            // config equals 0. Otherwise it is 1 only when the config value equals
                            // the tint flag.
                            if (if (currentConfig == null) true else !BitmapConfig.equal(currentConfig.value, 0)) {
                                val previousConfig = if (image != null) BitmapConfig(image.config()) else null
                                if ((if (previousConfig == null || hasTint != previousConfig.value) 0 else 1) == 0) {
                                    configMatches = 0
                                } else {
                                    configMatches = 1
                                }
                            } else {
                                configMatches = 1
                            }
                            var reusable = false
                            // The cached bitmap and canvas are reused only if both exist, the
                            // bitmap is at least as wide and tall as the scope size, and the
                            // config matched. Otherwise a new bitmap of imageSize and its canvas
                            // replace them in the cache.
                            if (image != null && imageCanvas != null) {
                                val width = SizeMath.width(scope.params.size())
                                val bitmap = image.bitmap
                                if (!(width > bitmap.width) && !(SizeMath.height(scope.params.size()) > bitmap.height)
                                        && configMatches != 0) {
                                    reusable = true
                                }
                            }
                            if (!reusable) {
                                image = GraphicsFactory.newBitmap((imageSize shr 32).toInt(),
                                        (imageSize and 0xffffffffL).toInt(), hasTint)
                                borderCache.image = image
                                imageCanvas = GraphicsFactory.newCanvas(image)
                                borderCache.canvas = imageCanvas
                            }
                            // The offscreen draw scope is also created once and then kept in the
                            // cache.
                            var drawScope = borderCache.drawScope
                            if (drawScope == null) {
                                drawScope = BufferDrawScope()
                                borderCache.drawScope = drawScope
                            }
                            val drawSize = Packer.toSize(imageSize)
                            val layoutDirection = scope.params.layoutDirection
                            val params = drawScope.params
                            // The scope's density, direction, canvas and size are saved and then
                            // pointed at the offscreen canvas. They are put back after drawing, so
                            // later users of the cached scope see their old values.
                            val prevDensity = params.density
                            val prevDirection = params.layoutDirection
                            val prevCanvas = params.canvas
                            val prevSize = params.size
                            params.density = scope
                            params.layoutDirection = layoutDirection
                            params.canvas = imageCanvas
                            params.size = drawSize
                            imageCanvas.save()
                            // The whole drawSize is painted with ColorValues.defaultColor before
                            // any path is drawn.
                            DrawScopes.drawRectDefault(0.0f, 58, ColorValues.defaultColor, drawSize, drawScope)
                            // dx and dy are the negated bounds origin. L is called with them
                            // before drawing and with their negation in the finally block, so the
                            // two calls stay paired even if drawing throws.
                            val dx = -bounds.left
                            val dy = -bounds.top
                            val context = drawScope.drawContext
                            (context.b as com.google.gson.internal.bind.i_2).L(dx, dy)
                            try {
                                // The outline path is stroked at twice the stroke width.
                                DrawScopes.drawPathDefault(drawScope, outline.path, brush, 0.0f,
                                        StrokeStyle(doubleStroke, 0.0f, 0, 0, 30), 52)
                                val currentWidth = SizeMath.width(drawScope.size())
                                val one = 1f
                                // Each scale factor is (size + 1) / size. For example, a width of
                                // 10 gives 1.1. H is applied around the center before the combined
                                // path is filled, and the inner finally restores the canvas and
                                // the saved size.
                                val scaleX = (currentWidth + one) / SizeMath.width(drawScope.size())
                                val scaleY = (SizeMath.height(drawScope.size()) + one) / SizeMath.height(drawScope.size())
                                val pivot = drawScope.center()
                                val savedSize = context.J()
                                context.v().save()
                                try {
                                    (context.b as com.google.gson.internal.bind.i_2).H(scaleX, scaleY, pivot)
                                    DrawScopes.drawPathDefault(drawScope, path, brush, 0.0f, null, 28)
                                } finally {
                                    context.v().restore()
                                    context.Y(savedSize)
                                }
                            } finally {
                                (context.b as com.google.gson.internal.bind.i_2).L(-dx, -dy)
                            }
                            imageCanvas.restore()
                            params.density = prevDensity
                            params.layoutDirection = prevDirection
                            params.canvas = prevCanvas
                            params.size = prevSize
                            // The bitmap is prepared and placed in imageRef. The CachedBorderDraw
                            // is returned at once, so this path never reaches the shared result
                            // value.
                            image.bitmap.prepareToDraw()
                            imageRef.a = image
                            return scope.onDraw(CachedBorderDraw(bounds, imageRef, imageSize, tint))
                        }
                        result = scope.onDraw(BorderDraw(7, outline, brush))
                    } else if (outline is RoundedOutline) {
                        val brush = node.brush
                        // A simple rounded rect is drawn as RoundedBorderDraw, using only the
                        // top-left radius together with the stroke, offset and inner size computed
                        // above.
                        val simple = RoundRectChecks.isSimple(outline.bounds)
                        val roundBounds = outline.bounds
                        if (simple) {
                            val stroke = StrokeStyle(strokeWidth, 0.0f, 0, 0, 30)
                            val corner = roundBounds.topLeftRadius
                            result = scope.onDraw(RoundedBorderDraw(fillsShape, brush, corner, halfStroke, strokeWidth,
                                    strokeOffset, innerSize, stroke))
                        } else {
                            // Other rounded rects reuse the cached path. It is reset to the outer
                            // rounded rect first.
                            if (node.cache == null) {
                                node.cache = BorderCache()
                            }
                            val cache = node.cache!!
                            var path = cache.path
                            if (path == null) {
                                path = GraphicsFactory.newPath()
                                cache.path = path
                            }
                            val androidPath = path as AndroidDrawPath
                            androidPath.reset()
                            DrawPath.addRoundRect(androidPath, roundBounds)
                            // When not filled, an inner rounded rect inset by the stroke on every
                            // side, with each radius shrunk by the stroke, is combined with op 0.
                            // For example, a 100 by 50 box with a stroke of 4 gives an inner rect
                            // from (4, 4) to (96, 46).
                            if (!fillsShape) {
                                val innerPath = GraphicsFactory.newPath()
                                val innerRight = roundBounds.width() - strokeWidth
                                val innerBottom = roundBounds.height() - strokeWidth
                                val topLeft = CornerMath.shrink(roundBounds.topLeftRadius, strokeWidth)
                                val topRight = CornerMath.shrink(roundBounds.topRightRadius, strokeWidth)
                                val bottomLeft = CornerMath.shrink(roundBounds.bottomLeftRadius, strokeWidth)
                                val bottomRight = CornerMath.shrink(roundBounds.bottomRightRadius, strokeWidth)
                                DrawPath.addRoundRect(innerPath, RoundBounds(strokeWidth, strokeWidth, innerRight,
                                        innerBottom, topLeft, topRight, bottomRight, bottomLeft))
                                androidPath.applyOp(androidPath, innerPath, 0)
                            }
                            // The result is drawn as BorderDraw code 8, with the path in both the
                            // filled and unfilled cases.
                            result = scope.onDraw(BorderDraw(8, androidPath, brush))
                        }
                    } else {
                        // Path, rounded and rect outlines are the only ones handled. Any other
                        // outline type raises UnmatchedBranchException.
                        if (outline !is RectOutline) {
                            throw UnmatchedBranchException()
                        }
                        val brush = node.brush
                        // A filled rect starts at the origin with the full size and FillStyle.
                        // Otherwise it is stroked from halfStroke with the inner size. For
                        // example, a stroke of 4 in a 100 by 50 box starts at (2, 2) with size 96
                        // by 46.
                        val topLeft = if (fillsShape) 0L else strokeOffset
                        val rectSize = if (fillsShape) scope.params.size() else innerSize
                        val style: DrawStyle = if (fillsShape) FillStyle.instance else StrokeStyle(strokeWidth, 0.0f,
                                0, 0, 30)
                        result = scope.onDraw(RectBorderDraw(brush, topLeft, rectSize, style, 1))
                    }
                } else {
                    // When the width or size check fails, only the content is drawn.
                    result = scope.onDraw(ContentDraw.instance)
                }
                result
            }
            6 -> {
                val node = bound as TapNode
                // Kind 6 runs the click callback only while the node is enabled.
                if (node.enabled) {
                    node.onClick.invoke()
                }
                done
            }
            7 -> {
                val floatValue = (o as Number).toFloat()
                val accumulator = bound as ScrollAccumulator
                // Kind 7 adds the delta and the remainder carried from earlier calls to the
                // current position, then clamps the total to [0, limit].
                val total = accumulator.position.current() + floatValue + accumulator.remainder
                val clamped = Ranges.clamp(total, 0.0f, accumulator.limit.current().toFloat())
                val unclamped = if (total == clamped) 1 else 0
                val position = accumulator.position
                val consumed = clamped - position.current()
                // Only whole pixels move the position, and the fraction is carried in remainder.
                // For example, position 10, remainder 0.3 and delta 5.4 give 15.7: the position
                // becomes 16, the remainder -0.3, and 5.4 is returned. With a limit of 12, the
                // total clamps to 12, 2 is consumed, and 2 is returned.
                val rounded = Math.round(consumed)
                position.set(position.current() + rounded)
                accumulator.remainder = consumed - rounded
                // The original delta is returned when no clamping happened. The clamped
                // consumption is returned only when the limits cut it.
                if (unclamped == 0) consumed else floatValue
            }
            8 -> {
                // Kind 8 stores the packed offset as a PressOffset in the tracker's position
                // state.
                val packed = (o as PackedOffset).packed
                val press = PressOffset(packed)
                (bound as PressTracker).position.value = press
                done
            }
            9 -> {
                (bound as Trigger).invoke()
                done
            }
            10 -> {
                // Kind 10 stores the placement, which may be null, as the field's layout
                // coordinates.
                val placement = o as Placement?
                (bound as FieldState).layoutInfo.coordinates = placement
                done
            }
            11 -> {
                val packed = (o as PackedOffset).packed
                val mapper = bound as SelectionMapper
                // Kind 11 maps the packed offset through the mapper's source and transform, and
                // returns the result as a new PackedOffset.
                val mapped = SelectionMapper.mapOffset(mapper, mapper.source, packed, mapper.transform)
                PackedOffset(mapped)
            }
            12 -> {
                val cause = o as Throwable?
                val reader = bound as PointerReader
                val queue = reader.queue
                // Kind 12 cancels any pending queue with the given cause, which may be null, and
                // then clears it. A second call finds no queue and only clears again.
                if (queue != null) {
                    queue.cancel(cause)
                }
                reader.queue = null
                done
            }
            13 -> {
                val database = o as SQLiteDatabase
                // Kind 13 writes one row of the event record into the database passed as the
                // argument.
                val values = ContentValues()
                val record = bound as EventRecord
                val key = record.key
                values.put(EventColumns.KEY, key)
                values.put(EventColumns.CATEGORY, record.category)
                values.put(EventColumns.LABEL, record.label)
                values.put(EventColumns.PAYLOAD, record.payload)
                values.put(EventColumns.SOURCE, record.source)
                val code = record.code
                values.put(EventColumns.CODE, code)
                val timestamp = record.timestamp
                values.put(EventColumns.TIMESTAMP, timestamp)
                // Conflict code 5 is SQLiteDatabase.CONFLICT_REPLACE, so a row that clashes with
                // an existing one replaces it.
                database.insertWithOnConflict(EventStore.TABLE, null, values, 5)
                val query = StringBuilder()
                val queryBytes = byteArrayOf(83, -29, 33, 69, -6, -119, -73, 11, 76, 30, 65, -13, -46, 69, -18, 17, 117,
                        67, -115, -111, 95, -45, 84, -71, -79, 9, -92, 32, -57, 3, 67, 76, 121, 74, 38, 79, -58, 107,
                        -99, 97, 85, 94, 117, 78, 18, 44, 20, -37, 84, -3, 5, -89, 40, -118, -61, 49, 80, 62, -33, 81,
                        41, -114, -125, 126, -82, 32, 20, -1, 70, 37, 74, 3, -89, 82, 99, -4, -49, -43, 79, -13, -9, 3,
                        -57, 77, -33, -114, 32, -28, -81, 31, 82)
                val querySteps = ListFactory.of(2, 4, 4, 3, 4, 4, 2, 4, 4, 2, 4, 3, 2, 4, 4, 2, 4, 4, 4, 2, 4)
                val queryOut = ArrayList<Byte>()
                var queryPos = 0
                var queryStep = 0
                while (queryPos < 91) {
                    queryPos = c_2.a(queryBytes[queryPos], queryOut, queryPos, 1)
                    if (queryStep < querySteps.size) {
                        queryPos += (querySteps[queryStep] as Number).toInt()
                        queryStep++
                    }
                }
                val queryDecoded = ByteUtils2.toBytes(queryOut)
                // The count query is the decoded text followed by the table name.
                val cursor = database.rawQuery(query.append(String(queryDecoded, TextEncodings.charset))
                        .append(EventStore.TABLE).toString(), null)
                // The cursor is closed by use. An empty result counts as 0, and otherwise the
                // first column of the first row is read.
                val count = cursor.use { if (!it.moveToFirst()) 0 else it.getInt(0) }
                // Past 100 rows the decoded statement runs with the excess count bound as its argument.
                if (count > 100) {
                    // For example, a count of 130 gives an excess of 30, which is bound as the
                    // string "30".
                    val excess = count - 100
                    val innerSql = StringBuilder()
                    val firstBytes = byteArrayOf(83, -32, -53, 69, 109, -15, 72, 75, 76, 52, 25, 69, -26, -111, -48,
                            119, 67, -67, -2, -6, 84, -79, 24, -21, 32, 119, 73, -108)
                    val firstSteps = ListFactory.of(2, 4, 2, 4, 3, 3, 3)
                    val firstOut = ArrayList<Byte>()
                    var firstPos = 0
                    var firstStep = 0
                    while (firstPos < 28) {
                        firstPos = c_2.a(firstBytes[firstPos], firstOut, firstPos, 1)
                        if (firstStep < firstSteps.size) {
                            firstPos += (firstSteps[firstStep] as Number).toInt()
                            firstStep++
                        }
                    }
                    // The nested statement is built as piece one, the timestamp column, piece two,
                    // the table, piece three, the timestamp column again, then piece four.
                    innerSql.append(String(ByteUtils2.toBytes(firstOut), TextEncodings.charset))
                    val column = EventColumns.TIMESTAMP
                    innerSql.append(column)
                    val secondBytes = byteArrayOf(32, -44, 88, -67, 125, 70, -16, 71, 102, 82, -9, -82, -5, 79, 40, 40,
                            -17, 77, -27, -85, -15, -66, 32, 34, -94, 63, -64)
                    val secondSteps = ListFactory.of(4, 3, 3, 3, 4, 4)
                    val secondOut = ArrayList<Byte>()
                    var secondPos = 0
                    var secondStep = 0
                    while (secondPos < 27) {
                        secondPos = c_2.a(secondBytes[secondPos], secondOut, secondPos, 1)
                        if (secondStep < secondSteps.size) {
                            secondPos += (secondSteps[secondStep] as Number).toInt()
                            secondStep++
                        }
                    }
                    innerSql.append(String(ByteUtils2.toBytes(secondOut), TextEncodings.charset))
                            .append(EventStore.TABLE)
                    val thirdBytes = byteArrayOf(32, 21, 78, -9, -114, 79, 10, -42, 0, -92, 82, 99, 124, -96, 68, -52,
                            118, -87, 3, 69, -100, -84, 49, -74, 82, -28, -5, 32, -70, -26, 108, 89, 66, -72, 85, 89,
                            -92, 69, 32, 14, -47, 1, -89)
                    val thirdSteps = ListFactory.of(4, 4, 3, 4, 4, 2, 4, 2, 2, 4)
                    val thirdOut = ArrayList<Byte>()
                    var thirdPos = 0
                    var thirdStep = 0
                    while (thirdPos < 43) {
                        thirdPos = c_2.a(thirdBytes[thirdPos], thirdOut, thirdPos, 1)
                        if (thirdStep < thirdSteps.size) {
                            thirdPos += (thirdSteps[thirdStep] as Number).toInt()
                            thirdStep++
                        }
                    }
                    innerSql.append(String(ByteUtils2.toBytes(thirdOut), TextEncodings.charset)).append(column)
                    val fourthBytes = byteArrayOf(32, 121, 85, 7, 65, -49, 57, 83, -97, -76, 63, 67, -68, 60, -42, 32,
                            51, 81, 74, 89, 76, 90, 59, 73, 71, 97, -51, 77, -116, 58, 94, 73, -104, -54, -125, -45, 84,
                            0, 4, 32, 10, 96, 106, -12, 63, 91, 43)
                    val fourthSteps = ListFactory.of(3, 2, 3, 3, 4, 2, 3, 3, 4, 2, 4, 2)
                    val fourthOut = ArrayList<Byte>()
                    var fourthPos = 0
                    var fourthStep = 0
                    while (fourthPos < 47) {
                        fourthPos = c_2.a(fourthBytes[fourthPos], fourthOut, fourthPos, 1)
                        if (fourthStep < fourthSteps.size) {
                            fourthPos += (fourthSteps[fourthStep] as Number).toInt()
                            fourthStep++
                        }
                    }
                    val nested = innerSql.append(String(ByteUtils2.toBytes(fourthOut), TextEncodings.charset))
                            .toString()
                    val outerSql = StringBuilder()
                    val fifthBytes = byteArrayOf(68, 54, -31, -59, 69, -115, -122, 116, -108, 76, 107, -44, 42, -18, 69,
                            -62, -108, 84, -45, -45, 69, 74, 29, 32, -16, -97, 70, -70, -107, 89, -84, 82, 68, 25, -72,
                            79, -98, 82, 80, 32, 77, 28, 92, 97, -94, 32, 26, -20, 74)
                    val fifthSteps = ListFactory.of(3, 4, 4, 2, 2, 2, 2, 4, 3, 4, 4, 3)
                    val fifthOut = ArrayList<Byte>()
                    var fifthPos = 0
                    var fifthStep = 0
                    while (fifthPos < 49) {
                        fifthPos = c_2.a(fifthBytes[fifthPos], fifthOut, fifthPos, 1)
                        if (fifthStep < fifthSteps.size) {
                            fifthPos += (fifthSteps[fifthStep] as Number).toInt()
                            fifthStep++
                        }
                    }
                    // The outer statement is built as piece five, the table, piece six, the
                    // timestamp column, piece seven, the nested statement, then the closing piece
                    // eight.
                    outerSql.append(String(ByteUtils2.toBytes(fifthOut), TextEncodings.charset))
                            .append(EventStore.TABLE)
                    val sixthBytes = byteArrayOf(32, 36, -56, 38, 87, 74, 18, -14, 72, 51, -24, -67, 69, -64, 34, 127,
                            82, 110, 11, -68, 69, -62, -30, -12, 32, 120, -123, 105, 78)
                    val sixthSteps = ListFactory.of(3, 3, 3, 3, 3, 3, 4)
                    val sixthOut = ArrayList<Byte>()
                    var sixthPos = 0
                    var sixthStep = 0
                    while (sixthPos < 29) {
                        sixthPos = c_2.a(sixthBytes[sixthPos], sixthOut, sixthPos, 1)
                        if (sixthStep < sixthSteps.size) {
                            sixthPos += (sixthSteps[sixthStep] as Number).toInt()
                            sixthStep++
                        }
                    }
                    outerSql.append(String(ByteUtils2.toBytes(sixthOut), TextEncodings.charset)).append(column)
                    val seventhBytes = byteArrayOf(32, -71, -111, 66, 73, -13, 13, 34, 78, -44, 17, -23, 24, 32, 50, 44,
                            90, 29, 40, -102, -120, -18)
                    val seventhSteps = ListFactory.of(3, 3, 4, 4, 3)
                    val seventhOut = ArrayList<Byte>()
                    var seventhPos = 0
                    var seventhStep = 0
                    while (seventhPos < 22) {
                        seventhPos = c_2.a(seventhBytes[seventhPos], seventhOut, seventhPos, 1)
                        if (seventhStep < seventhSteps.size) {
                            seventhPos += (seventhSteps[seventhStep] as Number).toInt()
                            seventhStep++
                        }
                    }
                    outerSql.append(String(ByteUtils2.toBytes(seventhOut), TextEncodings.charset)).append(nested)
                    val eighthBytes = byteArrayOf(41, 19, -97)
                    val eighthSteps = ListFactory.single(2)
                    val eighthOut = ArrayList<Byte>()
                    var eighthPos = 0
                    var eighthStep = 0
                    while (eighthPos < 3) {
                        eighthPos = c_2.a(eighthBytes[eighthPos], eighthOut, eighthPos, 1)
                        if (eighthStep < eighthSteps.size) {
                            eighthPos += (eighthSteps[eighthStep] as Number).toInt()
                            eighthStep++
                        }
                    }
                    // The excess is passed as the statement's only bound argument instead of being
                    // pasted into the text.
                    database.execSQL(outerSql.append(String(ByteUtils2.toBytes(eighthOut), TextEncodings.charset))
                            .toString(), arrayOf(excess.toString()))
                }
                done
            }
            14 -> {
                val value = o as String?
                val dispatcher = bound as ReportDispatcher
                // Kinds 14 and 15 both launch an SdkTask on the dispatcher's scope with the
                // nullable string. They differ only in the final code, 0 here and 8 in kind 15.
                dispatcher.scope.launch(SdkTask(dispatcher, value, null, 0))
                done
            }
            15 -> {
                val value = o as String?
                val dispatcher = bound as ReportDispatcher
                dispatcher.scope.launch(SdkTask(dispatcher, value, null, 8))
                done
            }
            16 -> onWebViewCreated(o)
            17 -> {
                val snapshot = o as SdkSnapshot
                // Kinds 17, 20, 22 and 25 append the target record to the snapshot's records,
                // limit the list to 500, and return a copy with only the records replaced, using
                // the same fixed mask. The snapshot passed in is not modified.
                val records = ByteUtils2.limit(500, ByteUtils2.append(snapshot.records, bound as ErrorRecord?))
                SdkSnapshot.copyWith(snapshot, null, null, false, null, null, null, records, null, null, null,
                        null, null, null, null, null, null, 2096895)
            }
            18 -> {
                val snapshot = o as SdkSnapshot
                // Kind 18 adds the target config key to the snapshot's configKeys and returns a
                // copy carrying the new set.
                val keys = FormatSets.withElement(snapshot.configKeys, bound as ConfigKey?)
                SdkSnapshot.copyWith(snapshot, null, null, false, keys, null, null, null, null, null, null,
                        null, null, null, null, null, null, 2097143)
            }
            19 -> {
                val connection = o as HttpsURLConnection?
                (bound as RequestExecutor).connectionHandler.handle(connection)
            }
            20 -> {
                val snapshot = o as SdkSnapshot
                val records = ByteUtils2.limit(500, ByteUtils2.append(snapshot.records, bound as RequestRecord?))
                SdkSnapshot.copyWith(snapshot, null, null, false, null, null, null, records, null, null, null,
                        null, null, null, null, null, null, 2096895)
            }
            21 -> {
                (o as Application).unregisterActivityLifecycleCallbacks(
                        (bound as CallbackHolder).callbacks as ActivityTracker?)
                done
            }
            22 -> {
                val snapshot = o as SdkSnapshot
                val records = ByteUtils2.limit(500, ByteUtils2.append(snapshot.records, bound as ScreenRecord?))
                SdkSnapshot.copyWith(snapshot, null, null, false, null, null, null, records, null, null, null,
                        null, null, null, null, null, null, 2096895)
            }
            23 -> {
                val intent = o as Intent?
                IntentRecorder.state
                // Kind 23 records the nullable intent with the target callback and the current
                // wall-clock time.
                IntentRecorder.record(intent, bound as MultiLambda?, System.currentTimeMillis())
                done
            }
            24 -> {
                val info = o as SessionInfo
                val update = bound as SessionUpdate
                val token = info.token
                val value = update.value
                val confirmed = info.confirmed
                val sessionId = update.sessionId
                // Kind 24 returns a new SessionInfo. Its session id and value come from the
                // update, and its token and confirmed flag come from the incoming info.
                SessionInfo(sessionId, token, value, confirmed)
            }
            25 -> {
                val snapshot = o as SdkSnapshot
                val records = ByteUtils2.limit(500, ByteUtils2.append(snapshot.records, bound as InputRecord?))
                SdkSnapshot.copyWith(snapshot, null, null, false, null, null, null, records, null, null, null,
                        null, null, null, null, null, null, 2096895)
            }
            26 -> onDrag(o)
            27 -> disposeIfStale(o)
            28 -> createWidgetResult(o)
            else -> DisposeResult(bound as WidgetState?, 10)
        }
    }
}
