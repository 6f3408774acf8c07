/*
 * Abstract StreamSource whose subclasses implement onSubscribe, which receives another
 * StreamSource.
 */
package com.elvino.math;

public abstract class SubscriberBase implements StreamSource {
    public abstract void onSubscribe(StreamSource subscriber);
}
