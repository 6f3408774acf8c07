/*
 * Captures the full argument list of a ComposeFunctions.render call so that call can be replayed
 * later. When invoked with a composer and an int, it re-renders with the stored label, modifier,
 * colors, content, count, flags and options. It then returns Unit.
 */
package com.elvino.math;

import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class DelegatingLambda extends Lambda<Object> implements BinaryFunction {

  public final String label;
  public final ModifierElement modifier;
  public final ColorSpec colors;
  public final UnaryFunction content;
  public final int count;
  public final boolean enabled;

  public final int tint;
  public final int style;

  public final OptionSet options;
  public final int changed;
  public final int defaults;

  public DelegatingLambda(
    String label,
    ModifierElement modifier,
    ColorSpec colors,
    UnaryFunction content,
    int count,
    boolean enabled,
    int tint,
    int style,
    OptionSet options,
    int changed,
    int defaults
  ) {
    // Declares an arity of two, matching invoke(composer, int).
    super(2);

    this.label = label;
    this.modifier = modifier;
    this.colors = colors;
    this.content = content;
    this.count = count;
    this.enabled = enabled;
    this.tint = tint;
    this.style = style;
    this.options = options;
    this.changed = changed;
    this.defaults = defaults;
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    // The first argument must be the composer. The second is unboxed but its value is not used.
    ComposeContext composer = (ComposeContext) obj;
    ((Number) obj2).intValue();
    // The stored changed flags get their lowest bit set before updateChangedFlags adjusts them.
    // The defaults mask is passed through unchanged.
    ComposeFunctions.render(
      this.label,
      this.modifier,
      this.colors,
      this.content,
      this.count,
      this.enabled,
      this.tint,
      this.style,
      this.options,
      composer,
      RecomposeScopeImplKt.updateChangedFlags(this.changed | 1),
      this.defaults
    );
    // Returns Unit because the Kotlin function type expects a value even though render is called
    // only for its effect.
    return Unit.INSTANCE;
  }
}
