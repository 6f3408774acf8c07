package com.elvino.math;

import android.view.ViewGroup;

import java.util.List;

public final class OnboardingPagerAdapter extends androidx.recyclerview.widget.f {
    /**
     * Starts empty, so the item count is 0 until items is replaced.
     */
    public List items = EmptyItemList.INSTANCE;

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(androidx.recyclerview.widget.n viewHolder, int position) {
        OnboardingPagerViewHolder holder = (OnboardingPagerViewHolder) viewHolder;
        Checks.checkParamNotNull(holder, "holder");
        // position must lie within items, or get throws.
        OnboardingPage page = (OnboardingPage) this.items.get(position);
        Checks.checkParamNotNull(page, "page");
        androidx.databinding.a binding = holder.binding;
        OnboardingPagerItemBinding onboardingPagerItemBinding = (OnboardingPagerItemBinding) binding;
        onboardingPagerItemBinding.page = page;
        // Bit 1 marks the page as changed under the binding's lock. Then property 28 is notified,
        // a rebind is requested, and e() is called.
        synchronized (onboardingPagerItemBinding) {
            onboardingPagerItemBinding.dirtyFlags |= 1;
        }
        onboardingPagerItemBinding.b(28);
        onboardingPagerItemBinding.o();
        binding.e();
    }

    @Override
    public final androidx.recyclerview.widget.n onCreateViewHolder(ViewGroup parent, int viewType) {
        Checks.checkParamNotNull(parent, "parent");
        return new OnboardingPagerViewHolder((PageItemBinding) CursorColumns.inflate(parent, R.layout.onboarding_pager_item));
    }
}
