/*
 * Supplies drawable resources and model loaders. The kind passed to the constructor picks which
 * loader createModelLoader builds. The static helpers load a named class reflectively through its
 * no-argument constructor and turn every reflective failure into a RuntimeException.
 */
package com.elvino.math;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import java.lang.reflect.InvocationTargetException;

public final class DrawableResourceLoader implements LoaderFactory, ResourceLoaderFactory2 {
    public final int kind;
    public final Context context;

    public DrawableResourceLoader(final Context context, final int n) {
        this.kind = n;
        this.context = context;
    }

    public static void loadModule(final String className) {
        final Class<?> class1;
        try {
            class1 = Class.forName(className);
        } catch (ClassNotFoundException ex) {
            throw new IllegalArgumentException("Unable to find GlideModule implementation", ex);
        }

        Object newInstance;
        try {
            // Needs a declared no-argument constructor: a missing one raises
            // NoSuchMethodException, an inaccessible one IllegalAccessException, and an exception
            // thrown inside it arrives as InvocationTargetException.
            newInstance = class1.getDeclaredConstructor().newInstance();
        } catch (IllegalAccessException ex2) {
            throwInstantiationError(class1, ex2);
            // throwInstantiationError always throws, so this line is never reached; it only lets
            // Java see that newInstance is definitely assigned after the try.
            throw null;
        } catch (InstantiationException ex3) {
            throwInstantiationError(class1, ex3);
            throw null;
        } catch (NoSuchMethodException ex) {
            throwInstantiationError(class1, ex);
            throw null;
        } catch (InvocationTargetException cause) {
            throwInstantiationError(class1, cause);
            throw null;
        }

        throw new RuntimeException(StringConcat.concat("Expected instanceof GlideModule, but found: ", newInstance));
    }

    public static void throwInstantiationError(final Class moduleClass, final ReflectiveOperationException cause) {
        throw new RuntimeException("Unable to instantiate GlideModule implementation for " + moduleClass, cause);
    }

    @Override
    public final ItemMatcher createModelLoader(final MultiModelFactory multiModelFactory) {
        // Kind 0 passes this object as the factory, kind 1 wraps the loader that maps Integer
        // models to AssetFileDescriptor, and any other kind, negative values included, gets a URI
        // loader.
        switch (this.kind) {
            case 0: {
                return new ResourceModelLoader(this.context, this);
            }
            case 1:
                return new ResourceModelLoader(this.context,
                        multiModelFactory.getModelLoader(Integer.class, AssetFileDescriptor.class));

            default:
                return new UriModelLoader(this.context, 2);
        }
    }

    @Override
    public final Class getResourceClass() {
        return Drawable.class;
    }

    @Override
    public final Object loadDrawable(final Resources resources, final int n, final Resources.Theme theme) {
        // The Resources argument is ignored; the drawable is resolved against the stored context,
        // which is passed as both arguments.
        return ComposeHelpers.loadDrawableCompat(this.context, this.context, n, theme);
    }

    @Override
    public final void releaseResource(final Object o) {
        final Drawable drawable = (Drawable) o;
    }
}
