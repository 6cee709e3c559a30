package ru.evtatia.sdk.auth.acceptTerms.presentation

import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

/** The host state in which a screen's notices show. */
@Composable
fun rememberNoticeState(): SnackbarHostState = remember { SnackbarHostState() }
