package ru.evtatia.sdk.auth.socialAccounts.vkId

/** Where the VK ID sign-in stands: the user is with VK ID. */
enum class VkIdScreenState { Default }

interface VkIdAction

/** Open VK ID's sign-in. */
data object VkIdStart : VkIdAction

/** VK ID gave [silentToken] and [uuid]; a null token: the user left it. */
data class VkIdResult(val silentToken: String?, val uuid: String?) : VkIdAction

sealed interface VkIdEvent {
    data object OpenVkId : VkIdEvent

    /** Finish with what VK ID gave. */
    data class Finish(val silentToken: String, val uuid: String?) : VkIdEvent

    data object Close : VkIdEvent
}
