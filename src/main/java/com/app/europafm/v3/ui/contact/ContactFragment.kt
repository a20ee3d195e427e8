/*
 * Shows the contact screen: a toolbar with a back arrow, then click listeners on icon and label
 * views that open a map, the dialer, an email chooser or social links. Listeners that need contact
 * data read the view model's current contactDetailsEvent value at click time, so while it is null
 * those clicks do nothing. The live-call and email actions use string resources and work at once.
 * onViewCreated wires the listeners and the observer before asking the view model to load, and the
 * observer then fills in the address and phone text.
 */
package com.app.europafm.v3.ui.contact

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View

import androidx.appcompat.app.AppCompatActivity

import com.app.europafm.R
import com.app.europafm.databinding.FragmentContactV2Binding
import com.app.europafm.v1.model.ContactData
import com.app.europafm.v3.base.BaseFragment

import kotlinx.android.synthetic.main.fragment_contact_v2.*
import kotlinx.android.synthetic.main.include_toolbar.*

import timber.log.Timber

class ContactFragment : BaseFragment<FragmentContactV2Binding, ContactViewModel>(ContactViewModel::class) {

    /**
     * Layout that this screen's FragmentContactV2Binding is built from, handed to the base
     * fragment.
     */
    override var bindingLayoutId = R.layout.fragment_contact_v2

