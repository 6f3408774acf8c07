/*
 * A Parcelable.Creator for chat content, reply, ticket and drawing-state models, chosen by a type
 * code from 10 to 16. createFromParcel and newArray switch on the same codes, and an unknown code
 * throws in both. The private readers are shared, so a nested auto solution or image is read
 * exactly like a top-level one.
 */
package com.elvino.math

import android.os.Parcel
import android.os.Parcelable
import com.elvino.math.ui.chat.models.Content
import com.elvino.math.ui.chat.models.ReplyInfo
import com.elvino.math.ui.chat.models.TicketInfo

/**
 * One Parcelable.Creator shared by several model classes; [type] selects the class. Each case
 * reads the fields in exactly the order that class's writeToParcel writes them.
 */
@Suppress("UNCHECKED_CAST")
class CreatorFactory<T>(private val type: Int) : Parcelable.Creator<T> {

    override fun createFromParcel(parcel: Parcel): T = when (type) {
        10 -> readAutoSolution(parcel)
        // The parcel holds the image count, the images, an optional text, then a 0/1 presence flag
        // before the auto solution. For example, 2, image, image, text, 1, lists yields two images
        // and a solution.
        11 -> {
            // Images are written one after another without class names, after their count.
            val images = List(parcel.readInt()) { readImage(parcel) }
            val text = parcel.readParcelable<TextData>(TextData::class.java.classLoader)
            val autoSolution = if (parcel.readInt() == 0) null else readAutoSolution(parcel)
            Content.Combined(images, text, autoSolution)
        }
        12 -> readImage(parcel)
        // The first text is required, and !! throws if it was written as null; the other two may
        // be null.
        13 -> Content.Text(
            parcel.readParcelable<TextData>(TextData::class.java.classLoader)!!,
            parcel.readParcelable<TextData>(TextData::class.java.classLoader),
            parcel.readParcelable<TextData>(TextData::class.java.classLoader)
        )
        // A long id comes first, then an optional image, an optional text and a required final
        // text.
        14 -> ReplyInfo(
            parcel.readLong(),
            parcel.readParcelable<ImageData>(ImageData::class.java.classLoader),
            parcel.readParcelable<TextData>(TextData::class.java.classLoader),
            parcel.readParcelable<TextData>(TextData::class.java.classLoader)!!
        )
        // A 0/1 flag comes before the id; 0 means the id was null.
        15 -> TicketInfo(if (parcel.readInt() == 0) null else parcel.readInt())
        // The drawing's stroke, then its 1/0 erase flag.
        16 -> com.elvino.math.ui.components.models.DrawViewPathStateSaver(parcel.readSerializable() as DrawPath, parcel.readInt() == 1)
        else -> throw IllegalArgumentException("No parcel creator for type $type")
    } as T

    override fun newArray(size: Int): Array<T?> = when (type) {
        10 -> arrayOfNulls<Content.AutoSolution>(size)
        11 -> arrayOfNulls<Content.Combined>(size)
        12 -> arrayOfNulls<Content.Image>(size)
        13 -> arrayOfNulls<Content.Text>(size)
        14 -> arrayOfNulls<ReplyInfo>(size)
        15 -> arrayOfNulls<TicketInfo>(size)
        16 -> arrayOfNulls<com.elvino.math.ui.components.models.DrawViewPathStateSaver>(size)
        else -> throw IllegalArgumentException("No parcel creator for type $type")
    } as Array<T?>

    /**
     * Missing string lists become empty lists, so the solution never holds null lists.
     */
    private fun readAutoSolution(parcel: Parcel) = Content.AutoSolution(
        parcel.createStringArrayList() ?: ArrayList(),
        parcel.createStringArrayList() ?: ArrayList()
    )

    private fun readImage(parcel: Parcel) = Content.Image(
        parcel.readParcelable<ImageData>(ImageData::class.java.classLoader)!!,
        parcel.readParcelable<TextData>(TextData::class.java.classLoader)!!
    )
}
