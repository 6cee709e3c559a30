/*
 * Builds, according to the kind code, either Compose modifiers, measure policies, composable
 * content, or callbacks for pointer input and activity lifecycle, each around one captured value.
 * The modifier-producing kinds use the composer's remembered-value slots in a fixed order inside a
 * replace group. Each slot is recreated only when its inputs report a change, so the sequence of
 * rememberedValue calls must stay identical on every recomposition. Kind 1 remembers a mutable
 * text-size cache and a kind-0 instance of this class that reads the cache while measuring. Kinds
 * 2 and 3 share one remembered size state between their placement and size-change callbacks.
 */
package app.bridge

import android.app.Activity
import android.app.Application
import androidx.compose.runtime.Composer
import androidx.compose.ui.CompositionLocalMapInjectionElement
import androidx.compose.ui.Modifier
import animation.AnimationSpecs
import animation.DpAnimations
import animation.Easings
import animation.TransitionState
import font.FontFamilyResolver
import font.FontFamilyResolverImpl
import font.FontWeight
import geometry.Offset
import handles.CursorHandleState
import handles.HandleDefaults
import handles.HandleSizeLambda
import handles.HandleState
import app.core.ComponentHolder
import images.ImageLayoutState
import kotlin.jvm.internal.Lambda
import layouts.ColumnScopeInstance
import layouts.PopupModifier
import layouts.PopupState
import layouts.SessionOwner
import measure.Measurable
import measure.MeasureScope
import node.NodeSetters
import packing.IntPacking
import platform.CompositionLocals
import platform.InspectorDefaults
import pointer.PointerChange
import ru.fp.sdk.corext.ActivityStateListener
import ru.fp.sdk.corext.Logger
import runtime.ComposerEmptyKey
import runtime.ComposerEmptyMarker
import runtime.ComposerHelpers
import runtime.ComposerImpl
import runtime.MutableState
import runtime.SkippableUpdater
import runtime.State
import text.TextStyle
import text.TextStyles
import ui.Alignments
import ui.ComposedModifier
import ui.EmptyModifier
import unit.Constraints
import unit.Density
import unit.Dp
import unit.IntSize
import unit.LayoutDirection
import updaters.NodeUpdates
import widgets.ChipIconStyle
import widgets.TextComposable

/**
 * Three-argument lambda whose behaviour is selected by [kind]; [captured] holds the value it closes over.
 */
class ComposeLambda(captured: Any?, kind: Int) : Lambda<Any?>(3), Function3<Any?, Any?, Any?, Any?> {

    /**
     * Fixes at construction which branch invoke runs, along with the types p1, p2 and p3 must
     * have. Any value above 11 runs the node-update branch.
     */
    @JvmField
    val kind: Int = kind

    /**
     * The value closed over. Its expected type depends on kind, for example a TextMinSizeCache for
     * kind 0 or a String for kind 4.
     */
    @JvmField
    val captured: Any? = captured

