package nozero.apps1.ui.splash

import nozero.apps1.data.model.AppInfoResponse

/**
 * Contract between the splash screen and its presenter, which loads the app info on creation.
 */
class SplashContract {
    interface View {
        fun setupInfo(data: AppInfoResponse.AppData)
    }

    interface UserActionListener {
        fun getAppInfo()
    }
}
