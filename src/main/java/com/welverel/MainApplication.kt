/*
 * Sets up the React Native host with autolinked packages, the "index" entry module, developer
 * support off, and new architecture and Hermes on. At startup it initialises native loading,
 * registers the Braze lifecycle listener and a second listener that acts only on the RevenueCat
 * paywall activity. Each time that activity resumes, its window is stretched to full size and
 * decor and content padding are zeroed, once on the next frame and again 350 ms later.
 */
package com.welverel

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import com.braze.BrazeActivityLifecycleCallbackListener
import com.facebook.react.PackageList
import com.facebook.react.ReactApplication
import com.facebook.react.ReactHost
import com.facebook.react.ReactNativeHost
import com.facebook.react.ReactPackage
import com.facebook.react.defaults.DefaultNewArchitectureEntryPoint
import com.facebook.react.defaults.DefaultReactHost
import com.facebook.react.defaults.DefaultReactNativeHost
import com.facebook.react.soloader.OpenSourceMergedSoMapping
import com.facebook.soloader.SoLoader

class MainApplication : Application(), ReactApplication {

  /**
   * Matching is by exact class name string, so a subclass or renamed class does not match.
   */
  private fun isRevenueCatPaywallActivity(activity: Activity): Boolean {
    return activity.javaClass.name == "com.revenuecat.purchases.ui.revenuecatui.activity.PaywallActivity"
  }

  private fun enforcePaywallFullscreen(activity: Activity) {
    val decorView = activity.window.decorView
    // This can be null when no content view is attached yet, so the content padding reset is then
    // skipped.
    val contentView = activity.findViewById<View>(android.R.id.content)

    // Force the paywall activity to fill the window.
    activity.window.setLayout(
      ViewGroup.LayoutParams.MATCH_PARENT,
      ViewGroup.LayoutParams.MATCH_PARENT
    )

    // Clear padding on the decor and content views.
    decorView.setPadding(0, 0, 0, 0)
    contentView?.setPadding(0, 0, 0, 0)
  }

  override val reactNativeHost: ReactNativeHost =
      object : DefaultReactNativeHost(this) {
        override fun getPackages(): List<ReactPackage> =
            PackageList(this).packages

        override fun getJSMainModuleName(): String = "index"

        override fun getUseDeveloperSupport(): Boolean = false

        override val isNewArchEnabled: Boolean = true
        override val isHermesEnabled: Boolean = true
      }

  override val reactHost: ReactHost
    get() = DefaultReactHost.getDefaultReactHost(applicationContext, reactNativeHost)

  override fun onCreate() {
    super.onCreate()
    // SoLoader is initialised before DefaultNewArchitectureEntryPoint.load() runs, because that
    // load needs native libraries.
    SoLoader.init(this, OpenSourceMergedSoMapping)
    registerActivityLifecycleCallbacks(BrazeActivityLifecycleCallbackListener())
    registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
      override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
      override fun onActivityStarted(activity: Activity) {}
      override fun onActivityResumed(activity: Activity) {
        if (!isRevenueCatPaywallActivity(activity)) return

        val decorView = activity.window.decorView
        // Posting defers the first pass until after the current frame's work; the delayed pass
        // repeats it 350 ms later.
        decorView.post { enforcePaywallFullscreen(activity) }
        decorView.postDelayed({
          if (!isRevenueCatPaywallActivity(activity)) return@postDelayed
          enforcePaywallFullscreen(activity)
        }, 350)
      }
      override fun onActivityPaused(activity: Activity) {}
      override fun onActivityStopped(activity: Activity) {}
      override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
      override fun onActivityDestroyed(activity: Activity) {}
    })
    DefaultNewArchitectureEntryPoint.load()
  }
}
