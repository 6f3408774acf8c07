/*
 * Gson type token carrying List<CoinsPurchaseItem>, which erasure would otherwise hide.
 */
package com.elvino.math.data.features.common.settings

import com.elvino.math.data.model.main.billing.CoinsPurchaseItem
import com.google.gson.reflect.TypeToken

class SettingsRepositoryPurchases2 : TypeToken<List<CoinsPurchaseItem>>()
