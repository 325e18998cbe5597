/*
 * Opens ConversationActivity under Robolectric with one message whose quick-reply options or
 * calendar day the test sets. It then taps, checks or picks rows and reads the reply from the last
 * entry in ConversationActivity.MESSAGES. Rows come from the first RecyclerView after the main
 * looper is idled, so they are bound before each lookup. MESSAGES and the list from j.fA().fC()
 * are reached through static calls, so both are cleared before every test.
 */
package com.freshchat.consumer.sdk.a

import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.ListView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.freshchat.consumer.sdk.ConversationActivity
import com.freshchat.consumer.sdk.R
import com.freshchat.consumer.sdk.beans.CalendarDay
import com.freshchat.consumer.sdk.beans.Message
import com.freshchat.consumer.sdk.beans.QuickReplyOptions
import com.freshchat.consumer.sdk.beans.QuickReplyOptions.DropdownType
import com.freshchat.consumer.sdk.beans.QuickReplyOptions.QuickReplyMessageType
import com.freshchat.consumer.sdk.beans.fragment.CallbackButtonFragment
import com.freshchat.consumer.sdk.beans.fragment.MessageFragment
import com.freshchat.consumer.sdk.beans.fragment.MultiSelectCheckedButtonFragment
import com.freshchat.consumer.sdk.beans.fragment.QuickReplyButtonFragment
import com.freshchat.consumer.sdk.beans.fragment.SectionKey
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** The chat screen's quick replies through ab, ad and al: what a tap, a check or a pick reports. */
@RunWith(RobolectricTestRunner::class)
class QuickReplyAdaptersTest {

    @Before
    fun emptyConversation() {
        ConversationActivity.MESSAGES.clear()
        com.freshchat.consumer.sdk.b.j.fA().fC().clear()
    }

    /**
     * The message is added before the activity is built, so the screen shows it on setup; the
     * decor view is returned for searching.
     */
    private fun open(options: QuickReplyOptions? = null, day: CalendarDay? = null): View {
        ConversationActivity.MESSAGES.add(Message(7, "Pick one", options, day))
        return Robolectric.buildActivity(ConversationActivity::class.java).setup().get().window.decorView
    }

    /**
     * Depth-first search that matches the exact class only, so a view whose class merely extends
     * the given type is skipped.
     */
    private fun <T : View> View.find(type: Class<T>): T? = if (javaClass == type) type.cast(this) else
        (0 until ((this as? ViewGroup)?.childCount ?: 0)).firstNotNullOfOrNull { (this as ViewGroup).getChildAt(it).find(type) }

    private inline fun <reified T : View> View.first(): T = find(T::class.java)!!

    /**
     * Idles first so the adapter has bound the row; !! fails the test when that position has no
     * view holder.
     */
    private fun View.row(position: Int): View {
        ShadowLooper.idleMainLooper()
        return first<RecyclerView>().findViewHolderForAdapterPosition(position)!!.itemView
    }

    private fun lastReply() = ConversationActivity.MESSAGES.last().text

    private fun quickReplies(vararg labels: String): List<MessageFragment> = labels.map { QuickReplyButtonFragment(it) }

    @Test
    fun quickReplyTapReportsTheFullLabel() {
        val long = "A label that runs past thirty characters"
        val screen = open(QuickReplyOptions(QuickReplyMessageType.BUTTONS, null, quickReplies("Yes", long)))
        val row = screen.row(1)
        // A label over 30 characters shows its first 30 plus an ellipsis on the button, but the
        // tap must still send the whole label.
        assertEquals(long.substring(0, 30) + "...", row.requireViewById<Button>(R.id.freshchat_quick_action_button).text)
        row.performClick()
        assertEquals(long, lastReply())
    }

    @Test
    fun multiSelectDropdownSendsTheCheckedRowsInListOrder() {
        val screen = open(QuickReplyOptions(QuickReplyMessageType.DROPDOWN, DropdownType.MULTI_SELECT, quickReplies("A", "B", "C")))
        // The first exact Button in layout order is taken as the send button; it must stay
        // disabled until a row is checked.
        val send = screen.first<Button>()
        assertFalse(send.isEnabled)
        // Clicks turn C on, B on, A on through its checkbox and B off, leaving A and C checked.
        // The reply must list them in row order, not click order.
        screen.row(2).performClick()
        screen.row(1).performClick()
        screen.row(0).requireViewById<CheckBox>(R.id.freshchat_selection_checkbox).performClick()
        screen.row(1).performClick()
        val third = screen.row(2)
        assertTrue(third.requireViewById<CheckBox>(R.id.freshchat_selection_checkbox).isChecked)
        // A checked row must also be marked selected.
        assertTrue(third.isSelected)
        assertFalse(screen.row(1).requireViewById<CheckBox>(R.id.freshchat_selection_checkbox).isChecked)
        assertTrue(send.isEnabled)
        send.performClick()
        assertEquals("A, C", lastReply())
    }

    @Test
    fun singleSelectDropdownHidesCheckBoxesAndSendsTheTappedRow() {
        val screen = open(QuickReplyOptions(QuickReplyMessageType.DROPDOWN, DropdownType.SINGLE_SELECT, quickReplies("A", "B")))
        val row = screen.row(1)
        // Single-select rows hide the checkbox, and one tap sends that row at once.
        assertEquals(View.GONE, row.requireViewById<CheckBox>(R.id.freshchat_selection_checkbox).visibility)
        row.performClick()
        assertEquals("B", lastReply())
    }

    @Test
    fun checkedButtonsGoThroughTheSharedStoreAndShowTheirCallbackLabel() {
        // The row must show the second callback fragment's text with its HTML tags removed, as the
        // check on row Y shows.
        val buttons = listOf("X", "Y").map { label ->
            MultiSelectCheckedButtonFragment(SectionKey.BUTTON_CALLBACK, listOf(CallbackButtonFragment(""), CallbackButtonFragment("<b>$label</b>")))
        }
        val screen = open(QuickReplyOptions(QuickReplyMessageType.DROPDOWN, DropdownType.MULTI_SELECT, buttons))
        assertEquals("Y", screen.row(1).requireViewById<TextView>(R.id.drop_down_list_item_text).text.toString())
        screen.row(1).performClick()
        screen.row(0).performClick()
        // Checking Y and then X must leave both in that list in tap order, hence the reversed
        // list.
        assertEquals(buttons.reversed(), com.freshchat.consumer.sdk.b.j.fA().fC())
        screen.first<Button>().performClick()
        // The reply follows row order, X then Y, and the list must be empty once sent.
        assertEquals("X, Y", lastReply())
        assertTrue(com.freshchat.consumer.sdk.b.j.fA().fC().isEmpty())
    }

    @Test
    fun timeSlotPickReportsThePickedRowsSlot() {
        // Slots are in milliseconds: 9 * 3,600,000 to 10 * 3,600,000 is 9 to 10 hours, and the
        // second slot is 14 to 15.
        val hour = 3_600_000L
        val screen = open(day = CalendarDay(listOf(CalendarDay.TimeSlot(9 * hour, 10 * hour), CalendarDay.TimeSlot(14 * hour, 15 * hour))))
        ShadowLooper.idleMainLooper()
        val slots = screen.first<ListView>()
        val second = slots.getChildAt(1) as TextView
        // The two rows must show different texts, so the reply check cannot pass by matching the
        // wrong row.
        assertNotEquals((slots.getChildAt(0) as TextView).text, second.text)
        second.performClick()
        assertEquals(second.text.toString(), lastReply())
    }
}
