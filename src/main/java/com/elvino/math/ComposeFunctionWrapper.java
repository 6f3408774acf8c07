/*
 * Captures every argument of a FragmentViewModels.ScreenContent call so the call can be repeated
 * later with a new Composer. Instances are Kotlin function objects of arity 2. invoke receives the
 * Composer and an int, and renderContent forwards the stored arguments unchanged, recomputing only
 * the change-flag words. Variant 0 and every other variant value lead to the same call.
 */
package com.elvino.math;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import java.util.Map;

import kotlin.Unit;

public final class ComposeFunctionWrapper extends Lambda<Object> implements Function2<Object, Object, Object> {
    public final AnimationComposition $navController;
    public final Function0 $onItemClick;
    public final ColorScheme $endType;
    public final boolean $hasLeaderboardPermission;
    public final boolean $hasTakeQuizPermission;
    public final boolean $hasTeacherPermission;
    public final NavigationItem $item;
    public final boolean $path;
    public final SelectedItemState $selectedItem$delegate;
    public final SelectedItemSetter $setSelectedItem$delegate;
    public final ScreenState $state$delegate;
    public final boolean $subType;
    public final Map $subTypes;
    public final UserProfile $user;
    public final int $variant;
    /**
     * $$changed and $$changed1 are the Compose change-flag words captured from the original call;
     * $$default is passed on as stored.
     */
    public final int $$changed;
    public final int $$changed1;
    public final int $$default;

    /**
     * Argument order here differs from the field list: hasTakeQuizPermission comes before
     * hasLeaderboardPermission, and variant comes last.
     */
    public ComposeFunctionWrapper(AnimationComposition navController, Function0 onItemClick, ColorScheme endType, boolean hasTakeQuizPermission, boolean hasLeaderboardPermission, boolean hasTeacherPermission, NavigationItem item, boolean path, SelectedItemState selectedItemDelegate, SelectedItemSetter setSelectedItemDelegate, ScreenState stateDelegate, boolean subType, Map subTypes, UserProfile user, int changed, int changed1, int defaultFlags, int variant) {
        // Arity 2 matches invoke(Object, Object).
        super(2);
        this.$variant = variant;
        this.$navController = navController;
        this.$onItemClick = onItemClick;
        this.$endType = endType;
        this.$hasTakeQuizPermission = hasTakeQuizPermission;
        this.$hasLeaderboardPermission = hasLeaderboardPermission;
        this.$hasTeacherPermission = hasTeacherPermission;
        this.$item = item;
        this.$path = path;
        this.$selectedItem$delegate = selectedItemDelegate;
        this.$setSelectedItem$delegate = setSelectedItemDelegate;
        this.$state$delegate = stateDelegate;
        this.$subType = subType;
        this.$subTypes = subTypes;
        this.$user = user;
        this.$$changed = changed;
        this.$$changed1 = changed1;
        this.$$default = defaultFlags;
    }

    public final void renderContent(Composer composer, int flags) {
        switch (this.$variant) {
            case 0:
                // Bit 1 is ORed into the first flag word only, and both words go through
                // updateChangedFlags before being passed to ScreenContent.
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                int changed1 = this.$$changed1;
                FragmentViewModels.ScreenContent(this.$navController, this.$onItemClick, this.$endType, this.$hasTakeQuizPermission, this.$hasLeaderboardPermission, this.$hasTeacherPermission, this.$item, this.$path, this.$selectedItem$delegate, this.$setSelectedItem$delegate, this.$state$delegate, this.$subType, this.$subTypes, this.$user, composer, changed, RecomposeScopeImplKt.updateChangedFlags(changed1), this.$$default);
                return;
            default:
                int defaultChanged = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                int defaultChanged1 = this.$$changed1;
                FragmentViewModels.ScreenContent(this.$navController, this.$onItemClick, this.$endType, this.$hasTakeQuizPermission, this.$hasLeaderboardPermission, this.$hasTeacherPermission, this.$item, this.$path, this.$selectedItem$delegate, this.$setSelectedItem$delegate, this.$state$delegate, this.$subType, this.$subTypes, this.$user, composer, defaultChanged, RecomposeScopeImplKt.updateChangedFlags(defaultChanged1), this.$$default);
                return;
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.$variant) {
            case 0:
                renderContent((Composer) obj, ((Number) obj2).intValue());
                return Unit.INSTANCE;
            default:
                renderContent((Composer) obj, ((Number) obj2).intValue());
                return Unit.INSTANCE;
        }
    }
}
