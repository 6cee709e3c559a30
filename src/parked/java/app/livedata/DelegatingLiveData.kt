/*
 * Mirrors another live-data source. setSource replaces the previously observed source, stores the
 * new one and schedules bindSource through Tasks.execute, which registers a DispatchFunction with
 * selector 0 so that each value the source emits is set on this object. getValue reads straight
 * from the current source and returns defaultValue until a source is set.
 */
package app.livedata

import androidx.lifecycle.T_2
import androidx.lifecycle.W_2
import androidx.lifecycle.X_2
import androidx.lifecycle.Y_2
import androidx.lifecycle.Z_2
import core.Tasks
import support.ValueMapper

class DelegatingLiveData(@JvmField val defaultValue: Any?) : X_2() {
    @JvmField
    var source: Y_2? = null

    @JvmField
    val guard = ValueMapper(5)

    @JvmField
    val initialValue: Any? = defaultValue

    private fun bindSource(liveData: Y_2) {
        val onChanged = DispatchFunction(this, 0)
        super.b(liveData, Z_2 { value -> onChanged(value) })
    }

    /**
     * Outside registration is refused with UnsupportedOperationException; only bindSource
     * registers observers, by calling the superclass version directly.
     */
    override fun b(source: T_2, onChanged: Z_2?) {
        throw UnsupportedOperationException()
    }

    fun setSource(liveDataSource: Y_2) {
        val current = this.source
        if (current != null) {
            // Detach the observer registered for the previous source
            val removed = a.d(current) as W_2?
            if (removed != null) {
                removed.a.removeObserver(removed)
            }
        }
        this.source = liveDataSource
        Tasks.execute { bindSource(liveDataSource) }
    }

    override fun getValue(): Any? {
        val current: T_2 = source ?: return defaultValue
        return current.value
    }
}
