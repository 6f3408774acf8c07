/*
 * Maps a RAM size to one of a fixed set of labeled buckets, starting from either a raw byte count
 * or a label string. Each bucket is a singleton subtype that carries its display key and an
 * inclusive range of mebibytes. The byte parser converts to mebibytes and returns the bucket whose
 * range contains that value, while the key parser compares trimmed text against the keys. Both
 * parsers fall back to Unknown when nothing matches.
 */
package com.elvino.math.data.model.utils.memory

/**
 * The key is the exact text the string parser compares against, and megaBytesRange is inclusive at
 * both ends; the sized buckets run contiguously from 1 to 24576 without overlap, so every whole
 * mebibyte count in that span belongs to exactly one bucket.
 */
sealed class RamMemoryUnit(val key: String, val megaBytesRange: LongRange) {
    /**
     * 512 MB
     */
    object R_512_MB : RamMemoryUnit(key = "512 MB", megaBytesRange = 1..512L)

    /**
     * 1 GB
     */
    object R_1_GB : RamMemoryUnit(key = "1 GB", megaBytesRange = 513..1024L)

    /**
     * 2 GB
     */
    object R_2_GB : RamMemoryUnit(key = "2 GB", megaBytesRange = 1025..2048L)

    /**
     * 3 GB
     */
    object R_3_GB : RamMemoryUnit(key = "3 GB", megaBytesRange = 2049..3072L)

    /**
     * 4 GB
     */
    object R_4_GB : RamMemoryUnit(key = "4 GB", megaBytesRange = 3073..4096L)

    /**
     * 6 GB
     */
    object R_6_GB : RamMemoryUnit(key = "6 GB", megaBytesRange = 4097..6144L)

    /**
     * 8 GB
     */
    object R_8_GB : RamMemoryUnit(key = "8 GB", megaBytesRange = 6145..8192L)

    /**
     * 10 GB
     */
    object R_10_GB : RamMemoryUnit(key = "10 GB", megaBytesRange = 8193..10240L)

    /**
     * 12 GB
     */
    object R_12_GB : RamMemoryUnit(key = "12 GB", megaBytesRange = 10241..12288L)

    /**
     * 16 GB
     */
    object R_16_GB : RamMemoryUnit(key = "16 GB", megaBytesRange = 12289..16384L)

    /**
     * 18 GB
     */
    object R_18_GB : RamMemoryUnit(key = "18 GB", megaBytesRange = 16385..18432L)

    /**
     * 20 GB
     */
    object R_20_GB : RamMemoryUnit(key = "20 GB", megaBytesRange = 18433..20480L)

    /**
     * 24 GB
     */
    object R_24_GB : RamMemoryUnit(key = "24 GB", megaBytesRange = 20481..24576L)

    /**
     * Unknown
     */
    object Unknown : RamMemoryUnit(key = "Unknown", megaBytesRange = -1..-1L)

    companion object {
        /**
         * Returns the respective memory unit based on the provided bytes
         * @param bytes the amount of memory in bytes
         * @return the respective [RamMemoryUnit]
         */
        fun parse(bytes: Long): RamMemoryUnit {
            // Integer division truncates to whole mebibytes (1024 × 1024 bytes), and any result of
            // zero or below (from 0, a negative count or anything under 1,048,576 bytes) is raised
            // to 1, so it lands in R_512_MB; Unknown's range of -1 can therefore never match here.
            val megaBytes = ((bytes / (1024L * 1024L)).takeIf { it > 0L } ?: 1L)
            // Branches are tried top to bottom against inclusive ranges; for example,
            // 3,221,225,472 bytes gives 3072 and picks R_3_GB, one more mebibyte gives 3073 and
            // picks R_4_GB, and 14336 (14 GiB) falls in R_16_GB's 12289..16384.
            return when (megaBytes) {
                in R_512_MB.megaBytesRange -> {
                    R_512_MB
                }

                in R_1_GB.megaBytesRange -> {
                    R_1_GB
                }

                in R_2_GB.megaBytesRange -> {
                    R_2_GB
                }

                in R_3_GB.megaBytesRange -> {
                    R_3_GB
                }

                in R_4_GB.megaBytesRange -> {
                    R_4_GB
                }

                in R_6_GB.megaBytesRange -> {
                    R_6_GB
                }

                in R_8_GB.megaBytesRange -> {
                    R_8_GB
                }

                in R_10_GB.megaBytesRange -> {
                    R_10_GB
                }

                in R_12_GB.megaBytesRange -> {
                    R_12_GB
                }

                in R_16_GB.megaBytesRange -> {
                    R_16_GB
                }

                in R_18_GB.megaBytesRange -> {
                    R_18_GB
                }

                in R_20_GB.megaBytesRange -> {
                    R_20_GB
                }

                in R_24_GB.megaBytesRange -> {
                    R_24_GB
                }

                else -> {
                    // Reached only for counts above 24576 mebibytes, because every value from 1 up
                    // to that bound is covered by one of the ranges above.
                    Unknown
                }
            }
        }

        /**
         * Returns the respective memory unit based on the provided memory unit key
         * @param key the key of [RamMemoryUnit] like 512 MB - Unknown
         * @return the respective [RamMemoryUnit]
         */
        fun parse(key: String): RamMemoryUnit {
            // Only surrounding whitespace is removed and the comparison is exact and
            // case-sensitive, so " 8 GB " gives R_8_GB while "8GB" or "8 gb" gives Unknown;
            // passing any bucket's own key returns that bucket.
            return when (key.trim()) {
                R_512_MB.key -> {
                    R_512_MB
                }

                R_1_GB.key -> {
                    R_1_GB
                }

                R_2_GB.key -> {
                    R_2_GB
                }

                R_3_GB.key -> {
                    R_3_GB
                }

                R_4_GB.key -> {
                    R_4_GB
                }

                R_6_GB.key -> {
                    R_6_GB
                }

                R_8_GB.key -> {
                    R_8_GB
                }

                R_10_GB.key -> {
                    R_10_GB
                }

                R_12_GB.key -> {
                    R_12_GB
                }

                R_16_GB.key -> {
                    R_16_GB
                }

                R_18_GB.key -> {
                    R_18_GB
                }

                R_20_GB.key -> {
                    R_20_GB
                }

                R_24_GB.key -> {
                    R_24_GB
                }

                else -> {
                    // Also the result for the literal "Unknown" key and for any text that matches
                    // none of the sized keys.
                    Unknown
                }
            }
        }
    }
}
