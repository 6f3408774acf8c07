/*
 * A three-argument function that builds a click modifier during composition. The constructor
 * chosen sets kind, and kind decides which composeModifier branch runs. Kind 0 takes a string and
 * role, reads the indication from a composition local and remembers its own FlowEmitter. Kind 1
 * takes an emitter and indication, remembers an event flow and a task scope, and launches an
 * effect that forwards events to the latest target. Every group opened on the composer must be
 * closed in the same call, or the composition's group structure breaks.
 */
package com.elvino.math;

import kotlin.Unit;

public final class ComposedModifierLambda extends LambdaBase implements FlowBuilderFn {
    public final int kind;
    public final ZeroArgFunction target;
    /**
     * holder and extra change type with kind: a String label and AccessibilityRole for kind 0, a
     * FlowEmitter and ClickIndication for kind 1. composeModifier casts them to match, so pairing
     * a constructor with the wrong branch would fail with a ClassCastException.
     */
    public final Object holder;
    public final Object extra;
    public final boolean enabled;

    public ComposedModifierLambda(boolean z, String str, AccessibilityRole role, ZeroArgFunction function1) {
        super(3);
        this.kind = 0;
        this.enabled = z;
        this.holder = str;
        this.extra = role;
        this.target = function1;
    }

    public ComposedModifierLambda(ZeroArgFunction function1, FlowEmitter flowEmitter, ClickIndication indication, boolean z) {
        super(3);
        this.kind = 1;
        this.target = function1;
        this.holder = flowEmitter;
        this.extra = indication;
        this.enabled = z;
    }

    /**
     * Runs the branch selected by kind and returns the modifier built by the foundation helper. A
     * remembered value equal to the empty slot marker means first composition, so objects are
     * created once and reused on recomposition.
     */
    public final ElementModifier composeModifier(ElementModifier modifier, ComposeHost host) {
        SlotMarker emptySlot = ComposeSlots.empty;
        switch (this.kind) {
            case 0: {
                ComposeHostImpl composer = (ComposeHostImpl) host;
                composer.startGroup(-756081143);
                BaseModifier baseModifier = BaseModifier.instance;
                ClickIndication indication = (ClickIndication) composer.readLocal(IndicationLocals.local);
                composer.startGroup(-492369756);
                Object o2 = composer.rememberedValue();
                // rememberedValue returns the empty marker only the first time this group is
                // composed, so one FlowEmitter survives recompositions.
                if (o2 == emptySlot) {
                    o2 = new FlowEmitter();
                    composer.updateRememberedValue(o2);
                }
                // Closes the remember group first; the endGroup after the helper call closes the
                // outer group, keeping starts and ends balanced.
                composer.endGroup(false);
                ElementModifier g2 = androidx.compose.foundation.a.g(baseModifier, (FlowEmitter) o2, indication, enabled, (String) holder, (AccessibilityRole) extra, target);
                composer.endGroup(false);
                return g2;
            }
            default: {
                CancellableFontContinuation.checkParameterNotNull(modifier, "$this$composed");
                ComposeHostImpl composer = (ComposeHostImpl) host;
                Object o4 = GroupHelpers.startRemembered(composer, -1872926600, -492369756);
                if (o4 == emptySlot) {
                    // The event flow is created once and kept across recompositions, so events
                    // sent through it reach the same collector.
                    o4 = SharedFlowFactory.create(0, 0, null, 7);
                    composer.updateRememberedValue(o4);
                }
                composer.endGroup(false);
                EventFlow eventFlow = (EventFlow) o4;
                Object o5 = GroupHelpers.startRemembered(composer, 773894976, -492369756);
                if (o5 == emptySlot) {
                    // A scope tied to this composition is created once and wrapped in a
                    // ScopeHolder so it can be remembered.
                    ScopeContext scopeContext = EffectHelpers.createScopeContext(composer);
                    o5 = new ScopeHolder(scopeContext);
                    composer.updateRememberedValue(o5);
                }
                composer.endGroup(false);
                TaskScope taskScope = ((ScopeHolder) o5).scope;
                // Keep these endGroup calls in this order; dropping or moving one would leave a
                // group opened in this branch unclosed.
                composer.endGroup(false);
                // rememberUpdated lets the effect call the newest target. The effect is keyed on
                // the constant Unit.INSTANCE, so it is not relaunched when target changes.
                UpdatedState updatedTarget = CursorColumns.rememberUpdated(target, composer);
                EffectHelpers.launchEffect(Unit.INSTANCE, new EventForwarder(eventFlow, updatedTarget, null), composer);
                // taskScope and eventFlow go to the lambda handed to the helper, linking the
                // modifier to the same flow the effect forwards from.
                ElementModifier d2 = androidx.compose.foundation.a.h(modifier, (FlowEmitter) holder, (ClickIndication) extra, enabled, null, new MultiCaseLambda(24, taskScope, eventFlow), 24);
                composer.endGroup(false);
                return d2;
            }
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        ElementModifier modifier = (ElementModifier) obj;
        ComposeHost host = (ComposeHost) obj2;
        ((Number) obj3).intValue();
        return composeModifier(modifier, host);
    }
}
