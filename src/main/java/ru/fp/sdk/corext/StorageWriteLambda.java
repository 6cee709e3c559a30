/*
 * Runs as a two-argument coroutine body that looks up a stored value by name through
 * ContextHelper.lookup and logs each step. The label and message prefix of every log line are
 * rebuilt at run time. A loop walks a byte array, keeps selected bytes, skips the counts in a
 * matching size list, and decodes the kept bytes with UTF-8. The lookup runs inside a
 * try, so a thrown error becomes the outcome instead of escaping. A failed outcome is logged with
 * its message and the tag, and the method then returns either the found value or null.
 */
package ru.fp.sdk.corext;

import android.content.Context;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.Boxing;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.collections.CollectionsKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.MutableStateFlow;
import ru.evtatia.sdk.auth.api.account.model.ModelHelpers;

import java.util.ArrayList;
import java.util.List;

public final class StorageWriteLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Set only by create, on the fresh copy, to the scope argument; invokeSuspend casts it to CoroutineScope
     * before doing any other work.
     */
    public Object scope;
    /**
     * Key handed to ContextHelper.lookup, and also appended to the first log message so the log
     * shows which entry was asked for.
     */
    public final String name;
    /**
     * Passed unchanged to ContextHelper.lookup; the body has no other use for it.
     */
    public final Context context;
    /**
     * Appended after the decoded prefix of both the success line and the failure line; it plays no
     * part in the lookup itself.
     */
    public final String tag;

    /**
     * Arity 2 tells SuspendLambda that this lambda takes a scope plus a completion; completion
     * receives the result once the body finishes.
     */
    public StorageWriteLambda(Context context, String name, String tag, Continuation completion) {
        super(2, completion);
        this.name = name;
        this.context = context;
        this.tag = tag;
    }

    /**
     * Builds a new instance for each start with the same context, name and tag, so the scope field
     * of one run is never shared with another; the given scope is stored on the copy only.
     */
    @Override
    public final Continuation create(Object scope, Continuation completion) {
        Context context = this.context;
        String tag = this.tag;
        StorageWriteLambda copy = new StorageWriteLambda(context, name, tag, completion);
        copy.scope = scope;
        return copy;
    }

    /**
     * Entry point for the Function2 call: the scope is cast to CoroutineScope, a copy is made through create,
     * and its body runs at once with Unit as the resume value, so an argument that is not a CoroutineScope
     * fails with ClassCastException before any work starts.
     */
    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((StorageWriteLambda) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    /**
     * The body has no suspension point: the COROUTINE_SUSPENDED marker is fetched but never
     * returned, so one call runs the whole lookup and hands back its result directly, after the
     * incoming result is first passed to throwOnFailure.
     */
    @Override
    public final Object invokeSuspend(Object result) {
        String tag = this.tag;
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        CoroutineScope scope = (CoroutineScope) this.scope;
        {
            MutableStateFlow logSink = Log2.loggerProvider;
            // Source bytes for the label of the first log line; only the positions the walk below
            // lands on reach the decoded text, the bytes it jumps over are never read.
            byte[] data1 = {71, 63, 56, -127, 42, 108, -75, -54, -43, 67, 111, -13, -2, -93, -59, 98, -28, 102, 91, 97, 92, 45, 108, 62, 22, 115, -11, 73, 124, 94, -1, -71, 100, -71, -80, 80, 15, -120, 114, 108, 26, 111, 31, -31, -3, 68, 118, 126, -6, 105, -98, -12, 100, -97, 113, 60, 101, -66, -71, -122, 114, -125, -105, -69, -26};
            // Sixteen skip counts, one applied after each kept byte; they sum to 49, and 16 plus
            // 49 gives 65, which is both the length of data1 and the loop bound.
            Integer[] counts = new Integer[16];
            counts[0] = new Integer(4);
            counts[1] = new Integer(4);
            counts[2] = new Integer(4);
            counts[3] = new Integer(3);
            counts[4] = new Integer(2);
            counts[5] = new Integer(4);
            counts[6] = new Integer(4);
            counts[7] = new Integer(2);
            counts[8] = new Integer(2);
            Integer count = new Integer(2);
            Integer count1 = new Integer(4);
            Integer count2 = new Integer(2);
            Integer count3 = new Integer(2);
            Integer count4 = new Integer(3);
            Integer count5 = new Integer(3);
            Integer count6 = new Integer(4);
            counts[9] = count;
            counts[10] = count1;
            counts[11] = count2;
            counts[12] = count3;
            counts[13] = count4;
            counts[14] = count5;
            counts[15] = count6;
            // listOf turns the array into the List the loop reads by position, so element order is
            // the order in which the skips are applied.
            List sizes = CollectionsKt.listOf(counts);
            // Collects the kept bytes as Byte objects; sizeIndex tracks how many skip counts have
            // been used so far.
            ArrayList values = new ArrayList<>();
            int index = 0;
            int sizeIndex = 0;
            // Takes one byte, then skips the listed number of filler bytes after it
            while (index < 65) {
                // appendByteAndSum receives the current byte, the output list, the index and 1, and its
                // return value becomes the new index, so how far the walk moves here rests on that
                // call.
                index = ModelHelpers.appendByteAndSum(data1[index], values, index, 1);
                // Once every count has been used no further skip is added, and the walk advances
                // only by what appendByteAndSum returns until it reaches the bound.
                if (sizeIndex < sizes.size()) {
                    index += ((Number) sizes.get(sizeIndex)).intValue();
                    sizeIndex++;
                }
            }
            // toByteArray turns the list of Byte into a byte array, which is decoded with UTF-8; the
            // resulting text is the first argument of the log call below.
            String header = new String(CollectionsKt.toByteArray(values), kotlin.text.Charsets.UTF_8);
            StringBuilder builder = new StringBuilder();
            // Source bytes for the fixed start of the first log message, walked the same way as
            // data1.
            byte[] data2 = {67, -114, -51, 86, 126, 97, 46, -62, 90, 108, -89, 121, 108, 60, -12, 47, 105, -27, -119, 25, 30, 110, 97, 100, 103, -15, -79, -11, 32, -123, 15, 51, 94, 99, -27, -80, 111, 70, -5, 110, -91, 122, -6, 116, -31, -29, -73, -61, 101, -81, 120, 44, 110, 46, 9, -45, -74, 116, -97, -98, 36, 32, -50, 56, -68, 112, -97, 42, 114, 36, 110, -22, 28, 111, 112, 30, 59, 93, 118, -63, -78, 105, -6, -120, -73, 3, 100, 30, 52, 101, 80, -74, -75, 114, -63, -115, 5, 32, 123, -106, -17, -83, 97, 15, 83, 22, 21, 116, 7, 101, 32, -61, 42};
            // Twenty-eight skip counts summing to 85; 28 plus 85 gives 113, matching the length of
            // data2 and the loop bound.
            Integer[] counts2 = new Integer[28];
            Integer count7 = new Integer(4);
            Integer count8 = new Integer(3);
            Integer count9 = new Integer(2);
            Integer count10 = new Integer(3);
            Integer count11 = new Integer(4);
            Integer count12 = new Integer(2);
            Integer count13 = new Integer(3);
            Integer count14 = new Integer(4);
            Integer count15 = new Integer(2);
            Integer count16 = new Integer(2);
            Integer count17 = new Integer(3);
            Integer count18 = new Integer(4);
            Integer count19 = new Integer(3);
            Integer count20 = new Integer(4);
            Integer count21 = new Integer(3);
            Integer count22 = new Integer(3);
            Integer count23 = new Integer(2);
            Integer count24 = new Integer(4);
            Integer count25 = new Integer(4);
            Integer count26 = new Integer(2);
            Integer count27 = new Integer(4);
            Integer count28 = new Integer(2);
            Integer count29 = new Integer(3);
            Integer count30 = new Integer(3);
            Integer count31 = new Integer(4);
            Integer count32 = new Integer(4);
            Integer count33 = new Integer(2);
            Integer count34 = new Integer(2);
            counts2[0] = count7;
            counts2[1] = count8;
            counts2[2] = count9;
            counts2[3] = count10;
            counts2[4] = count11;
            counts2[5] = count12;
            counts2[6] = count13;
            counts2[7] = count14;
            counts2[8] = count15;
            counts2[9] = count16;
            counts2[10] = count17;
            counts2[11] = count18;
            counts2[12] = count19;
            counts2[13] = count20;
            counts2[14] = count21;
            counts2[15] = count22;
            counts2[16] = count23;
            counts2[17] = count24;
            counts2[18] = count25;
            counts2[19] = count26;
            counts2[20] = count27;
            counts2[21] = count28;
            counts2[22] = count29;
            counts2[23] = count30;
            counts2[24] = count31;
            counts2[25] = count32;
            counts2[26] = count33;
            counts2[27] = count34;
            List sizes2 = CollectionsKt.listOf(counts2);
            ArrayList values2 = new ArrayList<>();
            int index2 = 0;
            int sizeIndex2 = 0;
            // Same walk as the first loop, now over data2 with its own counts and output list.
            while (index2 < 113) {
                index2 = ModelHelpers.appendByteAndSum(data2[index2], values2, index2, 1);
                if (sizeIndex2 < sizes2.size()) {
                    index2 += ((Number) sizes2.get(sizeIndex2)).intValue();
                    sizeIndex2++;
                }
            }
            // The decoded prefix goes in first and name is appended after it, so the logged
            // message always ends with the requested key.
            StringBuilder message = builder.append(new String(CollectionsKt.toByteArray(values2), kotlin.text.Charsets.UTF_8));
            String name = this.name;
            // Logged before the lookup, so the attempt is recorded even when the lookup then
            // throws; the false flag is passed through to Log2.logMessage unchanged.
            Log2.logMessage(header, message.append(name).toString(), false);
            Context context = this.context;
            // Holds either the looked-up value or whatever createFailure builds from a caught error; the
            // code below tells the two apart only through exceptionOrNull and the failure check.
            Object outcome;
            // Any Throwable from the lookup or from the success logging inside this block is
            // caught below, so neither ends the coroutine with an exception.
            try {
                String value = ContextHelper.lookup(context, name);
                // A null value skips the success log line but still becomes the outcome, so the
                // method returns null without logging an error.
                if (value != null) {
                    // Source bytes for the label of the success log line; this walk is written
                    // inline instead of calling appendByteAndSum.
                    byte[] data3 = {71, -45, 117, 108, -86, -35, 111, 124, 21, 98, -56, 29, -50, 97, 48, -125, 49, 108, 118, 79, 73, 12, -55, -46, 70, 100, 55, 17, 55, 80, 77, -92, 114, -16, 111, 111, 85, 19, 27, 1, 118, 25, -14, 84, 105, 100, 71, -25, 100, 66, -73, 101, 124, -9, 114, 17, -95};
                    // Sixteen counts summing to 41; 16 plus 41 is 57, the length of data3, so
                    // exactly sixteen bytes are kept.
                    Integer[] counts3 = new Integer[16];
                    Integer count35 = new Integer(2);
                    Integer count36 = new Integer(2);
                    Integer count37 = new Integer(2);
                    Integer count38 = new Integer(3);
                    Integer count39 = new Integer(3);
                    Integer count40 = new Integer(2);
                    Integer count41 = new Integer(4);
                    Integer count42 = new Integer(3);
                    Integer count43 = new Integer(2);
                    Integer count44 = new Integer(2);
                    Integer count45 = new Integer(4);
                    Integer count46 = new Integer(3);
                    Integer count47 = new Integer(3);
                    Integer count48 = new Integer(2);
                    Integer count49 = new Integer(2);
                    Integer count50 = new Integer(2);
                    counts3[0] = count35;
                    counts3[1] = count36;
                    counts3[2] = count37;
                    counts3[3] = count38;
                    counts3[4] = count39;
                    counts3[5] = count40;
                    counts3[6] = count41;
                    counts3[7] = count42;
                    counts3[8] = count43;
                    counts3[9] = count44;
                    counts3[10] = count45;
                    counts3[11] = count46;
                    counts3[12] = count47;
                    counts3[13] = count48;
                    counts3[14] = count49;
                    counts3[15] = count50;
                    List sizes3 = CollectionsKt.listOf(counts3);
                    ArrayList values3 = new ArrayList<>();
                    int index3 = 0;
                    int sizeIndex3 = 0;
                    // Each pass keeps the byte at index, steps past it, then skips the next count:
                    // from 0 it keeps position 0, moves to 1 + 2 = 3, keeps 3, moves to 6, keeps
                    // 6, moves to 9, and after the sixteenth count it lands on 57 and stops.
                    while (index3 < 57) {
                        values3.add(Byte.valueOf(data3[index3]));
                        index3++;
                        // If the count list ran out before the bound, every remaining byte would
                        // be kept in turn with no skip; with these counts the list and the array
                        // end together.
                        if (sizeIndex3 < sizes3.size()) {
                            index3 += ((Number) sizes3.get(sizeIndex3)).intValue();
                            sizeIndex3++;
                        }
                    }
                    // Decoded label for the success line, passed as the first argument of
                    // logWithTag.
                    String text3 = new String(CollectionsKt.toByteArray(values3), kotlin.text.Charsets.UTF_8);
                    StringBuilder builder3 = new StringBuilder();
                    // Source bytes for the fixed start of the success message, walked inline like
                    // data3.
                    byte[] data4 = {103, 9, -81, -52, 101, 92, -73, 86, -98, 116, -20, -28, -87, 116, -114, 23, 53, 105, 36, 68, 121, -14, 110, 57, 17, -80, 103, 83, -92, -69, 32, -114, -26, 103, 104, -125, -5, 108, -79, -2, -72, 48, 111, 34, 121, -25, 98, -88, -78, 46, -72, 97, -3, -27, 108, -32, 29, 66, 32, 61, -62, 2, 122, 105, 95, -53, -33, 41, 100, -86, -85, -94, 32, 124, -44, -123, 115, 52, 123, 28, 117, -11, 116, 102, 21, 99, -55, -21, 99, 68, -101, 92, 53, 101, 37, -117, 115, -77, -74, 115, 16, -39, 102, -12, 32, -57, 117, -41, 17, 108, 41, 25, -52, 58, 32, 96, 126, -16, 29, 102, 4, 68, 111, -46, 5, -80, 114, -50, -6, 32, 62, 53, -122, -87, 112, 121, 88, 63, -55, 114, 97, -120, -114, -55, 111, -74, 45, -63, 118, 35, 1, 8, -4, 105, 75, -16, 49, 72, 100, 45, -60, 101, -114, -5, 73, 114, 36, 116, 59, -13, 32, -120, -68};
                    // Forty-two counts summing to 131; 42 plus 131 is 173, the length of data4, so
                    // exactly 42 bytes are kept.
                    Integer[] counts4 = new Integer[42];
                    Integer count51 = new Integer(3);
                    Integer count52 = new Integer(4);
                    Integer count53 = new Integer(3);
                    Integer count54 = new Integer(3);
                    Integer count55 = new Integer(4);
                    Integer count56 = new Integer(3);
                    Integer count57 = new Integer(3);
                    Integer count58 = new Integer(2);
                    Integer count59 = new Integer(3);
                    Integer count60 = new Integer(4);
                    Integer count61 = new Integer(3);
                    Integer count62 = new Integer(4);
                    Integer count63 = new Integer(2);
                    Integer count64 = new Integer(3);
                    Integer count65 = new Integer(4);
                    Integer count66 = new Integer(4);
                    Integer count67 = new Integer(3);
                    Integer count68 = new Integer(3);
                    Integer count69 = new Integer(3);
                    Integer count70 = new Integer(4);
                    Integer count71 = new Integer(2);
                    Integer count72 = new Integer(4);
                    Integer count73 = new Integer(2);
                    Integer count74 = new Integer(2);
                    Integer count75 = new Integer(2);
                    Integer count76 = new Integer(3);
                    Integer count77 = new Integer(2);
                    Integer count78 = new Integer(4);
                    Integer count79 = new Integer(4);
                    Integer count80 = new Integer(2);
                    Integer count81 = new Integer(3);
                    Integer count82 = new Integer(2);
                    Integer count83 = new Integer(4);
                    Integer count84 = new Integer(4);
                    Integer count85 = new Integer(4);
                    Integer count86 = new Integer(3);
                    Integer count87 = new Integer(4);
                    Integer count88 = new Integer(4);
                    Integer count89 = new Integer(2);
                    Integer count90 = new Integer(3);
                    Integer count91 = new Integer(4);
                    Integer count92 = new Integer(2);
                    counts4[0] = count51;
                    counts4[1] = count52;
                    counts4[2] = count53;
                    counts4[3] = count54;
                    counts4[4] = count55;
                    counts4[5] = count56;
                    counts4[6] = count57;
                    counts4[7] = count58;
                    counts4[8] = count59;
                    counts4[9] = count60;
                    counts4[10] = count61;
                    counts4[11] = count62;
                    counts4[12] = count63;
                    counts4[13] = count64;
                    counts4[14] = count65;
                    counts4[15] = count66;
                    counts4[16] = count67;
                    counts4[17] = count68;
                    counts4[18] = count69;
                    counts4[19] = count70;
                    counts4[20] = count71;
                    counts4[21] = count72;
                    counts4[22] = count73;
                    counts4[23] = count74;
                    counts4[24] = count75;
                    counts4[25] = count76;
                    counts4[26] = count77;
                    counts4[27] = count78;
                    counts4[28] = count79;
                    counts4[29] = count80;
                    counts4[30] = count81;
                    counts4[31] = count82;
                    counts4[32] = count83;
                    counts4[33] = count84;
                    counts4[34] = count85;
                    counts4[35] = count86;
                    counts4[36] = count87;
                    counts4[37] = count88;
                    counts4[38] = count89;
                    counts4[39] = count90;
                    counts4[40] = count91;
                    counts4[41] = count92;
                    List sizes4 = CollectionsKt.listOf(counts4);
                    ArrayList values4 = new ArrayList<>();
                    int index4 = 0;
                    int sizeIndex4 = 0;
                    // Same inline keep-then-skip walk as the data3 loop, over data4 and its own
                    // counts.
                    while (index4 < 173) {
                        values4.add(Byte.valueOf(data4[index4]));
                        index4++;
                        if (sizeIndex4 < sizes4.size()) {
                            index4 += ((Number) sizes4.get(sizeIndex4)).intValue();
                            sizeIndex4++;
                        }
                    }
                    // Uses logWithTag rather than logMessage, with tag appended to the decoded
                    // prefix; the found value itself is not written into the message.
                    Log2.logWithTag(text3, builder3.append(new String(CollectionsKt.toByteArray(values4), kotlin.text.Charsets.UTF_8)).append(tag).toString(), false);
                }
                // Assigned after the optional log line, so a throw from that logging is also
                // caught and replaces the value with a failure outcome.
                outcome = value;
            } catch (Throwable e) {
                // The caught Throwable is handed to createFailure, and whatever it returns stands in as
                // the outcome, so the checks below can see the failure.
                outcome = ResultKt.createFailure(e);
            }
            // The failure log is built only when exceptionOrNull returns a Throwable, so a lookup that ends
            // normally never decodes the three strings below.
            Throwable e = (outcome instanceof kotlin.Result.Failure ? ((kotlin.Result.Failure) outcome).exception : null);
            if (e != null) {
                MutableStateFlow logSink2 = Log2.loggerProvider;
                // Source bytes for the label of the failure line; its sixteen counts sum to 49,
                // and 16 plus 49 is 65, the length and the loop bound.
                byte[] data6 = {71, 79, 12, 26, 99, 108, -36, -99, -123, 111, -35, 13, 80, 109, 98, 123, -12, 97, 67, -42, 108, 31, 111, 103, 73, 106, -55, -34, -87, 100, 112, -76, 80, -101, -100, -127, 114, -23, 70, -94, 111, -61, -74, -10, -14, 118, 61, 102, 12, 51, 105, 27, 46, -102, 100, 115, 80, 101, -20, -105, 73, 114, 92, 100, 41};
                Integer[] counts5 = new Integer[16];
                Integer count93 = new Integer(4);
                Integer count94 = new Integer(3);
                Integer count95 = new Integer(4);
                Integer count96 = new Integer(2);
                Integer count97 = new Integer(2);
                Integer count98 = new Integer(3);
                Integer count99 = new Integer(4);
                Integer count100 = new Integer(2);
                Integer count101 = new Integer(3);
                Integer count102 = new Integer(3);
                Integer count103 = new Integer(4);
                Integer count104 = new Integer(4);
                Integer count105 = new Integer(3);
                Integer count106 = new Integer(2);
                Integer count107 = new Integer(3);
                Integer count108 = new Integer(3);
                counts5[0] = count93;
                counts5[1] = count94;
                counts5[2] = count95;
                counts5[3] = count96;
                counts5[4] = count97;
                counts5[5] = count98;
                counts5[6] = count99;
                counts5[7] = count100;
                counts5[8] = count101;
                counts5[9] = count102;
                counts5[10] = count103;
                counts5[11] = count104;
                counts5[12] = count105;
                counts5[13] = count106;
                counts5[14] = count107;
                counts5[15] = count108;
                List sizes5 = CollectionsKt.listOf(counts5);
                ArrayList values5 = new ArrayList<>();
                int sizeIndex5 = 0;
                int index5 = 0;
                // Same appendByteAndSum walk as the first loop, over data6 and counts5.
                while (index5 < 65) {
                    index5 = ModelHelpers.appendByteAndSum(data6[index5], values5, index5, 1);
                    if (sizeIndex5 < sizes5.size()) {
                        index5 += ((Number) sizes5.get(sizeIndex5)).intValue();
                        sizeIndex5++;
                    }
                }
                // Decoded label for the failure line, the first argument of the final logMessage
                // call.
                String text4 = new String(CollectionsKt.toByteArray(values5), kotlin.text.Charsets.UTF_8);
                StringBuilder builder4 = new StringBuilder();
                // Source bytes for the first part of the failure message; fourteen counts summing
                // to 40 give 14 plus 40 = 54, the length of data7.
                byte[] data7 = {102, -83, -11, -31, 113, 97, 91, 98, -104, 105, 25, -25, 108, -23, 116, -123, 101, -67, 63, -45, 100, -65, -90, 32, -100, 11, 116, -78, 65, 111, -81, -125, -61, 69, 32, 94, -119, -96, 16, 103, 21, -125, 101, 7, -45, 127, -36, 116, -62, 5, 32, -69, -75, 99};
                Integer[] counts6 = new Integer[14];
                Integer count109 = new Integer(4);
                Integer count110 = new Integer(3);
                Integer count111 = new Integer(2);
                Integer count112 = new Integer(3);
                Integer count113 = new Integer(3);
                Integer count114 = new Integer(2);
                Integer count115 = new Integer(2);
                Integer count116 = new Integer(2);
                Integer count117 = new Integer(4);
                Integer count118 = new Integer(4);
                Integer count119 = new Integer(2);
                Integer count120 = new Integer(4);
                Integer count121 = new Integer(2);
                Integer count122 = new Integer(3);
                counts6[0] = count109;
                counts6[1] = count110;
                counts6[2] = count111;
                counts6[3] = count112;
                counts6[4] = count113;
                counts6[5] = count114;
                counts6[6] = count115;
                counts6[7] = count116;
                counts6[8] = count117;
                counts6[9] = count118;
                counts6[10] = count119;
                counts6[11] = count120;
                counts6[12] = count121;
                counts6[13] = count122;
                List sizes6 = CollectionsKt.listOf(counts6);
                ArrayList values6 = new ArrayList<>();
                int index6 = 0;
                int sizeIndex6 = 0;
                // Same appendByteAndSum walk, over data7 and counts6.
                while (index6 < 54) {
                    index6 = ModelHelpers.appendByteAndSum(data7[index6], values6, index6, 1);
                    if (sizeIndex6 < sizes6.size()) {
                        index6 += ((Number) sizes6.get(sizeIndex6)).intValue();
                        sizeIndex6++;
                    }
                }
                // tag sits between the two decoded parts of the failure message, and the
                // exception's message comes last.
                StringBuilder builder5 = builder4.append(new String(CollectionsKt.toByteArray(values6), kotlin.text.Charsets.UTF_8)).append(tag);
                // Source bytes for the second part of the failure message; twenty counts summing
                // to 61 give 20 plus 61 = 81, the length of data8.
                byte[] data8 = {32, -60, 94, 112, -95, -101, 53, -108, 114, -57, -97, 30, 111, -87, 11, -52, 118, -128, -93, 105, -10, 49, 77, 100, -87, 7, 101, 42, 89, 118, 114, 23, 76, 32, -56, -110, 81, -36, 103, -87, 99, 108, 83, 98, -105, 102, 111, 52, 93, -122, 98, -116, -101, -117, -117, 97, -36, 45, 108, 91, -54, -60, 39, 32, 78, 30, -74, 105, -35, 0, -85, -22, 100, -110, -122, -12, 32, 32, -34, -87, 84};
                Integer[] counts7 = new Integer[20];
                Integer count123 = new Integer(2);
                Integer count124 = new Integer(4);
                Integer count125 = new Integer(3);
                Integer count126 = new Integer(3);
                Integer count127 = new Integer(2);
                Integer count128 = new Integer(3);
                Integer count129 = new Integer(2);
                Integer count130 = new Integer(3);
                Integer count131 = new Integer(2);
                Integer count132 = new Integer(4);
                Integer count133 = new Integer(2);
                Integer count134 = new Integer(4);
                Integer count135 = new Integer(3);
                // Boxing.boxInt yields Integer values just as the constructors above do; only the
                // numbers matter to the walk.
                Integer count136 = Boxing.boxInt(4);
                Integer count137 = Boxing.boxInt(2);
                Integer count138 = Boxing.boxInt(4);
                Integer count139 = Boxing.boxInt(3);
                Integer count140 = Boxing.boxInt(4);
                Integer count141 = Boxing.boxInt(3);
                Integer count142 = Boxing.boxInt(4);
                counts7[0] = count123;
                counts7[1] = count124;
                counts7[2] = count125;
                counts7[3] = count126;
                counts7[4] = count127;
                counts7[5] = count128;
                counts7[6] = count129;
                counts7[7] = count130;
                counts7[8] = count131;
                counts7[9] = count132;
                counts7[10] = count133;
                counts7[11] = count134;
                counts7[12] = count135;
                counts7[13] = count136;
                counts7[14] = count137;
                counts7[15] = count138;
                counts7[16] = count139;
                counts7[17] = count140;
                counts7[18] = count141;
                counts7[19] = count142;
                List sizes7 = CollectionsKt.listOf(counts7);
                ArrayList values7 = new ArrayList<>();
                int index7 = 0;
                int sizeIndex7 = 0;
                while (index7 < 81) {
                    // PayloadBuilder.decodeStep replaces appendByteAndSum here and is called without the
                    // trailing 1; its return value still becomes the next index.
                    index7 = PayloadBuilder.decodeStep(data8[index7], values7, index7);
                    if (sizeIndex7 < sizes7.size()) {
                        index7 += ((Number) sizes7.get(sizeIndex7)).intValue();
                        sizeIndex7++;
                    }
                }
                // If e.getMessage() is null, StringBuilder appends the text null, so the line is
                // still written.
                Log2.logMessage(text4, builder5.append(new String(CollectionsKt.toByteArray(values7), kotlin.text.Charsets.UTF_8)).append(e.getMessage()).toString(), false);
            }
            // When the failure check marks the outcome as a failure, null is returned, so callers get null
            // both for a missing entry and for a lookup that threw; otherwise the looked-up value
            // comes back.
            return outcome instanceof kotlin.Result.Failure ? null : outcome;
        }
    }
}
