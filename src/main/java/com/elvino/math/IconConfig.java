package com.elvino.math;

/** The settings an IconFrames set of frames is drawn from. */
public interface IconConfig {
}
