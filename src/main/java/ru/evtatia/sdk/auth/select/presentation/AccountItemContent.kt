/*
 * Lazy list item content whose only step is calling newAccountInformer.
 */
package ru.evtatia.sdk.auth.select.presentation

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

internal val AccountItemContent: @Composable LazyItemScope.() -> Unit = {
    newAccountInformer()
}
