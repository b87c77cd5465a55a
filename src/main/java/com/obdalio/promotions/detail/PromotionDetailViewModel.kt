/*
 * Drives the promotion detail screen. On creation it starts watching the shopping app mode and
 * loads the promotion, then shows either its offline text or a paged product list. viewState is
 * set both by the promotion load and by the paging data source's network state, and failures go to
 * errorViewModel with a retry action. Completion requests run under completionSupervisor, where
 * each new request cancels the previous one.
 */
package com.obdalio.promotions.detail

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import com.obdalio.base.core.CoroutineBaseViewModel
import com.obdalio.base.core.ListItemViewModel
import com.obdalio.base.core.Text
import com.obdalio.base.core.providers.StoreIdProvider
import com.obdalio.base.extensions.listen
import com.obdalio.base.logger.RemoteLogger
import com.obdalio.disclaimer.DisclaimerType
import com.obdalio.libraries.l10n.R
import com.obdalio.network.client.Status
import com.obdalio.network.client.error.ErrorCode
import com.obdalio.network.core.CallResult
import com.obdalio.network.core.NetworkException
import com.obdalio.network.error.NetworkErrorLayoutFactory
import com.obdalio.promotions.PromotionProductDataFactory
import com.obdalio.promotions.PromotionsRepository
import com.obdalio.promotions.completion.PromotionCompletionViewModel
import com.obdalio.promotions.data.Promotion
import com.obdalio.promotions.data.PromotionCompletionBasketItem
import com.obdalio.services.basket.BasketRepository
import com.obdalio.services.order.amendorder.repository.AmendOrderRepository
import com.obdalio.services.order.amendorder.repository.filterOutDeleted
import com.obdalio.services.shoppingmode.ShoppingModeState
import com.obdalio.storage.order.models.LocalOrderItem
import com.obdalio.uicomponent.core.PAGEDLIST_DEFAULT_CONFIG
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.koin.core.component.get
import org.koin.core.parameter.parametersOf
import java.util.concurrent.ExecutorService

private const val PCT_DELAY_MS = 500L

