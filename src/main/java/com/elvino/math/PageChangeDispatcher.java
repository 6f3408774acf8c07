/*
 * Each callback switches on the mode fixed at construction and casts target to match it. Mode 0
 * disables a PagerController whenever the scroll state changes or a page is selected. Mode 2
 * relabels the onboarding action button on selection. Mode 3 drives a PageIndicatorView: idle
 * scroll state refreshes its interactive flag, scroll offsets become animation progress, and
 * selection moves the highlight with right-to-left mirroring. onPageSelected also treats every
 * mode other than 0, 1 and 2 as a PageIndicatorView; the other callbacks ignore unknown modes.
 */
package com.elvino.math;

import android.util.Pair;

import com.elvino.math.ui.onboarding.StartOnboardingFragment;
import com.rd.PageIndicatorView;

import java.util.ArrayList;
import java.util.ConcurrentModificationException;
import java.util.List;

// Mode 1 fans events out to the listeners in target; the other modes drive a single pager, onboarding screen or indicator.
public final class PageChangeDispatcher extends OnPageChangeListener {
    /**
     * Chosen once at construction; target must have the type this mode casts it to, or the
     * callbacks throw ClassCastException.
     */
    public final int mode;
    public final Object target;

    public PageChangeDispatcher(Object target, int i) {
        this.mode = i;
        this.target = target;
    }

    public PageChangeDispatcher() {
        this.mode = 1;
        // The no-argument form is the fan-out mode, starting from an empty listener list that
        // other code fills.
        this.target = new ArrayList(3);
    }

    @Override
    public final void onPageScrollStateChanged(int i) {
        int i2 = this.mode;
        Object obj = this.target;
        switch (i2) {
            // Every state change, including the return to idle, disables the controller.
            case 0:
                ((PagerController) obj).setEnabled(false);
                return;
            case 1:
                try {
                    for (OnPageChangeListener onPageChangeListener : (List<OnPageChangeListener>) obj) {
                        onPageChangeListener.onPageScrollStateChanged(i);
                    }
                    return;
                } catch (ConcurrentModificationException e) {
                    throw new IllegalStateException("Adding and removing callbacks during dispatch to callbacks is not supported", e);
                }
            case 3:
                PageIndicatorView pageIndicatorView = (PageIndicatorView) obj;
                // Only state 0 copies field y into the indicator state's interactive flag; other
                // states leave it unchanged.
                if (i == 0) {
                    IndicatorState indicatorState = pageIndicatorView.x.getIndicator();
                    indicatorState.interactiveAnimation = pageIndicatorView.y;
                    return;
                } else {
                    pageIndicatorView.getClass();
                    return;
                }
            default:
                return;
        }
    }

