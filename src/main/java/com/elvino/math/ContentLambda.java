/*
 * Content lambda for two animated panels, chosen by switchId, which the constructor overload
 * fixes: the first overload sets 0 and renders the input panel for an InputPanelType, the second
 * sets 1 and renders the screen for a QuizState. call4 receives the animated scope, the target
 * value, the composer and a changed int that it reads but does not use. Every branch opens one
 * group with its own key, closed by a shared endGroup after the branch, so start and end calls
 * must stay balanced when a branch is edited.
 */
package com.elvino.math;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import com.elvino.math.ui.knowledge.models.KnowledgeState$GalleryState;
import com.elvino.math.ui.knowledge.models.ScreenState$Quiz;

import kotlin.Unit;

public final class ContentLambda extends Lambda<Object> implements FourArgFunction {
   public final int switchId;
   public final AnimatedColor state;
   public final Function1 callback;
   public final int flags;
   public final AnimatedColor animatedValue;

   public ContentLambda(AnimatedColor state, AnimatedColor animatedValue, Function1 callback, int flags) {
      super(4);
      // switchId 0 selects the input-panel body in call4.
      this.switchId = 0;
      this.state = state;
      this.animatedValue = animatedValue;
      this.callback = callback;
      this.flags = flags;
   }

   public ContentLambda(AnimatedColor state, Function1 callback, int flags, AnimatedColor animatedValue) {
      super(4);
      // switchId 1 falls to the default branch, the screen body.
      this.switchId = 1;
      this.state = state;
      this.callback = callback;
      this.flags = flags;
      this.animatedValue = animatedValue;
   }

