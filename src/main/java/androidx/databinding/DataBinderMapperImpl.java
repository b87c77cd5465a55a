/*
 * Builds the single mapper that data binding consults to turn a layout ID into its generated
 * binding class, and a BR ID into a property name. It does this by putting each module's own
 * mapper into one {@link MergedDataBinderMapper}. A lookup asks the mappers in the order they were
 * added and takes the first non-null answer. A layout whose module mapper is not reached from this
 * constructor gets no binding from the merged lookup. That holds whether the mapper is added
 * directly or as another mapper's dependency.
 */
package androidx.databinding;

/**
 * The app-level mapper that {@link DataBindingUtil} loads by reflection: it merges the mappers of
 * every module of the app and of the data-binding base adapters.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  /**
   * The constructor is package-private, so only code in the androidx.databinding package can
   * create this class. Each addMapper call in the merged base class ignores a mapper whose class
   * is already registered. It then also adds the mappers returned by that mapper's
   * collectDependencies. Listing a mapper here that some module already declares as a dependency
   * therefore creates no second lookup entry.
   */
  DataBinderMapperImpl() {
    // Registered first, so it is the first mapper asked for every layout and BR lookup. It also
    // stays registered once when a module mapper, such as the app module's, lists it again as a
    // dependency.
    addMapper(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // The app module's own mapper resolves its navigation-shell layout. Its collectDependencies
    // repeats two mappers that are also listed here, and the duplicates are dropped by class.
    addMapper(new com.eldevex.jumboclient.DataBinderMapperImpl());
    addMapper(new com.myjumbo.myapplication.DataBinderMapperImpl());
    addMapper(new com.obdalio.ads.DataBinderMapperImpl());
    addMapper(new com.obdalio.agechecker.DataBinderMapperImpl());
    addMapper(new com.obdalio.base.DataBinderMapperImpl());
    addMapper(new com.obdalio.basketlegacy.DataBinderMapperImpl());
    addMapper(new com.obdalio.bloomreach.DataBinderMapperImpl());
    addMapper(new com.obdalio.botmanager.DataBinderMapperImpl());
    addMapper(new com.obdalio.checkout.DataBinderMapperImpl());
    addMapper(new com.obdalio.configuration.DataBinderMapperImpl());
    addMapper(new com.obdalio.contentpage.DataBinderMapperImpl());
    addMapper(new com.obdalio.datadog.DataBinderMapperImpl());
    addMapper(new com.obdalio.disclaimer.DataBinderMapperImpl());
    addMapper(new com.obdalio.feature.amendorder.DataBinderMapperImpl());
    addMapper(new com.obdalio.feature.barcodescanner.DataBinderMapperImpl());
    addMapper(new com.obdalio.feature.basket.DataBinderMapperImpl());
    addMapper(new com.obdalio.feature.checkout.DataBinderMapperImpl());
    addMapper(new com.obdalio.feature.orders.DataBinderMapperImpl());
    addMapper(new com.obdalio.feature.recipe.DataBinderMapperImpl());
    addMapper(new com.obdalio.graphql.DataBinderMapperImpl());
    addMapper(new com.obdalio.groceries.DataBinderMapperImpl());
    addMapper(new com.obdalio.legacy.services.DataBinderMapperImpl());
    addMapper(new com.obdalio.legacy.ui.DataBinderMapperImpl());
    addMapper(new com.obdalio.legacy_uicomponent.DataBinderMapperImpl());
    addMapper(new com.obdalio.libraries.authentication.DataBinderMapperImpl());
    addMapper(new com.obdalio.libraries.checkout.DataBinderMapperImpl());
    addMapper(new com.obdalio.libraries.l10n.DataBinderMapperImpl());
    addMapper(new com.obdalio.libraries.resources.DataBinderMapperImpl());
    addMapper(new com.obdalio.libraries.search.DataBinderMapperImpl());
    addMapper(new com.obdalio.more.DataBinderMapperImpl());
    addMapper(new com.obdalio.myjumbo.DataBinderMapperImpl());
    addMapper(new com.obdalio.network.DataBinderMapperImpl());
    addMapper(new com.obdalio.onboarding.DataBinderMapperImpl());
    addMapper(new com.obdalio.onetrust.DataBinderMapperImpl());
    addMapper(new com.obdalio.order.DataBinderMapperImpl());
    addMapper(new com.obdalio.product.DataBinderMapperImpl());
    addMapper(new com.obdalio.productdetail.DataBinderMapperImpl());
    addMapper(new com.obdalio.promotions.DataBinderMapperImpl());
    addMapper(new com.obdalio.search.DataBinderMapperImpl());
    addMapper(new com.obdalio.service.contentpage.DataBinderMapperImpl());
    addMapper(new com.obdalio.service.segmentation.DataBinderMapperImpl());
    addMapper(new com.obdalio.services.account.DataBinderMapperImpl());
    addMapper(new com.obdalio.services.agechecker.DataBinderMapperImpl());
    addMapper(new com.obdalio.services.authentication.DataBinderMapperImpl());
    addMapper(new com.obdalio.services.basket.DataBinderMapperImpl());
    addMapper(new com.obdalio.services.extras.DataBinderMapperImpl());
    addMapper(new com.obdalio.services.filter.DataBinderMapperImpl());
    addMapper(new com.obdalio.services.jwt.DataBinderMapperImpl());
    addMapper(new com.obdalio.services.lists.DataBinderMapperImpl());
    addMapper(new com.obdalio.services.location.DataBinderMapperImpl());
    addMapper(new com.obdalio.services.network.config.DataBinderMapperImpl());
    addMapper(new com.obdalio.services.network.constants.DataBinderMapperImpl());
    addMapper(new com.obdalio.services.network.interceptor.DataBinderMapperImpl());
    addMapper(new com.obdalio.services.network.mode.DataBinderMapperImpl());
    addMapper(new com.obdalio.services.network.storage.DataBinderMapperImpl());
    addMapper(new com.obdalio.services.notification.DataBinderMapperImpl());
    addMapper(new com.obdalio.services.order.DataBinderMapperImpl());
    addMapper(new com.obdalio.services.product.DataBinderMapperImpl());
    addMapper(new com.obdalio.services.promotions.DataBinderMapperImpl());
    addMapper(new com.obdalio.services.rating.DataBinderMapperImpl());
    addMapper(new com.obdalio.services.recipe.DataBinderMapperImpl());
    addMapper(new com.obdalio.services.remoteconfig.DataBinderMapperImpl());
    addMapper(new com.obdalio.services.service.DataBinderMapperImpl());
    addMapper(new com.obdalio.services.session.DataBinderMapperImpl());
    addMapper(new com.obdalio.services.settings.DataBinderMapperImpl());
    addMapper(new com.obdalio.services.shoppingmode.DataBinderMapperImpl());
    addMapper(new com.obdalio.services.sponsored.DataBinderMapperImpl());
    addMapper(new com.obdalio.services.store.DataBinderMapperImpl());
    addMapper(new com.obdalio.settings.DataBinderMapperImpl());
    addMapper(new com.obdalio.shoppingmode.DataBinderMapperImpl());
    addMapper(new com.obdalio.sociallist.DataBinderMapperImpl());
    addMapper(new com.obdalio.storage.DataBinderMapperImpl());
    addMapper(new com.obdalio.sup.DataBinderMapperImpl());
    addMapper(new com.obdalio.uicomponent.DataBinderMapperImpl());
    addMapper(new com.obdalio.uicompose.DataBinderMapperImpl());
    addMapper(new com.obdalio.usabilla.DataBinderMapperImpl());
    // A new module with data-binding layouts needs a line in this list. Without it, its layouts
    // resolve only if some registered mapper returns it from collectDependencies.
    addMapper(new com.obdalio.web.DataBinderMapperImpl());
  }
}
