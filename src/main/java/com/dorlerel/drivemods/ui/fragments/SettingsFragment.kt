/*
 * Shows a settings screen whose three buttons each swap the button list for a text panel and ask
 * the presenter for the matching text. onViewCreated must run first: it builds the presenter,
 * reads the list position and resources, wires the buttons and registers the back callback. The
 * header back button and system back both reach onBackClick, which uses count and btnPressed to
 * either close the open text or return to the cars screen with the position.
 */
package com.dorlerel.drivemods.ui.fragments

import android.content.Context
import android.content.res.Resources
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.dorlerel.drivemods.AppProvider
import com.dorlerel.drivemods.R
import com.dorlerel.drivemods.databinding.FragmentSettingsBinding
import com.dorlerel.drivemods.ui.contract.MainListener
import com.dorlerel.drivemods.ui.contract.fragments.SettingsContract
import com.dorlerel.drivemods.ui.presenter.SettingsPresenter

class SettingsFragment : Fragment(), SettingsContract.View {

    private var binding: FragmentSettingsBinding? = null
    private var presenter: SettingsContract.Presenter? = null
    private var mainListener: MainListener? = null
    /**
     * List position received under "position" and handed back unchanged when returning to the cars
     * screen.
     */
    private var pos = 0
    /**
     * Back presses since a text was last opened; each text button and each navigation reset it to
     * 0.
     */
    private var count = 0
    /**
     * Set once any text is opened and never cleared, so later back presses go through the count
     * logic.
     */
    private var btnPressed = false
    private lateinit var res: Resources
    /**
     * Header title restored when a text closes; assigned after setButtons, which works because
     * only click and back handlers read it.
     */
    private lateinit var settings: String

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
        binding = FragmentSettingsBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val repositoryManager = AppProvider.getRepositoryManager(requireContext())!!
        val repository = repositoryManager.carsRepository
        presenter = SettingsPresenter(this, repository)
        pos = requireArguments().getInt("position")
        res = requireContext().resources
        setButtons()
        settings = res.getString(R.string.settings)
        onBackPressed()
    }

    override fun setSettingsText(text: String) {
        binding!!.textSettings.text = text
    }

    private fun setButtons() {
        binding!!.textSettings.visibility = View.GONE
        binding!!.btnsLinear.visibility = View.VISIBLE
        val privacy = res.getString(R.string.privacy)
        val subscription = res.getString(R.string.subscription)
        val terms = res.getString(R.string.terms)

        binding!!.btnBackSettings.setOnClickListener {
            // Goes through the activity's back dispatch, so the callback registered in
            // onBackPressed handles it like a system back press.
            requireActivity().onBackPressed()
        }

        binding!!.btnPrivacy.setOnClickListener {
            count = 0
            btnPressed = true
            // The index picks the text: 1 privacy, 0 subscription, 2 terms, matching the title
            // shown with it.
            presenter!!.getSettingText(1)
            setSettingsVisibility(true, privacy)
        }
        binding!!.btnSubscription.setOnClickListener {
            count = 0
            btnPressed = true
            presenter!!.getSettingText(0)
            setSettingsVisibility(true, subscription)
        }
        binding!!.btnTerms.setOnClickListener {
            count = 0
            btnPressed = true
            presenter!!.getSettingText(2)
            setSettingsVisibility(true, terms)
        }
    }

    // After a text was opened, the first back press closes it and the second returns to the cars list.
    fun onBackClick(): Boolean {
        // Trace after opening Terms: the first press makes count 1 and closes the text; the second
        // makes 2, navigates and resets to 0. With no text ever opened, every press navigates at
        // once.
        count++
        return if (btnPressed) {
            if (count == 1) {
                setSettingsVisibility(false, settings)
                true
            } else if (count == 2) {
                navigateToCars()
                count = 0
                true
            } else false
        } else {
            navigateToCars()
            true
        }
    }

    private fun setSettingsVisibility(show: Boolean, title: String) {
        if (show) {
            binding!!.textSettings.visibility = View.VISIBLE
            binding!!.btnsLinear.visibility = View.GONE
            binding!!.settingsTitle.text = title
            val anim = AnimationUtils.loadAnimation(context, R.anim.slide_in_left)
            binding!!.textSettings.startAnimation(anim)
        } else {
            binding!!.textSettings.visibility = View.GONE
            binding!!.btnsLinear.visibility = View.VISIBLE
            binding!!.settingsTitle.text = title
            // Pins count at 1 so the next back press lands on the count == 2 branch and navigates.
            count = 1
            val anim = AnimationUtils.loadAnimation(context, R.anim.slide_in_right)
            binding!!.btnsLinear.startAnimation(anim)
        }
    }

    private fun navigateToCars() {
        val bundle = Bundle()
        bundle.putInt("position", pos)
        bundle.putBoolean("isFromSplash", false)
        findNavController().navigate(R.id.action_settings_to_cars, bundle)
    }

    private fun onBackPressed() {
        // Enabled from the start, so this fragment takes every back press while its view exists;
        // onBackClick's Boolean result is ignored.
        val callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                onBackClick()
            }
        }
        // Tied to viewLifecycleOwner so the callback is removed together with the view.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, callback)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        presenter!!.onDestroyView()
    }

    override fun onDetach() {
        super.onDetach()
        mainListener = null
    }
}
