/*
 * Packs many one-argument functions into one class and picks the behaviour by the integer kind
 * given at construction. invoke casts the argument to the type that kind expects. Kinds 10 to 15
 * turn the selection of a text state into a DeleteSurroundingTextEdit through findTextRange. The
 * other kinds build value objects, pack or unpack vectors, or set semantics properties. The
 * companion holds a shared instance per kind.
 */
package com.elvino.math

import java.text.BreakIterator

class SemanticsLambda : LambdaBase<Any?, Any?>, (Any?) -> Any? {

    private val kind: Int


    constructor(kind : Int): super(1) {
        this.kind = kind
    }

    override fun invoke(arg: Any?): Any? {
        return when (kind) {
            // These kinds, along with 1 and unmatched kinds such as 29, do nothing and return
            // Unit, because an empty block evaluates to Unit.
            4, 5, 17, 20 -> {}
            // All six editing kinds go through findTextRange, which switches on kind again; a null
            // result means there is nothing to delete.
            14 -> findTextRange(
                arg as eh8
            )
            13 -> findTextRange(
                arg as eh8
            )
            12 -> findTextRange(
                arg as eh8
            )
            11 -> findTextRange(
                arg as eh8
            )
            10 -> findTextRange(
                arg as eh8
            )
            15 -> findTextRange(
                arg as eh8
            )
            9 -> {
                (arg as eh8).moveRight()
                Unit
            }
            8 -> {
                (arg as eh8).moveLeft()
                Unit
            }
            // The keyframes hold 1.0 at 0 and 499 and 0.0 at 500 and 999 of a 1000 duration, so
            // the value is 1 for the first half and 0 for the second.
            6 -> {
                val holder = arg as MutableSwitchingThreadFactoryHolder
                holder.durationMillis = 1000
                holder.addKeyframe(0, 1.0f)
                holder.addKeyframe(499, 1.0f)
                holder.addKeyframe(500, 0.0f)
                holder.addKeyframe(999, 0.0f)
                Unit
            }
            3 -> return (arg as Number).toLong()
            // Expects an Int first and a Float second, and the whole list also goes to
            // SavedListLambda with kind 5.
            2 -> {
                val args = arg as List<*>
                val res = RestoredPagerState(
                    args[0] as Int,
                    args[1] as Float,
                    SavedListLambda(args, 5)
                )
                return res
            }
            // Kinds 19 and 18 are inverses: 19 packs x and y into one DelayedValue, and 18 unpacks
            // them or returns VectorConstants.unspecified.
            19 -> {
                val vector = arg as Vector2D
                return DelayedValue(
                    com.elvino.math.DelayHelper.pack(
                        vector.x,
                        vector.y
                    )
                )
            }
            18 -> {
                val x = (arg as DelayedValue).packedValue
                return if (com.elvino.math.DelayHelper.isSpecified(x)) {
                    Vector2D(
                        DelayedValue.xOf(x),
                        DelayedValue.yOf(x)
                    )
                } else VectorConstants.unspecified
            }
            // args[1] being true selects Vertical, and false selects Horizontal.
            16 -> {
                val args = arg as List<*>
                return EdgeScrollState(
                    if (args[1] as Boolean) ScrollOrientation.Vertical else ScrollOrientation.Horizontal,
                    args[0] as Float
                )
            }
            1 -> { }

            21, 22 -> {
                (arg as SemanticsPropertyReceiver).let {
                    SemanticsSetters.setRole(it, 0)
                }
                Unit
            }
            24 -> applySemantics(arg as SemanticsPropertyReceiver)
            0 -> {
                (arg as Number).toInt()
                null
            }
            25 -> return arg.toString()
            26 -> return MapHolder(arg as Map<*, *>)
            27 -> return arg
            28 -> return Unit
            else -> {}
        }
    }

    private fun applySemantics(node : SemanticsPropertyReceiver) {
        SemanticsKeys.booleanFlag.put(node, true)
    }

    /**
     * In every branch, the first argument is a length counted back from the selection end and the
     * second a length counted forward from it.
     */
    private fun findTextRange(state : eh8) : DeleteSurroundingTextEdit? {
        return when (kind) {
            // With text abc and selection end 3, preceding gives 2, so one character before the
            // cursor is removed.
            10 -> {
                val offset = TextRanges.end(state.selection)
                val text = state.annotatedText.text
                val selectionEnd = TextRanges.end(state.selection)
                val x = BreakIterator.getCharacterInstance()
                x.setText(text)
                val start = x.preceding(selectionEnd)
                DeleteSurroundingTextEdit(offset - start, 0)
            }
            11 -> {
                val text = state.annotatedText.text
                val offset = TextRanges.end(state.selection)
                val x = BreakIterator.getCharacterInstance()
                x.setText(text)
                // following returns DONE at the end of the text, which gives null; with abc and
                // end 1 it gives 2, so one character after the cursor is removed.
                val end = x.following(offset)
                if (end == BreakIterator.DONE) return null
                DeleteSurroundingTextEdit(0, end - TextRanges.end(state.selection))
            }
            12 -> {
                // Kinds 12 and 13 reach back to the previous line start or forward to the next
                // line end, and a missing offset yields null.
                val end = state.getPreviousLineStartOffset() ?: return null
                DeleteSurroundingTextEdit(TextRanges.end(state.selection) - end, 0)
            }
            13 -> {
                val end = state.getNextLineEndOffset() ?: return null
                DeleteSurroundingTextEdit(0, end - TextRanges.end(state.selection))
            }
            // Kind 14 measures back to the state's selection end offset, and kind 15 measures
            // forward to its selection start offset.
            14 -> {
                val end = state.getSelectionEndOffset() ?: return null
                val target = TextRanges.end(state.selection) - end
                DeleteSurroundingTextEdit(target, 0)
            }
            else -> {
                val start = state.getSelectionStartOffset() ?: return null
                DeleteSurroundingTextEdit(0, start - TextRanges.end(state.selection))
            }
        }
    }

    companion object {
        val KIND_0 = SemanticsLambda(0)
        val KIND_1 = SemanticsLambda(1)
        val KIND_10 = SemanticsLambda(10)
        val KIND_11 = SemanticsLambda(11)
        val KIND_12 = SemanticsLambda(12)
        val KIND_13 = SemanticsLambda(13)
        val KIND_14 = SemanticsLambda(14)
        val KIND_15 = SemanticsLambda(15)
        val KIND_16 = SemanticsLambda(16)
        val KIND_17 = SemanticsLambda(17)
        val KIND_18 = SemanticsLambda(18)
        val KIND_19 = SemanticsLambda(19)
        val KIND_2 = SemanticsLambda(2)
        val KIND_20 = SemanticsLambda(20)
        val KIND_21 = SemanticsLambda(21)
        val KIND_22 = SemanticsLambda(22)
        val KIND_24 = SemanticsLambda(24)
        val KIND_25 = SemanticsLambda(25)
        val KIND_26 = SemanticsLambda(26)
        val KIND_27 = SemanticsLambda(27)
        val KIND_28 = SemanticsLambda(28)
        val KIND_29 = SemanticsLambda(29)
        val KIND_4 = SemanticsLambda(4)
        val KIND_5 = SemanticsLambda(5)
        val KIND_6 = SemanticsLambda(6)
        val KIND_8 = SemanticsLambda(8)
        val KIND_9 = SemanticsLambda(9)
    }
}
