/*
 * Backs the knowledge screen with a single observable UI state and a separate event stream. On
 * creation it registers a saved-state provider, restores the previous screen from the saved Bundle
 * or loads the main menu, and starts three collectors in viewModelScope: reload requests, settings
 * changes and state changes. Repository results pass through buildScreenState, which picks a main
 * menu, PDF list, image gallery or option list from the first item. User actions go through
 * handleAction. Quiz answers update the state in place, and the other actions launch task objects
 * that receive this view model.
 */
package com.elvino.math.ui.knowledge

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.viewModelScope
import com.elvino.math.BackTask
import com.elvino.math.BaseViewModel
import com.elvino.math.ChatNavigator
import com.elvino.math.CollectionUtils
import com.elvino.math.DatabaseProvider2
import com.elvino.math.ErrorLogger
import com.elvino.math.ExpansionState
import com.elvino.math.FavoriteHeader
import com.elvino.math.FavoriteItem
import com.elvino.math.FavoritesData
import com.elvino.math.FileHelper
import com.elvino.math.FileItem
import com.elvino.math.FilesRepository
import com.elvino.math.FlowUtils
import com.elvino.math.GalleryAction
import com.elvino.math.GalleryItem
import com.elvino.math.GalleryItemTask
import com.elvino.math.ImageFiles
import com.elvino.math.KnowledgeGroupItem
import com.elvino.math.KnowledgeItem
import com.elvino.math.KnowledgeLoadResult
import com.elvino.math.KnowledgeScreen
import com.elvino.math.KnowledgeUiState
import com.elvino.math.ListEntry
import com.elvino.math.PdfFiles
import com.elvino.math.LoadFavoritesTask
import com.elvino.math.LoadFilesTask
import com.elvino.math.LoadMainTask
import com.elvino.math.LoadOptionsTask
import com.elvino.math.LoadQuizTask
import com.elvino.math.MainItem
import com.elvino.math.MainMenuItem
import com.elvino.math.MyAction
import com.elvino.math.Navigate
import com.elvino.math.NavigateTask
import com.elvino.math.OpenFavoritesTask
import com.elvino.math.OpenFileTask
import com.elvino.math.Options
import com.elvino.math.QuizAction
import com.elvino.math.QuizAnswered
import com.elvino.math.QuizStart
import com.elvino.math.R
import com.elvino.math.ReloadTransform
import com.elvino.math.RequestFlow
import androidx.lifecycle.SavedStateHandle
import com.elvino.math.ScreenCommand
import com.elvino.math.SelectGalleryItemTask
import com.elvino.math.SettingsChangeTask
import com.elvino.math.SettingsTask
import com.elvino.math.SlideDirection
import com.elvino.math.StableList
import com.elvino.math.KnowledgeStateBundle
import com.elvino.math.StateChangeTask
import com.elvino.math.StateSelectorFlow
import com.elvino.math.ToolbarState2
import com.elvino.math.UiText
import com.elvino.math.UserPreferences
import com.elvino.math.quantityText
import com.elvino.math.toStableList
import com.elvino.math.toTextData
import com.elvino.math.ui.knowledge.models.ScreenState
import com.elvino.math.TextData.TextRes
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * The repositories, navigator and helpers stay on the instance for the launched tasks;
 * savedStateHandle is only used during init.
 */
