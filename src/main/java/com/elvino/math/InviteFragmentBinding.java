/*
 * Data binding for a layout with one InviteFragmentVM variable. The constructor maps 21 view
 * slots, stores this binding on the root view and calls invalidateAll. Changes reach dirtyFlags
 * two ways, each under a lock on this: setVariable for a new viewModel and onFieldChange for its
 * four LiveData values. requestRebind then leads to executeBindings. That pass snapshots and
 * clears the flags, reads only the LiveData its bits require, re-registers them by field id and
 * writes only the views whose masks are hit.
 */
package com.elvino.math;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.elvino.math.ui.invite.InviteFragmentVM;
import com.google.android.material.card.MaterialCardView;

/**
 * dirtyFlags bits: 1 settingsState, 2 buttonEnabled, 4 codeText, 8 footnote, 16 viewModel set, 32
 * full rebind. Bits 64 and 128 are only set locally in executeBindings().
 */
public final class InviteFragmentBinding extends InviteDataBindingBase {
    /**
     * Maps layout ids to slots 6 to 20 of the array that mapBindings fills; the constructor picks
     * fields out of that array by slot number.
     */
    public static final SparseIntArray VIEWS_BY_ID = new SparseIntArray();
    /**
     * Starts with every bit set; the constructor's call to invalidateAll() replaces this with 32.
     */
    public long dirtyFlags = -1;

    static {
        VIEWS_BY_ID.put(R.id.app_bar, 6);
        VIEWS_BY_ID.put(R.id.app_bar_guide, 7);
        VIEWS_BY_ID.put(R.id.ic_back, 8);
        VIEWS_BY_ID.put(R.id.title, 9);
        VIEWS_BY_ID.put(R.id.scroll_container, 10);
        VIEWS_BY_ID.put(R.id.root_view, 11);
        VIEWS_BY_ID.put(R.id.bg_image, 12);
        VIEWS_BY_ID.put(R.id.gradient_overlay, 13);
        VIEWS_BY_ID.put(R.id.description, 14);
        VIEWS_BY_ID.put(R.id.your_code, 15);
        VIEWS_BY_ID.put(R.id.code_bg, 16);
        VIEWS_BY_ID.put(R.id.btn_invite, 17);
        VIEWS_BY_ID.put(R.id.copy_code, 18);
        VIEWS_BY_ID.put(R.id.input_card_title, 19);
        VIEWS_BY_ID.put(R.id.code_input, 20);
    }

    public InviteFragmentBinding(View view) {
        // 21 is the slot count, one more than slot 20, the highest slot in VIEWS_BY_ID.
        this(view, androidx.databinding.ViewDataBinding.mapBindings(null, view, 21, null, VIEWS_BY_ID));
    }

