// Stand-in for the billing SDK's paywall screen: a plain activity that sells nothing.
package com.revenuecat.purchases.ui.revenuecatui.activity

import android.app.Activity

/**
 * This shows no UI, while the billing SDK's activity renders a paywall.
 */
class PaywallActivity : Activity()
