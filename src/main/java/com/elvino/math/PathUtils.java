/*
 * Path helpers working on raw byte strings that accept both '/' and '\' separator styles.
 * rootLength measures a path's root, resolve joins a child onto a base path, and normalize
 * rebuilds a path from a buffer. normalize keeps the root, drops '.' and empty segments, and folds
 * '..' segments. byteToSeparator and stringToSeparator map one separator character to the shared
 * SLASH and BACKSLASH constants.
 */
package com.elvino.math;

import java.util.ArrayList;

public abstract class PathUtils {

    public static final ByteString DOT;
    public static final ByteString BACKSLASH;
    public static final ByteString SLASH;
    public static final ByteString SLASH_BACKSLASH;
    public static final ByteString DOT_DOT;

    static {
        ByteString empty = ByteString.EMPTY;
        SLASH = ByteStringFactory.encodeUtf8("/");
        BACKSLASH = ByteStringFactory.encodeUtf8("\\");
        SLASH_BACKSLASH = ByteStringFactory.encodeUtf8("/\\");
        DOT = ByteStringFactory.encodeUtf8(".");
        DOT_DOT = ByteStringFactory.encodeUtf8("..");
    }

    /**
     * Returns -1 for an empty path or one without a root. A leading '/' or a lone leading '\'
     * gives 1. "\\srv\share" gives 5, the index of the backslash after the server name, or the
     * whole size when no such backslash follows. A letter followed by ':' and '\' gives 3.
     */
    public static final int rootLength(Path path) {
        int size = path.bytes.size();
        int result = -1;

        if (size == 0) {
            return result;
        }

        ByteString byteString = path.bytes;

        if (byteString.getByte(0) != '/') {
            char c;
            if (byteString.getByte(0) != '\\') {
                if (byteString.size() > 2 &&
                        byteString.getByte(1) == ':' &&
                        byteString.getByte(2) == '\\') {
                    c = (char) byteString.getByte(0);

                    // '{' follows 'z' and '[' follows 'Z', so these ranges accept exactly the
                    // ASCII letters.
                    return ('a' <= c && c < '{') || ('A' <= c && c < '[') ? 3 : result;
                }
                return result;
            }

            if (byteString.size() > 2 && byteString.getByte(1) == '\\') {

                ByteString separator = BACKSLASH;
                Intrinsics.checkNotNullParameter(separator, "other");

                int index = byteString.indexOf(2, separator.data);

                return index == -1 ? byteString.size() : index;
            }
        }
        return 1;
    }

    public static final Path resolve(Path path, Path child, boolean normalize) {
        Intrinsics.checkNotNullParameter(path, "<this>");
        Intrinsics.checkNotNullParameter(child, "child");
        // A child that has its own root replaces the base entirely. For example, resolving "/b"
        // against "a" gives "/b".
        if (PathUtils.rootLength(child) != -1 || child.root() != null) {
            return child;
        }

        // The joining separator is chosen from the base path first, then from the child, then from
        // the platform default.
        ByteString byteString = PathUtils.getRootSeparator(path);

        if (byteString == null) {
            byteString = PathUtils.getRootSeparator(child);

            if (byteString == null) {
                byteString = PathUtils.stringToSeparator(Path.DIRECTORY_SEPARATOR);
            }
        }

        Buffer buffer = new Buffer();
        buffer.write(path.bytes);
        // No separator is added after an empty base, so the result is just the child.
        if (buffer.size > 0L) {
            buffer.write(byteString);
        }

        buffer.write(child.bytes);

        return normalize(buffer, normalize);
    }

    /**
     * Picks '/' whenever it appears anywhere in the path, even if '\' also appears.
     */
    public static final ByteString getRootSeparator(Path path) {
        ByteString byteString;
        byteString = PathUtils.SLASH;
        if (ByteString.indexOf(path.bytes, byteString) != -1)
            return byteString;

        byteString = PathUtils.BACKSLASH;

        if (ByteString.indexOf(path.bytes, byteString) != -1)
            return byteString;
        else
            return null;
    }

