/*
 * Exposes a paging flow as indexed items. The constructor builds a gq4 pager over the flow and
 * keeps its current item list and a snapshot in holders made by v99.w0. getItem records the index
 * on the pager, logs when enabled, notifies a listener, touches the page store for in-range
 * indices, then reads from the current list; updateItems reloads that list from the pager.
 */
package com.elvino.math;

public final class PagingItems {
    public static final int DEFAULT_INDEX;
    public final qx2 flow;
    public final gq4 pager;
    public final u86 items;
    public final u86 snapshot;

    static {
        DEFAULT_INDEX = 0;
        // Install the default logger if none is set yet
        ei7 logger = v1.d;
        v1.d = logger == null ? new ei7() : logger;
    }

    public PagingItems(qx2 flow) {
        ls8.F(flow, "flow");
        this.flow = flow;
        vw1 dispatcher = s52.a;
        p55 mainDispatcher = q55.a;
        fq4 callback = new fq4(this);
        // Only when the flow is an ho7 is its s81.Q0 result passed to the pager; otherwise the
        // pager gets null.
        t66 cached = flow instanceof ho7 ? (t66) s81.Q0(((ho7) flow).b()) : null;
        this.pager = new gq4(this, callback, mainDispatcher, cached);
        this.items = v99.w0(this.pager.b());
        x91 value = (x91) this.pager.l.getValue();
        dv4 initial;
        // When the pager's l value is null, falls back to an x91 built from mq4.a's a, b and c
        // fields and mq4.a itself.
        this.snapshot = v99.w0(value == null ? new x91((initial = mq4.a).a, initial.b, initial.c, initial, null) : value);
    }

    public final int getSize() {
        return getItems().a();
    }

    public final Object getItem(int index) {
        gq4 pager = this.pager;
        // Stored before the bounds check, so even an index that later throws is recorded in
        // pager.j.
        pager.i = true;
        pager.j = index;

        ei7 logger = v1.d;
        // Logs only when a logger is installed and ei7.H(2) returns true.
        if ((logger == null || !ei7.H(2) ? 0 : 1) != 0) {
            String message = "Accessing item index[" + index + "]";
            logger.getClass();
            ei7.L(2, message);
        }
        qi3 listener = pager.c;
        if (listener != null) {
            listener.i0(pager.e.a(index));
        }
        s46 pageStore = pager.e;
        // Valid range is 0 <= index < f(); with f() of 10, index 10 throws "Index: 10, Size: 10".
        if (index >= 0 && index < pageStore.f()) {
            // Shifts the index by c and calls c(local) only when the result lies in [0, b); e.g. c
            // = 5, b = 20 and index 7 give local 2.
            int local = index - pageStore.c;
            if (local >= 0 && local < pageStore.b) {
                pageStore.c(local);
            }
            return getItems().get(index);
        } else {
            pageStore.getClass();
            StringBuilder sb = new StringBuilder("Index: ");
            sb.append(index);
            sb.append(", Size: ");
            sb.append(pageStore.f());
            throw new IndexOutOfBoundsException(sb.toString());
        }
    }

    public final s24 getItems() {
        return (s24) this.items.getValue();
    }

    public final x91 getSnapshot() {
        return (x91) this.snapshot.getValue();
    }

    /**
     * Copies pager.b() into items, so later getItems and getSize calls see the new list.
     */
    public static final void updateItems(PagingItems paging) {
        s24 s = paging.pager.b();
        paging.items.setValue(s);
    }
}
