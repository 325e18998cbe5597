package com.ixvenex.poker.view

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.ixvenex.poker.R
import com.ixvenex.poker.SplashScreen
import com.ixvenex.poker.databinding.ConnectionStatusBinding

/**
 * The maintenance screen, shown when the server can't be reached. Okay closes it and starts the
 * launcher again, so the checks run anew.
 */
class MaintenanceActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding: ConnectionStatusBinding = DataBindingUtil.setContentView(this, R.layout.activity_maintainanace)
        binding.okayText.setOnClickListener {
            // NEW_TASK with CLEAR_TASK empties the task, so the splash screen starts with no old
            // screen behind it.
            startActivity(Intent(this, SplashScreen::class.java)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
            // Also finished explicitly, so this screen never remains once Okay is pressed.
            finish()
        }
    }
}
