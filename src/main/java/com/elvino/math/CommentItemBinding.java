/*
 * Data-binding holder for a comment row. It keeps final references to the row's views, including a
 * nested header binding, a MathView for the comment body and a reaction bar binding. It also has
 * mutable variables for the comment, its attachments, a translated text and a timestamp text,
 * which the binding reads when the row is bound.
 */
package com.elvino.math;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.elvino.katexview.MathView;
import com.elvino.math.data.model.main.chat.Comment;

import java.util.List;

public abstract class CommentItemBinding extends androidx.databinding.ViewDataBinding {
   public final androidx.databinding.ViewDataBinding header;
   public final View divider;
   public final AppCompatTextView nameText;
   public final AppCompatTextView timeText;
   public final AppCompatImageView avatarImage;
   public final AppCompatImageView moreButton;
   public final MathView mathView;
   public final CommentItemBindingBase reactionBar;
   public final AppCompatTextView dateText;
   /**
    * The bound variables are not set by the constructor and stay null until assigned.
    */
   public Comment comment;
   public List attachments;
   public String translatedText;
   public String timestampText;
   public final ConstraintLayout root;

   public CommentItemBinding(Object bindingComponent, View view, ConstraintLayout root, androidx.databinding.ViewDataBinding header, View divider, AppCompatTextView nameText, AppCompatTextView timeText, AppCompatImageView avatarImage, AppCompatImageView moreButton, MathView mathView, CommentItemBindingBase reactionBar, AppCompatTextView dateText) {
      // The third argument is the ViewDataBinding local field count, here 2.
      super(bindingComponent, view, 2);
      this.root = root;
      this.header = header;
      this.divider = divider;
      this.nameText = nameText;
      this.timeText = timeText;
      this.avatarImage = avatarImage;
      this.moreButton = moreButton;
      this.mathView = mathView;
      this.reactionBar = reactionBar;
      this.dateText = dateText;
   }
}
