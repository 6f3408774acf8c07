package com.elvino.math

import androidx.lifecycle.viewModelScope
import androidx.navigation.ActionOnlyNavDirections
import com.elvino.math.ui.knowledge.KnowledgeFragmentVM
import com.elvino.math.ui.knowledge.models.KnowledgeState.GalleryState
import com.elvino.math.ui.knowledge.models.ScreenState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlin.coroutines.Continuation

// The knowledge view model's coroutine bodies. Each takes the view model first; the trailing
// continuation argument of the view model's calls is not used.

/** The repository with the child queries behind the view model's DatabaseProvider2. */
internal val KnowledgeFragmentVM.repository: KnowledgeRepository
    get() = knowledgeRepository as KnowledgeRepository

/**
 * Shows the children of [parentId] (the root level for null) with [direction]; [backId] is where
 * Back leads from there (the parent's own parent).
 */
internal suspend fun KnowledgeFragmentVM.showChildren(parentId: String?, backId: String?, direction: SlideDirection) {
    val children = repository.getKnowledgeChildren(parentId)
    _state.update { current ->
        current.copy(
            isLoaded = true,
            slideDirection = direction,
            searchState = backId,
            screenState = buildScreenState(children),
            galleryState = null,
        )
    }
}

/**
 * Expands the file at [index] of the current file screen (PDF list, gallery or favorites), the
 * index counting every entry of the screen's list as the view model does (favorites headers
 * included). Out of range indexes are clamped; an entry that is not a file and screens without
 * files leave the screen as it is.
 */
internal fun KnowledgeFragmentVM.openGalleryAt(index: Int) {
    _state.update { current ->
        val screen = current.screenState as? ExpandableScreen ?: return@update current
        val entries = screen.list
        if (entries.isEmpty()) return@update current.copy(isLoaded = true)
        val target = index.coerceIn(0, entries.size - 1)
        val file = entries[target] as? FileItem ?: return@update current.copy(isLoaded = true)
        val type = if (file is KnowledgeItem) KnowledgeType.Pdf else KnowledgeType.Image
        current.copy(
            isLoaded = true,
            screenState = screen.expand(),
            galleryState = GalleryState(target, target == entries.size - 1, file.isFavorite, type),
        )
    }
}

/** Opens the top level (the main menu). */
class LoadMainTask(
    @JvmField val vm: KnowledgeFragmentVM,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        LoadKnowledgeStateLambda(vm, null, null).invoke(scope)
    }
}

/** Restores a saved quiz: its questions are read again by their ids. */
class LoadQuizTask(
    @JvmField val vm: KnowledgeFragmentVM,
    @JvmField val questionIds: Array<String>,
    @JvmField val quiz: ScreenState.Quiz,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val questions = vm.repository.getQuizAnswersByIds(questionIds.toList())
        // The saved order of the ids is kept.
        val byId = questions.associateBy { it.id }
        val items = questionIds.mapNotNull { byId[it] }.map { it.toQuizItem() }.toStableList()
        vm._state.update { current ->
            current.copy(
                isLoaded = true,
                slideDirection = SlideDirection.None,
                searchState = "quiz",
                screenState = quiz.copy(list = items),
                galleryState = null,
            )
        }
    }
}

/** A quiz question as the quiz screen shows it. */
fun QuizQuestionModel.toQuizItem(): QuizItem = QuizItem(id, question, answers.toStableList())

/** Restores the favorites, expanded at [index] unless it is -1. */
class LoadFavoritesTask(
    @JvmField val vm: KnowledgeFragmentVM,
    @JvmField val index: Int,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        KnowledgeLoader(vm, index).run()
    }
}

/** Restores an options screen: the children of [currentItem]; Back leads to [parentId]. */
class LoadOptionsTask(
    @JvmField val vm: KnowledgeFragmentVM,
    @JvmField val currentItem: String?,
    @JvmField val parentId: String?,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        vm.showChildren(currentItem, parentId, SlideDirection.None)
    }
}

/**
 * Restores a PDF list or gallery: the children of [currentItem], expanded at [index] unless it is
 * -1; Back leads to [parentId].
 */
class LoadFilesTask(
    @JvmField val vm: KnowledgeFragmentVM,
    @JvmField val currentItem: String?,
    @JvmField val index: Int,
    @JvmField val parentId: String?,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        vm.loadKnowledge(currentItem, index, parentId)
    }
}

/** Opens the entry the user tapped. */
class NavigateTask(
    @JvmField val vm: KnowledgeFragmentVM,
    @JvmField val action: Navigate,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        KnowledgeNavigator(vm, action.item).invoke(scope)
    }
}

/** Copies the file at [path] into the app's files and hands it to the screen to open or share. */
class OpenFileTask(
    @JvmField val vm: KnowledgeFragmentVM,
    @JvmField val path: String,
    @JvmField val file: FileItem,
    @JvmField val mimeType: String,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        DownloadAndShareCoroutine(vm, path, file, mimeType).invoke()
    }
}

/** Shows the file at [index] in the expanded gallery. */
class SelectGalleryItemTask(
    @JvmField val vm: KnowledgeFragmentVM,
    @JvmField val index: Int,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        vm.openGalleryAt(index)
    }
}

