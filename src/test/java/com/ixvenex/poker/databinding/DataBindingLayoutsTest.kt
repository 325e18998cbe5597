/*
 * Checks the generated data-binding layer under Robolectric. Inflating a layout through
 * DataBindingUtil yields that layout's binding class, with its view fields and included toolbar
 * binding. An item binding accepts only its declared variables and moves text both ways between
 * view and variable. The mapper refuses a root whose tag names another layout, or that has no tag.
 * Every test inflates through the one themed inflater, so views are built as the app builds them.
 */
package com.ixvenex.poker.databinding

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.ixvenex.poker.BR
import com.ixvenex.poker.DataBinderMapperImpl
import com.ixvenex.poker.R
import com.ixvenex.poker.interfaces.ResultListener
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class DataBindingLayoutsTest {

    // Screens inflate under the manifest's theme, which the Material views need.
    private val app = RuntimeEnvironment.getApplication()
    /**
     * JUnit makes a new test instance for each test, so each test gets its own inflater.
     */
    private val inflater = LayoutInflater.from(ContextThemeWrapper(app, app.applicationInfo.theme))

    @Test
    fun inflatingALayoutGivesItsBindingWithViewsAndIncludedToolbar() {
        // (activity_my_profile hosts a NavHostFragment, which only a FragmentActivity inflates.)
        val binding = DataBindingUtil.inflate<WebViewUploadBinding>(
            inflater, R.layout.activity_aadhar_upload, null, false)

        // The declared type is WebViewUploadBinding, but the instance must be the more specific
        // AadharUploadBinding, so that is the class this layout resolves to.
        assertTrue(binding is AadharUploadBinding)
        assertNotNull(binding.webView)
        // assertSame, not assertEquals: the binding field must be the very view with id tvErrorMsg
        // in the inflated tree.
        assertSame(binding.root.findViewById(R.id.tvErrorMsg), binding.titleView)
        val toolbar = binding.toolbarBinding
        assertTrue(toolbar is ToolbarBinding)
        assertSame(binding.root.findViewById(R.id.tvToolbarTitle), toolbar.toolbarTitleText)
        // The included toolbar's root carries its own binding, and getBinding must give back the
        // same object the parent exposes.
        assertSame(toolbar, DataBindingUtil.getBinding<ViewDataBinding>(toolbar.root))

        // A layout inflated without data binding is bound by its root tag.
        val plain = inflater.inflate(R.layout.activity_login, null)
        // bind reads the root's tag to choose the binding class, here LoginLayoutBindingImpl.
        assertTrue(DataBindingUtil.bind<ViewDataBinding>(plain) is LoginLayoutBindingImpl)
    }

    @Test
    fun itemBindingTakesItsVariablesShowsTheTextAndReportsClicks() {
        val binding = DataBindingUtil.inflate<ChangeUsernameItemBinding>(
            inflater, R.layout.change_username_item, null, false)
        val results = mutableListOf<String?>()

        // setVariable returns true only for variables the layout declares; username and listener
        // are declared.
        assertTrue(binding.setVariable(BR.username, "river_king"))
        assertTrue(binding.setVariable(BR.listener, object : ResultListener {
            override fun onResult(value: String?) {
                results.add(value)
            }
        }))
        // viewModel is not declared by this item layout, so setVariable returns false and binds
        // nothing.
        assertFalse(binding.setVariable(BR.viewModel, Any()))
        // Variable changes are applied lazily; this pushes them onto the views before the text is
        // read.
        binding.executePendingBindings()
        assertEquals("river_king", binding.nameView.text.toString())

        // The text box writes back into the variable that the click hands on.
        binding.nameView.text = "ace_high"
        // The click hands the current username variable to the listener, so getting "ace_high"
        // shows that the edited text was written back.
        binding.root.performClick()
        assertEquals(listOf<String?>("ace_high"), results)
    }

    @Test
    fun rootWithAWrongOrMissingTagIsRefused() {
        val mapper = DataBinderMapperImpl()
        val root = inflater.inflate(R.layout.activity_login, null)

        // The tag names a different layout, so getDataBinder throws IllegalArgumentException
        // naming both the expected layout and the received tag.
        root.tag = "layout/activity_signup_0"
        try {
            mapper.getDataBinder(null, root, R.layout.activity_login)
            fail()
        } catch (e: IllegalArgumentException) {
            assertEquals("The tag for activity_login is invalid. Received: layout/activity_signup_0", e.message)
        }
        // With no tag at all the mapper throws a RuntimeException; only its message tells this
        // case apart.
        root.tag = null
        try {
            mapper.getDataBinder(null, root, R.layout.activity_login)
            fail()
        } catch (e: RuntimeException) {
            assertEquals("view must have a tag", e.message)
        }
    }
}
