/*
 * Sizes, loads and toggles a sticky banner in the main activity layout. initBanner stores the
 * binding and banner view, then waits for the first layout pass to work out the banner size from
 * the container width. showBanner(true) loads an ad and shows the view, and showBanner(false)
 * hides it. Both initBanner and that first layout pass must come before showBanner(true), or the
 * !! in configBanner throws.
 */
package com.dorlerel.drivemods.utils.adsYandex

import android.content.Context
import android.view.View
import android.view.ViewTreeObserver
import com.dorlerel.drivemods.R
import com.dorlerel.drivemods.databinding.ActivityMainBinding
import com.yandex.mobile.ads.banner.BannerAdSize
import com.yandex.mobile.ads.banner.BannerAdView
import com.yandex.mobile.ads.common.AdRequest
import com.yandex.mobile.ads.common.MobileAds
import kotlin.math.roundToInt

class YanAds(private val context: Context) {

    private var binding: ActivityMainBinding? = null

    var bannerAdSize: BannerAdSize? = null

    val res = context.resources

    private var bannerAd: BannerAdView? = null

    fun initBanner(binding: ActivityMainBinding) {
        this.binding = binding
        bannerAd = binding.yanBanner
        binding.constraint.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // The listener removes itself, so the size is worked out from the first layout
                // only.
                binding.constraint.viewTreeObserver.removeOnGlobalLayoutListener(this)
                val adWidthPixels: Int = binding.constraint.width
                // Pixels are converted to dp. For example, 1080 px at density 2.75 gives 392.7,
                // which rounds to 393.
                val adWidth = (adWidthPixels / res.displayMetrics.density).roundToInt()
                bannerAdSize = BannerAdSize.stickySize(context, adWidth)
            }
        })
    }

    /**
     * The ad loads into the stored bannerAd, not into adView; adView only has its visibility
     * changed.
     */
    fun showBanner(adView: BannerAdView, show: Boolean) {
        if (show) {
            configBanner()
            adView.visibility = View.VISIBLE
        } else {
            adView.visibility = View.GONE
        }
    }

    /**
     * Each call sends a new load request.
     */
    private fun configBanner() {
        bannerAd!!.setAdUnitId(res.getString(R.string.yan_banner))
        bannerAd!!.setAdSize(bannerAdSize!!)

        val bannerAdRequest = AdRequest.Builder().build()
        bannerAd!!.loadAd(bannerAdRequest)
    }

    companion object {
        fun initializeAds(context: Context) {
            // The initialization callback is empty, so nothing waits for setup to finish.
            MobileAds.initialize(context) {}
            MobileAds.enableDebugErrorIndicator(false)
        }
    }
}
