package ru.fp.sdk.corext;

/**
 * Declares a logging contract with four levels (debug, info, warn and error) that take two
 * strings, and in some overloads a Throwable and a flag.
 */
public interface Logger2 {
    void debug(String str, String str2, boolean flag);

    void error(String str, String str2, Throwable th, boolean flag);

    void info(String str, String str2);

    void info(String str, String str2, boolean flag);

    void warn(String str, String str2);

    void warn(String str, String str2, Throwable th, boolean flag);
}
