package app.security

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import ru.evtatia.sdk.auth.Config
import ru.evtatia.sdk.auth.qrAuth.di.QrAuthComponent
import ru.evtatia.sdk.auth.qrAuth.navigation.QrAuthScreen
import ru.evtatia.sdk.auth.utils.ResourceMapper
import ru.evtatia.sdk.guiCompose.theme.YooTheme

/**
 * Hosts the QR sign-in (QrAuthScreen), whose screens finish this activity with their result: the
 * signed-in user's "config" and the "processId" of the scanned code come in the intent.
 */
class QrSignInActivity : ComponentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val config = intent.getParcelableExtra<Config>("config")!!
        val processId = intent.getStringExtra("processId")!!
        val component = QrAuthComponent(config)
        val resourceMapper = ResourceMapper(this)
        setContent { YooTheme { QrAuthScreen(component, config, processId, resourceMapper) } }
    }
}
