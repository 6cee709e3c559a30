package ru.evtatia.sdk.auth.utils

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember

/** Whether the screens run in FDO mode, which hides the marketing offers; this app has no such mode. */
@Composable
internal fun rememberFdoModeState(): State<Boolean> = remember { mutableStateOf(false) }
