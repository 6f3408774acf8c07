/*
 * Contract for type-system queries and conversions over KotlinType, UnwrappedType, TypeConstructor
 * and related types. It declares only abstract methods, with no defaults, so an implementing class
 * supplies every one. The methods are boolean predicates on a single type or constructor,
 * index-based accessors taking itemPosition, int counts, collection-returning queries, and void
 * methods that take a constructor or type and return nothing. Any effect of the void methods
 * therefore lies inside the implementation.
 */
package com.elvino.math;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * 타입 연산 인터페이스
 */
public interface TypeOperations {
    /**
     * itemPosition selects an argument of kotlinType; the valid range of positions is left to the
     * implementation.
     */
    TypeRef findTypeArgument(KotlinType kotlinType, int itemPosition);

    /**
     * Returns a raw Collection, so callers must cast the elements themselves; getSupertypeList and
     * listSubtypes are raw in the same way.
     */
    Collection collectSupertypes(KotlinType kotlinType);

    void markResolved(TypeConstructor typeConstructor);

    SimpleType makeNotNullable(UnwrappedType unwrappedType);

    TypeWithAnnotations getArrayElement(TypeConstructor typeConstructor);

    /**
     * Unlike most methods here, this returns the concrete DefinitelyNotNullType class rather than
     * a general type result.
     */
    DefinitelyNotNullType getFlexibleBound(TypeConstructor typeConstructor);

    /**
     * Index accessor over a ParameterContainer; countParameters takes the same container type and
     * returns an int.
     */
    Transformable getParameterAt(ParameterContainer parameterContainer, int itemPosition);

    TypeConstructor getSubstitutedType(TypeConstructor typeConstructor);

    boolean isRecursive(KotlinType kotlinType);

    boolean areEquivalent(TypeConstructor typeConstructor, TypeConstructor typeConstructor2);

    TypeResult approximateInput(UnwrappedType unwrappedType);

    List listArguments(UnwrappedType unwrappedType);

    void recordVisit(UnwrappedType unwrappedType);

    boolean isEnumEntry(Transformable instruction);

    Collection listSubtypes(TypeConstructor typeConstructor);

    Transformable getArgumentAt(TypeConstructor typeConstructor, int itemPosition);

    boolean isIntersection(UnwrappedType unwrappedType);

    TypeProjection toTypeProjection(TypeArgument typeArgument);

    UnwrappedType stripAnnotations(UnwrappedType unwrappedType);

    boolean isTypeVariable(KotlinType kotlinType);

    boolean isNothingType(TypeBase typeBase);

    boolean isDynamic(KotlinType kotlinType);

    /**
     * Takes both a constructor and a type and returns nothing, so whatever it binds is held by the
     * implementation.
     */
    void bindTypeVariable(TypeConstructor typeConstructor, KotlinType kotlinType);

    int countParameters(ParameterContainer parameterContainer);

    boolean isPrimitiveArray(SimpleType simpleType);

    /**
     * Accepts a raw ArrayList, so the element type of the components is not checked at compile
     * time.
     */
    SimpleType buildIntersection(ArrayList arrayList);

    boolean satisfiesBound(TypeRef typeRef, KotlinType kotlinType);

    TypeResult unwrapFlexible(UnwrappedType unwrappedType);

    Transformable getTypeAt(UnwrappedType unwrappedType, int itemPosition);

    List getSupertypeList(KotlinType kotlinType);

    boolean isAbstract(TypeConstructor typeConstructor);

    boolean isMarkedNullable(TypeBase typeBase);

    boolean isSpecialized(UnwrappedType unwrappedType);

    boolean isSealed(TypeConstructor typeConstructor);

    MemberScope getMemberScope(UnwrappedType unwrappedType);

    boolean isError(KotlinType kotlinType);

    TypeResult approximateCapturedType(TypeConstructor typeConstructor);

    TypeBase getClassDescriptor(TypeConstructor typeConstructor);

    /**
     * The boolean flag is passed through to the implementation together with the constructor.
     */
    TypeResult makeNullable(TypeConstructor typeConstructor, boolean flag);

    void forgetSubtypes(TypeConstructor typeConstructor);

    TypeSignature getSignatureNode(TypeBase typeBase);

    MemberList getDeclaredMembers(TypeConstructor typeConstructor);

    boolean isCaptured(TypeConstructor typeConstructor);

    TypeClassifier getClassifier(UnwrappedType unwrappedType);

    SimpleTypeDelegate getSimpleTypeDelegate(TypeBase typeBase);

    boolean isUnchecked(UnwrappedType unwrappedType);

    boolean isOpen(TypeConstructor typeConstructor);

    TypeResult lowerTypeArgument(CapturedArgument capturedArgument);

    Transformable getErasedType(TypeErasureSource typeErasureSource);

    boolean isExpandable(KotlinType kotlinType);

    int countSupertypes(TypeRef typeRef);

    int getSubtypeDepth(KotlinType kotlinType);

    SimpleType getDenotation(TypeBase typeBase);

    TypeResult toProjectedType(TypeArgument typeArgument);

    TypeResult approximateOutput(UnwrappedType unwrappedType);

    boolean isFunctionType(KotlinType kotlinType);

    boolean isFinal(TypeConstructor typeConstructor);

    /**
     * Takes a Transformable, the same type returned by getParameterAt, getArgumentAt, getTypeAt
     * and getErasedType.
     */
    int getFieldCount(Transformable instruction);

    SimpleType asSimpleArgument(Transformable instruction);

    int getDepth(UnwrappedType unwrappedType);

    boolean isRawType(KotlinType kotlinType);

    boolean isSubtypeOf(KotlinType kotlinType, KotlinType kotlinType2);

    ParameterContainer getIdentifier(TypeConstructor typeConstructor);

    TypeResult wrapProjection(TypeArgument typeArgument);

    MemberList getMemberList(UnwrappedType unwrappedType);
}
