/*
 * Immutable nickname form state: a submit-in-progress flag and the entered nickname.
 */
package ru.evtatia.sdk.auth.nickname.presentation

internal data class NicknameContent(
    val isProgress: Boolean,
    val nickname: String
) {
    override fun toString(): String = "Content(isProgress=$isProgress, nickname=$nickname)"
}
