/*
 * Models a notice with a severity Type, its text, an optional action label and an optional click
 * callback. Notices come only from the companion factories, which differ solely in the Type they
 * set, and show passes the notice to a NoticeService's showNotice.
 */
package ru.evtatia.sdk.guiCompose.views.notice

/**
 * Private, so every notice gets its Type from one of the factories.
 */
class Notice private constructor(
    val type: Type,
    val text: String,
    val action: String?,
    val onClick: (() -> Unit)?
) {

    companion object {
        fun alert(
            text: String,
            action: String? = null,
            onClick: (() -> Unit)? = null
        ) = Notice(
            Type.ALERT,
            text,
            action,
            onClick
        )

        fun normal(
            text: String,
            action: String? = null,
            onClick: (() -> Unit)? = null
        ) = Notice(
            Type.NORMAL,
            text,
            action,
            onClick
        )

        fun success(
            text: String,
            action: String? = null,
            onClick: (() -> Unit)? = null
        ) = Notice(
            Type.SUCCESS,
            text,
            action,
            onClick
        )
    }

    enum class Type {
        SUCCESS,
        ALERT,
        NORMAL;
    }


    fun show(noticeService: NoticeService) {
        noticeService.showNotice(this)
    }
}
