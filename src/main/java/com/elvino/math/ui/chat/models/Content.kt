/*
 * Models the parts of chat content (combined content, automatic solution, image, text) as values
 * with writeToParcel and field-by-field equality. Combined nests Image and AutoSolution by writing
 * their fields inline, after a count or a presence flag, while TextData and ImageData fields go
 * through writeParcelable. Each class exposes a CREATOR from CreatorFactory, and Parcel data is
 * positional, so any reader must consume values in exactly the order writeToParcel emits them.
 */
package com.elvino.math.ui.chat.models

import android.os.Parcel
import android.os.Parcelable
import com.elvino.math.CreatorFactory
import com.elvino.math.ImageData
import com.elvino.math.ParcelableModel
import com.elvino.math.TextData

sealed class Content {
    class Combined(
        val images: List<Image> = emptyList(),
        val text: TextData? = null,
        val autoSolution: AutoSolution? = null
    ) : ParcelableModel {
        companion object {
            @JvmField val CREATOR: Parcelable.Creator<Combined> = CreatorFactory(11)
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            // Images are written as a count followed by each image's own fields, with no per-item
            // class marker, so the reader must know the element type; an empty list writes just 0.
            out.writeInt(images.size)
            for (i in images) {
                i.writeToParcel(out, flags)
            }
            // text may be null and goes through writeParcelable, while autoSolution is written
            // inline and so needs the explicit 0/1 presence flag before its fields.
            out.writeParcelable(text, flags)
            if (autoSolution == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                autoSolution.writeToParcel(out, flags)
            }
        }

        override fun describeContents() = 0

        /**
         * All three fields are compared by value; images uses List equality, so both element order
         * and element equals matter.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Combined) return false

            if (images != other.images) return false
            if (text != other.text) return false
            if (autoSolution != other.autoSolution) return false

            return true
        }

        override fun hashCode(): Int {
            // Combines with multiplier 31, and a null field adds 0; for example, null text and
            // null autoSolution give 31 * 31 * images.hashCode().
            var result = images.hashCode()
            result = 31 * result + (text?.hashCode() ?: 0)
            result = 31 * result + (autoSolution?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "Combined(images=$images, text=$text, autoSolution=$autoSolution)"
        }

    }

    /**
     * Stores two string lists as ArrayList; the secondary constructor copies any List into new
     * ArrayLists, so later changes to the caller's lists do not reach this object.
     */
    class AutoSolution(
        private val _data: ArrayList<String>, private val _dataPreview: ArrayList<String>
    ) : ParcelableModel {

        constructor(dataList: List<String>, dataPreviewList: List<String>) :
                this(ArrayList(dataList), ArrayList(dataPreviewList))

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<AutoSolution> = CreatorFactory(10)
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            // The lists are written in this order, _data then _dataPreview, and must be read back
            // in the same order.
            out.writeStringList(_data)
            out.writeStringList(_dataPreview)
        }

        override fun describeContents() = 0

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is AutoSolution) return false

            if (_data != other._data) return false
            if (_dataPreview != other._dataPreview) return false

            return true
        }

        override fun hashCode(): Int {
            var result = _data.hashCode()
            result = 31 * result + _dataPreview.hashCode()
            return result
        }

        override fun toString(): String {
            return "AutoSolution(_data=$_data, _dataPreview=$_dataPreview)"
        }
    }

    /**
     * Pairs non-null image data with a non-null name, both parcelled through writeParcelable in
     * data, name order.
     */
    class Image(
        val data: ImageData,
        val name: TextData
    ) : ParcelableModel {
        companion object {
            @JvmField val CREATOR: Parcelable.Creator<Image> = CreatorFactory(12)
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeParcelable(data, flags)
            out.writeParcelable(name, flags)
        }

        override fun describeContents() = 0

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Image) return false

            if (data != other.data) return false
            if (name != other.name) return false

            return true
        }

        override fun hashCode(): Int {
            var result = data.hashCode()
            result = 31 * result + name.hashCode()
            return result
        }

        override fun toString(): String {
            return "Image(data=$data, name=$name)"
        }

    }

    class Text(
        val data: TextData, val translatedData: TextData?, val language: TextData?
    ) : ParcelableModel {
        companion object {
            @JvmField val CREATOR: Parcelable.Creator<Text> = CreatorFactory(13)
        }

        /**
         * Written in the fixed order data, translatedData, language; the two nullable fields go
         * through writeParcelable with no separate presence flag.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeParcelable(data, flags)
            out.writeParcelable(translatedData, flags)
            out.writeParcelable(language, flags)
        }

        override fun describeContents() = 0

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Text) return false

            if (data != other.data) return false
            if (translatedData != other.translatedData) return false
            if (language != other.language) return false

            return true
        }

        override fun hashCode(): Int {
            var result = data.hashCode()
            result = 31 * result + (translatedData?.hashCode() ?: 0)
            result = 31 * result + (language?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "Text(data=$data, translatedData=$translatedData, language=$language)"
        }

    }
}
