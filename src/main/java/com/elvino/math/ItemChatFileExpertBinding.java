/*
 * Binds one chat comment that carries a file to its item views and drives two included bindings, a
 * reply preview and a blur mask. Setters store a variable, set a bit in mDirtyFlags and request a
 * rebind. executeBindings takes and clears those bits, then updates only the views whose mask
 * matches. Bit 4 marks the comment, 8 the title, 16 the body and 0x20 a full invalidation, while
 * bits 1 and 2 come from onFieldChange. The included bindings are rebound at the end of every
 * pass.
 */
package com.elvino.math;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import coil.Coil;
import coil.ImageLoader;
import coil.request.ImageRequest;
import coil.transform.RoundedCornersTransformation;

import com.elvino.math.data.model.main.chat.Author;
import com.elvino.math.data.model.main.chat.Comment;
import com.elvino.math.data.model.main.chat.File;
import com.elvino.math.data.model.main.chat.ReplyComment;

public final class ItemChatFileExpertBinding extends ChatBindingBase {
    /**
     * Eleven view slots; slot 4 includes item_reply_message and item_blur_mask, which land in
     * slots 8 and 9.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(11);
    public static final SparseIntArray sViewsWithIds;
    /**
     * Starts with every bit set, so nothing counts as clean before the constructor calls invalidateAll(),
     * which narrows it to 0x20.
     */
    public long mDirtyFlags = -1L;

    static {
        String[] includedLayouts = new String[]{"item_reply_message", "item_blur_mask"};
        ItemChatFileExpertBinding.sIncludes.setIncludes(4, includedLayouts, new int[]{8, 9}, new int[]{R.layout.item_reply_message, R.layout.item_blur_mask});
        sViewsWithIds = new SparseIntArray();
        ItemChatFileExpertBinding.sViewsWithIds.put(R.id.vertical_guide, 10);
    }

