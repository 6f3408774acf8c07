package com.elvino.math

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material.icons.filled.FavoriteBorder
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material.icons.filled.Star
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.produceState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.elvino.math.ui.knowledge.KnowledgeFragmentVM
import com.elvino.math.ui.knowledge.models.ScreenState
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The knowledge screen (KnowledgeFragment.Content): the toolbar, then the screen that the view
 * model's state names: the main menu, a group's options, a PDF list or image gallery (expanded on
 * one file), the favorites, or a quiz (start, questions, result). Every tap goes to
 * [KnowledgeFragmentVM.handleAction].
 */
@Composable
fun KnowledgeScreenContent(viewModel: KnowledgeFragmentVM) {
    val state by viewModel.state.collectAsState()
    val onAction: (MyAction) -> Unit = { viewModel.handleAction(it) }
    MaterialTheme {
        Surface(Modifier.fillMaxSize(), color = colorResource(R.color.bg_gray_1)) {
            Column(Modifier.fillMaxSize()) {
                KnowledgeToolbar(state.toolbarState, onAction)
                Box(Modifier.fillMaxWidth().weight(1f)) {
                    if (!state.isLoaded) {
                        CircularProgressIndicator(Modifier.align(Alignment.Center))
                    } else {
                        KnowledgeBody(state, onAction)
                    }
                }
            }
        }
    }
}

/** A text of the screen state as the user reads it. */
@Composable
fun TextData.resolve(): String = when (this) {
    is TextData.TextRes -> stringResource(res)
    is TextData.TextResWithArgs -> stringResource(res, *args.toTypedArray())
    is TextData.TextString -> text
}

@Composable
private fun KnowledgeToolbar(toolbar: ToolbarState2, onAction: (MyAction) -> Unit) {
    Row(
        Modifier.fillMaxWidth().background(colorResource(R.color.white)).padding(horizontal = 4.dp, vertical = 4.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        val onBack = toolbar.onBack
        if (onBack != null) {
            IconButton(onClick = onBack) {
                Icon(Icons.AutoMirrored.Filled.ArrowBack, stringResource(R.string.action_back))
            }
        }
        Text(
            toolbar.title?.resolve() ?: stringResource(R.string.menu_knowledge),
            Modifier.weight(1f).padding(horizontal = 8.dp),
            fontSize = 20.sp,
            fontWeight = FontWeight.Bold,
            maxLines = 1,
        )
        val priority = toolbar.trailing
        if (priority != null) {
            TextButton(onClick = priority) { Text(stringResource(R.string.action_get_priority)) }
        }
        val coins = toolbar.coins
        if (coins != null) {
            OutlinedButton(onClick = coins.onCoinsClick) {
                Text("${coins.coins} " + androidx.compose.ui.res.pluralStringResource(R.plurals.coins, coins.coins))
            }
        }
        IconButton(onClick = { onAction(ScreenCommand.Favorites) }) {
            Icon(Icons.Filled.Star, stringResource(R.string.favorites))
        }
        IconButton(onClick = { onAction(ScreenCommand.Settings) }) {
            Icon(Icons.Filled.Settings, stringResource(R.string.settings))
        }
    }
}

@Composable
private fun KnowledgeBody(state: KnowledgeState, onAction: (MyAction) -> Unit) {
    when (val screen = state.screenState) {
        is MainMenuItem -> EntryList(screen.title.resolve(), screen.list) { item ->
            EntryRow(item.title, item.description?.resolve(), item.iconRes) { onAction(Navigate(item)) }
        }
        is Options -> EntryList(screen.title.resolve(), screen.list) { item ->
            EntryRow(item.title, item.description?.resolve(), null) { onAction(Navigate(item)) }
        }
        is ExpandableScreen -> {
            val gallery = state.galleryState
            if (screen.state == ExpansionState.Expanded && gallery != null) {
                FileViewer(screen, gallery, onAction)
            } else if (screen is FavoritesData && screen.list.isEmpty()) {
                Text(
                    stringResource(R.string.knowledge_favorites_empty),
                    Modifier.fillMaxWidth().padding(24.dp),
                    color = colorResource(R.color.text),
                )
            } else {
                EntryList(screen.title.resolve(), screen.list) { entry ->
                    when (entry) {
                        is FavoriteHeader -> Text(
                            entry.title,
                            Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
                            fontWeight = FontWeight.Bold,
                            color = colorResource(R.color.text),
                        )
                        is FileItem -> EntryRow(
                            (entry.index?.let { "$it. " } ?: "") + entry.title,
                            entry.description?.resolve(),
                            null,
                            favorite = entry.isFavorite,
                        ) { onAction(Navigate(entry)) }
                    }
                }
            }
        }
        is ScreenState.Quiz -> QuizContent(screen, onAction)
        else -> Unit
    }
}

@Composable
private fun <T> EntryList(title: String, entries: List<T>, row: @Composable (T) -> Unit) {
    Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState()), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Text(title, Modifier.padding(16.dp), fontSize = 24.sp, fontWeight = FontWeight.Bold)
        for (entry in entries) row(entry)
    }
}

