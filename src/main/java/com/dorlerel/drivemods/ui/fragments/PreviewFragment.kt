/*
 * Shows one car's images, title and description taken from the fragment arguments, and turns the
 * Download, Share and Wall buttons into calls to the presenter's carAction. A tap stores its
 * action in flag, then goes through the storage permission request (below Android R), then through
 * ad gating: a rewarded ad for Download unless already earned, a rewarded interstitial for Share
 * and Wall unless purchased. The presenter answers through the view methods openDownload,
 * openShare, setWall and showDownloadProgress. State shared across these steps is flag,
 * isEarnedDownload and the stored reward title list. onViewCreated must register the permission
 * launcher and load carsData before anything reads them.
 */
package com.dorlerel.drivemods.ui.fragments

import android.app.WallpaperManager
import android.content.Context
import android.graphics.BitmapFactory
import android.media.MediaScannerConnection
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.dorlerel.drivemods.AppProvider
import com.dorlerel.drivemods.R
import com.dorlerel.drivemods.data.cars.CarsData
import com.dorlerel.drivemods.databinding.FragmentPreviewBinding
import com.dorlerel.drivemods.ui.adapters.PreviewPagerAdapter
import com.dorlerel.drivemods.ui.contract.MainListener
import com.dorlerel.drivemods.ui.contract.fragments.PreviewContract
import com.dorlerel.drivemods.ui.dialog.ProgressDownloadDialog
import com.dorlerel.drivemods.ui.dialog.ShowAdsDialog
import com.dorlerel.drivemods.ui.presenter.PreviewPresenter
import com.dorlerel.drivemods.utils.Utils
import com.dorlerel.drivemods.utils.adsListeners.RewardedListener
import java.io.File
import java.io.IOException

class PreviewFragment : Fragment(), PreviewContract.View {

    private var binding: FragmentPreviewBinding? = null
    internal var carsData: CarsData? = null
    private var mainListener: MainListener? = null
    internal var presenter: PreviewContract.Presenter? = null
    /**
     * True when the user has purchased or this car's title is in the stored reward list, and then
     * Download skips the ad dialog.
     */
    private var isEarnedDownload = false
    private var rewardsDown: ArrayList<String>? = null
    private var downloadProgress: ProgressDownloadDialog? = null
    /**
     * Holds "Download", "Share" or "Wall" and is set by the click before the permission check,
     * because the async permission and ad callbacks read it later.
     */
    internal var flag: String? = null
    private var isDownloaded = false
    private var showAdsDialog: ShowAdsDialog? = null
    private var permissionLauncher: ActivityResultLauncher<Array<String>>? = null
    /**
     * Read from the "position" argument and handed back unchanged when navigating back.
     */
    private var pos = 0

    companion object {
        const val TAG = "Preview"

        fun newInstance() = PreviewFragment()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // If the host does not implement MainListener, the field stays null.
        if (context is MainListener) mainListener = context
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentPreviewBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val repository = AppProvider.getRepositoryManager(requireContext())!!.carsRepository

        presenter = PreviewPresenter(this, repository)
        showAdsDialog = ShowAdsDialog(requireContext())

        pos = requireArguments().getInt("position")

        // Registered here because registerForActivityResult has to be called before the fragment
        // is started, and the clicks only launch it later.
        setPermissionLauncher()
        // getCar has to run before setView and setRewardIc, because both read carsData.
        getCar()
        setView()
        setListeners()
        setRewardIc()
        onBackPressed()
    }

    private fun getCar() {
        val extras: Bundle? = arguments

        if (extras != null) {
            carsData = extras.getParcelable("car_data")
            binding!!.carTitle.text = carsData!!.title
            binding!!.textDescription.text = carsData!!.description
            isDownloaded = false
        }
    }

