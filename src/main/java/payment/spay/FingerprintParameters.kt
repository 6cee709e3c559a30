/*
 * Wraps an untyped ArrayList of parameters in an a_2 subclass.
 */
package payment.spay

import java.util.ArrayList
import zone.bi.mobile.fingerprint.api.settings.a_2

internal class FingerprintParameters(
    val parameters: ArrayList<*>,
) : a_2()
