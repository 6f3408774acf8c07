/*
 * Holds five colors for one message, each stored as a long: background, reply author, reply body,
 * author name and message text. equals, hashCode and toString all read these five fields, so two
 * instances with the same colors compare equal and hash alike.
 */
package com.elvino.math;

public final class MessageColors {
    public final long authorName;
    public final long bgColor;
    public final long message;
    public final long replyAuthor;
    public final long replyBody;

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
        // Each field is compared with ==, so colors match only when their long values are
        // bit-for-bit equal.
        return this.bgColor == otherBgColor && this.replyAuthor == messageColors.replyAuthor && this.replyBody == messageColors.replyBody && this.authorName == messageColors.authorName && this.message == messageColors.message;
    }

    /**
     * Folds the fields in the order bgColor, replyAuthor, replyBody, authorName, message,
     * multiplying the running total by 31 before adding each next hash. For example, if every
     * field hashes to 1 the result is (((1*31+1)*31+1)*31+1)*31+1 = 954305.
     */
    public final int hashCode() {
        return Long.hashCode(this.message) + ((Long.hashCode(this.authorName) + ((Long.hashCode(this.replyBody) + ((Long.hashCode(this.replyAuthor) + (Long.hashCode(this.bgColor) * 31)) * 31)) * 31)) * 31);
    }

    /**
     * Each color goes through ColorFormatter.format rather than being printed as a raw long.
     */
    public final String toString() {
        String bgColorText = ColorFormatter.format(this.bgColor);
        String replyAuthorText = ColorFormatter.format(this.replyAuthor);
        String replyBodyText = ColorFormatter.format(this.replyBody);
        String authorNameText = ColorFormatter.format(this.authorName);
        String messageText = ColorFormatter.format(this.message);
        StringBuilder builder = new StringBuilder("MessageColors(bgColor=").append(bgColorText).append(", replyAuthor=").append(replyAuthorText).append(", replyBody=");
        builder.append(replyBodyText).append(", authorName=").append(authorNameText).append(", message=");
        return builder.append(messageText).append(")").toString();
    }
}
