package com.elvino.math

/**
 * A picture that a chat message sends along: either a bitmap or a file path (AttachmentPartBuilder
 * turns each into the message's upload part).
 */
interface ChatMessageInput
