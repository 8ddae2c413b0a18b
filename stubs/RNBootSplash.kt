// Stand-in for the boot-splash module: applies the boot theme to the activity.
package com.zoontek.rnbootsplash

import android.app.Activity

object RNBootSplash {
  @JvmStatic
  fun init(activity: Activity, themeResId: Int) = activity.setTheme(themeResId)
}