    private fun setView() {
        val adapter = PreviewPagerAdapter(requireContext(), carsData!!.images)
        binding!!.viewPager.adapter = adapter
        binding!!.viewPager.clipToPadding = false
        // Padding and margin are in pixels: 60 px side padding with clipToPadding off lets the
        // neighbouring pages show at the edges, with 35 px between pages.
        binding!!.viewPager.setPadding(60, 0, 60, 0)
        binding!!.viewPager.pageMargin = 35
        binding!!.pageDots.attachTo(binding!!.viewPager)
    }

    private fun setListeners() {
        binding!!.btnBackPreview.setOnClickListener {
            // On the activity, onBackPressed goes through the back dispatcher, so this button
            // reaches the same callback as the system back gesture.
            requireActivity().onBackPressed()
        }

        binding!!.btnDownload.setOnClickListener {
            flag = "Download"
            checkConnectionPermissions()
        }

        binding!!.btnShare.setOnClickListener {
            flag = "Share"
            checkConnectionPermissions()
        }

        binding!!.btnWall.setOnClickListener {
            flag = "Wall"
            checkConnectionPermissions()
        }
    }


    private fun checkConnectionPermissions() {
        // Each tap creates a new dialog, so showDownloadProgress always drives the one from the
        // latest tap.
        downloadProgress = ProgressDownloadDialog(requireContext())
        // From Android R on, no storage permission is requested and the action runs at once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) setAction()
        else {
            val permissions = arrayOf(
                "android.permission.WRITE_EXTERNAL_STORAGE",
                "android.permission.READ_EXTERNAL_STORAGE"
            )

            permissionLauncher!!.launch(permissions)
        }
    }

