package com.payu.ui.view

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.payu.ui.R
import org.robolectric.Shadows.shadowOf

/** The screen the checkout shows now. */
fun CheckoutActivity.screen(): Fragment = supportFragmentManager.findFragmentById(R.id.payu_checkout_container)!!

/** Row [position] of the list, laid out on a 480 x 4000 px screen. */
fun RecyclerView.row(position: Int): View {
    // Rows are only bound after a measure and layout pass. The 4000 px height keeps rows far down
    // the list bound; a row beyond it has no holder, and the !! throws.
    measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
    layout(0, 0, 480, 4000)
    return findViewHolderForAdapterPosition(position)!!.itemView
}

/** The text of each row of the list. */
fun RecyclerView.labels(): List<String> =
    (0 until adapter!!.itemCount).map { ((row(it) as ViewGroup).getChildAt(0) as TextView).text.toString() }

/** The row whose text is [label]. */
fun RecyclerView.row(label: String): View = row(labels().indexOf(label))

/** Clicks, then runs the main looper. */
fun View.click() {
    performClick()
    // Click handlers often post their work to the main looper, so it is idled.
    shadowOf(Looper.getMainLooper()).idle()
}
