package com.elvino.math.data.model.common.analylics

/**
 * Success and ClickEvent compute their name on every read, while the other events use a fixed
 * name.
 */
sealed interface LoginEvent {

    val name: String

    data class Start(
        val openedFrom: LoginOpenedFrom,
    ) : LoginEvent {

        override val name: String = "flow_started"
    }

    object Close : LoginEvent {

        override val name: String = "flow_finished"
    }

    data class Success(
        val source: LoginSource,
        val loginType: LoginType,

        ) : LoginEvent {

        /**
         * Example: Google with Auth gives "success_google_auth".
         */
        override val name: String
            get() = "success_${source.value}_${loginType.value}"
    }

    data class Error(
        val message: String,
    ) : LoginEvent {

        override val name: String = "error"
    }

    data class ClickEvent(val clickType: LoginClickType) : LoginEvent {
        override val name: String
            get() = "click_" + clickType.value
    }
}
