/*
 * Renders a painter inside a BoxWithConstraints scope as a three-argument composable lambda. The
 * lambda first checks whether it can skip. A bitmap painter is drawn in a chat-bubble box sized to
 * the scope's maximum constraints and clipped to a shape. A vector painter is shown as an image.
 * Any other painter emits only an empty group.
 */
package com.elvino.math;

import androidx.compose.runtime.Composer;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class BoxWithConstraintsContent extends Lambda<Object> implements FlowBuilderFn {
    public final Tag3 painter;
    public final boolean clip;
    public final int changed;
    public final CoroutineScope modifier;

    public BoxWithConstraintsContent(Tag3 painter, boolean clip, int changed, CoroutineScope paddingValues) {
        // Arity 3 matches invoke: the constraints scope, the Composer and the changed-flags int.
        super(3);
        this.painter = painter;
        this.clip = clip;
        this.changed = changed;
        this.modifier = paddingValues;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        androidx.compose.foundation.layout.c cVar = (androidx.compose.foundation.layout.c) obj;
        Composer composer = (Composer) obj2;
        int intValue = ((Number) obj3).intValue();
        Intrinsics.checkNotNullParameter(cVar, "$this$BoxWithConstraints");
        // When the low bits (mask 14) of the flags are unset, the composer is asked whether the
        // scope changed (4) or not (2); if the masked flags then equal 18 and the composer is
        // skipping, the whole body is skipped.
        if ((((intValue & 14) == 0 ? (intValue | (((ComposerImpl) composer).changed(cVar) ? 4 : 2)) : intValue) & 91) == 18 && ((ComposerImpl) composer).isSkipping()) {
            ((ComposerImpl) composer).skipToGroupEnd();
        } else if (this.painter instanceof BitmapPainter) {
            ComposerImpl composerImpl2 = (ComposerImpl) composer;
            composerImpl2.startReplaceGroup(1202064850);
            // Maximum width and height are converted to dp, so the bubble fills the available
            // space before it is clipped.
            ComposeHelpers.ChatBubbleBox(BubbleContent.INSTANCE, androidx.compose.ui.draw.a.a(androidx.compose.foundation.layout.d.l(ModifierCompanion.INSTANCE, cVar.a.toDp(TimeKey.maxWidth(cVar.b)), cVar.a.toDp(TimeKey.maxHeight(cVar.b))), FlowLifecycleExtensions.DEFAULT_SHAPE), new ScreenCallbacks(17, this.modifier, this.painter), composerImpl2, 0, 0);
            composerImpl2.endReplaceGroup(false);
        } else if (this.painter instanceof VectorPainter) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            composerImpl.startReplaceGroup(1202065424);
            // The second size is the maximum width in dp only when width is bounded, otherwise
            // infinity; only the bits under mask 896 of the outer flags are passed on.
            AnalyticsLogger.Image(AnalyticsLogger.toPainter(((VectorPainter) this.painter).imageVector), androidx.compose.foundation.layout.d.l(ModifierCompanion.INSTANCE, cVar.c(), TimeKey.hasBoundedWidth(cVar.b) ? cVar.a.toDp(TimeKey.maxWidthInt(cVar.b)) : Float.POSITIVE_INFINITY), this.clip, null, composerImpl, this.changed & 896, 8);
            composerImpl.endReplaceGroup(false);
        } else {
            ((ComposerImpl) composer).startReplaceGroup(1202065671);
            ((ComposerImpl) composer).endReplaceGroup(false);
        }
        return Unit.INSTANCE;
    }
}
