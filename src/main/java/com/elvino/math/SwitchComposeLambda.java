/*
 * Two-argument composable lambda whose switchId picks one of five bodies; invoke forwards every id
 * to renderContent, which switches on it again. Id 0 emits a layout node sized to defaultSize both
 * ways and runs content inside it, id 1 wraps an id 0 lambda in the theme's text style, id 2 hands
 * content to provideContent, id 3 calls provideContent and any other id ContentRenderer.render.
 * Ids 0 to 2 may skip when nothing changed; the others always run.
 */
package com.elvino.math;

import androidx.compose.runtime.Composer;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class SwitchComposeLambda extends Lambda<Object> implements Function2<Object, Object, Object> {
   // Selects which composable body this lambda renders.
   public final int switchId;
   public final Function2 content;
   public final int flags;

   public SwitchComposeLambda(Function2 content, int flags, int switchId) {
      super(2);
      this.switchId = switchId;
      this.content = content;
      this.flags = flags;
   }

   @Override
   public final Object invoke(Object composer, Object changed) {
      switch (this.switchId) {
         case 0:
            this.renderContent((Composer)composer, ((Number)changed).intValue());
            return Unit.INSTANCE;
         case 1:
            this.renderContent((Composer)composer, ((Number)changed).intValue());
            return Unit.INSTANCE;
         case 2:
            this.renderContent((Composer)composer, ((Number)changed).intValue());
            return Unit.INSTANCE;
         case 3:
            this.renderContent((Composer)composer, ((Number)changed).intValue());
            return Unit.INSTANCE;
         default:
            this.renderContent((Composer)composer, ((Number)changed).intValue());
            return Unit.INSTANCE;
      }
   }

   public final void renderContent(Composer composer, int changed) {
      int switchId = this.switchId;
      Function2 content = this.content;
      int flags = this.flags;
      switch (switchId) {
         case 0:
            // (changed & 11) == 2 holds when, of bits 0, 1 and 3, only bit 1 is set: changed = 2
            // skips if the composer is skipping, changed = 3 always renders.
            if ((changed & 11) == 2) {
               ComposerImpl impl = (ComposerImpl)composer;
               if (impl.getSkipping()) {
                  impl.skipToGroupEnd();
                  return;
               }
            }

            float size = ComposeContentHelper.defaultSize;
            ColorScheme modifier = androidx.compose.foundation.layout.d.a(size, size);
            ContentAlignment alignment = SharedConstants.defaultAlignment;
            ComposerImpl composerImpl = (ComposerImpl)composer;
            composerImpl.startGroup(733328855);
            LayoutPolicy policy = ComposeDrawingHelpers.rememberNode(alignment, false, composerImpl);
            composerImpl.startGroup(-1323940314);
            int keyHash = composerImpl.currentKeyHash;
            PersistentCompositionLocalMap localMap = composerImpl.getLocalMap();
            AppConstants.DEFAULT.getClass();
            LocalDefaultFactory factory = BarDefaults.baseTheme;
            ComposerHost host = androidx.compose.ui.layout.a.k(modifier);
            // A composer whose applier is not a NodeApplier cannot host the node, so
            // reportInvalidApplier runs and throw null ends the call.
            if (!(composerImpl.applier instanceof NodeApplier)) {
               FutureFactory.reportInvalidApplier();
               throw null;
            } else {
               composerImpl.startNode();
               // While inserting, a new node is created from the factory; on recomposition the
               // existing node is reused.
               if (composerImpl.inserting) {
                  composerImpl.createNode(factory);
               } else {
                  composerImpl.useNode();
               }

               DelayHelper.applySetter(composerImpl, policy, BarDefaults.accentTone);
               DelayHelper.applySetter(composerImpl, localMap, BarDefaults.secondaryTone);
               NodeUpdater updater = BarDefaults.surfaceTone;
               // The key hash is written only when inserting or when the stored slot differs, so
               // it is not rewritten on every recomposition.
               if (composerImpl.inserting || !Intrinsics.areEqual(composerImpl.nextSlot(), keyHash)) {
                  ReflectionHelper.updateKeyHash(keyHash, composerImpl, keyHash, updater);
               }

               ReflectionHelper.invokeMaterialized(0, host, new NodeKey(composerImpl), composerImpl, 2058660585);
               // flags >> 21 & 14 moves bits 22 to 24 down to bits 1 to 3; flags = 0x400000 gives
               // 2.
               content.invoke(composerImpl, flags >> 21 & 14);
               // These four end calls must stay balanced with the group and node starts above, so
               // that content stays inside the node.
               composerImpl.endGroup(false);
               composerImpl.endGroup(true);
               composerImpl.endGroup(false);
               composerImpl.endGroup(false);
               return;
            }
         case 1:
            if ((changed & 11) == 2) {
               ComposerImpl impl = (ComposerImpl)composer;
               if (impl.getSkipping()) {
                  impl.skipToGroupEnd();
                  return;
               }
            }

            ValueWrapperFactory themeLocal = ThemeLocals.localTheme;
            // The nested lambda uses switchId 0, so content lands inside the sized node under the
            // theme's text style, passed with changed value 48.
            StyleProvider.provide(((ThemeValues)((ComposerImpl)composer).consume(themeLocal)).textStyle, ComposableLambdas.create(composer, -1567914264, new SwitchComposeLambda(content, flags, 0)), composer, 48);
            return;
         case 2:
            if ((changed & 11) == 2) {
               ComposerImpl impl = (ComposerImpl)composer;
               if (impl.getSkipping()) {
                  impl.skipToGroupEnd();
                  return;
               }
            }

            // Bits 10 to 12 of flags become bits 1 to 3 of the changed value.
            ComposeUtils.provideContent(content, composer, flags >> 9 & 14);
            return;
         case 3:
            // Id 3 and the default case have no skip check and always forward flags with bit 0
            // set, passed through updateChangedFlags.
            ComposeUtils.provideContent(content, composer, ComposeUtils.updateChangedFlags(flags | 1));
            return;
         default:
            ContentRenderer.render(content, composer, ComposeUtils.updateChangedFlags(flags | 1));
      }
   }
}
