package com.elvino.math;

import java.util.Set;

/**
 * Parameters handed between the levels of the graph: the modules that build {@link AppComponent},
 * and for an activity the view-model keys with the builder of their component.
 */
public final class PacketReconstructor {
    public AppModule appModule;
    public KeyPositions keyPositions;
    public final Set<String> keys;
    public final ViewModelBuilder builder;

    public PacketReconstructor(BuilderToken token) {
        this.keys = null;
        this.builder = null;
    }

    public PacketReconstructor(Set<String> keys, ViewModelBuilder builder) {
        this.keys = keys;
        this.builder = builder;
    }
}
