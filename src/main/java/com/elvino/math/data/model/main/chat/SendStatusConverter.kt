/*
 * Turns SendStatus into its enum name and back, so the two calls round-trip.
 */
package com.elvino.math.data.model.main.chat

class SendStatusConverter {
	companion object {
		@JvmStatic
		fun sendStatusToString(status: SendStatus): String {
			return status.name
		}

		@JvmStatic
		fun stringToSendStatus(status: String): SendStatus {
			// The match is case-sensitive, and an unknown name throws IllegalArgumentException.
			return SendStatus.valueOf(status)
		}
	}
}
