/*
 * Computes one of three values for a JavaAnnotationInfo, chosen by the kind fixed at construction.
 * Kind 0 builds a map from argument names to resolved constant values. Kind 1 returns the
 * qualified name of the annotation's runtime class. Any other kind yields the annotation's Kotlin
 * type. Every branch reads only the shared owner, so several instances with different kinds can
 * serve the same annotation info.
 */
package com.elvino.math;

import java.util.ArrayList;

import kotlin.Pair;
import kotlin.TuplesKt;

public final class AnnotationArgumentsComputer extends LambdaBase implements ZeroArgFunction {
    public final int kind;

    public final JavaAnnotationInfo owner;

    public AnnotationArgumentsComputer(JavaAnnotationInfo annotationInfo, int kind) {
        super(0);
        this.kind = kind;
        this.owner = annotationInfo;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        JavaAnnotationInfo info = this.owner;
        switch (i) {
            case 0:
                Iterable<JavaArgument> arguments = ((RuntimeJavaAnnotation) info.javaAnnotation).getArguments();
                ArrayList arrayList = new ArrayList();
                for (Object obj : arguments) {
                    ClassDescriptorRef name = ((RuntimeJavaArgument) ((JavaArgument) obj)).name;
                    // An unnamed argument, as in @A(x), is stored under the default member name so
                    // it still appears in the map.
                    if (name == null) {
                        name = AnnotationNames.DEFAULT_MEMBER;
                    }
                    ConstantArg value = info.resolveArgument((JavaArgument) obj);
                    // An argument whose value resolves to null is dropped rather than stored with
                    // a null value.
                    Pair pair = value != null ? TuplesKt.to(name, value) : null;
                    if (pair != null) {
                        arrayList.add(pair);
                    }
                }
                return MapHelpers.toMap(arrayList);
            case 1:
                return ReflectClassIds.classIdOf(AnalyticsLogger.javaClass(AnalyticsLogger.annotationClass(((RuntimeJavaAnnotation) info.javaAnnotation).annotation))).asSingleFqName();
            default:
                QualifiedName fqName = info.getFqName();
                JavaAnnotationSource source = info.javaAnnotation;
                KotlinTypeRef type;
                // With no qualified name, an error type that carries the annotation's text is
                // returned instead of failing.
                if (fqName == null) {
                    type = ErrorTypes.createErrorType(ErrorKind.NOT_FOUND_FQNAME_FOR_JAVA_ANNOTATION, source.toString());
                } else {
                    ResolverContext context = info.context;
                    // Lookup order is the built-in Java-to-Kotlin mapping first, then the resolver
                    // working on the annotation's reflected class, and last a class found or
                    // created for the qualified name among the not-found classes.
                    ResolvedClass resolved = JavaToKotlinMapper.mapJavaToKotlin(JavaToKotlinMapper.INSTANCE, fqName, context.getModule().getBuiltIns());
                    if (resolved == null) {
                        RuntimeJavaAnnotation annotation = (RuntimeJavaAnnotation) source;
                        JavaClassWrapper javaClass = new JavaClassWrapper(AnalyticsLogger.javaClass(AnalyticsLogger.annotationClass(annotation.annotation)));
                        JavaClassResolver resolver = ((ResolverComponents) context.components).resolverHolder.resolver;
                        // A resolver that was never assigned stops here with an
                        // uninitialized-property error rather than a null dereference.
                        if (resolver == null) {
                            KotlinRuntime.throwUninitializedProperty("resolver");
                            throw null;
                        }
                        resolved = resolver.resolveClass(javaClass);
                        if (resolved == null) {
                            resolved = ClassLookup.findOrCreateClass(context.getModule(), ClassIds.fromFqName(fqName), ((ResolverComponents) context.components).deserialization.getComponents().notFoundClasses);
                        }
                    }
                    type = resolved.getDefaultType();
                }
                return type;
        }
    }
}