    private InviteFragmentBinding(View view, Object[] objArr) {
        // Fields are taken from the array by index, so the indexes here and the slots in
        // VIEWS_BY_ID must stay in step, or a field receives the wrong view or a
        // ClassCastException is thrown.
        super((Object) null, view, (View) objArr[6], (View) objArr[7], (AppCompatTextView) objArr[5], (AppCompatTextView) objArr[17], (AppCompatTextView) objArr[1], (AppCompatTextView) objArr[2], (View) objArr[16], (AppCompatEditText) objArr[20], (AppCompatTextView) objArr[18], (AppCompatTextView) objArr[4], (View) objArr[13], (AppCompatImageView) objArr[8], (MaterialCardView) objArr[3], (NestedScrollView) objArr[10]);
        // The five views executeBindings writes and the root at slot 0 have their tags cleared;
        // the root view then carries this binding under R.id.dataBinding.
        this.btnInvite.setTag((Object) null);
        this.freeSolutionsText.setTag((Object) null);
        this.yourCodeText.setTag((Object) null);
        this.copyCode.setTag((Object) null);
        this.inputCard.setTag((Object) null);
        ((ConstraintLayout) objArr[0]).setTag((Object) null);
        view.setTag(R.id.dataBinding, this);
        // Sets dirtyFlags to 32 and requests the first pass, so every view is written once even
        // before a viewModel is set; with a null viewModel each LiveData read yields null.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long flags;
        String footnoteText;
        int visibility;
        String codeText;
        synchronized (this) {
            // Snapshot and clear under the same lock the setters use, so a bit set during the pass
            // survives for the next pass instead of being lost.
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        InviteFragmentVM vm = this.viewModel;
        boolean enabled = false;
        // 63 covers bits 1 to 32. If none is set, no LiveData is read or re-registered, and every
        // later mask also misses, so no view is written.
        if ((63 & flags) != 0) {
            // 49 is 32 | 16 | 1, so visibility is recomputed on a full rebind, a new viewModel or
            // a settingsState change.
            long visibilityFlags = flags & 49;
            if (visibilityFlags != 0) {
                MutableLiveData2 state = vm != null ? vm.settingsState : null;
                // Field ids 0 to 3 pair with the branches of onFieldChange() that set bits 1, 2, 4 and 8. They
                // are re-registered each pass so a new viewModel's data is the data followed.
                t(0, state);
                Boolean shown;
                if (state != null) {
                    shown = (Boolean) state.getValue();
                } else {
                    shown = null;
                }
                boolean p = androidx.databinding.ViewDataBinding.p(shown);
                if (visibilityFlags != 0) {
                    if (p) {
                        flags |= 128;
                    } else {
                        flags |= 64;
                    }
                }
                // When p() returns true the card gets 0, View.VISIBLE; otherwise 8, View.GONE.
                if (p) {
                    visibility = 0;
                } else {
                    visibility = 8;
                }
            } else {
                visibility = 0;
            }
            // 50 is 32 | 16 | 2. When it misses, enabled keeps its false default, but the button
            // is not written either.
            if ((50 & flags) != 0) {
                MutableLiveData2 state2 = vm != null ? vm.buttonEnabled : null;
                t(1, state2);
                Boolean buttonState;
                if (state2 != null) {
                    buttonState = (Boolean) state2.getValue();
                } else {
                    buttonState = null;
                }
                enabled = androidx.databinding.ViewDataBinding.p(buttonState);
            }
            // 52 (bit 4, codeText) and 56 (bit 8, footnote) follow the same pattern, and each
            // value read here is written only under the same mask below.
            if ((52 & flags) != 0) {
                MutableLiveData2 state3 = vm != null ? vm.codeText : null;
                t(2, state3);
                if (state3 != null) {
                    codeText = (String) state3.getValue();
                } else {
                    codeText = null;
                }
            } else {
                codeText = null;
            }
            if ((56 & flags) != 0) {
                MutableLiveData2 state4 = vm != null ? vm.footnote : null;
                t(3, state4);
                if (state4 != null) {
                    footnoteText = (String) state4.getValue();
                } else {
                    footnoteText = null;
                }
            } else {
                footnoteText = null;
            }
        } else {
            footnoteText = null;
            visibility = 0;
            codeText = null;
        }
        if ((50 & flags) != 0) {
            this.btnInvite.setEnabled(enabled);
        }
        // Bit 32 comes only from invalidateAll(), so the accent-coloured text is built once per full rebind.
        if ((32 & flags) != 0) {
            AppCompatTextView appCompatTextView = this.freeSolutionsText;
            String string = appCompatTextView.getResources().getString(R.string.free_solutions);
            CommonUtils.bindTextWithColor(R.color.accent, this.freeSolutionsText, appCompatTextView, string);
        }
        if ((52 & flags) != 0) {
            FlowLifecycleExtensions.setText(this.yourCodeText, codeText);
        }
        if ((flags & 56) != 0) {
            FlowLifecycleExtensions.setText(this.copyCode, footnoteText);
        }
        if ((flags & 49) != 0) {
            this.inputCard.setVisibility(visibility);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        // Any bit left since the last snapshot, from setVariable, onFieldChange or invalidateAll,
        // counts as pending.
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * Assigns rather than ORs, so pending bits are dropped. Bit 32 is in every mask in executeBindings(), so one
     * full pass still covers them.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 32;
        }
        // The flag is stored before the rebind is requested, so the pass that follows sees bit 32.
        requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int i, Object obj, int i2) {
        if (i == 0) {
            MutableLiveData2 settingsState = (MutableLiveData2) obj;
            if (i2 == 0) {
                synchronized (this) {
                    this.dirtyFlags |= 1;
                }
                return true;
            }
        } else if (i != 1) {
            if (i != 2) {
                if (i != 3) {
                    return false;
                }
                MutableLiveData2 footnote = (MutableLiveData2) obj;
                return onChangeViewModelFootnote(i2);
            }
            MutableLiveData2 codeText = (MutableLiveData2) obj;
            return onChangeViewModelCodeText(i2);
        } else {
            MutableLiveData2 buttonEnabled = (MutableLiveData2) obj;
            return onChangeViewModelButtonEnabled(i2);
        }
        return false;
    }

    @Override
    public final boolean setVariable(int i, Object obj) {
        // Only variable id 45 is accepted; others return false and leave state untouched. Bit 16
        // is in masks 49, 50, 52 and 56, so a new viewModel rereads and re-registers all four
        // LiveData.
        if (45 != i) {
            return false;
        }
        this.viewModel = (InviteFragmentVM) obj;
        synchronized (this) {
            this.dirtyFlags |= 16;
        }
        notifyPropertyChanged(45);
        requestRebind();
        return true;
    }

    /**
     * Each of the three helpers sets its bit only for change id 0: codeText 4, buttonEnabled 2,
     * footnote 8.
     */
    public final boolean onChangeViewModelCodeText(int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        return true;
    }

    public final boolean onChangeViewModelButtonEnabled(int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        return true;
    }

    public final boolean onChangeViewModelFootnote(int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        return true;
    }
}
