/*
 * Holds two unrelated sets of behaviour that share untyped fields. In the scroll role, scroller is
 * an OverScroller and animator the running ValueAnimator. In the type role, animator holds a
 * ContainerContext and scroller a ContextAccessor, used by the nullability and annotation helpers.
 * The constructor chosen fixes which role an instance can serve, because each method casts the
 * fields to the type it needs. Every animate method cancels the previous animation first, so the
 * instance refers to at most one ValueAnimator at a time.
 */
package com.elvino.math;

import android.animation.ValueAnimator;
import android.view.animation.DecelerateInterpolator;
import android.widget.OverScroller;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.Lazy;

public final class ScrollAnimator {
    /**
     * In the scroll role an OverScroller; in the type role the ContextAccessor from the
     * constructor.
     */
    public Object scroller;
    public boolean isAnimating;
    public final Object host;
    public boolean isFlung;
    /**
     * In the scroll role the current ValueAnimator or null; in the type role the ContainerContext
     * that findAnnotations reads.
     */
    public Object animator;

    public ScrollAnimator(final ViewHost host, final boolean b, final ContainerContext containerContext, final ContextAccessor contextAccessor) {
        // The four-argument form leaves isFlung false.
        this(host, b, containerContext, contextAccessor, false);
    }

    /**
     * Builds a pre-order list in which a node is added before its children: root A with children B
     * and C, where B has child D, gives A, B, D, C. A null child list ends that branch.
     */
    public static void collectRecursively(final Object o, final ArrayList list, final ScreenCallbacks screenCallbacks) {
        list.add(o);

        final Iterable children = (Iterable) screenCallbacks.invoke(o);

        if (children != null) {
            for (final Object child : children) {
                collectRecursively(child, list, screenCallbacks);
            }
        }
    }

    /**
     * Returns null unless the type is a SimpleTypeInfo with at least one argument that is not a
     * nullable element.
     */
    public static NullabilityResult computeNullability(final ResolvedType type) {
        if (type instanceof SimpleTypeInfo) {
            final List arguments = TypeHelpers.getArguments(type);
            final Iterable iterable = arguments;
            final boolean isCollection = iterable instanceof Collection;

            // Nothing to compute when every argument is a nullable element
            boolean z = true;
            // The isEmpty checks only skip loops that would find nothing; an empty argument list
            // leaves z true, so the method returns null.
            if (!isCollection || !((Collection) iterable).isEmpty()) {
                final Iterator iterator = iterable.iterator();
                while (iterator.hasNext()) {
                    if (!TypeHelpers.isNullableElement((TypeNode) iterator.next())) {
                        z = false;
                        break;
                    }
                }
            }

            // Picks the list to judge: the arguments themselves when any of them has a known
            // nullability, otherwise the declarations found for them.
            if (!z) {
                boolean hasNullability = false;
                if (!isCollection || !((Collection) iterable).isEmpty()) {
                    final Iterator iterator = iterable.iterator();
                    while (iterator.hasNext()) {
                        if (nullabilityOf((TypeNode) iterator.next()) != null) {
                            hasNullability = true;
                            break;
                        }
                    }
                }

                List arguments1;
                if (hasNullability) {
                    arguments1 = arguments;
                } else {
                    boolean hasDeclaration = false;
                    if (!isCollection || !((Collection) iterable).isEmpty()) {
                        final Iterator iterator = iterable.iterator();
                        while (iterator.hasNext()) {
                            final TypeNode node = (TypeNode) iterator.next();
                            NullChecks.checkParameterNotNull(node, "<this>");
                            if (DeclarationLookup.findDeclaration((HasAnnotations) node) != null) {
                                hasDeclaration = true;
                                break;
                            }
                        }
                    }

                    if (!hasDeclaration) {
                        // Neither a nullability nor any declaration was found, so there is nothing
                        // to judge.
                        return null;
                    }

                    // Falls back to the declarations of the arguments
                    final ArrayList declarations = new ArrayList<>();
                    arguments1 = declarations;
                    for (final TypeNode node : (Iterable<TypeNode>) iterable) {
                        NullChecks.checkParameterNotNull(node, "<this>");
                        final HasAnnotations declaration = DeclarationLookup.findDeclaration((HasAnnotations) node);
                        if (declaration != null) {
                            // Arguments without a declaration are dropped, so this list can be
                            // shorter than the arguments.
                            declarations.add(declaration);
                        }
                    }
                }

                final Iterable iterable1 = arguments1;
                boolean allNullable = true;
                if (!(iterable1 instanceof Collection) || !((Collection) iterable1).isEmpty()) {
                    final Iterator iterator = iterable1.iterator();
                    while (iterator.hasNext()) {
                        if (!TypeHelpers.isNullableType((TypeNode) iterator.next())) {
                            allNullable = false;
                            break;
                        }
                    }
                }

                // NULLABLE only when every item passes isNullableType; for example, two nullable
                // arguments give NULLABLE, but one non-nullable among them gives NOT_NULL. The
                // flag is true exactly when the declarations list was used.
                final NullabilityKind kind = allNullable ? NullabilityKind.NULLABLE : NullabilityKind.NOT_NULL;
                return new NullabilityResult(kind, arguments1 != arguments);
            }
        }

        return null;
    }

