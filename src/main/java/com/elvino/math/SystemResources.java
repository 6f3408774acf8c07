/*
 * Holder grouping a ringtone manager, an asset manager and a configuration into one value; each
 * final field is set once by the constructor.
 */
package com.elvino.math;

import android.content.res.AssetManager;
import android.content.res.Configuration;
import android.media.RingtoneManager;

public final class SystemResources {
    public final RingtoneManager ringtoneManager;
    public final AssetManager assets;
    public final Configuration configuration;

    public SystemResources(RingtoneManager ringtoneManager, AssetManager assetManager, Configuration configuration) {
        this.ringtoneManager = ringtoneManager;
        this.assets = assetManager;
        this.configuration = configuration;
    }
}
