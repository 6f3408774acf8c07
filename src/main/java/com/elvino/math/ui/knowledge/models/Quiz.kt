/*
 * Holds the quiz screen's title, option list, current question index, finished flag and
 * right-answer count, and makes it Parcelable by hand. writeToParcel and CREATOR must stay in the
 * same field order: title, a presence flag with the optional index, the finished flag as a 0/1
 * int, then the count. Because the list is never written, a restored Quiz falls back to the
 * default empty StableList, and any options must be supplied again.
 */
package com.elvino.math.ui.knowledge.models

import android.os.Parcel
import android.os.Parcelable
import com.elvino.math.QuizItem
import com.elvino.math.QuizState
import com.elvino.math.StableList
import com.elvino.math.TextData

interface ScreenState {

    data class Quiz(
        val title: TextData,
        override val list: StableList<QuizItem> = StableList(emptyList()),
        val currentItemIndex: Int? = null,
        val isFinished: Boolean = false,
        val rightAnswersCount: Int,
    ) : QuizState, Parcelable {

        // The option list is not part of the parcel.
        override fun writeToParcel(out: Parcel, flags: Int) {
            // The title is written as a nested Parcelable, and the reader loads it with TextData's
            // class loader; a null result there fails on the !! in createFromParcel.
            out.writeParcelable(title, flags)
            // The property is copied into a local so the null check below smart-casts it to Int.
            val currentItemIndex = this.currentItemIndex
            // A null index is written as a single 0 with no value after it, and index 4 is written
            // as 1 followed by 4; the reader reads the flag first and reads a second int only when
            // the flag is nonzero.
            if (currentItemIndex == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                out.writeInt(currentItemIndex)
            }
            out.writeInt(if (isFinished) 1 else 0)
            out.writeInt(rightAnswersCount)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object {

            @JvmField
            val CREATOR: Parcelable.Creator<Quiz> = object : Parcelable.Creator<Quiz> {
                // Reads in the order writeToParcel writes; the list comes back empty.
                override fun createFromParcel(parcel: Parcel): Quiz = Quiz(
                    title = parcel.readParcelable(TextData::class.java.classLoader)!!,
                    currentItemIndex = if (parcel.readInt() == 0) null else parcel.readInt(),
                    isFinished = parcel.readInt() != 0,
                    rightAnswersCount = parcel.readInt(),
                )

                override fun newArray(size: Int): Array<Quiz?> = arrayOfNulls(size)
            }
        }

    }
}