    @Override
    public final void onPageScrolled(int i, float f, int i2) {
        int i3 = this.mode;
        Object obj = this.target;
        switch (i3) {
            case 1:
                try {
                    for (OnPageChangeListener onPageChangeListener : (List<OnPageChangeListener>) obj) {
                        onPageChangeListener.onPageScrolled(i, f, i2);
                    }
                    return;
                } catch (ConcurrentModificationException e) {
                    throw new IllegalStateException("Adding and removing callbacks during dispatch to callbacks is not supported", e);
                }
            case 3:
                PageIndicatorView pageIndicatorView = (PageIndicatorView) obj;
                IndicatorState indicatorState = pageIndicatorView.x.getIndicator();
                AnimationType animationType = indicatorState.getAnimationType();
                boolean z = indicatorState.interactiveAnimation;
                // Nothing happens until the view has a measured size, the animation type is not
                // NONE and interactive animation is on.
                if ((pageIndicatorView.getMeasuredHeight() == 0 && pageIndicatorView.getMeasuredWidth() == 0) ? false : true) {
                    if (animationType != AnimationType.NONE) {
                        boolean z2 = true;
                        if (z) {
                            boolean rtl = pageIndicatorView.b();
                            int i4 = indicatorState.count;
                            if (rtl) {
                                // Right-to-left positions are mirrored: with 5 pages, position 1
                                // becomes 3.
                                i = (i4 - 1) - i;
                            }
                            if (i < 0) {
                                i = 0;
                            } else {
                                int i5 = i4 - 1;
                                if (i > i5) {
                                    i = i5;
                                }
                            }
                            // Left to right, selectedPosition moves to i when i is past it or at
                            // least two pages behind it. With selected 3, i 1 resyncs to 1, but i
                            // 2 keeps 3.
                            if (i <= indicatorState.selectedPosition) {
                                if (!(rtl ? i - 1 < indicatorState.selectedPosition : i + 1 < indicatorState.selectedPosition)) {
                                    z2 = false;
                                }
                            }
                            if (z2) {
                                indicatorState.selectedPosition = i;
                            }
                            boolean z3 = false;
                            // Scrolling forward from the selected page targets the next page with
                            // progress f; otherwise progress runs back toward i as 1 - f. Example:
                            // selected 3, i 2, f 0.3 gives target 2, progress 0.7; selected 2, i
                            // 2, f 0.3 gives target 3, progress 0.3.
                            if (indicatorState.selectedPosition == i && f != 0.0f) {
                                z3 = true;
                            }
                            if (z3) {
                                i = rtl ? i - 1 : i + 1;
                            } else {
                                f = 1.0f - f;
                            }
                            if (f > 1.0f) {
                                f = 1.0f;
                            } else if (f < 0.0f) {
                                f = 0.0f;
                            }
                            Pair pair = new Pair(Integer.valueOf(i), Float.valueOf(f));
                            int intValue = ((Number) pair.first).intValue();
                            float floatValue = ((Number) pair.second).floatValue();
                            IndicatorState indicatorState2 = pageIndicatorView.x.getIndicator();
                            // The indicator state is fetched again from x.getIndicator(), and the
                            // interactive flag is checked a second time before any change.
                            if (indicatorState2.interactiveAnimation) {
                                int i6 = indicatorState2.count;
                                // A non-positive count or negative target falls back to 0;
                                // otherwise the target is capped at count - 1.
                                if (i6 > 0 && intValue >= 0) {
                                    int i7 = i6 - 1;
                                    if (intValue > i7) {
                                        intValue = i7;
                                    }
                                } else {
                                    intValue = 0;
                                }
                                if (floatValue < 0.0f) {
                                    floatValue = 0.0f;
                                } else if (floatValue > 1.0f) {
                                    floatValue = 1.0f;
                                }
                                // Reaching progress exactly 1 commits the move: the old selection
                                // becomes lastSelectedPosition.
                                if (floatValue == 1.0f) {
                                    indicatorState2.lastSelectedPosition = indicatorState2.selectedPosition;
                                    indicatorState2.selectedPosition = intValue;
                                }
                                // selectingPosition is updated even when progress is below 1. The
                                // animation is pushed only if the animation manager's animation is
                                // non-null, and it must be an InteractiveAnimation for the cast.
                                indicatorState2.selectingPosition = intValue;
                                InteractiveAnimation animation = (InteractiveAnimation) ((AnimationDelegate) pageIndicatorView.x.animationManager).animation;
                                if (animation != null) {
                                    animation.interactive = true;
                                    animation.progress = floatValue;
                                    animation.update();
                                }
                                return;
                            }
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            default:
                return;
        }
    }

    @Override
    public final void onPageSelected(int i) {
        int i2 = this.mode;
        Object obj = this.target;
        switch (i2) {
            case 0:
                ((PagerController) obj).setEnabled(false);
                return;
            case 1:
                try {
                    for (OnPageChangeListener onPageChangeListener : (List<OnPageChangeListener>) obj) {
                        onPageChangeListener.onPageSelected(i);
                    }
                    return;
                } catch (ConcurrentModificationException e) {
                    throw new IllegalStateException("Adding and removing callbacks during dispatch to callbacks is not supported", e);
                }
            case 2:
                StartOnboardingFragment startOnboardingFragment = (StartOnboardingFragment) obj;
                KProperty[] kPropertyArr = StartOnboardingFragment.delegatedProperties;
                OnboardingBinding binding = startOnboardingFragment.getBinding();
                // When the view model's state is true (booleanOrDefault with false as the
                // fallback), both labels are "continue"; otherwise pages use "next" and the last
                // one "start".
                ButtonLabels buttonLabels = ErrorLogger.booleanOrDefault(startOnboardingFragment.getViewModel().stateHolder.getValue(), false) ? new ButtonLabels(R.string.action_continue, R.string.action_continue) : new ButtonLabels(R.string.action_next, R.string.action_start);
                // The delegate's getValue needs the fragment and its property to return the pager
                // adapter.
                KProperty kProperty = StartOnboardingFragment.delegatedProperties[0];
                // Only a position of at least itemCount - 1 gets the final label; with 3 items,
                // pages 0 and 1 show the next label and page 2 the final one.
                binding.actionButton.setText(i < ((OnboardingPagerAdapter) startOnboardingFragment.boardingAdapterDelegate$delegate.getValue(startOnboardingFragment, kProperty)).getItemCount() + (-1) ? buttonLabels.nextLabel : buttonLabels.finalLabel);
                return;
            default:
                PageIndicatorView pageIndicatorView = (PageIndicatorView) obj;
                IndicatorState indicatorState = pageIndicatorView.x.getIndicator();
                // An unmeasured view (both dimensions 0) ignores the selection.
                boolean z = (pageIndicatorView.getMeasuredHeight() == 0 && pageIndicatorView.getMeasuredWidth() == 0) ? false : true;
                int i3 = indicatorState.count;
                if (z) {
                    if (pageIndicatorView.b()) {
                        // Mirrored in right-to-left layout before selecting: with 4 pages,
                        // position 0 selects 3.
                        i = (i3 - 1) - i;
                    }
                    pageIndicatorView.setSelection(i);
                    return;
                }
                return;
        }
    }
}
