/*
 * Runs one VK ID sign-in as a round trip between this activity and its view model. onCreate sends
 * VkIdStart, and the view model answers with OpenVkId. showEffect then launches VkIdOAuthActivity
 * through the vkId launcher, whose callback turns the returned intent into a VkIdResult action.
 * The view model answers Finish or Close, and showEffect sets the activity result and finishes.
 */
package ru.evtatia.sdk.auth.socialAccounts.vkId

import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import ru.evtatia.sdk.auth.R
import ru.evtatia.sdk.auth.loading.presentation.VkIdOAuthActivity
import ru.evtatia.sdk.auth.socialAccounts.vkId.impl.VkIdViewModelFactory
import ru.evtatia.sdk.auth.socialAccounts.vkId.presentation.VkIdScreen
import ru.evtatia.sdk.march.RuntimeViewModel

/**
 * VK ID sign-in for the caller: shows its progress while the user signs in with VK ID
 * (VkIdOAuthActivity), then finishes with RESULT_OK and what VK ID gave in
 * "ru.evtatia.sdk.auth.VkIdSilentToken" and "ru.evtatia.sdk.auth.VkIdUuid", or RESULT_CANCELED when
 * the user left it.
 */
class VkIdActivity : ComponentActivity() {

    /**
     * Held by viewModels, so the same view model outlives a rotation and the flow is not
     * restarted.
     */
    private val viewModel by viewModels<RuntimeViewModel<VkIdScreenState, VkIdAction, VkIdEvent>> { VkIdViewModelFactory() }

    /**
     * A result other than RESULT_OK drops the intent, so both fields arrive null and the view
     * model answers Close.
     */
    private val vkId = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        val data = result.data.takeIf { result.resultCode == RESULT_OK }
        viewModel.handleAction(VkIdResult(data?.getStringExtra(SILENT_TOKEN), data?.getStringExtra(UUID)))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent { VkIdScreen(viewModel, ::showEffect) { finish() } }
        // Skipped on recreation, where savedInstanceState is non-null, so VK ID is not launched a
        // second time.
        if (savedInstanceState == null) viewModel.handleAction(VkIdStart)
    }

    private fun showEffect(event: VkIdEvent) {
        when (event) {
            VkIdEvent.OpenVkId -> vkId.launch(
                VkIdOAuthActivity.getIntent(this, getString(R.string.vk_client_id).toLong(), getString(R.string.vk_external_oauth_redirect_url))
            )
            is VkIdEvent.Finish -> {
                setResult(RESULT_OK, Intent().putExtra(SILENT_TOKEN, event.silentToken).putExtra(UUID, event.uuid))
                finish()
            }
            VkIdEvent.Close -> finish()
        }
    }

    private companion object {
        const val SILENT_TOKEN = "ru.evtatia.sdk.auth.VkIdSilentToken"
        const val UUID = "ru.evtatia.sdk.auth.VkIdUuid"
    }
}
