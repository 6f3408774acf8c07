/*
 * Shows the list of AI assistants grouped by category, drawn from the view model's state. The
 * screen makes no decisions on its own: the toolbar action, the category taps and the assistant
 * taps all call callbacks carried in the collected state, and only `selectedIndex` decides which
 * categories show their cards. `assistantText` turns each `TextData` title or description into the
 * string to draw.
 */
package com.elvino.math

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.elvino.math.ui.ai_chat.ai_assistants.AIAssistantsFragmentVM

/**
 * The AI assistants list (AIAssistantsFragment): the screen's top bar with the subscription action
 * for non-premium users, then each category (tap to expand or collapse it) with its assistants;
 * tapping an assistant opens the AI chat with it.
 */
@Composable
fun AIAssistantsScreen(viewModel: AIAssistantsFragmentVM = viewModel()) {
    // Each new state value recomposes the screen, so a changed `selectedIndex` expands or
    // collapses the categories on the next frame.
    val state by viewModel.state.collectAsState()
    Column(Modifier.fillMaxSize().background(colorResource(R.color.bg_gray_1))) {
        Row(
            Modifier.fillMaxWidth().background(colorResource(R.color.primary)).padding(12.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                stringResource(R.string.ai_assistants_screen_name), color = colorResource(R.color.white),
                fontSize = 18.sp, fontWeight = FontWeight.Bold, modifier = Modifier.weight(1f),
            )
            // The PRO label appears only when the state carries a trailing action, and tapping it
            // calls that action.
            state.toolbarState.trailing?.let { openSubscription ->
                Text("PRO", color = colorResource(R.color.white), fontWeight = FontWeight.Bold,
                    modifier = Modifier.clickable { openSubscription() })
            }
        }
        Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(12.dp)) {
            // The index is the category's position in `state.data`, the same number that
            // `selectedIndex` is compared against.
            state.data.forEachIndexed { index, category ->
                // Every category is open until one is picked; then only the picked one is.
                val expanded = state.selectedIndex == null || state.selectedIndex == index
                Text(
                    assistantText(category.title), fontSize = 17.sp, fontWeight = FontWeight.Bold,
                    color = colorResource(R.color.text),
                    modifier = Modifier.fillMaxWidth().clickable {
                        // Tapping the open category again passes null, which expands every
                        // category. For example, with `selectedIndex` 2, tapping category 2 shows
                        // them all, while tapping category 0 shows only category 0.
                        state.onIndexSelected(if (state.selectedIndex == index) null else index)
                    }.padding(vertical = 10.dp),
                )
                if (expanded) {
                    // Any entry in `items` that is not an `AIAssistantItem` is dropped and gets no
                    // card.
                    category.items.filterIsInstance<AIAssistantItem>().forEach { item -> OptionCard(item, state.onAssistantClick) }
                }
            }
        }
    }
}

@Composable
private fun OptionCard(item: AIAssistantItem, onClick: (StablePair) -> Unit) {
    // The modifier order matters: the first padding spaces the cards apart outside the rounded
    // shape, the clip makes both the white background and the click ripple follow the corners, and
    // the last padding is inside the clickable area, so the whole card takes taps.
    Column(
        Modifier.fillMaxWidth().padding(vertical = 4.dp).clip(RoundedCornerShape(12.dp))
            .background(colorResource(R.color.white)).clickable { onClick(item.itemId) }.padding(12.dp),
    ) {
        Text(assistantText(item.title), fontSize = 16.sp, fontWeight = FontWeight.Bold, color = colorResource(R.color.text))
        Text(assistantText(item.description), fontSize = 14.sp, color = colorResource(R.color.text))
    }
}

@Composable
private fun assistantText(text: TextData?): String = when (text) {
    is TextData.TextRes -> stringResource(text.res)
    is TextData.TextResWithArgs -> stringResource(text.res, *text.args.toTypedArray())
    is TextData.TextString -> text.text
    // A missing title or description is drawn as an empty Text rather than being skipped.
    null -> ""
}
