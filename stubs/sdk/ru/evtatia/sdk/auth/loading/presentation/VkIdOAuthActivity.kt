/*
 * Stand-in for the sign-in of the VK ID SDK, which the loading step and VkIdActivity hand off to (no
 * VK ID SDK is served): it opens VK ID's sign-in page for the app's client id and takes what VK ID
 * gives back through the redirect it is declared with in the manifest: the silent token and uuid of
 * the redirect's query, returned as RESULT_OK. Going back from it finishes as cancelled.
 */
package ru.evtatia.sdk.auth.loading.presentation

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import java.util.UUID

class VkIdOAuthActivity : Activity() {

    private var opened = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        opened = savedInstanceState?.getBoolean("opened") ?: false
    }

    override fun onResume() {
        super.onResume()
        if (opened) return
        opened = true
        val page = Uri.parse("https://id.vk.com/auth").buildUpon()
            .appendQueryParameter("app_id", intent.getLongExtra("clientId", 0).toString())
            .appendQueryParameter("redirect_uri", intent.getStringExtra("redirectUrl"))
            .appendQueryParameter("uuid", UUID.randomUUID().toString())
            .appendQueryParameter("response_type", "silent_token")
            .build()
        try {
            startActivity(Intent(Intent.ACTION_VIEW, page))
        } catch (e: ActivityNotFoundException) {
            finish()
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        val redirect = intent.data ?: return
        setResult(
            RESULT_OK,
            Intent().putExtra("ru.evtatia.sdk.auth.VkIdSilentToken", redirect.getQueryParameter("token"))
                .putExtra("ru.evtatia.sdk.auth.VkIdUuid", redirect.getQueryParameter("uuid")),
        )
        finish()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean("opened", opened)
    }

    companion object {
        fun getIntent(context: Context, clientId: Long, redirectUrl: String) =
            Intent(context, VkIdOAuthActivity::class.java).putExtra("clientId", clientId).putExtra("redirectUrl", redirectUrl)
    }
}
