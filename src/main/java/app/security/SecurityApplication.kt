package app.security

import android.app.Application
import android.content.pm.ApplicationInfo
import ru.evtatia.sdk.logging.EvtaTiaLogger
import spay.sdk.SPaySdkApp
import spay.sdk.api.SPaySdkInitConfig
import spay.sdk.api.SPayStage

/** The app's start: creates what the code expects to be set going when the process starts. */
class SecurityApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        EvtaTiaLogger.init(isDebug = applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0)
        SPaySdkApp.getInstance().initialize(
            this,
            SPaySdkInitConfig(
                stage = SPayStage.Prod,
                isSberBNPLCheckoutPermitted = true,
                initializationResult = { EvtaTiaLogger.i("SPaySdk", "init result: $it") },
            ),
        )
    }
}
