/*
 * Binds one row of a media stream list in two forms, chosen by the constructor. The three-argument
 * form makes a generic-file row (kind 0) that shows the file name plus the label and icon of the
 * first app able to view the file. The two-argument form makes an image row (kind 1) that loads
 * the picture into a FixedWidthImageView. The data field holds the extra for each kind: a
 * ResolveInfo for files or an ImageDimensions for images. bind() fills the views and then applies
 * the base class's selected flag and a selection listener.
 */
package com.elvino.math;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import zendesk.belvedere.FixedWidthImageView;
import zendesk.belvedere.SelectableView;

public final class StreamItemViewHolder extends StreamItemBase {
    /**
     * For a file row, the resolved viewer app or null; for an image row, ImageDimensions or null,
     * since the image constructor leaves the field unset.
     */
    public Object data;
    /**
     * 0 for a file row and 1 for an image row, fixed by whichever constructor ran.
     */
    public final int kind;
    public final StreamMedia item;
    public final StreamItemCallbacks mCallbacks;

    public StreamItemViewHolder(StreamItemCallbacks callbacks, StreamMedia media) {
        super(R.layout.belvedere_stream_list_item, media);
        this.kind = 1;
        this.mCallbacks = callbacks;
        this.item = media;
    }

    @Override
    public void bind(View view) {
        switch (this.kind) {
            case 0:
                Context context = view.getContext();
                ImageView imageView = (ImageView) view.findViewById(R.id.list_item_file_icon);
                TextView textView = (TextView) view.findViewById(R.id.list_item_file_title);
                TextView textView2 = (TextView) view.findViewById(R.id.list_item_file_label);
                SelectableView selectableView = (SelectableView) view.findViewById(R.id.list_item_file_holder);
                String string = context.getString(R.string.belvedere_stream_item_select_file_desc, this.item.name);
                // Both accessibility texts embed the item name; d() receives the unselect text
                // first and the select text second.
                selectableView.d(context.getString(R.string.belvedere_stream_item_unselect_file_desc, this.item.name), string);
                textView.setText(this.item.name);
                // A file with no resolved viewer app falls back to the unknown-app label and the
                // platform's default app icon.
                if (this.data != null) {
                    PackageManager packageManager = context.getPackageManager();
                    textView2.setText(((ResolveInfo) this.data).loadLabel(packageManager));
                    imageView.setImageDrawable(((ResolveInfo) this.data).loadIcon(packageManager));
                } else {
                    textView2.setText(R.string.belvedere_image_stream_unknown_app);
                    imageView.setImageResource(android.R.drawable.sym_def_app_icon);
                }
                selectableView.setSelected(this.selected);
                selectableView.setSelectionListener(new FileItemListener(this));
                return;
            default:
                Context context2 = view.getContext();
                FixedWidthImageView fixedWidthImageView = (FixedWidthImageView) view.findViewById(R.id.list_item_image);
                SelectableView selectableView2 = (SelectableView) view.findViewById(R.id.list_item_selectable);
                String string2 = context2.getString(R.string.belvedere_stream_item_select_image_desc, this.item.name);
                selectableView2.d(context2.getString(R.string.belvedere_stream_item_unselect_image_desc, this.item.name), string2);
                // With dimensions known, loading starts at once at the cached view width; without
                // them, the item's own size is used and loading may wait until the view has been
                // measured.
                ImageDimensions dimensions = (ImageDimensions) this.data;
                ImageLoader loader = ImageLoader.get();
                Uri uri = this.item.originalUri;
                if (dimensions != null) {
                    // A load runs only when the URI differs from the one the view already holds in
                    // I, so rebinding the same image does not restart it; a null URI skips loading
                    // and only logs.
                    if (uri != null && !uri.equals(fixedWidthImageView.I)) {
                        ImageLoader previousLoader = fixedWidthImageView.P;
                        // Before the new URI and loader are recorded, the earlier loader's request
                        // for this view is cancelled and its target cleared.
                        if (previousLoader != null) {
                            previousLoader.cancelRequest(fixedWidthImageView);
                            fixedWidthImageView.P.clearTarget(fixedWidthImageView);
                        }
                        // URI, loader, image size and view size are written onto the view, so the
                        // next bind can detect the same image, and d() receives the same values to
                        // start the load.
                        fixedWidthImageView.I = uri;
                        fixedWidthImageView.P = loader;
                        int imageWidth = dimensions.imageWidth;
                        fixedWidthImageView.A = imageWidth;
                        int imageHeight = dimensions.imageHeight;
                        fixedWidthImageView.B = imageHeight;
                        fixedWidthImageView.y = dimensions.viewHeight;
                        int viewWidth = dimensions.viewWidth;
                        fixedWidthImageView.x = viewWidth;
                        fixedWidthImageView.d(loader, uri, viewWidth, imageWidth, imageHeight);
                    } else {
                        StreamLog.debug("FixedWidthImageView", "Image already loaded. " + uri);
                    }
                } else {
                    // On this path the listener is also stored on the view as e0.
                    ImageItemListener listener = new ImageItemListener(this);
                    if (uri != null && !uri.equals(fixedWidthImageView.I)) {
                        ImageLoader previousLoader = fixedWidthImageView.P;
                        if (previousLoader != null) {
                            previousLoader.cancelRequest(fixedWidthImageView);
                            fixedWidthImageView.P.clearTarget(fixedWidthImageView);
                        }
                        fixedWidthImageView.I = uri;
                        fixedWidthImageView.P = loader;
                        // The item's width and height are narrowed to int by cast.
                        int imageWidth = (int) this.item.width;
                        fixedWidthImageView.A = imageWidth;
                        int imageHeight = (int) this.item.height;
                        fixedWidthImageView.B = imageHeight;
                        fixedWidthImageView.e0 = listener;
                        int viewWidth = fixedWidthImageView.x;
                        // With x = 360 the load starts at once at 360 wide; with x = 0 or less, it
                        // falls to the deferred branch below.
                        if (viewWidth > 0) {
                            fixedWidthImageView.d(loader, uri, viewWidth, imageWidth, imageHeight);
                        } else {
                            // Width not measured yet; load once layout is known
                            fixedWidthImageView.U.set(true);
                        }
                    } else {
                        StreamLog.debug("FixedWidthImageView", "Image already loaded. " + uri);
                    }
                }
                selectableView2.setSelected(this.selected);
                selectableView2.setSelectionListener(new ImageItemListener(this));
                return;
        }
    }

    public StreamItemViewHolder(StreamItemCallbacks callbacks, StreamMedia media, Context context) {
        super(R.layout.belvedere_stream_list_item_genric_file, media);
        this.kind = 0;
        this.item = media;
        PackageManager packageManager = context.getPackageManager();
        ResolveInfo resolveInfo = null;
        // Looks up a file with the item's name in MediaStorage's tmp area; if none is found, data
        // stays null and bind shows the unknown-app fallback.
        StreamMedia tempMedia = MediaStorage.from(context).fileFor("tmp", media.name);
        if (tempMedia != null) {
            Intent intent = new Intent("android.intent.action.VIEW");
            intent.setData(tempMedia.uri);
            List<ResolveInfo> queryIntentActivities = packageManager.queryIntentActivities(intent, 65536);
            // Only the first matching activity is kept, so when several apps can view the file the
            // row shows whichever the package manager lists first; a null or empty list leaves
            // data null.
            if (queryIntentActivities != null && queryIntentActivities.size() > 0) {
                resolveInfo = queryIntentActivities.get(0);
            }
        }
        this.data = resolveInfo;
        this.mCallbacks = callbacks;
    }
}
