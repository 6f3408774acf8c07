/*
 * Keyboard-style cursor movement over a text field. The constructor copies the text, the packed
 * selection and the optional layout result; each move method computes one offset and collapses the
 * selection onto it through updateSelection. Offsets enter layout queries through offsetMapping.b
 * and come back through offsetMapping.a. Every horizontal move clears preparedSelection.a, and
 * getOffsetForLineMove fills it on first use, so a run of vertical moves keeps one x. Without a
 * layout result, the line lookups return null and the moves that use them leave the selection
 * unchanged.
 */
package com.elvino.math;

import java.text.BreakIterator;
import java.util.List;

public final class TextFieldSelectionManager {
    public final zi8 layoutCoordinates;
    public final yh8 state;
    public final yq value;
    public final cj8 preparedSelection;
    public final cu5 offsetMapping;
    public final yq annotatedText;
    public final long startValueOffset;
    /**
     * The only field rewritten after construction: it starts as state.b and changes only in
     * updateSelection.
     */
    public long selectionRange;
    public final yi8 textLayoutResult;

    public TextFieldSelectionManager(yh8 state, cu5 offsetMapping, zi8 layoutCoordinates, cj8 preparedSelection) {
        yq text = state.a;
        // A null layoutCoordinates leaves textLayoutResult null, which makes the line lookups
        // return null and makes isLtr return true.
        yi8 layoutResult = layoutCoordinates != null ? layoutCoordinates.a : null;
        this.annotatedText = text;
        this.startValueOffset = state.b;
        this.textLayoutResult = layoutResult;
        this.offsetMapping = offsetMapping;
        this.preparedSelection = preparedSelection;
        this.selectionRange = this.startValueOffset;
        this.value = this.annotatedText;
        this.state = state;
        this.layoutCoordinates = layoutCoordinates;
    }

    /**
     * When dj8.b holds for the selection, the provider's result is wrapped in a one-item list, or
     * null is returned if the provider gave null. Otherwise a fixed two-item list is built around
     * the f part of the selection.
     */
    public final List resolveSelectionHandles(qn4 provider) {
        List handles;
        if (dj8.b(this.selectionRange)) {
            gc2 command = (gc2) provider.invoke(this);
            handles = command != null ? r69.d0(command) : null;
        } else {
            handles = r69.e0(new gc2[]{new qa1("", 0), new cm7(dj8.f(this.selectionRange), dj8.f(this.selectionRange))});
        }
        return handles;
    }

    public final Integer getSelectionStartOffset() {
        yi8 layout = this.textLayoutResult;
        Integer value = null;
        if (layout != null) {
            int start = dj8.e(this.selectionRange);
            // The e part is mapped through b, its line is found with g, that line's f(line, true)
            // offset is taken, and the result is mapped back with a.
            value = this.offsetMapping.a(layout.f(layout.g(this.offsetMapping.b(start)), true));
        }
        return value;
    }

    public final Integer getSelectionEndOffset() {
        yi8 layout = this.textLayoutResult;
        Integer value = null;
        if (layout != null) {
            int end = dj8.f(this.selectionRange);
            // Same path as the start lookup, but on the f part and ending with k of the line.
            value = this.offsetMapping.a(layout.k(layout.g(this.offsetMapping.b(end))));
        }
        return value;
    }

    /**
     * Walks forward from the cursor until o gives a c part beyond the current offset. Example: for
     * length 10 and cursor 3, o(3) has c 3, so the offset becomes 4; o(4) has c 8, so a(8) is
     * returned.
     */
    public final Integer getNextLineEndOffset() {
        yi8 layout = this.textLayoutResult;
        if (layout != null) {
            int offset = this.getCursorOffset();
            while (true) {
                yq text = this.annotatedText;
                int result;
                if (offset >= text.length()) {
                    // At or past the end, the raw length is returned without mapping through a.
                    result = text.length();
                } else {
                    // Caps the probe at the last index, so o is never asked about the position
                    // equal to the length.
                    int clamped = this.value.x.length() - 1;
                    if (offset <= clamped) {
                        clamped = offset;
                    }
                    long lineBoundary = layout.o(clamped);
                    if (dj8.c(lineBoundary) <= offset) {
                        offset += 1;
                        continue;
                    }
                    result = this.offsetMapping.a(dj8.c(lineBoundary));
                }
                return result;
            }
        }
        return null;
    }

    /**
     * Mirror of getNextLineEndOffset going backwards, using the upper 32 bits of o's packed
     * result. When there is no break before the offset, the probe steps one left; reaching 0
     * returns 0.
     */
    public final Integer getPreviousLineStartOffset() {
        yi8 layout = this.textLayoutResult;
        if (layout != null) {
            int offset = this.getCursorOffset();
            while (true) {
                int result;
                if (offset <= 0) {
                    result = 0;
                } else {
                    int clamped = this.value.x.length() - 1;
                    if (offset <= clamped) {
                        clamped = offset;
                    }
                    int precedingBreak = (int) (layout.o(clamped) >> 32);
                    if (precedingBreak >= offset) {
                        offset -= 1;
                        continue;
                    }
                    result = this.offsetMapping.a(precedingBreak);
                }
                return result;
            }
        }
        return null;
    }