    @Suppress("UNCHECKED_CAST", "UNUSED_VARIABLE")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? = when (kind) {
        // Measures the content with its minimum size taken from the cached text size, coerced into the incoming constraints.
        0 -> run {
            val scope = p1 as MeasureScope
            val measurable = p2 as Measurable
            val packed = (p3 as Constraints).value
            // minSize packs width in its high 32 bits and height in its low 32. Each half is
            // clamped into the incoming range, so width 120 against constraints 0..100 gives a
            // minimum of 100. minSize is read at measure time, so cache updates made during
            // composition take effect without a new lambda.
            val minSize = (captured as TextMinSizeCache).minSize
            val placeable = measurable.measure(
                Constraints.copy(
                    packed,
                    (minSize shr 32).toInt().coerceIn(Constraints.minWidth(packed), Constraints.maxWidth(packed)),
                    0,
                    (minSize and 0xffffffffL).toInt().coerceIn(Constraints.minHeight(packed), Constraints.maxHeight(packed)),
                    0, 10,
                ),
            )
            scope.layout(placeable.width, placeable.height, emptyMap<Any?, Any?>(), PlaceLambda(placeable, 0))
        }
        1 -> run {
            p1 as Modifier
            val composer = p2 as Composer
            (p3 as Number).toInt()
            composer as ComposerImpl
            // Every startReplaceGroup here is paired with composer.end(false) before returning.
            // Skipping the end would unbalance the slot table.
            composer.startReplaceGroup(1582736677)
            val density = composer.consume(CompositionLocals.LOCAL_DENSITY) as Density
            val fontResolver = composer.consume(CompositionLocals.LOCAL_FONT_RESOLVER) as FontFamilyResolver
            val layoutDirection = composer.consume(CompositionLocals.LOCAL_LAYOUT_DIRECTION) as LayoutDirection
            val style = captured as TextStyle
            // `or` is used instead of `||`, so both changed calls always run. Each call consumes a
            // slot, which keeps slot positions stable.
            val styleChanged = composer.changed(style) or composer.changed(layoutDirection)
            var resolvedValue = composer.rememberedValue()
            if (styleChanged || resolvedValue === ComposerEmptyMarker.EMPTY) {
                resolvedValue = TextStyles.resolveDefaults(style, layoutDirection)
                composer.updateRememberedValue(resolvedValue)
            }
            val resolvedStyle = resolvedValue as TextStyle
            val fontChanged = composer.changed(fontResolver) or composer.changed(resolvedStyle)
            var typefaceValue = composer.rememberedValue()
            if (fontChanged || typefaceValue === ComposerEmptyMarker.EMPTY) {
                val spanStyle = resolvedStyle.spanStyle
                val fontFamily = spanStyle.fontFamily
                val fontWeight = spanStyle.fontWeight
                // Missing span attributes fall back to FontWeight.DEFAULT, style value 0 and
                // synthesis value 1 before the font resolver is asked for a typeface state.
                val weight = fontWeight ?: FontWeight.DEFAULT
                val fontStyle = spanStyle.fontStyle
                val styleValue = if (fontStyle != null) fontStyle.value else 0
                val fontSynthesis = spanStyle.fontSynthesis
                val synthesisValue = if (fontSynthesis != null) fontSynthesis.value else 1
                typefaceValue = (fontResolver as FontFamilyResolverImpl).resolve(fontFamily, weight, styleValue, synthesisValue)
                composer.updateRememberedValue(typefaceValue)
            }
            val typeface = typefaceValue as State
            var cacheValue = composer.rememberedValue()
            // The cache is created once and then mutated in place. Its instance therefore stays
            // the same across recompositions.
            if (cacheValue === ComposerEmptyMarker.EMPTY) {
                val initialTypeface = typeface.value
                val created = TextMinSizeCache()
                cacheValue = created
                created.layoutDirection = layoutDirection
                created.density = density
                created.fontResolver = fontResolver
                created.style = style
                created.typeface = initialTypeface
                created.minSize = TextMinSize.compute(style, density, fontResolver)
                composer.updateRememberedValue(cacheValue)
            }
            val cache = cacheValue as TextMinSizeCache
            val currentTypeface = typeface.value
            // The minimum size is recomputed only when any of the five inputs differs from what
            // the cache last stored. Note that the typeface is compared but is not passed to
            // compute.
            if (layoutDirection !== cache.layoutDirection || density != cache.density || fontResolver != cache.fontResolver ||
                resolvedStyle != cache.style || currentTypeface != cache.typeface
            ) {
                cache.layoutDirection = layoutDirection
                cache.density = density
                cache.fontResolver = fontResolver
                cache.style = resolvedStyle
                cache.typeface = currentTypeface
                cache.minSize = TextMinSize.compute(resolvedStyle, density, fontResolver)
            }
            // The cache instance normally stays the same, so the kind-0 measure lambda is usually
            // built once. It still sees new sizes because it reads the cache when measuring.
            val cacheChanged = composer.changedInstance(cache)
            var measureValue = composer.rememberedValue()
            if (cacheChanged || measureValue === ComposerEmptyMarker.EMPTY) {
                measureValue = ComposeLambda(cache, 0)
                composer.updateRememberedValue(measureValue)
            }
            // The incoming modifier p1 is not chained. The result is built from EmptyModifier and
            // the remembered measure lambda.
            val result = androidx.compose.ui.layout.a_2.b(
                EmptyModifier.INSTANCE,
                measureValue as Function3<Any?, Any?, Any?, Any?>,
            )
            composer.end(false)
            result
        }
        2 -> run {
            val modifier = p1 as Modifier
            val composer = p2 as Composer
            (p3 as Number).toInt()
            composer as ComposerImpl
            composer.startReplaceGroup(-1914520728)
            val density = composer.consume(CompositionLocals.LOCAL_DENSITY) as Density
            var sizeValue = composer.rememberedValue()
            if (sizeValue === ComposerEmptyMarker.EMPTY) {
                // The size starts at IntSize(0L) and is stored in mutable state. The placement and
                // size-change callbacks both receive this same state.
                sizeValue = ComposerHelpers.mutableStateOf(IntSize(0L), ComposerEmptyKey.STATE_POLICY)
                composer.updateRememberedValue(sizeValue)
            }
            val size = sizeValue as MutableState
            val state = captured as HandleState
            val stateChanged = composer.changedInstance(state)
            var placedValue = composer.rememberedValue()
            // The placement callback is rebuilt when a different HandleState instance arrives; the
            // size callback is rebuilt only when density changes.
            if (stateChanged || placedValue === ComposerEmptyMarker.EMPTY) {
                placedValue = DispatchLambda(3, state, size)
                composer.updateRememberedValue(placedValue)
            }
            val onPlaced = placedValue as Function0<*>
            val densityChanged = composer.changed(density)
            var sizeChangedValue = composer.rememberedValue()
            if (densityChanged || sizeChangedValue === ComposerEmptyMarker.EMPTY) {
                sizeChangedValue = HandleSizeLambda(density, size, 1)
                composer.updateRememberedValue(sizeChangedValue)
            }
            val onSizeChanged = sizeChangedValue as Function1<*, *>
            val animationSpec = HandleDefaults.animationSpec
            val factory = PopupDialogItemScope(onSizeChanged, onPlaced)
            val result = ComposedModifier.composed(modifier, InspectorDefaults.NO_INSPECTOR_INFO, factory)
            composer.end(false)
            result
        }
        3 -> run {
            val modifier = p1 as Modifier
            val composer = p2 as Composer
            (p3 as Number).toInt()
            composer as ComposerImpl
            composer.startReplaceGroup(1980580247)
            val density = composer.consume(CompositionLocals.LOCAL_DENSITY) as Density
            var sizeValue = composer.rememberedValue()
            if (sizeValue === ComposerEmptyMarker.EMPTY) {
                sizeValue = ComposerHelpers.mutableStateOf(IntSize(0L), ComposerEmptyKey.STATE_POLICY)
                composer.updateRememberedValue(sizeValue)
            }
            val size = sizeValue as MutableState
            // Mirrors kind 2 with a CursorHandleState, dispatch code 4 and size-lambda code 3. The
            // same pattern applies: one remembered size state and two callbacks passed to
            // composed.
            val state = captured as CursorHandleState
            val stateChanged = composer.changedInstance(state)
            var placedValue = composer.rememberedValue()
            if (stateChanged || placedValue === ComposerEmptyMarker.EMPTY) {
                placedValue = DispatchLambda(4, state, size)
                composer.updateRememberedValue(placedValue)
            }
            val onPlaced = placedValue as Function0<*>
            val densityChanged = composer.changed(density)
            var sizeChangedValue = composer.rememberedValue()
            if (densityChanged || sizeChangedValue === ComposerEmptyMarker.EMPTY) {
                sizeChangedValue = HandleSizeLambda(density, size, 3)
                composer.updateRememberedValue(sizeChangedValue)
            }
            val onSizeChanged = sizeChangedValue as Function1<*, *>
            val animationSpec = HandleDefaults.animationSpec
            val factory = PopupDialogItemScope(onSizeChanged, onPlaced)
            val result = ComposedModifier.composed(modifier, InspectorDefaults.NO_INSPECTOR_INFO, factory)
            composer.end(false)
            result
        }
        4 -> run {
            p1 as ColumnScopeInstance
            val composer = p2 as Composer
            // Skips the text when nothing changed and the composer allows skipping
            if (((p3 as Number).toInt() and 0x11) == 16) {
                val impl = composer as ComposerImpl
                if (impl.isSkipping()) {
                    impl.skipToGroupEnd()
                    return@run Unit
                }
            }
            // Only the captured string is supplied. Every other parameter is passed as null or
            // zero, and the trailing mask marks them as defaults.
            TextComposable.text(
                captured as String,
                null, 0L, 0L, null, null, null, 0L,
                null, null, 0L, 0, false, 0, 0, null, null,
                composer,
                0, 0, 131070,
            )
            Unit
        }
        5 -> run {
            val modifier = p1 as Modifier
            val composer = p2 as Composer
            (p3 as Number).toInt()
            composer as ComposerImpl
            composer.startReplaceGroup(-398757863)
            val iconStyle = captured as ChipIconStyle
            val targetSize = iconStyle.size
            val easing = Easings.DEFAULT
            // Size and offset each animate over a 250 ms tween with no delay and the same easing.
            // Each animated state is read from the composer in this call.
            val animatedSize = DpAnimations.animateDpAsState(targetSize, AnimationSpecs.tween(250, 0, easing, 2), composer)
            val offsetSpec = AnimationSpecs.tween(250, 0, easing, 2)
            val animatedOffset = DpAnimations.animateDpAsState(iconStyle.offset, offsetSpec, composer)
            val alignMod = androidx.compose.foundation.layout.c_2.o(
                androidx.compose.foundation.layout.c_2.b(modifier, 1.0f),
                Alignments.VERTICAL,
            )
            val offsetChanged = composer.changed(animatedOffset)
            var offsetValue = composer.rememberedValue()
            // The offset lambda is recreated when the animated offset state object changes. It
            // receives the state itself rather than its current value.
            if (offsetChanged || offsetValue === ComposerEmptyMarker.EMPTY) {
                offsetValue = StateLambda(animatedOffset, 9)
                composer.updateRememberedValue(offsetValue)
            }
            val result = androidx.compose.foundation.layout.c_2.l(
                androidx.compose.foundation.layout.a_2.a(alignMod, offsetValue as Function1<Any?, Any?>),
                (animatedSize.value as Dp).value,
            )
            composer.end(false)
            result
        }
        6 -> run {
            val scope = p1 as MeasureScope
            // The child is measured with the incoming constraints unchanged. The layout then takes
            // exactly the child's size, and placement is handed to PairLambda with the image
            // state.
            val placeable = (p2 as Measurable).measure((p3 as Constraints).value)
            val w = placeable.width
            val h = placeable.height
            val imageState = captured as ImageLayoutState
            scope.layout(w, h, emptyMap<Any?, Any?>(), PairLambda(28, placeable, imageState))
        }
        // While looking ahead the size is only reported when the transition is active
        7 -> run {
            val scope = p1 as MeasureScope
            val placeable = (p2 as Measurable).measure((p3 as Constraints).value)
            var size = 0L
            if (scope.isLookingAhead()) {
                val active = (captured as TransitionState).active.value as Boolean
                if (active) {
                    // The packed size puts width in the high 32 bits and height in the low 32
                    // bits, which the unpacking below reverses. An inactive transition during
                    // lookahead leaves size at 0, so the layout reports 0 × 0 while the child is
                    // still placed.
                    size = IntPacking.pack(placeable.width, placeable.height)
                }
            } else {
                size = IntPacking.pack(placeable.width, placeable.height)
            }
            scope.layout((size shr 32).toInt(), (size and 0xffffffffL).toInt(), emptyMap<Any?, Any?>(), PlaceLambda(placeable, 7))
        }
        8 -> run {
            p1 as PointerChange
            val change = p2 as PointerChange
            val offset = (p3 as Offset).packedValue
            // The position of the second change, the current one, is forwarded to the listener
            // held by the captured settings.
            val position = change.position
            (captured as Settings2).listener.onPosition(position)
            Unit
        }
        9 -> run {
            val app = p1 as Application
            val activity = p2 as Activity?
            val booleanValue = p3 as Boolean
            val holder = captured as ComponentHolder
            // A non-null activity is attached right away. With no activity and a true flag, the
            // session's listener, if any, is told to update.
            if (activity != null) {
                (holder.callbacks as Logger).attach(activity, true)
            }
            if (activity == null && booleanValue) {
                val listener = (holder.callbacks as Logger).session.listener.value as ActivityStateListener?
                listener?.update(true)
            }
            // Registration happens on every invocation, after the attach or update step.
            app.registerActivityLifecycleCallbacks(holder.callbacks as Logger)
            Unit
        }
        10 -> run {
            p1 as Modifier
            val composer = p2 as Composer
            (p3 as Number).toInt()
            composer as ComposerImpl
            composer.startReplaceGroup(-1608161351)
            val factory = captured as Function1<*, *>
            // changed compares by equality, so an equal factory reuses the remembered
            // SessionOwner.
            val factoryChanged = composer.changed(factory)
            var elementValue = composer.rememberedValue()
            if (factoryChanged || elementValue === ComposerEmptyMarker.EMPTY) {
                elementValue = SessionOwner(factory)
                composer.updateRememberedValue(elementValue)
            }
            val element = elementValue as SessionOwner
            composer.end(false)
            element
        }
        11 -> run {
            p1 as Modifier
            val composer = p2 as Composer
            (p3 as Number).toInt()
            composer as ComposerImpl
            composer.startReplaceGroup(-1415685722)
            val state = captured as PopupState
            // The PopupModifier is rebuilt only when the state compares unequal to the one seen on
            // the previous composition.
            val stateChanged = composer.changed(state)
            var elementValue = composer.rememberedValue()
            if (stateChanged || elementValue === ComposerEmptyMarker.EMPTY) {
                elementValue = PopupModifier(state)
                composer.updateRememberedValue(elementValue)
            }
            val element = elementValue as PopupModifier
            composer.end(false)
            element
        }
        // Applies the captured modifier and the composite key hash to the emitted node
        else -> run {
            val nodeComposer = (p1 as SkippableUpdater).composer
            val composer = p2 as Composer
            (p3 as Number).toInt()
            composer as ComposerImpl
            val keyHash = composer.compoundKeyHash
            var modifier = captured as Modifier
            // EmptyModifier skips materializing. Any other modifier is wrapped with the current
            // composition-local map and then materialized by the composer.
            if (modifier !== EmptyModifier.INSTANCE) {
                val localMap = composer.currentLocalMap()
                modifier = ComposedModifier.materialize(composer, CompositionLocalMapInjectionElement(localMap).C(modifier))
            }
            val node = nodeComposer as ComposerImpl
            node.startReplaceableGroup(509942095)
            ComposerHelpers.setNodeValue(NodeSetters.SET_MODIFIER, node, modifier)
            val setKeyHash = NodeSetters.SET_COMPOSITE_KEY_HASH
            // The composite key hash is written when the node is being inserted or when the stored
            // value differs from the current hash. Otherwise the write is skipped.
            if (node.inserting || node.rememberedValue() != keyHash) {
                NodeUpdates.updateCompositeKeyHash(keyHash, node, keyHash, setKeyHash)
            }
            node.end(false)
            Unit
        }
    }
}
