/*
 * Zero-argument supplier whose kind picks the body. Kind 0 returns
 * EntryPointActivity.supply(activity), and any other kind returns
 * EntryPointContent.supplyFromActivity(activity).
 */
package ru.evtatia.sdk.two_fa;

import kotlin.jvm.functions.Function0;

public final class EntryPointSupplier implements Function0 {
    // Selects which supplier body runs.
    public final int kind;
    public final EntryPointActivity activity;

    public EntryPointSupplier(EntryPointActivity entryPointActivity, int kind) {
        this.kind = kind;
        this.activity = entryPointActivity;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return EntryPointActivity.supply(this.activity);
            // Every kind other than 0, negative ones included, ends up here.
            default:
                return EntryPointContent.supplyFromActivity(this.activity);
        }
    }
}
