/*
 * Binds a reply preview: a text label, the replied comment's image, and either its body or its
 * file name, with colours switched by an expanded flag. Each setter stores its variable, sets one
 * dirty bit and requests a rebind. executeBindings clears the bits under the lock and writes only
 * the views whose mask matches. Bit 1 is the reply comment, 2 the text, 4 the expanded flag and 8
 * a full invalidation.
 */
package com.elvino.math;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import com.elvino.math.data.model.main.chat.CommentType;
import com.elvino.math.data.model.main.chat.ReplyComment;

public final class ItemReplyMessageBinding extends CommentItemBindingBase {
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        // divider is found by id into slot 4 and handed to the base constructor.
        ItemReplyMessageBinding.sViewsWithIds.put(R.id.divider, 4);
    }

    public ItemReplyMessageBinding(View root) {
        this(root, androidx.databinding.ViewDataBinding.mapBindings(null, root, 5, null, ItemReplyMessageBinding.sViewsWithIds));
    }

    private ItemReplyMessageBinding(View root, Object[] bindings) {
        super(null, root, ((View) bindings[4]), ((AppCompatTextView) bindings[2]), ((AppCompatImageView) bindings[1]), ((AppCompatTextView) bindings[3]), ((ConstraintLayout) bindings[0]));
        this.titleText.setTag(null);
        this.imageView.setTag(null);
        this.nameText.setTag(null);
        this.container.setTag(null);
        root.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override  // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        ReplyComment comment = this.replyComment;
        String text = this.text;
        boolean expanded = this.expanded;
        // 9: the reply comment changed or everything was invalidated
        long commentFlags = dirtyFlags & 9L;
        CommentType type;
        String fileUrl;
        boolean isText;
        int imageVisibility;
        if (commentFlags != 0L) {
            if (comment != null) {
                type = comment.getType();
                fileUrl = comment.getFileUrl();
            } else {
                type = null;
                fileUrl = null;
            }

            // A null comment gives a null type and url, so isText is false and the image is
            // hidden.
            isText = type == CommentType.Text;
            boolean hasFile = fileUrl != null;
            if (commentFlags != 0L) {
                if (isText) {
                    dirtyFlags |= 0x2000L;
                } else {
                    dirtyFlags |= 0x1000L;
                }
            }

            if ((dirtyFlags & 9L) != 0L) {
                dirtyFlags |= hasFile ? 128L : 64L;
            }

            // The image shows only when a file url exists; 8 is View.GONE.
            imageVisibility = hasFile ? 0 : 8;
        } else {
            type = null;
            fileUrl = null;
            isText = false;
            imageVisibility = 0;
        }

        // 0xc: the expanded flag changed or everything was invalidated
        long expandedFlags = dirtyFlags & 0xcL;
        int titleColor;
        int nameColor;
        if (expandedFlags != 0L) {
            if (expandedFlags != 0L) {
                long flags;
                long extraFlags;
                if (expanded) {
                    flags = dirtyFlags | 0x200L;
                    extraFlags = 2048L;
                } else {
                    flags = dirtyFlags | 0x100L;
                    extraFlags = 1024L;
                }
                dirtyFlags = flags | extraFlags;
            }

            AppCompatTextView titleText = this.titleText;
            // Expanded previews use white for both texts; otherwise the title uses the accent
            // colour and the name the regular text colour.
            titleColor = expanded ? androidx.databinding.ViewDataBinding.getColorFromResource(titleText, android.R.color.white) : androidx.databinding.ViewDataBinding.getColorFromResource(titleText, R.color.accent);
            AppCompatTextView nameText = this.nameText;
            nameColor = expanded ? androidx.databinding.ViewDataBinding.getColorFromResource(nameText, android.R.color.white) : androidx.databinding.ViewDataBinding.getColorFromResource(nameText, R.color.text);
        } else {
            nameColor = 0;
            titleColor = 0;
        }

        // Starts true for a RequestAttach comment, reached through the non-text bit 0x1000.
        boolean showBody = (dirtyFlags & 0x1000L) != 0L && type == CommentType.RequestAttach;
        long bodyFlags = dirtyFlags & 9L;
        // Together with the Text case below, the body is shown for Text and RequestAttach comments
        // and the file name for any other type; bit 0x20 or 0x10 records which.
        if (bodyFlags != 0L) {
            if (isText) {
                showBody = true;
            }

            if (bodyFlags != 0L) {
                if (showBody) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }
        } else {
            showBody = false;
        }

        // Only the branch chosen above is read from the comment; with a null comment both stay
        // null, and nameText is cleared.
        String bodyText = (dirtyFlags & 0x20L) != 0L && comment != null ? comment.getBody() : null;
        String label = (0x10L & dirtyFlags) != 0L && comment != null ? comment.getFileName() : null;
        long labelFlags = 9L & dirtyFlags;
        if (labelFlags != 0L) {
            if (showBody) {
                label = bodyText;
            }
        } else {
            label = null;
        }

        // 0xa: the text variable changed or everything was invalidated.
        if ((0xaL & dirtyFlags) != 0L) {
            this.titleText.setText(text);
        }

        if ((dirtyFlags & 0xcL) != 0L) {
            this.titleText.setTextColor(titleColor);
            this.nameText.setTextColor(nameColor);
        }

        if (labelFlags != 0L) {
            this.imageView.setVisibility(imageVisibility);
            AppCompatImageView imageView = this.imageView;
            RequestManager requests = Glide.with(imageView);
            // Glide reloads on every comment change, even when the image is hidden;
            // DiskCacheStrategy.DATA caches the fetched source data rather than transformed
            // results.
            requests.as(Drawable.class).load(fileUrl).diskCacheStrategy(DiskCacheStrategy.DATA).into(imageView);
            this.nameText.setText(label);
        }
    }

    @Override  // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        // Only this binding's own bits count; it has no included bindings.
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override  // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            // 8 falls in the 9, 0xc and 0xa masks, so the next pass rewrites every view.
            this.mDirtyFlags = 8L;
        }

        this.requestRebind();
    }

    @Override  // androidx.databinding.ViewDataBinding
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, so no field change marks anything dirty here.
        return false;
    }

    @Override  // androidx.databinding.ViewDataBinding
    public final boolean setVariable(int variableId, Object value) {
        // Ids 29, 13 and 20 select reply comment, text and expanded; a null Boolean for id 20
        // throws on unboxing.
        if (29 == variableId) {
            this.setReplyComment((ReplyComment) value);
        } else if (13 == variableId) {
            this.setText((String) value);
        } else {
            if (20 != variableId) {
                return false;
            }
            this.setExpanded(((Boolean) value).booleanValue());
        }

        return true;
    }

    @Override  // com.elvino.math.CommentItemBindingBase
    public final void setText(String text) {
        this.text = text;
        synchronized (this) {
            // Bit 2 feeds only the 0xa mask, so a text change rewrites just titleText.
            this.mDirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(13);
        this.requestRebind();
    }

    @Override  // com.elvino.math.CommentItemBindingBase
    public final void setExpanded(boolean expanded) {
        this.expanded = expanded;
        synchronized (this) {
            // Bit 4 feeds the 0xc mask, which recolours both texts.
            this.mDirtyFlags |= 4L;
        }

        this.notifyPropertyChanged(20);
        this.requestRebind();
    }

    @Override  // com.elvino.math.CommentItemBindingBase
    public final void setReplyComment(ReplyComment replyComment) {
        this.replyComment = replyComment;
        synchronized (this) {
            // Bit 1 feeds the 9 mask, which refreshes the image, its visibility and the label.
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(29);
        this.requestRebind();
    }
}
