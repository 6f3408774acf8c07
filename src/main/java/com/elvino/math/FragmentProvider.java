/*
 * Supplies fragment-related values on demand through invoke: the fragment itself, its argument
 * Bundle, a ViewModelProvider.Factory or a ViewModelStore, chosen by index. The Bundle comes from
 * the fragment's own arguments. The store always comes from the host activity. The factory comes
 * from the fragment only for index 0 and from the activity for every other index. Nothing is
 * cached, so each call reads the fragment's current state.
 */
package com.elvino.math;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

// One supplier class shared by several fragment lambdas; index selects what invoke() returns.
public final class FragmentProvider extends LambdaBase implements ZeroArgFunction {
    /**
     * Fixed at construction; the switch in invoke maps it to a value kind, e.g. 11 yields the
     * activity's ViewModelStore and 12 the activity's default factory.
     */
    public final int index;
    /**
     * Fragment whose arguments, host activity or own factory are read on every call.
     */
    public final Fragment fragment;

    public FragmentProvider(Fragment fragment, int i) {
        super(0);
        this.index = i;
        this.fragment = fragment;
    }

    /**
     * Returns the fragment's argument Bundle, or throws IllegalStateException whose message names
     * the fragment when no arguments are set. invoke reaches this for indexes 2, 3, 5, 7 and 9,
     * and every branch behaves alike.
     */
    public final Bundle requireArguments() {
        switch (this.index) {
            case 2:
                // getArguments is null when the fragment was never given arguments, which is the
                // only failure path in this method.
                Bundle arguments = this.fragment.getArguments();
                if (arguments != null) {
                    return arguments;
                }
                throw new IllegalStateException(PairFactory.y("Fragment ", this.fragment, " has null arguments"));
            case 3:
                Bundle arguments2 = this.fragment.getArguments();
                if (arguments2 != null) {
                    return arguments2;
                }
                throw new IllegalStateException(PairFactory.y("Fragment ", this.fragment, " has null arguments"));
            case 5:
                Bundle arguments3 = this.fragment.getArguments();
                if (arguments3 != null) {
                    return arguments3;
                }
                throw new IllegalStateException(PairFactory.y("Fragment ", this.fragment, " has null arguments"));
            case 7:
                Bundle arguments4 = this.fragment.getArguments();
                if (arguments4 != null) {
                    return arguments4;
                }
                throw new IllegalStateException(PairFactory.y("Fragment ", this.fragment, " has null arguments"));
            default:
                Bundle arguments5 = this.fragment.getArguments();
                if (arguments5 != null) {
                    return arguments5;
                }
                throw new IllegalStateException(PairFactory.y("Fragment ", this.fragment, " has null arguments"));
        }
    }

    /**
     * Only index 0 uses the fragment's own default factory; indexes 12, 14, 16 and 18 and the
     * default branch, which invoke reaches with 20, use the host activity's factory.
     */
    public final ViewModelProvider.Factory defaultFactory() {
        switch (this.index) {
            case 0:
                ViewModelProvider.Factory defaultViewModelProviderFactory = this.fragment.getDefaultViewModelProviderFactory();
                ls8.C(defaultViewModelProviderFactory, "defaultViewModelProviderFactory");
                return defaultViewModelProviderFactory;
            case 12:
                // requireActivity throws IllegalStateException when the fragment has no host
                // activity, so these branches work only while it is attached.
                ViewModelProvider.Factory defaultViewModelProviderFactory2 = this.fragment.requireActivity().getDefaultViewModelProviderFactory();
                ls8.C(defaultViewModelProviderFactory2, "requireActivity().defaultViewModelProviderFactory");
                return defaultViewModelProviderFactory2;
            case 14:
                ViewModelProvider.Factory defaultViewModelProviderFactory3 = this.fragment.requireActivity().getDefaultViewModelProviderFactory();
                ls8.C(defaultViewModelProviderFactory3, "requireActivity().defaultViewModelProviderFactory");
                return defaultViewModelProviderFactory3;
            case 16:
                ViewModelProvider.Factory defaultViewModelProviderFactory4 = this.fragment.requireActivity().getDefaultViewModelProviderFactory();
                ls8.C(defaultViewModelProviderFactory4, "requireActivity().defaultViewModelProviderFactory");
                return defaultViewModelProviderFactory4;
            case 18:
                ViewModelProvider.Factory defaultViewModelProviderFactory5 = this.fragment.requireActivity().getDefaultViewModelProviderFactory();
                ls8.C(defaultViewModelProviderFactory5, "requireActivity().defaultViewModelProviderFactory");
                return defaultViewModelProviderFactory5;
            default:
                ViewModelProvider.Factory defaultViewModelProviderFactory6 = this.fragment.requireActivity().getDefaultViewModelProviderFactory();
                ls8.C(defaultViewModelProviderFactory6, "requireActivity().defaultViewModelProviderFactory");
                return defaultViewModelProviderFactory6;
        }
    }

