/*
 * Loads content and routes the screen by the result. It dispatches a loading screen, waits for the
 * repository, and then dispatches one command. A failure caused by no internet offers a retry that
 * holds the same loader, request and exception handler, while any other failure or a success
 * navigates using the request's origin.
 */
package payment.spay

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import spay.sdk.domain.model.response.ContentResponse
import spay.sdk.domain.model.response.ErrorEntity

class LoadContentCoroutine(
    private val loader: ContentLoader,
    private val request: ContentRequest,
    private val exceptionHandler: CoroutineExceptionHandler
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        (loader.dispatcher as EventDispatcher).dispatch(ReplaceCommand(LoadingScreen()))
        val response = (loader.repository as ContentRepositoryImpl).loadContent()
        val command: ScreenCommand = when (response) {
            is ContentResponse.Failure ->
                if (response.error == ErrorEntity.NoInternet) {
                    NoInternetCommand(RetryAction(RetryTask(loader, request, exceptionHandler, null)))
                } else {
                    NavigateCommand(ErrorScreen(request.origin))
                }
            is ContentResponse.Success -> NavigateCommand(SuccessScreen(request.origin))
        }
        (loader.dispatcher as EventDispatcher).dispatch(command)
    }
}
