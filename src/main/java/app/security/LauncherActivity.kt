package app.security

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** The launcher: lists the app's flows, each item starting its part's own entry. */
class LauncherActivity : ComponentActivity() {

    class Flow(val title: String, val start: (LauncherActivity) -> Unit)

    private val flows: List<Flow> = emptyList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent { LauncherScreen(getString(R.string.app_name), flows) }
    }

    @Composable
    private fun LauncherScreen(title: String, flows: List<Flow>) {
        Column {
            Text(title, Modifier.padding(16.dp))
            flows.forEach { flow ->
                Text(flow.title, Modifier.fillMaxWidth().clickable { flow.start(this@LauncherActivity) }.padding(16.dp))
            }
        }
    }
}
