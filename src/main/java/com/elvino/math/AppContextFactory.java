/*
 * Firebase component factory that wraps the Android Context taken from the container in an
 * AppContextComponent; it keeps no state, so the single INSTANCE serves every request.
 */
package com.elvino.math;

import android.content.Context;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

public final class AppContextFactory implements ComponentFactory {

    public static final AppContextFactory INSTANCE = new AppContextFactory();

    @Override
    public final Object create(ComponentContainer componentContainer) {
        return new AppContextComponent(componentContainer.get(Context.class));
    }
}
