package ru.evtatia.sdk.auth.login.presentation

/**
 * Содержимое формы для аутентификации по логину/паролю
 *
 * @param isProgress - признак отображения процесса выполнения операции
 * @param login - значение логина
 */
data class LoginContent(
    val isProgress: Boolean,
    val login: String,
) : LoginUiState {
    /**
     * Prints the name Content instead of the data class default LoginContent.
     */
    override fun toString(): String = "Content(isProgress=$isProgress, login=$login)"
}
