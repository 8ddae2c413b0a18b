// Stand-in for React Native's default New Architecture setup: entry point, hosts and delegate.
package com.facebook.react.defaults

import android.app.Application
import android.content.Context
import com.facebook.react.ReactActivity
import com.facebook.react.ReactActivityDelegate
import com.facebook.react.ReactHost
import com.facebook.react.ReactNativeHost
import com.facebook.soloader.SoLoader

object DefaultNewArchitectureEntryPoint {
  @JvmStatic
  var fabricEnabled = false
    private set

  @JvmStatic
  fun load() {
    SoLoader.loadLibrary("new_architecture_defaults")
    fabricEnabled = true
  }
}

abstract class DefaultReactNativeHost(application: Application) : ReactNativeHost(application) {
  open val isNewArchEnabled = false
  open val isHermesEnabled = false
}

object DefaultReactHost {
  private var host: ReactHost? = null

  /**
   * The context argument is ignored here, unlike React Native, which uses it to build the host.
   */
  @JvmStatic
  fun getDefaultReactHost(context: Context, reactNativeHost: ReactNativeHost): ReactHost =
      host?.takeIf { it.nativeHost === reactNativeHost } ?: ReactHost(reactNativeHost).also { host = it }
}

class DefaultReactActivityDelegate(activity: ReactActivity, mainComponentName: String, fabricEnabled: Boolean) :
    ReactActivityDelegate(activity, mainComponentName, fabricEnabled)
