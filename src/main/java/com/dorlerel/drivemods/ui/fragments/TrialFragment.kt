/*
 * Runs a paged trial screen in which the subscription button moves a pager forward, swaps the
 * button and caption texts, and from the third press asks the host to start a purchase. The host
 * activity must implement MainListener, which supplies the stored UtilsData (gif and premium
 * texts), the banner toggle and the subscribe callback. onViewCreated must run getPremium, then
 * setView, then setTrialData, because setTrialData reads the flags and premium texts that the
 * first two set. setSettingsText and setUtils implement TrialContract.View; every exit goes
 * through navigateToMain.
 */
package com.dorlerel.drivemods.ui.fragments

import android.content.Context
import android.content.res.Resources
import android.graphics.Paint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.dorlerel.drivemods.AppProvider
import com.dorlerel.drivemods.R
import com.dorlerel.drivemods.data.cars.UtilsData
import com.dorlerel.drivemods.databinding.FragmentTrialBinding
import com.dorlerel.drivemods.ui.adapters.TrialPagerAdapter
import com.dorlerel.drivemods.ui.contract.MainListener
import com.dorlerel.drivemods.ui.contract.fragments.TrialContract
import com.dorlerel.drivemods.ui.presenter.TrialPresenter
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.GranularRoundedCorners

class TrialFragment : Fragment(), TrialContract.View {

    /**
     * Non-null only between onCreateView and onDestroyView, so each binding!! assumes a live view.
     */
    private var binding: FragmentTrialBinding? = null
    private var presenter: TrialContract.Presenter? = null
    private var mainListener: MainListener? = null

    /**
     * Read from the "position" argument and passed back unchanged by navigateToMain.
     */
    private var pos = 0
    /**
     * Counts presses of the subscription button; at 3 or more each press calls subscribe, and
     * setTrialData presets it to 3 so the first press subscribes.
     */
    private var clickCount = 0

    private var isFromPremium = false
    private var isFromSplash = false

    /**
     * Filled from the "tag" argument and overwritten with "Cars" on every subscription press.
     */
    private var tag: String? = null
    private var txtPremium: String?  = null
    private var txtSubPremium: String? = null
    private var txtSubButton: String? = null

    /**
     * Incremented once per onViewCreated; the local count in setView shadows it.
     */
    private var count = 0
    private var utilsData: UtilsData? = null
    private var res: Resources? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A host that does not implement MainListener leaves this null, and the mainListener!! in
        // onViewCreated then throws.
        if (context is MainListener) {
            mainListener = context
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentTrialBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        mainListener!!.showBanner(false)
        res = requireContext().resources

        presenter = TrialPresenter(this, AppProvider.getRepositoryManager(
            requireContext())!!.carsRepository)

        // requireArguments throws when the fragment has no arguments; a missing "position" key
        // yields 0.
        pos = requireArguments().getInt("position")

        // setView stores the premium texts and setTrialData then reads them, so these three calls
        // must stay in this order.
        getPremium()
        setView()
        setTrialData()

        setBtnAnimation()

        count++

    }

    private fun setView() {

        val text = res!!.getText(R.string.btn_trial_next).toString()

        setPremium(mainListener!!.getPreferenceUtils())
        setBtnText(text)
        setSettingsText(res!!.getString(R.string.position_1))

        binding!!.btnClose.setOnClickListener { navigateToMain() }

        val titles = listOf(*res!!.getStringArray(R.array.trial_title))

        val adapter = TrialPagerAdapter(requireContext(), titles)

        binding!!.trialPager.currentItem = 1
        binding!!.trialPager.disableScroll(true)
        binding!!.trialPager.adapter = adapter
        binding!!.pageDots.attachTo(binding!!.trialPager)

        val count = adapter.count

        binding!!.btnSubscription.setOnClickListener {

            clickCount ++
            tag = "Cars"

            // Each press asks for the next page only while the current index is below the
            // adapter's page count.
            if (binding!!.trialPager.currentItem < count) {
                binding!!.trialPager.currentItem = binding!!.trialPager.currentItem + 1
            }

            // On page 1 the second caption is shown and the button keeps the default text.
            if (binding!!.trialPager.currentItem == 1) {
                setSettingsText(res!!.getString(R.string.position_2))
                setBtnText(text)
            }

            // On page 2 the button shows the premium text and the hidden controls appear;
            // setItemVisible also clicks the subscription tab, which loads setting text 0.
            if (binding!!.trialPager.currentItem == 2) {
                setBtnText(txtPremium!!)
                binding!!.txtSubPremium.visibility = View.VISIBLE
                binding!!.txtSubPremium.text = txtSubPremium
                binding!!.textSub.text = txtSubButton
                setItemVisible(true)
            }

            // From the third press on, each press starts the subscription flow
            if (clickCount >= 3) {
                // Only a true result records the purchase and leaves for the cars screen; a false
                // result keeps this screen open.
                mainListener?.subscribe {
                    if (it){
                        mainListener!!.setAppOpenPurchase(true)
                        navigateToMain()
                    }
                }
            }
        }

        // The subscription tab starts underlined, matching the default setting text index 0.
        setUnderlineBtn(false, true, false)
        binding!!.btnSettingPrivacy.setOnClickListener {
            // Setting text index 1 goes with privacy, 0 with subscription and 2 with terms, as
            // these three listeners show.
            presenter!!.getSettingText(1)
            setUnderlineBtn(true, false, false)

        }

        binding!!.btnSettingSubscription.setOnClickListener {
            presenter!!.getSettingText(0)
            setUnderlineBtn(false, true, false)
        }

        binding!!.btnSettingTerms.setOnClickListener {
            presenter!!.getSettingText(2)
            setUnderlineBtn(false, false, true)
        }

    }

