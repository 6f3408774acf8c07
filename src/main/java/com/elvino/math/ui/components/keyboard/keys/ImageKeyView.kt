/*
 * A math key showing one image plus a caret, configured from XML attributes. init inflates
 * image_key and finds the caret and image views, throwing if either is missing. It then sets
 * defaults and reads the ImageKey styleable to pick the image, latexValue, keyPosition, a tint and
 * a variants list that pairs drawable ids with strings. The caret is visible only when variants is
 * non-empty. A tint read in init or given through setColorTint is stored and reapplied whenever
 * the image is replaced.
 */
package com.elvino.math.ui.components.keyboard.keys

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBindings
import com.elvino.math.BaseMathKeyView
import com.elvino.math.ErrorLogger
import com.elvino.math.ImageKeyBinding
import com.elvino.math.KeyPosition
import com.elvino.math.R
import com.elvino.math.applyTint

class ImageKeyView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : BaseMathKeyView<Int>(context, attrs, defStyleAttr, defStyleRes) {
    /**
     * Pairs of a drawable resource id and a string; hasCandidates treats both null and an empty
     * list as having no candidates.
     */
    override var variants: List<Pair<Int, String>>? = null
    override val caret: AppCompatImageView
    override var latexValue: String?
    override val hasCandidates: Boolean
        get() = variants?.isNotEmpty() == true
    override val itemView: View
        get() = this
    private val binding: ImageKeyBinding
    override val viewId: Int
        get() = id
    private val imageView: AppCompatImageView
    override var keyPosition: KeyPosition

    /**
     * Remembered so that setImageDrawable and setImageResource can reapply it after swapping the
     * image; while it is null, nothing is reapplied.
     */
    private var tintList: ColorStateList? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.image_key, this)
        caret = ViewBindings.findChildViewById<AppCompatImageView>(this, R.id.key_caret)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.key_caret))
        imageView = ViewBindings.findChildViewById<AppCompatImageView>(this, R.id.key_image)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.key_image))
        binding = ImageKeyBinding(this, caret, imageView)
        // Defaults are set before the attributes are read, so they remain if the attribute block
        // throws partway through.
        keyPosition = KeyPosition.LeftEdge
        latexValue = ""
        context.theme.obtainStyledAttributes(attrs, R.styleable.ImageKey, 0, 0).apply {
            try {
                if (hasValue(2)) {
                    val id = getResourceId(2, -1)
                    // getResourceId falls back to -1 and only positive ids are loaded, so an
                    // unusable reference leaves the image from the layout in place.
                    if (id > 0) imageView.setImageResource(id)
                }
                latexValue = if (hasValue(5)) {
                    getString(5) ?: ""
                } else ""
                keyPosition = if (hasValue(4)) {
                    // The stored integer is mapped through KeyPosition.fromIndex; an absent
                    // attribute keeps LeftEdge.
                    getInt(4, 0).let(KeyPosition::fromIndex)
                } else {
                    KeyPosition.LeftEdge
                }

                val typedArrayResId =
                    if (hasValue(0)) getResourceId(
                        0,
                        -1
                    ) else -1
                // Ids of -1 or 0 are dropped before pairing, and the TypedArray is recycled once
                // the ids are copied into the list.
                val variantDrawables: List<Int> = if (typedArrayResId > 0) {
                    resources.obtainTypedArray(typedArrayResId).let { array ->
                        val ids = List(array.length()) { index -> array.getResourceId(index, -1) }
                            .filter { it > 0 }
                        array.recycle()
                        ids
                    }
                } else emptyList()

                val arrResId =
                    if (hasValue(1)) getResourceId(
                        1,
                        -1
                    ) else -1
                val variantData: List<String> = if (arrResId > 0) {
                    resources.getStringArray(arrResId)?.toList() ?: emptyList()
                } else emptyList()

                // zip stops at the shorter list, so three drawables and two strings give two
                // variants; because invalid drawables were filtered out, pairing goes by position
                // among the remaining ids.
                variants = variantDrawables.zip(variantData)

                if (hasValue(3)) {
                    tintList = getColorStateList(3)
                }
            } catch (e: Exception) {
                // A failure while reading attributes is logged rather than rethrown; values
                // assigned before it stay, and recycle in finally still releases the TypedArray.
                ErrorLogger.log(e)
            } finally {
                recycle()
            }
        }
        // Runs after the try block, so the caret matches whatever variants ended up as, and stays
        // hidden if the failure came before variants was assigned.
        caret.isVisible = hasCandidates
        tintList?.let { imageView.applyTint(it) }
    }

    /**
     * Stores the tint for later image changes and sets imageTintList on the binding's imageView
     * directly; passing null clears both.
     */
    fun setColorTint(color: ColorStateList?) {
        tintList = color
        binding.imageView.imageTintList = color
    }

    /**
     * The new image gets the stored tint again through applyTint; with no stored tint, the view's
     * current tint is left as it is.
     */
    fun setImageDrawable(drawable: Drawable) {
        imageView.run {
            setImageDrawable(drawable)
            tintList?.let { applyTint(it) }
        }
    }

    /**
     * Same reapplication of the stored tint as setImageDrawable, starting from a resource id.
     */
    fun setImageResource(id: Int) {
        imageView.run {
            setImageResource(id)
            tintList?.let { applyTint(it) }
        }
    }
}
