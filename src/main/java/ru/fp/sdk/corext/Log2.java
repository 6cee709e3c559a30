/*
 * Static logging facade that sends every call to whichever Logger2 the loggerProvider flow
 * currently holds. The flow starts at null, and while it is null each call does nothing. logger
 * and state are the same flow object as loggerProvider, so setting a value through any of them
 * changes the target for all methods. The int-flag overloads end either at Logger2.error, through
 * logWithFlags, or at Logger2.warn, through logThrowable.
 */
package ru.fp.sdk.corext;

public abstract class Log2 {
    /**
     * Read afresh on each call, so a Logger2 placed here later applies to the next message.
     */
    public static final kotlinx.coroutines.flow.MutableStateFlow loggerProvider = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(null);
    public static final kotlinx.coroutines.flow.MutableStateFlow logger = loggerProvider;
    public static final kotlinx.coroutines.flow.MutableStateFlow state = loggerProvider;
    /**
     * Anonymous subclass with no members; all behaviour is static, so this instance carries no
     * state.
     */
    public static final Log2 INSTANCE = new Log2() {
    };

    /**
     * Identical in effect to logFailure: both go through logWithFlags to Logger2.error.
     */
    public static void log(String str, int i, String str2, Throwable th) {
        logWithFlags(str, i, str2, th);
    }

    public static void logFailure(String str, int i, String str2, Throwable th) {
        logWithFlags(str, i, str2, th);
    }

    /**
     * Despite the name, reaches Logger2.info through logMessage, passing the boolean on unchanged.
     */
    public static void log(String str, String str2, boolean z) {
        logMessage(str, str2, z);
    }

    public static void debug(String str, String str2, boolean z) {
        logWithTag(str, str2, z);
    }

    public static void error(String str, String str2, Throwable th, boolean z) {
        Logger2 logger2 = (Logger2) loggerProvider.getValue();
        if (logger2 != null) {
            logger2.error(str, str2, th, z);
        }
    }

    /**
     * Routes to Logger2.warn through logException with every argument unchanged.
     */
    public static void warn(String str, String str2, Throwable th, boolean z) {
        logException(str, str2, th, z);
    }

    public static void logException(String str, String str2, Throwable th, boolean z) {
        Logger2 logger2 = (Logger2) loggerProvider.getValue();
        if (logger2 != null) {
            logger2.warn(str, str2, th, z);
        }
    }

    /**
     * Only bit 4 matters here. The boolean passed on is always false, unlike logWithFlags, where
     * bit 8 decides it.
     */
    public static void logException(String str, int i, String str2, Throwable th) {
        logThrowable(str, i, str2, th);
    }

    public static void logVerbose(String str, String str2) {
        Logger2 logger2 = (Logger2) loggerProvider.getValue();
        if (logger2 != null) {
            logger2.info(str, str2);
        }
    }

    public static void logWarn(String str, String str2) {
        Logger2 logger2 = (Logger2) loggerProvider.getValue();
        if (logger2 != null) {
            logger2.warn(str, str2);
        }
    }

    public static void logMessage(String str, String str2, boolean z) {
        Logger2 logger2 = (Logger2) loggerProvider.getValue();
        if (logger2 != null) {
            logger2.info(str, str2, z);
        }
    }

    public static void logWithTag(String str, String str2, boolean z) {
        Logger2 logger2 = (Logger2) loggerProvider.getValue();
        if (logger2 != null) {
            logger2.debug(str, str2, z);
        }
    }

    // Bit 4 of the flags drops the throwable, bit 8 clears the boolean argument.
    public static void logWithFlags(String str, int i, String str2, Throwable th) {
        Throwable th2;
        if ((i & 4) != 0) {
            th2 = null;
        } else {
            th2 = th;
        }
        // Example: flags 12 (4 and 8 set) send a null throwable with false; flags 0 keep the
        // throwable and send true.
        boolean z = (i & 8) == 0;
        Logger2 logger2 = (Logger2) loggerProvider.getValue();
        if (logger2 != null) {
            logger2.error(str, str2, th2, z);
        }
    }

    public static void logThrowable(String str, int i, String str2, Throwable th) {
        if ((i & 4) != 0) {
            th = null;
        }
        logException(str, str2, th, false);
    }

    /**
     * Shorthand for logWithTag with false as the boolean.
     */
    public static void logDebug(String str, String str2) {
        logWithTag(str, str2, false);
    }

    /**
     * Shorthand for logMessage with false as the boolean.
     */
    public static void logInfo(String str, String str2) {
        logMessage(str, str2, false);
    }
}
