/*
 * Builds the content of a pop-up that asks for a rating, and records in user preferences that the
 * system's in-app review was shown. The title is filled in with the star count from the saved
 * state when the view model is created.
 */
package com.elvino.math.ui.app_review

import androidx.lifecycle.SavedStateHandle
import com.elvino.math.BaseViewModel
import com.elvino.math.R
import com.elvino.math.UserPreferences
import com.elvino.math.createTextData
import com.elvino.math.ui.pop_up.PopUpConfig
import com.elvino.math.TextData.TextRes

class ReviewVM(
    private val settingsRepository: UserPreferences,
    savedStateHandle: SavedStateHandle
): BaseViewModel() {

    val popUpConfig = PopUpConfig(
                    imageRes = R.drawable.dialog_rate_many_stars_bg,
                    title = R.string.rate_dialog_many_stars_title.createTextData(savedStateHandle.get<Any>("starsCount")!!),
                    description = TextRes(R.string.rate_dialog_many_stars_description),
                    option1Text = TextRes(R.string.rate_dialog_many_stars_button),
                )

    fun markSystemInAppShown(){
        // Reads the stored condition, derives the next one through systemInAppShown(), and writes
        // the result back to the preferences.
        settingsRepository.showAppReviewCondition =
            settingsRepository.showAppReviewCondition.systemInAppShown()
    }
}
