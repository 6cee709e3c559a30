/*
 * Use case that runs GetPayOnlineCoroutine in the caller's dispatcher combined with Z8.D_2.c(),
 * passing itself so the coroutine can reach the six collaborators it holds. execute suspends until
 * that coroutine finishes. Equality, hashCode and toString cover all six constructor fields, so
 * two instances built from equal collaborators are equal.
 */
package payment.spay

import kotlinx.coroutines.withContext

internal class GetPayOnlineUseCase(
    val sPayRepository: SPayState,
    val sPayDataContract: SPayDataContract,
    val sPayStorage: CheckoutState,
    val sPaySdkReducer: SPaySdkReducer,
    val featuresHandler: FeaturesHandler,
    val fraudMonResultHandler: BodyConverter
) : HashCombiner<GetPayOnlineParams>() {

    override suspend fun execute(
        params: GetPayOnlineParams,
        dispatcher: Z8.w_2
    ) {
        // withContext switches to the merged context and returns only after GetPayOnlineCoroutine
        // completes; an exception thrown inside it propagates out of execute.
        withContext(dispatcher + Z8.D_2.c()) {
            GetPayOnlineCoroutine(
                this@GetPayOnlineUseCase,
                params,
                dispatcher
            )
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is GetPayOnlineUseCase) {
            return false
        }
        if (this.sPayRepository != other.sPayRepository) {
            return false
        }
        if (this.sPayDataContract != other.sPayDataContract) {
            return false
        }
        if (this.sPayStorage != other.sPayStorage) {
            return false
        }
        if (this.sPaySdkReducer != other.sPaySdkReducer) {
            return false
        }
        if (this.featuresHandler != other.featuresHandler) {
            return false
        }
        if (this.fraudMonResultHandler != other.fraudMonResultHandler) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        // A 31-multiplier fold in which each step adds the next field's hash and then multiplies.
        // With field hashes 1 through 6, the result is ((((1*31+2)*31+3)*31+4)*31+5)*31+6. Int
        // overflow wraps silently.
        var result = this.sPayRepository.hashCode() * 31
        result = (this.sPayDataContract.hashCode() + result) * 31
        result = (this.sPayStorage.hashCode() + result) * 31
        result = (this.sPaySdkReducer.hashCode() + result) * 31
        result = (this.featuresHandler.hashCode() + result) * 31
        return this.fraudMonResultHandler.hashCode() + result
    }

    override fun toString(): String {
        return "GetPayOnlineUseCase(sPayRepository=" + this.sPayRepository + ", sPayDataContract=" + this.sPayDataContract + ", sPayStorage=" + this.sPayStorage + ", sPaySdkReducer=" + this.sPaySdkReducer + ", featuresHandler=" + this.featuresHandler + ", fraudMonResultHandler=" + this.fraudMonResultHandler + ")"
    }
}
