/*
 * Runs one HTTPS exchange over a connection it is handed, inside a coroutine, and turns each
 * outcome into a result object rather than an exception. invokeSuspend connects, asks the captured
 * ConnectionHandler to approve the connected connection, then writes the request bytes and hands
 * the connection to ApiResponseHandler.handleResponse. A failed connect, a rejected check and a
 * later failure each map to their own result, and an IOException while a proxy is in use becomes
 * ProxyFailureResult. Each catch rethrows CancellationException so cancellation still reaches the
 * caller. The connection is passed to ApiResponseHandler.closeConnection in a finally block,
 * whichever branch ran.
 */
package ru.fp.sdk.corext;

import java.io.IOException;
import java.io.OutputStream;
import java.net.Proxy;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CancellationException;

import javax.net.ssl.HttpsURLConnection;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.Boxing;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.text.Charsets;
import kotlinx.coroutines.CoroutineScope;
import ru.fp.sdk.corext.global.RequestOptions;

/**
 * A two-argument suspend lambda: the first argument is the coroutine scope, the second the
 * continuation, and every input to the exchange is captured in the fields below at construction.
 */
public final class SecureConnectCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final URL $url;
    /**
     * Written in full to the connection's output stream, but only on the path where connect
     * succeeded and the handler approved the connection.
     */
    public final byte[] $data;
    /**
     * Not sent by this class; it is passed through unchanged to ApiResponseHandler.handleResponse
     * together with the connection.
     */
    public final String $request;
    /**
     * This coroutine calls connect, may write to the stream, and hands the connection to
     * closeConnection at the end, so the caller should not reuse it afterwards.
     */
    public final HttpsURLConnection $connection;
    /**
     * When non-null, an IOException at connect time or later becomes ProxyFailureResult carrying
     * the URL string, this proxy and the exception; when null, the same failures become
     * ServerErrorResult.
     */
    public final Proxy $selectedProxy;
    /**
     * Invoked once, only after a successful connect; a true answer lets the body be sent, a false
     * answer returns ErrorResult(0) without writing anything.
     */
    public final ConnectionHandler $connectionCheck;

    public SecureConnectCoroutine(URL url, byte[] bArr, String str, HttpsURLConnection httpsURLConnection, Proxy proxy, ConnectionHandler connectionHandler, Continuation continuation) {
        // Arity 2 matches the Function2 interface this lambda implements.
        super(2, continuation);

        this.$url = url;
        this.$data = bArr;
        this.$request = str;
        this.$connection = httpsURLConnection;
        this.$selectedProxy = proxy;
        this.$connectionCheck = connectionHandler;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        Proxy proxy = this.$selectedProxy;
        ConnectionHandler connectionCheck = this.$connectionCheck;
        return new SecureConnectCoroutine(this.$url, this.$data, this.$request, this.$connection, proxy, connectionCheck, continuation);
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        // Start entry: the first argument must be a CoroutineScope or the cast throws
        // ClassCastException; a fresh copy is made through create and run with Unit as the initial
        // value.
        return ((SecureConnectCoroutine) create((CoroutineScope) value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        String empty = "";
        // The body contains no suspension points, so the whole exchange runs and its result is
        // produced within this one call.
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // Rethrows when the coroutine is resumed with a failed Result; on a normal start the value
        // is Unit and nothing happens.
        ResultKt.throwOnFailure(obj);
        // The URL string is computed once and reused in the log messages and in
        // ProxyFailureResult.
        String url = this.$url.toString();
        byte[] data = this.$data;
        String request = this.$request;
        HttpsURLConnection connection = this.$connection;
        Proxy selectedProxy = this.$selectedProxy;
        ConnectionHandler connectionCheck = this.$connectionCheck;
        // The connection is closed on every way out of this block.
        try {
            Object result;
            try {
                Object connectResult;
                // connect is wrapped in a runCatching-style block: CancellationException is
                // rethrown, any other throwable is kept as a Result.Failure so the code below can
                // branch on it instead of unwinding.
                try {
                    connection.connect();
                    connectResult = Unit.INSTANCE;
                } catch (CancellationException e) {
                    throw e;
                } catch (Throwable connectFailure) {
                    connectResult = ResultKt.createFailure(connectFailure);
                }
                // A successful connect leaves connectResult as Unit, so connectError is null and
                // control goes on to the connection check.
                Throwable connectError = connectResult instanceof Result.Failure ? ((Result.Failure) connectResult).exception : null;
                if (connectError != null) {
                    Log2 loggerState = Log2.INSTANCE;
                    // Log texts are stored as bytes; after each kept byte the given count of bytes is skipped.
                    byte[] tagBytes = {78, 70, 120, 101, -46, 61, -105, 116, -74, -116, 119, 58, -47, 111, 59,
                            -104, -78, 114, 124, -96, 62, -21, 107, -85, -122, -49, 65, -76, 25, 106, 103,
                            101, -23, -80, 101, -27, -17, -2, 110, -21, -26, -7, 95, 116, 93, -47, -77};
                    // Each entry is used once, in order; with the first two entries 2 and 3 the
                    // walk keeps index 0, jumps to 3, keeps 3, jumps to 7, and once the list is
                    // used up it keeps every remaining byte.
                    List tagSkips = CollectionsKt.listOf(new Integer[]{Boxing.boxInt(2), Boxing.boxInt(3),
                            Boxing.boxInt(2), Boxing.boxInt(2), Boxing.boxInt(3), Boxing.boxInt(4),
                            Boxing.boxInt(3), Boxing.boxInt(3), Boxing.boxInt(3), Boxing.boxInt(3),
                            Boxing.boxInt(4), Boxing.boxInt(3)});
                    ArrayList tagChars = new ArrayList<>();
                    int tagIndex = 0;
                    int tagSkipIndex = 0;
                    // The bound is written as a literal and must not exceed the byte array's
                    // length, or the read at tagIndex throws ArrayIndexOutOfBoundsException; a
                    // skip that jumps past the bound simply ends the loop.
                    while (tagIndex < 47) {
                        tagChars.add(Boxing.boxByte(tagBytes[tagIndex]));
                        tagIndex++;
                        if (tagSkipIndex < tagSkips.size()) {
                            tagIndex += ((Number) tagSkips.get(tagSkipIndex)).intValue();
                            tagSkipIndex++;
                        }
                    }
                    // The kept bytes are decoded as UTF-8, so a multi-byte character only comes
                    // out intact if all of its bytes are kept in sequence.
                    String tag = new String(CollectionsKt.toByteArray(tagChars), Charsets.UTF_8);
                    // The message is laid out as decoded prefix, then the URL string, then decoded
                    // suffix, then the connect exception's message.
                    StringBuilder builder = new StringBuilder();
                    byte[] prefixBytes = {70, 122, -105, 97, -38, -128, 64, 105, -85, 56, 99, 108, 30, 79, 30, -85,
                            101, -95, 84, 92, 100, 58, 82, 72, 32, 8, 125, 91, -37, 116, 26, 64, 53, 111,
                            -28, -2, 18, 69, 32, 124, -25, 24, -61, 99, 59, 24, 111, 25, 104, -60, 110, 23,
                            -109, -127, 110, 59, -42, 16, 26, 101, -112, -66, 99, -20, -37, 69, 116, -15,
                            19, 32, -120, 20, 10, -111, 116, 87, -79, 111, -119, -51, 21, 9, 32, 80, -13,
                            -99, -8};
                    List prefixSkips = CollectionsKt.listOf(new Integer[]{Boxing.boxInt(2), Boxing.boxInt(3),
                            Boxing.boxInt(3), Boxing.boxInt(4), Boxing.boxInt(3), Boxing.boxInt(3),
                            Boxing.boxInt(4), Boxing.boxInt(3), Boxing.boxInt(4), Boxing.boxInt(4),
                            Boxing.boxInt(2), Boxing.boxInt(3), Boxing.boxInt(3), Boxing.boxInt(4),
                            Boxing.boxInt(2), Boxing.boxInt(3), Boxing.boxInt(2), Boxing.boxInt(4),
                            Boxing.boxInt(2), Boxing.boxInt(4), Boxing.boxInt(4)});
                    ArrayList prefixChars = new ArrayList<>();
                    int prefixSkipIndex = 0;
                    int prefixIndex = 0;
                    // Same keep-then-skip walk as the tag loop, with its own skip list and its own
                    // literal bound.
                    while (prefixIndex < 87) {
                        prefixChars.add(Boxing.boxByte(prefixBytes[prefixIndex]));
                        prefixIndex++;
                        if (prefixSkipIndex < prefixSkips.size()) {
                            prefixIndex += ((Number) prefixSkips.get(prefixSkipIndex)).intValue();
                            prefixSkipIndex++;
                        }
                    }
                    builder.append(new String(CollectionsKt.toByteArray(prefixChars), Charsets.UTF_8))
                            .append(url);
                    byte[] suffixBytes = {58, -126, 30, 81, 26, 32, -107, 121, 7, -5};
                    List suffixSkips = CollectionsKt.listOf(new Integer[]{Boxing.boxInt(4), Boxing.boxInt(4)});
                    ArrayList suffixChars = new ArrayList<>();
                    int suffixIndex = 0;
                    int suffixSkipIndex = 0;
                    // With skips 4 and 4 and bound 10 the walk keeps only indices 0 and 5: after
                    // index 5 it jumps to 10 and the loop stops.
                    while (suffixIndex < 10) {
                        suffixChars.add(Boxing.boxByte(suffixBytes[suffixIndex]));
                        suffixIndex++;
                        if (suffixSkipIndex < suffixSkips.size()) {
                            suffixIndex += ((Number) suffixSkips.get(suffixSkipIndex)).intValue();
                            suffixSkipIndex++;
                        }
                    }
                    builder.append(new String(CollectionsKt.toByteArray(suffixChars), Charsets.UTF_8));
                    // A null exception message is appended as an empty string rather than the text
                    // null.
                    String message = connectError.getMessage();
                    // Logging happens before the result is chosen, so each failed connect is
                    // logged whichever result it maps to.
                    Log2.log(tag, 12, builder.append(message == null ? "" : message).toString(), null);
                    // Only an IOException while a proxy is set becomes ProxyFailureResult; a
                    // non-IO connect failure with a proxy, or any connect failure without one,
                    // becomes ServerErrorResult with code 1.
                    result = selectedProxy != null && connectError instanceof IOException
                            ? new ProxyFailureResult(url, selectedProxy, (IOException) connectError)
                            : new ServerErrorResult(new RequestOptions(), 1);
                } else if (!(Boolean) connectionCheck.invoke(connection)) {
                    // Reached when connect succeeded but the handler answered false: the body is
                    // never written and the result is ErrorResult(0). A null or non-Boolean answer
                    // makes the cast throw, and the outer catch then maps that throwable.
                    Log2 loggerState = Log2.INSTANCE;
                    byte[] tagBytes = {78, -107, -13, 47, -9, 101, -96, 74, 84, 12, 116, -20, 52, -48, -72, 119,
                            -64, -92, 111, 12, -29, 120, 48, 114, 72, 82, -94, 107, 28, 91, -86, 40, 65,
                            -104, -36, 93, 108, 103, -99, 15, -78, 101, -82, -5, -36, 19, 110, 115, -22, 96,
                            107, 116, 94, 123, 105, -63};
                    List tagSkips = CollectionsKt.listOf(new Integer[]{Boxing.boxInt(4), Boxing.boxInt(4),
                            Boxing.boxInt(4), Boxing.boxInt(2), Boxing.boxInt(4), Boxing.boxInt(3),
                            Boxing.boxInt(4), Boxing.boxInt(4), Boxing.boxInt(3), Boxing.boxInt(4),
                            Boxing.boxInt(4), Boxing.boxInt(4)});
                    ArrayList tagChars = new ArrayList<>();
                    int tagIndex = 0;
                    int tagSkipIndex = 0;
                    while (tagIndex < 56) {
                        tagChars.add(Boxing.boxByte(tagBytes[tagIndex]));
                        tagIndex++;
                        if (tagSkipIndex < tagSkips.size()) {
                            tagIndex += ((Number) tagSkips.get(tagSkipIndex)).intValue();
                            tagSkipIndex++;
                        }
                    }
                    String tag = new String(CollectionsKt.toByteArray(tagChars), Charsets.UTF_8);
                    // Here the message is decoded prefix, the URL string, then decoded suffix,
                    // with no exception text because nothing was thrown.
                    StringBuilder builder = new StringBuilder();
                    byte[] prefixBytes = {83, -15, -122, -79, 32, 83, 126, 121, -62, -58, 76, 105, 91, 69, 32, 53,
                            -84, -104, 112, 28, -15, 106, 105, 29, -96, 59, -110, 110, -66, 48, 110, 72,
                            -42, 6, 105, 79, 13, 108, 110, -92, -115, -91, 93, 103, 42, -113, 32, -18, 76,
                            99, -31, 111, 104, 87, 45, 101, -79, -87, 99, -53, 5, 42, 107, 28, 16, 32, -14,
                            -56, 58, 9, 102, 5, 9, 54, -60, 111, 106, -6, 114, -66, -41, 32, -75, 108, 57,
                            -23};
                    List prefixSkips = CollectionsKt.listOf(new Integer[]{Boxing.boxInt(4), Boxing.boxInt(4),
                            Boxing.boxInt(3), Boxing.boxInt(3), Boxing.boxInt(3), Boxing.boxInt(4),
                            Boxing.boxInt(2), Boxing.boxInt(3), Boxing.boxInt(3), Boxing.boxInt(4),
                            Boxing.boxInt(2), Boxing.boxInt(2), Boxing.boxInt(2), Boxing.boxInt(2),
                            Boxing.boxInt(2), Boxing.boxInt(3), Boxing.boxInt(2), Boxing.boxInt(4),
                            Boxing.boxInt(4), Boxing.boxInt(2), Boxing.boxInt(2), Boxing.boxInt(4)});
                    ArrayList prefixChars = new ArrayList<>();
                    int prefixIndex = 0;
                    int prefixSkipIndex = 0;
                    while (prefixIndex < 86) {
                        prefixChars.add(Boxing.boxByte(prefixBytes[prefixIndex]));
                        prefixIndex++;
                        if (prefixSkipIndex < prefixSkips.size()) {
                            prefixIndex += ((Number) prefixSkips.get(prefixSkipIndex)).intValue();
                            prefixSkipIndex++;
                        }
                    }
                    builder.append(new String(CollectionsKt.toByteArray(prefixChars), Charsets.UTF_8))
                            .append(url);
                    byte[] suffixBytes = {32, -81, 98, -96, -33, 102, 124, 59, -104, 96, 97, -90, -39, -100, -115,
                            105, 103, 96, 108, 90, 54, -32, 62, 101, 83, 80, 100, 14, -30, 110, -27};
                    // With these seven skips and bound 31 the walk keeps indices 0, 5, 10, 15, 18,
                    // 23 and 26, then jumps to 31 and stops.
                    List suffixSkips = CollectionsKt.listOf(new Integer[]{Boxing.boxInt(4), Boxing.boxInt(4),
                            Boxing.boxInt(4), Boxing.boxInt(2), Boxing.boxInt(4), Boxing.boxInt(2),
                            Boxing.boxInt(4)});
                    ArrayList suffixChars = new ArrayList<>();
                    int suffixIndex = 0;
                    int suffixSkipIndex = 0;
                    while (suffixIndex < 31) {
                        suffixChars.add(Boxing.boxByte(suffixBytes[suffixIndex]));
                        suffixIndex++;
                        if (suffixSkipIndex < suffixSkips.size()) {
                            suffixIndex += ((Number) suffixSkips.get(suffixSkipIndex)).intValue();
                            suffixSkipIndex++;
                        }
                    }
                    Log2.log(tag, 12, builder.append(new String(CollectionsKt.toByteArray(suffixChars), Charsets.UTF_8)).toString(), null);
                    result = new ErrorResult(0);
                } else {
                    // The timestamp is taken before the body is written and handed to
                    // handleResponse along with the connection and the request string.
                    long pendingPaymentCallback = System.currentTimeMillis();
                    // Writing and flushing finish before handleResponse is called; an IOException
                    // from either goes to the outer catch below.
                    OutputStream os = connection.getOutputStream();
                    os.write(data);
                    os.flush();
                    // Whatever handleResponse returns becomes this coroutine's result unchanged;
                    // if it throws, the outer catch maps the failure.
                    result = ApiResponseHandler.handleResponse(connection, request, pendingPaymentCallback);
                }
            } catch (CancellationException e) {
                // Cancellation is rethrown untouched so the calling scope sees it, and the finally
                // block still passes the connection to closeConnection.
                throw e;
            } catch (Throwable failure) {
                // Same proxy rule as for a failed connect: an IOException while writing or reading
                // through a proxy becomes ProxyFailureResult, and this branch logs nothing.
                if (selectedProxy != null && failure instanceof IOException) {
                    result = new ProxyFailureResult(url, selectedProxy, (IOException) failure);
                } else {
                    // Failures without a proxy, and non-IO failures with one, are logged as
                    // decoded tag and prefix followed by the exception message, or the empty
                    // string when that message is null.
                    Log2 loggerState = Log2.INSTANCE;
                    byte[] tagBytes = {78, -107, -71, -23, 101, 60, 75, 116, 52, 111, -60, 51, 119, -3, 87, 111, -39,
                            -69, 114, -102, -56, 55, -34, 107, -94, -56, 65, 112, 74, 103, 68, -65, 88, 101, -38,
                            -31, -13, 110, 100, 4, 116, 60, 40};
                    List tagSkips = CollectionsKt.listOf(new Integer[]{Boxing.boxInt(3), Boxing.boxInt(2),
                            Boxing.boxInt(4), Boxing.boxInt(2), Boxing.boxInt(2), Boxing.boxInt(4),
                            Boxing.boxInt(2), Boxing.boxInt(2), Boxing.boxInt(3), Boxing.boxInt(3),
                            Boxing.boxInt(2), Boxing.boxInt(2)});
                    ArrayList tagChars = new ArrayList<>();
                    int tagIndex = 0;
                    int tagSkipIndex = 0;
                    while (tagIndex < 43) {
                        tagChars.add(Boxing.boxByte(tagBytes[tagIndex]));
                        tagIndex++;
                        if (tagSkipIndex < tagSkips.size()) {
                            tagIndex += ((Number) tagSkips.get(tagSkipIndex)).intValue();
                            tagSkipIndex++;
                        }
                    }
                    String tag = new String(CollectionsKt.toByteArray(tagChars), Charsets.UTF_8);
                    StringBuilder builder = new StringBuilder();
                    byte[] prefixBytes = {101, 17, -101, 114, 64, 17, 83, -63, 114, 96, 101, 111, -46, 98, 81, 19, 114, 65,
                            18, -99, 32, -94, -74, -27, 82, 119, -67, -95, 85, 104, 53, 43, 105, 32, -69, 99, -106,
                            108, -9, 108, -79, 101, 117, 68, 14, 32, -18, 92, 116, -2, -28, 114, -33, 51, 121, 64,
                            -108, 105, -98, -74, -15, 110, 104, 42, 103, 82, -56, -86, 32, 75, 115, 116, -75, 5,
                            -82, 111, -103, 61, 53, 32, -126, 61, 115, 72, 96, 48, 101, 25, -3, -99, -86, 110, -43,
                            -73, 127, 100, 99, -84, -67, 32, -41, -36, -119, -78, 100, 95, 85, 97, 89, -101, 116,
                            -83, -56, -103, 97, 22, 109, 124, 32, -59, -95, -90, -59, 111, -3, 28, 118, -66, 103, 0,
                            104, 101, 96, 16, -9, -64, 32, 19, 57, 26, 73, -113, 73, -89, 86, 78, -42, -38, 62, 69,
                            84, 58, 32};
                    List prefixSkips = CollectionsKt.listOf(new Integer[]{Boxing.boxInt(2), Boxing.boxInt(4),
                            Boxing.boxInt(2), Boxing.boxInt(4), Boxing.boxInt(3), Boxing.boxInt(4),
                            Boxing.boxInt(3), Boxing.boxInt(2), Boxing.boxInt(4), Boxing.boxInt(3),
                            Boxing.boxInt(3), Boxing.boxInt(2), Boxing.boxInt(2), Boxing.boxInt(2),
                            Boxing.boxInt(2), Boxing.boxInt(3), Boxing.boxInt(2), Boxing.boxInt(3),
                            Boxing.boxInt(2), Boxing.boxInt(3), Boxing.boxInt(3), Boxing.boxInt(2),
                            Boxing.boxInt(3), Boxing.boxInt(4), Boxing.boxInt(3), Boxing.boxInt(3),
                            Boxing.boxInt(4), Boxing.boxInt(2), Boxing.boxInt(2), Boxing.boxInt(3),
                            Boxing.boxInt(3), Boxing.boxInt(4), Boxing.boxInt(2), Boxing.boxInt(4),
                            Boxing.boxInt(4), Boxing.boxInt(3), Boxing.boxInt(4), Boxing.boxInt(3)});
                    ArrayList prefixChars = new ArrayList<>();
                    int prefixIndex = 0;
                    int prefixSkipIndex = 0;
                    while (prefixIndex < 153) {
                        prefixChars.add(Boxing.boxByte(prefixBytes[prefixIndex]));
                        prefixIndex++;
                        if (prefixSkipIndex < prefixSkips.size()) {
                            prefixIndex += ((Number) prefixSkips.get(prefixSkipIndex)).intValue();
                            prefixSkipIndex++;
                        }
                    }
                    builder.append(new String(CollectionsKt.toByteArray(prefixChars), Charsets.UTF_8));
                    String message = failure.getMessage();
                    Log2.log(tag, 12, builder.append(message != null ? message : empty).toString(), null);
                    Object responseCodeResult;
                    // The code is read in its own runCatching-style block because the connection
                    // may already be unusable; a failure here is turned into a value, so the
                    // original failure still decides the result.
                    try {
                        responseCodeResult = Boxing.boxInt(connection.getResponseCode());
                    } catch (CancellationException e) {
                        throw e;
                    } catch (Throwable responseFailure) {
                        responseCodeResult = ResultKt.createFailure(responseFailure);
                    }
                    // A Result.Failure becomes null here, while a readable code stays boxed; for
                    // example a reply of 500 gives ServerErrorResult with 500 below.
                    Integer responseCode = (Integer) (responseCodeResult instanceof Result.Failure ? null : responseCodeResult);
                    // This path carries the response code when it could be read, and 0 otherwise.
                    result = new ServerErrorResult(new RequestOptions(), responseCode != null ? responseCode : 0);
                }
            }
            // The return sits inside the try, so the finally block runs closeConnection before the
            // caller receives the result.
            return result;
        } finally {
            // Runs after the return value is fixed and also when a CancellationException or any
            // other uncaught throwable leaves the block; a throwable from closeConnection itself
            // would replace the result.
            ApiResponseHandler.closeConnection(connection);
        }
    }
}
