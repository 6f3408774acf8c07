/*
 * Runs an action mode on top of an ActionBarContextView. Title, subtitle, custom view and the
 * title-optional setting are forwarded to that view, while menu events and the mode's lifecycle go
 * to the ActionModeCallback. The constructor builds the ma5 from the context view's context and
 * registers this object as its callback, so item selections come back through onMenuItemSelected
 * and on to callback.onItemClicked. invalidate() asks the callback to prepare the same ma5 again,
 * and onMenuModeChange does that before updating the context view's presenter when one exists.
 */
package com.elvino.math;

import android.content.Context;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.ActionBarContextView;

import java.lang.ref.WeakReference;

public final class ActionModeWrapper extends ActionModeBase implements MenuEventListener {
    public final ActionModeCallback callback;
    /**
     * Set by the first finish() call; while it stays true, further calls skip onDestroyed.
     */
    public boolean finished;
    public final ActionBarContextView contextView;
    public final Context context;
    public final ma5 menu;
    /**
     * Weak, so the mode does not keep the custom view alive; null until a view is set and again
     * after setCustomView(null).
     */
    public WeakReference weakViewRef;

    public ActionModeWrapper(Context context, ActionBarContextView actionBarContextView, ActionModeCallback actionModeCallback) {
        this.context = context;
        this.contextView = actionBarContextView;
        this.callback = actionModeCallback;
        ma5 defaultShowAsAction = new ma5(actionBarContextView.getContext()).setDefaultShowAsAction(1);
        this.menu = defaultShowAsAction;
        defaultShowAsAction.setCallback(this);
    }

    @Override
    public final void finish() {
        if (!this.finished) {
            this.finished = true;
            this.callback.onDestroyed(this);
        }
    }

    @Override
    public final View getCustomView() {
        WeakReference weakReference = this.weakViewRef;
        if (weakReference != null) {
            // Yields null once the view has been collected, as well as when none was set.
            return (View) weakReference.get();
        }
        return null;
    }

    @Override
    public final Menu getMenu() {
        return this.menu;
    }

    @Override
    public final MenuInflater getMenuInflater() {
        // A new inflater on each call, built on the context view's context rather than the stored
        // one.
        return new ContextMenuInflater(this.contextView.getContext());
    }

    @Override
    public final CharSequence getSubtitle() {
        return this.contextView.getSubtitle();
    }

    @Override
    public final CharSequence getTitle() {
        return this.contextView.getTitle();
    }

    @Override
    public final void invalidate() {
        this.callback.onPrepare(this, this.menu);
    }

    @Override
    public final boolean isTitleOptional() {
        return this.contextView.p0;
    }

    @Override
    public final void setCustomView(View view) {
        this.contextView.setCustomView(view);
        this.weakViewRef = view != null ? new WeakReference<>(view) : null;
    }

    @Override
    public final void setSubtitle(CharSequence charSequence) {
        this.contextView.setSubtitle(charSequence);
    }

    @Override
    public final void setTitle(CharSequence charSequence) {
        this.contextView.setTitle(charSequence);
    }

    @Override
    public final void setTitleOptional(boolean z) {
        // Kept in the inherited hint as well as sent to the view; isTitleOptional answers from the
        // view, not from this hint.
        this.titleOptionalHint = z;
        this.contextView.setTitleOptional(z);
    }

    @Override
    public final boolean onMenuItemSelected(ma5 menuBuilder, MenuItem menuItem) {
        return this.callback.onItemClicked(this, menuItem);
    }

    @Override
    public final void onMenuModeChange(ma5 menuBuilder) {
        invalidate();
        ContextMenuPresenter presenter = this.contextView.B;
        if (presenter != null) {
            presenter.update();
        }
    }

    @Override
    public final void setSubtitle(int i) {
        // Resolves the string id through the stored context, then goes through the CharSequence
        // overload.
        setSubtitle((CharSequence) this.context.getString(i));
    }

    @Override
    public final void setTitle(int i) {
        setTitle((CharSequence) this.context.getString(i));
    }
}
