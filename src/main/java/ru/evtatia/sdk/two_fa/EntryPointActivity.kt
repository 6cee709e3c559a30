package ru.evtatia.sdk.two_fa

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import ru.evtatia.sdk.guiCompose.theme.style.ComposeStyle
import ru.evtatia.sdk.guiCompose.theme.utils.ActivityComposeView
import ru.evtatia.sdk.two_fa.di.AppComponent
import ru.evtatia.sdk.two_fa.utils.ResourceMapper

/**
 * Confirms the process of the Config in the "config" extra. Finishes with RESULT_OK once it is
 * confirmed, with RESULT_CANCELED when the user leaves.
 */
class EntryPointActivity : ComponentActivity() {

    val configLazy: Lazy<Config> = lazy { supply() }

    val resourceMapper by lazy { ResourceMapper(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val component = AppComponent(configLazy.value, getString(R.string.two_fa_api_host))
        setContent {
            ActivityComposeView(configLazy.value.style ?: ComposeStyle()) {
                EntryPointContent(this, component)
            }
        }
    }

    @Suppress("DEPRECATION")
    private fun supply(): Config = checkNotNull(intent.getParcelableExtra("config")) { "EntryPointActivity needs a Config" }
}
