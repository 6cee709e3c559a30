/*
 * Immutable SdkMarker pairing a Proxy with an IOException; both are stored as given, with no null
 * checks.
 */
package ru.fp.sdk.corext;

import java.io.IOException;
import java.net.Proxy;

public final class ProxyFailure2 implements SdkMarker {

    public final Proxy proxy;

    public final IOException exception;

    public ProxyFailure2(Proxy proxy, IOException iOException) {
        this.proxy = proxy;
        this.exception = iOException;
    }
}
