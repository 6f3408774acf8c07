/*
 * Builds a saved-state Bundle from one of several source objects, with the branch chosen by the
 * integer kind given at construction. createBundle casts source to the type that kind implies, so
 * a mismatched pair fails with ClassCastException. Kinds 0, 2 and 3 hand off to a call on the
 * source, and kind 1 copies a keyed store's lists. Kind 4 writes navigation controller state under
 * android-support-nav keys, kind 5 a nav host's graph id, and kinds 6 and 7 chat and knowledge
 * view model state. Any other kind turns a string map builder's entries into a bundle.
 */
package com.elvino.math;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.fragment.NavHostFragment;

import com.elvino.math.ui.chat.ChatFragmentVMNew;
import com.elvino.math.ui.knowledge.KnowledgeFragmentVM;
import com.elvino.math.ui.knowledge.models.KnowledgeState$GalleryState;
import com.elvino.math.ui.knowledge.models.ScreenState$Quiz;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;

public final class StateBundleSupplier implements BundleSupplier {
    /**
     * Picks the createBundle branch and therefore the type source is cast to; every value outside
     * 0 to 7 takes the default branch.
     */
    public final int kind;
    /**
     * Object whose state is saved; its required runtime type depends on kind.
     */
    public final Object source;

    public StateBundleSupplier(Object source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override // com.elvino.math.BundleSupplier
    public final Bundle createBundle() {
        ParcelableModel[] galleryList;
        // Stays null unless a branch assigns it, so any key filled from it holds null when there
        // is nothing to record.
        Object absent = null;
        boolean pickSectionVisible = false;
        Object source = this.source;
        switch (this.kind) {
            case 0:
                return androidx.activity.b.b((androidx.activity.b) source);
            case 1:
                // Each map value must be a List. It is stored under its key with
                // putParcelableArrayList, which needs an ArrayList, so a new ArrayList copy is
                // made only when the value isn't one already.
                Map asMap = ((KeyedStore2) source).asMap();
                Bundle bundle = new Bundle();
                for (Map.Entry entry : (Set<Map.Entry>) asMap.entrySet()) {
                    String key = (String) entry.getKey();
                    List list = (List) entry.getValue();
                    bundle.putParcelableArrayList(key, list instanceof ArrayList ? (ArrayList) list : new ArrayList(list));
                }
                return bundle;
            case 2:
                return androidx.fragment.app.l.f((androidx.fragment.app.l) source);
            case 3:
                return ((androidx.fragment.app.q) source).Y();
            case 4:
                // The parts written are navigator states, the back stack, saved back stack ids,
                // saved back stack states and the deep-link flag, each only when non-empty or
                // true; navState is created by whichever part is written first.
                zl5 navController = (NavControllerImpl) source;
                ArrayList navigatorNames = new ArrayList();
                Bundle navigatorStates = new Bundle();
                Iterator navigatorIterator = j75.x1(navController._navigatorProvider._navigators).entrySet().iterator();
                while (navigatorIterator.hasNext()) {
                    Map.Entry navigatorEntry = (Map.Entry) navigatorIterator.next();
                    String navigatorName = (String) navigatorEntry.getKey();
                    // A navigator whose saveState returns null is left out of both the names list
                    // and the states bundle.
                    Bundle saveState = ((NavigatorBase) navigatorEntry.getValue()).saveState();
                    if (saveState != null) {
                        navigatorNames.add(navigatorName);
                        navigatorStates.putBundle(navigatorName, saveState);
                    }
                }
                Bundle navState = null;
                // The names list lives inside navigatorStates next to the per-navigator bundles,
                // and the group is stored only when at least one navigator saved state.
                if (!navigatorNames.isEmpty()) {
                    navState = new Bundle();
                    navigatorStates.putStringArrayList("android-support-nav:controller:navigatorState:names", navigatorNames);
                    navState.putBundle("android-support-nav:controller:navigatorState", navigatorStates);
                }
                NavBackStack navBackStack = navController.backStack;
                if (!navBackStack.isEmpty()) {
                    if (navState == null) {
                        navState = new Bundle();
                    }
                    // The array is sized from the stack's size field and filled in iteration
                    // order.
                    Parcelable[] backStackParcelables = new Parcelable[navBackStack.size];
                    Iterator backStackIterator = navBackStack.iterator();
                    int backStackIndex = 0;
                    while (backStackIterator.hasNext()) {
                        sl5 backStackEntry = (sl5) backStackIterator.next();
                        backStackParcelables[backStackIndex] = new tl5(backStackEntry);
                        backStackIndex++;
                    }
                    navState.putParcelableArray("android-support-nav:controller:backStack", backStackParcelables);
                }
                LinkedHashMap backStackDestIds = navController.backStackDestIds;
                if (!backStackDestIds.isEmpty()) {
                    if (navState == null) {
                        navState = new Bundle();
                    }
                    // Keys and values go into two parallel collections at the same index, in the
                    // map's insertion order. For example, entries {5→"a", 9→"b"} give destIds [5,
                    // 9] and backStackIds ["a", "b"].
                    int[] destIds = new int[backStackDestIds.size()];
                    ArrayList backStackIds = new ArrayList();
                    Iterator destIdIterator = backStackDestIds.entrySet().iterator();
                    int destIndex = 0;
                    while (destIdIterator.hasNext()) {
                        Map.Entry destIdEntry = (Map.Entry) destIdIterator.next();
                        int intValue = ((Number) destIdEntry.getKey()).intValue();
                        String backStackId = (String) destIdEntry.getValue();
                        destIds[destIndex] = intValue;
                        backStackIds.add(backStackId);
                        destIndex++;
                    }
                    navState.putIntArray("android-support-nav:controller:backStackDestIds", destIds);
                    navState.putStringArrayList("android-support-nav:controller:backStackIds", backStackIds);
                }
                LinkedHashMap backStackStates = navController.backStackStates;
                if (!backStackStates.isEmpty()) {
                    if (navState == null) {
                        navState = new Bundle();
                    }
                    // Each saved state id gets its own parcelable array, keyed by the prefix
                    // combined with the id, and the ids list records which of those keys exist.
                    ArrayList stateIds = new ArrayList();
                    Iterator stateIterator = backStackStates.entrySet().iterator();
                    while (stateIterator.hasNext()) {
                        Map.Entry stateEntry = (Map.Entry) stateIterator.next();
                        String stateId = (String) stateEntry.getKey();
                        NavBackStack savedStates = (NavBackStack) stateEntry.getValue();
                        stateIds.add(stateId);
                        Parcelable[] stateParcelables = new Parcelable[savedStates.size];
                        Iterator savedStateIterator = savedStates.iterator();
                        int stateIndex = 0;
                        while (true) {
                            if (!savedStateIterator.hasNext()) {
                                break;
                            }
                            Object next = savedStateIterator.next();
                            int nextIndex = stateIndex + 1;
                            // stateIndex goes negative only if the int counter wraps past
                            // Integer.MAX_VALUE; the throw after the helper call stops the loop
                            // from continuing.
                            if (stateIndex < 0) {
                                CoroutineUtils.throwIndexOverflow();
                                throw null;
                            }
                            // Every saved entry must be a tl5, or the cast fails.
                            stateParcelables[stateIndex] = (tl5) next;
                            stateIndex = nextIndex;
                        }
                        navState.putParcelableArray(StringBuilderAppender.concat("android-support-nav:controller:backStackStates:", stateId), stateParcelables);
                    }
                    navState.putStringArrayList("android-support-nav:controller:backStackStates", stateIds);
                }
                if (navController.deepLinkHandled) {
                    if (navState == null) {
                        navState = new Bundle();
                    }
                    // Stored only when true, so a missing key stands for false.
                    navState.putBoolean("android-support-nav:controller:deepLinkHandled", navController.deepLinkHandled);
                }
                // When nothing at all was written, the shared Bundle.EMPTY is returned instead of
                // a fresh bundle.
                if (navState == null) {
                    Bundle emptyState = Bundle.EMPTY;
                    return emptyState;
                }
                return navState;
            case 5:
                NavHostFragment navHostFragment = (NavHostFragment) source;
                int graphId = navHostFragment.graphId;
                // A graph id of 0 is treated as unset and gives an empty bundle. For example,
                // graphId 7 gives a bundle holding only the graphId key mapped to 7.
                if (graphId != 0) {
                    return Bundles.bundleOf(new Pair("android-support-nav:fragment:graphId", Integer.valueOf(graphId)));
                }
                Bundle emptyBundle = Bundle.EMPTY;
                return emptyBundle;
            case 6:
                ChatFragmentVMNew chatFragmentVM = (ChatFragmentVMNew) source;
                // The view model's current state value must be non-null; its bottom state supplies
                // the field state, the reply info and the pick-section flag.
                ChatState chatState = (ChatState) chatFragmentVM.state.getValue();
                Pair[] chatPairs = new Pair[5];
                BottomState bottomState = chatState.bottomState;
                chatPairs[0] = new Pair("field_state", bottomState.fieldState);
                GalleryState galleryState = chatState.galleryState;
                OptionList optionList;
                // With no gallery state, or no list in it, the gallery list is stored as null;
                // otherwise the list is converted to a ParcelableModel array.
                if (galleryState != null && (optionList = galleryState.list) != null) {
                    galleryList = (ParcelableModel[]) FragmentViewModels.toArray(optionList, new ParcelableModel[0]);
                } else {
                    galleryList = null;
                }
                chatPairs[1] = new Pair("gallery_list", galleryList);
                // The chosen index is null when there is no gallery state, not a default number.
                chatPairs[2] = new Pair("gallery_chosen_index", galleryState != null ? Integer.valueOf(galleryState.chosenIndex) : absent);
                chatPairs[3] = new Pair("reply_info", bottomState.replyInfo);
                // The pick section counts as visible exactly when pickOptions is non-null.
                if (bottomState.pickOptions != null) {
                    pickSectionVisible = true;
                }
                chatPairs[4] = new Pair("is_pick_section_visible", Boolean.valueOf(pickSectionVisible));
                return Bundles.bundleOf(chatPairs);
            case 7:
                KnowledgeFragmentVM knowledgeFragmentVM = (KnowledgeFragmentVM) source;
                // The runtime class of the screen state picks the bundle layout, and the "type"
                // key records which variant was saved. A class matching none of the branches
                // throws NoWhenBranchMatchedException.
                KnowledgeState knowledgeState = (KnowledgeState) knowledgeFragmentVM.state.getValue();
                QuizState quizState = knowledgeState.screenState;
                if (quizState instanceof ScreenState$Quiz) {
                    Pair[] quizPairs = new Pair[3];
                    quizPairs[0] = new Pair("type", "Quiz");
                    quizPairs[1] = new Pair("quiz", quizState);
                    OptionList questions = ((ScreenState$Quiz) quizState).list;
                    // Question ids are stored separately as a String array in list order, next to
                    // the quiz state object itself.
                    ArrayList questionIds = new ArrayList(CollectionSizeKt.sizeOf(questions));
                    Iterator questionIterator = questions.iterator();
                    while (questionIterator.hasNext()) {
                        questionIds.add(((QuizItem) questionIterator.next()).id);
                    }
                    quizPairs[2] = new Pair("question_ids", questionIds.toArray(new String[0]));
                    return Bundles.bundleOf(quizPairs);
                } else if (quizState instanceof FavoritesData) {
                    Pair[] favoritesPairs = new Pair[2];
                    favoritesPairs[0] = new Pair("type", "Favorites");
                    KnowledgeState$GalleryState favoritesGallery = knowledgeState.galleryState;
                    // expandedItemIndex holds the gallery's current item only when the screen is
                    // Expanded and a gallery state exists; otherwise it remains null through
                    // absent.
                    if (((FavoritesData) quizState).state == ExpansionState.Expanded && favoritesGallery != null) {
                        absent = Integer.valueOf(favoritesGallery.currentItem);
                    }
                    favoritesPairs[1] = new Pair("expandedItemIndex", absent);
                    return Bundles.bundleOf(favoritesPairs);
                } else if (quizState instanceof ImageFiles) {
                    Pair[] imagePairs = new Pair[4];
                    imagePairs[0] = new Pair("type", "ImageFiles");
                    String imageParentId = knowledgeState.parentId;
                    imagePairs[1] = new Pair("parentId", imageParentId);
                    // currentItem takes the parentId of the first list entry, or null when the
                    // list is empty.
                    GalleryItem galleryItem = (GalleryItem) CollectionUtils.firstOrNull(((ImageFiles) quizState).list);
                    imagePairs[2] = new Pair("currentItem", galleryItem != null ? galleryItem.parentId : null);
                    KnowledgeState$GalleryState imageGallery = knowledgeState.galleryState;
                    if (((ImageFiles) quizState).state == ExpansionState.Expanded && imageGallery != null) {
                        absent = Integer.valueOf(imageGallery.currentItem);
                    }
                    imagePairs[3] = new Pair("expandedItemIndex", absent);
                    return Bundles.bundleOf(imagePairs);
                } else if (quizState instanceof PdfFiles) {
                    Pair[] pdfPairs = new Pair[4];
                    pdfPairs[0] = new Pair("type", "PdfFiles");
                    String pdfParentId = knowledgeState.parentId;
                    pdfPairs[1] = new Pair("parentId", pdfParentId);
                    // Same rule as the image branch: the first PDF entry's parentId, or null for
                    // an empty list.
                    PdfItem pdfItem = (PdfItem) CollectionUtils.firstOrNull(((PdfFiles) quizState).list);
                    pdfPairs[2] = new Pair("currentItem", pdfItem != null ? pdfItem.parentId : null);
                    KnowledgeState$GalleryState pdfGallery = knowledgeState.galleryState;
                    if (((PdfFiles) quizState).state == ExpansionState.Expanded && pdfGallery != null) {
                        absent = Integer.valueOf(pdfGallery.currentItem);
                    }
                    pdfPairs[3] = new Pair("expandedItemIndex", absent);
                    return Bundles.bundleOf(pdfPairs);
                } else if (quizState instanceof MainMenuItem) {
                    return Bundles.bundleOf(new Pair("type", "Main"));
                } else {
                    if (quizState instanceof Options) {
                        Pair[] optionsPairs = new Pair[3];
                        optionsPairs[0] = new Pair("type", "Options");
                        String optionsParentId = knowledgeState.parentId;
                        optionsPairs[1] = new Pair("parentId", optionsParentId);
                        OptionsItem optionsItem = (OptionsItem) CollectionUtils.firstOrNull(((Options) quizState).list);
                        // Unlike the file branches, currentItem uses the first entry's item field,
                        // and null when the list is empty.
                        optionsPairs[2] = new Pair("currentItem", optionsItem != null ? optionsItem.item : absent);
                        return Bundles.bundleOf(optionsPairs);
                    }
                    throw new NoWhenBranchMatchedException();
                }
            default:
                // Copies the builder's entries into Pairs in the map's insertion order, so keys
                // and values reach bundleOf as they were added.
                StringMapBuilder stringMapBuilder = (StringMapBuilder) source;
                LinkedHashMap values = stringMapBuilder.holder.entries;
                ArrayList pairList = new ArrayList(values.size());
                Iterator valueIterator = values.entrySet().iterator();
                while (valueIterator.hasNext()) {
                    Map.Entry valueEntry = (Map.Entry) valueIterator.next();
                    pairList.add(new Pair(valueEntry.getKey(), valueEntry.getValue()));
                }
                Object[] array = pairList.toArray(new Pair[0]);
                return Bundles.bundleOf((Pair[]) Arrays.copyOf((Pair[]) array, array.length));
        }
    }
}
