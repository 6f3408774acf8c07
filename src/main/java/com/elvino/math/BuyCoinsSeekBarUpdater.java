/*
 * Coroutine body run for each emitted list of coin packs on behalf of BuyCoinsFragmentV2. create
 * stores the emission, and invokeSuspend unpacks its index and list. When the user preferences
 * report in-app purchases, the list configures the fragment's RangeSeekBar: steps, tick labels
 * from pack amounts, the range listener and, on the first emission only, a starting progress.
 * Otherwise the list is handed to the DiscountOptionAdapter on the toolbar RecyclerView, which is
 * attached on first use and then notified only of changed, inserted or removed positions.
 */
package com.elvino.math;

import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import com.elvino.math.ui.buy_coins.BuyCoinsFragmentV2;
import com.jaygoo.widget.RangeSeekBar;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class BuyCoinsSeekBarUpdater extends SuspendLambda implements BinaryFunction {

    public final BuyCoinsFragmentV2 fragment;
    /**
     * Holds the EmittedValue given to create; invokeSuspend reads its index and list.
     */
    public Object value;

    public BuyCoinsSeekBarUpdater(BuyCoinsFragmentV2 buyCoinsFragmentV2, Continuation continuation) {
        super(2, continuation);
        this.fragment = buyCoinsFragmentV2;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        BuyCoinsSeekBarUpdater buyCoinsSeekBarUpdater = new BuyCoinsSeekBarUpdater(this.fragment, continuation);
        buyCoinsSeekBarUpdater.value = value;
        return buyCoinsSeekBarUpdater;
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        return ((BuyCoinsSeekBarUpdater) this.create((EmittedValue) value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        EmittedValue emittedValue = (EmittedValue) this.value;
        List coinPacksList = (List) emittedValue.value;
        PropertyReference[] fragmentProperties = BuyCoinsFragmentV2.delegatedProperties;
        BuyCoinsFragmentV2 buyCoinsFragmentV2 = this.fragment;
        UserPreferences userPreferences = ((PlayBillingManager) buyCoinsFragmentV2.getViewModel().billingManager).userPreferences;
        userPreferences.getClass();
        PropertyReference preferenceProperty = UserPreferences.delegatedProperties[27];
        if ((Boolean) ComposeHelpers.getStateValue(userPreferences.hasInAppPurchases)) {
            Iterator iterator = coinPacksList.iterator();
            // Finds the first pack marked selected. The loop sets -1 when none is found, and the
            // check below maps that to the first pack.
            int selectedIndex = 0;
            while (true) {
                if (!iterator.hasNext()) {
                    selectedIndex = -1;
                    break;
                }
                if (((CoinPackModel) iterator.next()).selected) {
                    break;
                }
                selectedIndex++;
            }
            if (selectedIndex == -1) {
                selectedIndex = 0;
            }
            // One step fewer than there are packs. With zero or one pack, steps is at most 0 and
            // the seek bar is left untouched.
            int steps = coinPacksList.size() - 1;
            if (steps > 0) {
                RangeSeekBar seekBar = ((BuyCoinsBinding) buyCoinsFragmentV2.getBinding()).sliderBinding.seekBar;
                // Only the first emission positions the thumb, so later lists leave the progress
                // as it is. For example, with 5 packs and the third selected, steps is 4 and the
                // progress is 2 / 4 = 0.5.
                if (emittedValue.index == 0) {
                    seekBar.setProgress((float) selectedIndex / steps);
                }
                seekBar.setSteps(steps);
                seekBar.setStepsDrawableId(R.drawable.step_circle);
                Iterable coinPacks = (Iterable) coinPacksList;
                // One label per pack, in list order, holding the decimal amount.
                ArrayList labels = new ArrayList<>(IterableSizes.collectionSizeOrDefault(coinPacks));
                for (CoinPackModel coinPack : (Iterable<CoinPackModel>) coinPacks) {
                    labels.add(String.valueOf(coinPack.amount));
                }
                seekBar.setTickMarkTextArray((CharSequence[]) labels.toArray(new String[0]));
                PropertyReference listenerProperty = BuyCoinsFragmentV2.delegatedProperties[1];
                // The listener comes from the fragment's delegate and is set again on every
                // emission that has more than one pack.
                seekBar.setOnRangeChangedListener((CoinsRangeChangedListener) buyCoinsFragmentV2.rangeChangedListenerDelegate.getValue(buyCoinsFragmentV2, listenerProperty));
            }
            return Unit.INSTANCE;
        }
        // The adapter is attached only when the RecyclerView has none, so repeated emissions reuse
        // the same instance.
        boolean hasAdapter = ((BuyCoinsBinding) buyCoinsFragmentV2.getBinding()).toolbarBinding.recyclerView.getAdapter() != null;
        FragmentValueDelegate adapterDelegate = buyCoinsFragmentV2.discountCoinsAdapterDelegate;
        if (!hasAdapter) {
            ((BuyCoinsBinding) buyCoinsFragmentV2.getBinding()).toolbarBinding.recyclerView.setAdapter((DiscountOptionAdapter) adapterDelegate.getValue(buyCoinsFragmentV2, BuyCoinsFragmentV2.delegatedProperties[0]));
        }
        DiscountOptionAdapter adapter = (DiscountOptionAdapter) adapterDelegate.getValue(buyCoinsFragmentV2, BuyCoinsFragmentV2.delegatedProperties[0]);
        Intrinsics.checkNotNullParameter(coinPacksList, "value");
        // An equal list skips all notifications.
        if (!Intrinsics.areEqual(adapter.items, coinPacksList)) {
            // Collect the positions whose item differs from the new list.
            Iterable oldItems = (Iterable) adapter.items;
            ArrayList changedPositions = new ArrayList<>(IterableSizes.collectionSizeOrDefault(oldItems));
            int index = 0;
            // Adds one entry per old item: that item's index when the new list holds a different
            // item at the same index, otherwise null. Old positions past the end of the new list
            // get null and are covered by the removal below.
            for (Object item : oldItems) {
                int next = index + 1;
                Integer position = null;
                // A negative index can only come from int overflow of the counter.
                if (index < 0) {
                    ListIndexUtils.throwIndexOverflow();
                    throw null;
                }
                CoinPackModel coinPack = (CoinPackModel) item;
                if (index < coinPacksList.size() && !Intrinsics.areEqual(CollectionUtils.getOrNull(index, coinPacksList), coinPack)) {
                    position = index;
                }
                changedPositions.add(position);
                index = next;
            }
            // Equals the old item count, because each old item added exactly one entry.
            int oldSize = changedPositions.size();
            int newSize = coinPacksList.size();
            ArrayList nonNullPositions = CollectionUtils.filterNotNull(changedPositions);
            // The items are replaced before notifying, so rebinds read the new list.
            adapter.items = coinPacksList;
            for (Number position : (ArrayList<Number>) nonNullPositions) {
                // Passing Unit as the payload marks each notification as a partial change of that
                // row.
                adapter.notifyItemChanged(position.intValue(), Unit.INSTANCE);
            }
            // For example, going from 3 to 5 items inserts 2 rows at position 3, and going from 5
            // to 3 removes 2 rows starting at position 3.
            if (newSize > oldSize) {
                adapter.notifyItemRangeInserted(oldSize, newSize - oldSize);
            } else if (newSize < oldSize) {
                adapter.notifyItemRangeRemoved(newSize, oldSize - newSize);
            }
        }
        return Unit.INSTANCE;
    }
}
