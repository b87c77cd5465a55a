/*
 * Shows the screen that follows checkout for an order passed in as a parcelable extra. It hosts a
 * navigation graph, and its cutoff step hands off to an add-to-list step when the cutoff view
 * model reports a confirmation or a close click. Two Koin view models are built from the same
 * order: the cutoff one backs data binding and emits events, and the aftersales one navigates and
 * holds the push-permission flag. On first creation the purchase is reported, and closing the
 * screen goes through finish(), which may open a feedback or permission screen first.
 */
package com.eldevex.jumboclient.mvvm.order.aftersales

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu

import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment

import com.google.android.gms.analytics.HitBuilders
import com.eldevex.framework.classwiring.CafClassWiring
import com.eldevex.jumboclient.application.classwiring.JumboClassWiring
import com.eldevex.jumboclient.modules.ui.activity.account.login.PushPermissionActivity
import com.eldevex.jumboclient.modules.ui.activity.ecommerce.UserFeedbackActivity
import com.obdalio.analytics.AnalyticsModule
import com.obdalio.base.logger.Log
import com.obdalio.basketlegacy.analytics.ProductUtil
import com.obdalio.basketlegacy.domain.data.ecommerce.Order
import com.obdalio.basketlegacy.domain.data.ecommerce.OrderProduct
import com.obdalio.configuration.preferences.JumboSharedPreferences
import com.obdalio.legacy.ui.R
import com.obdalio.legacy.ui.databinding.ActivityOrderAftersalesBinding
import com.obdalio.legacy_uicomponent.views.CenteredToolbar
import com.obdalio.services.product.data.QuantityUnit

import java.math.BigDecimal

import org.koin.android.ext.android.getKoin
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.parametersOf

class OrderAftersalesActivity : AppCompatActivity() {

  val sharedPreferences by lazy { getKoin().rootScope.get<JumboSharedPreferences>() }
  private lateinit var binding: ActivityOrderAftersalesBinding
  private lateinit var cutoffViewModel: CutoffViewModel
  private lateinit var aftersalesViewModel: OrderAftersalesViewModel

  companion object {
    /**
     * Request codes for the chained screens. onActivityResult ignores them and calls finish()
     * again for either one.
     */
    const val REQUEST_PUSH_PREFERENCE = 1001
    const val REQUEST_RATE_THE_APP = 1003
    const val ARGS_ORDER = "order"

    fun getIntent(context: Context, order: Order): Intent = Intent(context, OrderAftersalesActivity::class.java).apply {
      putExtra(ARGS_ORDER, order)
    }
  }

