package com.elvino.math;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class OnboardingPagerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Starts empty, so the item count is 0 until items is replaced.
     */
    public List items = CollectionsKt.emptyList();

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        OnboardingPagerViewHolder holder = (OnboardingPagerViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(holder, "holder");
        // position must lie within items, or get throws.
        PageViewModel page = (PageViewModel) this.items.get(position);
        Intrinsics.checkNotNullParameter(page, "page");
        androidx.databinding.a binding = holder.binding;
        OnboardingPagerItemBinding onboardingPagerItemBinding = (OnboardingPagerItemBinding) binding;
        onboardingPagerItemBinding.viewModel = page;
        // Bit 1 marks the page as changed under the binding's lock. Then property 28 is notified,
        // a rebind is requested, and e() is called.
        synchronized (onboardingPagerItemBinding) {
            onboardingPagerItemBinding.dirtyFlags |= 1;
        }
        onboardingPagerItemBinding.b(28);
        onboardingPagerItemBinding.o();
        binding.executePendingBindings();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        return new OnboardingPagerViewHolder((PageItemBinding) DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.onboarding_pager_item, parent, false));
    }
}
