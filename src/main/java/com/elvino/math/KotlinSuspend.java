/*
 * Holds the qualified name kotlin.suspend. Its static block also builds a ClassIdentifier for
 * suspend in the Kotlin package without keeping it.
 */
package com.elvino.math;

public abstract class KotlinSuspend {

    public static final QualifiedName SUSPEND_FQ_NAME = new QualifiedName("kotlin.suspend");

    static {
        new ClassIdentifier(BuiltInNames.KOTLIN_PACKAGE, ClassDescriptorRef.of("suspend"));
    }
}
