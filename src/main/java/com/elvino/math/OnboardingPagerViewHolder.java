package com.elvino.math;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds one onboarding page item (OnboardingPagerAdapter) through its data binding; the item view is the
 * binding's root.
 */
public final class OnboardingPagerViewHolder extends RecyclerView.ViewHolder {
    public final androidx.databinding.ViewDataBinding binding;

    public OnboardingPagerViewHolder(PageItemBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