class PromotionDetailViewModel(
    internal val promotionId: String,
    private val storeIdProvider: StoreIdProvider,
    internal val promotionsRepository: PromotionsRepository,
    internal val basketRepository: BasketRepository,
    internal val amendOrderRepository: AmendOrderRepository,
    private val shoppingModeState: ShoppingModeState,
    private val remoteLogger: RemoteLogger
) : CoroutineBaseViewModel() {

    /**
     * Null until fetchProducts builds the paged list. It stays null when the promotion has offline
     * text or the load fails.
     */
    private var listItems: LiveData<PagedList<ListItemViewModel>>? = null

    /**
     * Resolved from Koin with promotionId as its parameter, so the product pages belong to this
     * promotion.
     */
    internal val dataSourceFactory: PromotionProductDataFactory = get { parametersOf(promotionId) }
    val viewState = MediatorLiveData<ViewState>()

    // Supervisor so that cancelling completion requests leaves the view model scope running
    val completionSupervisor = coroutineContext + SupervisorJob(coroutineContext[Job])
    val completionViewModel: MutableLiveData<PromotionCompletionViewModel?> = MutableLiveData(null)
    val disclaimerContentId = DisclaimerType.CONTENT_TYPE_PRICE_DISCLAIMER

    private val _promotion = MutableLiveData<Promotion>()
    val promotion: LiveData<Promotion>
        get() = _promotion

    /**
     * Both calls only launch coroutines, so construction returns before any data arrives.
     */
    init {
        checkPromoCompletion()
        fetchPromotionData()
    }

    fun getListItems(): LiveData<PagedList<ListItemViewModel>>? {
        return listItems
    }

    fun setListItems(listItems: LiveData<PagedList<ListItemViewModel>>?) {
        this.listItems = listItems
    }

    private fun checkPromoCompletion() = launch {
        // collectLatest cancels the collector for the previous mode when a new mode is emitted.
        shoppingModeState.currentAppMode.collectLatest { appMode ->
            PromoCompletionModeCollector(this@PromotionDetailViewModel).collect(appMode)
        }
    }

    internal fun fetchPromotionData() {
        // On success with a non-null promotion and no offline text, it calls fetchProducts and
        // loading stays on until paging reports. With offline text, loading ends and NoProducts
        // shows that text. A success whose value is null leaves Loading in place.
        launch {
            setLoading(true)
            viewState.value = ViewState.Loading

            promotionsRepository.getPromotion(
                id = promotionId, storeId = storeIdProvider.storeId
            ).also { result ->
                if (result is CallResult.Success) result.value?.let { promotion ->
                    val offlineText = promotion.offlineText
                    if (offlineText == null) {
                        fetchProducts()
                    } else {
                        setLoading(false)
                        viewState.value = ViewState.NoProducts(Text.of(offlineText))
                    }
                    _promotion.value = promotion
                    remoteLogger.logInfo("PROMOTIONS_DETAIL_SUCCESS")
                }

                // Any failure carrying an exception ends loading and is logged. Only a
                // NetworkException also shows an error layout, whose retry reruns this whole
                // method.
                val exception = if (result is CallResult.Failure) result.exception?.also {
                    setLoading(false)
                    remoteLogger.logError(
                        "PROMOTIONS_DETAIL_ERROR",
                        it,
                        mapOf("message" to (it.message ?: ""))
                    )
                } else null

                if (exception is NetworkException) {
                    errorViewModel.informError(
                        NetworkErrorLayoutFactory.Builder()
                            .onRetry { fetchPromotionData() }
                            .build()
                    )
                    remoteLogger.logError(
                        "PROMOTIONS_DETAIL_ERROR",
                        exception,
                        mapOf("message" to (exception.message ?: ""))
                    )
                }
            }
        }
    }

    internal fun fetchPromotionCompletion(promoCompletionBasketItems: List<PromotionCompletionBasketItem>) {
        // Cancels any completion request still running, so only the latest basket list is fetched.
        // The current completion view model is marked dirty before the new request starts.
        completionSupervisor.cancelChildren()
        completionViewModel.value?.apply { setDirty() }
        launch(completionSupervisor) {
            PromotionCompletionFetcher(promoCompletionBasketItems, this@PromotionDetailViewModel).fetch()
        }
    }

    fun fetchProducts() {
        // This guard keeps the paged list, and its viewState source, from being created twice.
        if (listItems == null) {
            listItems = createLiveData().listen { numberOfProducts ->
                if (viewState.value == ViewState.Success && numberOfProducts != null && numberOfProducts.size == 0) {
                    viewState.value = ViewState.NoProducts(Text.of(R.string.promotion_empty_text))
                }
            }
        }
    }

    private fun createLiveData(): LiveData<PagedList<ListItemViewModel>> {
        // switchMap follows whichever data source the factory currently holds, so after an
        // invalidate the new source's state drives viewState. Null states are skipped.
        viewState.addSource(dataSourceFactory.dataSource.switchMap { it.state }) { networkState ->
            networkState ?: return@addSource

            viewState.value = when (networkState.status) {
                Status.RUNNING -> ViewState.Loading
                Status.SUCCESS -> {
                    setLoading(false)
                    errorViewModel.reset()
                    ViewState.Success
                }
                Status.FAILED -> {
                    setLoading(false)

                    // On failure it builds an error layout that also handles maintenance mode
                    // through navigateToMaintenance.
                    NetworkErrorLayoutFactory.Builder()
                        .maintenanceModeException(
                            networkState = networkState, navigateToMaintenance = errorViewModel.navigateToMaintenance
                        )
                        .apply {
                            // INVALID_SEARCH_FILTER gets its own texts and a retry that sets
                            // GoBack without resetting. Any other error retries by invalidating
                            // the current data source, which makes the paged list request a fresh
                            // one from the factory.
                            if (networkState.errorCode == ErrorCode.INVALID_SEARCH_FILTER) {
                                mainText(R.string.error_state_detail_main_text)
                                    .subText(R.string.error_state_detail_sub_text)
                                    .buttonText(R.string.error_state_detail_button_text)
                                    .resetOnClick(false)
                                    .onRetry { viewState.value = ViewState.GoBack }
                            } else {
                                onRetry { dataSourceFactory.dataSource.value?.invalidate() }
                            }
                        }.let {
                            errorViewModel.informError(it.build())
                            ViewState.Error
                        }
                }
            }
        }

        // Each item is wrapped by PromotionProductViewModelFactory before paging. Pages are
        // fetched on the ExecutorService from Koin using PAGEDLIST_DEFAULT_CONFIG.
        val viewModelFactory = dataSourceFactory.map { PromotionProductViewModelFactory(it) }
        return LivePagedListBuilder(viewModelFactory, PAGEDLIST_DEFAULT_CONFIG)
            .setFetchExecutor(get<ExecutorService>())
            .build()
    }

    /**
     * Screen states. NoProducts is a plain class carrying the reason text, so two instances are
     * never equal; the other states are singletons.
     */
    sealed class ViewState {
        object GoBack : ViewState()
        object Loading : ViewState()
        object Success : ViewState()
        class NoProducts(val reason: Text) : ViewState()
        object Error : ViewState()
    }
}
