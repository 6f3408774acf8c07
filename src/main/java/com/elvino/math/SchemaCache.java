/*
 * Builds and caches one Schema per protobuf message class, keyed by Class in a ConcurrentHashMap
 * and shared through the DEFAULT instance. getSchema returns the cached schema when one is
 * present. Otherwise it checks that the class extends LiteMessageBase or MESSAGE_CLASS, reads the
 * class's MessageDescription from the factory, and chooses factories by whether the class is lite
 * and whether the layout's syntax is 1. Concurrent first requests may each build a schema, but
 * putIfAbsent makes all of them return the one stored first.
 */
package com.elvino.math;

import j$.util.concurrent.ConcurrentHashMap;

import java.nio.charset.Charset;

public final class SchemaCache {
    public static final SchemaCache DEFAULT;
    public final SchemaSource factory;
    public final ConcurrentHashMap cache;

    /**
     * A null messageType throws NullPointerException before the cache is touched.
     */
    public final Schema getSchema(Class messageType) {
        Charset charset = ProtoCharsets.UTF_8;
        if (messageType == null) {
            throw new NullPointerException("messageType");
        } else {
            Schema schema = (Schema) this.cache.get(messageType);
            if (schema == null) {
                SchemaSource source = this.factory;
                source.getClass();
                Class messageClass = MessageConstants.MESSAGE_CLASS;
                // Lite classes pass at once. Other classes must be assignable to MESSAGE_CLASS
                // when it is non-null, and a null MESSAGE_CLASS skips the check.
                if (!LiteMessageBase.class.isAssignableFrom(messageType)) {
                    Class baseClass = MessageConstants.MESSAGE_CLASS;
                    if (baseClass != null && !baseClass.isAssignableFrom(messageType)) {
                        throw new IllegalArgumentException("Message classes must extend GeneratedMessage or GeneratedMessageLite");
                    }
                }

                MessageDescription info = source.messageInfoFactory.getInfo(messageType);
                MessageLayout layout = (MessageLayout) info;
                boolean flagSet;
                // When bit value 2 is set in the layout flags, the schema is a MessageSchemaImpl
                // built around the layout's default instance. Otherwise MessageSchemaBuilder
                // builds it from the layout and the chosen factories.
                if ((layout.flags & 2) == 2) {
                    flagSet = true;
                } else {
                    flagSet = false;
                }

                Object extensions;
                UnsafeAccessor unknownFields;
                if (flagSet) {
                    if (LiteMessageBase.class.isAssignableFrom(messageType)) {
                        unknownFields = MessageConstants.LITE;
                        extensions = ExtensionSchemaSet.FULL_SCHEMA;
                    } else {
                        // Non-lite classes depend on LITE_SCHEMA, and a null value fails here with
                        // IllegalStateException.
                        unknownFields = MessageConstants.FULL_PRIMARY;
                        extensions = ExtensionSchemaSet.LITE_SCHEMA;
                        if (extensions == null) {
                            throw new IllegalStateException("Protobuf runtime is not correctly loaded.");
                        }
                    }

                    schema = new MessageSchemaImpl(unknownFields, (ExtensionHandler) extensions, layout.defaultInstance);
                } else {
                    ProtoFactory protoFactory;
                    MessageSource messageSource;
                    UnsafeAccessor unknownSchema;
                    boolean isLite = LiteMessageBase.class.isAssignableFrom(messageType);
                    boolean syntaxOne;
                    FieldFactory fieldFactory;
                    // Four combinations apply. Lite with syntax 1 uses FULL_SCHEMA extensions, and
                    // lite otherwise uses none. Full with syntax 1 requires LITE_SCHEMA, and full
                    // otherwise uses FULL_SECONDARY for unknown fields and no extensions.
                    if (isLite) {
                        if (layout.getSyntax() == 1) {
                            syntaxOne = true;
                        } else {
                            syntaxOne = false;
                        }

                        if (syntaxOne) {
                            protoFactory = ProtoFactories.LITE;
                            messageSource = MessageSources.LITE;
                            unknownSchema = MessageConstants.LITE;
                            extensions = ExtensionSchemaSet.FULL_SCHEMA;
                        } else {
                            protoFactory = ProtoFactories.LITE;
                            messageSource = MessageSources.LITE;
                            unknownSchema = MessageConstants.LITE;
                            extensions = null;
                        }

                        fieldFactory = FieldFactories.LITE;
                    } else {
                        if (layout.getSyntax() == 1) {
                            syntaxOne = true;
                        } else {
                            syntaxOne = false;
                        }

                        if (syntaxOne) {
                            protoFactory = ProtoFactories.FULL;
                            messageSource = MessageSources.FULL;
                            unknownSchema = MessageConstants.FULL_PRIMARY;
                            extensions = ExtensionSchemaSet.LITE_SCHEMA;
                            if (extensions == null) {
                                throw new IllegalStateException("Protobuf runtime is not correctly loaded.");
                            }
                        } else {
                            protoFactory = ProtoFactories.FULL;
                            messageSource = MessageSources.FULL;
                            unknownSchema = MessageConstants.FULL_SECONDARY;
                            extensions = null;
                        }

                        fieldFactory = FieldFactories.FULL;
                    }

                    int[] intTable = MessageSchemaBuilder.INT_TABLE;
                    if (info instanceof MessageLayout) {
                        schema = MessageSchemaBuilder.build((MessageLayout) info, protoFactory, messageSource, unknownSchema, (ExtensionHandler) extensions, fieldFactory);
                    } else {
                        PairFactory.requireRaw(info);
                        throw null;
                    }
                }

                // If another thread stored a schema first, that one is returned and this build is
                // dropped, so all callers share a single instance per class.
                Schema existing = (Schema) this.cache.putIfAbsent(messageType, schema);
                if (existing != null) {
                    schema = existing;
                }
            }

            return schema;
        }
    }

    public SchemaCache() {
        // Each instance starts with an empty cache and its own SchemaSource.
        this.cache = new ConcurrentHashMap();
        this.factory = new SchemaSource();
    }

    static {
        // Created during class initialization, so every user of DEFAULT shares one cache.
        DEFAULT = new SchemaCache();
    }
}
