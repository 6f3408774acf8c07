/*
 * Holds a ComposeView as a RecyclerView item view, along with the ComposeItemAdapter passed in as
 * host.
 */
package com.elvino.math;

import androidx.compose.ui.platform.ComposeView;
import androidx.recyclerview.widget.RecyclerView;

public final class ComposeViewHolder extends RecyclerView.ViewHolder {
    public final ComposeItemAdapter host;

    public ComposeViewHolder(ComposeItemAdapter adapter, ComposeView composeView) {
        super(composeView);
        this.host = adapter;
    }
}
