/*
 * Adapts reference objects to reflection interfaces. The to* methods return their argument
 * unchanged, typed as the wider interface. The create* methods wrap a Class in a new ClassRef or
 * NamedClassRef. The name methods read the first generic interface of a function object.
 */
package com.elvino.math;

public class ReflectionBindings {

    public ReflectedFunction toFunction(FunctionRef binding) {
        return binding;
    }

    public ReflectedClass createClassBinding(Class cls) {
        return new ClassRef(cls);
    }

    public ReflectedContainer createNamedBinding(Class cls, String str) {
        return new NamedClassRef(cls, str);
    }

    public ReflectedMutableProperty0 toMutableProperty0(MutablePropertyRef0 binding) {
        return binding;
    }

    public ReflectedMutableProperty1 toMutableProperty1(MutablePropertyRef1 binding) {
        return binding;
    }

    public ReflectedProperty0 toProperty0(PropertyRef0 binding) {
        return binding;
    }

    public ReflectedProperty1 toProperty1(PropertyRef1 binding) {
        return binding;
    }

    public ReflectedProperty2 toProperty2(PropertyRef2 binding) {
        return binding;
    }

    // Strips the "kotlin.jvm.functions." prefix (21 characters) from the implemented function interface.
    public String getFunctionTypeName(FunctionObject function) {
        // Example: "kotlin.jvm.functions.Function1<java.lang.String, java.lang.Integer>" becomes
        // "Function1<java.lang.String, java.lang.Integer>". A raw interface prints as "interface
        // kotlin.jvm.functions.Function1", fails the prefix test and comes back whole. A class
        // with no interfaces throws ArrayIndexOutOfBoundsException.
        String javaLangReflectType = function.getClass().getGenericInterfaces()[0].toString();
        return javaLangReflectType.startsWith("kotlin.jvm.functions.") ? javaLangReflectType.substring(21) : javaLangReflectType;
    }

    public String getFunctionName(LambdaBase lambda) {
        return getFunctionTypeName(lambda);
    }

}
