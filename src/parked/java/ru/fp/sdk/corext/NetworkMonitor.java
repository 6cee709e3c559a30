/*
 * Runs in one of two modes, fixed by the constructor and stored in kind. With kind 0, refresh
 * finds the ConnectivityManager and registers a default network callback that reports into a
 * holder of three ProbeHandler instances. It then stores a JobHandle for that registration in
 * state. If registration throws, it logs the failure and registers a CONNECTIVITY_CHANGE broadcast
 * receiver instead. reset then takes the handle out of state and runs its action, so reset only
 * has an effect after a refresh stored a handle. With kind 1, refresh only launches four
 * StateObserver2 coroutines in the scope, and reset does nothing.
 */
package ru.fp.sdk.corext;

import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CancellationException;

import kotlin.jvm.functions.Function0;

public final class NetworkMonitor implements PublicKeyStore {
    /**
     * kind is 0 for the connectivity-watching constructor and 1 for the observer-launching one;
     * refresh and reset both branch on it.
     */
    public final int kind;
    public final ScopedLauncher scope;
    /**
     * Holds an O4.B0_2 when kind is 0 and an r7.q_2 when kind is 1, so the cast in refresh only
     * holds in the kind-0 branch.
     */
    public final Object context;
    public final r7.q_2 flow;
    /**
     * For kind 0 this holds the JobHandle for the current registration, which reset takes out and
     * acts on.
     */
    public final c9.p0_2 state;

    public NetworkMonitor(r7.q_2 lazy, O4.B0_2 contextHolder, ScopedLauncher launcher) {
        this.kind = 0;
        this.scope = launcher;
        this.context = contextHolder;
        this.flow = lazy;
        this.state = c9.c0_2.b(null);
    }

