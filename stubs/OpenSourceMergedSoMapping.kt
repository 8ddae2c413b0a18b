// Stand-in for React Native's merged-library mapping, handed to SoLoader.init.
package com.facebook.react.soloader

/**
 * This object is empty, while React Native's maps merged library names.
 */
object OpenSourceMergedSoMapping
