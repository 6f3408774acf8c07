package com.elvino.math;

import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView adapter whose items are ComposeViews held in ComposeViewHolders; a holder keeps it as its host.
 */
public abstract class ComposeItemAdapter extends RecyclerView.Adapter<ComposeViewHolder> {
}
