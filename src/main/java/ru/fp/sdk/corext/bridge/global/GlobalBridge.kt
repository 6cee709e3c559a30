package ru.fp.sdk.corext.bridge.global

import ru.fp.sdk.corext.SessionHolder

/** The optional bridge module's entry, loaded by reflection when the module is packaged with the app. */
interface GlobalBridge {
    val session: SessionHolder?
}
