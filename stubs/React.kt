// Stand-in for React Native's hosts, activity and package list: no JS engine runs; the root view
// names the component and where its JS comes from.
package com.facebook.react

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.TextView

interface ReactPackage

abstract class ReactNativeHost(application: Application) {
  abstract fun getPackages(): List<ReactPackage>
  abstract fun getJSMainModuleName(): String
  abstract fun getUseDeveloperSupport(): Boolean
}

class PackageList(host: ReactNativeHost) {
  /**
   * This list is always empty and ignores the host, while React Native's generated list holds the
   * autolinked packages.
   */
  val packages = ArrayList<ReactPackage>()
}

class ReactHost(val nativeHost: ReactNativeHost) {
  fun createRootView(context: Context, componentName: String, fabricEnabled: Boolean): View {
    val source = if (nativeHost.getUseDeveloperSupport()) "dev server ${nativeHost.getJSMainModuleName()}"
        else "assets://index.android.bundle"
    return TextView(context).apply { text = "$componentName ($source${if (fabricEnabled) ", Fabric" else ""})" }
  }
}

interface ReactApplication {
  val reactNativeHost: ReactNativeHost
  val reactHost: ReactHost
}

open class ReactActivityDelegate(
    private val activity: Activity,
    private val mainComponentName: String,
    private val fabricEnabled: Boolean,
) {
  fun onCreate(savedInstanceState: Bundle?) {
    val host = (activity.application as ReactApplication).reactHost
    activity.setContentView(host.createRootView(activity, mainComponentName, fabricEnabled))
  }
}

abstract class ReactActivity : Activity() {
  protected abstract fun getMainComponentName(): String

  protected val mainComponentName: String
    @JvmName("mainComponentNameProperty") get() = getMainComponentName()

  protected abstract fun createReactActivityDelegate(): ReactActivityDelegate

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // The delegate only sets a label view here, while React Native's delegate loads and runs the
    // JavaScript app.
    createReactActivityDelegate().onCreate(savedInstanceState)
  }
}
