/*
 * Hosts a data-bound screen for creating a list and reports the outcome to its caller as an
 * activity result. It observes the view model's creation events and turns each into a result code.
 * A successful event also adds the created list as an extra. After any non-null event the activity
 * finishes. The overridden finish applies Navigation pop animations.
 */
package com.obdalio.sociallist.view.listname

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.navigation.ActivityNavigator

import com.obdalio.sociallist.databinding.ActivityCreateListBinding
import com.obdalio.sociallist.R
import com.obdalio.uicomponent.core.enableNestedScroll

import org.koin.androidx.viewmodel.ext.android.viewModel

const val EXTRA_SOCIAL_LIST_NAME = "socialListName"
const val EXTRA_THROWABLE_NAME = "throwableName"

class CreateListActivity : AppCompatActivity() {

    private lateinit var binding: ActivityCreateListBinding
    private val viewModel: CreateListViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_create_list)
        // The lifecycle owner is needed so LiveData used in the layout's bindings updates the
        // views.
        binding.lifecycleOwner = this
        binding.viewModel = viewModel

        viewModel.listCreationEvent.observe(this) { event ->
            event?.let {
                when (event) {
                    // Closing without creating a list is reported as a cancellation.
                    CreateListViewModel.CreateListEvent.OnFinishCreateList -> {
                        setResult(RESULT_CANCELED)
                    }
                    is CreateListViewModel.CreateListEvent.ListCreatedSuccessfully -> {
                        val resultIntent = Intent()
                        // Callers read the created list back under EXTRA_SOCIAL_LIST_NAME.
                        resultIntent.putExtra(EXTRA_SOCIAL_LIST_NAME, event.socialList)
                        setResult(RESULT_OK, resultIntent)
                    }
                    is CreateListViewModel.CreateListEvent.ListCreatedFailed -> {
                        // Custom result code for a failed list creation
                        setResult(RESULT_FAILED)
                    }
                }
                // Every non-null event sets a result and then closes the screen. Callers must tell
                // apart RESULT_OK (-1), RESULT_CANCELED (0) and RESULT_FAILED.
                finish()
            }
        }

        binding.tietDescription.enableNestedScroll()
    }

    override fun finish() {
        super.finish()
        // This must run right after super.finish() so its pending transition replaces the default
        // exit animation.
        ActivityNavigator.applyPopAnimationsToPendingTransition(this)
    }

    companion object {
        fun getIntent(context: Context): Intent {
            // The intent is explicit and has no extras, so callers launch it for a result and read
            // the extras from the returned intent.
            return Intent(context, CreateListActivity::class.java)
        }
    }
}
