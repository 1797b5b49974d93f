/*
 * Shows the outcome of an account-cancellation request and decides where the user goes afterwards.
 * On creation it binds the views, scopes a CancelAccountViewModel to itself, observes two LiveData
 * streams and only then calls cancelAccount. The result stream fills the title, tips and error
 * list. The status stream picks the image and the button label. Title back, the confirm button and
 * system back all go through exitPage. That method reads the latest status again: after a success
 * the user is logged out and sent to the main frame, and in every other case the page just closes.
 */
package com.weltetia.global.bundles.personal.usermanager.view.activity

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.weltetia.common.BaseActivity
import com.weltetia.common.BaseFrameUtil
import com.weltetia.common.R as CommonR
import com.weltetia.common.utils.UserUtil
import com.weltetia.global.bundles.personal.feature.R
import com.weltetia.global.bundles.personal.deleteaccount.adapter.DeleteAccountCheckErrorAdapter
import com.weltetia.global.bundles.personal.deleteaccount.viewmodel.CancelAccountViewModel
import com.weltetia.global.bundles.personal.usermanager.data.DeleteAccountResult

class PersonalDeleteAccountResultActivity : BaseActivity() {

    private lateinit var mViewModel: CancelAccountViewModel

    private lateinit var mTvTitle: TextView
    private lateinit var mTvTips: TextView
    private lateinit var mRvDeleteReason: RecyclerView
    private lateinit var mBtnConfirm: Button
    private lateinit var mIvResult: ImageView
    private lateinit var mAdapter: DeleteAccountCheckErrorAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.c)
        // The view model is scoped to this activity, so both observers and exitPage read the same
        // LiveData instances.
        mViewModel = ViewModelProviders.of(this).get(CancelAccountViewModel::class.java)
        findViewById<TextView>(CommonR.id.titleText).text = getString(R.string.bh)
        val cancelActionView = findViewById<ImageView>(CommonR.id.title_back)
        cancelActionView.visibility = View.VISIBLE
        // Title back deliberately shares the confirm button's exit path, so leaving after a
        // success always logs out.
        cancelActionView.setOnClickListener { onBackClick(it) }
        mTvTitle = findViewById(R.id.fn)
        mTvTips = findViewById(R.id.fm)
        mRvDeleteReason = findViewById(R.id.ev)
        mBtnConfirm = findViewById(R.id.p)
        mIvResult = findViewById<ImageView>(R.id.ba)
        val layoutManager = LinearLayoutManager(thisActivity)
        layoutManager.orientation = RecyclerView.VERTICAL
        mRvDeleteReason.layoutManager = layoutManager
        mAdapter = DeleteAccountCheckErrorAdapter()
        mRvDeleteReason.adapter = mAdapter
        mBtnConfirm.setOnClickListener  { onConfirmClick(it) }
        // Observing with this activity as owner delivers updates only while it is active and
        // removes the observer when it is destroyed.
        mViewModel.getResultLiveData().observe(this) {
            showResult(it!!)
        }
        mViewModel.getStatusLiveData().observe(this) {
            showDeleteState(it!!)
        }
        // The request starts only after both observers are registered, so whatever it posts
        // updates the views.
        mViewModel.cancelAccount()
    }

    private fun onBackClick(v: View) {
        exitPage()
    }

    private fun onConfirmClick(v: View) {
        exitPage()
    }

    private fun showResult(result: DeleteAccountResult) {
        mTvTitle.text = result.title
        mTvTips.text = result.tips
        // The adapter receives the check-error list from the result, which explains why the
        // deletion did not go through.
        mAdapter.setItems(result.checkErrorList)
    }

    /**
     * Status true shows the success image and the a6 label. Status false shows the error image and
     * the bj label.
     */
    private fun showDeleteState(success: Boolean) {
        if (success) {
            mIvResult.setImageResource(R.drawable.lib_personal_delete_account_success)
            mBtnConfirm.text = getString(R.string.a6)
        } else {
            mIvResult.setImageResource(R.drawable.lib_personal_delete_account_error)
            mBtnConfirm.text = getString(R.string.bj)
        }
    }

    /**
     * Only a status value of exactly true counts as success. If the user leaves before any status
     * is posted, the value is null, the comparison fails and the page just finishes.
     */
    private fun exitPage() {
        if (mViewModel.getStatusLiveData().value == true) {
            // clear all user info and back to main activity.
            UserUtil.onLogout(this)
            BaseFrameUtil.getInstance().startMainFrameActivity(thisActivity)
        } else {
            finish()
        }
    }

    /**
     * System back is routed through exitPage so it cannot bypass the logout after a success.
     */
    override fun onBackPressed() {
        exitPage()
    }


}