    /**
     * Yields the qualified name of the type's class, or null when the constructor's declaration is
     * not a ClassDeclaration.
     */
    public static QualifiedName toClassDescriptor(final ClassifierType classifierType) {
        final NameToken name = NameTokens.DEFAULT;
        Object declarationDescriptor = classifierType.getConstructor().getDeclarationDescriptor();

        if (!(declarationDescriptor instanceof ClassDeclaration)) {
            declarationDescriptor = null;
        }

        final ClassDeclaration classDescriptor = (ClassDeclaration) declarationDescriptor;
        QualifiedName fqNameSafe;
        if (classDescriptor != null) {
            fqNameSafe = DeclarationNames.qualifiedNameOf(classDescriptor);
        } else {
            fqNameSafe = null;
        }

        return fqNameSafe;
    }

    /**
     * Checks two classifier views of the node, each taken from its bounds when present and
     * otherwise from the node's own type.
     */
    public static NullabilityKind nullabilityOf(final TypeNode typeNode) {
        NullChecks.checkParameterNotNull(typeNode, "<this>");

        final BoundsType bounds = TypeHelpers.typeRefOf(typeNode);
        ClassifierType lower;
        if (bounds == null || (lower = TypeHelpers.toClassifierType(bounds)) == null) {
            lower = TypeHelpers.typeOf(typeNode);
            NullChecks.checkNotNull(lower);
        }

        NullabilityKind kind;
        // A first view marked nullable gives NULLABLE. Otherwise the second view decides: not
        // nullable gives NOT_NULL, and nullable gives null, meaning the two views disagree.
        if (TypeHelpers.isMarkedNullable(lower)) {
            kind = NullabilityKind.NULLABLE;
        } else {
            final BoundsType bounds1 = TypeHelpers.typeRefOf(typeNode);
            ClassifierType upper;
            if (bounds1 == null || (upper = TypeHelpers.toClassifierTypeNotNull(bounds1)) == null) {
                upper = TypeHelpers.typeOf(typeNode);
                NullChecks.checkNotNull(upper);
            }
            kind = !TypeHelpers.isMarkedNullable(upper) ? NullabilityKind.NOT_NULL : null;
        }
        return kind;
    }

    /**
     * Needs a ScrollHost as host; the returned handle is discarded.
     */
    public final void ensureScrollHandle() {
        ((ScrollHost) this.host).getScrollHandle();
    }

