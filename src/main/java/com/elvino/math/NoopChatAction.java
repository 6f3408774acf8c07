/*
 * Stateless singleton ChatAction; share INSTANCE.
 */
package com.elvino.math;

public final class NoopChatAction implements ChatAction {
    public static final NoopChatAction INSTANCE = new NoopChatAction();
}
