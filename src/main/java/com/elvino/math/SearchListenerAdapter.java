/*
 * A single adapter for three listener interfaces, holding a target that is an Animator, a
 * SearchView or a SearchBar. Each callback casts the target to the type it needs and forwards the
 * event, so only the callback that matches the target's type may be used.
 */
package com.elvino.math;

import android.animation.Animator;
import android.view.View;

import com.google.android.material.animation.AnimatableView;
import com.google.android.material.internal.ViewUtils;
import com.google.android.material.search.SearchBar;
import com.google.android.material.search.SearchView;

public final class SearchListenerAdapter implements TouchExplorationListener,
      AnimatableView.Listener, ViewUtils.OnApplyWindowInsetsListener
{
   public final Object target;

   /**
    * The animation ending starts the target Animator.
    */
   @Override
   public final void onAnimationEnd() {
      ( (Animator) this.target ).start();
   }

   @Override
   public final InsetsSnapshot onApplyWindowInsets( final View view, final InsetsSnapshot insets, final ViewUtils.RelativePadding relativePadding ) {
      return SearchView.a( (SearchView)this.target, view, insets, relativePadding );
   }

   @Override
   public final void onTouchExplorationStateChanged( final boolean enabled ) {
      SearchBar.o( (SearchBar)this.target, enabled );
   }

   public SearchListenerAdapter( final Object target ) {
      this.target = target;
   }
}