@Composable
private fun EntryRow(title: String, subtitle: String?, @DrawableRes icon: Int?, favorite: Boolean = false, onClick: () -> Unit) {
    Row(
        Modifier.fillMaxWidth().padding(horizontal = 16.dp)
            .background(colorResource(R.color.white), RoundedCornerShape(12.dp))
            .clickable(onClick = onClick).padding(12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        if (icon != null) {
            Image(painterResource(icon), null, Modifier.size(40.dp))
            Spacer(Modifier.size(12.dp))
        }
        Column(Modifier.weight(1f)) {
            Text(title, fontSize = 17.sp, fontWeight = FontWeight.Medium)
            if (subtitle != null) Text(subtitle, fontSize = 14.sp, color = colorResource(R.color.text))
        }
        if (favorite) Icon(Icons.Filled.Favorite, stringResource(R.string.favorites), tint = colorResource(R.color.primary))
    }
}

/** One file of a list shown whole, with previous/next, open (or share) and the favorite toggle. */
@Composable
private fun FileViewer(
    screen: ExpandableScreen,
    gallery: com.elvino.math.ui.knowledge.models.KnowledgeState.GalleryState,
    onAction: (MyAction) -> Unit,
) {
    val file = screen.list.getOrNull(gallery.currentItem) as? FileItem ?: return
    Column(Modifier.fillMaxSize().padding(16.dp), horizontalAlignment = Alignment.CenterHorizontally) {
        Text(file.title, fontSize = 22.sp, fontWeight = FontWeight.Bold)
        file.description?.let { Text(it.resolve(), color = colorResource(R.color.text)) }
        Box(Modifier.fillMaxWidth().weight(1f).padding(vertical = 16.dp), contentAlignment = Alignment.Center) {
            val picture = when (file) {
                is GalleryItem -> file.imageFile
                is KnowledgeItem -> file.imageFile
                else -> null
            }
            if (picture != null) {
                RemoteImage(picture, Modifier.fillMaxSize())
            } else {
                Text("PDF", fontSize = 40.sp, fontWeight = FontWeight.Bold, color = colorResource(R.color.primary))
            }
        }
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.CenterVertically) {
            TextButton(onClick = { onAction(GalleryAction(GalleryActionType.Previous)) }, enabled = !gallery.isFirst) {
                Text(stringResource(R.string.action_previous))
            }
            // The fourth gallery action (GalleryItemTask) marks or unmarks the file as a favorite.
            IconButton(onClick = { onAction(GalleryAction(GalleryActionType.Share)) }) {
                Icon(
                    if (gallery.isFavorite) Icons.Filled.Favorite else Icons.Filled.FavoriteBorder,
                    stringResource(if (gallery.isFavorite) R.string.knowledge_remove_from_favorites else R.string.knowledge_add_to_favorites),
                    tint = colorResource(R.color.primary),
                )
            }
            Button(onClick = { onAction(GalleryAction(GalleryActionType.Open)) }) {
                Text(stringResource(R.string.action_open))
            }
            TextButton(onClick = { onAction(GalleryAction(GalleryActionType.Next)) }, enabled = !gallery.isLast) {
                Text(stringResource(R.string.action_next))
            }
        }
    }
}

