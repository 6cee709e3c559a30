/*
 * Stand-in for the VK ID sign-in that the loading step hands off to: no VK ID SDK is served, so it
 * signs nobody in and finishes at once as cancelled, which the loading step takes as the user leaving.
 */
package ru.evtatia.sdk.auth.loading.presentation

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle

class VkIdOAuthActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setResult(RESULT_CANCELED)
        finish()
    }

    companion object {
        fun getIntent(context: Context, clientId: Long, redirectUrl: String) = Intent(context, VkIdOAuthActivity::class.java)
    }
}
