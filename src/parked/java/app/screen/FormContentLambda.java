/*
 * Captures the fifteen arguments of one call to s7.D_2.e so the call can be replayed later through
 * the two-argument invoke of F7.m_2. The constructor only stores values in final fields. invoke
 * casts its first argument to a Compose Composer and unboxes, then ignores, the Integer second
 * argument. It derives two ints from the stored bit fields through L0.d_2.X, forwards everything
 * to s7.D_2.e, and returns r7.D_2.a.
 */
package app.screen;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import java.util.Map;

public final class FormContentLambda implements F7.m_2 {
    public final e3.A_2 state;
    public final Object argument;
    public final Modifier modifier;
    public final Y0.c_2 theme;
    public final M7.d_2 style;
    public final Map extras;
    public final F7.j_2 onPrimary;
    public final F7.j_2 onSecondary;
    public final F7.j_2 onDismiss;
    public final F7.j_2 onRetry;
    public final F7.j_2 onSubmit;
    public final F7.j_2 onClose;
    public final int changedBits;
    public final int changedBits2;
    public final int flags;

    public FormContentLambda(e3.A_2 state, Object argument, Modifier modifier, Y0.c_2 theme, M7.d_2 style, Map extras, F7.j_2 onPrimary, F7.j_2 onSecondary, F7.j_2 onDismiss, F7.j_2 onRetry, F7.j_2 onSubmit, F7.j_2 onClose, int changedBits, int changedBits2, int flags) {
        this.state = state;
        this.argument = argument;
        this.modifier = modifier;
        this.theme = theme;
        this.style = style;
        this.extras = extras;
        this.onPrimary = onPrimary;
        this.onSecondary = onSecondary;
        this.onDismiss = onDismiss;
        this.onRetry = onRetry;
        this.onSubmit = onSubmit;
        this.onClose = onClose;
        this.changedBits = changedBits;
        this.changedBits2 = changedBits2;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // The low bit is forced on before X sees the value, so changedBits 6 reaches X as 7, while
        // changedBits2 on the next line is converted without that change.
        int changed = L0.d_2.X(changedBits | 1);
        int changed2 = L0.d_2.X(changedBits2);
        // flags is forwarded untouched as the final argument.
        int mask = flags;
        s7.D_2.e(state, argument, modifier, theme, style, extras, onPrimary, onSecondary, onDismiss, onRetry, onSubmit, onClose, composer, changed, changed2, mask);
        return r7.D_2.a;
    }
}