  //region activity callbacks

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Both view models get the same order extra through parametersOf, so their orders match.
    aftersalesViewModel = getViewModel {
      parametersOf(intent.getParcelableExtra(ARGS_ORDER))
    }
    cutoffViewModel = getViewModel {
      parametersOf(intent.getParcelableExtra(ARGS_ORDER))
    }
    binding = DataBindingUtil
      .setContentView(this, R.layout.activity_order_aftersales)
    binding.lifecycleOwner = this
    binding.viewModel = cutoffViewModel
    val cutoffNavHost = supportFragmentManager.findFragmentById(R.id.nav_host) as NavHostFragment
    // Only confirmation and close events navigate, and only once the nav host's view exists. Other
    // events are ignored.
    cutoffViewModel.event.observe(this, Observer {
      if (it == CutoffViewModel.CutOffEvent.CutOffConfirmed || it == CutoffViewModel.CutOffEvent.CloseClicked) {
        cutoffNavHost.view?.let {
          aftersalesViewModel.navigate(it, R.id.from_cutoff_to_addtolist)
        }
      }
    })
    aftersalesViewModel.start()
    setTitle(R.string.checkout_screenTitle_confirmationPageSucces)
    setSupportActionBar(binding.root.findViewById<CenteredToolbar>(R.id.my_toolbar))
    // savedInstanceState is null only on first creation, so the purchase is not tracked again
    // after a configuration change.
    if (savedInstanceState == null) {
      trackEcommerceTransaction(cutoffViewModel.order, (CafClassWiring.getModuleProvider().getModule("Analytics") as? AnalyticsModule)?.trackerInstance)
    }
    supportActionBar?.setDisplayHomeAsUpEnabled(false)
    supportActionBar?.setDisplayShowHomeEnabled(true)
  }

  override fun onSupportNavigateUp(): Boolean {
    onBackPressed()
    return true
  }

  override fun onStart() {
    super.onStart()
    val navHost = supportFragmentManager.findFragmentById(R.id.nav_host) as NavHostFragment

    val controller = NavHostFragment.findNavController(navHost)
    val toolbar: CenteredToolbar = binding.root.findViewById<CenteredToolbar>(R.id.my_toolbar)!!
    // The toolbar title follows the label of the current destination, or is empty when the label
    // is null.
    controller.addOnDestinationChangedListener(NavController.OnDestinationChangedListener { _, destination, _ ->
      toolbar.title = destination.label ?: ""
    })
  }

  private fun trackEcommerceTransaction(order: Order, analytics: AnalyticsModule.AnalyticsTracker?) {
    // The view model's purchase tracking runs even when no tracker module is registered. The early
    // return below skips only the transaction and item hits.
    cutoffViewModel.analytics.trackPurchase(order, false)

    if (analytics == null) return

    analytics.setCurrency("EUR")

    // transaction tracking
    val transaction = HitBuilders.TransactionBuilder()
      .setTransactionId(order.id)
      .setAffiliation(order.pickup?.location?.name ?: "")
      .setRevenue(ProductUtil.getRevenue(order.prices))
      .setTax(ProductUtil.getTax(order.prices?.totalVatHigh, order.prices?.totalVatLow))
      .setShipping(ProductUtil.getShipping(order.prices))
      .setCurrencyCode("EUR")
      .build()
    analytics.send(transaction)
    Log.d("GoogleAnalyticsTracker", "track standard ecommerce")

    // item tracking
    for (orderProduct in order.orderProducts) {
      val item = HitBuilders.ItemBuilder()
        .setTransactionId(order.id)
        .setName(orderProduct.product.title)
        .setSku(orderProduct.product.id)
        .setPrice(getProductPrice(orderProduct))
        .setCurrencyCode("EUR")

      // Products sold by the piece report their count. Any other unit, such as weight, reports a
      // quantity of 1.
      if (orderProduct.quantity.unit.equals(QuantityUnit.PIECES.unit, ignoreCase = true)) {
        item.setQuantity(orderProduct.quantity.amount)
      } else {
        item.setQuantity(1)
      }
      analytics.send(item.build())
      Log.d("GoogleAnalyticsTracker", "track product ecommerce: $item")
    }
  }

  private fun getProductPrice(orderProduct: OrderProduct): Double {
    // A missing price counts as 0. The amount is an integer read as cents through the scale of 2
    // below.
    val price = orderProduct.product.prices.price?.amount ?: 0L
    // The price is divided per unit only for products sold by the piece,
    // so products sold by weight are not divided
    val divideByQuantitySize = orderProduct.quantity.unit.equals(QuantityUnit.PIECES.unit, ignoreCase = true) && orderProduct.quantity.amount > 1

    return BigDecimal.valueOf(
      if (divideByQuantitySize) price / orderProduct.quantity.amount
      else price, 2
    ).toDouble()
  }

  override fun onCreateOptionsMenu(menu: Menu): Boolean {
    menuInflater.inflate(R.menu.menu_close_only, menu)
    return true
  }

  //endregion

  override fun finish() {
    // Closing is intercepted in this order: the feedback screen when the survey DAO asks for it,
    // then the push-permission screen once, then a real finish.
    if (JumboClassWiring.getSurveyDao().askSurvey()) {
      startActivityForResult(
        UserFeedbackActivity.getIntentToStartActivity(this),
        REQUEST_RATE_THE_APP
      )
    } else if (aftersalesViewModel.shouldShowPermissionPopUp) {
      startActivityForResult(PushPermissionActivity.getIntentToStartActivity(this), REQUEST_PUSH_PREFERENCE)
      // The flag is cleared so the next finish() call does not show the permission screen again.
      aftersalesViewModel.shouldShowPermissionPopUp = false
    } else {
      super.finish()
    }
  }

  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)
    // Each chained screen's result re-enters finish(), which checks the next condition or closes
    // the activity.
    finish()
  }
}
