/*
 * On each call, creates an object chosen by id: 0 gives a HintOrder built from dateLazy's
 * ServiceState, and any other id gives a Controller built from prefs.
 */
package ru.fp.sdk.corext

class LazyFactory : () -> Any? {
    private val holder: ServiceLocator?
    private val id: Int

    constructor(holder: ServiceLocator?, id: Int) : super() {
        this.holder = holder;
        this.id = id;
    }

    override operator fun invoke(): Any {
        if (id != 0) {
            return Controller(holder!!.prefs);
        } else {
            return HintOrder(holder!!.dateLazy!!.value as ServiceState);
        }
    }
}
