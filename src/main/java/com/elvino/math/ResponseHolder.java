/*
 * Pairs a request key and a handler with an item list that the constructor always sets to the
 * shared empty list.
 */
package com.elvino.math;

import java.util.Collections;
import java.util.List;

public final class ResponseHolder {

    public final RequestKey request;
    public final List items;
    public final TaskRunner2 handler;

    public ResponseHolder(RequestKey requestKey, TaskRunner2 taskRunner2) {
        List list = Collections.emptyList();
        // Each argument goes through CoroutineUtils.checkNotNull before it is stored.
        CoroutineUtils.checkNotNull(requestKey);
        this.request = requestKey;
        CoroutineUtils.checkNotNull(list);
        this.items = (List) list;
        CoroutineUtils.checkNotNull(taskRunner2);
        this.handler = taskRunner2;
    }
}
