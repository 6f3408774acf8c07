/*
 * Gson type token carrying List<SubscriptionItem>, whose element type erasure would drop.
 */
package com.elvino.math.data.features.common.settings

import com.elvino.math.data.model.main.billing.SubscriptionItem
import com.google.gson.reflect.TypeToken

class SettingsRepositorySubscriptions2 : TypeToken<List<SubscriptionItem>>()
