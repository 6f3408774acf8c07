/*
 * Keeps install-attribution data in a key-value store inherited from SecureKeyValueStorage:
 * referrer, click id, keyword, attribution names, UTM campaign, parameter maps and
 * install-tracking values. Each value sits under a fixed string from Keys; most getters pass an
 * empty string or false as the default. Two methods derive values: getFirstVersion fills its key
 * on first read, and getSourceReadable turns the install source and install event id into one
 * label.
 */
package com.elvino.math.data.model.utils.storage

import android.content.Context
import android.content.SharedPreferences
import com.elvino.math.getAppVersionName
import com.elvino.math.PaymentMarker

/**
 * The context is used only to read the app version name; prefs and securityProvider are handed to
 * the base class, which does all reading and writing.
 */
class AnalyticsStorage(
    private val context: Context,
    private val prefs: SharedPreferences,
    securityProvider: PaymentMarker
) : SecureKeyValueStorage(prefs, securityProvider) {

    /**
     * The constants without the V_ prefix are the storage keys, so changing one of those strings
     * leaves values saved under the old key unreachable. V_SOURCE_ORGANIC and V_SOURCE_DECLINED
     * are never stored; they are results of getSourceReadable.
     */
    object Keys {
        const val FIRST_VERSION = "first_version"

        const val KEY_GOOGLE_PLAY_REFERER = "gp_rf"
        const val KEY_GCLID = "gclid"
        const val KEY_KEYWORD = "keyword"

        const val KEY_SOURCE = "source"
        const val KEY_TRAFFIC_SOURCE = "traffic_source"
        const val KEY_DOMAIN_NAME = "af_ad_name"
        const val KEY_AF_LINK_NAME = "af_link_name"
        const val KEY_AF_NET_NAME = "af_net_name"
        const val KEY_AF_CAMPAIGN_NAME = "af_campaign_name"
        const val KEY_AF_MEDIA_SOURCE_NAME = "af_media_source_name"
        const val KEY_AF_REFERRAL_LINK = "af_referral_link"

        const val KEY_UTM_CAMPAIGN = "utm_campaign"
        const val KEY_SEO_ATTRIBUTION_PARAMS = "seo_attrib_params"
        const val KEY_INFLUENCER_ATTRIBUTION_PARAMS = "influencer_attrib_params"

        const val KEY_INSTALL_TRACKED = "ins_tracked"
        const val KEY_INSTALL_SOURCE = "ins_source"
        const val KEY_INSTALL_EVENT_ID = "ins_ev_id"

        const val V_SOURCE_ORGANIC = "organic"
        const val V_SOURCE_DECLINED = "Declined_on_Proc"
    }

    // Stores the current app version the first time it is read.
    fun getFirstVersion(): String {
        var value = this.get(Keys.FIRST_VERSION, "")
        // A stored blank value, such as "" or "  ", counts as unset and is replaced.
        if (value.isBlank()) {
            // If the version name itself comes back blank, every later call looks it up and writes
            // it again.
            value = getAppVersionName(context)
            this.put(Keys.FIRST_VERSION, value)
        }
        return value
    }

    fun setReferrer(value: String) = this.put(Keys.KEY_GOOGLE_PLAY_REFERER, value)
    fun getReferrer(): String = this.get(Keys.KEY_GOOGLE_PLAY_REFERER, "")

    fun setGclid(value: String) = this.put(Keys.KEY_GCLID, value)
    fun getGclid(): String = this.get(Keys.KEY_GCLID, "")

    fun setKeyword(value: String) = this.put(Keys.KEY_KEYWORD, value)
    fun getKeyword(): String = this.get(Keys.KEY_KEYWORD, "")

    /**
     * The domain name is saved under the key string "af_ad_name", so readers of the raw store must
     * use that key.
     */
    fun setAfDomainName(value: String) = this.put(Keys.KEY_DOMAIN_NAME, value)
    fun getAfDomainName(): String = this.get(Keys.KEY_DOMAIN_NAME, "")
    fun setAfLinkName(value: String) = this.put(Keys.KEY_AF_LINK_NAME, value)
    fun getAfLinkName(): String = this.get(Keys.KEY_AF_LINK_NAME, "")
    fun setAfNetName(value: String) = this.put(Keys.KEY_AF_NET_NAME, value)
    fun getAfNetName(): String = this.get(Keys.KEY_AF_NET_NAME, "")
    fun setAfCampaignName(value: String) = this.put(Keys.KEY_AF_CAMPAIGN_NAME, value)
    fun getAfCampaignName(): String = this.get(Keys.KEY_AF_CAMPAIGN_NAME, "")
    fun setAfMediaSourceName(value: String) = this.put(Keys.KEY_AF_MEDIA_SOURCE_NAME, value)
    fun getAfMediaSourceName(): String = this.get(Keys.KEY_AF_MEDIA_SOURCE_NAME, "")
    fun setAfReferralLink(value: String) = this.put(Keys.KEY_AF_REFERRAL_LINK, value)
    fun getAfReferralLink(): String = this.get(Keys.KEY_AF_REFERRAL_LINK, "")

    fun setSource(value: String) = this.put(Keys.KEY_SOURCE, value)
    fun getSource(): String = this.get(Keys.KEY_SOURCE, "")

    fun setTrafficSource(value: String) = this.put(Keys.KEY_TRAFFIC_SOURCE, value)
    fun getTrafficSource(): String = this.get(Keys.KEY_TRAFFIC_SOURCE, "")

    fun setUtmCampaign(value: String) = this.put(Keys.KEY_UTM_CAMPAIGN, value)
    fun getUtmCampaign(): String = this.get(Keys.KEY_UTM_CAMPAIGN, "")

    fun setSeoAttributionParams(params: Map<String, String>) {
        this.put(Keys.KEY_SEO_ATTRIBUTION_PARAMS, params)
    }

    /**
     * No default is passed here, so the result for a key that was never set comes from the base
     * class's map overload of get.
     */
    fun getSeoAttributionParams(): Map<String, String> {
        return this.get(Keys.KEY_SEO_ATTRIBUTION_PARAMS)
    }

    fun setInfluencerAttributionParams(params: Map<String, String>) {
        this.put(Keys.KEY_INFLUENCER_ATTRIBUTION_PARAMS, params)
    }

    fun getInfluencerAttributionParams(): Map<String, String> {
        return this.get(Keys.KEY_INFLUENCER_ATTRIBUTION_PARAMS)
    }

    fun setInstallTracked(value: Boolean) {
        this.put(Keys.KEY_INSTALL_TRACKED, value)
    }

    /**
     * Reads false until setInstallTracked(true) has been called.
     */
    fun getInstallTracked(): Boolean {
        return this.get(Keys.KEY_INSTALL_TRACKED, false)
    }

    fun setInstallSource(value: String) {
        this.put(Keys.KEY_INSTALL_SOURCE, value)
    }

    fun getInstallSource(): String {
        return this.get(Keys.KEY_INSTALL_SOURCE, "")
    }

    fun setInstallEventId(value: String) {
        this.put(Keys.KEY_INSTALL_EVENT_ID, value)
    }

    fun getInstallEventId(): String {
        return this.get(Keys.KEY_INSTALL_EVENT_ID, "")
    }

    // Declined when an install event exists without a source, organic when no source is set.
    fun getSourceReadable(): String {
        val installSource = getInstallSource()
        // The declined check must come first, because both branches need a blank source. With
        // source "" and event id "e1", the result is "Declined_on_Proc". With source "" and event
        // id "", it is "organic". With source "ads", it is "ads" whatever the event id.
        return if (
            installSource.isBlank() &&
            getInstallEventId().isBlank().not()
        ) {
            Keys.V_SOURCE_DECLINED
        } else if (installSource.isBlank()) {
            Keys.V_SOURCE_ORGANIC
        } else {
            installSource
        }
    }
}
