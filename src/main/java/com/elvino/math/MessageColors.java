package com.elvino.math;

import kotlin.ULong;

/**
 * Holds five colors as raw longs, compared and hashed with unsigned-long semantics. equals,
 * hashCode and toString each cover all five fields, so adding a field means updating all three.
 */
public final class MessageColors {
    public final long authorName;
    public final long bgColor;
    public final long message;
    public final long replyAuthor;
    public final long replyBody;

    /**
     * Parameter order is bgColor, replyAuthor, replyBody, authorName, message, which differs from
     * the field declaration order. Since every argument is a long, a swap still compiles.
     */
    public MessageColors(long bgColor, long replyAuthor, long replyBody, long authorName, long message) {
        this.bgColor = bgColor;
        this.replyAuthor = replyAuthor;
        this.replyBody = replyBody;
        this.authorName = authorName;
        this.message = message;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MessageColors)) {
            return false;
        }
        MessageColors messageColors = (MessageColors) obj;
        long otherBgColor = messageColors.bgColor;
        return ULong.equals_impl0(this.bgColor, otherBgColor) && ULong.equals_impl0(this.replyAuthor, messageColors.replyAuthor) && ULong.equals_impl0(this.replyBody, messageColors.replyBody) && ULong.equals_impl0(this.authorName, messageColors.authorName) && ULong.equals_impl0(this.message, messageColors.message);
    }

    public final int hashCode() {
        // Folds the fields with multiplier 31 in the order bgColor, replyAuthor, replyBody,
        // authorName, message.
        return ULong.hashCode_impl(this.message) + ((ULong.hashCode_impl(this.authorName) + ((ULong.hashCode_impl(this.replyBody) + ((ULong.hashCode_impl(this.replyAuthor) + (ULong.hashCode_impl(this.bgColor) * 31)) * 31)) * 31)) * 31);
    }

    public final String toString() {
        String bgColorText = ColorFormatter.format(this.bgColor);
        String replyAuthorText = ColorFormatter.format(this.replyAuthor);
        String replyBodyText = ColorFormatter.format(this.replyBody);
        String authorNameText = ColorFormatter.format(this.authorName);
        String messageText = ColorFormatter.format(this.message);
        StringBuilder builder = ReflectionHelper.newBuilder("MessageColors(bgColor=", bgColorText, ", replyAuthor=", replyAuthorText, ", replyBody=");
        StringBuilderAppender.appendParts(builder, replyBodyText, ", authorName=", authorNameText, ", message=");
        return StringBuilderAppender.appendAndEnd(builder, messageText, ")");
    }
}