    override fun getScreenName(): String? =
        null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupToolbar()
        setActions()
        // The observer is registered before loadContactDetails so that a result set right away by
        // the view model still reaches populateUi.
        observeData()
        loadingLayout.stopLoading()
        viewModel.loadContactDetails()
    }

    private fun setupToolbar() {

        tvToolbarTitle.setText(R.string.title_contact_v2)

        // The cast requires the host to be an AppCompatActivity; otherwise it throws
        // ClassCastException.
        activity.let { safeActivity ->
            val appCompatActivity = safeActivity as AppCompatActivity
            // Making the toolbar the support action bar is what lets the supportActionBar calls
            // below configure it.
            appCompatActivity.setSupportActionBar(toolbar)
            appCompatActivity.run {
                // The built-in title is hidden because tvToolbarTitle shows the title text, and
                // the up arrow uses the ic_back drawable.
                supportActionBar?.setDisplayShowTitleEnabled(false)
                supportActionBar?.setDisplayHomeAsUpEnabled(true)
                supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_back)
            }

            // Go back after a short delay so the click feedback can show
            toolbar.setNavigationOnClickListener {
                Handler(Looper.getMainLooper()).postDelayed({
                    safeActivity.onBackPressed()
                }, 100)
            }
        }
    }

    private fun setActions() {

        setGoToMapClick()
        setCallUsClick()
        // Besides the live-call listener, this call also wires the Facebook, Instagram, YouTube
        // and Twitter buttons.
        setCallUsLiveClick()

        val emailNews = getString(R.string.label_contact_email_news)
        setSendEmailClick(emailNews, ivEmailNews, tvEmailNews)

        val emailAds = getString(R.string.label_contact_email_ads)
        // The ads, developer and GDPR addresses also make their subtitle view clickable, while
        // news and contests wire only the icon and label.
        setSendEmailClick(emailAds, ivEmailAds, tvEmailAds, tvEmailAdsSubtitle)

        val emailContests = getString(R.string.label_contact_email_contests)
        setSendEmailClick(emailContests, ivEmailContests, tvEmailContests)

        val emailDeveloper = getString(R.string.label_contact_email_developer)
        setSendEmailClick(emailDeveloper, ivEmailDeveloper, tvEmailDeveloper, tvEmailDeveloperSubtitle)

        val emailGdpr = getString(R.string.label_contact_email_gdpr)
        setSendEmailClick(emailGdpr, ivEmailGdpr, tvEmailGdpr, tvEmailGdprSubtitle)
    }

    private fun setGoToMapClick() {
        val onClickListener = View.OnClickListener {
            val contactDetails = viewModel.contactDetailsEvent.value

            contactDetails?.let {
                // The address text is placed after q= as given, and ACTION_VIEW hands this web
                // maps URL to whichever app can open it, such as a browser or a maps app.
                val urlAddress = "http://maps.google.co.in/maps?q=${it.adresa}"
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(urlAddress))
                startActivity(intent)
            }
        }
        ivMap.setOnClickListener(onClickListener)
        tvMap.setOnClickListener(onClickListener)
        ivGoToMap.setOnClickListener(onClickListener)
    }

    private fun setCallUsClick() {

        val onClickListener = View.OnClickListener {
            val contactDetails = viewModel.contactDetailsEvent.value

            contactDetails?.let {
                val phoneNumber = contactDetails.telefon
                // ACTION_DIAL only opens the dialer with the number filled in, so no call is
                // placed and no call permission is needed.
                val intent = Intent(Intent.ACTION_DIAL).apply {
                    data = Uri.parse("tel:$phoneNumber")
                }
                startActivity(intent)
            }
        }
        ivContactUs.setOnClickListener(onClickListener)
        tvContactUs.setOnClickListener(onClickListener)
        tvContactUsSubtitle.setOnClickListener(onClickListener)
    }

    private fun setCallUsLiveClick() {

        val onClickListener = View.OnClickListener {

            // This number comes from a string resource, so the action works before the contact
            // details have loaded.
            val phoneNumber = getString(R.string.label_contact_us_live_phone_number)
            val intent = Intent(Intent.ACTION_DIAL).apply {
                data = Uri.parse("tel:$phoneNumber")
            }
            startActivity(intent)
        }
        ivContactUsLive.setOnClickListener(onClickListener)
        tvContactUsLive.setOnClickListener(onClickListener)
        tvContactUsLiveSubtitle.setOnClickListener(onClickListener)

        setOnFacebookClick()
        setOnInstagramClick()
        setOnYoutubeClick()
        setOnTwitterClick()
    }

    private fun setSendEmailClick(emailAddress: String, vararg viewsToClick: View) {

        val onClickListener = View.OnClickListener {
            val emailIntent = Intent(Intent.ACTION_SEND).apply {
                // The message/rfc822 type narrows the chooser to apps that handle email, and
                // EXTRA_EMAIL takes an array of recipient addresses.
                type = "message/rfc822"
                putExtra(Intent.EXTRA_EMAIL, arrayOf(emailAddress))
            }
            try {
                startActivity(Intent.createChooser(emailIntent, "Send mail..."))
            } catch (ex: ActivityNotFoundException) {
                Timber.e(ex)
            }
        }
        // Every view passed in shares this one listener, so all of them open a mail to the same
        // address.
        viewsToClick.forEach { view ->
            view.setOnClickListener(onClickListener)
        }
    }

    private fun setOnFacebookClick() {

        val onClickListener = View.OnClickListener {
            viewModel.contactDetailsEvent.value?.let { contactDetails ->
                openExternalUrl(contactDetails.facebook)
            }
        }
        ivFacebook.setOnClickListener(onClickListener)
        tvFacebook.setOnClickListener(onClickListener)
        ivGoToFacebook.setOnClickListener(onClickListener)
    }

    private fun setOnInstagramClick() {

        val onClickListener = View.OnClickListener {
            viewModel.contactDetailsEvent.value?.let { contactDetails ->
                openExternalUrl(contactDetails.instagram)
            }
        }
        ivInstagram.setOnClickListener(onClickListener)
        tvInstagram.setOnClickListener(onClickListener)
        ivGoToInstagram.setOnClickListener(onClickListener)
    }

    private fun setOnYoutubeClick() {

        val onClickListener = View.OnClickListener {
            viewModel.contactDetailsEvent.value?.let { contactDetails ->
                openExternalUrl(contactDetails.youtube)
            }
        }
        ivYoutube.setOnClickListener(onClickListener)
        tvYoutube.setOnClickListener(onClickListener)
        ivGoToYoutube.setOnClickListener(onClickListener)
    }

    private fun setOnTwitterClick() {

        val onClickListener = View.OnClickListener {
            viewModel.contactDetailsEvent.value?.let { contactDetails ->
                openExternalUrl(contactDetails.twitter)
            }
        }
        ivTwitter.setOnClickListener(onClickListener)
        tvTwitter.setOnClickListener(onClickListener)
        ivGoToTwitter.setOnClickListener(onClickListener)
    }

    /**
     * The URL string from the contact details is parsed as given, and if no installed app can view
     * it, the failure is only logged.
     */
    private fun openExternalUrl(externalUrl: String) {

        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(externalUrl))
        try {
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            Timber.e(e)
        }
    }

    private fun observeData() {

        // Tying the observer to viewLifecycleOwner stops updates once the fragment's view is
        // destroyed, and a null value is skipped.
        viewModel.contactDetailsEvent.observe(viewLifecycleOwner, { contactDetails ->
            contactDetails?.let {
                populateUi(it)
            }
        })
    }

    /**
     * Only the address and phone number are shown; the social links are read from the view model
     * when their buttons are clicked.
     */
    private fun populateUi(contactDetails: ContactData) {

        tvOfficeAddress.text = contactDetails.adresa
        tvContactUs.text = contactDetails.telefon
    }

    companion object {

        fun newInstance(): ContactFragment = ContactFragment()
    }
}
