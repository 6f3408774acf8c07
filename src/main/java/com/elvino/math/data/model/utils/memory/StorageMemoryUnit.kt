/*
 * Maps a storage size to one of a fixed set of labeled buckets, starting from either a byte count
 * or a label string. Each singleton subtype holds a display key and an inclusive mebibyte range.
 * The byte parser truncates to mebibytes and returns the first range containing the value, while
 * the key parser matches trimmed text exactly. Both parsers return Unknown when nothing matches.
 */
package com.elvino.math.data.model.utils.memory

/**
 * The sized buckets' inclusive ranges are contiguous and disjoint from 1 up to 1,048,576 mebibytes
 * (1024 × 1024), so each count in that span has exactly one bucket.
 */
sealed class StorageMemoryUnit(val key: String, val megaBytesRange: LongRange) {
    /**
     * 4 GB
     */
    object S_4_GB : StorageMemoryUnit(key = "4 GB", megaBytesRange = 1..4096L)

    /**
     * 8 GB
     */
    object S_8_GB : StorageMemoryUnit(key = "8 GB", megaBytesRange = 4097..8192L)

    /**
     * 16 GB
     */
    object S_16_GB : StorageMemoryUnit(key = "16 GB", megaBytesRange = 8193..16384L)

    /**
     * 32 GB
     */
    object S_32_GB : StorageMemoryUnit(key = "32 GB", megaBytesRange = 16385..32768L)

    /**
     * 64 GB
     */
    object S_64_GB : StorageMemoryUnit(key = "64 GB", megaBytesRange = 32769..65536L)

    /**
     * 128 GB
     */
    object S_128_GB : StorageMemoryUnit(key = "128 GB", megaBytesRange = 65537..131072L)

    /**
     * 256 GB
     */
    object S_256_GB : StorageMemoryUnit(key = "256 GB", megaBytesRange = 131073..262144L)

    /**
     * 512 GB
     */
    object S_512_GB : StorageMemoryUnit(key = "512 GB", megaBytesRange = 262145..524288L)

    /**
     * 1 TB
     */
    object S_1_TB : StorageMemoryUnit(key = "1 TB", megaBytesRange = 524289..1024 * 1024L)

    /**
     * Unknown
     */
    object Unknown : StorageMemoryUnit(key = "Unknown", megaBytesRange = -1..-1L)

    companion object {

        /**
         * Returns the respective memory unit based on the provided storage bytes
         * @param bytes the amount of storage in bytes
         * @return the respective [StorageMemoryUnit]
         */
        fun parse(bytes: Long): StorageMemoryUnit {
            // Truncating division drops any partial mebibyte, and a zero or negative result
            // becomes 1, so input under 1,048,576 bytes, zero or negative counts all map to
            // S_4_GB; Unknown's -1 range is never hit from here.
            val megaBytes = (bytes / (1024L * 1024L)).takeIf { it > 0L } ?: 1L
            // Upper bounds are inclusive: 137,438,953,472 bytes is exactly 131072 mebibytes and
            // picks S_128_GB, one mebibyte more picks S_256_GB, and 50000 falls in S_64_GB's
            // 32769..65536.
            return when (megaBytes) {
                in S_4_GB.megaBytesRange -> {
                    S_4_GB
                }

                in S_8_GB.megaBytesRange -> {
                    S_8_GB
                }

                in S_16_GB.megaBytesRange -> {
                    S_16_GB
                }

                in S_32_GB.megaBytesRange -> {
                    S_32_GB
                }

                in S_64_GB.megaBytesRange -> {
                    S_64_GB
                }

                in S_128_GB.megaBytesRange -> {
                    S_128_GB
                }

                in S_256_GB.megaBytesRange -> {
                    S_256_GB
                }

                in S_512_GB.megaBytesRange -> {
                    S_512_GB
                }

                in S_1_TB.megaBytesRange -> {
                    S_1_TB
                }

                else -> {
                    // Only counts above 1,048,576 mebibytes reach this branch, since every smaller
                    // positive value falls in a range above.
                    Unknown
                }
            }
        }

        /**
         * Returns the respective memory unit based on the provided storage memory unit key
         * @param key the key of [StorageMemoryUnit] like 512 GB - Unknown
         * @return the respective [StorageMemoryUnit]
         */
        fun parse(key: String): StorageMemoryUnit {
            // The match is exact and case-sensitive after trimming, so "1 TB" gives S_1_TB but
            // "1TB" gives Unknown; keys such as "4 GB" also exist on the RAM buckets, but this
            // parser returns only storage buckets.
            return when (key.trim()) {
                S_4_GB.key -> {
                    S_4_GB
                }

                S_8_GB.key -> {
                    S_8_GB
                }

                S_16_GB.key -> {
                    S_16_GB
                }

                S_32_GB.key -> {
                    S_32_GB
                }

                S_64_GB.key -> {
                    S_64_GB
                }

                S_128_GB.key -> {
                    S_128_GB
                }

                S_256_GB.key -> {
                    S_256_GB
                }

                S_512_GB.key -> {
                    S_512_GB
                }

                S_1_TB.key -> {
                    S_1_TB
                }

                else -> {
                    // Also returned for the literal "Unknown" key and for any text that matches no
                    // sized key.
                    Unknown
                }
            }
        }
    }
}
