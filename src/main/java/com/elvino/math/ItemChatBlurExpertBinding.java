/*
 * Data binding for a chat item layout that shows a Comment's author, avatar, time and solution
 * marker, and embeds an item_reply_message binding for the reply. Setters store a variable, set
 * its dirty bit and request a rebind. executeBindings then snapshots the bits, recomputes only the
 * groups those bits touch, and pushes the values into the views and the included binding.
 */
package com.elvino.math;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.elvino.math.data.model.main.chat.Author;
import com.elvino.math.data.model.main.chat.Comment;
import com.elvino.math.data.model.main.chat.ReplyComment;

public final class ItemChatBlurExpertBinding extends ChatBindingBase {
    public static final ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(11);
    public static final SparseIntArray viewsWithIds;

    /**
     * All bits start set until invalidateAll() replaces them with 16. Bits: 1 included binding changed, 2
     * Comment, 4 progressBar, 8 progressBarSecondary, 16 full bind.
     */
    public long dirtyFlags = -1;

    static {
        String[] ss = {"item_reply_message"};
        // The layout at view slot 4 includes item_reply_message, and its binding lands at slot 7.
        includes.setIncludes(4, ss, new int[]{7}, new int[]{R.layout.item_reply_message});
        // These views have ids but no binding expressions, and they map to slots 8, 9 and 10.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.vertical_guide, 8);
        viewsWithIds.put(R.id.image, 9);
        viewsWithIds.put(R.id.btn_show_solution, 10);
    }

