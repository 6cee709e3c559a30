/*
 * Passes the owner to its superclass, then stores a new X1.p_2(7) in f and e_2.a in g.
 */
package f3;

public final class s_2 extends e3.v_2 implements e3.f_2 {
    public final X1.p_2 f;
    public final T0.c_2 g;

    public s_2(t_2 owner) {
        super(owner);
        T0.c_2 content = e_2.a;
        X1.p_2 properties = new X1.p_2(7);
        this.f = properties;
        this.g = content;
    }
}
