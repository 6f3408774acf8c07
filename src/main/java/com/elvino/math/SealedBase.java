package com.elvino.math;

public abstract class SealedBase {
}
