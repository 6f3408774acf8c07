package com.elvino.math.data.model.main.chat

import com.elvino.math.ErrorLogger
import com.elvino.math.data.model.main.auth.Data
import com.elvino.math.data.model.utils.tools.BooleanConverter
import com.google.gson.Gson
import com.google.gson.annotations.JsonAdapter
import com.google.gson.reflect.TypeToken
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.concurrent.TimeUnit
import java.util.regex.Pattern

data class Comment(
    val id: Long = 0,
    val ticketId: Int = 0,
    val body: String? = null,
    val translatedBody: String? = null,
    val lang: String? = null,
    val createdAt: Long = 0, // in seconds
    @JsonAdapter(BooleanConverter::class)
    val isSolution: Boolean = false,
    val type: CommentType = CommentType.File,
    val readStatus: ReadStatus = ReadStatus.Unread,

    val replyId: Long? = null,
    val replyComment: ReplyComment? = null,

    val ticketPriority: TicketPriority = TicketPriority.Normal,
    val authorId: Int? = null,

    val author: Author? = null,
    val file: File? = null,
    val files: List<File> = listOf(),
    val isOutgoing: Boolean = false,

    val autoSolutionData: AutoSolutionData? = null,
    val sendStatus: SendStatus = SendStatus.None,

    val isBlur: Boolean = false
) : Data() {

    @Suppress("SpellCheckingInspection")
    class FilesConverter {

        fun filesToString(files: List<File>): String {
            return Gson().toJson(files)
        }

        fun stringToFiles(string: String): List<File> {
            return Gson().fromJson(string, object : TypeToken<List<File>>() {}.type)
        }

    }

    private fun fixExpressionMistakes(expression: String): String? {
        // fix mistake '$$'
        val replace = expression.replace("\$\$", "\$")
        val pattern = Pattern.compile("</br>|\n|<br />|<br/>")
        val text = pattern.matcher(replace).replaceAll("")
        return if (text != "$" && text.isNotBlank()) {
            text
        } else {
            null
        }
    }

    fun autoSolutionString(preview: Boolean = false): List<String>? {
        try {
            var lines: MutableList<String>? = mutableListOf()
            // null when there is no auto solution
            return autoSolutionData?.let { data ->
                data.expression?.let { expression ->
                    fixExpressionMistakes(expression)
                }?.let {
                    data.name?.let { it1 -> lines!!.add(it1) }
                    lines!!.add(it)
                }
                data.subSteps?.let { subSteps ->
                    val size = if (preview && subSteps.size > 6) subSteps.take(6) else subSteps
                    for (subStep in size) {
                        subStep.name?.let { name -> lines!!.add(name) }
                        subStep.expression?.let { expression ->
                            fixExpressionMistakes(expression)
                        }?.let { expression ->
                            lines!!.add(expression)
                        }
                    }
                }
                lines
            }
        } catch (e: Exception) {
            ErrorLogger.log(e)
        }
        return null
    }

    fun getDate(): Calendar {
        val cal: Calendar = Calendar.getInstance()
        cal.timeInMillis = TimeUnit.SECONDS.toMillis(createdAt)
        return cal
    }

    fun getTimeString(): String {
        val simpleDateFormat = SimpleDateFormat("hh:mm aaa", Locale.getDefault())
        val timeDateString = simpleDateFormat.format(getDate().time)
        return timeDateString
    }

    fun isExpert() = author?.isExpert ?: false
    fun isUser() = !isExpert()
}
