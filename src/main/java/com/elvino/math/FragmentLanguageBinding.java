/*
 * Binds the language picker's layout. The constructor finds the back button, the language list and
 * the continue button once, and it tags the root with this binding. The layout has no variables,
 * so the data-binding hooks do nothing and never report pending work.
 */
package com.elvino.math;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** Binding of fragment_language: back, the list of languages and continue. No variables. */
public class FragmentLanguageBinding extends androidx.databinding.ViewDataBinding {
    public final View btnBack;
    public final RecyclerView rvLanguages;
    public final View btnContinue;

    public FragmentLanguageBinding(View view) {
        super(null, view, 0);
        this.btnBack = view.findViewById(R.id.btn_back);
        this.rvLanguages = view.findViewById(R.id.rv_languages);
        this.btnContinue = view.findViewById(R.id.btn_continue);
        view.setTag(R.id.dataBinding, this);
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