    public ItemChatBlurExpertBinding(View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 11, includes, viewsWithIds));
    }

    private ItemChatBlurExpertBinding(View root, Object[] views) {
        // The slots are cast into the base class's view fields, and slot 7 becomes hintView, the
        // included binding.
        super(null, root, 1,
                (ConstraintLayout) views[4],
                (LinearLayoutCompat) views[10],
                (AppCompatTextView) views[1],
                (AppCompatTextView) views[5],
                (AppCompatImageView) views[3],
                (AppCompatImageView) views[2],
                (AppCompatImageView) views[9],
                (CommentItemBindingBase) views[7],
                (AppCompatTextView) views[6]);
        ((ConstraintLayout) this.root).setTag(null);
        this.primaryText.setTag(null);
        this.secondaryText.setTag(null);
        this.iconView.setTag(null);
        this.actionView.setTag(null);
        ((ConstraintLayout) views[0]).setTag(null);
        // Registering the included binding makes its changes reach onFieldChange as local field 0.
        ViewDataBinding included = (CommentItemBindingBase) this.hintView;
        if (included != null) {
            setContainedBinding(included);
        }
        ((AppCompatTextView) this.titleView).setTag(null);
        root.setTag(R.id.dataBinding, this);
        // This runs last so that the first rebind sees every view and the included binding already
        // wired up.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long j;
        ReplyComment replyComment;
        String imageUrl;
        String timeString;
        Author author;
        String name;
        int textBetwnCommentAndTimeVisibility;
        String comment;
        String str;
        int rightVisibility;
        int primaryTextVisibility;
        boolean isSlutionContainerVisibilityVisibility;

        // The bits are copied and cleared under the lock. A setter called during binding then sets
        // a fresh bit and triggers another pass instead of being lost.
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Comment comment2 = (Comment) this.footerView;
        str = (String) this.progressBar;
        comment = (String) this.progressBarSecondary;
        name = null;
        timeString = null;
        author = null;
        replyComment = null;
        imageUrl = null;
        rightVisibility = 0;
        textBetwnCommentAndTimeVisibility = 0;
        primaryTextVisibility = 0;
        isSlutionContainerVisibilityVisibility = false;
        // Mask 18 is bit 2 or bit 16, so the Comment group runs when the Comment changed or on a
        // full bind. With a null Comment, every derived value stays null or false.
        long j3 = j & 18;
        if (j3 != 0) {
            if (comment2 != null) {
                isSlutionContainerVisibilityVisibility = comment2.isSolution();
                timeString = comment2.getTimeString();
                author = comment2.getAuthor();
                replyComment = comment2.getReplyComment();
            }
            if (j3 != 0) {
                j |= isSlutionContainerVisibilityVisibility ? 1024L : 512L;
            }
            // 0 and 8 are View.VISIBLE and View.GONE, so the solution view shows only when
            // isSolution is true.
            rightVisibility = isSlutionContainerVisibilityVisibility ? 0 : 8;
            boolean replyTurnNull = (replyComment == null);
            if ((j & 18) != 0) {
                j |= replyTurnNull ? 64L : 32L;
            }
            if (author != null) {
                imageUrl = author.getImg();
                name = author.getName();
            }
            // The reply include is hidden when the Comment has no ReplyComment.
            textBetwnCommentAndTimeVisibility = replyTurnNull ? 8 : 0;
        }
        // Mask 20 is bit 4 or bit 16, and primaryText is hidden when the value from setAuthorName
        // is null. Example: setAuthorName("x") alone leaves j = 4, so only this group and the
        // primaryText update run.
        long textFBetwnCommentAndTimeVisibility = j & 20;
        if (textFBetwnCommentAndTimeVisibility != 0) {
            boolean secondaryNull = (str == null);
            if (textFBetwnCommentAndTimeVisibility != 0) {
                j |= secondaryNull ? 256L : 128L;
            }
            primaryTextVisibility = secondaryNull ? 8 : 0;
        }
        // Mask 24 is bit 8 or bit 16 and covers the value from setTimeString, which goes to the
        // included binding's text.
        long secondaryTextVisibility = j & 24;
        if ((j & 20) != 0) {
            this.primaryText.setText(str);
            this.primaryText.setVisibility(primaryTextVisibility);
        }
        if ((j & 18) != 0) {
            this.secondaryText.setText(name);
            ImageBindingAdapters.loadImage(this.iconView, imageUrl);
            this.actionView.setVisibility(rightVisibility);
            ((CommentItemBindingBase) this.hintView).getRoot().setVisibility(textBetwnCommentAndTimeVisibility);
            ((CommentItemBindingBase) this.hintView).setReplyComment(replyComment);
            ((AppCompatTextView) this.titleView).setText(timeString);
        }
        if (secondaryTextVisibility != 0) {
            ((CommentItemBindingBase) this.hintView).setText(comment);
        }
        // Only a full bind resets the included binding to collapsed.
        if ((j & 16) != 0) {
            ((CommentItemBindingBase) this.hintView).setExpanded(false);
        }
        // This runs on every pass, so pending changes inside the included binding are applied even
        // when none of this binding's groups ran.
        executeBindingsOn((CommentItemBindingBase) this.hintView);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding also counts, since executeBindings flushes it.
        if (((CommentItemBindingBase) this.hintView).hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 16 alone makes executeBindings() refresh every group. The included binding is invalidated with
            // it.
            this.dirtyFlags = 16;
        }
        ((CommentItemBindingBase) this.hintView).invalidateAll();
        requestRebind();
    }

    /**
     * Only local field 0, the included binding, is observed here, and a fieldId of 0 marks bit 1.
     */
    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        if (localFieldId != 0) {
            return false;
        }
        CommentItemBindingBase hint = (CommentItemBindingBase) object;
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // The owner is passed on to the included binding so both bindings share one lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        ((CommentItemBindingBase) this.hintView).setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        // Variable id 6 is the Comment, 9 goes to setAuthorName and 13 to setTimeString. Any other
        // id returns false so the caller knows it was not handled.
        if (6 == variableId) {
            this.footerView = (Comment) value;
            synchronized (this) {
                this.dirtyFlags |= 2L;
            }
            // Every setter follows the same order: store, set the bit under the lock, b with its
            // id, then requestRebind().
            this.notifyPropertyChanged(6);
            this.requestRebind();
        } else if (9 == variableId) {
            this.setAuthorName((String) value);
        } else {
            if (13 != variableId) {
                return false;
            }

            this.setTimeString((String) value);
        }

        return true;
    }

    public final void setAuthorName(String value) {
        this.progressBar = value;
        synchronized (this) {
            this.dirtyFlags |= 4L;
        }

        this.notifyPropertyChanged(9);
        this.requestRebind();
    }

    public final void setTimeString(String value) {
        this.progressBarSecondary = value;
        synchronized (this) {
            this.dirtyFlags |= 8L;
        }

        this.notifyPropertyChanged(13);
        this.requestRebind();
    }
}
