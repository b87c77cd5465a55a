/*
 * Hosts any Fragment full screen in its own activity. createIntent puts the fragment's class name
 * and argument bundle into extras. onCreate instantiates that class through the fragment factory
 * and swaps it into android.R.id.content. If the class name is missing, the activity finishes at
 * once.
 */
package com.obdalio.uicomponent

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

class FragmentWrapperActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val fragmentName = intent.getStringExtra(FRAGMENT_NAME) ?: run {
            finish()
            return
        }

        // On recreation the fragment manager restores the earlier fragment itself, so running the
        // transaction again would add a duplicate on top of it.
        if (savedInstanceState != null) return

        val fragment = supportFragmentManager.fragmentFactory
            .instantiate(classLoader, fragmentName)
            .apply {
                // getBundleExtra returns null when no bundle was put, which leaves the fragment
                // without arguments.
                arguments = intent.getBundleExtra(FRAGMENT_ARGUMENTS)
            }

        supportFragmentManager
            .beginTransaction()
            .replace(android.R.id.content, fragment)
            .commit()
    }

    companion object {
        private const val FRAGMENT_NAME = "fragmentName"
        private const val FRAGMENT_ARGUMENTS = "fragmentArgs"

        inline fun <reified T : Fragment> createIntent(
            context: Context,
            arguments: Bundle,
        ): Intent = createIntent(context, T::class.java, arguments)

        @JvmStatic
        fun createIntent(
            context: Context,
            clazz: Class<out Fragment>,
            arguments: Bundle,
        ): Intent = Intent(context, FragmentWrapperActivity::class.java).apply {
            putExtra(FRAGMENT_NAME, clazz.name)
            putExtra(FRAGMENT_ARGUMENTS, arguments)
        }
    }

}
