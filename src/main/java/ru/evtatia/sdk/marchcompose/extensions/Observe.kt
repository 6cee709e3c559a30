package ru.evtatia.sdk.marchcompose.extensions

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * Collects the flow while this call stays in the composition, passing each value to the latest
 * [onNext].
 */
@Composable
fun <T> Flow<T>.observe(onNext: suspend (T) -> Unit) {
    val handler by rememberUpdatedState(onNext)
    LaunchedEffect(this) {
        collect { handler(it) }
    }
}

/**
 * Receives from the channel while this call stays in the composition, passing each value to the
 * latest [onNext].
 */
@Composable
fun <T> ReceiveChannel<T>.observe(onNext: suspend (T) -> Unit) {
    val handler by rememberUpdatedState(onNext)
    LaunchedEffect(this) {
        for (value in this@observe) handler(value)
    }
}

/**
 * The flow's values mapped with the latest [mapper], as Compose state; [initialValue] until the first
 * value arrives.
 */
@Composable
fun <T, R> Flow<T>.observeFlowAsUiState(initialValue: R, mapper: (T) -> R): State<R> {
    val currentMapper by rememberUpdatedState(mapper)
    return remember(this) { map { currentMapper(it) } }.collectAsState(initialValue)
}
