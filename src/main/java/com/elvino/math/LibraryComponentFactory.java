/*
 * Firebase component factory that dispatches on a kind code. Kind 0 builds a library version
 * component from the name and a version extractor. Any other kind hands the name and a component
 * to ComponentMonitor along with the container.
 */
package com.elvino.math;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.platforminfo.LibraryVersionComponent;
import com.google.firebase.tracing.ComponentMonitor;

public final class LibraryComponentFactory implements ComponentFactory {
    public final int kind;
    public final String name;
    /**
     * Its expected type depends on kind: a VersionExtractor for 0 and a Component otherwise. A
     * mismatch fails with ClassCastException inside create.
     */
    public final Object argument;

    public LibraryComponentFactory(String str, Object obj, int i) {
        this.kind = i;
        this.name = str;
        this.argument = obj;
    }

    @Override
    public final Object create(ComponentContainer componentContainer) {
        switch (this.kind) {
            case 0:
                return LibraryVersionComponent.a(this.name, (LibraryVersionComponent.VersionExtractor) this.argument, componentContainer);
            default:
                return ComponentMonitor.a(this.name, (Component) this.argument, componentContainer);
        }
    }
}
