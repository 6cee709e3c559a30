/*
 * Sets up process-wide services when the app starts: the logger, in debug mode only for debuggable
 * builds, then the SberPay SDK, then the anti-fraud core with a client config read from string and
 * array resources. The core's trust manager is built from one bundled certificate. The class also
 * hands WorkManager its configuration, a default Configuration.
 */
package app.security

import android.app.Application
import android.content.pm.ApplicationInfo
import androidx.work.Configuration
import java.security.KeyStore
import java.security.cert.CertificateFactory
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager
import ru.evtatia.sdk.kassa.payments.confirmation.sberpay.SberPaySdkInitializer
import ru.evtatia.sdk.logging.EvtaTiaLogger
import ru.fp.sdk.corext.ClientConfig
import ru.fp.sdk.corext.Corext

/** The app's start: creates what the code expects to be set going when the process starts. */
class SecurityApplication : Application(), Configuration.Provider {

    override fun onCreate() {
        super.onCreate()
        // The AND isolates the debuggable bit; zero means a release build.
        EvtaTiaLogger.init(isDebug = applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0)
        SberPaySdkInitializer.initialize(this)
        // Resource arrays become sets, so duplicate pins, hosts or consent kinds collapse to one.
        Corext.init(
            this,
            ClientConfig(
                serverAddress = getString(R.string.antifraud_server),
                endpoint = getString(R.string.antifraud_client),
                pinnedCertificates = resources.getStringArray(R.array.antifraud_pins).toSet(),
                trustManager = antifraudTrust(),
                allowedHosts = resources.getStringArray(R.array.antifraud_hosts).toSet(),
                consentKinds = resources.getStringArray(R.array.antifraud_consents).toSet(),
            )
        )
    }

    /** WorkManager (the QR sign-in's decline) starts on its first use, with its default settings. */
    override val workManagerConfiguration get() = Configuration.Builder().build()

    /** Trusts the certificate that the anti-fraud server shows (res/raw/antifraud_certificate). */
    private fun antifraudTrust(): X509TrustManager {
        // use closes the stream even if parsing throws.
        val certificate = resources.openRawResource(R.raw.antifraud_certificate).use { CertificateFactory.getInstance("X.509").generateCertificate(it) }
        // load(null) makes an empty keystore, so this certificate is its only trust anchor.
        val keys = KeyStore.getInstance(KeyStore.getDefaultType()).apply { load(null); setCertificateEntry("antifraud", certificate) }
        return TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm()).apply { init(keys) }
            .trustManagers.filterIsInstance<X509TrustManager>().first()
    }
}
