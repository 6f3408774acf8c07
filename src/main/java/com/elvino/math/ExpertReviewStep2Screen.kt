/*
 * Draws the star row that both review steps use, and the step-two screen. The screen reads the
 * view model's state for the name, rating, balance and tip. It reports each user choice as a
 * BalanceAction through onAction and never changes that state itself. The comment and the
 * custom-tip text are kept in local UI state. The comment survives recreation, while the
 * custom-tip field starts empty each time customTipMax changes. Tip chips appear only at four
 * stars or more.
 */
package com.elvino.math

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Star
import androidx.compose.material3.Button
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.elvino.math.ui.expert.review.step_2.ExpertReviewStep2VM

/** The stars of a rating, [rating] of them lit; a tap picks that many. */
@Composable
fun RatingStars(rating: Int, onRate: (Int) -> Unit) {
    // Stars are numbered 1 to 5. Star n is lit when n is at most rating, so rating 3 lights the
    // first three and 0 lights none. A tap reports n.
    Row(horizontalArrangement = Arrangement.Center) {
        for (stars in 1..5) {
            IconButton(onClick = { onRate(stars) }) {
                // The content description comes from a plural resource, so each star is announced
                // with its own count.
                Icon(
                    Icons.Filled.Star,
                    pluralStringResource(R.plurals.expert_review_stars, stars, stars),
                    tint = colorResource(if (stars <= rating) R.color.yellow else R.color.text_3),
                )
            }
        }
    }
}

/**
 * Step 2 of the expert review: the expert, the rating (changeable), the tip chips (1, 2 or 3 coins
 * or a custom amount, offered from 4 stars), the comment, and Send. The custom amount is asked for
 * when the view model requests it ([customTipMax] not null).
 */
@Composable
fun ExpertReviewStep2Screen(
    viewModel: ExpertReviewStep2VM,
    customTipMax: Int?,
    onBackPressed: () -> Unit,
    onAction: (BalanceAction) -> Unit,
) {
    // Recomposes whenever the view model's state emits.
    val state by viewModel.state.collectAsState()
    // Kept across recreation. It leaves the screen only through the Send action.
    var comment by rememberSaveable { mutableStateOf("") }
    // Keyed on customTipMax, so a new request, or the end of one, resets the field to empty.
    var customTip by remember(customTipMax) { mutableStateOf("") }
    MaterialTheme {
        Column(
            Modifier.fillMaxWidth().padding(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                Text(state.expertName.resolve(), Modifier.weight(1f), fontSize = 20.sp, fontWeight = FontWeight.Bold)
                TextButton(onClick = onBackPressed) { Text(stringResource(R.string.action_back)) }
            }
            RatingStars(state.rating) { onAction(SelectRatingAction(it)) }
            Text("${state.coinsCount} " + pluralStringResource(R.plurals.coins, state.coinsCount), color = colorResource(R.color.text))
            // For one to three stars, neither the chips nor the custom field is shown.
            if (state.rating >= 4) {
                Text(stringResource(R.string.expert_review_tip_title), fontWeight = FontWeight.Medium)
                Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    // The chips at indexes 0 to 2 are labelled index + 1 coins. Only the index is
                    // reported.
                    for (index in 0..2) {
                        FilterChip(
                            selected = state.chosenTipIndex == index,
                            onClick = { onAction(TapTipAction(index)) },
                            label = { Text("${index + 1} " + pluralStringResource(R.plurals.coins, index + 1)) },
                        )
                    }
                    // The custom chip shows the chosen custom amount once one is set, and the
                    // custom-tip label before that.
                    FilterChip(
                        selected = state.chosenTipIndex == 3,
                        onClick = { onAction(TapTipAction(3)) },
                        label = { Text(state.customTip?.toString() ?: stringResource(R.string.expert_review_custom_tip)) },
                    )
                }
                // The amount field is shown only while the view model has asked for a custom
                // amount.
                if (customTipMax != null) {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        OutlinedTextField(
                            customTip,
                            { customTip = it.filter(Char::isDigit).take(6) },
                            Modifier.weight(1f),
                            label = { Text(stringResource(R.string.expert_review_custom_tip)) },
                        )
                        // An empty field parses to null, and then no action is sent.
                        TextButton(onClick = { customTip.toIntOrNull()?.let { onAction(SelectTipAction(it)) } }) {
                            Text(stringResource(R.string.action_continue))
                        }
                    }
                }
            }
            OutlinedTextField(
                comment,
                { comment = it },
                Modifier.fillMaxWidth(),
                label = { Text(stringResource(R.string.expert_review_comment_hint)) },
            )
            // Sends the comment exactly as typed, which may be empty.
            Button(onClick = { onAction(SendReviewAction(comment)) }, Modifier.fillMaxWidth()) {
                Text(stringResource(R.string.expert_review_send))
            }
        }
    }
}
