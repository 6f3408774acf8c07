/*
 * Maps each coin package to its coin count and to the product-id fragments that identify it, and
 * resolves a product id back to a package. Gson uses the SerializedName values when reading or
 * writing an entry.
 */
package com.elvino.math.data.model.main.billing

import com.google.gson.annotations.SerializedName

/**
 * keys holds every fragment accepted for the entry; the second key is "group_b." followed by the
 * count, for example "group_b.5".
 */
enum class Coins(val count: Int, vararg val keys: String) {
    @SerializedName("onetimesolution")
    Coin_1(1, "onetimesolution", "group_b." + 1),
    @SerializedName("3coins")
    Coins_3(3, "3coins", "group_b." + 3),
    @SerializedName("5coins")
    Coins_5(5, "5coins", "group_b." + 5),
    @SerializedName("7coins")
    Coins_7(7, "7coins", "group_b." + 7),
    @SerializedName("8coins")
    Coins_8(8, "8coins", "group_b." + 8),
    @SerializedName("10coins")
    Coins_10(10, "10coins", "group_b." + 10),
    @SerializedName("20coins")
    Coins_20(20, "20coins", "group_b." + 20),
    @SerializedName("40coins")
    Coins_40(40, "40coins", "group_b." + 40),
    @SerializedName("60coins")
    Coins_60(60, "60coins", "group_b." + 60),
    @SerializedName("120coins")
    Coins_120(120, "120coins", "group_b." + 120),
    @SerializedName("200coins")
    Coins_200(200, "200coins", "group_b." + 200);

    companion object {
        @JvmStatic
        fun parse(value: String): Coins {
            // Entries are tried in declaration order and the first match wins; an id that matches
            // no key silently becomes Coin_1. The dot boundaries stop
            // "com.elvino.math.android.120coins" from matching the earlier "20coins" key.
            return Coins.entries.firstOrNull { coin ->
                // Callers pass the whole product id ("com.elvino.math.android.5coins.discount"), so a
                // key also matches as a dot-separated part of it.
                coin.keys.any { key -> value.equals(key, ignoreCase = true) || Regex("(^|\\.)" + Regex.escape(key) + "(\\.|$)", RegexOption.IGNORE_CASE).containsMatchIn(value) }
            } ?: Coin_1
        }
    }
}
