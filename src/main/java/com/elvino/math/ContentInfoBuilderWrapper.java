/*
 * Adapts the platform ContentInfo.Builder to the ContentBuilder interface. The constructor creates
 * the builder from a clip and an int source, the setters forward to PlatformApiHelper, and build
 * wraps the built ContentInfo in PlatformContentInfo and then in Wrapper.
 */
package com.elvino.math;

import android.content.ClipData;
import android.net.Uri;
import android.os.Bundle;
import android.view.ContentInfo;

public final class ContentInfoBuilderWrapper implements ContentBuilder {
    public final ContentInfo.Builder builder;

    public ContentInfoBuilderWrapper(ClipData clipData, int i) {
        this.builder = PlatformApiHelper.newContentInfoBuilder(clipData, i);
    }

    @Override
    public final void addUri(Uri uri) {
        PlatformApiHelper.setLinkUri(this.builder, uri);
    }

    @Override
    public final Wrapper build() {
        return new Wrapper(new PlatformContentInfo(this.builder.build()));
    }

    @Override
    public final void setExtras(Bundle bundle) {
        PlatformApiHelper.setExtras(this.builder, bundle);
    }

    @Override
    public final void setFlags(int i) {
        PlatformApiHelper.setFlags(this.builder, i);
    }
}
