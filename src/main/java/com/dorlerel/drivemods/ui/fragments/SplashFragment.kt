/*
 * Shows the splash animation and, after a delay, navigates either to the trial screen or to the
 * cars screen. onViewCreated builds the presenter, starts the title fade and progress bar, and
 * reads a stored launch count from the host activity. onResume then schedules startNext, while
 * onPause and detaching the view from the window cancel it. startNext sends purchasers straight to
 * cars and sends others to the trial only on their first counted launch.
 */
package com.dorlerel.drivemods.ui.fragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.dorlerel.drivemods.AppProvider
import com.dorlerel.drivemods.R
import com.dorlerel.drivemods.databinding.FragmentSplashBinding
import com.dorlerel.drivemods.ui.contract.MainListener
import com.dorlerel.drivemods.ui.contract.fragments.SplashContract
import com.dorlerel.drivemods.ui.presenter.SplashPresenter

class SplashFragment : Fragment(), SplashContract.View {

    private var binding: FragmentSplashBinding? = null
    private var presenter: SplashContract.Presenter? = null
    private var mainListener: MainListener? = null
    /**
     * Launch count read from the host in onViewCreated; startNext increments it before deciding.
     */
    private var totalCount = 0
    /**
     * One shared instance, so removeCallbacks can find and cancel exactly the runnable that was
     * posted.
     */
    private val runnable: Runnable = Runnable { this.startNext() }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is MainListener) {
            mainListener = context
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentSplashBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val repositoryManager = AppProvider.getRepositoryManager(requireContext())!!
        val repository = repositoryManager.carsRepository
        presenter = SplashPresenter(this, repository)
        // mainListener!! throws if the host activity does not implement MainListener.
        mainListener!!.showBanner(false)
        startAnim()
        totalCount = mainListener!!.getPreferenceCount()
        // Drop the pending navigation if the view leaves the window first.
        view.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(view: View) {}
            override fun onViewDetachedFromWindow(view: View) {
                view.removeOnAttachStateChangeListener(this)
                view.removeCallbacks(runnable)
            }
        })
    }

    override fun onResume() {
        super.onResume()
        // Fires 3100 ms after each resume: after the first, 500 ms before the 3600 ms progress
        // animation ends.
        requireView().postDelayed(runnable, 3100L)
    }

    override fun onPause() {
        super.onPause()
        // A paused splash does not navigate; onResume posts the navigation again.
        requireView().removeCallbacks(runnable)
    }

    private fun startAnim() {
        val anim = AnimationUtils.loadAnimation(
            requireContext(),
            R.anim.fade_in_splash
        )
        binding!!.appTitle.startAnimation(anim)
        // The bar fills to 100% over 3600 ms and shows its percentage text.
        binding!!.progressBar.setAnimationLength(3600L)
        binding!!.progressBar.setProgressPercentage(100.0, true)
        binding!!.progressBar.showProgressText(true)
    }

    private fun startNext() {
        val bundle = Bundle()
        bundle.putBoolean("isFromSplash", true)
        bundle.putInt("position", 0)
        if (mainListener!!.isPurchased) {
            findNavController().navigate(R.id.action_splash_to_cars, bundle)
        } else {
            // Trace: stored 0 becomes 1, is saved and opens the trial; on a later launch stored 1
            // becomes 2, is not saved and goes to cars, so the stored value stays 1 from then on.
            totalCount++
            if (totalCount <= 1) {
                mainListener!!.setPreferenceCount(totalCount)
                findNavController().navigate(R.id.action_splash_to_trial, bundle)
            } else {
                findNavController().navigate(R.id.action_splash_to_cars, bundle)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The presenter is told before the references are cleared, since presenter!! would throw
        // afterwards.
        presenter!!.onDestroyView()
        binding = null
        presenter = null
    }

    override fun onDetach() {
        super.onDetach()
        mainListener = null
    }
}
