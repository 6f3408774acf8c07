/*
 * Abstract message type that can create a builder and merge its fields from coded input.
 */
package com.elvino.math;

public abstract class AbstractMessage implements Cloneable, MessageBuilder {
    public abstract TargetSource newBuilderForType();

    public abstract AbstractMessage mergeFrom(CodedInput stream, ExtensionLookup extensionRegistry) throws InvalidMessageException;
}
