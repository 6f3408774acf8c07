/*
 * A Function1 whose behavior is set by an integer kind fixed at construction. invoke switches on
 * kind, and each case treats its argument as a different type, from class-to-type mapping to
 * map-entry formatting. Shared static instances exist for kinds 0 through 23 and 25; there is none
 * for 24, though invoke handles it. toTypeInfo, renderType and descriptorOf hold logic that
 * several kinds reuse and switch on kind again. An argument of the wrong type for an instance's
 * kind fails with ClassCastException at the cast.
 */
package com.elvino.math;

import j$.util.concurrent.ConcurrentHashMap;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import kotlin.Pair;

public final class SwitchFunction extends LambdaBase implements Function1 {
    public static final SwitchFunction VARIANT_0 = new SwitchFunction(0);
    public static final SwitchFunction VARIANT_1 = new SwitchFunction(1);
    public static final SwitchFunction VARIANT_2 = new SwitchFunction(2);
    public static final SwitchFunction VARIANT_3 = new SwitchFunction(3);
    public static final SwitchFunction VARIANT_4 = new SwitchFunction(4);
    public static final SwitchFunction VARIANT_5 = new SwitchFunction(5);
    public static final SwitchFunction VARIANT_6 = new SwitchFunction(6);
    public static final SwitchFunction VARIANT_7 = new SwitchFunction(7);
    public static final SwitchFunction VARIANT_8 = new SwitchFunction(8);
    public static final SwitchFunction VARIANT_9 = new SwitchFunction(9);
    public static final SwitchFunction VARIANT_10 = new SwitchFunction(10);
    public static final SwitchFunction VARIANT_11 = new SwitchFunction(11);
    public static final SwitchFunction VARIANT_12 = new SwitchFunction(12);
    public static final SwitchFunction VARIANT_13 = new SwitchFunction(13);
    public static final SwitchFunction VARIANT_14 = new SwitchFunction(14);
    public static final SwitchFunction VARIANT_15 = new SwitchFunction(15);
    public static final SwitchFunction VARIANT_16 = new SwitchFunction(16);
    public static final SwitchFunction VARIANT_17 = new SwitchFunction(17);
    public static final SwitchFunction VARIANT_18 = new SwitchFunction(18);
    public static final SwitchFunction VARIANT_19 = new SwitchFunction(19);
    public static final SwitchFunction VARIANT_20 = new SwitchFunction(20);
    public static final SwitchFunction VARIANT_21 = new SwitchFunction(21);
    public static final SwitchFunction VARIANT_22 = new SwitchFunction(22);
    public static final SwitchFunction VARIANT_23 = new SwitchFunction(23);
    public static final SwitchFunction VARIANT_25 = new SwitchFunction(25);

    /**
     * Selects the branch in invoke and the helpers; 25, negatives and anything above 24 fall to
     * the EntryRecord default.
     */
    public final int kind;

    public SwitchFunction(int kind) {
        // arity 1
        super(1);
        this.kind = kind;
    }

    /**
     * Used by kinds 4 and 6. The class is mapped with ClassMapping.kotlinClassOf, then kind 4
     * passes false as createType's flag and every other kind, such as 6, passes true.
     */
    public final TypeRef toTypeInfo(Class clazz) {
        switch (kind) {
            case 4:
                Intrinsics.checkNotNullParameter(clazz, "it");
                return TypeFactory.createType(ClassMapping.kotlinClassOf(clazz), false);
            default:
                Intrinsics.checkNotNullParameter(clazz, "it");
                return TypeFactory.createType(ClassMapping.kotlinClassOf(clazz), true);
        }
    }

