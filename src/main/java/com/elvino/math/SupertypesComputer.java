/*
 * One-argument lambda over an AbstractClassifierType owner. Kind 2 returns a type's supertypes as
 * an Iterable. Kind 3 passes a type to the owner's reportIncompleteType. Every other kind fills
 * the processed list of a SupertypesHolder and returns Unit.
 */
package com.elvino.math;

import java.util.Collection;
import java.util.List;

import kotlin.Unit;

public final class SupertypesComputer extends LambdaBase implements a93 {
    public final int kind;
    public final AbstractClassifierType owner;

    public SupertypesComputer(AbstractClassifierType abstractClassifierType, int i) {
        super(1);
        this.kind = i;
        this.owner = abstractClassifierType;
    }

    @Override
    public final Object invoke(Object obj) {
        AbstractClassifierType other = null;
        List list = null;
        switch (this.kind) {
            case 2: {
                TypeBase type = (TypeBase) obj;
                ls8.F(type, "it");
                this.owner.getClass();
                if (type instanceof AbstractClassifierType) {
                    other = (AbstractClassifierType) type;
                }
                Collection collection;
                // For an AbstractClassifierType, getOverriddenSupertypes(false) and the supertypes
                // of the holder from supertypesLazy are passed to CollectionUtils.d1; any other
                // TypeBase just returns type.b().
                if (other != null) {
                    SupertypesHolder holder = (SupertypesHolder) other.supertypesLazy.invoke();
                    collection = CollectionUtils.d1((Iterable) other.getOverriddenSupertypes(false), holder.supertypes);
                } else {
                    collection = type.b();
                    ls8.C(collection, "supertypes");
                }
                return (Iterable) collection;
            }
            case 3: {
                lh4 it = (lh4) obj;
                ls8.F(it, "it");
                this.owner.reportIncompleteType(it);
                return Unit.INSTANCE;
            }
            default: {
                SupertypesHolder holder = (SupertypesHolder) obj;
                ls8.F(holder, "supertypes");
                ((SourceContainerHandle) this.owner.getSourceContainer()).getClass();
                Collection supertypes = holder.supertypes;
                ls8.F(supertypes, "superTypes");
                if (supertypes.isEmpty()) {
                    // Fall back to the owner's default type, or to an empty list.
                    lh4 defaultType = this.owner.getDeclarationDescriptor();
                    List defaults;
                    if (defaultType != null) {
                        defaults = AppUtils.singletonListOf(defaultType);
                    } else {
                        defaults = null;
                    }
                    supertypes = (Collection) (defaults == null ? de2.x : defaults);
                }
                // A List is passed on unchanged, while any other Collection is first run through
                // CollectionUtils.r1 before processSupertypes.
                if (supertypes instanceof List) {
                    list = (List) supertypes;
                }
                List processed = this.owner.processSupertypes(list == null ? CollectionUtils.r1((Iterable) supertypes) : list);
                ls8.F(processed, "<set-?>");
                // Storing the result on the holder is how this kind delivers its output;
                // holder.supertypes itself is not replaced, even when the fallback was used.
                holder.processed = processed;
                return Unit.INSTANCE;
            }
        }
    }
}
