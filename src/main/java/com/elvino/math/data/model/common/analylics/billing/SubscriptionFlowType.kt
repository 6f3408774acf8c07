/*
 * Names two subscription flows; the "SubscriptionFlow" name matches SubscriptionFunnelEvent's
 * default name.
 */
package com.elvino.math.data.model.common.analylics.billing

enum class SubscriptionFlowType(val flowName: String) {
    Subscription("SubscriptionFlow"),
    Priority("PrioritySubscriptionFlow")
}
