/*
 * Builds a binary class name from a class identifier and loads it through the given loader,
 * wrapping the class in gy6, or returning null when r69.v0 gives null.
 */
package com.elvino.math;

public final class ClassLoaderResolver {
    public final ClassLoader classLoader;

    public ClassLoaderResolver(ClassLoader classLoader) {
        this.classLoader = classLoader;
    }

    public final gy6 resolveClass(i44 classId) {
        g51 withDollars2 = classId.a;
        o33 packageFqName = withDollars2.h();
        ls8.C(packageFqName, "classId.packageFqName");
        // Nested names use '$' in binary form, so package com.x with relative name Outer.Inner
        // becomes com.x.Outer$Inner.
        String withDollars = w58.t0(withDollars2.i().b(), '.', '$');
        // When packageFqName.d() is true the relative name is used alone, with no prefix or dot.
        String name = !packageFqName.d() ? packageFqName.b() + "." + withDollars : withDollars;

        Class loadedClass = r69.v0(classLoader, name);
        return loadedClass != null ? new gy6(loadedClass) : null;
    }
}
