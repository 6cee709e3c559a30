/*
 * Two suspending operations, refresh and reset, that each take a continuation and return an Object
 * result.
 */
package ru.fp.sdk.corext;

public interface PublicKeyStore {

    Object refresh(kotlin.coroutines.Continuation c);
    Object reset(kotlin.coroutines.Continuation c);
}
