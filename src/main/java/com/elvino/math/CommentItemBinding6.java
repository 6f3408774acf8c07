/*
 * Binds one chat comment to a row layout whose reply preview is an included item_reply_message
 * binding. Each setter stores a value, sets one dirty bit and requests a rebind. executeBindings
 * then takes and clears the bits under the lock and updates only the views those bits cover. The
 * bits are: 2 for the comment, 4 for the sender name, 8 for the reply text, 16 for a full rebind
 * from invalidateAll, and 1 for a change reported through onFieldChange.
 */
package com.elvino.math;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.elvino.math.data.model.main.chat.Comment;
import com.elvino.math.data.model.main.chat.ReadStatus;
import com.elvino.math.data.model.main.chat.ReplyComment;
import com.elvino.math.data.model.main.chat.SendStatus;

public final class CommentItemBinding6 extends ItemChatTextMeBindingBase {

    /**
     * Tells mapBindings that the view in slot 3 hosts the item_reply_message layout, whose binding
     * lands in slot 7 of the 9.
     */
    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    public static final SparseIntArray VIEW_IDS;

    /**
     * The constructor's call to invalidateAll replaces this value with 16, so the first pass is a
     * full rebind.
     */
    public long mDirtyFlags = -1L;

    static {
        ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(9);
        INCLUDES = includes;
        includes.setIncludes(3, new String[]{"item_reply_message"}, new int[]{7}, new int[]{R.layout.item_reply_message});
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEW_IDS = sparseIntArray;
        sparseIntArray.put(R.id.vertical_guide, 8);
    }

    public CommentItemBinding6(View view) {
        this(view, ViewDataBinding.mapBindings(null, view, 9, INCLUDES, VIEW_IDS));
    }

