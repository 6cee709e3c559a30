/*
 * A snapshot of the screen state: a progress flag, the held password, and the latest failure, or
 * null when there is none.
 */
package ru.evtatia.sdk.auth.password.enter.presentation

import ru.evtatia.sdk.auth.api.model.FeatureFailure

data class PasswordEnterState(
    val isProgress: Boolean,
    val password: String,
    val error: FeatureFailure?,
) {
    override fun toString(): String =
        "Content(isProgress=$isProgress, password=$password, error=$error)"
}
