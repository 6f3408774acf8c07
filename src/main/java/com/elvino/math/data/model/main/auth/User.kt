/*
 * Gson model of a user account, with a derived auto-created flag. Every property has a default, so
 * Kotlin generates a no-argument constructor, and keys absent from the JSON keep -1, an empty
 * string, false or null.
 */
package com.elvino.math.data.model.main.auth

import com.google.gson.annotations.SerializedName

data class User(
    @SerializedName("id")
    var id: Long = -1,
    @SerializedName("name")
    var name: String = "",
    @SerializedName("first_name")
    var firstName: String = "",
    @SerializedName("last_name")
    var lastName: String = "",
    @SerializedName("email")
    var email: String = "",
    @SerializedName("uuid")
    var uuid: String = "",
    @SerializedName("uuid_public")
    var uuidPublic: Long = -1,
    @SerializedName("created_at")
    var createdAt: Long = -1,
    @SerializedName("img")
    var imgUrl: String? = null,
    @SerializedName("referral")
    var referral: Boolean = false,
    @SerializedName("referral_str")
    var referralString: String? = null,
    @SerializedName("attached_socials")
    var attachedSocials: List<AttachedSocial>? = null,
    @SerializedName("popup_coin_picker")
    var popUpCoinPicker: Boolean? = null,
    @SerializedName("user_ticket_balance_popup")
    var popUpUserBalance: Boolean? = null,
    @SerializedName("is_multitask")
    var isMultitask: Boolean? = null,
    @SerializedName("count_tickets")
    var countTickets: Int? = null,
) {
    // An account counts as auto-created when it has no linked socials and a generated "@uuid" e-mail
    val isAutoCreated: Boolean
        get() {
            // A null socials list counts as empty, and the match is case-sensitive, so "@UUID"
            // fails. An "@uuid" email with one attached social gives false.
            return (attachedSocials?.isEmpty() ?: true) && email.contains("@uuid", false)
        }
}
