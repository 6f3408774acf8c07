/*
 * States of an outgoing message, stored by name through SendStatusConverter.
 */
package com.elvino.math.data.model.main.chat

enum class SendStatus {
    None,
    Sending,
    Failed,
    Send
}
