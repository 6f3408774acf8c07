/*
 * Holds parsed animation data: frame range and rate, bounds, layers, precomps, fonts and
 * characters, and a set of warning strings. Callers fill the public fields, then use findLayer for
 * a case-insensitive name search and getDuration for the length in milliseconds.
 */
package com.elvino.math;

import android.graphics.Rect;

import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class AnimationComposition {
    public LayerLookup layerMap;
    public IndexedCollection fontsByName;
    public Map characters;
    public Rect bounds;
    public float startFrame;
    public float endFrame;
    public float frameRate;
    public List allLayers;
    public List layers;
    public Map precomps;
    public Map fonts;
    public boolean complete;
    public final BindingStore warnings;
    public final HashSet warningSet;
    public int warningCount;

    public AnimationComposition() {
        super();
        this.warnings = new BindingStore();
        this.warningSet = new HashSet();
        this.warningCount = 0;
    }

    /**
     * Logs the warning through WarningLogger and also keeps it in warningSet, where a repeated
     * string is stored only once.
     */
    public final void addWarning(String warning) {
        WarningLogger.warnOnce(warning);
        this.warningSet.add(warning);
    }

    public final float getDuration() {
        // Frame span divided by frames per second gives seconds, times 1000 gives milliseconds,
        // truncated by the long cast; frames 0 to 90 at 30 fps give 3000.
        return (long)((this.endFrame - this.startFrame) / this.frameRate * 1000f);
    }

    /**
     * Scans layers in order and returns the first entry whose name matches, or null when none
     * does; entry names must not be null.
     */
    public final LayerEntry findLayer(String searchName) {
        int size = this.layers.size();
        for(int index = 0; index < size; ++index) {
            LayerEntry entry = (LayerEntry)this.layers.get(index);
            String name = entry.name;
            boolean matches = name.equalsIgnoreCase(searchName);
            // Names may carry a trailing carriage return that is ignored when matching.
            if(matches || name.endsWith("\r") && name.substring(0, name.length() - 1).equalsIgnoreCase(searchName)) {
                return entry;
            }
        }
        return null;
    }

    public final LayerModel getLayerAtFrame(long frame) {
        // Looks up the layer model stored under the given frame key in layerMap; a missing key
        // yields whatever layerMap returns for it.
        return (LayerModel)this.layerMap.get(frame);
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("LottieComposition:\n");
        Iterator iterator = this.allLayers.iterator();
        while(iterator.hasNext()) {
            builder.append(((LayerModel)iterator.next()).describe("\t"));
        }
        return builder.toString();
    }
}
