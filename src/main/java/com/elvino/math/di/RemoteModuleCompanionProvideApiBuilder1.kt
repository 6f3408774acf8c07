/*
 * Captures List<AutoSolutionSubStep> as a runtime type for Gson deserialization.
 */
package com.elvino.math.di

import com.elvino.math.data.model.main.chat.AutoSolutionSubStep
import com.google.gson.reflect.TypeToken

class RemoteModuleCompanionProvideApiBuilder1 : TypeToken<List<AutoSolutionSubStep>>() {

}
