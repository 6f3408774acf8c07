/*
 * Abstract descriptor whose equality and hash come from its type constructor and its extension
 * flag, with the hash cached after it is first computed. Subclasses supply the type constructor,
 * owner, parameters, return type and annotation data. Annotations are rebuilt from that data on
 * each call.
 */
package com.elvino.math;

import java.util.List;

public abstract class DeclarationDescriptor implements ViewHost, TypeLike {
  /**
   * Zero means not yet computed, so a hash that really is zero is recomputed on every call.
   */
  public int cachedHashCode; // cached value for hashcode

  @Override
  public final boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof DeclarationDescriptor)) {
      return false;
    }
    DeclarationDescriptor o = (DeclarationDescriptor) other;
    if (isExtension() != o.isExtension()) {
      return false;
    }
    return TypeChecks.equalTypes(SimpleTypeChecker.DEFAULT, getTypeConstructor(), o.getTypeConstructor());
  }

  @Override
  public final int hashCode() {
    int result = cachedHashCode;
    if (result != 0) {
      return result;
    }
    if (TypeIdentity.usesIdentityHash(this)) {
      result = super.hashCode();
    } else {
      result = getTypeConstructor().hashCode();
      // Example: a type constructor hash of 5 with isExtension true gives 31*5+1 = 156.
      result = 31 * result + (isExtension() ? 1 : 0);
    }
    cachedHashCode = result;
    return result;
  }

  public abstract TypeView getTypeConstructor();
  public abstract boolean isExtension();
  public abstract DeclarationDescriptor substitute(SubstitutionRule substitutor);
  public abstract ScopeDescriptor getOwner();
  public abstract List getValueParameters();
  public abstract ReturnTypeRef getReturnTypeRef();
  public abstract TypeAttributeMap getAnnotationData();

  @Override
  public final AnnotationList getAnnotations() {
    return AnnotationLists.of(getAnnotationData());
  }
}
