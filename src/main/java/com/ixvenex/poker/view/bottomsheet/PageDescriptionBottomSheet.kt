/*
 * Shows a page's HTML text in a bottom sheet. The page model is read back from the fragment
 * arguments whenever it is needed. Its text is wrapped in a small HTML document that sets a dark
 * background and white, semi-transparent text, and loaded into a WebView. The close and okay
 * buttons both just dismiss the sheet.
 */
package com.ixvenex.poker.view.bottomsheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import com.ixvenex.poker.R
import com.ixvenex.poker.databinding.TermAndConditionBinding
import com.ixvenex.poker.model.PageDescriptionDataModel
import dagger.hilt.android.AndroidEntryPoint

/**
 * The page travels in the arguments, so the sheet can be created again, with its page, after the
 * screen is recreated.
 */
@AndroidEntryPoint
class PageDescriptionBottomSheet() : HiltBottomSheetFragment() {

    /**
     * Stores the page, which may be null, under the same key that pageDescription reads back.
     */
    constructor(pageDescription: PageDescriptionDataModel?) : this() {
        arguments = bundleOf("pageDescription" to pageDescription)
    }

    /**
     * A getter rather than a stored field, so every access re-reads the arguments. It is null when
     * there are no arguments or no page under the key.
     */
    private val pageDescription get() = arguments?.getParcelable<PageDescriptionDataModel>("pageDescription")

    private var _binding: TermAndConditionBinding? = null
    /**
     * Usable only while _binding is set, from onCreateView onward; reading it while _binding is
     * null throws.
     */
    private val binding get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NORMAL, R.style.TransparentBackgroundDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        _binding = TermAndConditionBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val htmlContent = pageDescription?.Text
        // When the page or its Text is null, the string template writes the word null into the
        // body.
        val styledContent = "<html><head><style>body { background-color: #0C0343; color: white;" +
                "line-height: 2sp; opacity: 0.7; }</style></head><body>$htmlContent</body></html>"
        val webViewSettings = binding.webView.settings
        webViewSettings.defaultFontSize = 14
        webViewSettings.javaScriptEnabled = true
        // A null base URL loads the markup as a standalone document, and UTF-8 is declared for the
        // wrapped text.
        binding.webView.loadDataWithBaseURL(null, styledContent, "text/html", "UTF-8", null)
        binding.closeButton.setOnClickListener {
            dismiss()
        }
        binding.okayButton.setOnClickListener{
            dismiss()
        }
    }

}
