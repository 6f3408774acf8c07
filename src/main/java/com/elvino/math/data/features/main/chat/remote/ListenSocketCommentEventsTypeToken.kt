/*
 * Gson type token for List<CommentEventResponse>, keeping the element type erasure drops.
 */
package com.elvino.math.data.features.main.chat.remote

import com.elvino.math.data.model.main.chat.CommentEventResponse
import com.google.gson.reflect.TypeToken

class ListenSocketCommentEventsTypeToken :
    TypeToken<List<CommentEventResponse>>()
