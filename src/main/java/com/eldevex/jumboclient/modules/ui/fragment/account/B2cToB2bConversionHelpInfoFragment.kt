/*
 * Shows a help layout whose OK button notifies the host activity, and whose bottom label shows one
 * substring of a message in a bold style. The listener is read from the Context in onAttach.
 * onViewCreated then wires the button and builds the styled label from two string resources.
 */
package com.eldevex.jumboclient.modules.ui.fragment.account

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.eldevex.framework.ui.view.fontTypeface.TypefaceButton
import com.eldevex.framework.ui.view.fontTypeface.TypefaceTextView
import com.eldevex.jumboclient.application.spannabletext.StyleSpannableStringBuilder
import com.eldevex.jumboclient.application.tabnavigation.fragment.BaseAnalyticsFragment
import com.obdalio.legacy.ui.R

import kotlin.jvm.JvmStatic

class B2cToB2bConversionHelpInfoFragment : BaseAnalyticsFragment() {
    companion object {
        @JvmStatic
        fun newInstance(): B2cToB2bConversionHelpInfoFragment {
            return B2cToB2bConversionHelpInfoFragment()
        }
    }

    interface EditProfileB2cToB2bConversionInfoFragmentListener {
        fun onOkButtonPressed()
    }

    private var mListener: EditProfileB2cToB2bConversionInfoFragmentListener? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // The safe cast gives null when the activity does not implement the listener, and OK
            // presses then do nothing.
            mListener = context as? EditProfileB2cToB2bConversionInfoFragmentListener
        } catch (e: ClassCastException) {
            e.printStackTrace()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.my_profile_b2c_b2b_conversion_help_info_fragment, container, false)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // The non-null assertions throw if the inflated layout lacks either view.
        val okButton = view.findViewById<TypefaceButton>(R.id.ok_button)!!
        val helpLabel = view.findViewById<TypefaceTextView>(R.id.bottom_label_help)!!

        okButton.setOnClickListener { mListener?.onOkButtonPressed() }

        // Split the message in part normal, part bold and part normal
        val message =
            resources.getString(com.obdalio.libraries.l10n.R.string.myProfile_label_bottomTextB2cB2bConversionHelp)
        val messageBoldPart = resources.getString(com.obdalio.libraries.l10n.R.string.myProfile_label_bottomTextB2cB2bConversionHelpBoldFormat)

        // indexOf finds the first occurrence only; when the bold text is absent it returns -1, and
        // the label keeps whatever text the layout defines.
        val boldPartStart = message.indexOf(messageBoldPart)
        if (boldPartStart != -1) {
            // The end index is just past the bold text. For example, boldPartStart = 10 with a bold
            // part of length 5 gives substring(10, 15).
            val label = StyleSpannableStringBuilder()

            // from beginning of the message to beginning of the bold message
            label.append(message.substring(0, boldPartStart), com.obdalio.libraries.resources.R.style.help_register_normal)

            // bold message
            label.append(
                message.substring(
                    boldPartStart,
                    boldPartStart + resources.getString(com.obdalio.libraries.l10n.R.string.myProfile_label_bottomTextB2cB2bConversionHelpBoldFormat).length
                ),
                com.obdalio.libraries.resources.R.style.help_register
            )

            // rest of message
            label.append(
                message.substring(boldPartStart + resources
                    .getString(com.obdalio.libraries.l10n.R.string.myProfile_label_bottomTextB2cB2bConversionHelpBoldFormat).length),
                com.obdalio.libraries.resources.R.style.help_register_normal
            )

            // The three appended pieces together cover the whole message, so the label shows the
            // full text with only the middle part styled differently.
            helpLabel.setText(label.buildSpannable(context))
        }
    }
}
