/*
 * One-argument function over an Out.Builder that forwards it, together with the captured reducer
 * and content, to EmailConfirmReducer2. Kind 0 calls bindContentState and any other kind calls
 * bindContent. Reducer and content are fixed at construction, so each instance binds one Content
 * value.
 */
package ru.evtatia.sdk.two_fa.emailConfirm.impl;

import ru.evtatia.sdk.march.Out;
import ru.evtatia.sdk.two_fa.emailConfirm.EmailConfirm;

import F7.j_2;

public final class EmailConfirmContentBuilder implements j_2 {
    // Selects which content binding runs.
    public final int kind;
    public final EmailConfirm.State.Content content;
    public final EmailConfirmReducer2 reducer;

    public EmailConfirmContentBuilder(EmailConfirmReducer2 emailConfirmReducer2, EmailConfirm.State.Content content, int kind) {
        this.kind = kind;
        this.reducer = emailConfirmReducer2;
        this.content = content;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                EmailConfirm.State.Content content = this.content;
                // An argument of any type other than Out.Builder throws ClassCastException here;
                // the default branch casts the same way.
                Out.Builder onContentState = (Out.Builder) obj;
                return EmailConfirmReducer2.bindContentState(this.reducer, content, onContentState);
            default:
                EmailConfirm.State.Content content2 = this.content;
                Out.Builder builder = (Out.Builder) obj;
                return EmailConfirmReducer2.bindContent(this.reducer, content2, builder);
        }
    }
}
