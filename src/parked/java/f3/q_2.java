/*
 * Builds the composable body for one item. Unless the call may be skipped, it keeps one cached o_2
 * of kind 0 over the item list, the item and the owner, and passes that o_2 with the item to
 * L0.d_2.c. It then hands the item, the holder and a content wrapper around p_2 to T4.h0_2.a.
 */
package f3;

import T4.h0_2;

import androidx.compose.runtime.Composer;

public final class q_2 implements F7.m_2 {
    public final e3.i_2 a;
    public final t_2 b;
    public final V0.h_2 c;
    public final W0.r_2 d;
    public final s_2 e;

    public q_2(e3.i_2 item, t_2 owner, V0.h_2 holder, W0.r_2 items, s_2 source) {
        this.a = item;
        this.b = owner;
        this.c = holder;
        this.d = items;
        this.e = source;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        Composer composer = (Composer) first;
        L0.p_2 skipping;
        // Skip when nothing changed and the composer allows skipping.
        if ((((Number) second).intValue() & 3) == 2 && (skipping = (L0.p_2) composer).x()) {
            skipping.K();
        } else {
            L0.p_2 composerImpl = (L0.p_2) composer;
            e3.i_2 item = this.a;
            boolean itemChanged = composerImpl.h(item);
            t_2 owner = this.b;
            boolean changed = itemChanged | composerImpl.h(owner);
            Object effect = composerImpl.G();
            if (changed || effect == L0.l.a) {
                effect = new o_2(this.d, item, owner, 0);
                composerImpl.a0(effect);
            }
            L0.d_2.c(item, (F7.j_2) effect, composerImpl);
            T0.c_2 content = T0.d_2.b(-497631156, new p_2(0, this.e, item), composerImpl);
            h0_2.a(item, this.c, content, composerImpl, 384);
        }
        return r7.D_2.a;
    }
}
