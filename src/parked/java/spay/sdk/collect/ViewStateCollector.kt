/*
 * Routes values from Kotlin flows into UI updates and follow-up actions for the payment screens,
 * with one collector class serving many call sites. Each ViewStateCollector pairs a target object
 * with a case number. For every emitted value, emit switches on that number and casts both the
 * target and the value to the types that case expects. It then sets view text or visibility,
 * starts activities, swaps fragments, launches coroutines or forwards the value. A mismatched pair
 * throws ClassCastException, and cases that read a binding from the target's p throw K9_2.a when
 * it is null, so they must run while that binding exists.
 */
package spay.sdk.collect

import android.content.Intent
import android.os.Build
import android.view.View
import consumer.ValueConsumer
import jobs.PendingJob
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import payment.spay.Ch
import payment.spay.D1_2
import payment.spay.Eb
import payment.spay.G3_2
import payment.spay.Gh
import payment.spay.H4_2
import payment.spay.I4
import payment.spay.I6_2
import payment.spay.J2_2
import payment.spay.J3_2
import payment.spay.K9_2
import payment.spay.L3_2
import payment.spay.Mi
import payment.spay.N8_2
import payment.spay.R9_2
import payment.spay.Tk
import payment.spay.U2_2
import payment.spay.Ue
import payment.spay.Va
import payment.spay.Wb
import payment.spay.Y4_2
import payment.spay.Yd
import payment.spay.Zi
import payment.spay.bb
import payment.spay.bf
import payment.spay.c0_2
import payment.spay.dc
import payment.spay.fk
import payment.spay.gg
import payment.spay.hb
import payment.spay.i2_2
import payment.spay.jf
import payment.spay.kj
import payment.spay.l5_2
import payment.spay.md
import payment.spay.mk
import payment.spay.n0_2
import payment.spay.n3_2
import payment.spay.og
import payment.spay.q5_2
import payment.spay.q8_2
import payment.spay.qh
import payment.spay.s4_2
import payment.spay.t2_2
import payment.spay.w9
import payment.spay.yj
import ru.fp.sdk.corext.B4_2
import ru.fp.sdk.corext.C7_2
import ru.fp.sdk.corext.E2_2
import ru.fp.sdk.corext.F3_2
import ru.fp.sdk.corext.I3_2
import ru.fp.sdk.corext.M7_2
import ru.fp.sdk.corext.R4
import ru.fp.sdk.corext.c8
import ru.fp.sdk.corext.d6_2
import ru.fp.sdk.corext.ia_2
import ru.fp.sdk.corext.n1_2
import ru.fp.sdk.corext.o2_2
import ru.evtatia.sdk.auth.api.account.model.c_2
import ru.evtatia.sdk.kassa.payments.R
import spay.sdk.RedirectActivity
import spay.sdk.domain.model.FakeBankAuthData
import status.DoneStatus
import status.StatusController
import app.imagedecode.TaskInvoker

/**
 * caseIndex is fixed at construction and picks which branch of emit handles every value this
 * collector receives; target is the object that branch acts on.
 */
