package app.core

import androidx.appcompat.widget.v1_2
import app.support.Config2
import context.ContextHolder
import ru.fp.sdk.corext.ScopedLauncher
import ru.fp.sdk.corext.SdkDatabaseHelper
import ru.fp.sdk.corext.ServiceState
import ru.fp.sdk.corext.SessionOwner
import ru.fp.sdk.corext.global.ActivityStatus

/** The graph's shared state: the local store of this app, and the service state that the start turns on. */
class ComponentHolder(
    val globalEventBus: ScopedLauncher,
    val taggedHolder: v1_2,
    val rawPreferences: ContextHolder,
    val configManager: SessionOwner,
    val configRepository: Config2,
    val settingsRepository: ServiceState,
) {
    val database = lazy { SdkDatabaseHelper(rawPreferences.b, rawPreferences.currentId()) }

    /** The service runs from here on. */
    fun syncEnabledState() {
        settingsRepository.enabled.value = true
        settingsRepository.status.value = ActivityStatus.ACTIVE
    }
}
