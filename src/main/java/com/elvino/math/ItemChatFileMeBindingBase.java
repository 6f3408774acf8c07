package com.elvino.math;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.elvino.math.data.model.main.chat.Comment;

/**
 * Views and variables of item_chat_file_me, a file the user sent, as ItemChatFileMeBinding binds
 * them.
 */
public abstract class ItemChatFileMeBindingBase extends androidx.databinding.ViewDataBinding {
    public final ConstraintLayout fileContainer;
    public final AppCompatTextView replyText;
    public final AppCompatImageView failedIcon;
    public final AppCompatImageView fileImage;
    public final AppCompatImageView readStatusIcon;
    public final CommentItemBindingBase commentBinding;
    public final AppCompatTextView timeText;
    public final Guideline verticalGuide;
    public Comment comment;
    public String replyTextValue;
    public String senderName;

    public ItemChatFileMeBindingBase(Object bindingComponent, View root, ConstraintLayout fileContainer, AppCompatTextView replyText, AppCompatImageView failedIcon, AppCompatImageView fileImage, AppCompatImageView readStatusIcon, CommentItemBindingBase commentBinding, AppCompatTextView timeText, Guideline verticalGuide) {
        // One observed field: the included reply binding.
        super(bindingComponent, root, 1);
        this.fileContainer = fileContainer;
        this.replyText = replyText;
        this.failedIcon = failedIcon;
        this.fileImage = fileImage;
        this.readStatusIcon = readStatusIcon;
        this.commentBinding = commentBinding;
        this.timeText = timeText;
        this.verticalGuide = verticalGuide;
    }
}