    /**
     * Every branch returns the host activity's ViewModelStore and needs the fragment attached,
     * because requireActivity throws otherwise; invoke routes 11, 13, 15, 17, 19 and any index
     * outside 0 to 28 here.
     */
    public final ViewModelStore viewModelStore() {
        switch (this.index) {
            case 11:
                ViewModelStore viewModelStore = this.fragment.requireActivity().getViewModelStore();
                ls8.C(viewModelStore, "requireActivity().viewModelStore");
                return viewModelStore;
            case 13:
                ViewModelStore viewModelStore2 = this.fragment.requireActivity().getViewModelStore();
                ls8.C(viewModelStore2, "requireActivity().viewModelStore");
                return viewModelStore2;
            case 15:
                ViewModelStore viewModelStore3 = this.fragment.requireActivity().getViewModelStore();
                ls8.C(viewModelStore3, "requireActivity().viewModelStore");
                return viewModelStore3;
            case 17:
                ViewModelStore viewModelStore4 = this.fragment.requireActivity().getViewModelStore();
                ls8.C(viewModelStore4, "requireActivity().viewModelStore");
                return viewModelStore4;
            case 19:
                ViewModelStore viewModelStore5 = this.fragment.requireActivity().getViewModelStore();
                ls8.C(viewModelStore5, "requireActivity().viewModelStore");
                return viewModelStore5;
            default:
                ViewModelStore viewModelStore6 = this.fragment.requireActivity().getViewModelStore();
                ls8.C(viewModelStore6, "requireActivity().viewModelStore");
                return viewModelStore6;
        }
    }

    /**
     * Index 0 and the even numbers 12 to 20 give a factory, and 2, 3, 5, 7 and 9 give the Bundle.
     * The odd numbers 11 to 19 and any index outside 0 to 28 give the store. Indexes 1, 4, 6, 8
     * and 10 and 21 to 28 give the fragment itself. For example, index 9 throws when the fragment
     * has no arguments.
     */
    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                return defaultFactory();
            case 1:
                return this.fragment;
            case 2:
                return requireArguments();
            case 3:
                return requireArguments();
            case 4:
                return this.fragment;
            case 5:
                return requireArguments();
            case 6:
                return this.fragment;
            case 7:
                return requireArguments();
            case 8:
                return this.fragment;
            case 9:
                return requireArguments();
            case 10:
                return this.fragment;
            case 11:
                return viewModelStore();
            case 12:
                return defaultFactory();
            case 13:
                return viewModelStore();
            case 14:
                return defaultFactory();
            case 15:
                return viewModelStore();
            case 16:
                return defaultFactory();
            case 17:
                return viewModelStore();
            case 18:
                return defaultFactory();
            case 19:
                return viewModelStore();
            case 20:
                return defaultFactory();
            case 21:
                return this.fragment;
            case 22:
                return this.fragment;
            case 23:
                return this.fragment;
            case 24:
                return this.fragment;
            case 25:
                return this.fragment;
            case 26:
                return this.fragment;
            case 27:
                return this.fragment;
            case 28:
                return this.fragment;
            default:
                return viewModelStore();
        }
    }
}
