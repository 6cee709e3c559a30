/*
 * Stand-in for the device-fingerprint SDK under zone.bi, which no registry serves: the base class of
 * the settings that a host hands to its collection (payment.spay.FingerprintParameters extends it).
 */
package zone.bi.mobile.fingerprint.api.settings

abstract class a_2
