package com.elvino.math;

/**
 * An entry of the AI chat list (the user's message or the assistant's reply): its id and when it was created.
 */
public interface AIChatItem {
    String getId();

    long getCreatedAt();
}
