/*
 * Provides one shared chat author for the bot, named MathMaster, plus a singleton instance.
 */
package com.elvino.math;

import com.elvino.math.data.model.main.chat.Author;

public final class MathMasterAuthor {
    public static final MathMasterAuthor INSTANCE = new MathMasterAuthor();
    public static final Author AUTHOR = new Author("MathMaster", true, "https://cdn.example/avatars/bot.png");
}
