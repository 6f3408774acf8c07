package com.elvino.math

/** Text shown on screen: a resource, a resource with args, or a literal. */
typealias UiText = TextData

/** A literal text (a title or body from the knowledge base). */
fun String.toTextData(): TextData = TextData.TextString(this)

/** The quantity text [res] for [count] items; the count is its argument. */
fun quantityText(res: Int, count: Int): TextData = TextData.TextResWithArgs(res, arrayListOf(count.toString()))

/** Whether a file screen shows its list or one file expanded (the gallery / viewer). */
enum class ExpansionState { List, Expanded }

/** What kind of file the gallery shows. */
enum class KnowledgeType { Pdf, Image }

/** One screen of the knowledge section; [list] is what it lists. */
interface KnowledgeScreen {
    val list: List<Any?>
}

/** The name the quiz state and the state bundle use for the screen type. */
typealias QuizState = KnowledgeScreen

/** A screen of files that can be listed or show one of them expanded. */
interface ExpandableScreen : KnowledgeScreen {
    val state: ExpansionState
    val title: TextData

    fun expand(): ExpandableScreen

    fun collapse(): ExpandableScreen
}

/** An entry of the favorites list: a header or a favorite. */
interface ListEntry

/** A favorite shown in the favorites list. */
interface FavoriteItem : ListEntry

/** The header of one favorites group: the joined titles of its ancestors. */
data class FavoriteHeader(val title: String) : ListEntry

/** An item with a file (PDF or image) that can be opened or shared. */
interface FileItem : FavoriteItem {
    val id: String
    val title: String
    val description: TextData?
    val isFavorite: Boolean
    val parentId: String?
    val index: Int?
}

/** An item whose file is a PDF; imageFile is its preview picture, if any. */
data class KnowledgeItem(
    override val id: String,
    override val title: String,
    override val description: TextData?,
    override val isFavorite: Boolean,
    override val parentId: String?,
    val pdfFile: String,
    val imageFile: String?,
    override val index: Int?,
) : FileItem

/** A group on the options screen; item is the group's parent id. */
data class KnowledgeGroupItem(
    val id: String,
    val title: String,
    val description: TextData?,
    val item: String?,
)

/** The PDF list screen. */
data class PdfFiles(
    override val list: StableList<KnowledgeItem>,
    override val state: ExpansionState,
    override val title: TextData,
) : ExpandableScreen {
    override fun expand(): PdfFiles = copy(state = ExpansionState.Expanded)

    override fun collapse(): PdfFiles = copy(state = ExpansionState.List)
}

/** A file the screen should open or share: its content Uri, its title and its mime type. */
data class ShareTarget(val uri: android.net.Uri, val title: String, val mimeType: String)

/** Sent to the screen to share [target] with another app. */
data class ShareEvent(val target: ShareTarget)