    @Override
    public final Object refresh(v7.c_2 continuance) {
        // Indexes the first step list; the second decoding loop keeps its own counter.
        int i = 0;
        switch (this.kind) {
            case 0: {
                // Field b of the holder is used as the Android Context, both to look up the system
                // service and, on the fallback path, to register the receiver.
                Context context = (Context) ((O4.B0_2) this.context).b;
                // Three ProbeHandler instances with selectors 1, 0 and 2 are bundled into one
                // holder, which both the callback path and the receiver path are built on.
                androidx.appcompat.widget.v1_2 holder = new androidx.appcompat.widget.v1_2(new ProbeHandler(this, 1),
                        new ProbeHandler(this, 0), new ProbeHandler(this, 2), 22);
                Object systemService;
                // Any throwable except cancellation is turned into a value by i2.d_2.A instead of
                // escaping. CancellationException is rethrown so coroutine cancellation is not
                // swallowed.
                try {
                    systemService = (ConnectivityManager) context.getSystemService("connectivity");
                } catch (CancellationException e) {
                    throw e;
                } catch (Throwable e) {
                    systemService = i2.d_2.A(e);
                }
                // An r7.n_2 result or a null service leaves connectivityManager null, so no handle
                // is created and state is left as it was.
                ConnectivityManager connectivityManager = (ConnectivityManager) (systemService instanceof r7.n_2 ? null
                        : systemService);
                JobHandle handle;
                if (connectivityManager == null) {
                    handle = null;
                } else {
                    U3.d_2 callback = new U3.d_2(holder, 5);
                    Object unit;
                    try {
                        connectivityManager.registerDefaultNetworkCallback(callback);
                        // The JobHandle is built with the manager and the callback, so the action
                        // reset later runs is tied to this registration.
                        unit = new JobHandle(new B0.p_2(26, connectivityManager, callback));
                    } catch (CancellationException e) {
                        throw e;
                    } catch (Throwable e) {
                        unit = i2.d_2.A(e);
                    }
                    // A non-null throwable means the failure path. On success, the JobHandle from
                    // the try block falls through to the cast below.
                    Throwable th = r7.o_2.b(unit);
                    if (th != null) {
                        // Falls back to the connectivity broadcast when the network callback cannot be registered.
                        c9.p0_2 logState = Log2.state;
                        byte[] bArr = new byte[]{(byte) 78, (byte) 67, (byte) -86, (byte) 101, (byte) 111, (byte) -125, (byte) -12, (byte) -53, (byte) 116, (byte) 33, (byte) 71, (byte) -66, (byte) 119, (byte) -25, (byte) -26, (byte) 111, (byte) -126, (byte) -50, (byte) 114, (byte) -109, (byte) 98, (byte) -37, (byte) 107, (byte) 47, (byte) 73, (byte) 80, (byte) -30, (byte) -77, (byte) 42, (byte) 114, (byte) -30, (byte) -109, (byte) -85, (byte) 77, (byte) 111, (byte) -94, (byte) -72, (byte) 118, (byte) -69, (byte) 56, (byte) 105, (byte) -54, (byte) 125, (byte) -8, (byte) 30, (byte) 100, (byte) 47, (byte) -116, (byte) 77, (byte) 113, (byte) 101, (byte) -4, (byte) 108, (byte) 114, (byte) 115, (byte) 42};
                        List steps = Y3.f_2.H(new Integer[]{Integer.valueOf(2), Integer.valueOf(4), Integer.valueOf(3), Integer.valueOf(2), Integer.valueOf(2), Integer.valueOf(3), Integer.valueOf(2), Integer.valueOf(3), Integer.valueOf(4), Integer.valueOf(2), Integer.valueOf(2), Integer.valueOf(4), Integer.valueOf(4), Integer.valueOf(2), Integer.valueOf(2)});
                        ArrayList arrayList = new ArrayList();
                        // Collects bytes from the array, skipping ahead by the listed step offsets.
                        int pos = 0;
                        // Stops once pos reaches 56. After the step list is used up, pos moves
                        // only by what c_2.a returns.
                        while (pos < 56) {
                            pos = ru.evtatia.sdk.auth.api.account.model.c_2.a(bArr[pos], arrayList, pos, 1);
                            if (i < steps.size()) {
                                pos += ((Number) steps.get(i)).intValue();
                                i++;
                            }
                        }
                        // The collected bytes, read as a string, become the first argument of
                        // Log2.logThrowable below.
                        String decoded = new String(s7.n_2.a1(arrayList), W8.a_2.a);
                        StringBuilder builder = new StringBuilder();
                        bArr = new byte[]{(byte) 102, (byte) 84, (byte) -34, (byte) 97, (byte) 68, (byte) -85, (byte) 105, (byte) 50, (byte) -69, (byte) 88, (byte) 108, (byte) -16, (byte) -71, (byte) -36, (byte) -4, (byte) 101, (byte) 59, (byte) -58, (byte) 100, (byte) 17, (byte) 44, (byte) 92, (byte) -38, (byte) 32, (byte) 62, (byte) -30, (byte) -38, (byte) 116, (byte) 111, (byte) 60, (byte) 111, (byte) -11, (byte) 99, (byte) 125, (byte) 102, (byte) 32, (byte) 14, (byte) -38, (byte) -127, (byte) 114, (byte) -56, (byte) 51, (byte) -90, (byte) 36, (byte) 101, (byte) 62, (byte) 52, (byte) 103, (byte) -37, (byte) -48, (byte) -115, (byte) -64, (byte) 105, (byte) -14, (byte) -17, (byte) 54, (byte) -47, (byte) 115, (byte) -48, (byte) -80, (byte) 116, (byte) -48, (byte) -48, (byte) 101, (byte) -121, (byte) -4, (byte) -74, (byte) 114, (byte) 98, (byte) 106, (byte) -128, (byte) 12, (byte) 32, (byte) 29, (byte) -59, (byte) 100, (byte) -11, (byte) 43, (byte) 101, (byte) -83, (byte) 32, (byte) 127, (byte) 102, (byte) 91, (byte) 23, (byte) 97, (byte) -15, (byte) -106, (byte) -111, (byte) -52, (byte) 117, (byte) -121, (byte) -13, (byte) -30, (byte) -123, (byte) 108, (byte) -43, (byte) 41, (byte) -5, (byte) 10, (byte) 116, (byte) 65, (byte) -24, (byte) -11, (byte) 32, (byte) 16, (byte) -39, (byte) -98, (byte) 101, (byte) 99, (byte) -8, (byte) 41, (byte) 19, (byte) 55, (byte) 97, (byte) -116, (byte) -65, (byte) 108, (byte) 72, (byte) -95, (byte) 118, (byte) 108, (byte) -104, (byte) 74, (byte) -78, (byte) -65, (byte) 98, (byte) 69, (byte) -100, (byte) -62, (byte) 97, (byte) -7, (byte) 22, (byte) -112, (byte) 99, (byte) -15, (byte) -84, (byte) -102, (byte) 107, (byte) 107, (byte) -54, (byte) 12, (byte) -91, (byte) 32, (byte) 16, (byte) 120, (byte) -41};
                        steps = Y3.f_2.H(new Integer[]{Integer.valueOf(2), Integer.valueOf(2), Integer.valueOf(3), Integer.valueOf(4), Integer.valueOf(2), Integer.valueOf(4), Integer.valueOf(3), Integer.valueOf(2), Integer.valueOf(4), Integer.valueOf(3), Integer.valueOf(4), Integer.valueOf(2), Integer.valueOf(4), Integer.valueOf(4), Integer.valueOf(2), Integer.valueOf(2), Integer.valueOf(3), Integer.valueOf(4), Integer.valueOf(2), Integer.valueOf(2), Integer.valueOf(3), Integer.valueOf(2), Integer.valueOf(4), Integer.valueOf(4), Integer.valueOf(4), Integer.valueOf(3), Integer.valueOf(4), Integer.valueOf(4), Integer.valueOf(2), Integer.valueOf(3), Integer.valueOf(4), Integer.valueOf(3), Integer.valueOf(3), Integer.valueOf(3), Integer.valueOf(4), Integer.valueOf(3)});
                        arrayList = new ArrayList();
                        pos = 0;
                        int stepIndex = 0;
                        // Follows the same scheme as the first loop, bounded at 147 and using its
                        // own step list and stepIndex counter.
                        while (pos < 147) {
                            pos = ru.evtatia.sdk.auth.api.account.model.c_2.a(bArr[pos], arrayList, pos, 1);
                            if (stepIndex < steps.size()) {
                                pos += ((Number) steps.get(stepIndex)).intValue();
                                stepIndex++;
                            }
                        }
                        builder.append(new String(s7.n_2.a1(arrayList), W8.a_2.a));
                        // A null exception message is replaced with an empty string, so
                        // StringBuilder does not append the text null.
                        String message = th.getMessage();
                        if (message == null) {
                            message = "";
                        }
                        builder.append(message);
                        // Passes 12 and a null last argument as given. The exception's text
                        // travels inside the built message, not as a throwable.
                        Log2.logThrowable(decoded, 12, builder.toString(), null);
                        // On the fallback path, a broadcast receiver built on the same holder
                        // listens for CONNECTIVITY_CHANGE. Its JobHandle is built with the context
                        // and the receiver for reset to act on.
                        IntentFilter filter = new IntentFilter();
                        filter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
                        W3.d_2 networkMonitor2 = new W3.d_2(holder, 7);
                        context.registerReceiver(networkMonitor2, filter);
                        unit = new JobHandle(new B0.p_2(29, context, networkMonitor2));
                    }
                    // Both paths leave a JobHandle here, so this cast holds.
                    handle = (JobHandle) unit;
                }
                r7.D_2 unit2 = r7.D_2.a;
                // Only a non-null handle is stored; when no ConnectivityManager was found, state
                // keeps its previous value.
                if (handle != null) {
                    c9.p0_2 majImpl = this.state;
                    majImpl.k(null, handle);
                }
                return unit2;
            }
            default: {
                // Kind 1 launches StateObserver2 coroutines with selectors 0, 3, 2 and 1, in that
                // order, and returns without waiting for any of them.
                ScopedLauncher launcher = this.scope;
                StateObserver2 networkMonitor3 = new StateObserver2(this, null, 0);
                launcher.launch(networkMonitor3);
                networkMonitor3 = new StateObserver2(this, null, 3);
                launcher.launch(networkMonitor3);
                networkMonitor3 = new StateObserver2(this, null, 2);
                launcher.launch(networkMonitor3);
                networkMonitor3 = new StateObserver2(this, null, 1);
                launcher.launch(networkMonitor3);
                return r7.D_2.a;
            }
        }
    }

    @Override
    public final Object reset(v7.c_2 continuance) {
        switch (this.kind) {
            case 0: {
                c9.p0_2 majImpl;
                Object obj;
                JobHandle handle;
                // Keeps rereading state until i(obj, null) returns true, then uses the handle read
                // in that last pass.
                do {
                    majImpl = this.state;
                    obj = majImpl.getValue();
                    handle = (JobHandle) obj;
                } while (!majImpl.i(obj, null));
                r7.D_2 unit = r7.D_2.a;
                // The action runs only when a handle was present, so reset on an empty state just
                // returns.
                if (handle != null) {
                    ((Function0) handle.action).invoke();
                }
                return unit;
            }
            // Kind 1 keeps no handle, so reset just returns Unit.
            default:
                return r7.D_2.a;
        }
    }

    /**
     * This constructor builds the kind-1 monitor. context holds the second lazy value rather than
     * an O4.B0_2.
     */
    public NetworkMonitor(r7.q_2 lazy, ScopedLauncher launcher, r7.q_2 lazy2) {
        this.kind = 1;
        this.flow = lazy;
        this.scope = launcher;
        this.context = lazy2;
        this.state = c9.c0_2.b(null);
        c9.c0_2.b(Boolean.TRUE);
    }
}
