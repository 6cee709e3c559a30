/*
 * Passes hash, hash01 and seed unchanged, in that order, to B_2.z.
 */
package ru.evtatia.sdk.auth.api.account.model;

import l1.B_2;

public abstract class ModelHashes {
    public static int combineHashes(int hash, int hash01, int seed) {
        return B_2.z(hash, hash01, seed);
    }
}