/** The quiz: its start screen, the current question with its answers, or the result. */
@Composable
private fun QuizContent(quiz: ScreenState.Quiz, onAction: (MyAction) -> Unit) {
    val index = quiz.currentItemIndex
    Column(Modifier.fillMaxSize().padding(16.dp), horizontalAlignment = Alignment.CenterHorizontally) {
        if (quiz.isFinished) {
            val right = quiz.rightAnswersCount
            Text(stringResource(R.string.quiz_end_title), fontSize = 24.sp, fontWeight = FontWeight.Bold)
            Text(stringResource(R.string.quiz_end_subtitle, quiz.title.resolve()), color = colorResource(R.color.text))
            Image(painterResource(gradeIcon(right, quiz.list.size)), null, Modifier.size(96.dp).padding(8.dp))
            // The grade follows the count of right answers (QuizGradeBadge).
            Text(stringResource(R.string.quiz_grade_end, stringResource(gradeText(right))), fontWeight = FontWeight.Bold)
            Text(stringResource(R.string.quiz_end_message_part_1, right.toString().take(2)) + " " + stringResource(R.string.quiz_end_message_part_2))
            Spacer(Modifier.weight(1f))
            Button(onClick = { onAction(ScreenCommand.Back) }, Modifier.fillMaxWidth()) {
                Text(stringResource(R.string.action_finish))
            }
        } else if (index == null) {
            Text(stringResource(R.string.quiz_start_title), fontSize = 24.sp, fontWeight = FontWeight.Bold)
            Text(stringResource(R.string.quiz_start_subtitle), color = colorResource(R.color.text))
            Text(quiz.title.resolve(), Modifier.padding(vertical = 8.dp), fontWeight = FontWeight.Medium)
            for (message in listOf(R.string.quiz_start_message_1, R.string.quiz_start_message_2)) {
                Text(stringResource(message))
            }
            Spacer(Modifier.weight(1f))
            Button(onClick = { onAction(QuizAction(QuizStart)) }, Modifier.fillMaxWidth()) {
                Text(stringResource(R.string.action_start))
            }
        } else {
            val question = quiz.list.getOrNull(index) ?: return@Column
            Text(stringResource(R.string.quiz_step_title) + " ${index + 1}/${quiz.list.size}", fontWeight = FontWeight.Bold)
            Box(Modifier.fillMaxWidth().height(180.dp).padding(vertical = 8.dp), contentAlignment = Alignment.Center) {
                if (question.imageUrl.contains("://")) RemoteImage(question.imageUrl, Modifier.fillMaxSize())
                else Text(question.imageUrl, fontSize = 20.sp)
            }
            for (option in question.options) {
                OutlinedButton(
                    onClick = { onAction(QuizAction(QuizAnswered(option.rightAnswer))) },
                    Modifier.fillMaxWidth().padding(vertical = 4.dp),
                ) { Text(option.answer) }
            }
        }
    }
}

private fun gradeText(right: Int): Int = when (right) {
    0 -> R.string.quiz_grade_1
    1, 2, 3 -> R.string.quiz_grade_2
    4, 5 -> R.string.quiz_grade_3
    6, 7, 8 -> R.string.quiz_grade_4
    else -> R.string.quiz_grade_5
}

/** ic_grade_0..10: the share of right answers in tenths. */
@DrawableRes
private fun gradeIcon(right: Int, total: Int): Int {
    val tenths = if (total <= 0) 0 else (right * 10 / total).coerceIn(0, 10)
    return listOf(
        R.drawable.ic_grade_0, R.drawable.ic_grade_1, R.drawable.ic_grade_2, R.drawable.ic_grade_3,
        R.drawable.ic_grade_4, R.drawable.ic_grade_5, R.drawable.ic_grade_6, R.drawable.ic_grade_7,
        R.drawable.ic_grade_8, R.drawable.ic_grade_9, R.drawable.ic_grade_10,
    )[tenths]
}

/** A picture loaded from [url] (blank while it loads or when it cannot be read). */
@Composable
private fun RemoteImage(url: String, modifier: Modifier) {
    val bitmap by produceState<Bitmap?>(null, url) {
        value = withContext(Dispatchers.IO) {
            runCatching { URL(url).openStream().use { BitmapFactory.decodeStream(it) } }.getOrNull()
        }
    }
    bitmap?.let { Image(it.asImageBitmap(), null, modifier) }
}
