/*
 * Hosts a DialogFragment in its own activity. createIntent stores the fragment's class name and
 * argument bundle as extras, and onCreate reads them back, instantiates that class through the
 * fragment factory and shows it as a dialog. If the class name is missing, the activity finishes
 * at once.
 */
package com.obdalio.uicomponent

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment

class DialogFragmentWrapperActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        supportActionBar?.hide()

        val fragmentName = intent.getStringExtra(FRAGMENT_NAME) ?: run {
            finish()
            return
        }

        // After recreation the fragment manager has already restored the dialog under this tag, so
        // showing it again would stack a second copy.
        if (savedInstanceState != null && supportFragmentManager.findFragmentByTag(fragmentName) != null) {
            return
        }

        val fragment = supportFragmentManager.fragmentFactory
            .instantiate(classLoader, fragmentName)

        fragment.arguments = intent.getBundleExtra(FRAGMENT_ARGUMENTS)

        (fragment as? DialogFragment)?.show(supportFragmentManager, fragmentName)
    }

    companion object {
        private const val FRAGMENT_NAME = "fragmentName"
        private const val FRAGMENT_ARGUMENTS = "fragmentArgs"

        inline fun <reified T : DialogFragment> createIntent(
            context: Context,
            arguments: Bundle,
        ): Intent = createIntent(context, T::class.java, arguments)

        @JvmStatic
        fun createIntent(
            context: Context,
            clazz: Class<out DialogFragment>,
            arguments: Bundle,
        ): Intent = Intent(context, DialogFragmentWrapperActivity::class.java).apply {
            // The stored class name is also used as the fragment tag in onCreate.
            putExtra(FRAGMENT_NAME, clazz.name)
            putExtra(FRAGMENT_ARGUMENTS, arguments)
        }
    }

}
