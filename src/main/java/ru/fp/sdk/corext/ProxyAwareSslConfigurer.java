/*
 * Applies connection-level network policy to HttpsURLConnection objects, using configuration read
 * through injected lazies. Each call reads the current ClientConfig from the SessionState state
 * flow behind componentLazy, so a change to that flow affects the next call and not a connection
 * already handled. reportProxyFailure forwards a failed proxy attempt to the configured
 * ProxySelector. verifyPins decides whether a server's public keys are accepted. applyTrustManager
 * installs either the session's own setup or an SSLContext built from the configured trust
 * manager. Log tags, messages and the SSL protocol name are rebuilt at run time from byte arrays
 * and step lists.
 */
package ru.fp.sdk.corext;

import android.os.Build;
import android.util.Base64;

import java.io.IOException;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.URI;
import java.security.SecureRandom;
import java.security.cert.Certificate;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CancellationException;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

import ru.fp.sdk.corext.global.RequestOptions;

public final class ProxyAwareSslConfigurer {
    /**
     * Yields a SessionState whose stateFlow value is read as the ClientConfig that supplies the
     * proxy selector, the pinned keys and the trust manager.
     */
    public final kotlin.Lazy componentLazy;
    /**
     * Yields a Dispatcher whose sessionHolder value, when not null, takes priority over the
     * ClientConfig in verifyPins and applyTrustManager.
     */
    public final kotlin.Lazy sessionLazy;
    /**
     * Yields the FlowHolder asked to retry after a proxy failure could not be reported.
     */
    public final kotlin.Lazy requestQueueLazy;
    /**
     * Created from ComponentFactory.factory26 on first use and shared by every SSLContext this
     * instance initializes.
     */
    public final kotlin.Lazy secureRandomLazy;

    /**
     * The three lazies are only stored here; none is evaluated until a method needs it.
     */
    public ProxyAwareSslConfigurer(kotlin.Lazy lazy, kotlin.Lazy lazy2, kotlin.Lazy lazy3) {
        this.componentLazy = lazy;
        this.sessionLazy = lazy2;
        this.requestQueueLazy = lazy3;
        this.secureRandomLazy = kotlin.LazyKt.lazy(ComponentFactory.factory26);
    }

