package com.elvino.math

import com.elvino.math.data.model.main.chat.Comment

class ChatCommentUpdateCoroutine(private val owner: TicketRepositoryImpl2, private val oldComment: Comment, private val newComment: Comment) {

    suspend fun run(): Any? {
        // This throws ClassCastException if ticketDao is another implementation.
        val dao = owner.ticketDao as TicketDaoImpl
        val id = oldComment.id
        // Runs the DAO operation for the old comment's id on the DAO's database
        DbCalls.execute(dao.database, TicketDaoCallable(dao, id, 1))
        // The new comment is saved only after the old id's operation returns.
        return owner.ticketDao.saveComment(newComment)
    }

}
