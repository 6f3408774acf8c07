/*
 * Lists the comment kinds. Gson maps each JSON type string to a constant through @SerializedName,
 * while Room stores the constant's Kotlin name through Converter. The stored text therefore
 * differs from the wire text; for example, BalanceInfo arrives as "balance" but is saved as
 * "BalanceInfo".
 */
package com.elvino.math.data.model.main.chat

import androidx.room.TypeConverter
import com.google.gson.annotations.SerializedName

enum class CommentType {
    @SerializedName("file") File,
    @SerializedName("text") Text,
    @SerializedName("request_attach") RequestAttach,
    @SerializedName("quality") Quality,
    @SerializedName("balance") BalanceInfo,
    @SerializedName("balance_out") BalanceOut,
    @SerializedName("balance_out_coins") BalanceOutCoins,
    @SerializedName("priority_subscription") PrioritySubscription,
    @SerializedName("formula") Formula,
    @SerializedName("support") Support,
    @SerializedName("info") Info,
    @SerializedName("rate") Rate,
    @SerializedName("autosolution") AutoSolution,
    @SerializedName("combined") Combined,
    @SerializedName("blur") Blur,
    @SerializedName("estimate_goodbye") EstimateGoodbye,
    @SerializedName("estimate_welcome") EstimateWelcome,
    @SerializedName("estimate_trial") EstimateTrial,
    @SerializedName("count_tickets") CountTickets,
    @SerializedName("macro") Macro;

    class Converter {
        @TypeConverter
        fun messageTypeToString(type: CommentType): String {
            // Stores the Kotlin constant name, so renaming a constant stops existing rows from
            // loading unless the old name is mapped in stringToMessageType.
            return type.name
        }

        @TypeConverter
        fun stringToMessageType(str: String): CommentType {
            return when (str) {
                // legacy stored name of BalanceInfo
                "Balance" -> BalanceInfo
                else -> try {
                    enumValueOf(str)
                } catch (_: Throwable) {
                    // enumValueOf rejects unknown names, and error rethrows that as
                    // IllegalStateException, so a row with an unrecognized type fails to load
                    // rather than reading as null.
                    error("Not supported enum string in Database: $str")
                }
            }
        }
    }

}
