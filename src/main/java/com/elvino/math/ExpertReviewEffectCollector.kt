/*
 * Consumes the owner's effect channel and turns each effect into a UI reaction. Loaded and failed
 * effects each launch an ExpertReviewEffectAction through the owner, with argument 0 or 1. A
 * not-enough-coins error shows a pop-up offering a top-up, and any other effect is ignored.
 * Effects are handled one at a time, in the order they arrive.
 */
package com.elvino.math

import com.elvino.math.ui.pop_up.PopUpConfig
import com.elvino.math.utils.TextData.TextRes
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.consumeEach

internal class ExpertReviewEffectCollector(
    private val owner: ExpertReviewOwner
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {

        val vm = owner

        // Handles every effect sent by the view model until the channel is closed.
        vm.effectStore().effects.consumeEach { effect ->
           when (effect) {

               ExpertReviewLoadedEffect -> {
                   vm.launchOnScope(ExpertReviewEffectAction(vm, 0))
               }

               ExpertReviewFailedEffect -> {
                   vm.launchOnScope(ExpertReviewEffectAction(vm, 1))
               }

               NotEnoughCoinsError -> {
                   // The pop-up is shown inside the loop, so the next effect is taken only after
                   // show returns.
                   vm.popUpHandler.show(
                       PopUpConfig(
                           title = TextRes(R.string.expert_review_not_enough_coins_title),
                           buttonText = TextRes(R.string.action_top_up),
                           description = TextRes(R.string.expert_review_not_enough_coins_description),
                           drawableIcon = R.drawable.bg_not_enough_coins
                       )
                   )
               }

               else -> { }
           }
       }
    }
}