    /**
     * Passes a failed connection attempt to the configured ProxySelector; with no selector
     * configured it does nothing. The call is wrapped so that any error except
     * CancellationException becomes a failure value instead of escaping, and only that failure
     * path logs and requests a retry. For example, Proxy.NO_PROXY has a null address, which
     * ProxySelector.connectFailed rejects with IllegalArgumentException. A malformed uri makes
     * URI.create throw. Both cases end in the log-and-retry path.
     */
    public final void reportProxyFailure(String uri, Proxy proxy, IOException error) {
        ProxySelector proxySelector = ((ClientConfig) ((SessionState) this.componentLazy.getValue()).stateFlow.getValue()).proxySelector;
        if (proxySelector != null) {
            Object result;
            try {
                proxySelector.connectFailed(URI.create(uri), proxy.address(), error);
                result = kotlin.Unit.INSTANCE;
            } catch (CancellationException e) {
                throw e;
            } catch (Throwable th) {
                result = kotlin.ResultKt.createFailure(th);
            }
            if (result instanceof kotlin.Result.Failure) {
                kotlinx.coroutines.flow.MutableStateFlow logger = Log2.logger;
                // Each string is rebuilt from the bytes at the positions given by its step list.
                byte[] tagBytes = {67, -48, -52, -48, -96, 111, -68, 24, -108, 110, 72, -81, 94, -71, 110, -15, -8, 101, -87,
                        66, 16, -59, 99, -11, 42, -41, 116, 64, 19, 105, -125, 125, 27, 111, -123, -26, -16, 36, 110,
                        -54, -64, -35, 72, 73, -77, -57, 101, -89, 68, -107, -57, 108, -88, -18, 112, -93, -100, 101,
                        115, 104, 114, 60, -102};
                // Each pass appends the byte at the current index, takes the helper's return value
                // as the new index and adds the next step. Once the sixteen steps are used up,
                // only the helper's return moves the index.
                List tagSteps = kotlin.collections.CollectionsKt.listOf(new Integer[]{4, 3, 4, 2, 4, 3, 2, 3, 4, 3, 3, 4, 2, 2, 2, 2});
                ArrayList tagBuffer = new ArrayList<>();
                int messageIndex = 0;
                int tagIndex = 0;
                int tagStep = 0;
                // The bound 63 equals the length of tagBytes.
                while (tagIndex < 63) {
                    tagIndex = ru.evtatia.sdk.auth.api.account.model.ModelHelpers.appendByteAndSum(tagBytes[tagIndex], tagBuffer, tagIndex, 1);
                    if (tagStep < tagSteps.size()) {
                        tagIndex += ((Number) tagSteps.get(tagStep)).intValue();
                        tagStep++;
                    }
                }
                String tag = new String(kotlin.collections.CollectionsKt.toByteArray(tagBuffer), kotlin.text.Charsets.UTF_8);
                byte[] messageBytes = {102, -27, 108, 97, -114, -86, 105, -13, -103, 125, 108, -65, 24, 5, 127, 101, 46, 78, 2,
                        100, -84, 89, 72, 32, 38, -124, -79, 116, 23, -119, 36, 40, 111, 72, -10, 0, -24, 32, -2, -121,
                        77, 103, 25, 18, 124, -113, 101, -43, -80, -96, 116, 94, -44, 8, -101, 32, 69, -61, 65, -53,
                        112, -42, -37, 114, 96, 14, 118, 111, 47, -127, 120, 117, -50, 121, 80, 118, 32, -50, -8, 99,
                        -87, -95, 111, 57, 76, 110, 8, 116, 110, -117, -61, -82, 63, 101, 27, -57, 83, 99, -45, 95, 98,
                        -105, 116, -21, 72, 21, -26, 105, 109, -68, 111, 42, -69, 110, 2, 90, -125, -91, 32, 45, 88,
                        101, -116, -95, -126, -96, 114, -62, 56, -69, 9, 114, -114, 63, -11, 111, 126, -113, 114, 98,
                        -94, -108, 6};
                List messageSteps = kotlin.collections.CollectionsKt.listOf(new Integer[]{2, 2, 3, 4, 3, 3, 3, 4, 4, 3, 4, 3, 4, 4, 2, 3, 2, 2, 2, 2, 2, 2, 2,
                        4, 3, 4, 4, 2, 2, 4, 2, 4, 4, 3, 2, 4});
                ArrayList messageBuffer = new ArrayList<>();
                int messageStep = 0;
                while (messageIndex < 143) {
                    messageIndex = ru.evtatia.sdk.auth.api.account.model.ModelHelpers.appendByteAndSum(messageBytes[messageIndex], messageBuffer, messageIndex, 1);
                    if (messageStep < messageSteps.size()) {
                        messageIndex += ((Number) messageSteps.get(messageStep)).intValue();
                        messageStep++;
                    }
                }
                // The caught throwable is not handed to the logger; the last argument is null.
                Log2.logThrowable(tag, 12, new String(kotlin.collections.CollectionsKt.toByteArray(messageBuffer), kotlin.text.Charsets.UTF_8), null);
                // Every failed report makes its own retry call, each with a new RequestOptions(0).
                FlowHolder holder = (FlowHolder) this.requestQueueLazy.getValue();
                RequestOptions options = new RequestOptions(0);
                holder.retry(options);
            }
        }
    }

