/*
 * Hosts the app's navigation and serves as the MainListener that screens call for ads, billing and
 * stored preferences. During creation it inflates the layout, connects the toolbar to the
 * navigation controller and then picks one ad network. When Utils.checkOperator returns true, it
 * builds the Yandex ad objects. Otherwise it loads a MessageManager form and sets up billing and
 * the Google ad managers. The isGoogleAds and isYandexAds flags record that choice and gate each
 * show method, so only objects built for the chosen network are touched. Preference calls pass
 * straight through to the PreferenceManager assigned in onCreate.
 */
package com.dorlerel.drivemods.ui

import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentManager
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.NavigationUI
import com.dorlerel.drivemods.AppProvider
import com.dorlerel.drivemods.R
import com.dorlerel.drivemods.data.cars.UtilsData
import com.dorlerel.drivemods.databinding.ActivityMainBinding
import com.dorlerel.drivemods.ui.contract.MainListener
import com.dorlerel.drivemods.ui.dialog.ProgressDialog
import com.dorlerel.drivemods.utils.Utils
import com.dorlerel.drivemods.utils.adsGoogle.AdsUtils
import com.dorlerel.drivemods.utils.adsGoogle.AppOpenManager
import com.dorlerel.drivemods.utils.adsGoogle.InterstitialManager
import com.dorlerel.drivemods.utils.adsGoogle.MessageManager
import com.dorlerel.drivemods.utils.adsGoogle.RewardInterstitialManager
import com.dorlerel.drivemods.utils.adsGoogle.RewardedManager
import com.dorlerel.drivemods.utils.adsListeners.RewardedListener
import com.dorlerel.drivemods.utils.adsYandex.YanAds
import com.dorlerel.drivemods.utils.adsYandex.YanInterstitialAds
import com.dorlerel.drivemods.utils.adsYandex.YanNativeAds
import com.dorlerel.drivemods.utils.adsYandex.YanRewardedAds
import com.dorlerel.drivemods.utils.billing.BillingManager
import com.dorlerel.drivemods.utils.preference.PreferenceManager
import com.google.android.gms.ads.AdRequest

class MainActivity : AppCompatActivity(), MainListener {


    /**
     * Set in onCreate and cleared in onDestroy, so any binding!! access after destruction throws.
     */
    private var binding: ActivityMainBinding? = null

    private var preferenceManager: PreferenceManager? = null

    private lateinit var navController: NavController

    private var fragmentManager: FragmentManager? = null

    private var rewardedManager: RewardedManager? = null

    private var rewardInterstitialManager: RewardInterstitialManager? = null

    private var interstitialManager: InterstitialManager? = null

    private var appOpenManager: AppOpenManager? = null

    private var progress: ProgressDialog? = null

    private var adsUtils: AdsUtils? = null

    private var billingManager: BillingManager? = null

    private var messageManager: MessageManager? = null

    private var yanAds: YanAds? = null

    private var yanInterstitial: YanInterstitialAds? = null

    private var yanNative: YanNativeAds? = null

    private var yanRewardedAds: YanRewardedAds? = null

    /**
     * Before initializeAds runs, this flag and isGoogleAdsEnabled are both false. After it runs,
     * exactly one of them is true.
     */
    private var isYandexAds = false

    private var isGoogleAdsEnabled = false

