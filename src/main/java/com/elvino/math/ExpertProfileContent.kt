/*
 * Compose screens for an expert's profile and for the expert's reviews. Both collect their view
 * model's state and put their body inside ExpertScreenFrame, which draws a white toolbar with an
 * optional back button and a title. Until the expert is loaded, the profile shows a header from
 * fallback fields and a spinner in place of the details. The review list shows a spinner until the
 * first value arrives, then one card per review. ExpertPhoto shows a drawable, a picture
 * downloaded on the IO dispatcher, or an empty coloured circle.
 */
package com.elvino.math

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.produceState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.elvino.math.ui.expert.profile.ExpertProfileFragmentVM
import com.elvino.math.ui.expert.reviews.ExpertProfileReviewsVM
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The expert's profile (ExpertProfileFragment): photo, name, online state, rating, tasks solved,
 * subjects and education once the profile is loaded, and the link to all of the expert's reviews.
 */
@Composable
fun ExpertProfileContent(viewModel: ExpertProfileFragmentVM) {
    val state by viewModel.stateHolder.collectAsState()
    ExpertScreenFrame(state.toolbarState) {
        Column(
            Modifier.fillMaxWidth().padding(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            val expert = state.expert
            // The loaded expert's photo address is used first. If there is no expert yet, or its
            // photo is null, state.image is shown instead.
            ExpertPhoto(expert?.photo?.let { ImageData.ImageURL(it) } ?: state.image, 96)
            Text(expert?.name ?: state.name.resolve(), fontSize = 22.sp, fontWeight = FontWeight.Bold)
            // Before the profile loads, only the header and a spinner show. return@Column ends the
            // column's content early, so the rows below need no null checks.
            if (expert == null) {
                CircularProgressIndicator()
                return@Column
            }
            // Online shows in the primary colour, offline in the plain text colour.
            Text(
                stringResource(if (expert.isOnline) R.string.expert_profile_online else R.string.expert_profile_offline),
                color = colorResource(if (expert.isOnline) R.color.primary else R.color.text),
            )
            // The rating followed by its number of ratings, e.g. rating "4.8" and ratesCount 12
            // give "★ 4.8 (12)".
            ProfileRow(stringResource(R.string.expert_profile_rating), "★ ${expert.rating} (${expert.ratesCount})")
            ProfileRow(stringResource(R.string.expert_profile_tasks_solved), expert.tasksSolved.toString())
            ProfileRow(stringResource(R.string.expert_profile_subjects), expert.tags)
            ProfileRow(stringResource(R.string.expert_profile_education), expert.education)
            TextButton(onClick = { viewModel.onReviewsClick() }) {
                Text(stringResource(R.string.expert_reviews_list_label) + " (${expert.reviewsCount})")
            }
        }
    }
}

/** All reviews of an expert, page after page as the pager loads them (ExpertProfileReviewsFragment). */
@Composable
fun ExpertReviewsScreenContent(viewModel: ExpertProfileReviewsVM) {
    val header by viewModel.reviewsContentState.collectAsState()
    // Starts as null until the flow first emits, which is how the spinner below tells that nothing
    // has loaded yet.
    val reviews by viewModel.reviewsContentFlow.collectAsState(initial = null)
    ExpertScreenFrame(header.toolbarState) {
        val items = reviews?.items
        // All reviews sit in one scrolling column, so every loaded review is composed at once.
        Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState()), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            Row(Modifier.fillMaxWidth().padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
                ExpertPhoto(header.image, 48)
                Spacer(Modifier.size(12.dp))
                Text(stringResource(R.string.expert_reviews_list_label) + " (${header.reviewsCount})", fontWeight = FontWeight.Bold)
            }
            // Only the null case shows a spinner. An empty list shows the header and no cards.
            if (items == null) CircularProgressIndicator(Modifier.padding(16.dp))
            for (review in items ?: emptyList()) {
                Column(
                    Modifier.fillMaxWidth().padding(horizontal = 16.dp)
                        .background(colorResource(R.color.white), RoundedCornerShape(12.dp)).padding(12.dp),
                ) {
                    Text(review.label, fontSize = 13.sp, color = colorResource(R.color.text))
                    // A review with blank text shows only its label.
                    if (review.text.isNotBlank()) Text(review.text, fontSize = 16.sp)
                }
            }
        }
    }
}

@Composable
private fun ExpertScreenFrame(toolbar: ToolbarState2, content: @Composable () -> Unit) {
    MaterialTheme {
        Surface(Modifier.fillMaxSize(), color = colorResource(R.color.bg_gray_1)) {
            Column(Modifier.fillMaxSize()) {
                Row(
                    Modifier.fillMaxWidth().background(colorResource(R.color.white)).padding(4.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // Read once into a local so it can be checked for null and then passed as the
                    // click handler. With no handler, no back button is drawn.
                    val onBack = toolbar.onBack
                    if (onBack != null) {
                        IconButton(onClick = onBack) {
                            Icon(Icons.AutoMirrored.Filled.ArrowBack, stringResource(R.string.action_back))
                        }
                    }
                    // A null title shows as empty text.
                    Text(toolbar.title?.resolve() ?: "", Modifier.padding(horizontal = 8.dp), fontSize = 20.sp, fontWeight = FontWeight.Bold)
                }
                content()
            }
        }
    }
}

@Composable
private fun ProfileRow(label: String, value: String) {
    // A white rounded card, with the label at the start and the value pushed to the end by
    // SpaceBetween.
    Row(
        Modifier.fillMaxWidth().background(colorResource(R.color.white), RoundedCornerShape(12.dp)).padding(12.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
    ) {
        Text(label, color = colorResource(R.color.text))
        Text(value, fontWeight = FontWeight.Medium)
    }
}

/** The expert's photo: a drawable, or a picture loaded from its address (blank until it loads). */
@Composable
private fun ExpertPhoto(image: ImageData, sizeDp: Int) {
    // Every kind of image uses the same primary-coloured circle, so a photo that is blank or still
    // loading shows as a coloured disc.
    val modifier = Modifier.size(sizeDp.dp).clip(CircleShape).background(colorResource(R.color.primary))
    when (image) {
        is ImageData.ImageRes -> Image(painterResource(image.res), null, modifier)
        is ImageData.ImageURL -> {
            // Keyed on the address, so a new URL restarts the load. The value starts as null, so
            // the empty circle shows meanwhile.
            val bitmap by produceState<Bitmap?>(null, image.url) {
                value = withContext(Dispatchers.IO) {
                    // Any failure, or a stream that BitmapFactory cannot decode (it returns null),
                    // leaves the photo blank.
                    runCatching { URL(image.url).openStream().use { BitmapFactory.decodeStream(it) } }.getOrNull()
                }
            }
            val loaded = bitmap
            if (loaded != null) Image(loaded.asImageBitmap(), null, modifier) else Spacer(modifier)
        }
        is ImageData.ImageURI -> Spacer(modifier)
    }
}
