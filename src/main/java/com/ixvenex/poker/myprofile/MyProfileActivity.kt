/*
 * Shows a profile screen whose three tabs map to positions 0, 1 and 2 of a tab strip, each
 * navigating the profile nav host to personal details, document verification or withdraw. An
 * intent extra can open the withdraw tab at start, and the onInt callback switches between the
 * first two tabs.
 */
package com.ixvenex.poker.myprofile

import android.graphics.Color
import android.os.Bundle
import android.view.View

import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.navigation.findNavController

import com.ixvenex.poker.R
import com.ixvenex.poker.databinding.MyProfileActivityBinding
import com.ixvenex.poker.interfaces.IntListener
import com.ixvenex.poker.utils.AppConfig
import com.google.android.material.tabs.TabLayout

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class MyProfileActivity : Hilt_MyProfileActivity(), IntListener {
    /**
     * Assigned in onCreate, so touching it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: MyProfileActivityBinding
    /**
     * Read once in onCreate and false when the extra is absent.
     */
    private var fromWithdraw:Boolean = false
    private val viewModel: MyProfileActivityViewModel by viewModels()
    override fun onBackPressed() {
        super.onBackPressed()
        finish()
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before any binding, tab or navController access, since those views only exist
        // after this inflation.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_my_profile)
        supportActionBar?.setDisplayHomeAsUpEnabled(false)
        AppConfig.applyStatusBarColor(this)
        AppConfig.applyNavigationBarColor(this)
        binding.setViewModel(viewModel)
        // Without a lifecycle owner, LiveData used in layout expressions would not refresh the
        // views.
        binding.lifecycleOwner = this
        fromWithdraw = intent.getBooleanExtra("from_withdraw",false)
        binding.toolbarBinding.toolbar.setBackgroundColor(Color.parseColor("#0C0343"))
        binding.toolbarBinding.toolbarTitleText.text=resources.getString(R.string.my_profile)
        binding.toolbarBinding.backImage.setOnClickListener(this::onBackClicked)
        // Only selection changes navigate; tapping the current tab does nothing, and a null tab or
        // a position other than 0–2 falls through the when.
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                when (tab?.position) {
                    0 -> navController().navigate(R.id.navigation_personal_details)
                    1 -> navController().navigate(R.id.navigation_doc_verification)
                    2 -> navController().navigate(R.id.navigation_withdraw)
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {}

            override fun onTabReselected(tab: TabLayout.Tab?) {}
        })
        // The tab is selected after the listener is attached, so the strip and the shown
        // destination stay in step.
        if (fromWithdraw) {
            binding.tabLayout.getTabAt(2)?.select()
            navController().navigate(R.id.navigation_withdraw)
        }
    }
    private fun onBackClicked(view: View) {
        finish()
    }
    fun onSignedOut() {
    }
    /**
     * Any value other than 1 goes to personal details, so onInt(2) does not open withdraw.
     */
    override fun onInt(i: Int) {
        if (i == 1) {
            binding.tabLayout.getTabAt(1)?.select()
            navController().navigate(R.id.navigation_doc_verification)
        } else {
            binding.tabLayout.getTabAt(0)?.select()
            navController().navigate(R.id.navigation_personal_details)
        }
    }
    /**
     * Looked up on each call; valid only once setContentView has placed the nav host in the view
     * tree.
     */
    private fun navController() = findNavController(
        R.id.nav_host_fragment_my_profile
    )
}