    private fun setPermissionLauncher() {
        permissionLauncher = registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions()
        ) { result: MutableMap<String, Boolean> ->
            if (result.containsValue(true)) setAction()
        }
    }

    private fun setAction() {
        // "Share" and "Wall" both fall to the else branch and go through setShareAction.
        if (flag != null) when (flag) {
            "Download" -> setCarAction(isEarnedDownload)
            else -> setShareAction()
        }
    }


    private fun setCarAction(isEarnedDownloaded: Boolean) {
        // The reward is saved before carAction, so later Download taps on this screen skip the ad.
        if (!isEarnedDownloaded) {
            showAdsDialog!!.showDialog()
            showAdsDialog!!.watchAds {
                mainListener!!.showRewarded(object : RewardedListener {
                    override fun onSuccess() {
                        saveReward()
                        showProgress(false)
                        presenter!!.carAction(carsData!!, flag!!)
                    }

                    override fun onError() {
                        showProgress(false)
                    }
                })
            }
        } else presenter!!.carAction(carsData!!, flag!!)
    }

    private fun setShareAction() {
        // Purchased users go straight to the presenter; everyone else must finish a rewarded
        // interstitial first.
        if (!mainListener!!.isPurchased) {
            mainListener!!.showRewardedInterstitial(object : RewardedListener {
                override fun onSuccess() {
                    showProgress(false)
                    presenter!!.carAction(carsData!!, flag!!)
                }

                override fun onError() {
                    showProgress(false)
                }
            })
        } else presenter!!.carAction(carsData!!, flag!!)
    }


    override fun openApp() {
        if (Utils.isAppInstalled(requireContext())) Utils.openApp(requireContext())
        else Toast.makeText(
            requireContext(), "App not found, Please install application",
            Toast.LENGTH_SHORT
        ).show()
    }

    override fun openShare(path: String) {
        Utils.openShare(requireContext(), path)
    }

    override fun openDownload(file: File) {
        val builder = AlertDialog.Builder(requireContext())
        builder.setTitle("mods_cars")
        // The dialog shows a shortened form of the path from dialogPath, while the real absolute
        // path is still used for scanning and opening.
        val title = dialogPath(file.absolutePath)
        builder.setMessage(title)
        builder.setPositiveButton("Open") { _, _ ->
            MediaScannerConnection.scanFile(requireContext(), arrayOf(file.absolutePath), null, null)
            Utils.openDownloaded(requireActivity(), file)

        }
        builder.setNegativeButton("Cancel", null)
        builder.setCancelable(true)

        builder.show()
    }

    override fun setWall(path: String) {
        if (setWallPaper(path)) Toast.makeText(
            requireContext(),
            "New wallpaper is set on your home screen",
            Toast.LENGTH_SHORT
        ).show()
    }

    /**
     * Tells whether the wallpaper was set: not for a file that does not decode. An IOException
     * from setBitmap is only logged.
     */
    fun setWallPaper(path: String): Boolean {
        val myBitmap = BitmapFactory.decodeFile(path)
        val myWallpaperManager = WallpaperManager.getInstance(requireContext())
        val isSet = myBitmap != null && try {
            myWallpaperManager.setBitmap(myBitmap)
            true
        } catch (e: IOException) {
            e.printStackTrace()
            false
        }
        // The global progress is hidden whether or not the wallpaper was set.
        showProgress(false)
        return isSet
    }


    private fun setRewardIc() {
        rewardsDown =
            mainListener!!.getPreferenceStringList("dorlerel.mods.KEY_DOWN")
        // showRewardIc returns true only for purchased users, who count as earned. Otherwise the
        // presenter checks the car title against the stored list and reports through the callback.
        if (!showRewardIc()) presenter!!.showIc(
            carsData!!.title, rewardsDown,
            binding!!.icRewardDownload
        ) { data: Boolean -> isEarnedDownload = data }
        else isEarnedDownload = true
    }

    internal fun saveReward() {
        if (flag == "Download") {
            // The title is the key stored in the "dorlerel.mods.KEY_DOWN" list.
            rewardsDown!!.add(carsData!!.title)
            if (rewardsDown != null && rewardsDown!!.isNotEmpty()) {
                mainListener!!.setPreferenceStringList(
                    rewardsDown,
                    "dorlerel.mods.KEY_DOWN"
                )
                // The icon is hidden and the flag is set, so the next Download tap in this view
                // calls carAction directly.
                binding!!.icRewardDownload.visibility = View.GONE
                isEarnedDownload = true
            }
        }
    }

    override fun showProgress(show: Boolean) {
        mainListener?.showProgress(show)
    }

    override fun showDownloadProgress(show: Boolean, progress: Long) {
        if (show) {
            downloadProgress!!.show()
            downloadProgress!!.setProgress(progress.toInt())
        } else {
            downloadProgress!!.dismiss()
            isDownloaded = true
        }
    }

    private fun showRewardIc(): Boolean {
        if (mainListener!!.isPurchased) {
            binding!!.icRewardDownload.visibility = View.GONE
            return true
        } else binding!!.icRewardDownload.visibility = View.VISIBLE
        return false
    }

    private fun navigateToCars() {
        val args = Bundle()
        // The main destination receives the saved position and isFromSplash set to false.
        args.putInt("position", pos)
        args.putBoolean("isFromSplash", false)

        // Navigate with arguments
        findNavController().navigate(R.id.action_details_to_main, args)
    }


    private fun onBackPressed() {
        // The callback is enabled from the start and registered with viewLifecycleOwner, so it is
        // removed when the view is destroyed; while active, it replaces the default back behaviour
        // with navigateToCars.
        val callback: OnBackPressedCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                navigateToCars()
            }
        }
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, callback)
    }


    private fun dialogPath(rawTitle: String): String {
        // For example, "/storage/emulated/0/Download/car.png" becomes "/storage/Download/car.png",
        // and a path without that prefix is returned as is.
        return rawTitle.replace("/storage/emulated/0/", "/storage/")
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // The presenter is told before both references are dropped, so no views or presenter are
        // kept past the view's lifetime.
        presenter!!.onDestroyView()
        binding = null
        presenter = null
    }

    override fun onDetach() {
        super.onDetach()
        // Cleared on detach, matching the assignment in onAttach.
        mainListener = null
    }
}