/**
 * Marks or unmarks the gallery's current [file] as a favorite: in the knowledge base, then on the
 * screen (the gallery's flag and the file's entry in the list).
 */
class GalleryItemTask(
    @JvmField val vm: KnowledgeFragmentVM,
    @JvmField val file: FileItem,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val favorite = !(vm._state.value.galleryState ?: return).isFavorite
        vm.repository.dao.setFavorite(file.id, favorite)
        vm._state.update { current ->
            val gallery = current.galleryState ?: return@update current
            val toggled: FileItem = when (file) {
                is KnowledgeItem -> file.copy(isFavorite = favorite)
                is GalleryItem -> file.copy(isFavorite = favorite)
                else -> file
            }
            fun <T> List<T>.swap(): StableList<T> =
                map { if (it == file) toggled as T else it }.toStableList()
            val screen = when (val s = current.screenState) {
                is PdfFiles -> s.copy(list = s.list.swap())
                is ImageFiles -> s.copy(list = s.list.swap())
                is FavoritesData -> s.copy(list = s.list.swap())
                else -> s
            }
            current.copy(screenState = screen, galleryState = gallery.copy(isFavorite = favorite))
        }
    }
}

/**
 * Back: an expanded file goes back to its list; the main menu leaves the screen; any other screen
 * shows the children of the item Back leads to (searchState).
 */
class BackTask(
    @JvmField val vm: KnowledgeFragmentVM,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val current = vm._state.value
        val screen = current.screenState
        if (current.galleryState != null && screen is ExpandableScreen) {
            vm._state.update { it.copy(slideDirection = SlideDirection.SlideBackward, screenState = screen.collapse(), galleryState = null) }
            return
        }
        if (screen is MainMenuItem) {
            vm.navigator.back()
            return
        }
        val target = current.searchState
        // The item Back leads to has its own parent, which becomes the next Back target.
        val backId = if (target == null) null else vm.repository.getKnowledgeChildren(target).parent?.groupId
        vm.showChildren(target, backId, SlideDirection.SlideBackward)
    }
}

/** Opens the favorites. */
class OpenFavoritesTask(
    @JvmField val vm: KnowledgeFragmentVM,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        vm.loadFavorites(SlideDirection.SlideForward, true)
    }
}

/** The toolbar's settings button opens the profile (where the settings are). */
class SettingsTask(
    @JvmField val vm: KnowledgeFragmentVM,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        vm.navigator.navigate(ActionOnlyNavDirections(R.id.openProfile))
    }
}

/**
 * Rebuilds the toolbar's coins button and trailing action from the billing data (KnowledgeCoinsCollector):
 * the balance (0 without billing data) opens the offer screen of the user's subscription type; a
 * subscriber without priority is offered the subscription screen.
 */
class SettingsChangeTask(
    @JvmField val vm: KnowledgeFragmentVM,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : suspend (Any?) -> Unit {
    override suspend fun invoke(value: Any?) {
        val billingData = value as com.elvino.math.data.model.main.auth.BillingDataV2?
        val action: (() -> Unit)? =
            if (billingData != null && !billingData.hasPriority && billingData.hasSubscription) {
                { vm.navigator.openSubscription() }
            } else null
        val coins = com.elvino.math.ui.compose_common.models.CoinsButtonConfig(billingData?.balance ?: 0, {
            vm.navigator.navigateToSbs(vm.settingsRepository.sbsType,
                com.elvino.math.data.model.common.analylics.billing.SbsScreenLaunchSource.Toolbar)
        }, R.color.white)
        vm._state.update { it.copy(toolbarState = it.toolbarState.copy(trailing = action, coins = coins)) }
    }
}

/**
 * Sets the toolbar for the screen now shown: its title, and Back (which on the main menu leaves the
 * knowledge screen).
 */
class StateChangeTask(
    @JvmField val vm: KnowledgeFragmentVM,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : suspend (KnowledgeScreen) -> Unit {
    override suspend fun invoke(screen: KnowledgeScreen) {
        val title: TextData = when (screen) {
            is MainMenuItem -> screen.title
            is ExpandableScreen -> screen.title
            is Options -> screen.title
            is ScreenState.Quiz -> screen.title
            else -> KnowledgeFragmentVM.TITLE
        }
        vm._state.update {
            it.copy(toolbarState = it.toolbarState.copy(title = title, onBack = { vm.handleAction(ScreenCommand.Back) }))
        }
    }
}

/** The screens shown by [state], each once (the [kind] of selection the view model asks for). */
class StateSelectorFlow(
    state: StateFlow<KnowledgeState>,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : Flow<KnowledgeScreen> by state.map({ it.screenState }).distinctUntilChanged()

/** The file indexes sent on the view model's refresh trigger. */
class RequestFlow(
    @Suppress("UNUSED_PARAMETER") kind: Int,
    requests: Flow<Any>,
    @Suppress("UNUSED_PARAMETER") vm: KnowledgeFragmentVM,
) : Flow<Int> by requests.filterIsInstance<Int>()

/** Opens the file at each index that arrives, then passes the index on. */
class ReloadTransform(
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
    @JvmField val vm: KnowledgeFragmentVM,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : suspend (FlowCollector<Int>, Int) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Int>, index: Int) {
        vm.openGalleryAt(index)
        collector.emit(index)
    }
}
