package com.elvino.math;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

public abstract class KeyboardConstraintLayout extends ConstraintLayout {


  public static final int DEFAULT_FLAGS = 0;

  public UnaryFunction callback;
  public IoDispatcher scope;

 
  public KeyboardConstraintLayout(
    Context context,
    AttributeSet attrs,
    int defStyleAttr,
    int defStyleRes
  ) {
    super(context, attrs, defStyleAttr, defStyleRes);
    RuntimeChecks.checkNotNullParameter(context, "context");
  }

  @Override
  public final void onAttachedToWindow() {
    super.onAttachedToWindow();

    // A new scope is created on every attach, and detaching cancels it. Work launched while the
    // view is attached therefore stops when it leaves the window.
    scope = CoroutineScopeFactory.createScope();
  }

  @Override
  public final void onDetachedFromWindow() {
    // The scope is null if the view was never attached.
    if (scope != null) {
      CoroutineScopeFactory.cancelScope(scope, null);
    }
    super.onDetachedFromWindow();
  }

  /**
   * Each key gets its own KeyHolder and BooleanHolder, so touch state is never shared between
   * keys.
   */
  public final void setUpKeyboardKey(BaseMathKeyView view) {
    RuntimeChecks.checkNotNullParameter(view, "view");
    KeyHolder keyHolder = new KeyHolder();
    BooleanHolder booleanHolder = new BooleanHolder();
    view.setOnTouchListener(new KeyboardTouchListener(view, booleanHolder, this, keyHolder));
  }
}
