package com.elvino.math

import androidx.core.os.bundleOf
import androidx.lifecycle.SavedStateHandle
import kotlinx.coroutines.flow.MutableStateFlow
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * Base of the step-by-step screens (the onboarding survey): an action [A] turns the current
 * screen into the next. The current screen's id is saved with the state, and after process death
 * the screen is rebuilt from it by [screenForName]; the holder is lazy because the subclass can
 * only build screens once it is constructed.
 */
abstract class BaseViewModel2<A>(protected val savedStateHandle: SavedStateHandle) : BaseViewModel() {

    val slideDirection = MutableStateFlow(SlideDirection.None)

    val screenStateHolder: Lazy<MutableStateFlow<OnboardingScreen>> = lazy {
        val savedName = savedStateHandle.get<android.os.Bundle>(KEY_SCREEN)?.getString(KEY_SCREEN_NAME)
        MutableStateFlow(screenForName(savedName.orEmpty()))
    }

    init {
        savedStateHandle.setSavedStateProvider(KEY_SCREEN) {
            bundleOf(KEY_SCREEN_NAME to screenStateHolder.value.value.id())
        }
    }

    fun onAction(action: A) = handleAction(action)

    protected abstract fun handleAction(action: A)

    protected abstract fun screenForName(screenName: String): OnboardingScreen

    private companion object {
        const val KEY_SCREEN = "current_screen_state"
        const val KEY_SCREEN_NAME = "screen"
    }
}

/** A saved-state entry holding an array; null until it is first set. */
inline fun <reified T> SavedStateHandle.stateList(key: String): ReadWriteProperty<Any?, Array<T>?> =
    object : ReadWriteProperty<Any?, Array<T>?> {
        override fun getValue(thisRef: Any?, property: KProperty<*>): Array<T>? = get<Array<T>>(key)

        override fun setValue(thisRef: Any?, property: KProperty<*>, value: Array<T>?) {
            set(key, value)
        }
    }

/** A saved-state entry that reads [default] until it is first set. */
fun <T> SavedStateHandle.stateValue(default: T, key: String): ReadWriteProperty<Any?, T> =
    object : ReadWriteProperty<Any?, T> {
        override fun getValue(thisRef: Any?, property: KProperty<*>): T = get<T>(key) ?: default

        override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
            set(key, value)
        }
    }
