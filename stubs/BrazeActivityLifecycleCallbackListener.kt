// Stand-in for the engagement SDK's lifecycle listener; the SDK works only with its own servers
// and keys, so this listener does nothing.
package com.braze

import android.app.Activity
import android.app.Application
import android.os.Bundle

/**
 * All callbacks are empty, while the SDK's listener opens and closes sessions.
 */
class BrazeActivityLifecycleCallbackListener : Application.ActivityLifecycleCallbacks {
  override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
  override fun onActivityStarted(activity: Activity) {}
  override fun onActivityResumed(activity: Activity) {}
  override fun onActivityPaused(activity: Activity) {}
  override fun onActivityStopped(activity: Activity) {}
  override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
  override fun onActivityDestroyed(activity: Activity) {}
}