    public ItemChatFileExpertBinding(View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 11, ItemChatFileExpertBinding.sIncludes, ItemChatFileExpertBinding.sViewsWithIds));
    }

    private ItemChatFileExpertBinding(View root, Object[] bindings) {
        // The 2 is the number of observable local fields, matching the two ids handled in
        // onFieldChange; the casts fix which slot becomes which view.
        super(null, root, 2, ((ConstraintLayout) bindings[4]), ((ItemBlurMaskBinding) bindings[9]), ((AppCompatTextView) bindings[1]), ((AppCompatTextView) bindings[5]), ((AppCompatImageView) bindings[3]), ((AppCompatImageView) bindings[2]), ((AppCompatImageView) bindings[6]), ((CommentItemBindingBase) bindings[8]), ((AppCompatTextView) bindings[7]));
        ((ConstraintLayout) this.root).setTag(null);
        ViewDataBinding contentBinding = (ItemBlurMaskBinding) this.contentView;
        if (contentBinding != null) {
            // Marks the included binding as contained by this one, so its rebind requests are
            // handled through this parent.
            setContainedBinding(contentBinding);
        }
        this.primaryText.setTag(null);
        this.secondaryText.setTag(null);
        this.iconView.setTag(null);
        this.actionView.setTag(null);
        ((AppCompatImageView) this.dividerView).setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        ViewDataBinding hintBinding = (CommentItemBindingBase) this.hintView;
        if (hintBinding != null) {
            setContainedBinding(hintBinding);
        }
        ((AppCompatTextView) this.titleView).setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Runs last because it touches both included bindings, which must already be assigned, and
        // it schedules the first full pass.
        this.invalidateAll();
    }

    @Override  // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        long dirtyFlags;
        // Snapshot and clear under the lock, so a setter that fires mid-pass leaves fresh bits for
        // the next pass instead of having them wiped.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        // The comment, title and body variables are held in ChatBindingBase's footerView,
        // progressBar and progressBarSecondary, as in ItemChatBlurExpertBinding.
        Comment comment = (Comment) this.footerView;
        String title = (String) this.progressBar;
        String body = (String) this.progressBarSecondary;
        // 0x24: the comment variable changed or everything was invalidated
        long commentFlags = dirtyFlags & 0x24L;
        ReplyComment replyComment;
        String fileUrl;
        int solutionVisibility;
        int replyVisibility;
        String timeString;
        String name;
        String img;
        if (commentFlags != 0L) {
            File file;
            boolean solution;
            Author author;
            // A null comment leaves every derived value null or false, which hides the solution
            // badge and the reply preview.
            if (comment != null) {
                file = comment.getFile();
                solution = comment.isSolution();
                timeString = comment.getTimeString();
                author = comment.getAuthor();
                replyComment = comment.getReplyComment();
            } else {
                replyComment = null;
                file = null;
                solution = false;
                timeString = null;
                author = null;
            }

            if (commentFlags != 0L) {
                dirtyFlags |= solution ? 2048L : 1024L;
            }

            fileUrl = file != null ? file.getUrl() : null;
            // 8 is View.GONE and 0 is View.VISIBLE; for example, a solution comment with no reply
            // shows actionView and hides the reply preview.
            solutionVisibility = solution ? 0 : 8;
            boolean noReply = replyComment == null;
            if ((dirtyFlags & 0x24L) != 0L) {
                dirtyFlags |= noReply ? 128L : 64L;
            }

            if (author != null) {
                img = author.getImg();
                name = author.getName();
            } else {
                name = null;
                img = null;
            }

            replyVisibility = noReply ? 8 : 0;
        } else {
            replyComment = null;
            fileUrl = null;
            solutionVisibility = 0;
            replyVisibility = 0;
            name = null;
            img = null;
            timeString = null;
        }

        // 0x28: the title variable changed or everything was invalidated
        long titleFlags = dirtyFlags & 0x28L;
        int titleVisibility;
        if (titleFlags != 0L) {
            boolean noTitle = title == null;
            if (titleFlags != 0L) {
                dirtyFlags |= noTitle ? 512L : 256L;
            }
            // A null title hides primaryText instead of showing it empty.
            titleVisibility = noTitle ? 8 : 0;
        } else {
            titleVisibility = 0;
        }

        // 0x30: the body variable changed or everything was invalidated
        long bodyFlags = dirtyFlags & 0x30L;
        if ((dirtyFlags & 0x28L) != 0L) {
            this.primaryText.setText(title);
            this.primaryText.setVisibility(titleVisibility);
        }

        if ((dirtyFlags & 0x24L) != 0L) {
            this.secondaryText.setText(name);
            ImageBindingAdapters.loadImage(this.iconView, img);
            this.actionView.setVisibility(solutionVisibility);
            AppCompatImageView fileImage = (AppCompatImageView) this.dividerView;
            ImageLoader imageLoader = Coil.imageLoader(fileImage.getContext());
            ImageRequest.Builder request = new ImageRequest.Builder(fileImage.getContext());
            request.data(fileUrl);
            request.target(fileImage);
            // The file preview loads through Coil with corners rounded to 13 dp, converted to
            // pixels for the image view's context; a new request is queued on every comment
            // change.
            request.transformations(new RoundedCornersTransformation(DisplayUnitsKt.dpToPx(13, fileImage.getContext())));
            imageLoader.enqueue(request.build());
            ((CommentItemBindingBase) this.hintView).getRoot().setVisibility(replyVisibility);
            ((CommentItemBindingBase) this.hintView).setReplyComment(replyComment);
            ((AppCompatTextView) this.titleView).setText(timeString);
        }

        // Only the body reaches the reply preview's text variable; a title change does not touch
        // it.
        if (bodyFlags != 0L) {
            ((CommentItemBindingBase) this.hintView).setText(body);
        }

        // expanded is reset to false only on a full invalidation, so setting a new comment leaves
        // the preview's expanded state as it was.
        if ((dirtyFlags & 0x20L) != 0L) {
            ((CommentItemBindingBase) this.hintView).setExpanded(false);
        }

        // Children bind in this same pass, after the variables above are set on them, so the
        // preview shows the new values at once.
        executeBindingsOn((CommentItemBindingBase) this.hintView);
        executeBindingsOn((ItemBlurMaskBinding) this.contentView);
    }

    @Override  // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        // Pending if this binding or either included binding has unapplied changes.
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        if (((CommentItemBindingBase) this.hintView).hasPendingBindings()) {
            return true;
        }

        if (((ItemBlurMaskBinding) this.contentView).hasPendingBindings()) {
            return true;
        }

        return false;
    }

    @Override  // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            // 0x20 lies in every mask executeBindings tests, so the next pass rewrites all views;
            // the children are invalidated as well.
            this.mDirtyFlags = 0x20L;
        }

        ((CommentItemBindingBase) this.hintView).invalidateAll();
        ((ItemBlurMaskBinding) this.contentView).invalidateAll();
        this.requestRebind();
    }

    @Override  // androidx.databinding.ViewDataBinding
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        // Local field 0 with property id 0 sets bit 1, and local field 1 goes to
        // onChangeContentView for bit 2. Both bits fall outside every mask executeBindings tests,
        // so a pass they cause only rebinds the two included bindings.
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                return false;
            }
            return this.onChangeContentView(fieldId);
        }

        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
                changed = true;
            }
        }

        return changed;
    }

    @Override  // androidx.databinding.ViewDataBinding
    public final void setLifecycleOwner(LifecycleOwner owner) {
        // Passes the owner down so both included bindings observe under the same lifecycle.
        super.setLifecycleOwner(owner);
        ((CommentItemBindingBase) this.hintView).setLifecycleOwner(owner);
        ((ItemBlurMaskBinding) this.contentView).setLifecycleOwner(owner);
    }

    @Override  // androidx.databinding.ViewDataBinding
    public final boolean setVariable(int variableId, Object value) {
        // Ids 6, 9 and 13 select comment, title and body; any other id returns false, telling the
        // caller the variable is not declared here.
        if (6 == variableId) {
            this.footerView = (Comment) value;
            synchronized (this) {
                this.mDirtyFlags |= 4L;
            }
            this.notifyPropertyChanged(6);
            this.requestRebind();
        } else if (9 == variableId) {
            this.setTitle((String) value);
        } else {
            if (13 != variableId) {
                return false;
            }
            this.setBody((String) value);
        }

        return true;
    }

    public final boolean onChangeContentView(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
                return true;
            }
        }

        return false;
    }

    public final void setTitle(String title) {
        this.progressBar = title;
        // Stored in progressBar; bit 8 feeds the 0x28 mask that updates primaryText.
        synchronized (this) {
            this.mDirtyFlags |= 8L;
        }

        this.notifyPropertyChanged(9);
        this.requestRebind();
    }

    public final void setBody(String body) {
        this.progressBarSecondary = body;
        // Stored in progressBarSecondary; bit 16 feeds the 0x30 mask that forwards the body to the
        // reply preview.
        synchronized (this) {
            this.mDirtyFlags |= 16L;
        }

        this.notifyPropertyChanged(13);
        this.requestRebind();
    }
}