    public final void animateScrollTo(final float n, final float n2) {
        // Cancelling first stops any running animation and scroller fling before the new animator
        // replaces the field.
        this.cancelAnimations();
        // Animates from n to n2 over 400 ms with deceleration; the listener, created with 0,
        // receives both value updates and lifecycle events.
        this.animator = ValueAnimator.ofFloat(n, n2);

        final ScrollAnimatorListener mMaskActions = new ScrollAnimatorListener(this, 0);
        ((ValueAnimator) this.animator).setInterpolator(new DecelerateInterpolator());
        ((ValueAnimator) this.animator).addUpdateListener(mMaskActions);
        ((ValueAnimator) this.animator).addListener(mMaskActions);
        ((ValueAnimator) this.animator).setDuration(400L);
        ((ValueAnimator) this.animator).start();
    }

    public final void animateScrollBack(final float n, final float n2) {
        this.cancelAnimations();
        this.animator = ValueAnimator.ofFloat(n, n2);

        // Same as animateScrollTo, except that the listener is built with 1.
        final ScrollAnimatorListener mMaskActions = new ScrollAnimatorListener(this, 1);
        ((ValueAnimator) this.animator).setInterpolator(new DecelerateInterpolator());
        ((ValueAnimator) this.animator).addUpdateListener(mMaskActions);
        ((ValueAnimator) this.animator).addListener(mMaskActions);
        ((ValueAnimator) this.animator).setDuration(400L);
        ((ValueAnimator) this.animator).start();
    }

    public final void animateFromTo(final float n, final float n2, final float n3, final float n4) {
        this.cancelAnimations();
        // The animated value runs from n3 to n4, while n and n2 go to the listener unchanged.
        this.animator = ValueAnimator.ofFloat(n3, n4);

        final PointAnimatorListener mMaskActions = new PointAnimatorListener(this, n, n2);
        ((ValueAnimator) this.animator).setInterpolator(new DecelerateInterpolator());
        ((ValueAnimator) this.animator).addUpdateListener(mMaskActions);
        ((ValueAnimator) this.animator).addListener(mMaskActions);
        ((ValueAnimator) this.animator).setDuration(400L);
        ((ValueAnimator) this.animator).start();
    }

    public final void cancelAnimations() {
        // With no animator, this only resets isAnimating and stops the scroller.
        final ValueAnimator valueAnimator = (ValueAnimator) this.animator;
        if (valueAnimator != null) {
            valueAnimator.cancel();
            this.animator = null;
        }

        this.isAnimating = false;
        ((OverScroller) this.scroller).forceFinished(true);
    }

    public final ArrayList findAnnotations(final TypeNode typeNode) {
        final AnnotationOwner defaultOwner = AnnotationOwner.DEFAULT;

        // The defaults come from a lazily computed value and are merged with the node's own
        // annotations before the walk.
        final EnumMapWrapper defaults = (EnumMapWrapper) ((Lazy) ((ContainerContext) this.animator).defaultQualifiers).getValue();
        final QualifierResolver resolver = ((ModuleContext) ((ContainerContext) this.animator).components).qualifierResolver;
        NullChecks.checkParameterNotNull(typeNode, "<this>");
        final EnumMapWrapper complete = resolver.merge(defaults, ((HasAnnotations) typeNode).getAnnotations());
        final AnnotationScope mDelegateProviderAction = new AnnotationScope(typeNode, complete, null);

        // The transformer supplies each scope's children, so the list holds the root scope
        // followed by its descendants in pre-order.
        final ScreenCallbacks transformer = new ScreenCallbacks(26, this, defaultOwner);
        final ArrayList list = new ArrayList(1);

        collectRecursively(mDelegateProviderAction, list, transformer);
        return list;
    }

    public ScrollAnimator(final ViewHost host, final boolean isAnimating, final ContainerContext containerContext, final ContextAccessor contextAccessor, final boolean isFlung) {
        NullChecks.checkParameterNotNull(containerContext, "containerContext");
        this.host = host;
        this.isAnimating = isAnimating;
        // Here animator and scroller take the context objects, not animation state.
        this.animator = containerContext;
        this.scroller = contextAccessor;
        this.isFlung = isFlung;
    }

    public ScrollAnimator(final ScrollHost host) {
        super();
        this.host = host;
        // Only this constructor creates the OverScroller that the animation methods need; animator
        // starts null.
        this.scroller = new OverScroller(host.getContext());
    }
}
