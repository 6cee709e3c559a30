/*
 * A flow collector whose behavior is fixed by mode. In mode 0 each emitted value is a pair of an
 * item list and an error list. The items are turned into OptionValue or TaggedValue entries, each
 * with a fresh random UUID, and they are passed in one call to ItemSyncer2.mergeItems only if the
 * error list is empty. In any other mode the target is flushed with false. Either path returns the
 * suspension marker when the syncer call suspends, and Unit otherwise.
 */
package ru.fp.sdk.corext;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.UUID;
import ru.fp.sdk.corext.global.ValueFormat;

/**
 * Mode 0 turns collected items into option values and merges them into the syncer;
 * any other mode flushes the syncer.
 */
public final class SettingsCollector implements kotlinx.coroutines.flow.FlowCollector {

    /**
     * Chosen once at construction. Only 0 has its own branch, and every other value, negative ones
     * included, takes the flush branch.
     */
    public final int mode;
    public final ItemSyncer2 processor;

    /**
     * The constructor takes the target first and the mode second, the reverse of the field order.
     */
    public SettingsCollector(ItemSyncer2 target, int mode) {
        this.mode = mode;
        this.processor = target;
    }

    @Override
    public Object emit(Object input, kotlin.coroutines.Continuation continuation) {
        kotlin.Unit result = kotlin.Unit.INSTANCE;
        ItemSyncer2 target = this.processor;
        switch (this.mode) {
            case 0:
                // Mode 0 expects a kotlin.Pair of two lists. Any other input fails with a
                // ClassCastException at these casts.
                kotlin.Pair pair = (kotlin.Pair) input;
                List list = (List) pair.getFirst();
                List errorCallback = (List) pair.getSecond();
                // When both lists are empty the syncer is not called at all, so an empty emission
                // does nothing and returns Unit.
                if (list.isEmpty() && errorCallback.isEmpty()) {
                    return result;
                }
                // Gathers the converted entries of all items in input order, and is handed to
                // mergeItems as a whole.
                ArrayList arrayList = new ArrayList<>();
                // Each item must be one of four Expirable kinds. Any other kind ends the emission
                // with NoWhenBranchMatchedException, and nothing is merged.
                for (Expirable next : (List<Expirable>) list) {
                    // The account state is fetched for each item. getPublicKeyData is bound here
                    // but is only called in the third format case when the data is not blank.
                    SessionState pref = (SessionState) target.accountLazy.getValue();
                    kotlin.jvm.functions.Function0 refreshPrefs = pref::getPublicKeyData;
                    if (next instanceof SdkFlagValue) {
                        SdkFlagValue sdkFlagValue = (SdkFlagValue) next;
                        ArrayList resolvedEntries = new ArrayList<>();
                        Set fieldValue = sdkFlagValue.formats;
                        // The substitute set only drives the loop. The size checks in cases 2 and
                        // 3 read the original formats, so an empty set counts as size 0 there and
                        // the key suffix is added.
                        if (fieldValue.isEmpty()) {
                            fieldValue = kotlin.collections.SetsKt.setOf(ValueFormat.FORMAT_CLEAR_TEXT);
                        }
                        // Each format adds at most one entry, so a flag with three formats can
                        // yield up to three entries.
                        Iterator fieldIterator = fieldValue.iterator();
                        while (fieldIterator.hasNext()) {
                            ValueFormat fieldFormat = (ValueFormat) fieldIterator.next();
                            // The switch map turns the format's ordinal into a case number. A
                            // result other than 1, 2 or 3 adds no entry for that format.
                            switch (S4_2.$SwitchMap$ru$fp$sdk$corext$global$g_2[fieldFormat.ordinal()]) {
                                case 1: {
                                    // Case 1 keeps the key and the data unchanged; only the id is
                                    // new.
                                    String slotValue = UUID.randomUUID().toString();
                                    resolvedEntries.add(new OptionValue(sdkFlagValue.key, sdkFlagValue.data, sdkFlagValue.time, slotValue));
                                    break;
                                }
                                case 2: {
                                    Set name = sdkFlagValue.formats;
                                    String token = sdkFlagValue.data;
                                    String fCName = sdkFlagValue.key;
                                    String resolvedEncodedName = fCName;
                                    // With exactly one format the key is used as is. With zero
                                    // formats, or with two or more, a suffix built from the byte
                                    // table below is appended to the key.
                                    if (name.size() != 1) {
                                        StringBuilder stringBuilder = new StringBuilder(fCName);
                                        byte[] bytes = {95, 116, 66, 95, 104, -111, 104, -56, -3, -52, 97, 104, 24, 115, -103, -18, 104, -76, 5};
                                        ArrayList integerArray = new ArrayList<>();
                                        integerArray.add(2);
                                        integerArray.add(2);
                                        integerArray.add(3);
                                        integerArray.add(2);
                                        integerArray.add(2);
                                        integerArray.add(2);
                                        List segmentLengths = kotlin.collections.CollectionsKt.listOf((Integer[]) integerArray.toArray(new Integer[0]));
                                        // Suffix bytes are picked from the encoded array, skipping ahead by segmentLengths.
                                        ArrayList outputBytes = new ArrayList<>();
                                        int n = 0;
                                        int index = 0;
                                        // n is set from appendByteAndSum and then, while skip lengths remain,
                                        // moved ahead by the next one. The loop ends once n
                                        // reaches 19.
                                        while (n < 19) {
                                            n = ru.evtatia.sdk.auth.api.account.model.ModelHelpers.appendByteAndSum(bytes[n], outputBytes, n, 1);
                                            // Once the skip list is used up, n moves only by what
                                            // appendByteAndSum returns, so the loop depends on
                                            // that value growing to end.
                                            if (index < segmentLengths.size()) {
                                                Number number = (Number) segmentLengths.get(index);
                                                n += number.intValue();
                                                index += 1;
                                            }
                                        }
                                        // The picked bytes, in the order they were picked, become
                                        // the suffix.
                                        byte[] encoded = kotlin.collections.CollectionsKt.toByteArray(outputBytes);
                                        Charset charset = kotlin.text.Charsets.UTF_8;
                                        // The charset is UTF-8 explicitly rather than the platform
                                        // default, so the suffix does not vary between devices.
                                        String baseName = new String(encoded, charset);
                                        resolvedEncodedName = stringBuilder.append(baseName).toString();
                                    }
                                    String mapped = token;
                                    // When the data is not blank, the data is replaced by the hex
                                    // form of its digest. Otherwise it is kept as is.
                                    if (!kotlin.text.StringsKt.isBlank(mapped)) {
                                        mapped = HexUtils.encode(PayloadBuilder.computeDigest(token.getBytes(kotlin.text.Charsets.UTF_8)));
                                    }
                                    // Only the key and the data differ from case 1; the time is
                                    // passed through unchanged.
                                    String slotValue = UUID.randomUUID().toString();
                                    resolvedEntries.add(new OptionValue(resolvedEncodedName, mapped, sdkFlagValue.time, slotValue));
                                    break;
                                }
                                case 3: {
                                    Set name = sdkFlagValue.formats;
                                    String token = sdkFlagValue.data;
                                    String fCName = sdkFlagValue.key;
                                    String resolvedEncodedName = fCName;
                                    // The same suffix scheme as case 2, but with its own byte
                                    // table, nine skip lengths and a bound of 38.
                                    if (name.size() != 1) {
                                        StringBuilder stringBuilder = new StringBuilder(fCName);
                                        byte[] bytes = {95, -86, -128, 78, -51, 95, 53, -96, 10, 101, 119, -122, 110, 68, 22, -90, 99, -126, 36, 58, 114, -48, -37, 49, 22, 121, 58, 71, 112, 49, -24, -52, 6, 116, 123, 51, -58, 74};
                                        ArrayList integerArray = new ArrayList<>();
                                        integerArray.add(4);
                                        integerArray.add(3);
                                        integerArray.add(2);
                                        integerArray.add(3);
                                        integerArray.add(3);
                                        integerArray.add(4);
                                        integerArray.add(2);
                                        integerArray.add(4);
                                        integerArray.add(4);
                                        List segmentLengths = kotlin.collections.CollectionsKt.listOf((Integer[]) integerArray.toArray(new Integer[0]));
                                        ArrayList outputBytes = new ArrayList<>();
                                        int n = 0;
                                        int index = 0;
                                        while (n < 38) {
                                            n = ru.evtatia.sdk.auth.api.account.model.ModelHelpers.appendByteAndSum(bytes[n], outputBytes, n, 1);
                                            if (index < segmentLengths.size()) {
                                                Number number = (Number) segmentLengths.get(index);
                                                n += number.intValue();
                                                index += 1;
                                            }
                                        }
                                        byte[] encoded = kotlin.collections.CollectionsKt.toByteArray(outputBytes);
                                        Charset charset = kotlin.text.Charsets.UTF_8;
                                        String baseName = new String(encoded, charset);
                                        resolvedEncodedName = stringBuilder.append(baseName).toString();
                                    }
                                    // Blank data gives one entry with the data unchanged.
                                    // Non-blank data only calls getPublicKeyData and adds no entry
                                    // for this format.
                                    if (kotlin.text.StringsKt.isBlank(token)) {
                                        String randomUuidString = UUID.randomUUID().toString();
                                        resolvedEntries.add(new OptionValue(resolvedEncodedName, sdkFlagValue.data, sdkFlagValue.time, randomUuidString));
                                    } else {
                                        refreshPrefs.invoke();
                                    }
                                    break;
                                }
                            }
                        }
                        // This flag's entries are appended after all its formats are handled, so
                        // they stay together in the output.
                        kotlin.collections.CollectionsKt.toCollection(resolvedEntries, arrayList);
                    } else if (next instanceof TimestampedToken) {
                        TimestampedToken timestampedToken = (TimestampedToken) next;
                        // Each of the three other kinds gives exactly one entry, keyed by a
                        // StringConstants2 constant and carrying the item's name and creation
                        // time.
                        String prefix = StringConstants2.first;
                        String uuid = UUID.randomUUID().toString();
                        OptionValue entry = new OptionValue(prefix, timestampedToken.name, timestampedToken.createdAt, uuid);
                        kotlin.collections.CollectionsKt.toCollection(kotlin.collections.CollectionsKt.listOf(entry), arrayList);
                    } else if (next instanceof SessionToken) {
                        SessionToken sessionToken = (SessionToken) next;
                        String prefix = StringConstants2.second;
                        String uuid = UUID.randomUUID().toString();
                        OptionValue entry = new OptionValue(prefix, sessionToken.name, sessionToken.createdAt, uuid);
                        kotlin.collections.CollectionsKt.toCollection(kotlin.collections.CollectionsKt.listOf(entry), arrayList);
                    } else {
                        if (!(next instanceof TimestampedId)) {
                            // Fires for any Expirable that is none of the four handled kinds.
                            throw new kotlin.NoWhenBranchMatchedException();
                        }
                        TimestampedId timestampedId = (TimestampedId) next;
                        String prefix = StringConstants2.third;
                        // The flag is true only when slot equals 2; any other slot, 0 included,
                        // gives false.
                        boolean enabled = timestampedId.slot == 2;
                        String uuid = UUID.randomUUID().toString();
                        TaggedValue entry = new TaggedValue(prefix, enabled, timestampedId.createdAt, uuid);
                        kotlin.collections.CollectionsKt.toCollection(kotlin.collections.CollectionsKt.listOf(entry), arrayList);
                    }
                }
                int n = 10;
                // Sized from the error list, but nothing is ever added to it. Because the branch
                // below throws on any error, it is always empty when it reaches mergeItems.
                ArrayList mappedErrors = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(errorCallback, n));
                Iterator errorIterator = errorCallback.iterator();
                // Only the first error is used, as the cause of an IllegalStateException. When
                // that happens, none of the entries built above are merged.
                if (errorIterator.hasNext()) {
                    throw new IllegalStateException((Throwable) errorIterator.next());
                } else {
                    // All entries go to the syncer in one call. The marker is passed up when the
                    // call suspends, so the coroutine machinery can resume the caller later.
                    Object merged = ItemSyncer2.mergeItems(target, arrayList, mappedErrors, continuation);
                    if (merged == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) {
                        return merged;
                    }
                    return result;
                }
            // In every non-zero mode the input is cast to Number, so a non-number throws
            // ClassCastException. The number's value does not change the flush(false) call.
            default:
                ((Number) input).intValue();
                Object flushed = target.flush(false, continuation);
                if (flushed == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return flushed;
                }
                return result;
        }
    }
}
