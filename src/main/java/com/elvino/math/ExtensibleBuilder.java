/*
 * Base for builders that merge another message's extension entries into their own set. The own set
 * is replaced with a clone before the first merge.
 */
package com.elvino.math;

import java.util.Map;

public abstract class ExtensibleBuilder extends AbstractBuilder {
    public boolean copyOnWrite;
    public ExtensionFieldSet extensions = ExtensionFieldSet.DEFAULT_INSTANCE;

    public final void mergeExtensions(ExtensibleMessage extensibleMessage) {
        // extensions starts as the shared DEFAULT_INSTANCE. Cloning once before the first merge
        // keeps merges from writing into that shared object; afterwards copyOnWrite stays true and
        // later merges reuse the same set.
        if (!this.copyOnWrite) {
            this.extensions = this.extensions.clone();
            this.copyOnWrite = true;
        }
        ExtensionFieldSet extensions = this.extensions;
        ExtensionFieldSet other = extensibleMessage.extensions;
        int i = 0;
        SortedEntryMap fields;
        // Merge the array-backed entries first, then the overflow entries.
        while (true) {
            int size = other.fields.entries.size();
            // fields is assigned before the exit check, so it is set for the overflow loop even
            // when there are no array entries.
            fields = other.fields;
            if (i >= size) {
                break;
            }
            extensions.mergeEntry((Map.Entry) fields.entries.get(i));
            i++;
        }
        for (Map.Entry entry : (Iterable<Map.Entry>) fields.overflowEntries()) {
            extensions.mergeEntry(entry);
        }
    }
}
