/*
 * Shows the account-deletion screen and fills it from page data that it asks the view model to
 * fetch on creation. The confirm checkbox writes its state into the view model's loading live
 * data. That live data's observer enables or disables the confirm button, so the checkbox and the
 * button stay in step through the view model. Tapping confirm opens a two-button dialog built from
 * the cached confirmation strings. An empty-status flag shows an error view whose button retries
 * the fetch.
 */
package com.weltetia.global.bundles.personal.usermanager.view.activity

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.weltetia.common.BaseActivity
import com.weltetia.common.deeplinkhelper.DeepLinkMHelper
import com.weltetia.common.ui.JDGlobalDialogFactory
import com.weltetia.global.bundles.personal.deleteaccount.adapter.DeleteAccountCheckListAdapter
import com.weltetia.global.bundles.personal.deleteaccount.viewmodel.DeleteAccountViewModel
import com.weltetia.global.bundles.personal.feature.R
import com.weltetia.sdk.log.Log

class PersonalDeleteAccountActivity : BaseActivity() {
    companion object {
        const val DEFAULT_VALUE = 0
    }

    private lateinit var titleTv: TextView
    private lateinit var tipsTv: TextView
    private lateinit var topTv: TextView
    private lateinit var topTipsTv: TextView
    private lateinit var confirmCheckBox: CheckBox
    private lateinit var deleteCheckListView: RecyclerView
    private lateinit var confirmBtn: Button
    private lateinit var agreementLayout: LinearLayout
    private lateinit var errorPageView: View
    private lateinit var deleteAccountCheckListAdapter: DeleteAccountCheckListAdapter
    /**
     * Assigned first in onCreate, so it exists before any listener or observer below uses it.
     */
    private lateinit var deleteAccountViewModel: DeleteAccountViewModel
    /**
     * These stay null until the first page result arrives, so taps on the link or the confirm
     * button do nothing before then.
     */
    private var agreementUrl: String? = null
    private var confirmTitle: String? = null
    private var confirmTips: String? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.b)
        deleteAccountViewModel =
            ViewModelProviders.of(this).get(DeleteAccountViewModel::class.java)
        this.findViewById<TextView>(com.weltetia.common.R.id.titleText).text = getString(R.string.bh)
        this.findViewById<ImageView>(com.weltetia.common.R.id.title_back).apply {
            visibility = View.VISIBLE
            setOnClickListener(BackClickListener(this@PersonalDeleteAccountActivity))
        }

        titleTv = this.findViewById(R.id.fp)
        tipsTv = this.findViewById(R.id.fo)
        topTv = this.findViewById(R.id.fg)
        topTipsTv = this.findViewById(R.id.fj)
        confirmCheckBox = this.findViewById(R.id.r)
        deleteCheckListView = this.findViewById(R.id.eu)
        confirmBtn = this.findViewById(R.id.o)
        agreementLayout = this.findViewById(R.id.bn)
        errorPageView = this.findViewById(R.id.bi)

        // Sets up the error view's image, texts and button, and the button re-requests the page
        // data so the user can retry a failed load.
        this.findViewById<ImageView>(com.weltetia.common.R.id.jd_tip_image)
            .setImageResource(com.weltetia.common.R.drawable.y_03)
        this.findViewById<TextView>(com.weltetia.common.R.id.jd_tip_tv1).text = getString(R.string.bu)
        this.findViewById<TextView>(com.weltetia.common.R.id.jd_tip_tv2).text = getString(R.string.b7)
        this.findViewById<Button>(com.weltetia.common.R.id.jd_tip_button).apply {
            text = getString(R.string.bv)
            setOnClickListener {
                deleteAccountViewModel.fetchAccountCancelPageInfo()
            }
        }

        // INVISIBLE rather than GONE keeps their layout space while they stay hidden until the
        // data observer reveals them.
        agreementLayout.visibility = View.INVISIBLE
        confirmBtn.visibility = View.INVISIBLE
        // The checked state goes to the view model instead of straight to the button, and the
        // loading observer then sets confirmBtn.isEnabled, so checking enables confirm and
        // unchecking disables it.
        confirmCheckBox.setOnCheckedChangeListener { buttonView, isChecked ->
            deleteAccountViewModel.getLoadingLiveData().value = isChecked
        }
        topTv.setOnClickListener {
            agreementUrl?.let {
                DeepLinkMHelper.startWebActivity(thisActivity, it);
            }
        }
        deleteCheckListView.apply {
            layoutManager = LinearLayoutManager(this@PersonalDeleteAccountActivity.thisActivity).apply {
                orientation = RecyclerView.VERTICAL
            }
            deleteAccountCheckListAdapter = DeleteAccountCheckListAdapter()
            adapter = deleteAccountCheckListAdapter
        }
        confirmBtn.setOnClickListener {
            // Nothing happens without confirmation info, and the null-safe chain also skips show
            // if the factory or the dialog is null.
            confirmTitle?.let {
                JDGlobalDialogFactory.getInstance()?.createJdDialogWithHorizontalButtons(
                    thisActivity,
                    confirmTips,
                    confirmTitle,
                    getString(R.string.bi),
                    getString(R.string.a9)
                )?.apply {
                    setOnPosButtonClickListener(ResultNavigateClickListener(this@PersonalDeleteAccountActivity, this))
                    setOnNegButtonClickListener(DismissDialogListener(this))
                }?.show()
            }
        }

        // Each result overwrites the cached URL and confirm strings, and a null agreement or
        // confirmInfo leaves the matching views and fields null.
        deleteAccountViewModel.getAccountInfoLiveData().observe(this) { data ->
            Log.d(TAG, "observe data:$data")
            titleTv.text = data.title
            tipsTv.text = data.tips
            topTv.text = data.agreement?.urlText
            topTipsTv.text = data.agreement?.text
            deleteAccountCheckListAdapter.setItems(data.checkList)
            agreementUrl = data.agreement?.url
            confirmTips = data.confirmInfo?.text
            confirmTitle = data.confirmInfo?.info

            agreementLayout.visibility = View.VISIBLE
            confirmBtn.visibility = View.VISIBLE
        }
        deleteAccountViewModel.getLoadingLiveData().observe(this) {
            confirmBtn.isEnabled = it
        }
        deleteAccountViewModel.getEmptyStatusLiveData().observe(this) {
            // True shows the error view, and false removes it from the layout.
            errorPageView.visibility = if (it) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }
        // The initial load is issued last, after every view and observer that the result feeds is
        // in place.
        deleteAccountViewModel.fetchAccountCancelPageInfo()
    }

    /**
     * Property initializers run at construction, so TAG is set before onCreate logs with it, even
     * though it is declared below.
     */
    private val TAG = "PersonalDeleteAccountActivity"
}
