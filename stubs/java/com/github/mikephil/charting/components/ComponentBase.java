// Compile-time stand-in for MPAndroidChart's com.github.mikephil.charting.components.ComponentBase
// (MPAndroidChart is not served by the registry).
package com.github.mikephil.charting.components;

public abstract class ComponentBase {
    private boolean enabled = true;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
