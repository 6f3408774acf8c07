/*
 * Packs many unrelated zero-argument actions into one class, choosing the behaviour by the integer
 * id given at construction. invoke switches on that id. It handles some cases inline and sends
 * others to helper methods that switch on the id again: ids 0, 1 and 3 go to runAction, 4 and 6 to
 * evaluateCondition, 13 and 16 to resolveBuiltInType, and 17 and 18 to resolveAnnotations. Ids 9,
 * 21, 22, 23 and any id without its own case go to computeList. The receiver and argument fields
 * carry the two captured values, and each case casts them to the types it needs.
 */
package com.elvino.math;

import android.view.View;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.NoWhenBranchMatchedException;
import kotlin.TuplesKt;
import kotlin.Unit;
import androidx.lifecycle.Lifecycle;

public final class DispatchingLambda extends LambdaBase implements ZeroArgFunction {
    /**
     * Selects the branch taken by invoke and by each helper; it is fixed for the life of the
     * object.
     */
    public final int id;
    /**
     * First captured value; its runtime type depends entirely on id, so a mismatched id and value
     * fails with a ClassCastException.
     */
    public final Object receiver;
    public final Object argument;

    /**
     * Passes 0 to the base class because invoke takes no arguments.
     */
    public DispatchingLambda(int i, Object obj, Object obj2) {
        super(0);
        this.id = i;
        this.receiver = obj;
        this.argument = obj2;
    }

    /**
     * Id 17 reads the annotations from a declaration, while every other id, in practice 18, is
     * given the annotations directly. Both paths then merge them with the container's lazily
     * resolved descriptor annotations.
     */
    public final EnumMapWrapper resolveAnnotations() {
        int i = this.id;
        Object obj = this.argument;
        Object obj2 = this.receiver;
        switch (i) {
            case 17:
                Annotations annotations = ((AnnotatedDeclaration) obj).getAnnotations();
                Intrinsics.checkNotNullParameter((ContainerContext) obj2, "<this>");
                Intrinsics.checkNotNullParameter(annotations, "additionalAnnotations");
                ResolutionContext resolutionContext = (ResolutionContext) ((ContainerContext) obj2).components;
                // Getting the lazy value here may trigger its first computation.
                return resolutionContext.annotationResolver.resolve((EnumMapWrapper) ((Lazy) ((ContainerContext) obj2).lazyDescriptor).getValue(), annotations);
            default:
                Annotations annotations2 = (Annotations) obj;
                Intrinsics.checkNotNullParameter((ContainerContext) obj2, "<this>");
                Intrinsics.checkNotNullParameter(annotations2, "additionalAnnotations");
                ResolutionContext resolutionContext2 = (ResolutionContext) ((ContainerContext) obj2).components;
                return resolutionContext2.annotationResolver.resolve((EnumMapWrapper) ((Lazy) ((ContainerContext) obj2).lazyDescriptor).getValue(), annotations2);
        }
    }

    /**
     * Id 13 finds a classifier by a fixed lookup name in the built-ins source, creating it through
     * a ClassFactory. Other ids, in practice 16, ask the module's built-ins for the class named by
     * the argument's fqName.
     */
    public final SimpleType resolveBuiltInType() {
        switch (this.id) {
            case 13:
                PropertyReference[] propertyReferenceArr = BuiltInsHolder.PROPERTIES;
                ListSource source = ((BuiltInsHolder) this.receiver).getData().source;
                ClassDescriptorFactory.COMPANION.getClass();
                return AnalyticsLogger2.findClassifier(source, ClassDescriptorFactory.LOOKUP_NAME, new ClassFactory((ModuleDescriptor) this.argument, ((BuiltInsHolder) this.receiver).getData().source)).getDefaultType();
            default:
                SimpleType defaultType = ((ContainerContext) this.receiver).getModule().getBuiltIns().getBuiltInClass(((FqNameHolder) this.argument).fqName).getDefaultType();
                Intrinsics.checkNotNullExpressionValue(defaultType, "c.module.builtIns.getBui\u2026qName(fqName).defaultType");
                return defaultType;
        }
    }

