package ru.fp.sdk.corext;

/**
 * Each method takes a continuation and returns either its result or the coroutine suspension
 * marker.
 */
public interface PublicKeyStore {

    Object refresh(v7.c_2 c);
    Object reset(v7.c_2 c);
}
