/*
 * Holds one map-entry descriptor that pairs a map-key field type with a message value type, using
 * the message's default instance as the default value. It is built once, in the static
 * initializer.
 */
package com.elvino.math;

public abstract class ProtocolConstants {
    public static final MapEntryMetadata DEFAULT_SERIALIZER;

    static {
        KeyFieldType keyType = FieldType.MAP_KEY;
        MessageFieldType valueType = FieldType.MESSAGE;
        MessageValue defaultValue = MessageValue.getDefaultInstance();
        DEFAULT_SERIALIZER = new MapEntryMetadata(keyType, valueType, defaultValue);
    }
}
