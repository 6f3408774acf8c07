/*
 * Lists the connection states a billing client can be reported in.
 */
package com.elvino.math.data.model.main.billing

enum class BillingClientState {
    Connecting,
    Connected,
    Disconnected,
    Error,
    Unavailable
}
