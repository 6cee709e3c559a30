/*
 * FlowCollector whose mode decides when an emission triggers CellInfoCollector.collectCellInfo.
 * Mode 0 collects only for a true Boolean; any other mode collects on every emission, whatever the
 * value. If collection suspends, emit returns the suspension marker so the caller suspends too;
 * otherwise it returns Unit.
 */
package ru.fp.sdk.corext;

public final class SwitchCollector implements kotlinx.coroutines.flow.FlowCollector {

    public final int mode;

    public final CellInfoCollector collector;

    public SwitchCollector(CellInfoCollector cellInfoCollector, int i) {
        this.mode = i;
        this.collector = cellInfoCollector;
    }

    @Override
    public final Object emit(Object obj, kotlin.coroutines.Continuation continuation) {
        Object obj2;
        switch (this.mode) {
            case 0:
                // In mode 0, a non-Boolean value throws ClassCastException, and null throws
                // NullPointerException on unboxing.
                if (((Boolean) obj).booleanValue()) {
                    Object collectCellInfo = CellInfoCollector.collectCellInfo(this.collector, continuation);
                    if (collectCellInfo == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) {
                        obj2 = collectCellInfo;
                    } else {
                        obj2 = kotlin.Unit.INSTANCE;
                    }
                } else {
                    obj2 = kotlin.Unit.INSTANCE;
                }
                return obj2;
            default:
                Object collectCellInfo2 = CellInfoCollector.collectCellInfo(this.collector, continuation);
                return collectCellInfo2 == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? collectCellInfo2 : kotlin.Unit.INSTANCE;
        }
    }
}
