/*
 * Stores the nine values and the bit field of one s7.D_2.d call so that F7.m_2's invoke can replay
 * it with a fresh Compose Composer. Each branch of invoke makes the identical call: it sets the
 * low bit of changedBits, passes that through L0.d_2.X, forwards all captured values, and returns
 * r7.D_2.a.
 */
package app.screen;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

public final class SectionContentLambda implements F7.m_2 {
    /**
     * This field is stored and switched on, but 0, 1 and any other value all lead to the same
     * call, so its value does not change the output.
     */
    public final int variant;
    public final e3.A_2 state;
    public final e3.x_2 config;
    public final Modifier modifier;
    public final Y0.c_2 theme;
    public final F7.j_2 onPrimary;
    public final F7.j_2 onSecondary;
    public final F7.j_2 onDismiss;
    public final F7.j_2 onRetry;
    public final F7.j_2 onSubmit;
    public final int changedBits;

    /**
     * variant comes last in the parameter list even though it is the first field assigned.
     */
    public SectionContentLambda(e3.A_2 state, e3.x_2 config, Modifier modifier, Y0.c_2 theme, F7.j_2 onPrimary, F7.j_2 onSecondary, F7.j_2 onDismiss, F7.j_2 onRetry, F7.j_2 onSubmit, int changedBits, int variant) {
        this.variant = variant;
        this.state = state;
        this.config = config;
        this.modifier = modifier;
        this.theme = theme;
        this.onPrimary = onPrimary;
        this.onSecondary = onSecondary;
        this.onDismiss = onDismiss;
        this.onRetry = onRetry;
        this.onSubmit = onSubmit;
        this.changedBits = changedBits;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // All variants render the same section content.
        switch (variant) {
            case 0: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // For example, changedBits 8 reaches X as 9.
                int changed = L0.d_2.X(changedBits | 1);
                // onRetry and onSubmit are copied to locals before the call, while the other
                // callbacks are passed straight from their fields; the call receives the same
                // values either way.
                F7.j_2 retry = onRetry;
                F7.j_2 submit = onSubmit;
                s7.D_2.d(state, config, modifier, theme, onPrimary, onSecondary, onDismiss, retry, submit, composer, changed);
                return r7.D_2.a;
            }
            case 1: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                int changed = L0.d_2.X(changedBits | 1);
                F7.j_2 retry = onRetry;
                F7.j_2 submit = onSubmit;
                s7.D_2.d(state, config, modifier, theme, onPrimary, onSecondary, onDismiss, retry, submit, composer, changed);
                return r7.D_2.a;
            }
            default: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                int changed = L0.d_2.X(changedBits | 1);
                F7.j_2 retry = onRetry;
                F7.j_2 submit = onSubmit;
                s7.D_2.d(state, config, modifier, theme, onPrimary, onSecondary, onDismiss, retry, submit, composer, changed);
                return r7.D_2.a;
            }
        }
    }
}