    /**
     * Returns whether the connection's server is accepted. On API 26 and above, an empty pin set
     * accepts at once. Otherwise, each server certificate's public key is Base64-encoded and
     * looked up in the pinned set, and the first match accepts. With no match, the current
     * SessionHolder decides: none gives false, an available context gives true after logging, and
     * an unavailable one gives false. Below API 26, nothing is compared and true is returned after
     * logging. Any throwable is rethrown unchanged, such as the SSLPeerUnverifiedException or
     * IllegalStateException that getServerCertificates throws before the handshake has completed.
     */
    public final boolean verifyPins(HttpsURLConnection connection) {
        try {
            int sdkInt = Build.VERSION.SDK_INT;
            // These boxed values only fill the step lists below.
            Integer three = 3;
            Integer four = 4;
            Integer two = 2;
            if (sdkInt >= 26) {
                Set set = ((ClientConfig) ((SessionState) this.componentLazy.getValue()).stateFlow.getValue()).pinnedCertificates;
                // With no pinned keys, any server is accepted and getServerCertificates is never
                // called.
                if (set.isEmpty()) {
                    return true;
                }
                for (Certificate certificate : connection.getServerCertificates()) {
                    Object encoded;
                    try {
                        // Flag 2 is Base64.NO_WRAP, giving one line with no trailing newline.
                        // Pinned entries must be stored in that exact form of the encoded public
                        // key to match.
                        encoded = Base64.encodeToString(certificate.getPublicKey().getEncoded(), 2);
                    } catch (CancellationException e) {
                        throw e;
                    } catch (Throwable th) {
                        encoded = kotlin.ResultKt.createFailure(th);
                    }
                    if (encoded instanceof kotlin.Result.Failure) {
                        encoded = null;
                    }
                    String publicKey = (String) encoded;
                    // A key that cannot be encoded ends the scan. Later certificates are not
                    // checked, and control goes to the session fallback below rather than to a
                    // false return.
                    if (publicKey == null) {
                        break;
                    }
                    // Set.contains compares whole strings, so one matching certificate anywhere in
                    // the chain is enough.
                    if (set.contains(publicKey)) {
                        kotlinx.coroutines.flow.MutableStateFlow logger = Log2.logger;
                        // Each string is rebuilt from the bytes at the positions given by its step list.
                        byte[] tagBytes = {67, -37, 13, -20, -30, 111, -37, -25, 110, -88, -89, 110, 105, -42, 101, 101, 6,
                                -124, 99, -112, 121, 107, 116, -108, -114, 63, 17, 105, -117, 42, 33, -49, 111, 83, -99,
                                -126, 110, 39, -32, -100, 37, 72, 113, 35, 65, 101, 100, -85, -111, 108, 113, -120, 112,
                                34, 61, 111, 102, 101, -96, 80, -83, 114, 33, -14, -45, 60};
                        List tagSteps = kotlin.collections.CollectionsKt.listOf(new Integer[]{four, two, two, two, three, three,
                                four, four, three, four, three, three, two, four, three,
                                four});
                        ArrayList tagBuffer = new ArrayList<>();
                        int tagStep = 0;
                        int tagIndex = 0;
                        while (tagIndex < 66) {
                            tagIndex = ru.evtatia.sdk.auth.api.account.model.ModelHelpers.appendByteAndSum(tagBytes[tagIndex], tagBuffer, tagIndex, 1);
                            if (tagStep < tagSteps.size()) {
                                tagIndex += ((Number) tagSteps.get(tagStep)).intValue();
                                tagStep++;
                            }
                        }
                        String tag = new String(kotlin.collections.CollectionsKt.toByteArray(tagBuffer), kotlin.text.Charsets.UTF_8);
                        StringBuilder builder = new StringBuilder();
                        byte[] prefixBytes = {83, -48, 30, 83, -80, -119, 91, 50, 76, -7, 120, -112, 32, 100, 52, 112, 4, 28,
                                75, 105, -127, -55, 110, 72, -18, -40, -14, 110, 95, -23, 105, -34, 77, 110, -91, -80,
                                58, 50, 103, 66, -23, -53, -80, 32, -50, 93, 99, 70, -64, -17, 67, 104, -127, -11, -119,
                                51, 101, 15, 75, 33, 99, -88, -72, -17, 107, -86, 55, 32, 107, 3, -15, -99, 102, 99,
                                -123, 111, -96, 64, -102, 114, -12, -110, 121, 32, 112, -19};
                        List prefixSteps = kotlin.collections.CollectionsKt.listOf(new Integer[]{two, four, three, two, three, two,
                                four, two, two, four, four, two, four, four, three,
                                three, two, four, two, three, three, two});
                        ArrayList prefixBuffer = new ArrayList<>();
                        int prefixStep = 0;
                        int prefixIndex = 0;
                        while (prefixIndex < 86) {
                            prefixIndex = ru.evtatia.sdk.auth.api.account.model.ModelHelpers.appendByteAndSum(prefixBytes[prefixIndex], prefixBuffer, prefixIndex, 1);
                            if (prefixStep < prefixSteps.size()) {
                                prefixIndex += ((Number) prefixSteps.get(prefixStep)).intValue();
                                prefixStep++;
                            }
                        }
                        // The logged message is the rebuilt prefix, then the connection URL, then
                        // the rebuilt suffix.
                        StringBuilder messageBuilder = builder.append(new String(kotlin.collections.CollectionsKt.toByteArray(prefixBuffer), kotlin.text.Charsets.UTF_8))
                                .append(connection.getURL());
                        byte[] suffixBytes = {32, 23, -19, -76, -45, 115, -85, 82, 117, 77, 65, 43, -128, 99, -113, -112, -25,
                                -28, 99, 45, -4, -88, 101, -112, 116, -17, 101, 126, -61, -57, 126, 100, -32, -40, -40,
                                101, 116, -17, 100, 36, 71};
                        List suffixSteps = kotlin.collections.CollectionsKt.listOf(new Integer[]{four, two, four, four, three, three,
                                four, three, two, two});
                        ArrayList suffixBuffer = new ArrayList<>();
                        int suffixStep = 0;
                        int suffixIndex = 0;
                        while (suffixIndex < 41) {
                            suffixIndex = ru.evtatia.sdk.auth.api.account.model.ModelHelpers.appendByteAndSum(suffixBytes[suffixIndex], suffixBuffer, suffixIndex, 1);
                            if (suffixStep < suffixSteps.size()) {
                                suffixIndex += ((Number) suffixSteps.get(suffixStep)).intValue();
                                suffixStep++;
                            }
                        }
                        Log2.logWithTag(tag, messageBuilder.append(new String(kotlin.collections.CollectionsKt.toByteArray(suffixBuffer), kotlin.text.Charsets.UTF_8)).toString(), false);
                        return true;
                    }
                }
                // Reached when no key matched or a key could not be encoded; the session, if any,
                // decides the outcome.
                SessionHolder session = (SessionHolder) ((Dispatcher) this.sessionLazy.getValue()).sessionHolder.getValue();
                if (session == null) {
                    return false;
                }
                // An available context accepts the server despite the missing match and logs the
                // URL through logThrowable. An unavailable one falls through to return false.
                if (session.context.isAvailable()) {
                    kotlinx.coroutines.flow.MutableStateFlow logger = Log2.logger;
                    byte[] tagBytes = {67, 7, -74, -73, -70, 111, 106, -7, -66, 97, 110, -7, 44, 110, 44, 48, 78, 36, 101,
                            -36, -6, 99, 78, -98, 56, 116, 67, 64, -40, 105, -110, -128, 39, 111, 9, -83, 110, 16, -84,
                            72, 52, 87, 101, 0, 19, 108, -34, -103, 24, 112, -118, 1, -92, -117, 101, -88, -35, 82, 114,
                            68, -122, -72};
                    List tagSteps = kotlin.collections.CollectionsKt.listOf(new Integer[]{four, four, two, four, two, three,
                            three, three, two, two, two, two, three, four, three,
                            three});
                    ArrayList tagBuffer = new ArrayList<>();
                    int tagStep = 0;
                    int tagIndex = 0;
                    while (tagIndex < 62) {
                        tagIndex = ru.evtatia.sdk.auth.api.account.model.ModelHelpers.appendByteAndSum(tagBytes[tagIndex], tagBuffer, tagIndex, 1);
                        if (tagStep < tagSteps.size()) {
                            tagIndex += ((Number) tagSteps.get(tagStep)).intValue();
                            tagStep++;
                        }
                    }
                    String tag = new String(kotlin.collections.CollectionsKt.toByteArray(tagBuffer), kotlin.text.Charsets.UTF_8);
                    StringBuilder builder = new StringBuilder();
                    byte[] prefixBytes = {83, 57, 118, 83, -112, -64, 76, 16, -118, 38, 32, -85, -25, -38, -114, 112, 124, -61,
                            -42, -105, 105, -114, 64, -47, 62, 110, -37, -85, 80, -81, 110, 3, 114, 25, -9, 105, 98,
                            110, 119, 125, 110, 107, 79, 18, 103, -26, 63, 93, 32, 61, 56, -51, 120, 99, 117, 87, -127,
                            104, -77, -48, 101, 3, 32, 99, -6, 17, 107, 16, -106, -123, 32, 56, -113, 102, -65, -7, 111,
                            -99, -50, 43, 114, -30, 115, 32, -25, -66, 126};
                    List prefixSteps = kotlin.collections.CollectionsKt.listOf(new Integer[]{two, two, three, four, four, four,
                            four, four, four, three, three, four, three, two, two,
                            two, three, two, two, three, two, three});
                    ArrayList prefixBuffer = new ArrayList<>();
                    int prefixStep = 0;
                    int prefixIndex = 0;
                    while (prefixIndex < 87) {
                        prefixIndex = ru.evtatia.sdk.auth.api.account.model.ModelHelpers.appendByteAndSum(prefixBytes[prefixIndex], prefixBuffer, prefixIndex, 1);
                        if (prefixStep < prefixSteps.size()) {
                            prefixIndex += ((Number) prefixSteps.get(prefixStep)).intValue();
                            prefixStep++;
                        }
                    }
                    StringBuilder messageBuilder = builder.append(new String(kotlin.collections.CollectionsKt.toByteArray(prefixBuffer), kotlin.text.Charsets.UTF_8))
                            .append(connection.getURL());
                    byte[] suffixBytes = {32, -21, 42, 102, 39, 64, 97, 68, -11, 105, -56, -84, -54, 52, 108, -81, 74, 101, -85,
                            -88, 100, -125, -59, 44, -41, 10, -124, 86, 32, -44, 91, 99, 64, 98, -56, 125, 68, 63, 117,
                            114, -126, -3, 116, 65, 123, 32, -106, 114, -48, -115, 112, 40, -83, -37, 101, -101, -29,
                            105, 117, 114, -21, -74, 96, 97, 109, 84, 66, 105, -119, 41, 58, 116, 96, -37, 3, 51, 116,
                            -63, -112, -116, 101, -23, 67, -38, 60, 100, 0, -12, 19, 17, 32, -80, -99, 105, -127, -22,
                            46, 52, 110, 14, -83, 32, 44, 60, 28, 119, 68, 53, 16, -22, 35, 69, 66, 85, 71, 32, 109,
                            111, 100, 101};
                    List suffixSteps = kotlin.collections.CollectionsKt.listOf(new Integer[]{two, two, two, four, two, two,
                            two, four, four, four, three, two, four, three, four,
                            four, two, three, four, three, four, four, two, four,
                            two, four, four});
                    ArrayList suffixBuffer = new ArrayList<>();
                    int suffixStep = 0;
                    int suffixIndex = 0;
                    while (suffixIndex < 120) {
                        suffixIndex = ru.evtatia.sdk.auth.api.account.model.ModelHelpers.appendByteAndSum(suffixBytes[suffixIndex], suffixBuffer, suffixIndex, 1);
                        if (suffixStep < suffixSteps.size()) {
                            suffixIndex += ((Number) suffixSteps.get(suffixStep)).intValue();
                            suffixStep++;
                        }
                    }
                    Log2.logThrowable(tag, 12, messageBuilder.append(new String(kotlin.collections.CollectionsKt.toByteArray(suffixBuffer), kotlin.text.Charsets.UTF_8)).toString(), null);
                    return true;
                }
                return false;
            }
            // Below API 26 the pins are not compared at all; the method logs and accepts.
            kotlinx.coroutines.flow.MutableStateFlow logger = Log2.logger;
            byte[] tagBytes = {67, 78, 64, -110, 111, 33, 126, 59, 110, 6, 37, 53, -39, 110, -92, 85, 15, 101, -71, 56, 122,
                    105, 99, -27, -18, 113, 0, 116, -37, 31, -51, 34, 105, -102, -17, 111, 53, 65, -29, -17, 110, -33,
                    -18, 72, 110, 84, 101, -36, -43, 76, 108, -23, 0, -95, 114, 112, 102, -74, 101, 125, 77, 114, -87,
                    -128, 127};
            List tagSteps = kotlin.collections.CollectionsKt.listOf(new Integer[]{three, three, four, three, four, four, four,
                    two, four, two, two, three, four, two, two, three});
            ArrayList tagBuffer = new ArrayList<>();
            int tagStep = 0;
            int tagIndex = 0;
            while (tagIndex < 65) {
                tagIndex = ru.evtatia.sdk.auth.api.account.model.ModelHelpers.appendByteAndSum(tagBytes[tagIndex], tagBuffer, tagIndex, 1);
                if (tagStep < tagSteps.size()) {
                    tagIndex += ((Number) tagSteps.get(tagStep)).intValue();
                    tagStep++;
                }
            }
            String tag = new String(kotlin.collections.CollectionsKt.toByteArray(tagBuffer), kotlin.text.Charsets.UTF_8);
            byte[] messageBytes = {83, 18, 122, -36, -115, 83, 77, 89, 76, -126, 116, -35, 32, 99, 114, -123, 112, 86, 110, -42,
                    26, 105, 93, -67, 110, 38, 70, 32, -97, 110, -75, 62, -47, 105, -95, -27, -65, 110, 96, -70, 92, 51,
                    103, 36, -87, 126, -75, 32, 118, -28, 12, 57, 99, 97, 8, 104, 19, -12, 94, 101, 68, -44, 99, 68, 4,
                    61, 107, -128, -25, 32, -64, -69, 105, 107, 117, 115, 72, -88, 32, -1, -121, -21, 97, 117, -105, 60,
                    -45, 110, 89, -124, 97, 31, -7, 118, 37, 45, 4, 97, -117, 96, 105, -116, 23, 108, -40, -69, 97,
                    -101, 82, -32, 98, -59, -37, 108, -77, 122, 29, 101, 69, -69, 25, 110, 32, -54, -2, 102, -12, -107,
                    86, 111, 114, 32, 99, 117, 114, 114, 101, 110, 116, 32, 65, 110, 100, 114, 111, 105, 100, 32, 79,
                    83};
            List messageSteps = kotlin.collections.CollectionsKt.listOf(new Integer[]{four, two, three, three, four, two, four,
                    three, three, four, four, four, two, three, two, three, two,
                    two, two, two, four, three, two, two, three, two, two,
                    two, three, two, three, four, two, three});
            ArrayList messageBuffer = new ArrayList<>();
            int messageStep = 0;
            int messageIndex = 0;
            while (messageIndex < 150) {
                messageIndex = ru.evtatia.sdk.auth.api.account.model.ModelHelpers.appendByteAndSum(messageBytes[messageIndex], messageBuffer, messageIndex, 1);
                if (messageStep < messageSteps.size()) {
                    messageIndex += ((Number) messageSteps.get(messageStep)).intValue();
                    messageStep++;
                }
            }
            Log2.logMessage(tag, new String(kotlin.collections.CollectionsKt.toByteArray(messageBuffer), kotlin.text.Charsets.UTF_8), true);
            return true;
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    /**
     * Sets up SSL for the connection. A present SessionHolder attaches to the connection and
     * nothing else is done. Otherwise, a configured X509TrustManager is wrapped in a new
     * SSLContext whose socket factory replaces the connection's own. With neither, the connection
     * is left untouched. The new factory only affects sockets the connection creates after this
     * call.
     */
    public final void applyTrustManager(HttpsURLConnection connection) {
        try {
            SessionHolder session = (SessionHolder) ((Dispatcher) this.sessionLazy.getValue()).sessionHolder.getValue();
            if (session != null) {
                session.context.attach(connection);
                return;
            }
            X509TrustManager trustManager = ((ClientConfig) ((SessionState) this.componentLazy.getValue()).stateFlow.getValue()).trustManager;
            if (trustManager == null) {
                return;
            }
            // The protocol name is rebuilt from the bytes at the positions given by the step list.
            byte[] protocolBytes = {84, 28, 96, 76, 38, -126, 24, 83, -111, 10, 46};
            // After these three steps, only the helper's return moves the index, until it reaches
            // 11, the length of protocolBytes.
            List protocolSteps = kotlin.collections.CollectionsKt.listOf(new Integer[]{2, 3, 3});
            ArrayList protocolBuffer = new ArrayList<>();
            int protocolIndex = 0;
            int protocolStep = 0;
            while (protocolIndex < 11) {
                protocolIndex = ru.evtatia.sdk.auth.api.account.model.ModelHelpers.appendByteAndSum(protocolBytes[protocolIndex], protocolBuffer, protocolIndex, 1);
                if (protocolStep < protocolSteps.size()) {
                    protocolIndex += ((Number) protocolSteps.get(protocolStep)).intValue();
                    protocolStep++;
                }
            }
            // getInstance throws NoSuchAlgorithmException when no provider supports the rebuilt
            // name, and the outer catch rethrows it.
            SSLContext sSLContextInstance = SSLContext.getInstance(new String(kotlin.collections.CollectionsKt.toByteArray(protocolBuffer), kotlin.text.Charsets.UTF_8));
            // Passing null for key managers leaves them to the provider defaults, and the
            // configured trust manager is the only trust manager given.
            sSLContextInstance.init(null, new TrustManager[]{trustManager}, (SecureRandom) this.secureRandomLazy.getValue());
            // init has to come first, because getSocketFactory throws IllegalStateException on an
            // uninitialized context.
            connection.setSSLSocketFactory(sSLContextInstance.getSocketFactory());
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original throwable propagates as it is. The
        // RuntimeException return type only lets callers write throw sneakyThrow(th) so the
        // compiler sees the branch end.
        throw (T) thrown;
    }
}
