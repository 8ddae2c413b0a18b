// Stand-in for React Native's native library loader: it records what it is asked to load and
// loads no native code.
package com.facebook.soloader

import android.content.Context

object SoLoader {
  private var initialized = false
  private val loaded = mutableSetOf<String>()

  @JvmStatic
  fun init(context: Context, mapping: Any) {
    // Both arguments are ignored here, while SoLoader sets up library sources from them.
    initialized = true
  }

  @JvmStatic
  fun loadLibrary(name: String): Boolean {
    check(initialized) { "SoLoader.init must run before loading $name" }
    return loaded.add(name)
  }
}
