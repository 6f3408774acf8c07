package com.elvino.math

import kotlinx.coroutines.launch

/**
 * Small actions bound to a source object; [kind] selects the action. Kind 12 starts the
 * application: it runs [appInit] in the application's scope.
 */
class BindingFactory(private val source: Any, private val kind: Int) : StartupAction {

    override fun invoke() {
        when (kind) {
            12 -> {
                val application = source as Application
                application.appScope.scope.launch { application.appInit() }
            }
            else -> throw IllegalStateException("No action of kind $kind")
        }
    }
}
