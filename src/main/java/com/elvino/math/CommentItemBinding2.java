/*
 * Binds a chat Comment and related strings onto a comment row layout that includes two child
 * bindings, using data binding's dirty-bit scheme. Each setter, and setVariable, stores a value,
 * sets its bit in mDirtyFlags and requests a rebind. executeBindings later takes and clears the
 * bits and updates only the views whose bits are set. Bit 64 means a full refresh; invalidateAll
 * sets it and the constructor calls invalidateAll, so the first pass writes every view and
 * invalidates, configures and executes both child bindings along with this one.
 */
package com.elvino.math;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.elvino.katexview.MathView;
import com.elvino.math.data.model.main.chat.Author;
import com.elvino.math.data.model.main.chat.Comment;
import com.elvino.math.data.model.main.chat.ReplyComment;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class CommentItemBinding2 extends CommentItemBinding {

    /**
     * Declares that the view in binding slot 4 includes two layouts, whose bindings land in slots
     * 8 and 9 of the 12-slot array.
     */
    public static final ViewDataBinding.IncludedLayouts INCLUDES;

    /**
     * Maps view ids that carry no binding tag to slots 10 and 11 so mapBindings can still place
     * them.
     */
    public static final SparseIntArray VIEW_IDS;

    /**
     * Pending-change bits: 1 and 2 for field changes on the two child bindings, 4 comment, 8
     * translatedText, 16 timestampText, 32 attachments, 64 full refresh; read and written under
     * synchronized(this).
     */
    public long mDirtyFlags;

    static {
        ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(12);
        INCLUDES = includes;
        includes.setIncludes(4, new String[]{"item_reply_message", "item_blur_mask"}, new int[]{8, 9}, new int[]{R.layout.item_reply_message, R.layout.item_blur_mask});
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEW_IDS = sparseIntArray;
        sparseIntArray.put(R.id.vertical_guide, 10);
        sparseIntArray.put(R.id.click_overlay, 11);
    }

    public CommentItemBinding2(View view) {
        // The slot count of 12 covers index 11, the highest index read by the private constructor.
        this(view, ViewDataBinding.mapBindings(null, view, 12, INCLUDES, VIEW_IDS));
    }

    private CommentItemBinding2(View view, Object[] bindings) {
        super(null, view, (ConstraintLayout) bindings[4], (ItemBlurMaskBinding) bindings[9], (View) bindings[11], (AppCompatTextView) bindings[1], (AppCompatTextView) bindings[5], (AppCompatImageView) bindings[3], (AppCompatImageView) bindings[2], (MathView) bindings[6], (CommentItemBindingBase) bindings[8], (AppCompatTextView) bindings[7]);
        Guideline verticalGuide = (Guideline) bindings[10];
        // -1 marks every bit dirty until invalidateAll below replaces it with the full-refresh
        // bit.
        this.mDirtyFlags = -1L;
        // Clears the layout's binding tags now that each view has been located.
        this.root.setTag(null);
        ViewDataBinding header = this.header;
        // Registers the included binding as a child of this one so its rebinds run through this
        // binding.
        if (header != null) {
            setContainedBinding(header);
        }
        this.nameText.setTag(null);
        this.timeText.setTag(null);
        this.avatarImage.setTag(null);
        this.moreButton.setTag(null);
        this.mathView.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        ViewDataBinding reactionBar = this.reactionBar;
        if (reactionBar != null) {
            setContainedBinding(reactionBar);
        }
        this.dateText.setTag(null);
        // Stores this binding on the root view so data-binding lookups on that view return it.
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Reads and clears the bits in one locked step, so a setter called during binding sets a
        // fresh bit for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        Comment comment = this.comment;
        String translatedText = this.translatedText;
        String timestampText = this.timestampText;
        List<String> attachments = this.attachments;
        String imageUrl = null;
        // 68 is comment bit 4 plus full-refresh bit 64; 72, 80 and 96 below pair 8, 16 and 32 with
        // 64 the same way. Example: after only setTranslatedText the flags are 8, so 8 & 68 is 0
        // and the comment views are left alone.
        long commentFlags = dirtyFlags & 68;
        int solutionVisibility;
        int replyVisibility;
        String authorName;
        ReplyComment replyComment;
        String timeString;
        if (commentFlags != 0) {
            boolean isSolution;
            Author author;
            // A null comment binds as no solution, no reply and no author, which hides both the
            // view driven by isSolution and the reply view.
            if (comment != null) {
                isSolution = comment.isSolution();
                timeString = comment.getTimeString();
                author = comment.getAuthor();
                replyComment = comment.getReplyComment();
            } else {
                replyComment = null;
                timeString = null;
                author = null;
                isSolution = false;
            }
            if (commentFlags != 0) {
                dirtyFlags |= isSolution ? 4096L : 2048L;
            }
            // 0 and 8 are View.VISIBLE and View.GONE.
            solutionVisibility = isSolution ? 0 : 8;
            boolean noReply = replyComment == null;
            if ((dirtyFlags & 68) != 0) {
                dirtyFlags |= noReply ? 256L : 128L;
            }
            if (author != null) {
                imageUrl = author.getImg();
                authorName = author.getName();
            } else {
                authorName = null;
            }
            replyVisibility = noReply ? 8 : 0;
        } else {
            authorName = null;
            timeString = null;
            replyComment = null;
            solutionVisibility = 0;
            replyVisibility = 0;
        }
        long translatedFlags = dirtyFlags & 72;
        int translatedVisibility = 0;
        if (translatedFlags != 0) {
            // Null translated text hides nameText; any non-null string, even an empty one, shows
            // it.
            if (translatedText == null) {
                translatedVisibility = 1;
            }
            if (translatedFlags != 0) {
                dirtyFlags |= translatedVisibility != 0 ? 1024L : 512L;
            }
            translatedVisibility = translatedVisibility != 0 ? 8 : 0;
        }
        long timestampFlags = 80 & dirtyFlags;
        long attachmentFlags = 96 & dirtyFlags;
        if ((dirtyFlags & 72) != 0) {
            // nameText receives the translated text; the comment block below writes the author
            // name into timeText and the time string into dateText.
            this.nameText.setText(translatedText);
            this.nameText.setVisibility(translatedVisibility);
        }
        if ((dirtyFlags & 68) != 0) {
            this.timeText.setText(authorName);
            // imageUrl stays null when the comment or its author is null, and that null is still
            // passed to loadImage.
            ImageBindingAdapters.loadImage(this.avatarImage, imageUrl);
            this.moreButton.setVisibility(solutionVisibility);
            this.reactionBar.getRoot().setVisibility(replyVisibility);
            this.reactionBar.setReplyComment(replyComment);
            this.dateText.setText(timeString);
        }
        if (attachmentFlags != 0) {
            MathView mathView = this.mathView;
            Intrinsics.checkNotNullParameter(mathView, "<this>");
            // A null list leaves the MathView's current content in place.
            if (attachments != null) {
                mathView.setDisplayText(attachments);
            }
        }
        if (timestampFlags != 0) {
            this.reactionBar.setText(timestampText);
        }
        // reactionBar is collapsed only on a full refresh, not when only the comment changes.
        if ((64 & dirtyFlags) != 0) {
            this.reactionBar.setExpanded(false);
        }
        // Runs the children's pending bindings in the same pass, after their inputs above have
        // been set.
        executeBindingsOn(this.reactionBar);
        executeBindingsOn(this.header);
    }

    @Override
    public final boolean hasPendingBindings() {
        // Pending if this binding or either included binding has unbound changes.
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.reactionBar.hasPendingBindings()) {
            return true;
        }
        if (this.header.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, dropping earlier individual bits; bit 64 alone makes every
            // block in executeBindings run.
            this.mDirtyFlags = 64L;
        }
        this.reactionBar.invalidateAll();
        this.header.invalidateAll();
        requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the CommentItemBindingBase child and local field 1 is the blur-mask
        // child; only field id 0 on either one marks this binding dirty. The return value tells
        // the framework whether a rebind is needed.
        if (localFieldId == 0) {
            CommentItemBindingBase replyBinding = (CommentItemBindingBase) object;
            if (fieldId == 0) {
                synchronized (this) {
                    this.mDirtyFlags |= 1;
                }
                return true;
            }
            return false;
        } else if (localFieldId != 1) {
            return false;
        } else {
            ItemBlurMaskBinding blurMaskBinding = (ItemBlurMaskBinding) object;
            return onChangeBlurMask(fieldId);
        }
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.reactionBar.setLifecycleOwner(lifecycleOwner);
        this.header.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        // Ids 6, 9, 13 and 14 select comment, translatedText, timestampText and attachments; any
        // other id returns false so the caller knows the id was not handled here.
        if (6 == variableId) {
            this.comment = (Comment) value;
            synchronized (this) {
                this.mDirtyFlags |= 4;
            }
            notifyPropertyChanged(6);
            requestRebind();
        } else if (9 == variableId) {
            setTranslatedText((String) value);
        } else if (13 == variableId) {
            setTimestampText((String) value);
        } else if (14 != variableId) {
            return false;
        } else {
            setAttachments((List) value);
        }
        return true;
    }

    /**
     * Sets bit 2 for a change on the blur-mask child; other field ids are ignored.
     */
    public final boolean onChangeBlurMask(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2;
                return true;
            }
        }
        return false;
    }

    public final void setTranslatedText(String translatedText) {
        this.translatedText = translatedText;
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        notifyPropertyChanged(9);
        requestRebind();
    }

    public final void setTimestampText(String timestampText) {
        this.timestampText = timestampText;
        synchronized (this) {
            this.mDirtyFlags |= 16;
        }
        notifyPropertyChanged(13);
        requestRebind();
    }

    public final void setAttachments(List attachments) {
        this.attachments = attachments;
        synchronized (this) {
            this.mDirtyFlags |= 32;
        }
        notifyPropertyChanged(14);
        requestRebind();
    }
}
