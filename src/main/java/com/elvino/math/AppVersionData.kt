package com.elvino.math

import com.elvino.math.data.model.main.auth.AuthData

/** Payload of user/app_info (AuthRepositoryImpl.appInfo); no field is read by the app. */
class AppVersionData : AuthData()
