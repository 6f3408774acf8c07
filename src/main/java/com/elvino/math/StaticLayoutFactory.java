package com.elvino.math;

import android.text.StaticLayout;

public interface StaticLayoutFactory {
    StaticLayout create(StaticLayoutParams params);

    boolean check(StaticLayout layout, boolean enabled);
}
