/*
 * RecyclerView adapter for the onboarding pager. Each row inflates an onboarding_pager_item layout
 * through data binding. Binding a row hands the page model at that position to the row's binding.
 * The items list starts empty and is read on every count and bind.
 */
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
     * Starts as an empty list, so the adapter reports zero items until pages are assigned.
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
        PageViewModel page = (PageViewModel) this.items.get(position);
        Intrinsics.checkNotNullParameter(page, "page");
        androidx.databinding.ViewDataBinding binding = holder.binding;
        OnboardingPagerItemBinding onboardingPagerItemBinding = (OnboardingPagerItemBinding) binding;
        // Variable 28 is the page: the binding stores it, marks bit 1 under its lock, notifies
        // property 28 and requests a rebind; the pending bindings then run at once.
        onboardingPagerItemBinding.setVariable(28, page);
        // Runs the bindings now instead of on the next frame, so a recycled row never briefly
        // shows the previous page.
        binding.executePendingBindings();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToRoot is false because RecyclerView attaches the row view itself.
        return new OnboardingPagerViewHolder((PageItemBinding) DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.onboarding_pager_item, parent, false));
    }
}
