/*
 * Holds the gallery screen's position, favorite flag and knowledge type, and makes it Parcelable
 * by hand. writeToParcel writes the index, then three booleans as 0/1 ints, then the type's enum
 * name. CREATOR reads the fields back in that same order and rebuilds the type with valueOf. The
 * secondary constructor derives isFirst from the index, so callers only supply it explicitly
 * through the primary constructor.
 */
package com.elvino.math.ui.knowledge.models

import android.os.Parcel
import android.os.Parcelable
import com.elvino.math.KnowledgeType

interface KnowledgeState {

    data class GalleryState(
        val currentItem: Int,
        val isLast: Boolean,
        val isFirst: Boolean,
        val isFavorite: Boolean,
        val type: KnowledgeType,
    ) : Parcelable {
        /**
         * isFirst is computed as currentItem == 0, so currentItem 0 gives isFirst true and
         * currentItem 3 gives false; isLast still comes from the caller.
         */
        constructor(currentItem: Int, isLast: Boolean, isFavorite: Boolean, type: KnowledgeType) : this(currentItem, isLast, currentItem == 0, isFavorite, type)

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(currentItem)
            out.writeInt(if (isLast) 1 else 0)
            out.writeInt(if (isFirst) 1 else 0)
            out.writeInt(if (isFavorite) 1 else 0)
            // Only the constant's name is stored, so reading it back with valueOf throws
            // IllegalArgumentException if that name no longer exists in KnowledgeType.
            out.writeString(type.name)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object {
            @JvmField val CREATOR: Parcelable.Creator<GalleryState> = object : Parcelable.Creator<GalleryState> {
                // Reads in the order writeToParcel writes.
                override fun createFromParcel(parcel: Parcel): GalleryState = GalleryState(
                    parcel.readInt(),
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    KnowledgeType.valueOf(parcel.readString()!!),
                )

                override fun newArray(size: Int): Array<GalleryState?> = arrayOfNulls(size)
            }
        }
    }
}