    /**
     * Used by kinds 13 and 14; both branches cast to TypedComponent, require a non-null type and
     * render it with RendererHolder.renderType.
     */
    public final CharSequence renderType(ValueParameter parameter) {
        switch (kind) {
            case 13:
                {
                    TypeRenderer renderer = RendererHolder.RENDERER;
                    TypeDescriptor type = ((TypedComponent) parameter).getType();
                    Intrinsics.checkNotNullExpressionValue(type, "it.type");
                    return RendererHolder.renderType(type);
                }
            default:
                {
                    TypeRenderer renderer = RendererHolder.RENDERER;
                    TypeDescriptor type = ((TypedComponent) parameter).getType();
                    Intrinsics.checkNotNullExpressionValue(type, "it.type");
                    return RendererHolder.renderType(type);
                }
        }
    }

    /**
     * Used by kinds 10 and 15; both branches require a non-null class and return its ClassNames
     * descriptor.
     */
    public final String descriptorOf(Class clazz) {
        switch (kind) {
            case 10:
                Intrinsics.checkNotNullExpressionValue(clazz, "it");
                return ClassNames.descriptorOf(clazz);
            default:
                Intrinsics.checkNotNullExpressionValue(clazz, "it");
                return ClassNames.descriptorOf(clazz);
        }
    }