class KnowledgeFragmentVM(val knowledgeRepository: DatabaseProvider2,
                         val filesRepository: FilesRepository,
                         val fileUtils: FileHelper,
                         val settingsRepository: UserPreferences,
    val navigator: ChatNavigator, savedStateHandle: SavedStateHandle
                          ): BaseViewModel(){

    /**
     * Starts unloaded with an empty main menu, so collectors get a valid value before any load
     * completes.
     */
    val _state = MutableStateFlow(
        KnowledgeUiState(false, ToolbarState2(), SlideDirection.None, null, MainMenuItem(StableList(emptyList())), null)
    )
    val state = _state.asStateFlow()

    /**
     * With the default MutableSharedFlow settings there is no replay, so an event emitted while
     * nothing collects is not delivered later.
     */
    val _events = MutableSharedFlow<Any>()
    val events = _events.asSharedFlow()

    /**
     * Each value emitted here is wrapped and fed into the reload pipeline built in init.
     */
    val refreshTrigger = MutableSharedFlow<Any>()

    companion object {
        @JvmField
        val TITLE = TextRes(R.string.menu_knowledge)
    }

    init {
        // The provider is registered before the key is read, so the next save writes a fresh
        // Bundle under "saved_state", while a handle restored after recreation still holds the
        // previous one.
        val bundleSupplier = KnowledgeStateBundle(this)
        savedStateHandle.setSavedStateProvider("saved_state", bundleSupplier)
        if (!savedStateHandle.contains("saved_state")) {
            handleArguments(null)
        } else {
            handleArguments(savedStateHandle.get<Bundle>("saved_state"))
        }

        // RequestFlow and ReloadTransform both receive 3 and this view model; the pipeline lives
        // only as long as viewModelScope.
        val requests = FlowUtils.wrap(refreshTrigger)
        FlowUtils.launchIn(
            FlowUtils.transform(FlowUtils.wrap(RequestFlow(3, requests, this)), ReloadTransform(null, this, 3)),
            viewModelScope
        )

        // Each emission of billingDataField is passed to SettingsChangeTask.
        val settings = settingsRepository.billingDataField
        FlowUtils.launchIn(FlowUtils.onEach(SettingsChangeTask(this, null), settings), viewModelScope)

        // Changes of _state are observed through StateSelectorFlow with 25 and handed to
        // StateChangeTask.
        val stateChanges = StateSelectorFlow(_state, 25)
        FlowUtils.launchIn(FlowUtils.onEach(StateChangeTask(this, null), stateChanges), viewModelScope)
    }

    /**
     * The screen type is chosen from the first item only. With no items it is an empty main menu;
     * if that item has no groupId it is a main menu; if it has a pdfFile it is a PDF list; if it
     * has an imageFile it is a gallery; otherwise it is an option list.
     */
    fun buildScreenState(mg: KnowledgeLoadResult): KnowledgeScreen {
        val first = CollectionUtils.firstOrNull(mg.items)?.first
            ?: return MainMenuItem(StableList(emptyList()))

        if (first.groupId == null) {
            // Top-level sections are told apart by their fixed ids
            return MainMenuItem(mg.items.map { it.first }.map { dto ->
                val description: UiText? = when (dto.id) {
                    "e568e180-9a97-44e6-86cb-92d133bb2df9" -> TextRes(R.string.knowledge_math_blog_description)
                    "7f3a24f4-3dc0-4c95-a236-e71b2ac36bf9" -> TextRes(R.string.knowledge_formula_sheets_description)
                    "quiz" -> TextRes(R.string.knowledge_quiz_description)
                    "60052a52-7aeb-42b0-ae90-6df3df0ab6a3" -> TextRes(R.string.knowledge_study_guide_description)
                    "b6ae8746-0693-44aa-b18e-ffade03704d7" -> TextRes(R.string.knowledge_exam_tips_description)
                    else -> null
                }
                    ?: dto.description?.toTextData()
                // The ids with a fixed description but no icon entry here get ic_knowledge_learn,
                // as do unknown ids.
                val icon = when (dto.id) {
                    "e568e180-9a97-44e6-86cb-92d133bb2df9" -> R.drawable.ic_knowledge_math_blog
                    "7f3a24f4-3dc0-4c95-a236-e71b2ac36bf9" -> R.drawable.ic_knowledge_flashcards
                    "quiz" -> R.drawable.ic_knowledge_quiz
                    "b6ae8746-0693-44aa-b18e-ffade03704d7" -> R.drawable.ic_knowledge_exam_tips
                    else -> R.drawable.ic_knowledge_learn
                }
                MainItem(dto.id, dto.title, description, icon)
            }.toStableList())
        }

        // A parent title wins; a top-level or parentless result falls back to TITLE.
        val title: UiText = mg.parent?.title?.toTextData() ?: TITLE

        // Items without a pdfFile are dropped even if the first had one. groupId must be non-null
        // or !! throws, and positions become 1-based, so position 0 is shown as 1.
        if (first.pdfFile != null) {
            return PdfFiles(mg.items.map { it.first }.filter { it.pdfFile != null }.map { dto ->
                KnowledgeItem(
                    dto.id,
                    dto.title,
                    dto.description?.toTextData(),
                    dto.isHighlighted,
                    dto.groupId!!,
                    dto.pdfFile!!,
                    dto.imageFile,
                    dto.position + 1
                )
            }.toStableList(), ExpansionState.List, title)
        }

        // This works like the PDF branch: only items with an imageFile are kept, and groupId must
        // be non-null.
        if (first.imageFile != null) {
            return ImageFiles(mg.items.map { it.first }.filter { it.imageFile != null }.map { dto ->
                GalleryItem(
                    dto.id,
                    dto.title,
                    dto.description?.toTextData(),
                    dto.isHighlighted,
                    dto.groupId!!,
                    dto.imageFile!!,
                    dto.position + 1
                )
            }.toStableList(), ExpansionState.List, title)
        }

        // The quantity text is keyed by the item's groupId, not its id. An item in the "quiz"
        // group with count 5 gets quantityText(knowledge_quiz_quantity, 5); an unknown group falls
        // back to the item's own description.
        return Options(title, mg.items.map { (dto, count) ->
            val quantityRes: Int? = when (dto.groupId) {
                "7f3a24f4-3dc0-4c95-a236-e71b2ac36bf9" -> R.string.knowledge_formula_sheets_quantity
                "quiz" -> R.string.knowledge_quiz_quantity
                "60052a52-7aeb-42b0-ae90-6df3df0ab6a3" -> R.string.knowledge_study_guide_quantity
                "b6ae8746-0693-44aa-b18e-ffade03704d7" -> R.string.knowledge_exam_tips_quantity
                else -> null
            }
            val description: UiText? = (if (quantityRes != null) quantityText(quantityRes, count) else null)
                ?: dto.description?.toTextData()
            KnowledgeGroupItem(dto.id, dto.title, description, dto.groupId)
        }.toStableList())
    }

    /**
     * A null Bundle means no saved screen. Otherwise the "type" string picks which load task to
     * launch, and unknown or missing types reload the main menu.
     */
    fun handleArguments(bundle: Bundle?) {
        if (bundle == null){
            loadDefault()
            return
        }
        when(bundle.getString("type")) {
            "Quiz"-> {
                val parcel: Any? = try {
                    // From API 33 the typed getParcelable overload is used and older releases use
                    // the untyped one; any exception from either yields null.
                    if (Build.VERSION.SDK_INT >= 33) bundle.getParcelable("quiz", ScreenState.Quiz::class.java) else bundle.getParcelable<Parcelable>("quiz")
                }catch (t:Throwable){null}
                val quiz = parcel as ScreenState.Quiz?
                val questionIds:Array<String>? = bundle.getStringArray("question_ids")
                // A quiz resumes only when both the parcel and its question ids were saved;
                // otherwise the main menu is loaded.
                if (quiz != null && questionIds != null){
                    viewModelScope.launch(block = LoadQuizTask(this, questionIds, quiz, null))
                    return
                }
                loadDefault()
            }
            "Favorites" -> {
                // An absent key gives -1.
                val index = bundle.getInt("expandedItemIndex", -1)
                viewModelScope.launch(block = LoadFavoritesTask(this, index, null))
            }
            "Options" -> {
                val parentId:String? = bundle.getString("parentId")
                val currentItem:String? = bundle.getString("currentItem")
                viewModelScope.launch(block = LoadOptionsTask(this, currentItem, parentId, null))
            }
            "ImageFiles", "PdfFiles" -> {
                val parentId:String? = bundle.getString("parentId")
                val currentItem:String? = bundle.getString("currentItem")
                val index = bundle.getInt("expandedItemIndex", -1)
                viewModelScope.launch(block = LoadFilesTask(this, currentItem, index, parentId, null))
            }
            else -> loadDefault()
        }
    }

    /**
     * Favorites are grouped by path. Each group yields a header titled with the ordered path
     * joined by " · ", followed by its PDF and image items. Favorites with neither file are
     * dropped, but their group's header is still emitted.
     */
    suspend fun loadFavorites(swipeDirection: SlideDirection, isLoading: Boolean) {
        val list = knowledgeRepository.getFavorites()
        val list2 = list.groupBy { it.path }.entries.flatMap {
            val title = CollectionUtils.joinToString(CollectionUtils.ordered(it.key), " · ")
            val items: List<FavoriteItem> = it.value.mapNotNull { favorite ->
                val dto = favorite.item
                if (dto.pdfFile != null) {
                    KnowledgeItem(dto.id, dto.title, dto.description?.toTextData(), dto.isHighlighted,
                        dto.groupId!!, dto.pdfFile, null, dto.position + 1)
                } else if (dto.imageFile != null) {
                    GalleryItem(dto.id, dto.title, dto.description?.toTextData(), dto.isHighlighted,
                        dto.groupId!!, dto.imageFile, dto.position + 1)
                } else null
            }
            listOf<ListEntry>(FavoriteHeader(title), *items.toTypedArray())
        }
        // isLoading can only set isLoaded to true, never back to false; the search state is always
        // cleared.
        _state.update { currentState ->
            currentState.copy(
                isLoaded = if (isLoading) true else currentState.isLoaded,
                slideDirection = swipeDirection,
                searchState = null,
                screenState = FavoritesData(list2.toStableList(), ExpansionState.List, TextRes(R.string.favorites))
            )
        }
    }

    /**
     * Navigate, gallery, quiz and screen-command actions are dispatched here; any other action
     * does nothing.
     */
    fun handleAction(action: MyAction) {
        if (action is Navigate) {
            viewModelScope.launch(block = NavigateTask(this, action, null))
        } else if (action is GalleryAction) {
            // Branch 0 opens the current file, 1 moves back, 2 moves forward and 3 hands the
            // current file to GalleryItemTask.
            when (action.type.ordinal) {
                0 -> {
                    // Opens the current gallery file with its mime type
                    val galleryState = _state.value.galleryState ?: return
                    val entry = CollectionUtils.getOrNull(galleryState.currentItem, _state.value.screenState.list) ?: return
                    val file = ErrorLogger.castOrNull(FileItem::class.java, entry) ?: return
                    val (path, mimeType) = when (file) {
                        is KnowledgeItem -> file.pdfFile to "application/pdf"
                        is GalleryItem -> file.imageFile to "image/*"
                        else -> return
                    }
                    viewModelScope.launch(block = OpenFileTask(this, path, file, mimeType, null))
                }
                // The index is clamped to the list. At item 0, moving back gives -1 and stays 0;
                // with 4 items at index 3, moving forward gives 4 and stays 3. With an empty list
                // maxIndex is -1.
                1, 2 -> {
                    val galleryState = _state.value.galleryState
                    val index: Int? = if (galleryState == null) {
                        null
                    } else if (action.type.ordinal == 1) {
                        val previous = galleryState.currentItem - 1
                        if (previous < 0) 0 else previous
                    } else {
                        val next = galleryState.currentItem + 1
                        val maxIndex = _state.value.screenState.list.size - 1
                        if (next > maxIndex) maxIndex else next
                    }
                    // When there is no gallery state, index is null and is passed to
                    // ErrorLogger.orDefault with 0.
                    val target = ErrorLogger.orDefault(0, index)
                    viewModelScope.launch(block = SelectGalleryItemTask(this, target, null))
                }
                3 -> {
                    // This uses the same lookup as branch 0 and returns silently on any gap.
                    val galleryState = _state.value.galleryState ?: return
                    val entry = CollectionUtils.getOrNull(galleryState.currentItem, _state.value.screenState.list) ?: return
                    val file = ErrorLogger.castOrNull(FileItem::class.java, entry) ?: return
                    viewModelScope.launch(block = GalleryItemTask(this, file, null))
                }
                else -> throw NoWhenBranchMatchedException()
            }
        } else if (action is QuizAction) {
            // Quiz actions only apply while the screen state is a Quiz, and they update the state
            // synchronously instead of launching a task.
            val quiz = ErrorLogger.castOrNull(ScreenState.Quiz::class.java, _state.value.screenState)
            if (quiz != null) {
                _state.update { currentState ->
                    val updatedQuiz = when (val answer = action.answer) {
                        is QuizStart -> quiz.copy(currentItemIndex = 0)
                        is QuizAnswered -> {
                            // An answer on a non-last question advances the index and counts a
                            // correct one. With 3 questions, a correct answer at index 0 gives
                            // index 1 and count + 1; an answer at index 2 sets isFinished, clears
                            // the index and counts a correct last answer. A null index that is not
                            // the last stays null.
                            val questions = quiz.list
                            val lastIndex = questions.size - 1
                            val currentIndex = quiz.currentItemIndex
                            var rightAnswersCount = quiz.rightAnswersCount
                            if (currentIndex != lastIndex) {
                                val nextIndex: Int? = if (currentIndex != null) {
                                    val next = currentIndex + 1
                                    val maxIndex = questions.size - 1
                                    if (next > maxIndex) maxIndex else next
                                } else null
                                if (answer.isCorrect) {
                                    rightAnswersCount++
                                }
                                quiz.copy(currentItemIndex = nextIndex, rightAnswersCount = rightAnswersCount)
                            } else {
                                if (answer.isCorrect) {
                                    rightAnswersCount++
                                }
                                quiz.copy(currentItemIndex = null, isFinished = true, rightAnswersCount = rightAnswersCount)
                            }
                        }
                    }
                    currentState.copy(screenState = updatedQuiz)
                }
            }
        } else if (action == ScreenCommand.Back) {
            viewModelScope.launch(block = BackTask(this, null))
        } else if (action == ScreenCommand.Favorites) {
            viewModelScope.launch(block = OpenFavoritesTask(this, null))
        } else if (action == ScreenCommand.Settings) {
            viewModelScope.launch(block = SettingsTask(this, null))
        }
    }

    /**
     * The main menu is loaded asynchronously through LoadMainTask; callers return before it
     * completes.
     */
    fun loadDefault(){
        viewModelScope.launch(block = LoadMainTask(this, null))
    }
}
