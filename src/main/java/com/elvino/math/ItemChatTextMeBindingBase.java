package com.elvino.math;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.elvino.math.data.model.main.chat.Comment;

/**
 * Views and variables of item_chat_text_me, a text the user sent, as CommentItemBinding6 binds
 * them.
 */
public abstract class ItemChatTextMeBindingBase extends androidx.databinding.ViewDataBinding {
    public final ConstraintLayout messageContainer;
    public final AppCompatTextView senderNameText;
    public final AppCompatImageView failedIcon;
    public final AppCompatImageView readStatusIcon;
    public final CommentItemBindingBase replyMessage;
    public final AppCompatTextView timeText;
    public final AppCompatTextView bodyText;
    public final Guideline verticalGuide;
    public Comment comment;
    public String senderName;
    public String replyText;

    public ItemChatTextMeBindingBase(Object bindingComponent, View root, ConstraintLayout messageContainer, AppCompatTextView senderNameText, AppCompatImageView failedIcon, AppCompatImageView readStatusIcon, CommentItemBindingBase replyMessage, AppCompatTextView timeText, AppCompatTextView bodyText, Guideline verticalGuide) {
        // One observed field: the included reply binding.
        super(bindingComponent, root, 1);
        this.messageContainer = messageContainer;
        this.senderNameText = senderNameText;
        this.failedIcon = failedIcon;
        this.readStatusIcon = readStatusIcon;
        this.replyMessage = replyMessage;
        this.timeText = timeText;
        this.bodyText = bodyText;
        this.verticalGuide = verticalGuide;
    }
}
