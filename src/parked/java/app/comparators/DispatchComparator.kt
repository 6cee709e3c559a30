/*
 * Supplies one Comparator type for several orderings, each picked by kind, with target as its
 * context. The orderings cover byte arrays, a two-argument lambda, camera output entries, sizes by
 * closeness to a rectangle, a key selector, and a chain of key functions.
 */
package app.comparators

import app.bridge.MultiLambda
import app.comparing.ValueComparisons
import app.config.OutputEntry
import app.functions.UnaryLambda
import app.selectors.KeySelector
import app.sharing.StreamSharingUseCase
import app.usecase.PreviewUseCase
import android.graphics.Rect
import android.media.MediaCodec
import android.util.Size
import androidx.credentials.webauthn.Cbor
import kotlin.jvm.internal.z_2
import ru.evtatia.sdk.kassa.payments.paymentAuth.S0_2

/** Comparator whose ordering is chosen by [kind]; [target] holds what that ordering needs. */
class DispatchComparator(@JvmField val target: Any?, @JvmField val kind: Int) : Comparator<Any?> {
    override fun compare(o1: Any?, o2: Any?): Int = when (kind) {
        0 -> Cbor.a(target as z_2, o1 as ByteArray, o2 as ByteArray)
        // The lambda's numeric result is converted with toInt, so a Double loses its fraction and
        // a Long keeps only its low bits.
        1 -> ((target as MultiLambda).invoke(o1, o2) as Number).toInt()
        2 -> {
            // MediaCodec surfaces go last, preview and stream sharing surfaces first
            val first = o1 as OutputEntry
            val second = o2 as OutputEntry
            val firstClass = first.surface.containerClass
            var secondPriority = 0
            // A preview entry (0) against a MediaCodec entry (2) gives -2, so the preview sorts
            // first; two entries of the same group give 0.
            val firstPriority = if (firstClass == MediaCodec::class.java) 2 else if (firstClass != PreviewUseCase::class.java && firstClass != StreamSharingUseCase::class.java) 1 else 0
            val secondClass = second.surface.containerClass
            if (secondClass == MediaCodec::class.java) {
                secondPriority = 2
            } else if (secondClass != PreviewUseCase::class.java && secondClass != StreamSharingUseCase::class.java) {
                secondPriority = 1
            }
            firstPriority - secondPriority
        }
        3 -> {
            val size = o1 as Size
            val size2 = o2 as Size
            val target = target as Rect
            // Orders by the summed width and height distance to the rectangle's size. With a
            // 1920x1080 target, 1280x720 scores 1000 and 1920x1080 scores 0, so comparing them
            // returns 1000 and the exact match sorts first.
            Math.abs(size.width - target.width()) + Math.abs(size.height - target.height()) - (Math.abs(size2.width - target.width()) + Math.abs(size2.height - target.height()))
        }
        4 -> S0_2.a(target as KeySelector, o1, o2)
        else -> {
            // Applies each key function in order and returns the first non-zero comparison. When
            // every key ties, or the array is empty, the elements count as equal.
            val arr = target as Array<UnaryLambda>
            var r = 0
            for (element in arr) {
                val result = ValueComparisons.compareValues(element.invoke(o1) as Comparable<*>?, element.invoke(o2) as Comparable<*>?)
                if (result != 0) {
                    r = result
                    break
                }
            }
            r
        }
    }
}
