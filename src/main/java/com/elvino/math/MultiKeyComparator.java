/*
 * Holds several unrelated orderings in one Comparator, chosen by the mode passed at construction.
 * compare casts both arguments to the type that mode expects, so passing elements of another type
 * throws ClassCastException.
 */
package com.elvino.math;

import android.util.Size;

import com.google.firebase.crashlytics.internal.persistence.CrashlyticsReportPersistence;

import java.io.File;
import java.util.Comparator;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Pair;

public final class MultiKeyComparator implements Comparator {
    public final int mode;

    public MultiKeyComparator(int mode) {
        this.mode = mode;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        int i = this.mode;
        int i2 = 1;
        switch (i) {
            case 0:
                Size size = (Size) obj;
                Size size2 = (Size) obj2;
                // Areas are multiplied as long so a large width and height cannot overflow int,
                // and signum keeps the result in -1..1. For example, 1920x1080 against 1280x720
                // gives signum(2073600 - 921600) = 1.
                return Long.signum((((long) size.getWidth()) * ((long) size.getHeight())) - (((long) size2.getWidth()) * ((long) size2.getHeight())));
            case 1:
                KeyedEntry entry = (KeyedEntry) obj;
                KeyedEntry entry2 = (KeyedEntry) obj2;
                MultiKeyComparator comparator = SortComparators.entryComparator;
                return entry.key.compareTo(entry2.key);
            case 2:
                androidx.compose.ui.node.a aVar = (androidx.compose.ui.node.a) obj;
                androidx.compose.ui.node.a aVar2 = (androidx.compose.ui.node.a) obj2;
                // Orders by the float at s0.o.s0, and only on a tie falls back to ls8.O of the two
                // t() values.
                float f = aVar.s0.o.s0;
                float f2 = aVar2.s0.o.s0;
                if (f != f2) {
                    i2 = 0;
                }
                return i2 != 0 ? ls8.O(aVar.t(), aVar2.t()) : Float.compare(f, f2);
            case 3:
                Pair pair = (Pair) obj;
                Pair pair2 = (Pair) obj2;
                // Orders pairs by second minus first, smallest span first. For example, (2,5)
                // against (1,2) gives 3 - 1 = 2, so (1,2) sorts before (2,5).
                return (((Number) pair.getSecond()).intValue() - ((Number) pair.getFirst()).intValue()) - (((Number) pair2.getSecond()).intValue() - ((Number) pair2.getFirst()).intValue());
            case 4:
                String str = (String) obj;
                String str2 = (String) obj2;
                // Compares the integer before the first colon, so "10:x" sorts after "9:y" (10 - 9
                // = 1). A string without a numeric prefix makes parseInt throw
                // NumberFormatException.
                return Integer.parseInt(str.split(":")[0]) - Integer.parseInt(str2.split(":")[0]);
            case 5:
                byte[] bArr = (byte[]) obj;
                byte[] bArr2 = (byte[]) obj2;
                // Shorter arrays sort first. Arrays of equal length compare byte by byte as signed
                // values, so 0x7F sorts after 0x80, which is -128.
                if (bArr.length == bArr2.length) {
                    for (int index = 0; index < bArr.length; index++) {
                        byte b = bArr[index];
                        byte b2 = bArr2[index];
                        if (b != b2) {
                            return b - b2;
                        }
                    }
                    return 0;
                }
                return bArr.length - bArr2.length;
            case 6:
                RankedItem item = (RankedItem) obj;
                RankedItem item2 = (RankedItem) obj2;
                AtomicBoolean flag = FlagHolder.flag;
                ls8.C(item2, "o2");
                return item.compareWith(item2);
            case 7:
                RankedItem item3 = (RankedItem) obj;
                RankedItem item4 = (RankedItem) obj2;
                ls8.C(item4, "o2");
                return item3.compareWith(item4);
            case 8:
                TimedEntry timed = (TimedEntry) obj;
                TimedEntry timed2 = (TimedEntry) obj2;
                ls8.C(timed2, "o2");
                // Entries with keys sort in descending key order: keys 5 and 3 give -1, so 5 comes
                // first. A key on the first entry against none on the second gives 1, and a null
                // key on the first entry always gives -1.
                Long l = timed.sortKey;
                if (l != null) {
                    long longValue = l.longValue();
                    Long l2 = timed2.sortKey;
                    if (l2 == null) {
                        return i2;
                    }
                    long longValue2 = l2.longValue();
                    if (longValue2 >= longValue) {
                        if (longValue2 == longValue) {
                            i2 = 0;
                        }
                        return i2;
                    }
                }
                return -1;
            case 9:
                return ((Double) obj).compareTo((Double) obj2);
            case 10:
                // Mode 10 delegates to the persistence helper's static c, and every other unlisted
                // mode delegates to its static a, both comparing Files.
                return CrashlyticsReportPersistence.c((File) obj, (File) obj2);
            default:
                return CrashlyticsReportPersistence.a((File) obj, (File) obj2);
        }
    }
}
