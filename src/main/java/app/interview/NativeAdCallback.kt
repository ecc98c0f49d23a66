/*
 * Lets the main activity make the home page reload its native ad, or mark one as pending.
 */
package app.interview

/**
 * How NTDViewMainActivity asks the home page to load its native ad again.
 */
interface NativeAdCallback {
    fun refreshNativeAd()

    fun setNativePending(pending: Boolean)
}
