/*
 * Robolectric tests that boot MainApplication and MainActivity against the stub libraries and
 * check startup, the boot theme, intent delivery, full-screen handling of the paywall and the
 * unsubscribe wrappers. app reads the test Application on every access. launch builds MainActivity
 * from the package's own launch intent, so each test drives its own controller through setup or
 * through create, start, resume and visible. The window tests set 7 px padding on the paywall and
 * main activities, then idle the main looper so that posted work runs before the asserts.
 */
package com.welverel

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.widget.TextView
import com.dorbefen.locationmanager.kotlin.*
import com.facebook.react.defaults.DefaultNewArchitectureEntryPoint
import com.revenuecat.purchases.ui.revenuecatui.activity.PaywallActivity
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AppTest {
  private val app get() = RuntimeEnvironment.getApplication() as MainApplication

  private fun launch() =
      Robolectric.buildActivity(MainActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName))

  @Test
  fun appStartsWithFabricAndOneReactHost() {
    // In the stub, fabricEnabled starts false and only load() can set it, so this passes only if
    // startup called load after SoLoader.init.
    assertTrue(DefaultNewArchitectureEntryPoint.fabricEnabled)
    // Two reads must return one instance, so the application keeps its host instead of building a
    // new one on each access.
    assertSame(app.reactHost, app.reactHost)
  }

  @Test
  fun launcherShowsBootThemeAndReactRoot() {
    val activity = launch().setup().get()
    assertEquals(R.style.BootTheme, shadowOf(activity).callGetThemeResId())
    // The first child of the content frame is the root view that the delegate set; in the stub it
    // is a TextView that names the component and the bundle source.
    val root = activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as TextView
    // The assets source means getUseDeveloperSupport returned false, and the Fabric suffix means
    // the delegate got fabricEnabled true.
    assertEquals("paddleways (assets://index.android.bundle, Fabric)", root.text)
  }

  @Test
  fun newIntentIsReturnedByGetIntent() {
    val controller = launch().setup()
    val link = Intent(Intent.ACTION_VIEW, Uri.parse("paddleways://trip"))
    controller.newIntent(link)
    assertSame(link, controller.get().intent)
  }

  private fun pad(activity: Activity) {
    activity.window.decorView.setPadding(7, 7, 7, 7)
    activity.findViewById<View>(android.R.id.content)!!.setPadding(7, 7, 7, 7)
  }

  private fun assertPadding(activity: Activity, padding: Int) {
    assertEquals(padding, activity.window.decorView.paddingTop)
    assertEquals(padding, activity.findViewById<View>(android.R.id.content)!!.paddingLeft)
  }

  @Test
  fun onlyPaywallIsForcedFullScreenTwice() {
    val paywall = Robolectric.buildActivity(PaywallActivity::class.java).create().start().resume()
    val main = launch().create().start().resume()
    paywall.get().window.setLayout(100, 100)
    pad(paywall.get())
    pad(main.get())
    paywall.visible()
    main.visible()
    // Idling runs layout and posted callbacks, so the paywall must reach MATCH_PARENT and zero
    // padding even though the test set 100 by 100 and 7 px.
    shadowOf(Looper.getMainLooper()).idle()
    assertEquals(MATCH_PARENT, paywall.get().window.attributes.width)
    assertEquals(MATCH_PARENT, paywall.get().window.attributes.height)
    assertPadding(paywall.get(), 0)
    // Padding is applied again and time moves 350 ms, so the paywall must be cleared a second
    // time, while the main activity keeps its 7 px.
    pad(paywall.get())
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(350))
    assertPadding(paywall.get(), 0)
    assertPadding(main.get(), 7)
  }

  @Test
  fun everyUnsubscribeClosesItsTokenOnEachCall() {
    listOf<(AutoCloseable) -> Function0<Unit>>(
        ::OnActivityChangeUnsubscribe, ::OnConnectivityChangeUnsubscribe, ::OnEnabledChangeUnsubscribe,
        ::OnGeofenceUnsubscribe, ::OnGeofencesChangeUnsubscribe, ::OnHeartbeatUnsubscribe, ::OnHttpUnsubscribe,
        ::OnLocationUnsubscribe, ::OnMotionChangeUnsubscribe, ::OnNotificationActionUnsubscribe,
        ::OnPowerSaveChangeUnsubscribe, ::OnProviderChangeUnsubscribe, ::OnScheduleUnsubscribe,
    ).forEach { unsubscribeFor ->
      var closed = 0
      // The lambda becomes the AutoCloseable token, and each close call adds one to closed.
      val unsubscribe = unsubscribeFor { closed++ }
      unsubscribe()
      unsubscribe()
      // Two calls must give 2, so every wrapper closes its token on each call, not just the first.
      assertEquals(2, closed)
    }
  }
}
