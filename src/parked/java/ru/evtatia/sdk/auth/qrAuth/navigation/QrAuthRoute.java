/*
 * Declares the QrAuthRoute type and exposes its companion singleton as a constant.
 */
package ru.evtatia.sdk.auth.qrAuth.navigation;

@j9.g_2
public interface QrAuthRoute {
    QrAuthRoute$Companion Companion = QrAuthRoute$Companion.$$INSTANCE;
}