   @Override
   public final Object call4(Object scopeArg, Object valueArg, Object composerArg, Object changedArg) {
      // modifier starts as the empty modifier; only the main-menu branch replaces it.
      ColorScheme modifier = ModifierDefaults.empty;
      int switchId = this.switchId;
      AnimatedColor state = this.state;
      Function1 callback = this.callback;
      AnimatedColor animatedValue = this.animatedValue;
      switch (switchId) {
         case 0:
            AnimatedScope scope = (AnimatedScope)scopeArg;
            InputPanelType type = (InputPanelType)valueArg;
            Composer composer = (Composer)composerArg;
            ((Number)changedArg).intValue();
            Intrinsics.checkNotNullParameter(scope, "$this$AnimatedContent");
            Intrinsics.checkNotNullParameter(type, "type");
            androidx.compose.foundation.layout.a.d(androidx.compose.foundation.layout.d.f(modifier), composer);
            ComposerImpl composerImpl;
            // ChatPanel and HiddenPanel are matched by equality, DetailPanel by type; any other
            // panel only opens an empty group.
            if (Intrinsics.areEqual(type, ChatPanel.INSTANCE)) {
               composerImpl = (ComposerImpl)composer;
               composerImpl.startGroup(-1700226311);
               int changedFlags = this.flags;
               // The changed mask for ChatInputScreen keeps bits 1 to 6 of flags in place and
               // moves bits 13 to 15 down to bits 7 to 9; for flags = 0x2000, 0x2000 >> 6 = 128,
               // which passes the 896 mask.
               ChatInputComposables.ChatInputScreen(
                  state, animatedValue, callback, composerImpl, changedFlags >> 6 & 896 | changedFlags & 14 | changedFlags & 112
               );
            } else if (type instanceof DetailPanel) {
               composerImpl = (ComposerImpl)composer;
               composerImpl.startGroup(-1700226118);
               FragmentViewModels.renderDetail((DetailPanel)type, null, composerImpl, 0, 2);
            } else if (Intrinsics.areEqual(type, HiddenPanel.INSTANCE)) {
               composerImpl = (ComposerImpl)composer;
               composerImpl.startGroup(-1700226057);
            } else {
               composerImpl = (ComposerImpl)composer;
               composerImpl.startGroup(-1700226025);
            }

            // Closes whichever of the four groups the branch opened.
            composerImpl.endGroup(false);
            return Unit.INSTANCE;
         default:
            AnimatedScope contentScope = (AnimatedScope)scopeArg;
            QuizState screenState = (QuizState)valueArg;
            Composer contentComposer = (Composer)composerArg;
            ((Number)changedArg).intValue();
            Intrinsics.checkNotNullParameter(contentScope, "$this$AnimatedContent");
            Intrinsics.checkNotNullParameter(screenState, "screenState");
            // One item callback, built from the scope and callback, is shared by the list, gallery
            // and quiz branches.
            ScopedCallback onItem = new ScopedCallback(contentScope, callback, 0);
            ComposerImpl impl;
            if (screenState instanceof FavoritesData) {
               impl = (ComposerImpl)contentComposer;
               impl.startGroup(406019250);
               FavoritesData favorites = (FavoritesData)screenState;
               // With no items the empty state is shown whatever the expansion state.
               if (favorites.getItems().isEmpty()) {
                  impl.startGroup(406019333);
                  ComposeHelpers.renderEmptyState(impl, 0);
               } else {
                  ExpansionState expanded = ExpansionState.Expanded;
                  // Unless expanded, favorites render as a titled option list; when expanded they
                  // render the gallery held in the current KnowledgeState, with the screen state
                  // itself passed as an ImageFilesItem.
                  if (favorites.state != expanded) {
                     impl.startGroup(406019834);
                     TextData title = favorites.titleText;
                     OptionList options = favorites.options;
                     CursorColumns.renderItems(title, options, onItem, null, false, impl, 0, 24);
                  } else {
                     impl.startGroup(406019505);
                     KnowledgeState$GalleryState gallery = ((KnowledgeState)state.getValue()).gallery;
                     // A null gallery leaves the group empty.
                     if (gallery != null) {
                        CoroutineScopeFactory.renderGallery(gallery, onItem, (ImageFilesItem)screenState, impl, 0);
                     }
                  }
               }

               // Closes the inner group; the outer group opened for this screen is closed by the
               // endGroup after the branch chain.
               impl.endGroup(false);
            } else if (screenState instanceof ImageFilesItem) {
               impl = (ComposerImpl)contentComposer;
               impl.startGroup(406020154);
               ImageFilesItem item = (ImageFilesItem)screenState;
               // Ordinal 0 renders the item's list, ordinal 1 its gallery, and any other ordinal
               // an empty group.
               int ordinal = item.getState().ordinal();
               if (ordinal != 0) {
                  if (ordinal != 1) {
                     impl.startGroup(406020995);
                  } else {
                     impl.startGroup(406020255);
                     KnowledgeState$GalleryState gallery = ((KnowledgeState)state.getValue()).gallery;
                     if (gallery != null) {
                        CoroutineScopeFactory.renderGallery(gallery, onItem, item, impl, 0);
                     }
                  }
               } else {
                  impl.startGroup(406020704);
                  TextData itemTitle = item.getTitle();
                  OptionList itemOptions = item.getItems();
                  CursorColumns.renderItems(itemTitle, itemOptions, onItem, null, false, impl, 0, 24);
               }

               impl.endGroup(false);
            } else if (screenState instanceof TitledScreen) {
               impl = (ComposerImpl)contentComposer;
               impl.startGroup(406021046);
               TextData screenTitle = ((TitledScreen)screenState).getTitle();
               OptionList screenOptions = screenState.getItems();
               // Only a main menu gets a bottom padding and the flag passed to renderItems; the
               // padding is the current float of animatedValue converted through the local
               // density.
               boolean isMainMenu = screenState instanceof MainMenuItem;
               impl.startGroup(406021352);
               if (isMainMenu) {
                  impl.startGroup(-2088095145);
                  float bottomPadding = ((DensityScope)impl.consume(CompositionLocals.localDensity)).toDensityUnits(((Number)animatedValue.getValue()).floatValue());
                  impl.endGroup(false);
                  modifier = androidx.compose.foundation.layout.a.s(modifier, 0.0F, 0.0F, 0.0F, bottomPadding, 7);
               }

               // Closes the group opened before the main-menu check, which is opened for every
               // titled screen, main menu or not.
               impl.endGroup(false);
               CursorColumns.renderItems(screenTitle, screenOptions, onItem, modifier, isMainMenu, impl, 0, 0);
            } else {
               boolean isQuiz = screenState instanceof ScreenState$Quiz;
               impl = (ComposerImpl)contentComposer;
               if (isQuiz) {
                  impl.startGroup(406021735);
                  ScreenState$Quiz quiz = (ScreenState$Quiz)screenState;
                  EmptyMarker empty = SharedConstants.emptySlot;
                  // A finished quiz shows its result, an unfinished one with an index shows that
                  // question, and one with no index shows the start screen.
                  if (quiz.isFinished) {
                     impl.startGroup(406021814);
                     String resultTitle = ComposeHelpers.resolveText(quiz.title, impl);
                     int rightAnswers = quiz.rightAnswersCount;
                     impl.startGroup(1157296644);
                     // The restart callback comes from the composition slot and is rebuilt when
                     // callback changed or the slot still holds the empty marker.
                     boolean changed = impl.changed(callback);
                     Object cached = impl.nextSlot();
                     Object onRestart = changed || cached == empty ? ReflectionHelper.createCallback(6, callback, impl) : cached;
                     impl.endGroup(false);
                     UiHelpers.renderResult(resultTitle, rightAnswers, (Function0)onRestart, impl, 0, 0);
                  } else {
                     Integer currentIndex = quiz.currentItemIndex;
                     if (currentIndex != null) {
                        impl.startGroup(406022137);
                        int index = currentIndex;
                        // The index must lie within quiz.list, since get is called on it directly.
                        QuizItem quizItem = (QuizItem)quiz.list.get(index);
                        impl.startGroup(1157296644);
                        boolean changed = impl.changed(onItem);
                        Object onAnswer = impl.nextSlot();
                        // Answer and start callbacks are rebuilt and stored with updateValue only
                        // when onItem changed or the slot holds the empty marker; otherwise the
                        // remembered instance is reused across recompositions.
                        if (changed || onAnswer == empty) {
                           onAnswer = new SwitchCallback(11, onItem);
                           impl.updateValue(onAnswer);
                        }

                        impl.endGroup(false);
                        UiHelpers.renderQuestion(quizItem, (Function1)onAnswer, impl, 0);
                     } else {
                        impl.startGroup(406022509);
                        impl.startGroup(1157296644);
                        boolean changed = impl.changed(onItem);
                        Object onStart = impl.nextSlot();
                        if (changed || onStart == empty) {
                           onStart = new SwitchAction(7, onItem);
                           impl.updateValue(onStart);
                        }

                        impl.endGroup(false);
                        UiHelpers.renderStart(0, 0, impl, (Function0)onStart);
                     }
                  }

                  // Closes the finished, question or start group; the quiz group itself is closed
                  // below.
                  impl.endGroup(false);
               } else {
                  // Any other screen state renders nothing but an empty group.
                  impl.startGroup(406022605);
               }
            }

            // Closes the outer group opened by whichever screen branch ran.
            impl.endGroup(false);
            return Unit.INSTANCE;
      }
   }
}
