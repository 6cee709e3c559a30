/*
 * Turns each acceleration reading into an angle, acos(reading / 9.81), before handing it to
 * BaseTracker. During the first few records it also keeps the smallest angle seen so far in
 * maxAcos. buildDetail reports that early minimum next to the minimum over all samples, both
 * passed through Conversions.convert, and wraps them with the base PlainDetail in an ItemDetail.
 */
package ru.fp.sdk.corext;

public final class MinTracker extends BaseTracker {
    public final c9.p0_2 maxAcos;

    public MinTracker() {
        this.maxAcos = c9.c0_2.b(Double.MAX_VALUE);
    }

    @Override
    public final Detail buildDetail() {
        Detail detail = super.buildDetail();
        PlainDetail plainDetail = detail instanceof PlainDetail ? (PlainDetail) detail : null;
        // Any base detail that is not a PlainDetail makes this method return null, so callers must
        // handle a missing result.
        if (plainDetail == null) {
            return null;
        }
        double[] dArr = this.samples;
        // The minimum starts at Double.MAX_VALUE, so a sample of 0.3 and one of 0.7 leave d at
        // 0.3.
        double d = Double.MAX_VALUE;
        for (double d3 : dArr) {
            if (d3 < d) {
                d = d3;
            }
        }
        int scale = Conversions.scale;
        double longVal = Conversions.convert(((Number) this.maxAcos.getValue()).doubleValue());
        double longVal2 = Conversions.convert(d);
        return new ItemDetail(plainDetail, longVal, longVal2);
    }

    @Override
    public final void record(double d) {
        // 9.81 is standard gravity in m/s^2.
        double acos = Math.acos(d / 9.81d);
        // A reading of 9.81 gives acos(1) = 0. A reading above 9.81 in magnitude gives NaN, which
        // is still recorded but never passes the comparison below.
        super.record(acos);
        // maxAcos is only updated while count is at most 5, so later readings never change it.
        if (this.count <= 5) {
            c9.p0_2 majImpl = this.maxAcos;
            double doubleVal = ((Number) majImpl.getValue()).doubleValue();
            if (acos < doubleVal) {
                Double doubleVal2 = Double.valueOf(acos);
                majImpl.k(null, doubleVal2);
            }
        }
    }
}
