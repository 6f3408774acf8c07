package com.elvino.math

/** What the knowledge screen sends to its view model. */
sealed interface MyAction

/** The user tapped an entry of the current screen. */
data class Navigate(val item: Any) : MyAction

/** The gallery buttons, dispatched by their order: open, previous, next, share. */
enum class GalleryActionType { Open, Previous, Next, Share }

data class GalleryAction(val type: GalleryActionType) : MyAction

/** What the user did in the quiz. */
sealed interface QuizAnswer2

/** Starts the quiz at its first question. */
data object QuizStart : QuizAnswer2

/** The current question was answered, rightly or not. */
data class QuizAnswered(val isCorrect: Boolean) : QuizAnswer2

data class QuizAction(val answer: QuizAnswer2) : MyAction

/** The toolbar commands. */
enum class ScreenCommand : MyAction { Back, Favorites, Settings }
