/*
 * Drives the consent flow for an activity. The constructor asks for a consent info update, and a
 * successful update loads the consent form when one is available. The loaded form is shown only
 * while the consent status is REQUIRED. This same instance serves as every listener, so each
 * result comes back into this class. Failures during the update and the form load are ignored.
 */
package com.dorlerel.drivemods.utils.adsGoogle

import android.app.Activity
import com.google.android.ump.ConsentForm
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentInformation.OnConsentInfoUpdateFailureListener
import com.google.android.ump.ConsentInformation.OnConsentInfoUpdateSuccessListener
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.FormError
import com.google.android.ump.UserMessagingPlatform
import com.google.android.ump.UserMessagingPlatform.OnConsentFormLoadFailureListener
import com.google.android.ump.UserMessagingPlatform.OnConsentFormLoadSuccessListener

class MessageManager(
    private val activity: Activity,
    private val onConsentFormDismissed: () -> Unit = { }
) : OnConsentInfoUpdateSuccessListener, OnConsentInfoUpdateFailureListener,
    OnConsentFormLoadSuccessListener, ConsentForm.OnConsentFormDismissedListener,
    OnConsentFormLoadFailureListener {

    private var consentInformation: ConsentInformation? = null

    private var consentForm: ConsentForm? = null

    init {
        val params =
            ConsentRequestParameters
                .Builder()
                .setTagForUnderAgeOfConsent(false)
                .build()

        consentInformation = UserMessagingPlatform.getConsentInformation(activity)
        consentInformation?.requestConsentInfoUpdate(
            activity,
            params,
            this,
            this
        )


    }

    fun loadForm() {
        UserMessagingPlatform.loadConsentForm(
            activity,
            this,
            this
        )
    }

    override fun onConsentInfoUpdateSuccess() {
        // Loads the form only when the platform reports one, so no form request is made where none
        // applies.
        if (consentInformation?.isConsentFormAvailable == true) {
            loadForm()
        }
    }

    override fun onConsentInfoUpdateFailure(formError: FormError) {
    }

    override fun onConsentFormLoadSuccess(consentForm: ConsentForm) {
        this.consentForm = consentForm
        if (consentInformation?.consentStatus == ConsentInformation.ConsentStatus.REQUIRED) {
            consentForm.show(activity, this)
        }
    }

    // Runs the caller's callback only once the status is OBTAINED, then reloads the form.
    // onConsentFormLoadSuccess shows it again only if the status is still REQUIRED.
    override fun onConsentFormDismissed(formError: FormError?) {
        if (consentInformation?.consentStatus == ConsentInformation.ConsentStatus.OBTAINED) {
            onConsentFormDismissed.invoke()
        }
        loadForm()
    }

    override fun onConsentFormLoadFailure(formError: FormError) {

    }

}
