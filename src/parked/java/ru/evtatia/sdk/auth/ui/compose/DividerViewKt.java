/*
 * Draws a themed divider with configurable start, top and bottom padding, and registers
 * restartDividerView so the same call can be replayed. DividerView builds a dirty mask from the
 * changed and defaults masks, replaces any defaulted padding with a theme dimension, then passes a
 * padded modifier with the theme divider colour and height to M.h_2.s.
 */
package ru.evtatia.sdk.auth.ui.compose;

import L0.p_2;
import L0.r0_2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import r7.D_2;

import ru.evtatia.sdk.guiCompose.theme.YooTheme;

public abstract class DividerViewKt {
    // Restarts DividerView with the captured arguments when its scope recomposes.
    public static final D_2 restartDividerView(float startPadding, float topPadding, float bottomPadding, int changed, int defaults, Composer composer, int ignored) {
        // ORs 1 into the original changed mask before handing it on; the defaults mask is passed
        // unchanged, so the same padding bits stay marked as defaulted.
        DividerView(startPadding, topPadding, bottomPadding, composer, L0.d_2.X(changed | 1), defaults);
        return D_2.a;
    }

    public static final void DividerView(float startPadding, float topPadding, float bottomPadding, Composer composer, int changed, int defaults) {
        int dirty = changed;
        p_2 composerImpl = (p_2) composer;
        composerImpl.S(941283206);
        // Each parameter owns two bits: 6 for startPadding, 48 for topPadding, 384 for
        // bottomPadding. A zero pair gets its high bit (4, 32, 256) only when that parameter is
        // not defaulted and composerImpl.c returns true, otherwise its low bit (2, 16, 128).
        if ((changed & 6) == 0) {
            dirty = ((defaults & 1) == 0 && composerImpl.c(startPadding) ? 4 : 2) | changed;
        }
        if ((changed & 48) == 0) {
            dirty |= (defaults & 2) == 0 && composerImpl.c(topPadding) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= (defaults & 4) == 0 && composerImpl.c(bottomPadding) ? 256 : 128;
        }
        // 147 keeps the value-1 bit and each parameter's low bit; it equals 146 only when the
        // value-1 bit is clear and all three pairs hold the low bit, e.g. changed 0 with defaults
        // 7 gives dirty 2|16|128 = 146.
        if ((dirty & 147) == 146 && composerImpl.x()) {
            composerImpl.K();
        } else {
            composerImpl.M();
            if ((changed & 1) != 0 && !composerImpl.w()) {
                composerImpl.K();
            } else {
                // A set defaults bit replaces the matching padding: bit 1 uses Space6XL for start,
                // bits 2 and 4 use Space2XS for top and bottom.
                if ((defaults & 1) != 0) {
                    startPadding = YooTheme.INSTANCE.getDimens(composerImpl, YooTheme.$stable).getSpace6XL_D9Ej5fM();
                }
                if ((defaults & 2) != 0) {
                    topPadding = YooTheme.INSTANCE.getDimens(composerImpl, YooTheme.$stable).getSpace2XS_D9Ej5fM();
                }
                if ((defaults & 4) != 0) {
                    bottomPadding = YooTheme.INSTANCE.getDimens(composerImpl, YooTheme.$stable).getSpace2XS_D9Ej5fM();
                }
            }
            composerImpl.q();
            // End padding is passed as 0.
            Modifier modifier = androidx.compose.foundation.layout.a_2.h(Y0.m_2.a, startPadding, topPadding, 0.0f, bottomPadding, 4);
            M.h_2.s(modifier, YooTheme.INSTANCE.getColors(composerImpl, YooTheme.$stable).getBackground().getDivider_0d7_KjU(), YooTheme.INSTANCE.getDimens(composerImpl, YooTheme.$stable).getDividerHeight_D9Ej5fM(), 0.0f, composerImpl, 0, 8);
        }
        r0_2 scope = composerImpl.r();
        if (scope != null) {
            // Copies into new locals because the parameters may have been reassigned above and a
            // Java lambda can only capture effectively final variables; the replay therefore
            // receives the resolved paddings.
            float start = startPadding;
            float top = topPadding;
            float bottom = bottomPadding;
            scope.d = (composerObject, changedObject) -> restartDividerView(start, top, bottom, changed, defaults, (Composer) composerObject, ((Integer) changedObject).intValue());
        }
    }
}
