/*
 * Handles clicks on the redirect-to-bank screen by dispatching an outcome to the fragment's view
 * model, cast to ItemSource.
 */
package payment.spay

import android.content.Intent
import android.view.View
import ru.evtatia.sdk.logging.EvtaTiaLogger

/**
 * Слушатель нажатий RedirectPayInBankFragment. kind=0 — открыть приложение банка по ссылке
 * и сообщить результат во viewModel, иначе — передать во viewModel событие второй кнопки.
 */
internal class RedirectPaymentClickListener(private val kind: Int, private val fragment: RedirectPayInBankFragment) : View.OnClickListener {
    override fun onClick(view: View) = when (kind) {
        0 -> {
            // Any exception while finding or launching the bank app is logged and treated as
            // failure, so BankOpenResult is always dispatched, and it is true only after
            // startActivity returns.
            val success = runCatching {
                val si = (fragment.viewModel as ItemSource).findBankApp(fragment.requireContext())
                EvtaTiaLogger.e("RedirectPayment", "open bankUri: ${si?.uri}")
                if (si != null) {
                    // setPackage limits the VIEW intent to the found app's package instead of
                    // letting the system pick a handler.
                    val it = Intent(Intent.ACTION_VIEW, si.uri).apply {
                        setPackage(si.packageName)
                    }
                    fragment.requireActivity().startActivity(it)
                    true
                } else false
            }.getOrElse { EvtaTiaLogger.e("RedirectPayment", "open bankUri failed: $it"); false }
            (fragment.viewModel as ItemSource).dispatch(BankOpenResult(success))
        }
        else -> (fragment.viewModel as ItemSource).dispatch(RedirectEvent.SECONDARY_CLICK)
    }
}
