/*
 * Shows the car list in a two-column staggered grid and routes taps to the details, trial and
 * settings screens. The host activity must implement MainListener for purchase state and ads. The
 * CarsPresenter built in onViewCreated returns the list through showCars. A "position" int travels
 * in every navigation bundle and comes back in the arguments to restore the scroll.
 */
package com.dorlerel.drivemods.ui.fragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.dorlerel.drivemods.AppProvider
import com.dorlerel.drivemods.R
import com.dorlerel.drivemods.data.cars.CarsData
import com.dorlerel.drivemods.databinding.FragmentCarsBinding
import com.dorlerel.drivemods.ui.adapters.CarsAdapter
import com.dorlerel.drivemods.ui.contract.MainListener
import com.dorlerel.drivemods.ui.contract.fragments.CarsContract
import com.dorlerel.drivemods.ui.presenter.CarsPresenter

class CarsFragment : Fragment(), CarsContract.View, CarsAdapter.ItemCarClickListener {
    private var binding: FragmentCarsBinding? = null
    private var mainListener: MainListener? = null
    private var presenter: CarsContract.Presenter? = null
    private var adapter: CarsAdapter? = null
    private var carsData: List<CarsData>? = null
    /**
     * Grid index sent in each navigation bundle. It starts from the "position" argument, which
     * getInt reads as 0 when the key is absent.
     */
    private var pos: Int = 0
    private var totalDB = 0

    companion object {
        const val TAG = "Cars"
        fun newInstance() = CarsFragment()
    }


    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is MainListener) {
            mainListener = context
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding = FragmentCarsBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter = CarsPresenter(
            AppProvider.getRepositoryManager(requireContext())!!.carsRepository,
            this
        )
        adapter = CarsAdapter(this)
        mainListener!!.showBanner(true)
        pos = requireArguments().getInt("position")
        // Order matters: adapter must exist before setRecycler and showAds use it, and start()
        // runs last so showCars finds the recycler ready.
        setSettings()
        setRecycler()
        showAds()
        onBackPressed()
        presenter!!.start()
    }

    private fun setSettings() {
        binding!!.btnSettings.setOnClickListener {
            navigateToSettings()
        }

    }


    private fun setRecycler() {
        val staggeredGridLayoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        binding!!.recyclerCars.layoutManager = staggeredGridLayoutManager
        binding!!.recyclerCars.adapter = adapter
        // The loading indicator stays on until showCars turns it off.
        adapter!!.setVisibleProgress(true)

    }

    override fun showCars(carsData: List<CarsData>) {
        binding!!.recyclerCars.scrollToPosition(pos)
        totalDB = carsData.size
        this.carsData = carsData
        adapter!!.addData(carsData)
        adapter!!.setVisibleProgress(false)
    }

    private fun showAds() {
        // Unpurchased users get the premium button, which opens the trial screen with
        // isFromPremium set. Purchased users lose the button, and the adapter's ads are removed.
        if (!mainListener!!.isPurchased) {
            binding!!.btnPremium.visibility = View.VISIBLE
            binding!!.btnPremium.setOnClickListener {
                val bundle = Bundle()
                bundle.putBoolean("isFromPremium", true)
                bundle.putInt("position", pos)
                navigateToTrial(bundle)
            }
        } else {
            binding!!.btnPremium.visibility = View.GONE
            adapter!!.removeAds()
        }

        if (arguments != null) {
            // getBoolean yields false for a missing key, so the app-open ad shows only when the
            // caller passed isFromSplash true.
            if (arguments?.getBoolean("isFromSplash")!!) {
                mainListener!!.showAppOpen()
            }
        }
    }

    override fun onItemClick(item: CarsData, position: Int) {
        // Stores one less than the tapped adapter position. For example, a tap at 5 stores 4, and
        // that is the value later passed as "position".
        pos = position-1
        val bundle = Bundle()
        bundle.putParcelable("car_data", item)
        if (mainListener != null) {
            // Purchased users go straight to details. Otherwise, navigation waits until
            // showInterstitial invokes the callback. Nothing happens while mainListener is null.
            if (mainListener!!.isPurchased) {
                navigateToPreview(bundle)
            } else {
                mainListener!!.showInterstitial {
                    navigateToPreview(bundle)
                }
            }
        }
    }

    private fun navigateToPreview(bundle: Bundle) {
        bundle.putInt("position", pos)
        findNavController().navigate(R.id.action_cars_to_details, bundle)
    }

    private fun navigateToTrial(bundle: Bundle) {
        bundle.putInt("position", pos)
        findNavController().navigate(R.id.action_cars_to_trial, bundle)
    }

    private fun navigateToSettings() {
        val bundle = Bundle()
        bundle.putInt("position", pos)
        bundle.putBoolean("isFromSplash", false)
        findNavController().navigate(R.id.action_cars_to_settings, bundle)
    }

    private fun onBackPressed() {
        // Enabled from the start and bound to viewLifecycleOwner, so it is removed along with the
        // view. Back press finishes the whole activity.
        val callback = object : OnBackPressedCallback(
            true
        ) {
            override fun handleOnBackPressed() {
                requireActivity().finish()
            }
        }
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, callback)
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // The presenter is notified before the reference is dropped. Clearing binding releases the
        // destroyed view hierarchy.
        presenter!!.onDestroyView()
        binding = null
        presenter = null

    }

    override fun onDetach() {
        super.onDetach()
        mainListener = null
    }

}