    private fun getPremium() {

        // Missing keys leave both flags false and tag null.
        val bundle = arguments
        if(bundle != null) {
            isFromPremium = bundle.getBoolean("isFromPremium")
            isFromSplash = bundle.getBoolean("isFromSplash")

            tag = bundle.getString("tag")
        }

    }

    /**
     * data!! throws when the host has no stored utils; the gif is center-cropped with 50-pixel
     * rounded corners, and the texts are kept for page 2.
     */
    private fun setPremium(data: UtilsData?) {

        Glide.with(binding!!.trialImage)
            .asGif()
            .centerCrop()
            .transform(CenterCrop(), GranularRoundedCorners(50f, 50f, 50f, 50f))
            .load(data!!.billingGif)
            .into(binding!!.trialImage)

        txtPremium = data.textPremium
        txtSubPremium = data.textSubPremium
        txtSubButton = data.textSubButton

    }

    /**
     * Persists the new data through the host, then reloads the gif and texts; any text already on
     * screen changes only on the next page-2 press.
     */
    override fun setUtils(data: UtilsData) {
        mainListener!!.setPreferenceUtils(data)
        setPremium(data)
    }

    /**
     * The premium entry clears the caption, jumps to page 2, hides the dots and presets clickCount
     * to 3, so the next press calls subscribe.
     */
    private fun setTrialData() {
        if(isFromPremium) {
            setSettingsText("")
            clickCount = 3
            binding!!.trialPager.currentItem = 2
            presenter!!.getSettingText(0)
            binding!!.txtPremium.text = txtPremium
            binding!!.txtSubPremium.visibility = View.VISIBLE
            binding!!.txtSubPremium.text = txtSubPremium
            binding!!.textSub.text = txtSubButton
            binding!!.pageDots.visibility = View.INVISIBLE
            setItemVisible(true)
        } else {
            setItemVisible(false)
        }
    }

    override fun setSettingsText(text: String) {
        binding!!.settingsText.text = text
        // Every text change replays the slide-in animation.
        val animSlideIn: Animation = AnimationUtils.loadAnimation(context, R.anim.slide_in_right_trial)
        binding!!.settingsText.startAnimation(animSlideIn)
    }

    private fun setBtnText(text: String) {
        binding!!.txtPremium.text = text
        val animSlideIn: Animation = AnimationUtils.loadAnimation(context, R.anim.slide_in_right_trial)
        binding!!.txtPremium.startAnimation(animSlideIn)
    }

    private fun setUnderlineBtn(isPrivacy: Boolean, isSubscription: Boolean, isTerms: Boolean) {
        setSettingBtn(binding!!.btnSettingPrivacy, isPrivacy)
        setSettingBtn(binding!!.btnSettingSubscription, isSubscription)
        setSettingBtn(binding!!.btnSettingTerms, isTerms)
    }

    private fun setBtnAnimation() {
        val animController: Animation = AnimationUtils.loadAnimation(requireContext(), R.anim.btn_trial_scale)
        // The scale animation pulses forever, reversing on each repeat.
        animController.setRepeatCount(Animation.INFINITE)
        animController.setRepeatMode(Animation.REVERSE)
        binding!!.btnSubscription.startAnimation(animController)
    }

    private fun setSettingBtn(textView: AppCompatTextView, isPressed: Boolean) {
        if (isPressed) {
            // Sets or clears only the underline bit and keeps the other paint flags.
            textView.paintFlags = textView.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        } else {
            textView.paintFlags = textView.paintFlags and Paint.UNDERLINE_TEXT_FLAG.inv()
        }
    }

    private fun setItemVisible(isVisible: Boolean) {
        if (isVisible) {
            binding!!.menuLinear.visibility = View.VISIBLE
            binding!!.btnClose.visibility = View.VISIBLE
            binding!!.icPremium.visibility = View.VISIBLE
            binding!!.textSub.visibility = View.VISIBLE
            // callOnClick fires the subscription tab listener, which requests setting text 0 and
            // underlines that tab.
            binding!!.btnSettingSubscription.callOnClick()
        } else {
            binding!!.menuLinear.visibility = View.INVISIBLE
            binding!!.btnClose.visibility = View.INVISIBLE
            binding!!.icPremium.visibility = View.INVISIBLE
            binding!!.textSub.visibility = View.INVISIBLE
        }
    }

    private fun navigateToMain() {

        // isFromSplash is always false here, and the original position is returned with it.
        val bundle = Bundle()
        bundle.putBoolean("isFromSplash", false)

        bundle.putInt("position", pos)

        findNavController().navigate(R.id.action_trial_to_cars, bundle)

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The presenter is notified before both references are dropped; nulling binding releases
        // the destroyed view hierarchy.
        presenter!!.onDestroyView()

        binding = null
        presenter = null
    }

    override fun onDetach() {
        super.onDetach()
        mainListener = null
    }

}
