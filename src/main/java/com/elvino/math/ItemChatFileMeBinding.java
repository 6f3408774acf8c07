/*
 * Binds a chat comment with an attached file to its row layout. Setters store the comment, reply
 * text or sender name and set a dirty bit; executeBindings takes and clears those bits, then
 * updates only the views whose inputs changed. The comment drives the file image, failed and read
 * icons, time text and an included reply binding; the reply string drives its own text view; the
 * sender name goes to the included binding. invalidateAll sets a full-refresh bit, and the
 * constructor calls it, so the first pass fills every view.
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
import com.elvino.math.data.model.main.chat.File;
import com.elvino.math.data.model.main.chat.ReadStatus;
import com.elvino.math.data.model.main.chat.ReplyComment;
import com.elvino.math.data.model.main.chat.SendStatus;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.GranularRoundedCorners;

import kotlin.jvm.internal.Intrinsics;

public final class ItemChatFileMeBinding extends ItemChatFileMeBindingBase {
    public static final ViewDataBinding.IncludedLayouts includes;
    public static final SparseIntArray viewsWithIds;
    public long dirtyFlags = -1L;

    static {
        viewsWithIds = new SparseIntArray();
        includes = new ViewDataBinding.IncludedLayouts(9);
        // Slot 3 holds an included item_reply_message layout whose binding is placed in slot 7.
        includes.setIncludes(3, new String[]{"item_reply_message"}, new int[]{7}, new int[]{R.layout.item_reply_message});
        // The guideline has an id but no binding tag, so it is mapped by id into slot 8.
        viewsWithIds.put(R.id.vertical_guide, 8);
    }

    public ItemChatFileMeBinding(View view) {
        // mapBindings walks the view tree once and returns the nine bound views indexed by slot,
        // with slot 0 being the root.
        this(view, ViewDataBinding.mapBindings(null, view, 9, includes, viewsWithIds));
    }

    private ItemChatFileMeBinding(View view, Object[] bindings) {
        super(null, view, (ConstraintLayout) bindings[3], (AppCompatTextView) bindings[1], (AppCompatImageView) bindings[2],
                (AppCompatImageView) bindings[4], (AppCompatImageView) bindings[5], (CommentItemBindingBase) bindings[7],
                (AppCompatTextView) bindings[6], (Guideline) bindings[8]);
        ((ConstraintLayout) this.fileContainer).setTag(null);
        // Clearing the tags removes the binding markers that mapBindings used to find each view.
        this.replyText.setTag(null);
        ((AppCompatImageView) this.failedIcon).setTag(null);
        ((AppCompatImageView) this.fileImage).setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        ((AppCompatImageView) this.readStatusIcon).setTag(null);
        ViewDataBinding includedBinding = this.commentBinding;
        if(includedBinding != null) {
            // Registers the included reply binding as a child so it rebinds and follows lifecycle
            // changes with this one.
            setContainedBinding(includedBinding);
        }
        this.timeText.setTag(null);
        // Storing this binding on the root lets data binding utilities find it again from the
        // view.
        view.setTag(R.id.dataBinding, this);
        // Sets the full-refresh bit so the first executeBindings computes every view.
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirty;
        // Copies and clears the bits under the lock; a setter that runs afterwards sets new bits
        // for the next pass instead of being lost.
        synchronized(this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        Comment comment = (Comment)this.comment;
        String replyMessage = (String)this.replyTextValue;
        String sender = (String)this.senderName;
        ReplyComment replyComment = null;
        Object url = null;
        String timeString = null;
        Drawable readDrawable = null;
        int failedVisibility = 0;
        int replyVisibility = 0;
        int replyTextVisibility = 0;
        // Mask 18 is bit 2 (comment set) or bit 16 (full refresh); mask 20 adds bit 4 for reply
        // text and mask 24 adds bit 8 for sender name.
        if((18L & dirty) != 0L) {
            File file = null;
            SendStatus sendStatus = null;
            ReadStatus readStatus = null;
            // With a null comment every derived value stays null, so the file URL is null, the
            // failed icon is hidden, the unread icon is shown and the reply view is hidden.
            if(comment != null) {
                file = comment.getFile();
                sendStatus = comment.getSendStatus();
                timeString = comment.getTimeString();
                readStatus = comment.getReadStatus();
                replyComment = comment.getReplyComment();
            }
            if(file != null) {
                url = file.getUrl();
            }
            boolean failed = sendStatus == SendStatus.Failed;
            boolean read = readStatus == ReadStatus.Read;
            boolean noReply = replyComment == null;
            // The bits 0x20 to 0x1000 only record which branch was taken in this local copy; no
            // later step in this method reads them.
            if((18L & dirty) != 0L) {
                if(failed) {
                    dirty |= 0x1000L;
                }
                else {
                    dirty |= 0x800L;
                }
            }
            if((18L & dirty) != 0L) {
                if(read) {
                    dirty |= 1024L;
                }
                else {
                    dirty |= 512L;
                }
            }
            if((18L & dirty) != 0L) {
                if(noReply) {
                    dirty |= 0x40L;
                }
                else {
                    dirty |= 0x20L;
                }
            }
            // 0 and 8 are View.VISIBLE and View.GONE.
            failedVisibility = failed ? 0 : 8;
            readDrawable = read ? AppCompatResources.getDrawable(((AppCompatImageView)this.readStatusIcon).getContext(), R.drawable.ic_read) : AppCompatResources.getDrawable(((AppCompatImageView)this.readStatusIcon).getContext(), R.drawable.ic_unread);
            // replyVisibility keeps its default 0, visible, whenever the comment has a reply.
            if(noReply) {
                replyVisibility = 8;
            }
        }
        if((20L & dirty) != 0L) {
            // A null reply string hides the reply text view; an empty string still leaves it
            // visible.
            boolean noReplyText = replyMessage == null;
            if((20L & dirty) != 0L) {
                if(noReplyText) {
                    dirty |= 0x100L;
                }
                else {
                    dirty |= 0x80L;
                }
            }
            if(noReplyText) {
                replyTextVisibility = 8;
            }
        }
        if((dirty & 20L) != 0L) {
            // Runs only when the reply text or a full refresh is pending, so a new comment alone
            // does not touch this view.
            this.replyText.setText(replyMessage);
            this.replyText.setVisibility(replyTextVisibility);
        }
        if((dirty & 18L) != 0L) {
            this.failedIcon.setVisibility(failedVisibility);
            AppCompatImageView imageView = (AppCompatImageView)this.fileImage;
            Intrinsics.checkNotNullParameter(imageView, "<this>");
            Context context = imageView.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
            // Three corners get 12 dp and the bottom-right gets 3 dp; GranularRoundedCorners takes
            // the radii in the order top-left, top-right, bottom-right, bottom-left.
            float topLeftRadius = DisplayUnitsKt.dpToPx(12, context);
            Context context1 = imageView.getContext();
            Intrinsics.checkNotNullExpressionValue(context1, "getContext(...)");
            float topRightRadius = DisplayUnitsKt.dpToPx(12, context1);
            Context context2 = imageView.getContext();
            Intrinsics.checkNotNullExpressionValue(context2, "getContext(...)");
            float bottomLeftRadius = DisplayUnitsKt.dpToPx(12, context2);
            Context context3 = imageView.getContext();
            Intrinsics.checkNotNullExpressionValue(context3, "getContext(...)");
            GranularRoundedCorners corners = new GranularRoundedCorners(topLeftRadius, topRightRadius, DisplayUnitsKt.dpToPx(3, context3), bottomLeftRadius);
            RequestManager requestManager = Glide.with(imageView);
            // Glide loads the file URL into the image with fit-center scaling, full disk caching
            // and the rounded corners; a null URL is passed as is.
            requestManager.as(Drawable.class).load(url).fitCenter().diskCacheStrategy(DiskCacheStrategy.ALL).transform(corners).into(imageView);
            ((AppCompatImageView)this.readStatusIcon).setImageDrawable(readDrawable);
            // The included binding's root view is hidden when there is no reply, and its reply
            // comment is updated in the same pass.
            this.commentBinding.getRoot().setVisibility(replyVisibility);
            this.commentBinding.setReplyComment(replyComment);
            this.timeText.setText(timeString);
        }
        if((dirty & 24L) != 0L) {
            // The sender name is pushed into the included binding, not into a view of this layout.
            this.commentBinding.setText(sender);
        }
        if((dirty & 16L) != 0L) {
            // Expanded is set to true only on a full refresh, since bit 16 comes only from
            // invalidateAll.
            this.commentBinding.setExpanded(true);
        }
        // Pushes any pending changes of the included binding now, so both layouts update in the
        // same frame.
        executeBindingsOn(this.commentBinding);
    }

    @Override
    public final boolean hasPendingBindings() {
        // Pending work exists if this binding has dirty bits or the included binding reports
        // pending changes.
        synchronized(this) {
            if(this.dirtyFlags != 0L) {
                return true;
            }
        }
        return this.commentBinding.hasPendingBindings();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Overwrites all bits with the full-refresh bit, then invalidates the child as well
            // before asking for a rebind.
            this.dirtyFlags = 16L;
        }
        this.commentBinding.invalidateAll();
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        // Local field 0 is the included reply binding, the only observed field here; a change with
        // field id 0 sets bit 1.
        if(localFieldId != 0) {
            return false;
        }
        CommentItemBindingBase binding = (CommentItemBindingBase)object;
        if(fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags |= 1L;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        // Passes the owner to the included binding too, so both observe the same lifecycle.
        this.commentBinding.setLifecycleOwner(owner);
    }

    @Override
    public final boolean setVariable(int variableId, Object object) {
        // Variable 6 stores the comment directly, sets bit 2 and requests a rebind; 9 and 13 go
        // through the public setters; any other id returns false.
        if(6 == variableId) {
            this.comment = (Comment)object;
            synchronized(this) {
                this.dirtyFlags |= 2L;
            }
            this.notifyPropertyChanged(6);
            this.requestRebind();
            return true;
        }
        if(9 == variableId) {
            this.setReplyText(((String)object));
            return true;
        }
        if(13 != variableId) {
            return false;
        }
        this.setSenderName(((String)object));
        return true;
    }

    /**
     * Stores the reply string, sets bit 4, announces variable 9 and schedules a rebind.
     */
    public final void setReplyText(String text) {
        this.replyTextValue = text;
        synchronized(this) {
            this.dirtyFlags |= 4L;
        }
        this.notifyPropertyChanged(9);
        this.requestRebind();
    }

    /**
     * Stores the sender name, sets bit 8, announces variable 13 and schedules a rebind.
     */
    public final void setSenderName(String name) {
        this.senderName = name;
        synchronized(this) {
            this.dirtyFlags |= 8L;
        }
        this.notifyPropertyChanged(13);
        this.requestRebind();
    }
}