    /**
     * Also true when there is no layout, since null differs from Rtl.
     */
    public final boolean isLtr() {
        yi8 layout = this.textLayoutResult;
        return (layout != null ? layout.n(this.getCursorOffset()) : null) != o37.Rtl;
    }

    public final int getOffsetForLineMove(yi8 layoutResult, int lineDelta) {
        int result;
        int cursor = this.getCursorOffset();
        cj8 selectionState = this.preparedSelection;
        // The x is cached on the first vertical move and reused while preparedSelection.a stays
        // set, so consecutive line moves probe at the same x.
        if (selectionState.a == null) {
            selectionState.a = layoutResult.c(cursor).a;
        }

        int line = layoutResult.g(cursor) + lineDelta;
        // A line below 0 gives offset 0, and a line at or past layoutResult.b.f gives the text
        // length.
        if (line < 0) {
            result = 0;
        } else if (line >= layoutResult.b.f) {
            result = this.value.x.length();
        } else {
            // Hit-tests at e(line) − 1 using the cached x.
            float lineY = layoutResult.e(line) - 1;
            Number cachedX = selectionState.a;
            ls8.A(cachedX);
            float x = cachedX.floatValue();
            // If the cached x is at or beyond j of the line in LTR text, or at or before i in RTL
            // text, f(line, true) is used instead of a hit test.
            if (this.isLtr() && x >= layoutResult.j(line) || !this.isLtr() && x <= layoutResult.i(line)) {
                result = layoutResult.f(line, true);
            } else {
                int offset = layoutResult.m(tt1.b(cachedX.floatValue(), lineY));
                result = this.offsetMapping.a(offset);
            }
        }
        return result;
    }

    public final int getOffsetForVerticalMove(zi8 layoutCoordinates, int verticalDirection) {
        vv6 visibleBounds;
        yi8 layoutResult;
        pi4 innerCoordinates = layoutCoordinates.b;
        visibleBounds = vv6.e;
        // vv6.e is used when either coordinate object is missing or when z returns null.
        if (innerCoordinates != null) {
            pi4 decorationCoordinates = layoutCoordinates.c;
            if (decorationCoordinates != null) {
                visibleBounds = decorationCoordinates.z(innerCoordinates, true);
            }
            if (visibleBounds == null) {
                visibleBounds = vv6.e;
            }
        }

        // Starts from state.b, the value given at construction, so earlier moves on this manager
        // do not shift the start point.
        int transformed = this.offsetMapping.b(dj8.c(this.state.b));
        layoutResult = layoutCoordinates.a;
        vv6 cursorRect = layoutResult.c(transformed);
        // Moves by the b of the visible bounds' c() size per step of verticalDirection. Example:
        // with b 400 and direction −1, y is 400 above the cursor rectangle's b.
        float y = vs7.b(visibleBounds.c()) * verticalDirection + cursorRect.b;
        return this.offsetMapping.a(layoutResult.m(tt1.b(cursorRect.a, y)));
    }

    /**
     * In RTL text, left means the next grapheme, so the direction is swapped; moveRight does the
     * opposite.
     */
    public final void moveLeft() {
        this.preparedSelection.a = null;
        boolean hasText = this.value.x.length() > 0;
        if (hasText) {
            if (this.isLtr()) {
                this.moveToPreviousGrapheme();
            } else {
                this.moveToNextGrapheme();
            }
        }
    }

    public final void moveLeftByLine() {
        this.preparedSelection.a = null;
        boolean hasText = this.value.x.length() > 0;
        if (hasText) {
            if (this.isLtr()) {
                this.moveToPreviousLineEnd();
            } else {
                this.moveToNextLineEnd();
            }
        }
    }

    public final void moveToNextGrapheme() {
        this.preparedSelection.a = null;
        yq text = this.value;
        boolean hasText = text.x.length() > 0;
        if (hasText) {
            String string = text.x;
            int cursor = dj8.c(this.selectionRange);
            Object textHelpers = cd2.a;
            // BreakIterator.following returns DONE (−1) at the end of the text, and the cursor
            // then stays where it is.
            BreakIterator charIterator = BreakIterator.getCharacterInstance();
            charIterator.setText(string);
            int following = charIterator.following(cursor);
            if (following != -1) {
                this.updateSelection(following, following);
            }
        }
    }

    public final void moveToNextWord() {
        this.preparedSelection.a = null;
        yq text = this.value;
        boolean hasText = text.x.length() > 0;
        if (hasText) {
            int start = dj8.e(this.selectionRange);

            String string = text.x;
            // If w does not move off the current start and the end is not reached, the search
            // repeats from one position further, so repeated calls keep advancing. Example: start
            // 5 in a 20-character text with w(5) = 5 retries with w(6).
            int boundary = xw8.w(start, string);
            if (boundary == dj8.e(this.selectionRange) && boundary != string.length()) {
                boundary = boundary + 1;
                boundary = xw8.w(boundary, string);
            }

            this.updateSelection(boundary, boundary);
        }
    }