class ViewStateCollector(
    @JvmField val target: Any?,
    @JvmField val caseIndex: Int
) : FlowCollector<Any?> {
    /**
     * Runs on whatever coroutine collects the flow. Each branch is independent and keeps no state
     * between emissions, so the same collector can receive any number of values.
     */
    override suspend fun emit(value: Any?) {
        when (caseIndex) {
            0 -> {
                val binding    = target  as ViewHost

                // Api34Impl.update is only reached on API level 34 or higher; on older devices
                // this case does nothing with the value.
                if (Build.VERSION.SDK_INT >= 34) {
                    Api34Impl.update(binding.requireOwner(), binding.view as View)
                }
            }
            1 -> {
                val self = target as StatusController

                // Skips the refresh once the status source reports DoneStatus; any other current
                // status triggers refresh(true) on every emission.
                if (self.statusSource.current() !is DoneStatus) {
                    self.refresh(true)
                }
            }
            2 -> {
                val controller = target as ValueConsumer

                // The emitted value is handed on unchanged; its type is whatever
                // ValueConsumer.accept takes.
                controller.accept(value)
            }
            3 -> {
                val result = value   as FakeBankAuthData
                val fragment = target as I6_2

                // The activity of the fragment starts RedirectActivity, with the auth data carried
                // under the extra key so the redirect screen can read it back.
                fragment.requireActivity().startActivity(
                    Intent(
                        fragment.context,
                        RedirectActivity::class.java
                    ).putExtra(
                        "FAKE_BANK_AUTH_INTENT_KEY",
                        result
                    )
                )
            }
            4 -> {
                val data = value as md
                val binding = (target as Tk).p ?: throw K9_2.a
                val b = binding as hb

                val isDataValid = data.a
                val subtitle = b.b
                val containerBottom = b.g
                val subtitleText = data.c

                // A valid model shows the bottom container and fills three texts; an invalid one
                // hides the container with GONE, so it takes no layout space, and only updates the
                // subtitle.
                if (isDataValid) {
                    containerBottom.visibility = View.VISIBLE
                    b.c.text = data.b
                    subtitle.text = subtitleText
                    b.f.text = data.d
                } else if (!isDataValid) {
                    containerBottom.visibility = View.GONE
                    subtitle.text = subtitleText
                }
            }
            5 -> {
                val event = value as String
                (target as Zi).b.text = event
            }
            6 -> {
                // All handling is left to the static helper t2_2.c, which receives both the target
                // and the data.
                val controller = target as t2_2
                val data = value as q8_2
                t2_2.c(controller, data)
            }
            7 -> {
                val rebindErrorText = value as String?
                val binding = (target as n3_2).p ?: throw K9_2.a
                val b = binding as J3_2

                // Both null and "" hide the view. Only a non-null value replaces the text, so
                // after a null emission the view keeps its previous text while hidden.
                b.b.visibility = if (rebindErrorText.isNullOrEmpty()) View.GONE else View.VISIBLE
                if (rebindErrorText != null) {
                    b.b.text = rebindErrorText
                }
            }
            8 -> {
                val sheetController = value as jf
                // Hands the sheet controller an I4 built from this target with code 3. Cases 14,
                // 16 and 19 follow the same shape with codes 10, 11 and 1 and different target
                // types.
                sheetController.a(
                    I4(
                        null,
                        target as bf,
                        3
                    )
                )
            }
            9 -> {
                val ordinal = (value as n0_2).ordinal
                val textAdapter = (target as Va).e
                // Only ordinals 0 and 1 change visibility; any other n0_2 constant leaves the view
                // as it was.
                when (ordinal) {
                    0 -> textAdapter.visibility = View.VISIBLE
                    1 -> {
                        textAdapter.visibility = View.GONE
                    }
                }
            }
            10 -> {
                val dialogType = value as Ch

                val fragment            = target as G3_2
                val fragmentActivity    = fragment.p ?: throw K9_2.a
                // The cast result is unused, but it throws ClassCastException before any
                // transaction starts if the binding is not an l5_2.
                fragmentActivity as l5_2

                // Maps the Ch ordinal to a new fragment and its tag; for example ordinal 2 yields
                // a U2_2 tagged "FraudMonDenyFragment". An ordinal above 3 throws
                // NoWhenBranchMatchedException.
                val (dialog, tag) = when (dialogType.ordinal) {
                    0 -> Pair(yj(), "FraudMonOtpReviewFragment")
                    1 -> Pair(R9_2(), "FraudMonReviewHintFragment")
                    2 -> Pair(U2_2(), "FraudMonDenyFragment")
                    3 -> Pair(N8_2(), "FraudMonDenyBlockFragment")
                    else -> throw NoWhenBranchMatchedException()
                }

                // Replacing the root container content with the fraud monitoring screen
                val transaction = fragment.parentFragmentManager.beginTransaction()
                // replace removes whatever currently sits in spay_root_fc, so only one of these
                // screens is shown at a time. commit is asynchronous and throws
                // IllegalStateException if the state has already been saved.
                transaction.replace(R.id.spay_root_fc, dialog, tag)
                transaction.commit()
            }
            11 -> {
                val urlAddress = value as String
                val wallet = target as Wb

                // The cast throws ClassCastException if wallet.k() is not an Eb; the result itself
                // is not used afterwards.
                val address = wallet.k() as Eb
                val address2 = urlAddress
                // The return domain depends only on whether D1_2.d equals 1; any other value picks
                // the second domain.
                val severityDomainForAdditional = if (D1_2.d == 1) "platiecom.ru" else "ift.platiecom.ru"
                val severityUrlParamForAdditional = "&returnDomain="
                // The emitted URL is used as given, followed by "&returnDomain=" and the chosen
                // domain. The "&" assumes the URL already carries a query string.
                var requestUrl = "$address2$severityUrlParamForAdditional${severityDomainForAdditional}"

                Ue.a(2, "loadUrl $requestUrl", "TDsBinding")

                val binding = wallet.p ?: throw K9_2.a

                val b = binding as H4_2
                val redirectWebView = b.c
                // INVISIBLE hides the web view but keeps its layout space, while b.b is shown
                // until the page loads.
                redirectWebView.visibility = View.INVISIBLE
                b.b.visibility = View.VISIBLE

                val listener = TaskInvoker(wallet, 18)

                // The client is set before loadUrl so the first page load already goes through
                // s4_2, which is given the TaskInvoker with code 18.
                redirectWebView.webViewClient = s4_2(wallet, listener, 1)
                redirectWebView.loadUrl(requestUrl)
            }
            12 -> {
                val screenData = value as fk
                val redirectWebView = target as q5_2
                // Copies five fields of fk into five text views. Note that field c of fk is not
                // used here, and case 22 maps a, b, d and e in the same way.
                redirectWebView.d.text = screenData.a
                redirectWebView.c.text = screenData.b
                redirectWebView.f.text = screenData.d
                redirectWebView.e.text = screenData.e
                redirectWebView.b.text = screenData.f
            }
            13 -> {
                val clientData = value  as Yd
                val fragment   = target as w9

                val fragmentActivity     = fragment.p ?: throw K9_2.a
                val baseFragmentActivity = fragmentActivity as Gh

                // The binding is read twice, once per step; each read throws K9_2.a if p is null
                // at that moment.
                baseFragmentActivity.l.setClientData(clientData)

                val binding2             = fragment.p ?: throw K9_2.a
                val baseFragmentActivity2 = binding2 as Gh

                // The click listener is set after the client data, so each emission replaces the
                // previous listener with a new J2_2 for this fragment.
                baseFragmentActivity2.l.setOnClickListener(J2_2(fragment, 0))
            }
            14 -> {
                val sheetController = value as jf
                sheetController.a(
                    I4(
                        null,
                        target as bb,
                        10
                    )
                )
            }
            15 -> {
                val authIntent = value as Intent
                val fragment   = target as R9_2

                // The intent is started exactly as received, with no flags or extras added here.
                fragment.startActivity(authIntent)
            }
            16 -> {
                val paymentConfirmationItem = value as jf
                paymentConfirmationItem.a(
                    I4(
                        null,
                        target as dc,
                        11
                    )
                )
            }
            17 -> {
                val threeDsTitle = value as String

                // If title was not set by ResId
                val fragment   = target as mk
                // When an arguments bundle exists, its "title" int is resolved as a string
                // resource. resolvedTitle is then non-null, so the streamed title is ignored.
                val arguments = fragment.arguments
                var resolvedTitle = arguments?.let {
                    fragment.resources.getString(it.getInt("title"))
                }

                // Only a fragment with no arguments bundle shows the emitted title.
                if (resolvedTitle == null) {
                    val paymentConfirmationItem = fragment.p ?: throw K9_2.a
                    val binding    = paymentConfirmationItem as c0_2

                    binding.b.text = threeDsTitle
                }
            }
            18 -> {
                val confirmData  = value as Mi
                val container    = target as i2_2

                // Forwards only field a of the confirmation data to the container's s.
                container.s.a(
                    confirmData.a
                )
            }
            19 -> {
                val sheetController = value as jf
                sheetController.a(
                    I4(
                        null,
                        target as Y4_2,
                        1
                    )
                )
            }
            20 -> {
                val cardWithoutDetails = value as String
                val paymentConfirmationItem = (target as qh).p ?: throw K9_2.a

                val b = paymentConfirmationItem as og
                b.b.text = cardWithoutDetails

                // The text is always set, but visibility follows gg.q of that text, so the view
                // can hold text while GONE when gg.q returns null or empty.
                val header = gg.q(cardWithoutDetails)
                b.b.visibility =
                    if (header.isNullOrEmpty()) {
                        View.GONE
                    } else  {
                        View.VISIBLE
                    }
            }
            21 -> {
                val cardNumber = value as String

                val noCardBinding = target as L3_2
                val binding       = noCardBinding

                // Each emission overwrites the card text; an empty string leaves the view visible
                // but blank.
                binding.b.text = cardNumber
            }
            22 -> {
                val data         = value as fk
                val fraudManitoringDialog = target as yj

                val fraudManitoringDialogOrNull = fraudManitoringDialog.p ?: throw K9_2.a
                val b           = fraudManitoringDialogOrNull as kj
                val titleInformer = b.c
                titleInformer.text = data.a
                b.b.text = data.b
                b.e.text = data.d
                b.d.text = data.e
            }
            23 -> {
                val positive = value as Boolean
                val viewModel = target as R4

                // The coroutine runs in viewModel.b with context c8.a.value, and C7_2 receives the
                // flag together with the view model.
                viewModel.b.launch(
                    c8.a.value,
                    block = C7_2(positive, viewModel, null)
                )
            }
            24 -> {
                // The emitted value is ignored; each emission just calls B4_2.b on the target.
                B4_2.b(target as B4_2)
            }
            25 -> {
                val languageFields = value as List<*>
                // An empty list returns from emit at once, so n1_2.b never receives an empty list.
                if (languageFields.isEmpty()) return
                n1_2.b(target as n1_2, languageFields)
            }
            26 -> {
                val active               = value  as Boolean
                val paymentConfirmationItem            = target as M7_2

                val flowStateAccess      = paymentConfirmationItem.l
                val nextAction = paymentConfirmationItem.i

                var currentAction: Boolean

                // Compare-and-set loop: it reads the flag, may fire a callback, then retries until
                // the stored value changes from the read one to active. The callback fires only on
                // a change. For example, stored false with active true invokes the first message,
                // and stored true with active false invokes the second. Equal values just write
                // the same flag back. If another writer changes the flag between read and swap,
                // the loop repeats and may call nextAction again.
                do {
                    currentAction   = flowStateAccess.value
                    val flowState   = currentAction

                    when {
                        !flowState && active -> {
                            nextAction.invoke(
                                decode(
                                    byteArrayOf(
                                        76, 76, -80, 111, -81, -102, 103, 59, 49, 32, -126, 82, 115, 59, -115, -104,
                                        101, 89, 59, -69, 110, -94, 80, 100, -13, 72, -6, -5, 105, 21, -11, -12, -53, 110,
                                        27, -3, 0, 103, -125, -79, 32, 111, -116, 36, 114, 35, -92, 101, -97, -110, 25, -63,
                                        115, 20, 100, -21, 117, 40, 23, -59, -53, 109, 36, -64, 101, 99, -118, 86, 95, 100,
                                        -89, -97, -68, -63
                                    ),
                                    listOf(2, 2, 2, 2, 3, 3, 2, 4, 4, 3, 2, 3, 2, 4, 3, 4, 2, 4, 4),
                                    74
                                )
                            )
                        }
                        flowState && !active -> {
                            nextAction.invoke(
                                decode(
                                    byteArrayOf(
                                        76, -96, 48, 111, 120, -30, -40, 103, 98, 103, -32, 32, 6, -34, -94, -95, 115,
                                        58, 126, -66, 101, -100, 118, 51, 116, 110, -45, -42, 100, -40, -33, 105, 54, 44,
                                        100, -62, 110, 56, 85, 25, -52, 103, -79, -101, -6, 32, 11, -77, 114, 112, 91, -10,
                                        97, -93, -100, -107, 117, -114, -74, 115, -77, 22, -101, 101, -120, -64, -68, 115,
                                        100, -15, 80
                                    ),
                                    listOf(2, 3, 3, 4, 3, 4, 2, 2, 4, 4, 3, 3, 2, 3, 2, 3, 4, 2),
                                    71
                                )
                            )
                        }
                    }
                } while (!flowStateAccess.compareAndSet(currentAction, active))
            }
            27 -> {
                // d6_2.g runs with the two built strings and false before the pending job, so that
                // call always happens first.
                d6_2.g(
                    decode(
                        byteArrayOf(
                            65, -121, 124, 99, 86, -117, 77, 116, -6, -67, 105, 68, 37, 20, 118, 35, -71, 110, 105,
                            -101, -100, 116, 70, -87, 121, -53, 101, 80, 47, -25, 114, 88, 28, -113, 113, 111, -95, 104,
                            118, -59, -11, 22, 105, 68, 44, 100, 5, 77, 9, -21, 101, -116, 91, -102, 114, -75, 63, -79
                        ),
                        listOf(2, 3, 2, 3, 3, 2, 2, 2, 2, 4, 2, 3, 2, 4, 3, 3),
                        58
                    ),
                    decode(
                        byteArrayOf(
                            65, -128, -19, 112, 123, -124, 112, 12, -28, 62, 95, 32, -113, 24, -26, 40, 87, 42,
                            -25, 107, 122, 101, -29, -95, 90, 98, -40, 55, -91, 27, 86, -52, 70, 105, 119, 70, 4, -55,
                            101, -111, -6, -61, 119, -20, -4, -8, 32, 84, 100, -2, -106, 104, 98, 2, 117, 29, 97, -59,
                            96, 75, -82, 115, 9, 71, 32, -34, 122, 20, 37, 110, 32, -22, -99, 111, -90, -128, 91, 27,
                            116, 104, -80, -87, 4, 105, 107, 28, 102, -36, -9, 45, 105, 57, 41, 101, 24, 87, -76, 65,
                            100, -97, 77, -45, 2, 32, 127, 60, -48, 81, 116, 17, 57, -70, 120, 111, -15, -121, 32, 62,
                            -46, -73, 106, 115, -51, -99, 55, 101, 14, 0, -89, 110, 18, 63, -1, -122, 100, 8, 20, 47,
                            32, -73, 75, 115, 100, 34, -106, 97, -64, -99, 116, 21, 126, -35, 109, 97, 75, -15, 32,
                            -126, 81, 102, 85, 3, -48, -38, 114, -3, -78, 5, 111, -117, -107, 109, -6, -128, 85, 32, -9,
                            34, 83, -93, 0, 22, 68, 47, -15, 43, 75, -97, 86, 37, -7
                        ),
                        listOf(
                            2, 2, 4, 4, 4, 3, 4, 2, 4, 3, 3, 4, 4, 4, 2, 4, 3, 4, 4, 2, 3, 2, 4,
                            4, 4, 4, 2, 4, 3, 3, 4, 3, 3, 2, 2, 4, 2, 2, 4, 3, 2, 3, 2, 3, 3, 4
                        ),
                        191
                    ),
                    false
                )

                val binding   = target as PendingJob
                // run is called on the same coroutine, after d6_2.g returns.
                binding.run()
            }
            28 -> {
                val securityCheckData = value as E2_2
                val viewModel    = target as ia_2

                val viewModelViewModel        = viewModel.c
                val viewModelViewModelScope   = viewModelViewModel.e

                // Starts work in the nested view model's scope. The five flags are passed as
                // false, false, false, false, true, followed by the o2_2 block carrying the check
                // data and the int 15.
                F3_2.f(
                    viewModelViewModelScope,
                    false,
                    false,
                    false,
                    false,
                    true,
                    o2_2(viewModelViewModel, securityCheckData, null),
                    15
                )
            }
            else -> {
                // Any caseIndex not listed above, including negative ones, lands here. The emitted
                // value is ignored, and j(null) is called on the target's b.d.
                val securityCheckViewModel = target as I3_2
                val checkOption = securityCheckViewModel.b
                val allGood = checkOption.d
                allGood.j(null)
            }
        }
    }

    // Walks through the bytes, taking one and then skipping ahead by the next step, and decodes the taken bytes as UTF-8
    private fun decode(bytes: ByteArray, steps: List<Int>, length: Int): String {
        // Bytes are gathered in a list because the decoded length is only known after the walk.
        val collected = ArrayList<Byte>()
        var index = 0
        var stepIndex = 0
        // The loop ends once index reaches length. The new index comes from c_2.a; when steps
        // remain, it is then pushed further by the next step. For example, if c_2.a returns index
        // + 1, a step of 2 makes successive picks 3 apart. Once steps run out, progress depends on
        // c_2.a alone.
        while (index < length) {
            index = c_2.a(bytes[index], collected, index, 1)
            if (stepIndex < steps.size) {
                index += steps[stepIndex]
                stepIndex++
            }
        }
        // Invalid UTF-8 sequences in the collected bytes are replaced with U+FFFD by the String
        // constructor rather than causing an error.
        return String(collected.toByteArray(), Charsets.UTF_8)
    }
}
