/*
 * Routes an Out.Builder to one of eight EmailConfirmReducer2 binding methods chosen by kind. It
 * always passes the reducer captured at construction and returns that method's result.
 */
package ru.evtatia.sdk.two_fa.emailConfirm.impl;

import ru.evtatia.sdk.march.Out;

import F7.j_2;

public final class EmailConfirmOutDispatcher implements j_2 {
    // Selects which reducer binding runs.
    public final int kind;
    public final EmailConfirmReducer2 reducer;

    public EmailConfirmOutDispatcher(EmailConfirmReducer2 emailConfirmReducer2, int kind) {
        this.kind = kind;
        this.reducer = emailConfirmReducer2;
    }

    @Override
    public final Object invoke(Object obj) {
        // The cast happens before the switch, so an argument that is not an Out.Builder fails for
        // every kind.
        Out.Builder onSuccess = (Out.Builder) obj;
        switch (this.kind) {
            case 0:
                return EmailConfirmReducer2.bindConfirm(this.reducer, onSuccess);
            case 1:
                return EmailConfirmReducer2.bindSuccess(this.reducer, onSuccess);
            case 2:
                return EmailConfirmReducer2.bindSessionRestart(this.reducer, onSuccess);
            case 3:
                return EmailConfirmReducer2.bindSessionStart(this.reducer, onSuccess);
            case 4:
                return EmailConfirmReducer2.bindRestart(this.reducer, onSuccess);
            case 5:
                return EmailConfirmReducer2.bindInit(this.reducer, onSuccess);
            case 6:
                return EmailConfirmReducer2.bindSource(this.reducer, onSuccess);
            // Kind 7 and every out-of-range kind fall through to bindFlow.
            default:
                return EmailConfirmReducer2.bindFlow(this.reducer, onSuccess);
        }
    }
}
