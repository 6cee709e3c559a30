/*
 * Turns effects from the not-found screen's runtime into side actions. External URL effects are
 * mapped by resourceMapper and passed with the notice channel to handleFailure. Navigate and close
 * effects both call navigateTo with their target and the current route. Because it is a suspend
 * function type, an instance can be passed directly as the effect observer.
 */
package ru.evtatia.sdk.auth.oauth.notFound.presentation

import kotlinx.coroutines.channels.Channel
import ru.evtatia.sdk.auth.oauth.notFound.CloseEffect
import ru.evtatia.sdk.auth.oauth.notFound.ExternalUrlEffect
import ru.evtatia.sdk.auth.oauth.notFound.NavigateEffect
import ru.evtatia.sdk.auth.oauth.notFound.NotFoundEffect
import ru.evtatia.sdk.auth.router.AuthRoute.OauthNotFound
import ru.evtatia.sdk.auth.router.auth.AuthNavigationActions
import ru.evtatia.sdk.auth.utils.ResourceMapper
import ru.evtatia.sdk.auth.utils.handleFailure
import ru.evtatia.sdk.guiCompose.views.notice.Notice

internal class NotFoundEffectsCollector(
    private val channel: Channel<Notice>,
    private val resourceMapper: ResourceMapper,
    private val navigationActions: AuthNavigationActions,
    private val route: OauthNotFound,
) : suspend (NotFoundEffect) -> Unit {

    /**
     * The when is exhaustive over the three handled effect types; a new NotFoundEffect subtype
     * must add a branch here.
     */
    override suspend fun invoke(effect: NotFoundEffect) {
        when (effect) {
            is ExternalUrlEffect -> {
                handleFailure(channel, resourceMapper.mapExternalUrl(effect.url))
            }
            is NavigateEffect -> {
                navigationActions.navigateTo(effect.target, route)
            }
            is CloseEffect -> {
                // Close is handled exactly like navigate; only the effect's target decides where
                // it goes.
                navigationActions.navigateTo(effect.target, route)
            }
        }
    }
}
