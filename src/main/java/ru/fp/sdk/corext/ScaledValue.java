/*
 * An immutable pair of a float scale and an int count, set once in the constructor and read
 * through plain getters.
 */
package ru.fp.sdk.corext;

public final class ScaledValue {

    public final float scale;
    public final int count;

    public ScaledValue(float scale, int count) {
        this.scale = scale;
        this.count = count;
    }

    public final float getScale() { return scale; }
    public final int getCount() { return count; }
}