    @Override
    public final Object invoke(Object obj) {
        switch (kind) {
            case 0:
                {
                    Section section = (Section) obj;
                    Intrinsics.checkNotNullParameter(section, "it");
                    // Kind 0 returns the section's label.
                    return section.getLabel();
                }
            case 1:
                {
                    // Kind 1 formats the number's low byte as two lowercase hex digits: 10 gives
                    // "0a", -1 gives "ff", and 300 narrows to byte 44, giving "2c".
                    String s = String.format("%02x", Byte.valueOf(((Number) obj).byteValue()));
                    Intrinsics.checkNotNullExpressionValue(s, "format(\"%02x\", it)");
                    return s;
                }
            case 2:
                {
                    // Kind 2 expects at least two pairs and fails at get on a shorter list. It
                    // returns the second pair's integer only when StringChecks.passes accepts both
                    // pairs' first strings, else null.
                    List list = (List) obj;
                    Intrinsics.checkNotNullParameter(list, "it");
                    String first = (String) ((Pair) list.get(0)).component1();
                    Pair pair = (Pair) list.get(1);
                    String second = (String) pair.component1();
                    int intValue = ((Number) pair.component2()).intValue();
                    return StringChecks.passes(first) && StringChecks.passes(second) ? Integer.valueOf(intValue) : null;
                }
            case 3:
                // Kind 3 ignores the element after its null check and always yields
                // Float.MAX_VALUE.
                Intrinsics.checkNotNullParameter((SizedElement) obj, "it");
                return Float.valueOf(Float.MAX_VALUE);
            case 4:
                return toTypeInfo((Class) obj);
            case 5:
                Intrinsics.checkNotNullParameter((Class) obj, "it");
                // Kind 5 builds a new empty ConcurrentHashMap on each call, whatever the class.
                return new ConcurrentHashMap<>();
            case 6:
                return toTypeInfo((Class) obj);
            case 7:
                {
                    Class clazz = (Class) obj;
                    Intrinsics.checkNotNullParameter(clazz, "it");
                    // Kinds 7 and 8 wrap the non-null class in ClassifierRef and ClassHandle
                    // respectively.
                    return new ClassifierRef(clazz);
                }
            case 8:
                {
                    Class clazz = (Class) obj;
                    Intrinsics.checkNotNullParameter(clazz, "it");
                    return new ClassHandle(clazz);
                }
            case 9:
                {
                    // Kind 9 returns the descriptor of the method's return type, not of the method
                    // itself.
                    Class returnType = ((Method) obj).getReturnType();
                    Intrinsics.checkNotNullExpressionValue(returnType, "it.returnType");
                    return ClassNames.descriptorOf(returnType);
                }
            case 10:
                return descriptorOf((Class) obj);
            case 11:
                {
                    CallableDescriptor descriptor = (CallableDescriptor) obj;
                    Intrinsics.checkNotNullParameter(descriptor, "descriptor");
                    // Kinds 11 and 12 join the rendered descriptor and its mapped method or
                    // property signature with " | ".
                    return TypeRenderer.DEFAULT.render(descriptor) + " | " + DescriptorMapper.toMethodSignature(descriptor).asString();
                }
            case 12:
                {
                    PropertyDescriptor descriptor = (PropertyDescriptor) obj;
                    Intrinsics.checkNotNullParameter(descriptor, "descriptor");
                    return TypeRenderer.DEFAULT.render(descriptor) + " | " + DescriptorMapper.toPropertySignature(descriptor).asString();
                }
            case 13:
                return renderType((ValueParameter) obj);
            case 14:
                return renderType((ValueParameter) obj);
            case 15:
                return descriptorOf((Class) obj);
            case 16:
                {
                    // Kind 16 renders a map entry as key=value. Arrays go through the matching
                    // Arrays.toString so their elements show, not the array identity. For example,
                    // key "a" with int[]{1, 2} gives "a=[1, 2]". A null value fails at toString,
                    // and a non-String key fails at the cast.
                    Map.Entry entry = (Map.Entry) obj;
                    Intrinsics.checkNotNullParameter(entry, "entry");
                    String key = (String) entry.getKey();
                    Object value = entry.getValue();
                    String text;
                    if (value instanceof boolean[]) {
                        text = Arrays.toString((boolean[]) value);
                    } else if (value instanceof char[]) {
                        text = Arrays.toString((char[]) value);
                    } else if (value instanceof byte[]) {
                        text = Arrays.toString((byte[]) value);
                    } else if (value instanceof short[]) {
                        text = Arrays.toString((short[]) value);
                    } else if (value instanceof int[]) {
                        text = Arrays.toString((int[]) value);
                    } else if (value instanceof float[]) {
                        text = Arrays.toString((float[]) value);
                    } else if (value instanceof long[]) {
                        text = Arrays.toString((long[]) value);
                    } else if (value instanceof double[]) {
                        text = Arrays.toString((double[]) value);
                    } else if (value instanceof Object[]) {
                        text = Arrays.toString((Object[]) value);
                    } else {
                        return key + "=" + value.toString();
                    }
                    Intrinsics.checkNotNullExpressionValue(text, "toString(this)");
                    return key + "=" + text;
                }
            case 17:
                {
                    ItemSource itemSource = (ItemSource) obj;
                    Intrinsics.checkNotNullParameter(itemSource, "it");
                    // Kind 17 returns a fresh iterator from the source.
                    return itemSource.iterator();
                }
            case 18:
                // Kinds 18 and 23 return the argument unchanged.
                return obj;
            case 19:
                // Kind 19 is true only for null.
                return Boolean.valueOf(obj == null);
            case 20:
                {
                    String line = (String) obj;
                    Intrinsics.checkNotNullParameter(line, "line");
                    // Kind 20 returns the line unchanged after a null check.
                    return line;
                }
            case 21:
                {
                    ContextElement element = (ContextElement) obj;
                    // Kinds 21 and 22 keep the element only if it is a CoroutineDispatcherBase or
                    // a DisposableHandle respectively, and yield null otherwise.
                    return element instanceof CoroutineDispatcherBase ? (CoroutineDispatcherBase) element : null;
                }
            case 22:
                {
                    ContextElement element = (ContextElement) obj;
                    return element instanceof DisposableHandle ? (DisposableHandle) element : null;
                }
            case 23:
                return obj;
            case 24:
                {
                    // Kind 24 ignores the throwable and always yields null.
                    Throwable throwable = (Throwable) obj;
                    return null;
                }
            default:
                {
                    // Every unmatched kind formats the entry record's key with EntryFormatter.
                    EntryRecord entryRecord = (EntryRecord) obj;
                    Intrinsics.checkNotNullParameter(entryRecord, "entry");
                    FormatConfig config = FormatDefaults.config;
                    return EntryFormatter.format(entryRecord.key);
                }
        }
    }
}
