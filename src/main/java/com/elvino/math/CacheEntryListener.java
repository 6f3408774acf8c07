/*
 * Reacts to added cache entries, and only kind 0 does anything: it treats the owner as an
 * EntryRegistry and, while holding the registry's lock, stores a DelegatingWrapper of the entry
 * under the entry's key and then notifies the registry that its entries changed.
 */
package com.elvino.math;

public final class CacheEntryListener extends EntryCallback {
    public final int kind;
    public final EntryOwner owner;

    public CacheEntryListener(EntryOwner owner, int i) {
        this.kind = i;
        this.owner = owner;
    }

    @Override
    public final void onEntryAdded(CacheEntry entry) {
        switch (this.kind) {
            case 0:
                EntryRegistry registry = (EntryRegistry) this.owner;
                synchronized (registry.lock) {
                    // Entries are only registered while the registry is still open
                    if (!registry.closed) {
                        registry.entries.put(entry.getKey(), new DelegatingWrapper(entry));
                        registry.onEntriesChanged();
                    }
                }
                return;
            default:
                return;
        }
    }
}
