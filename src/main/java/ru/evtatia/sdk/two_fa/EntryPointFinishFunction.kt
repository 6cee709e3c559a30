/*
 * Function object that only finishes the held activity, setting no result.
 */
package ru.evtatia.sdk.two_fa

class EntryPointFinishFunction(private val activity: EntryPointActivity): () -> Unit {
    override fun invoke() {
        activity.finish()
    }
}