    /**
     * The slots hold the views mapBindings found: 0 is the root, 1 to 6 are the bound views, 7 is
     * the reply binding and 8 is the guide. Clearing the tags removes the layout's binding tags
     * from these views.
     */
    private CommentItemBinding6(View view, Object[] bindings) {
        super(null, view, (ConstraintLayout) bindings[3], (AppCompatTextView) bindings[1], (AppCompatImageView) bindings[2],
                (AppCompatImageView) bindings[5], (CommentItemBindingBase) bindings[7], (AppCompatTextView) bindings[6],
                (AppCompatTextView) bindings[4], (Guideline) bindings[8]);
        ((ConstraintLayout) this.messageContainer).setTag(null);
        this.senderNameText.setTag(null);
        ((AppCompatImageView) this.failedIcon).setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        ((AppCompatImageView) this.readStatusIcon).setTag(null);
        ViewDataBinding replyBinding = (CommentItemBindingBase) this.replyMessage;
        if (replyBinding != null) {
            setContainedBinding(replyBinding);
        }
        this.timeText.setTag(null);
        ((AppCompatTextView) this.bodyText).setTag(null);
        // Lets data binding find this binding again from its root view.
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        String body;
        int visibility;
        String shortTimeString;
        Drawable drawableLoadDrawable;
        int visibility2;
        int visibility3;
        ReplyComment replyComment;
        synchronized (this) {
            // Because the bits are taken and cleared in one locked step, a setter called during
            // binding sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        Comment comment = (Comment) this.comment;
        String senderName = (String) this.senderName;
        String replyText = (String) this.replyText;
        // 18 is bit 2 or bit 16, so the values derived from the comment are computed when the
        // comment changed or when a full rebind is due.
        long commentBits = dirtyFlags & 18;
        if (commentBits != 0) {
            SendStatus sendStatus;
            ReadStatus readStatus;
            // A null comment gives null text, no failure, an unread state and no reply, so the
            // failed icon and reply preview are hidden and the unread icon shows.
            if (comment != null) {
                body = comment.getBody();
                sendStatus = comment.getSendStatus();
                shortTimeString = comment.getTimeString();
                readStatus = comment.getReadStatus();
                replyComment = comment.getReplyComment();
            } else {
                sendStatus = null;
                readStatus = null;
                replyComment = null;
                shortTimeString = null;
                body = null;
            }
            boolean failed = sendStatus == SendStatus.Failed;
            boolean read = readStatus == ReadStatus.Read;
            boolean noReply = replyComment == null;
            if (commentBits != 0) {
                if (failed) {
                    dirtyFlags |= 4096;
                } else {
                    dirtyFlags |= 2048;
                }
            }
            if ((dirtyFlags & 18) != 0) {
                if (read) {
                    dirtyFlags |= 1024;
                } else {
                    dirtyFlags |= 512;
                }
            }
            if ((dirtyFlags & 18) != 0) {
                if (noReply) {
                    dirtyFlags |= 64;
                } else {
                    dirtyFlags |= 32;
                }
            }
            // 0 and 8 are View.VISIBLE and View.GONE. For example, a Failed, Read comment with a
            // reply shows the failed icon, loads ic_read and shows the reply preview.
            visibility = failed ? 0 : 8;
            Context imageViewContext;
            int drawableId;
            if (read) {
                imageViewContext = ((AppCompatImageView) this.readStatusIcon).getContext();
                drawableId = R.drawable.ic_read;
            } else {
                imageViewContext = ((AppCompatImageView) this.readStatusIcon).getContext();
                drawableId = R.drawable.ic_unread;
            }
            drawableLoadDrawable = AppCompatResources.getDrawable(imageViewContext, drawableId);
            visibility3 = noReply ? 8 : 0;
        } else {
            // These defaults never reach the views, because the block that applies them runs only
            // when bit 2 or 16 is set, the same condition as the branch above.
            body = null;
            replyComment = null;
            shortTimeString = null;
            drawableLoadDrawable = null;
            visibility = 0;
            visibility3 = 0;
        }
        // 20 is bit 4 or bit 16; a null sender name hides the sender text.
        long senderBits = dirtyFlags & 20;
        if (senderBits != 0) {
            boolean noSender = senderName == null;
            if (senderBits != 0) {
                if (noSender) {
                    dirtyFlags |= 256;
                } else {
                    dirtyFlags |= 128;
                }
            }
            visibility2 = noSender ? 8 : 0;
        } else {
            visibility2 = 0;
        }
        // 24 is bit 8 or bit 16, so the reply text is forwarded when it changed or on a full
        // rebind.
        long replyTextBits = dirtyFlags & 24;
        if ((dirtyFlags & 20) != 0) {
            this.senderNameText.setText(senderName);
            this.senderNameText.setVisibility(visibility2);
        }
        if ((dirtyFlags & 18) != 0) {
            ((AppCompatImageView) this.failedIcon).setVisibility(visibility);
            ((AppCompatImageView) this.readStatusIcon).setImageDrawable(drawableLoadDrawable);
            ((CommentItemBindingBase) this.replyMessage).getRoot().setVisibility(visibility3);
            ((CommentItemBindingBase) this.replyMessage).setReplyComment(replyComment);
            this.timeText.setText(shortTimeString);
            ((AppCompatTextView) this.bodyText).setText(body);
        }
        if (replyTextBits != 0) {
            ((CommentItemBindingBase) this.replyMessage).setText(replyText);
        }
        // The reply preview is set to expanded only on a full rebind, not on every comment change.
        if ((dirtyFlags & 16) != 0) {
            ((CommentItemBindingBase) this.replyMessage).setExpanded(true);
        }
        // Runs on every pass, so pending work in the reply binding, including the values just set
        // on it, is applied in this same pass.
        executeBindingsOn((CommentItemBindingBase) this.replyMessage);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (((CommentItemBindingBase) this.replyMessage).hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigning 16 instead of OR-ing it in is enough, because bit 16 alone triggers every
            // view update in executeBindings.
            this.mDirtyFlags = 16L;
        }
        ((CommentItemBindingBase) this.replyMessage).invalidateAll();
        requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        // Only local field 0, which is cast to the reply binding, with field id 0 sets bit 1;
        // every other notification returns false, so no rebind is recorded.
        if (localFieldId != 0) {
            return false;
        }
        CommentItemBindingBase replyBinding = (CommentItemBindingBase) obj;
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner owner) {
        // Passes the owner on to the included binding as well, so its observers follow the same
        // lifecycle.
        super.setLifecycleOwner(owner);
        ((CommentItemBindingBase) this.replyMessage).setLifecycleOwner(owner);
    }

    @Override
    public final boolean setVariable(int i, Object obj) {
        // These ids match the ones passed to notifyPropertyChanged: 6 sets the comment directly,
        // while 9 and 13 go through the setters. Any other id returns false, which tells the
        // caller the variable was not accepted.
        if (6 == i) {
            this.comment = (Comment) obj;
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            notifyPropertyChanged(6);
            requestRebind();
            return true;
        }
        if (9 == i) {
            setSenderName((String) obj);
            return true;
        }
        if (13 != i) {
            return false;
        }
        setReplyText((String) obj);
        return true;
    }

    /**
     * Sets bit 4 and requests a rebind; the views change on the next executeBindings, not here.
     */
    public final void setSenderName(String senderName) {
        this.senderName = senderName;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(9);
        requestRebind();
    }

    public final void setReplyText(String replyText) {
        this.replyText = replyText;
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        notifyPropertyChanged(13);
        requestRebind();
    }
}