    public static final Path normalize(Buffer buffer, boolean normalizeDots) {
        Buffer buffer2 = new Buffer();
        ByteString separator = null;
        int leadingSlashes = 0;

        // Consume the leading separators; the first one decides the separator style.
        while (buffer.rangeEquals(0L, SLASH) || buffer.rangeEquals(0L, BACKSLASH)) {
            byte separatorByte = buffer.readByte();
            if (separator == null) {
                separator = PathUtils.byteToSeparator(separatorByte);
            }
            ++leadingSlashes;
        }

        // Two or more leading backslashes keep a two-separator root. Any other run of leading
        // separators collapses to one, so "//a" becomes "/a".
        boolean windowsUncPath = leadingSlashes >= 2 && Intrinsics.areEqual(separator, PathUtils.BACKSLASH);
        ByteString slashes = SLASH_BACKSLASH;

        if (windowsUncPath) {
            Intrinsics.checkNotNull(separator);
            buffer2.write(separator);
            buffer2.write(separator);
        } else if (leadingSlashes > 0) {
            Intrinsics.checkNotNull(separator);
            buffer2.write(separator);
        } else {
            // Index of the first separator of either kind in the remaining bytes, or -1 if there
            // is none. It also decides the style when no leading separator did.
            long l2 = buffer.indexOfElement(slashes);
            if (separator == null) {
                separator = l2 == -1L ? PathUtils.stringToSeparator(Path.DIRECTORY_SEPARATOR) : PathUtils.byteToSeparator(buffer.get(l2));
            }
            boolean driveLetter = false;
            if (Intrinsics.areEqual(separator, BACKSLASH) && buffer.size >= 2L && buffer.get(1L) == 58) {
                char c = (char) buffer.get(0L);
                driveLetter = ('a' <= c && c < '{') || ('A' <= c && c < '[');
            }
            // Copies a three-byte prefix into the root when the first separator is at index 2,
            // otherwise a two-byte prefix.
            if (driveLetter) {
                if (l2 == 2L) {
                    buffer2.write(buffer, 3L);
                } else {
                    buffer2.write(buffer, 2L);
                }
            }
        }
        // The path counts as absolute whenever any root was written to the output.
        boolean absolute = buffer2.size > 0L;
        ArrayList arrayList = new ArrayList<>();
        while (!buffer.exhausted()) {
            // Splits off one segment at a time and consumes the separator that ends it.
            long l3 = buffer.indexOfElement(slashes);
            ByteString byteString2;
            if (l3 == -1L) {
                byteString2 = buffer.readByteString();
            } else {
                byteString2 = buffer.readByteString(l3);
                buffer.readByte();
            }
            if (Intrinsics.areEqual(byteString2, DOT_DOT)) {
                // A '..' directly under the root has nothing above it and is dropped.
                if (absolute && arrayList.isEmpty()) {
                    continue;
                }
                // With normalizeDots, '..' removes the previous segment unless the path is
                // relative and the list is empty or already ends in '..'. For example,
                // "a/./b/../c" becomes "a/c", and "../a" keeps its leading '..'.
                if (normalizeDots && (absolute || !(arrayList.isEmpty() || Intrinsics.areEqual(CollectionUtils.last(arrayList), PathUtils.DOT_DOT)))) {
                    // In a UNC path the first segment is never popped.
                    if ((windowsUncPath && arrayList.size() == 1) || arrayList.isEmpty()) continue;
                    arrayList.remove(ListIndexUtils.getLastIndex(arrayList));

                    continue;
                }
            } else if (Intrinsics.areEqual(byteString2, DOT) || Intrinsics.areEqual(byteString2, ByteString.EMPTY)) continue;

            arrayList.add(byteString2);
        }

        int size = arrayList.size();
        for (int n = 0; n < size; ++n) {
            if (n > 0) {
                buffer2.write(separator);
            }
            buffer2.write((ByteString) arrayList.get(n));
        }
        // A path that reduces to nothing becomes ".".
        if (buffer2.size == 0L) {
            buffer2.write(PathUtils.DOT);
        }
        return new Path(buffer2.readByteString());
    }

    public static final ByteString byteToSeparator(byte separatorByte) {
        ByteString byteString;
        if (separatorByte == 47) {
            byteString = SLASH;
        } else if (separatorByte == 92) {
            byteString = BACKSLASH;
        } else {
            // Any byte other than the two separators is rejected with IllegalArgumentException.
            throw new IllegalArgumentException(ReflectionHelper.buildMessage("not a directory separator: ", separatorByte));
        }
        return byteString;
    }

    public static final ByteString stringToSeparator(String value) {
        ByteString byteString;
        if (Intrinsics.areEqual(value, "/")) {
            byteString = SLASH;
        } else if (Intrinsics.areEqual(value, "\\")) {
            byteString = BACKSLASH;
        } else {
            // A platform separator string other than "/" or "\" throws here.
            throw new IllegalArgumentException(StringBuilderAppender.buildMessage("not a directory separator: ", value));
        }
        return byteString;
    }
}
