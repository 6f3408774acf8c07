package com.elvino.math;

/**
 * Compared on id, imageUrl and options. id and imageUrl are passed to ls8.F with their names;
 * options is stored as given.
 */
public final class QuizItem implements QuizContent {
    public final String id;
    public final String imageUrl;
    public final OptionList options;

    public QuizItem(String id, String imageUrl, OptionList optionList) {
        ls8.F(id, "id");
        ls8.F(imageUrl, "imageUrl");
        this.id = id;
        this.imageUrl = imageUrl;
        this.options = optionList;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof QuizItem)) {
            return false;
        }
        QuizItem quizItem = (QuizItem) obj;
        if (!ls8.u(this.id, quizItem.id)) {
            return false;
        }
        if (!ls8.u(this.imageUrl, quizItem.imageUrl)) {
            return false;
        }
        return ls8.u(this.options, quizItem.options);
    }

    @Override
    public final int hashCode() {
        // The seed is id.hashCode() × 31, then imageUrl and options are folded in. These are the
        // same fields equals compares, so equal items hash equal.
        int hashCombine = TypeNameUtils.hashCombine(this.imageUrl, this.id.hashCode() * 31, 31);
        return this.options.hashCode() + hashCombine;
    }

    @Override
    public final String toString() {
        return "QuizItem(id=" + this.id + ", imageUrl=" + this.imageUrl + ", options=" + this.options + ")";
    }
}
