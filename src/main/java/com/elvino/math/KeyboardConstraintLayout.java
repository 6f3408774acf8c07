/*
 * ConstraintLayout base for keyboard pages that ties a coroutine scope to window attachment and
 * wires touch handling into key views. A fresh MainScope is created on each attach and cancelled
 * on detach. Each key view set up here gets its own KeyboardTouchListener, which receives this
 * layout. The key callback is stored in a field that the get/set key-listener methods expose.
 */
package com.elvino.math;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

public abstract class KeyboardConstraintLayout extends ConstraintLayout {


  public static final int DEFAULT_FLAGS = 0;

  /**
   * Key callback shared with the touch listeners through this layout. It stays null until
   * setKeyListener is called.
   */
  public kotlin.jvm.functions.Function1<Object, kotlin.Unit> callback;
  /**
   * Null until the first attach. Replaced on every attach and cancelled on detach.
   */
  public kotlinx.coroutines.CoroutineScope scope;

 
  public KeyboardConstraintLayout(
    Context context,
    AttributeSet attrs,
    int defStyleAttr,
    int defStyleRes
  ) {
    super(context, attrs, defStyleAttr, defStyleRes);
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
  }

  @Override
  public final void onAttachedToWindow() {
    super.onAttachedToWindow();

    // A new scope is needed on each attach because the one from the previous attach was cancelled
    // at detach.
    scope = kotlinx.coroutines.CoroutineScopeKt.MainScope();
  }

  @Override
  public final void onDetachedFromWindow() {
    // Guarded because the scope is still null if the view is detached without ever having been
    // attached.
    if (scope != null) {
      kotlinx.coroutines.CoroutineScopeKt.cancel(scope, null);
    }
    super.onDetachedFromWindow();
  }

  public final void setUpKeyboardKey(BaseMathKeyView view) {
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "view");
    // The holders are new for each key, so touch state is never shared between keys.
    kotlin.jvm.internal.Ref.ObjectRef<Object> keyHolder = new kotlin.jvm.internal.Ref.ObjectRef<>();
    BooleanHolder booleanHolder = new BooleanHolder();
    view.setOnTouchListener(new KeyboardTouchListener(view, booleanHolder, this, keyHolder));
  }

  /** The page's key listener (the keyboard's callback), under the name the keyboards use. */
  public final kotlin.jvm.functions.Function1<Object, kotlin.Unit> getKeyListener() {
    return callback;
  }

  /**
   * Passing null clears the listener.
   */
  public final void setKeyListener(kotlin.jvm.functions.Function1<Object, kotlin.Unit> listener) {
    callback = listener;
  }
}
