package ru.evtatia.sdk.auth.nickname.presentation

import ru.evtatia.sdk.auth.router.auth.AuthNavigationActions

/**
 * Ссылка на действие назад
 *
 * @param navigation - действия навигации
 */
internal class BackReference(private val navigation: AuthNavigationActions) : () -> Unit {
    /**
     * Being a () -> Unit, an instance can be passed wherever a plain back callback is expected.
     */
    override fun invoke() {
        navigation.back()
    }
}
