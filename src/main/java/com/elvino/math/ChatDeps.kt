package com.elvino.math

import android.content.Context
import com.elvino.math.data.Database

/**
 * What the chat's comment paging needs (DI case 6, `new ChatDeps(this)`): the app context, the
 * database with its Comments table and the chat API (ticket/show/v3).
 */
class ChatDeps(
    val context: Context,
    val database: Database,
    val commentsDao: CommentsDao,
    val api: ChatApi,
) {
    constructor(provider: ViewModelSwitchProvider) : this(
        provider.module.context,
        provider.component.databaseProvider.get() as Database,
        (provider.component.databaseProvider.get() as Database).commentsDao(),
        provider.component.chatApi.get() as ChatApi,
    )
}
