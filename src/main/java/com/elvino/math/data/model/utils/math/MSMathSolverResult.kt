/*
 * Carries one solver response across Android Parcel boundaries: problem text, LaTeX variants,
 * category, web answer, error details, graphs, actions and a language mapping. writeToParcel and
 * the Parcel constructor must mirror each other exactly. The order is ten strings, then isError as
 * an int, then a nullable Boolean, a nullable Int and two nullable lists, and finally
 * actionLangMapping. Each nullable value is preceded by a presence flag, 0 for null or 1 followed
 * by the value. Nested items write themselves and are rebuilt through their creators.
 */
package com.elvino.math.data.model.utils.math

import android.os.Parcel
import android.os.Parcelable

data class MSMathSolverResult(
    val problem: String?,
    val keyboardLatexInput: String?,
    val transformedLatex: String?,
    val bingWebAnswerURL: String?,
    val bingWebAnswerHeading: String?,
    val problemCategory: String?,
    val problemCategoryDisplayName: String?,
    val detectedLatex: String?,
    val errorMessage: String?,
    val errorDisplayMessage: String?,

    var isError: Boolean = false,

    val hasBingWebAnswer: Boolean?,

    val errorCode: Int?,
    val allGraphData: List<MSGraph>?,
    val actions: List<MSMathSolverResultAction>?,

    val actionLangMapping: MSActionLangMapping,
) : Parcelable {

    /**
     * Arguments are read positionally in write order, so reordering either side or the primary
     * constructor's parameters shifts every later value; for example hasBingWebAnswer=false was
     * written as 1,0, so the flag reads 1 and the next int gives false.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else List(parcel.readInt()) {
            // List(n) runs this block n times in turn, each call consuming one graph from the
            // current parcel position.
            kotlinx.parcelize.parcelableCreator<MSGraph>().createFromParcel(parcel)
        },
        if (parcel.readInt() == 0) null else List(parcel.readInt()) {
            MSMathSolverResultAction.CREATOR.createFromParcel(parcel)
        },
        MSActionLangMapping.CREATOR.createFromParcel(parcel)
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(problem)
        parcel.writeString(keyboardLatexInput)
        parcel.writeString(transformedLatex)
        parcel.writeString(bingWebAnswerURL)
        parcel.writeString(bingWebAnswerHeading)
        parcel.writeString(problemCategory)
        parcel.writeString(problemCategoryDisplayName)
        parcel.writeString(detectedLatex)
        parcel.writeString(errorMessage)
        parcel.writeString(errorDisplayMessage)
        // isError is non-null, so it is stored as a bare 0 or 1 with no presence flag.
        parcel.writeInt(if (isError) 1 else 0)
        // The flag keeps null apart from false: null writes only 0, while a value writes 1 and
        // then 0 or 1.
        if (hasBingWebAnswer == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (hasBingWebAnswer) 1 else 0)
        }
        if (errorCode == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(errorCode)
        }
        if (allGraphData == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The size comes before the elements so the reader knows how many items to consume; an
            // empty list writes 1,0 and reads back as empty, not null.
            parcel.writeInt(allGraphData.size)
            allGraphData.forEach { it.writeToParcel(parcel,flags) }
        }
        if (actions == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(actions.size)
            actions.forEach { it.writeToParcel(parcel,flags) }
        }
        // Written last and without a flag, matching the constructor's final non-null read.
        actionLangMapping.writeToParcel(parcel,flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The platform needs a Creator named CREATOR to rebuild instances and arrays.
     */
    companion object CREATOR : Parcelable.Creator<MSMathSolverResult> {
        override fun createFromParcel(parcel: Parcel): MSMathSolverResult {
            return MSMathSolverResult(parcel)
        }

        override fun newArray(size: Int): Array<MSMathSolverResult?> {
            return arrayOfNulls(size)
        }
    }
}
