/*
 * Base data binding for a reply-comment layout that keeps its five bound views and declares
 * setters for the text, the expanded flag and the ReplyComment it displays.
 * ItemChatBlurExpertBinding drives an included instance of it through these setters.
 */
package com.elvino.math;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.elvino.math.data.model.main.chat.ReplyComment;

public abstract class CommentItemBindingBase extends androidx.databinding.ViewDataBinding {
    public final ConstraintLayout container;
    public final AppCompatImageView imageView;
    public final AppCompatTextView nameText;
    public final View solutionIcon;
    public final AppCompatTextView titleText;

    /**
     * Current values of the three layout variables, changed through the abstract setters below.
     */
    public boolean expanded;
    public String text;
    public ReplyComment replyComment;

    public CommentItemBindingBase(Object localFieldCount, View root, View solutionIcon, AppCompatTextView titleText, AppCompatImageView imageView, AppCompatTextView nameText, ConstraintLayout container) {
        // The first parameter, an Object despite its name, is the binding component.
        super(localFieldCount, root, 0);
        this.solutionIcon = solutionIcon;
        this.titleText = titleText;
        this.imageView = imageView;
        this.nameText = nameText;
        this.container = container;
    }

    public abstract void setText(String text);

    public abstract void setExpanded(boolean expanded);

    public abstract void setReplyComment(ReplyComment replyComment);
}