    public final void moveToNextLineEnd() {
        this.preparedSelection.a = null;
        boolean hasText = this.value.x.length() > 0;
        if (hasText) {
            Number nextLineEndOffset = this.getNextLineEndOffset();
            if (nextLineEndOffset != null) {
                int offset = nextLineEndOffset.intValue();
                this.updateSelection(offset, offset);
            }
        }
    }

    public final void moveToPreviousGrapheme() {
        this.preparedSelection.a = null;
        yq text = this.value;
        boolean hasText = text.x.length() > 0;
        if (hasText) {
            String string = text.x;
            int cursor = dj8.c(this.selectionRange);
            Object textHelpers = cd2.a;
            BreakIterator charIterator = BreakIterator.getCharacterInstance();
            charIterator.setText(string);
            // preceding returns DONE (−1) at offset 0, which leaves the cursor unchanged.
            int preceding = charIterator.preceding(cursor);
            if (preceding != -1) {
                this.updateSelection(preceding, preceding);
            }
        }
    }

    public final void moveToPreviousWord() {
        this.preparedSelection.a = null;
        yq text = this.value;
        boolean hasText = text.x.length() > 0;
        if (hasText) {
            int end = dj8.f(this.selectionRange);

            String string = text.x;
            // Mirrors moveToNextWord using x, stepping back one when x returns the current end and
            // that end is not 0.
            int boundary = xw8.x(end, string);
            if (boundary == dj8.f(this.selectionRange) && boundary != 0) {
                boundary = boundary - 1;
                boundary = xw8.x(boundary, string);
            }

            this.updateSelection(boundary, boundary);
        }
    }

    public final void moveToPreviousLineEnd() {
        this.preparedSelection.a = null;
        boolean hasText = this.value.x.length() > 0;
        if (hasText) {
            // Moves to the offset from getPreviousLineStartOffset, collapsing the selection there.
            Number previousLineStartOffset = this.getPreviousLineStartOffset();
            if (previousLineStartOffset != null) {
                int offset = previousLineStartOffset.intValue();
                this.updateSelection(offset, offset);
            }
        }
    }

    public final void moveRight() {
        this.preparedSelection.a = null;
        boolean hasText = this.value.x.length() > 0;
        if (hasText) {
            if (this.isLtr()) {
                this.moveToNextGrapheme();
            } else {
                this.moveToPreviousGrapheme();
            }
        }
    }

    public final void moveRightByLine() {
        this.preparedSelection.a = null;
        boolean hasText = this.value.x.length() > 0;
        if (hasText) {
            if (this.isLtr()) {
                this.moveToNextLineEnd();
            } else {
                this.moveToPreviousLineEnd();
            }
        }
    }

    public final void moveToEnd() {
        int length;
        this.preparedSelection.a = null;
        yq text = this.value;
        boolean hasText = text.x.length() > 0;

        // Empty text leaves the selection as it is, as in every move method.
        if (hasText) {
            length = text.x.length();
            this.updateSelection(length, length);
        }
    }

    public final void moveToLineStart() {
        this.preparedSelection.a = null;
        boolean hasText = this.value.x.length() > 0;
        if (hasText) {
            Number selectionStartOffset = this.getSelectionStartOffset();
            if (selectionStartOffset != null) {
                int offset = selectionStartOffset.intValue();
                this.updateSelection(offset, offset);
            }
        }
    }

    /**
     * In LTR this goes to moveToLineEnd and in RTL to moveToLineStart; moveToLineBoundaryRight
     * uses the reverse pairing.
     */
    public final void moveToLineBoundaryLeft() {
        this.preparedSelection.a = null;
        boolean hasText = this.value.x.length() > 0;
        if (hasText) {
            if (this.isLtr()) {
                this.moveToLineEnd();
            } else {
                this.moveToLineStart();
            }
        }
    }

    public final void moveToLineBoundaryRight() {
        this.preparedSelection.a = null;
        boolean hasText = this.value.x.length() > 0;
        if (hasText) {
            if (this.isLtr()) {
                this.moveToLineStart();
            } else {
                this.moveToLineEnd();
            }
        }
    }

    public final void moveToLineEnd() {
        this.preparedSelection.a = null;
        boolean hasText = this.value.x.length() > 0;
        if (hasText) {
            Number selectionEndOffset = this.getSelectionEndOffset();
            if (selectionEndOffset != null) {
                int offset = selectionEndOffset.intValue();
                this.updateSelection(offset, offset);
            }
        }
    }

    public final void updateSelection(int start, int end) {
        // Packs start and end with jm2.e into the single long that the other methods read through
        // dj8.
        this.selectionRange = jm2.e(start, end);
    }

    public final int getCursorOffset() {
        // Takes the c part of the selection and maps it through offsetMapping.b, so the result is
        // in the offset space that layout queries take.
        int max = dj8.c(this.selectionRange);
        return this.offsetMapping.b(max);
    }
}
