/*
 * Builds a ValueFactory from the given context and name, passes it through d5.n_2.P once, and
 * keeps the result.
 */
package ru.fp.sdk.corext;

public final class LazyHolder {
    public final r7.q_2 value;

    public LazyHolder(O4.B0_2 context, String name) {
        ValueFactory valueFactory = new ValueFactory(context, name, 0);
        this.value = d5.n_2.P(valueFactory);
    }
}
