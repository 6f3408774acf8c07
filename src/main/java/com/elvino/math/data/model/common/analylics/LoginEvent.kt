package com.elvino.math.data.model.common.analylics

/**
 * Success, ClickEvent and RegistrationAttempt compute their name on every read, while the other
 * events use a fixed name.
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

    /** The password screen's submit in login mode. */
    class LoginAttempt : LoginEvent {

        override val name: String = "login_attempt"
    }

    /**
     * The password screen's submit in signup mode. LoginAnalyticsEvent adds no key for it, so the
     * source is carried in the name: "onboarding" gives "registration_attempt_onboarding".
     */
    data class RegistrationAttempt(
        val source: String,
    ) : LoginEvent {

        override val name: String
            get() = "registration_attempt_$source"
    }

    data class ClickEvent(val clickType: LoginClickType) : LoginEvent {
        override val name: String
            get() = "click_" + clickType.value
    }
}
