/*
 * Hosts the edit screen for an existing list and reports the edit back to the caller as an
 * activity result. The list arrives as a parcelable extra and is passed to a scoped
 * UpdateListViewModel, which the binding then wires to the layout. Each view-model event sets a
 * result and closes the screen.
 */
package com.obdalio.sociallist.view.listname

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.BundleCompat
import androidx.databinding.DataBindingUtil
import com.obdalio.services.lists.data.SocialList
import com.obdalio.sociallist.R
import com.obdalio.sociallist.databinding.ActivityUpdateListBinding
import com.obdalio.uicomponent.core.enableNestedScroll
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.parametersOf

class UpdateListActivity : AppCompatActivity() {

    lateinit var viewModel: UpdateListViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // With no extras, nothing below runs: no view model is fetched and no layout is set.
        val extras = intent.extras ?: return
        viewModel = getKoinScope().get(parameters = {
            parametersOf(
                BundleCompat.getParcelable(extras, PARAM_LIST, SocialList::class.java),
            )
        })

        val binding = DataBindingUtil.setContentView<ActivityUpdateListBinding>(
            this,
            R.layout.activity_update_list
        )
        // Required so that LiveData used in the layout updates with this activity's lifecycle.
        binding.lifecycleOwner = this
        binding.viewModel = viewModel

        val editText = binding.tietDescription

        editText.enableNestedScroll()

        viewModel.events.observe(this) {
            when (it) {
                is UpdateListViewModel.Event.ListUpdatedSuccessfully -> {
                    // The caller reads the new name and description under these keys together with
                    // RESULT_OK.
                    setResult(RESULT_OK, Intent().apply {
                        putExtra(EXTRA_LIST_NAME, it.name)
                        putExtra(EXTRA_LIST_DESCRIPTION, it.description)
                    })
                }
                UpdateListViewModel.Event.ListUpdateFailed -> setResult(RESULT_FAILED)
                UpdateListViewModel.Event.ScreenClosed -> setResult(RESULT_CANCELED)
            }

            // Runs after every event, so every outcome ends the screen.
            finish()
        }
    }

    companion object {
        /**
         * Stores the list under PARAM_LIST, the key that onCreate reads back.
         */
        fun getIntent(context: Context, socialList: SocialList): Intent {
            return Intent(context, UpdateListActivity::class.java).apply {
                putExtra(PARAM_LIST, socialList)
            }
        }
    }
}
