/*
 * Suspension frame for PathScanner.collectPaths, with ArrayList and PathEntry slots. invokeSuspend
 * stores the resumed value, sets the sign bit of label, then calls collectPaths(0, itself).
 */
package ru.fp.sdk.corext;

import java.util.ArrayList;

public final class PathScannerContinuation extends x7.c_2 {
    public ArrayList L$0;
    public PathEntry L$1;
    public int label;
    public Object result;
    public final PathScanner this$0;

    public PathScannerContinuation(PathScanner scanner, x7.c_2 continuation) {
        super(continuation);
        this.this$0 = scanner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.collectPaths(0, this);
    }
}
