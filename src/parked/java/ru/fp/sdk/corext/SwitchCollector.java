package ru.fp.sdk.corext;

/**
 * Flow collector that starts cell-info collection; mode decides which emitted values trigger it.
 */
public final class SwitchCollector implements c9.i_2 {

    public final int mode;

    public final CellInfoCollector collector;

    public SwitchCollector(CellInfoCollector cellInfoCollector, int i) {
        this.mode = i;
        this.collector = cellInfoCollector;
    }

    @Override
    public final Object emit(Object obj, v7.c_2 continuation) {
        Object obj2;
        switch (this.mode) {
            case 0:
                // Mode 0 collects only on true. False completes at once, and a null or non-Boolean
                // value throws here.
                if (((Boolean) obj).booleanValue()) {
                    Object collectCellInfo = CellInfoCollector.collectCellInfo(this.collector, continuation);
                    // COROUTINE_SUSPENDED is passed back unchanged so the caller suspends too; any
                    // other result becomes Unit.
                    if (collectCellInfo == w7.a_2.COROUTINE_SUSPENDED) {
                        obj2 = collectCellInfo;
                    } else {
                        obj2 = r7.D_2.a;
                    }
                } else {
                    obj2 = r7.D_2.a;
                }
                return obj2;
            // Every other mode collects on each value, whatever it is.
            default:
                Object collectCellInfo2 = CellInfoCollector.collectCellInfo(this.collector, continuation);
                return collectCellInfo2 == w7.a_2.COROUTINE_SUSPENDED ? collectCellInfo2 : r7.D_2.a;
        }
    }
}