    /**
     * Backed by isGoogleAdsEnabled. The activity sets it in its init methods, and the MainListener
     * interface also exposes it for writing.
     */
    override var isGoogleAds: Boolean
        get() = isGoogleAdsEnabled
        set(isGoogleAds) {
            isGoogleAdsEnabled = isGoogleAds
        }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding!!.root)
        setSupportActionBar(binding!!.toolbar)
        fragmentManager = supportFragmentManager
        progress = ProgressDialog(this)
        preferenceManager = AppProvider.getPreferenceManager(this)
        // The cast requires nav_host_fragment to be a NavHostFragment. This must come after
        // setContentView so the fragment exists.
        navController = (supportFragmentManager
            .findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController
        NavigationUI.setupActionBarWithNavController(this, navController)
        // Runs last because initYandexAds needs binding to place its banner.
        initializeAds()
    }

    private fun initializeAds() {
        if (Utils.checkOperator(this)) {
            initYandexAds()
        } else {
            messageManager = MessageManager(this)
            // Only the Google path loads this form. In Yandex mode messageManager stays null.
            messageManager!!.loadForm()
            initGoogleAds()
        }
    }

    private fun initGoogleAds() {
        // Flags are set before any manager is built, so show calls made during setup already see
        // the Google branch.
        isGoogleAds = true
        isYandexAds = false
        AdsUtils.initMobileAds(this)
        billingManager = BillingManager(this)
        appOpenManager = AppProvider.getAppOpenManager(this)
        adsUtils = AdsUtils(this)
        rewardedManager = RewardedManager(this)
        interstitialManager = InterstitialManager(this)
        rewardInterstitialManager = RewardInterstitialManager(this)
        // Preloads so the first showInterstitial call has an ad ready.
        interstitialManager!!.preLoad()
    }

    private fun initYandexAds() {
        isYandexAds = true
        isGoogleAds = false
        YanAds.initializeAds(this)
        yanAds = YanAds(this)
        yanNative = YanNativeAds(this)
        yanRewardedAds = YanRewardedAds(this)
        yanInterstitial = YanInterstitialAds(this)
        yanInterstitial!!.preLoad()
        // The Yandex banner is set up here, while the Google banner is loaded only when showBanner
        // is called.
        yanAds!!.initBanner(binding!!)
        yanRewardedAds!!.loadRewardedAd()
    }

    override fun onSupportNavigateUp(): Boolean {
        return navController.navigateUp()
    }

    /**
     * Subscribing requires both a connection and Google mode. In Yandex mode the same internet
     * toast appears even when the device is online.
     */
    override fun subscribe(listener: BillingManager.SubscribeListener) {
        if (Utils.isConnectingToInternet(this) && isGoogleAds) {
            if (billingManager != null) {
                billingManager!!.subscribe("com.subbeamdrivsub", listener)
            }
        } else {
            Toast.makeText(
                this, "Please enable internet connection and try again.",
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    /**
     * Returns false whenever billingManager is null, which is always the case in Yandex mode.
     */
    override val isPurchased: Boolean
        get() = billingManager?.isPurchased ?: false

    override fun getPreferenceCount(): Int {
        // Throws if called before onCreate has assigned preferenceManager. The same holds for
        // every preference pass-through below.
        return preferenceManager!!.count
    }

    override fun setPreferenceCount(count: Int) {
        preferenceManager!!.count = count
    }

    override fun setPreferenceStringList(iconSet: ArrayList<String>?, key: String?) {
        preferenceManager!!.setList(iconSet, key)
    }

    override fun getPreferenceStringList(key: String?): ArrayList<String> {
        return preferenceManager!!.getList(key)
    }

    override fun getPreferenceUtils(): UtilsData? {
        return preferenceManager!!.utils
    }

    override fun setPreferenceUtils(data: UtilsData?) {
        preferenceManager!!.utils = data
    }

    override fun setAppOpenPurchase(purchased: Boolean) {
        // Ignored in Yandex mode, where appOpenManager is never assigned.
        if (appOpenManager != null) appOpenManager!!.setPurchased(purchased)
    }

    override fun showAppOpen() {
        // In Google mode initGoogleAds has always assigned appOpenManager, so the !! cannot fail
        // on this branch.
        if (!isPurchased && isGoogleAds) appOpenManager!!.showAdIfAvailable()
    }

    override fun showRewarded(listener: RewardedListener) {
        if (Utils.isConnectingToInternet(this)) {
            if (!isPurchased && isGoogleAds) {
                // The progress dialog is shown before each show call. This method never dismisses
                // it, so the managers or the listener must call showProgress(false).
                showProgress(true)
                rewardedManager!!.show(listener)
            }
            // The Yandex branch does not check isPurchased, because isPurchased is always false in
            // that mode.
            if (yanRewardedAds != null && isYandexAds) {
                showProgress(true)
                yanRewardedAds!!.show(listener)
            }
        } else {
            Toast.makeText(this, "Please check your internet connection", Toast.LENGTH_SHORT).show()
        }
    }

    override fun showInterstitial(callback: () -> Unit) {
        if (!isPurchased && isGoogleAds) {
            // Starts another load before showing, so a later call has a fresh ad.
            interstitialManager!!.preLoad()
            interstitialManager!!.show(callback)
        }
        // When neither branch runs, for example for a purchased Google user, this method never
        // invokes the callback.
        if (yanInterstitial != null && isYandexAds) {
            yanInterstitial!!.show(callback)
        }
    }

    override fun showRewardedInterstitial(listener: RewardedListener) {
        if (Utils.isConnectingToInternet(this)) {
            if (!isPurchased && isGoogleAds) {
                showProgress(true)
                rewardInterstitialManager!!.show(listener)
            }
            // In Yandex mode a rewarded interstitial request is served by the plain rewarded ad
            // object.
            if (yanRewardedAds != null && isYandexAds) {
                showProgress(true)
                yanRewardedAds!!.show(listener)
            }
        } else {
            Toast.makeText(this, "Please check your internet connection", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Has no effect in Yandex mode, where rewardInterstitialManager is null.
     */
    override fun setClosedRewardedInterstitial(isClosed: Boolean) {
        if (rewardInterstitialManager != null) rewardInterstitialManager!!.isClosed = isClosed
    }

    override fun showBanner(show: Boolean) {
        if (!isPurchased && isGoogleAds) {
            // Builds a new request and loads an ad on every call, even when show is false.
            val adRequest = AdRequest.Builder().build()
            binding!!.googleBanner.loadAd(adRequest)
            adsUtils!!.showBanner(binding!!.googleBanner, show)
        }
        if (yanAds != null && isYandexAds) {
            yanAds!!.showBanner(binding!!.yanBanner, show)
        }
    }

    override fun showProgress(show: Boolean) {
        // progress is created in onCreate, so calling this earlier throws.
        if (show) progress!!.show() else progress!!.dismiss()
    }

    override fun onBackPressed() {
        // Forwards the press to the dispatcher, so any callbacks registered with it handle back
        // navigation.
        onBackPressedDispatcher.onBackPressed()
    }

    override fun onDestroy() {
        // Billing is torn down before super.onDestroy. Binding is cleared only afterwards, so
        // views stay reachable during the super call.
        if (billingManager != null) billingManager!!.destroy()
        super.onDestroy()
        binding = null
    }
}