    /**
     * Returns a Boolean so invoke can hand it back as an Object.
     */
    public final Boolean evaluateCondition() {
        int i = this.id;
        boolean z = false;
        Object obj = this.receiver;
        Object obj2 = this.argument;
        switch (i) {
            case 4:
                // Id 4 is true only when the state value is not the string "0" and the view model
                // state holds a non-null value.
                if (!Intrinsics.areEqual((String) ((ChatStateHolder) obj2).getValue(), "0") && ((ViewModelContext) obj).state.getValue() != null) {
                    z = true;
                }
                return Boolean.valueOf(z);
            default:
                // Other ids, in practice 6, are true only when exactly one item is present and the
                // current item's class is ViewStateMarker.
                if (((PagingItems) obj).getSize() == 1 && Intrinsics.areEqual(((ItemState) ((AnimatedColor) obj2).getValue()).descriptor.className, Reflection.classOf(ViewStateMarker.class))) {
                    z = true;
                }
                return Boolean.valueOf(z);
        }
    }

    /**
     * Every branch returns a fresh list except the empty-input paths, which return the shared
     * EmptyList.
     */
    public final List computeList() {
        List emptyList = EmptyList.INSTANCE;
        int i2 = this.id;
        Object obj = this.argument;
        Object obj2 = this.receiver;
        switch (i2) {
            case 9: {
                TypeSubstitution typeSubstitution = (TypeSubstitution) obj2;
                List valueParameters = typeSubstitution.declaration.getValueParameters();
                // No value parameters means there is nothing to project, so the shared empty list
                // is returned without creating the lazy value.
                if (!valueParameters.isEmpty()) {
                    // One lazy value is shared by all parameters; PUBLICATION mode allows
                    // concurrent first calls, and only one of their results is kept.
                    Lazy lazy = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new LazyFactory(typeSubstitution, 0));
                    Iterable iterable = valueParameters;
                    ZeroArgFunction zeroArgFunction = (ZeroArgFunction) obj;
                    ArrayList arrayList = new ArrayList(ClipDescriptionApi26Impl.collectionSizeOrDefault(iterable));
                    int i3 = 0;
                    for (Object item : iterable) {
                        int i4 = i3 + 1;
                        // The index only goes negative if more than Integer.MAX_VALUE items were
                        // iterated, which is reported as an index overflow.
                        if (i3 < 0) {
                            AppUtils.throwIndexOverflow();
                            throw null;
                        }
                        Transformable transformable = (Transformable) item;
                        TypeProjection typeProjection;
                        // An enabled parameter becomes a star projection and skips building a
                        // substituted type.
                        if (transformable.isEnabled()) {
                            typeProjection = TypeProjection.STAR;
                        } else {
                            Object defaultValue = TypeSubstitution.DEFAULT;
                            DeclarationDescriptor type = transformable.getType();
                            Intrinsics.checkNotNullExpressionValue(type, "typeProjection.type");
                            // A lazy argument is attached only when a function was supplied as the
                            // argument; otherwise the substitution gets null.
                            LazyArgument lazyArgument = zeroArgFunction == null ? null : new LazyArgument(typeSubstitution, i3, lazy, 1);
                            TypeSubstitution typeSubstitution2 = new TypeSubstitution(type, lazyArgument);
                            // Snapshot ordinals 0, 1 and 2 map to INVARIANT, IN and OUT variance;
                            // any other ordinal throws.
                            int ordinal = transformable.getSnapshot().ordinal();
                            if (ordinal == 0) {
                                Object star = TypeProjection.STAR;
                                typeProjection = new TypeProjection(Variance.INVARIANT, typeSubstitution2);
                            } else if (ordinal == 1) {
                                Object star2 = TypeProjection.STAR;
                                typeProjection = new TypeProjection(Variance.IN, typeSubstitution2);
                            } else if (ordinal == 2) {
                                Object star3 = TypeProjection.STAR;
                                typeProjection = new TypeProjection(Variance.OUT, typeSubstitution2);
                            } else {
                                throw new NoWhenBranchMatchedException();
                            }
                        }
                        arrayList.add(typeProjection);
                        i3 = i4;
                    }
                    return arrayList;
                }
                return emptyList;
            }
            case 21: {
                ResolverHolder resolverHolder = (ResolverHolder) ((ValueHolder) obj2).value;
                return ((ResolverContext) resolverHolder.context).functionResolver.resolve((ReceiverInfo) obj, (ResolveKey) resolverHolder.key);
            }
            case 22: {
                SourceResolver sourceResolver = (SourceResolver) obj2;
                return CollectionUtils.toList((Iterable) ((ResolverContext) sourceResolver.contextHolder.context).functionResolver.resolveAll(sourceResolver.key, (ValueArgument) obj));
            }
            case 23: {
                ((AnnotationOwner) obj2).getClass();
                Iterable iterable = (Iterable) ((AbstractClassifierType) obj).getSupertypesLazy();
                ThreadContextSentinel threadContextSentinel = ThreadContextHolder.INSTANCE;
                Intrinsics.checkNotNullParameter(null, "<this>");
                throw null;
            }
            // Reached for id 15, for ids above 24 and for any other id without its own case. A
            // null lazy list is treated as empty, and each type parameter is substituted with the
            // filter in order.
            default: {
                List value = (List) ((LazyHolder) obj2).lazyValue.getValue();
                Iterable iterable2 = value != null ? value : emptyList;
                TypeFilter typeFilter = (TypeFilter) obj;
                ArrayList arrayList3 = new ArrayList(ClipDescriptionApi26Impl.collectionSizeOrDefault(iterable2));
                for (TypeParameterRef typeParameterRef : (Iterable<TypeParameterRef>) iterable2) {
                    arrayList3.add(typeParameterRef.substitute(typeFilter));
                }
                return arrayList3;
            }
        }
    }

    /**
     * Id 0 passes the payload to a callback. Id 1 first clears the state flag to false and then
     * runs the callback. Other ids, in practice 3, call the callback with the negation of what the
     * supplier returns, which toggles a boolean.
     */
    public final void runAction() {
        int i = this.id;
        Object obj = this.argument;
        Object obj2 = this.receiver;
        switch (i) {
            case 0:
                ((Function1) obj2).invoke((Payload) obj);
                return;
            case 1:
                ((ChatStateHolder) obj).setValue(Boolean.FALSE);
                ((ZeroArgFunction) obj2).invoke();
                return;
            default:
                ((Function1) obj2).invoke(Boolean.valueOf(true ^ ((Boolean) ((ZeroArgFunction) obj).invoke()).booleanValue()));
                return;
        }
    }

    @Override
    public final Object invoke() {
        switch (this.id) {
            case 0:
                runAction();
                return Unit.INSTANCE;
            case 1:
                runAction();
                return Unit.INSTANCE;
            case 2: {
                // Maps a fraction to one of five buckets; for example 0.5 falls in [0.4, 0.65) and
                // gives index 2, while values of 0.9 or more, negative values and NaN all give 4.
                float floatValue = ((Number) ((AnimatedColor) this.receiver).getValue()).floatValue();
                int i;
                if (floatValue >= 0.0f && floatValue < 0.15f) {
                    i = 0;
                } else if (floatValue >= 0.15f && floatValue < 0.4f) {
                    i = 1;
                } else if (floatValue >= 0.4f && floatValue < 0.65f) {
                    i = 2;
                } else if (floatValue >= 0.65f && floatValue < 0.9f) {
                    i = 3;
                } else {
                    i = 4;
                }
                // Returns both the chosen image and its index as a pair.
                return TuplesKt.to(((ImageList) this.argument).get(i), Integer.valueOf(i));
            }
            case 3:
                runAction();
                return Unit.INSTANCE;
            case 4:
                return evaluateCondition();
            case 5: {
                DialogLauncher dialogLauncher = (DialogLauncher) this.receiver;
                // The dialog is created and shown only when the fragment is at least STARTED;
                // otherwise the call does nothing.
                if (dialogLauncher.fragment.getLifecycle().b().compareTo(Lifecycle.State.STARTED) >= 0) {
                    androidx.fragment.app.f dialog = (androidx.fragment.app.f) dialogLauncher.factory.invoke();
                    Object obj4 = this.argument;
                    // A null argument leaves the dialog without arguments; a non-null one is
                    // stored under DIALOG_FRAGMENT_INPUT_KEY.
                    if (obj4 != null) {
                        dialog.setArguments(DelayHelper.bundleOf(TuplesKt.to("DIALOG_FRAGMENT_INPUT_KEY", obj4)));
                    }
                    dialog.show(dialogLauncher.fragment.getChildFragmentManager(), dialogLauncher.tag);
                }
                return Unit.INSTANCE;
            }
            case 6:
                return evaluateCondition();
            case 7: {
                Function1 function1 = (Function1) this.receiver;
                Object obj5 = this.argument;
                // Throws if the fragment has no view yet, so this must run after the view is
                // created.
                View requireView = ((Fragment) obj5).requireView();
                Intrinsics.checkNotNullExpressionValue(requireView, "requireView(...)");
                return function1.invoke(requireView);
            }
            case 8: {
                MemberLookup memberLookup = (MemberLookup) this.receiver;
                MemberScopeHolder memberScopeHolder = memberLookup.memberScope;
                String name = (String) this.argument;
                memberScopeHolder.getClass();
                Intrinsics.checkNotNullParameter(name, "name");
                String str = memberLookup.signature;
                Intrinsics.checkNotNullParameter(str, "signature");
                // The name "<init>" selects constructors; any other name looks up functions by
                // that identifier.
                Iterable iterable = (Iterable) (Intrinsics.areEqual(name, "<init>") ? (Collection) CollectionUtils.toList((Iterable) memberScopeHolder.getConstructors()) : memberScopeHolder.getFunctions(ClassDescriptorRef.identifier(name)));
                ArrayList arrayList = new ArrayList();
                for (Object next : iterable) {
                    if (Intrinsics.areEqual(SignatureUtils.signatureOf((MemberDescriptor) next).getDescriptor(), str)) {
                        arrayList.add(next);
                    }
                }
                // Exactly one member must match the JVM signature. Zero or several matches throw,
                // and the message lists every candidate, or "no members found" when the scope had
                // none.
                if (arrayList.size() != 1) {
                    String joinToString$default = CollectionUtils.joinToString$default(iterable, "\n", null, null, SwitchFunction.MEMBER_RENDERER, 30);
                    String message = StringBuilderUtils.concat("Function '", name, "' (JVM signature: ", str, ") not resolved in ").append(memberScopeHolder)
                            .append(':')
                            .append(joinToString$default.length() == 0 ? " no members found" : "\n".concat(joinToString$default))
                            .toString();
                    throw new ResolutionException(message);
                }
                return (MemberDescriptor) CollectionUtils.single(arrayList);
            }
            case 9:
                return computeList();
            case 10: {
                Class cls = (Class) this.receiver;
                Map map = (Map) this.argument;
                // Builds an annotation-style string: '@', the class's canonical name, then the map
                // entries joined by ", " inside parentheses.
                StringBuilder sb2 = new StringBuilder();
                sb2.append('@');
                sb2.append(cls.getCanonicalName());
                CollectionUtils.joinTo$default(map.entrySet(), sb2, ", ", "(", ")", SwitchFunction.ENTRY_RENDERER, 48);
                String sb3 = sb2.toString();
                Intrinsics.checkNotNullExpressionValue(sb3, "StringBuilder().apply(builderAction).toString()");
                return sb3;
            }
            case 11: {
                ClassDescriptorFactory factory = (ClassDescriptorFactory) this.receiver;
                DeclarationSource invoke = (DeclarationSource) factory.provider.invoke(factory.source);
                ClassDescriptorRef classDescriptorRef2 = ClassDescriptorFactory.DEFAULT_NAME;
                Collection collection = (Collection) AppUtils.singletonListOf(factory.source.getState().getSupertypes());
                Object obj7 = this.argument;
                // The new descriptor is abstract, gets the source's supertypes as a single-element
                // list, and is bound to the module passed as the argument.
                LazyClassDescriptor lazyClassDescriptor = new LazyClassDescriptor(invoke, classDescriptorRef2, Modality.ABSTRACT, 2, collection, (ModuleDescriptor) obj7);
                // Initialization is given an empty set and null, so only the lazy initializer
                // supplies members.
                lazyClassDescriptor.initialize(new LazyInitializer((ModuleDescriptor) obj7, lazyClassDescriptor), EmptySet.INSTANCE, null);
                return lazyClassDescriptor;
            }
            case 12: {
                PropertyReference[] propertyReferenceArr = BuiltInsHolder.PROPERTIES;
                BuiltInsProvider builtInsProvider = (DefaultBuiltInsProvider) this.receiver;
                BuiltInsModule builtInsModule = builtInsProvider.getBuiltInsModule();
                Intrinsics.checkNotNullExpressionValue(builtInsModule, "builtInsModule");
                return new BuiltInsHolder(builtInsModule, (ModuleDescriptor) this.argument, new BuiltInsCallback(builtInsProvider, 0));
            }
            case 13:
                return resolveBuiltInType();
            case 14: {
                LazyDeclaration lazyDeclaration = (LazyDeclaration) this.receiver;
                ClassDescriptor classDescriptor = (ClassDescriptor) this.argument;
                lazyDeclaration.getClass();
                ContainerContext containerContext = lazyDeclaration.context;
                ResolutionContext resolutionContext = (ResolutionContext) containerContext.components;
                resolutionContext.getClass();
                // Copies every field of the current resolution context into a new one and wraps it
                // with the same type parameters and lazy context, giving the new declaration its
                // own container context.
                ContainerContext containerContext2 = new ContainerContext(new ResolutionContext(resolutionContext.module, resolutionContext.classLoaderResolver, resolutionContext.moduleRef, resolutionContext.descriptorFactory, resolutionContext.packageFragmentProvider, resolutionContext.errorReporter, resolutionContext.flexibleTypes, resolutionContext.settings, resolutionContext.signatureSerializer, resolutionContext.annotationProvider, resolutionContext.constantExpressions, resolutionContext.externalSource, resolutionContext.sealedSubclasses, resolutionContext.listSource, resolutionContext.projectLookup, resolutionContext.annotationResolver, resolutionContext.socketRef, resolutionContext.marker, resolutionContext.typeSystem, resolutionContext.providerContract, resolutionContext.requireBuilder, resolutionContext.workerPool), (TypeParameterResolver) containerContext.typeParameters, (Lazy) containerContext.lazyContext);
                DeclarationSource containingDeclaration = lazyDeclaration.getContainingDeclaration();
                Intrinsics.checkNotNullExpressionValue(containingDeclaration, "containingDeclaration");
                // The copy keeps the original containing declaration and host but takes the class
                // descriptor from the argument.
                return new LazyDeclaration(containerContext2, containingDeclaration, lazyDeclaration.host, classDescriptor);
            }
            case 16:
                return resolveBuiltInType();
            case 17:
                return resolveAnnotations();
            case 18:
                return resolveAnnotations();
            case 19: {
                Object defaultValue = PackageFragment.DEFAULT_VALUE;
                return new PackageFragment(((PackageFragmentSource) this.receiver).context, (PackageFragmentKey) this.argument);
            }
            case 20:
                ((ResolutionContext) ((ContainerContext) this.receiver).components).classLoaderResolver.getClass();
                // Only checks that the package name is non-null and then always yields null.
                Intrinsics.checkNotNullParameter(((PackageReference) this.argument).descriptor.fqName, "packageFqName");
                return null;
            case 21:
                return computeList();
            case 22:
                return computeList();
            case 23:
                return computeList();
            case 24:
                // The provider is called on every invocation, and its result is passed through the
                // filter.
                return ((TypeFilter) this.receiver).apply((TypeInfo) ((ProviderHolder) this.argument).provider.invoke());
            default:
                return computeList();
        }
    }
}
