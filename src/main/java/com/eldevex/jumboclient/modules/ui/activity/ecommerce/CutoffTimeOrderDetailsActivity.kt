/*
 * Shows the screen for editing the cutoff time of one order, which arrives as a parcelable extra.
 * getIntent stores the order under a private key, and onCreate reads it back to build a
 * CutoffViewModel through Koin, binds that model to the layout and adds a CutoffFragment into the
 * container. The activity finishes when the view model emits a confirmed or close event and
 * ignores all other events.
 */
package com.eldevex.jumboclient.modules.ui.activity.ecommerce

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import com.eldevex.jumboclient.mvvm.order.aftersales.CutoffViewModel
import com.eldevex.jumboclient.mvvm.order.aftersales.cutoff.CutoffFragment
import com.obdalio.basketlegacy.domain.data.ecommerce.Order
import com.obdalio.legacy.ui.R
import com.obdalio.legacy.ui.databinding.CutoffTimeActivityBinding
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.parametersOf

class CutoffTimeOrderDetailsActivity : AppCompatActivity() {

    private lateinit var cutoffViewModel: CutoffViewModel
    private lateinit var binding: CutoffTimeActivityBinding

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)

        // The order is read from the extra that getIntent sets; if the activity is started without
        // it, getParcelableExtra returns null.
        cutoffViewModel = getViewModel<CutoffViewModel>(parameters = {
            parametersOf(
                intent.getParcelableExtra<Order>(ORDER_EXTRA)
            )
        })

        binding = DataBindingUtil.setContentView(this, R.layout.cutoff_time_activity)
        // Setting a lifecycle owner lets LiveData bound in the layout update the views.
        binding.lifecycleOwner = this
        binding.viewModel = cutoffViewModel

        cutoffViewModel.event.observe(this, Observer {
            when (it) {
                CutoffViewModel.CutOffEvent.CutOffConfirmed, CutoffViewModel.CutOffEvent.CloseClicked -> finish()
                else -> {}
            }
        })

        title = getString(R.string.orders_screenTitle_editCutoffTime)

        setSupportActionBar(binding.root.findViewById(R.id.my_toolbar))

        // After recreation the fragment manager restores the existing fragment, so adding it again
        // would stack a duplicate.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().add(R.id.cutoff_fragment, CutoffFragment()).commitAllowingStateLoss()
        }

        supportActionBar?.setDisplayHomeAsUpEnabled(false)
        supportActionBar?.setDisplayShowHomeEnabled(false)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_close_only, menu)
        return true
    }

    companion object {
        fun getIntent(ctx: Context, order: Order) =
            Intent(ctx, CutoffTimeOrderDetailsActivity::class.java).apply {
                putExtra(ORDER_EXTRA, order)
            }

        private const val ORDER_EXTRA = "ORDER_EXTRA"
    }
}
