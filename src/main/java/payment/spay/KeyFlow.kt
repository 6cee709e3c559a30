package payment.spay

import androidx.datastore.preferences.core.Preferences
import java.io.IOException
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** The value that [key] holds in each preferences snapshot. */
internal class KeyFlow(private val data: Flow<Preferences>, private val key: Preferences.Key<*>, kind: Int) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) = data.collect { collector.emit(it[key]) }
}

/** A store that can't be read holds no key; other failures go on. */
internal class KeyFlowMapper(arity: Int, completion: Continuation<*>?, kind: Int) {
    suspend fun handle(collector: FlowCollector<Any?>, cause: Throwable) {
        if (cause !is IOException) throw cause
        collector.emit(null)
    }
}

interface DataStoreKeyCheck
