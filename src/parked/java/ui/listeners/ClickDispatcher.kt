/*
 * Provides one click listener whose kind code picks the handler a click is routed to, while target
 * and argument hold the objects that handler needs. Each branch casts target and argument to the
 * types its kind expects, so a mismatched pair throws ClassCastException when the view is clicked,
 * not when the listener is built. Most branches pass the clicked view to a static helper, and the
 * others run a stored callback, start an animation or send an event.
 */
package ui.listeners

import android.content.Intent
import android.view.View
import android.view.animation.Animation
import androidx.constraintlayout.widget.ConstraintLayout
import clicks.ViewClickListener
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import payment.spay.EventHandler
import payment.spay.FragmentPhoneNumberBinding
import payment.spay.ItemSelectionHandler
import payment.spay.Link
import payment.spay.ListItem
import payment.spay.PhoneNumberChanged
import payment.spay.PhoneNumberFragment
import ru.evtatia.sdk.gui.dialog.YmBottomSheetDialog
import ru.evtatia.sdk.gui.widgetV2.pager.image.ImageViewPager
import ru.evtatia.sdk.gui.widgetV2.shopping.card.ShoppingCardMedium
import ru.evtatia.sdk.kassa.payments.contract.X_2
import ru.evtatia.sdk.kassa.payments.model.H_2
import ru.evtatia.sdk.kassa.payments.model.N_2
import ru.evtatia.sdk.kassa.payments.ui.view.BankCardView
import ru.evtatia.sdk.kassa.payments.ui.view.c_2

/**
 * kind must match the types stored in target and argument; a value outside 0 to 14 falls into the
 * BankCardView.e branch.
 */
class ClickDispatcher(
    @JvmField val kind: Int,
    @JvmField val target: Any?,
    @JvmField val argument: Any?,
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            // The wrapped listener handles the click first, and only then are the fields updated
            // with 1.
            0 -> {
                val fields = target as PasswordCreateFields
                (argument as ViewClickListener).onClick(view)
                fields.update(1)
            }
            1 -> ImageViewPager.a(target as Function1<*, *>, argument as ImageViewPager, view)
            // The safe call makes the click do nothing when the link has no itemClickListener.
            2 ->
                ((target as Link).itemClickListener as Function1<Any?, *>?)?.invoke(argument)
            3 ->
                (target as ConstraintLayout).startAnimation(argument as Animation)
            // The phone input's text is read at click time, so the event carries whatever the user
            // has typed by then.
            4 -> {
                val fragment = target as PhoneNumberFragment
                val binding = argument as FragmentPhoneNumberBinding
                (fragment.handler() as EventHandler).onEvent(
                    PhoneNumberChanged(binding.phoneInput.text.toString()),
                )
            }
            5 ->
                (target as ItemSelectionHandler).onItemSelected.invoke(argument as ListItem)
            6 ->
                YmBottomSheetDialog.l(
                    target as YmBottomSheetDialog,
                    argument as YmBottomSheetDialog.DialogItem,
                    view,
                )
            // Kinds 7 and 8 use the widgetV2 dialog class, not the imported YmBottomSheetDialog
            // that kind 6 uses.
            7 ->
                ru.evtatia.sdk.gui.widgetV2.dialog.YmBottomSheetDialog.m(
                    target as ru.evtatia.sdk.gui.widgetV2.dialog.YmBottomSheetDialog,
                    argument as ru.evtatia.sdk.gui.widgetV2.dialog.YmBottomSheetDialog.ContentItem.MenuLargeItem,
                    view,
                )
            8 ->
                ru.evtatia.sdk.gui.widgetV2.dialog.YmBottomSheetDialog.n(
                    target as ru.evtatia.sdk.gui.widgetV2.dialog.YmBottomSheetDialog,
                    argument as ru.evtatia.sdk.gui.widgetV2.dialog.YmBottomSheetDialog.ContentItem.MenuItem,
                    view,
                )
            9 ->
                ShoppingCardMedium.a(target as Function0<*>, argument as ShoppingCardMedium, view)
            10 ->
                ShoppingCardMedium.b(target as Function1<*, *>, argument as ShoppingCardMedium, view)
            // Kinds 11 to 13 share the overloaded X_2.a, and the cast type of the argument (N_2,
            // H_2 or String) chooses the overload.
            11 ->
                X_2.a(target as X_2, argument as N_2, view)
            12 ->
                X_2.a(target as X_2, argument as H_2, view)
            13 ->
                X_2.a(target as X_2, argument as String, view)
            14 ->
                BankCardView.q(target as BankCardView, argument as Intent, view)
            else ->
                BankCardView.e(target as BankCardView, argument as c_2, view)
        }
    }
}
