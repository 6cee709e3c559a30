/*
 * Coroutine body that walks the set held by the tracked value and calls c on owner.b() for each
 * item found in neither the owner's current list nor the kept items. invoke builds a fresh
 * instance through create and runs it straight to completion, returning Unit.
 */
package f3;

import L0.b0_2;

import c9.p0_2;

import e3.O_2;

import java.util.List;
import java.util.Set;

public final class r_2 extends x7.i_2 implements F7.m_2 {
    public final b0_2 z;
    public final t_2 A;
    public final W0.r_2 B;

    public r_2(b0_2 tracked, t_2 owner, W0.r_2 items, v7.c_2 continuation) {
        super(2, continuation);
        this.z = tracked;
        this.A = owner;
        this.B = items;
    }

    @Override
    public final v7.c_2 create(Object value, v7.c_2 continuation) {
        t_2 owner = this.A;
        return new r_2(this.z, owner, this.B, continuation);
    }

    @Override
    public final Object invoke(Object first, Object second) {
        r_2 task = (r_2) create((Z8.A_2) first, (v7.c_2) second);
        r7.D_2 unit = r7.D_2.a;
        task.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        w7.a_2 suspended = w7.a_2.COROUTINE_SUSPENDED;
        i2.d_2.Z(result);
        // Complete every tracked item that is neither in the back stack nor still kept.
        for (e3.i_2 item : (Set<e3.i_2>) this.z.getValue()) {
            O_2 owner = this.A;
            // Both lists are read anew for each item, so any change to them during the loop is
            // seen by later items.
            if (!((List) ((p0_2) owner.b().e.a).getValue()).contains(item) && !this.B.contains(item)) {
                owner.b().c(item);
            }
        }
        return r7.D_2.a;
    }
}
