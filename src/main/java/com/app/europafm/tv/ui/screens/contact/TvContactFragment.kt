/*
 * Shows contact details on a TV screen. The injected view model is asked to load them once, when
 * the fragment is created. After the view exists, the fragment observes the view model's contact
 * event and writes the address and phone of each non-null value into two text views.
 */
package com.app.europafm.tv.ui.screens.contact

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.app.europafm.R
import com.app.europafm.v1.model.ContactData
import com.app.europafm.v3.ui.contact.ContactViewModel
import org.koin.android.ext.android.inject
import org.koin.standalone.KoinComponent

class TvContactFragment : Fragment(), KoinComponent {

    private val viewModel: ContactViewModel by inject()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This runs in onCreate rather than onViewCreated, so the load is requested once per
        // fragment instance and not again each time the view is rebuilt.
        viewModel.loadContactDetails()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_tv_contact, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeData()
    }

    private fun observeData() {
        // The observer is bound to viewLifecycleOwner, so it only delivers while the view exists;
        // this is what lets populateUi use view!!. Null values are skipped.
        viewModel.contactDetailsEvent.observe(viewLifecycleOwner, Observer { data ->
            data?.let(this::populateUi)
        })
    }

    private fun populateUi(contactDetails: ContactData) {
        view!!.findViewById<AppCompatTextView>(R.id.tvOfficeAddress).text = contactDetails.adresa
        view!!.findViewById<AppCompatTextView>(R.id.tvContactUs).text = contactDetails.telefon
    }

}
