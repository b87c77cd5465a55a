/*
 * Boots the app process: it starts the Koin container, registers the CAF screen modules in a fixed
 * chain, and sets up consent, push, analytics, ads, feature toggles and the bot manager. Launch
 * counters and per-session preference flags are updated on each process start. An inner lifecycle
 * handler keeps a download-complete receiver registered only while an activity is resumed, and
 * refreshes account and basket data when the app returns to the foreground. clearAllData wipes the
 * cache and files directories, a fixed set of shared-preference files and the wired instances.
 */
package com.eldevex.jumboclient.application

import android.app.Activity
import android.app.Application
import android.app.DownloadManager
import android.content.Context
import android.content.IntentFilter
import android.os.Bundle

import androidx.core.content.ContextCompat

import com.facebook.FacebookSdk
import com.facebook.appevents.AppEventsLogger
import com.google.android.gms.ads.MobileAds
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.eldevex.legacyServicesModule
import com.eldevex.framework.caf.modulestructure.ModuleProvider
import com.eldevex.framework.classwiring.CafClassWiring
import com.eldevex.framework.classwiring.factory.CafClassFactory
import com.eldevex.framework.image.data.manager.ImageManager
import com.eldevex.jumboclient.R
import com.eldevex.jumboclient.application.cafmain.CafMainModule
import com.eldevex.jumboclient.application.classwiring.JumboCafClassFactory
import com.eldevex.jumboclient.application.classwiring.JumboClassWiring
import com.eldevex.jumboclient.application.tabnavigation.TabNavigationModule
import com.eldevex.jumboclient.debug.DebugModule
import com.eldevex.jumboclient.debug.settings.JumboConfigurationSettingsHelper
import com.eldevex.jumboclient.modules.domain.dao.recipes.RecipeFavouriteDao
import com.eldevex.jumboclient.modules.impl.AccountModuleImpl
import com.eldevex.jumboclient.modules.impl.AutosuggestModuleImpl
import com.eldevex.jumboclient.modules.impl.ECommerceModuleImpl
import com.eldevex.jumboclient.modules.impl.MyJumboModule
import com.eldevex.jumboclient.modules.impl.OnBoardingModuleImpl
import com.eldevex.jumboclient.modules.impl.PythiaContentServiceModuleImpl
import com.eldevex.jumboclient.modules.impl.ShoppingListModuleImpl
import com.eldevex.jumboclient.modules.impl.StoreFinderModuleImpl
import com.eldevex.jumboclient.modules.ui.provider.JumboAppReceiver
import com.eldevex.jumboclient.modules.ui.provider.ProductSLIProvider
import com.eldevex.jumboclient.modules.ui.provider.ProductSLIViewProvider
import com.eldevex.jumboclient.modules.ui.provider.shoppinglist.CustomSLIViewProvider
import com.jakewharton.threetenabp.AndroidThreeTen
import com.obdalio.account.AccountModule
import com.obdalio.analytics.google.GoogleAnalyticsV4Module
import com.eldevex.jumboclient.modules.ui.provider.DownloadReceiver
import com.obdalio.base.firebase.FirebaseAnalyticsTracker
import com.obdalio.base.module.baseModule
import com.obdalio.base.utils.ResUtil
import com.obdalio.basketlegacy.basketLegacyModule
import com.obdalio.botmanager.BotManager
import com.obdalio.botmanager.botManagerModule
import com.obdalio.configuration.configurationModule
import com.obdalio.configuration.preferences.JumboSharedPreferences
import com.obdalio.contentpage.contentPageModule
import com.obdalio.disclaimer.disclaimerModule
import com.obdalio.feature.barcodescanner.barcodeScannerModule
import com.obdalio.feature.basket.basketModule
import com.obdalio.feature.checkout.checkoutModule
import com.obdalio.groceries.groceriesModule
import com.obdalio.legacy_uicomponent.legacyUIComponentModule
import com.obdalio.more.settings.SettingsModule
import com.obdalio.myjumbo.myJumboModule
import com.obdalio.network.networkModule
import com.obdalio.onetrust.Category
import com.obdalio.onetrust.OneTrust
import com.obdalio.onetrust.OneTrustCategoriesChangedObserver
import com.obdalio.onetrust.oneTrustModule
import com.obdalio.product.productModule
import com.obdalio.productdetail.productDetailModule
import com.obdalio.promotions.promotionsModule
import com.obdalio.promotions.promotionsServiceModule
import com.obdalio.remoteconfig.FeatureToggleRepository
import com.obdalio.remoteconfig.remoteConfigModule
import com.obdalio.search.searchModule
import com.obdalio.service.contentpage.contentPageServiceModule
import com.obdalio.services.account.accountServiceModule
import com.obdalio.agechecker.ageCheckerModule
import com.obdalio.services.basket.basketServiceModule
import com.obdalio.services.basket.ShoppingBasket
import com.obdalio.services.checkout.checkoutServiceModule
import com.obdalio.services.order.orderServiceModule
import com.obdalio.services.product.productServiceModule
import com.obdalio.sociallist.socialListModule
import com.obdalio.storage.storageModule
import com.obdalio.uicomponent.uiComponentModule
import com.obdalio.jumboClientModule
import com.obdalio.ads.adsModule
import com.obdalio.core.utils.KoinHelper

import java.io.File

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import org.koin.android.ext.android.inject
import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidFileProperties
import org.koin.android.ext.koin.androidLogger
import org.koin.core.component.KoinComponent
import org.koin.core.context.startKoin
import org.koin.core.component.get
import org.koin.core.module.Module

import re.notifica.Notificare

@Suppress("TooManyFunctions")
class JumboClientApplication : CafApplication() {

    /**
     * Both injected fields are resolved lazily on first use, so they can only be read after
     * startKoin in onCreate has run.
     */
    private val analytics: FirebaseAnalyticsTracker by inject()
    private val shoppingBasket: ShoppingBasket by inject()
    /**
     * Assigned in startModules; onCreate reads it when a Settings module exists, so initModules
     * must have run first or the access throws UninitializedPropertyAccessException.
     */
    lateinit var settingsHelper: JumboConfigurationSettingsHelper
    /**
     * Created in onCreate and shared with the lifecycle handler, which registers and unregisters
     * this one instance.
     */
    lateinit var downloadReceiver: DownloadReceiver
    override fun initModules(context: Context, moduleProvider: ModuleProvider) {
        super.initModules(context, moduleProvider)
        // The application is stored in the wiring before any module is registered, and the image
        // manager is installed only after all modules are registered.
        JumboClassWiring.applicationContext = this

        startModules(context, moduleProvider)
        ImageManager.setImageManager(JumboClassWiring.getImageManager())
    }

    private fun startModules(context: Context, moduleProvider: ModuleProvider) {

        settingsHelper = getConfigurationSettingsHelper()

        // The first screens form a chain through nextModule names: CafMain goes to OnBoarding, and
        // OnBoarding goes to TabNavigation. The cast below needs CafMain to be registered under
        // the name "CafMain" first.
        moduleProvider.registerModule(CafMainModule(context, moduleProvider))
        moduleProvider.registerModule(DebugModule(context, moduleProvider))
        moduleProvider.registerModule(
            OnBoardingModuleImpl(context, moduleProvider).apply {
                nextModule = "TabNavigation"
            }
        )
        moduleProvider.registerModule(TabNavigationModule(context, moduleProvider))
        moduleProvider.registerModule(GoogleAnalyticsV4Module(context, moduleProvider))
        (moduleProvider.getModule("CafMain") as CafMainModule).nextModule =
            "OnBoarding"

        moduleProvider.registerModule(MyJumboModule(context, moduleProvider))
        moduleProvider.registerModule(AccountModuleImpl(context, moduleProvider))
        moduleProvider.registerModule(AutosuggestModuleImpl(context, moduleProvider))

        // The module is registered first, then given one serializer provider and two view
        // providers for shopping list items.
        val shoppingListModule = ShoppingListModuleImpl(context, moduleProvider)
        moduleProvider.registerModule(shoppingListModule)
        shoppingListModule.apply {
            registerSLISerializerProvider(ProductSLIProvider())
            registerSLIViewProvider(ProductSLIViewProvider())
            registerSLIViewProvider(CustomSLIViewProvider())
        }

        moduleProvider.registerModule(ECommerceModuleImpl(context, moduleProvider))
        moduleProvider.registerModule(StoreFinderModuleImpl(context, moduleProvider))
        moduleProvider.registerModule(PythiaContentServiceModuleImpl(context, moduleProvider))
    }

    override fun onCreate() {
        // Koin is started before super.onCreate, so the lazy injected fields and the inject calls
        // later in this method can resolve.
        startKoin {
            androidLogger()
            androidContext(this@JumboClientApplication)
            androidFileProperties()
            modules(modules)
        }
        super.onCreate()
        // The completion callback is empty, so nothing here waits on or reacts to the end of ads
        // initialisation.
        MobileAds.initialize(this) { }
        downloadReceiver = DownloadReceiver()

        // Starts consent setup on a background coroutine and returns at once, so the rest of
        // onCreate does not wait for it.
        initOneTrust()

        AndroidThreeTen.init(this)

        // Push notification setup
        Notificare.shared().launch(this)
        // The default channel is created right after launch and before the receiver, icon and
        // accent colour are set on the same shared instance.
        Notificare.shared().createDefaultChannel()

        Notificare.shared().apply {
            setIntentReceiver(JumboAppReceiver::class.java)
            setAllowOrientationChange(false)
            setSmallIcon(R.drawable.icon_pushnotification)
            setNotificationAccentColor(ContextCompat.getColor(this@JumboClientApplication, R.color.hello_yellow))
        }

        // The Settings module is optional, so its settings are registered only when the provider
        // returns a module for that name.
        if (CafClassWiring.getModuleProvider().getModule("Settings") != null) {
            val settingsModule = CafClassWiring.getModuleProvider().getModule("Settings") as SettingsModule
            settingsHelper.registerSettings(settingsModule)
        }

        // The stored open count is read before it is incremented, so zero means no launch has
        // finished this block before. The first launch sends the first-open event and stores this
        // literal in lastAppVersion; the update branch runs on any later launch whose stored version
        // differs from this literal, and then stores it so it is reported once.
        val sharedPreferences: JumboSharedPreferences by inject()
        if (sharedPreferences.timesOpened == 0) {
            // First ever launch
            analytics.trackFirstOpen()
            sharedPreferences.lastAppVersion = "8.3.1"
        } else if (sharedPreferences.lastAppVersion != "8.3.1") {
            analytics.trackAppUpdate("8.3.1")
            sharedPreferences.lastAppVersion = "8.3.1"
        }
        // The counter is written after the checks above; for example a stored count of 0 takes the
        // first-open branch and then stores 1.
        sharedPreferences.timesOpened = sharedPreferences.timesOpened + 1
        // These session flags are reset on each process start, so banners and snackbars gated on
        // them can show once again in the new session.
        sharedPreferences.hasSeenSwipeToAddBannerInSession = false
        sharedPreferences.hasSeenSnackbarPromotePublicListInSession = false
        sharedPreferences.hasSeenSnackbarPromoteFollowListInSession = false
        sharedPreferences.hasSeenLabelOnboardingHeaderInSession = false
        sharedPreferences.hasClosedMyJumboAlertBar = false

        // The handler below drives the receiver registration and the refresh on returning to the
        // foreground.
        registerActivityLifecycleCallbacks(JumboActivityLifecycleHandler())
        SessionHandler.registerErrorFactoryEvents(this@JumboClientApplication)
        fetchFirebaseFeatureToggle()
        initialiseAkamaiBotManagerSDK()
    }

    private fun initOneTrust() {
        // The consent instance is fetched from Koin's root scope inside the coroutine, so
        // initialisation runs on the IO dispatcher.
        GlobalScope.launch(Dispatchers.IO) {
            val oneTrust: OneTrust = KoinHelper.getKoin().rootScope.get()

            oneTrust.initialise(this@JumboClientApplication)
            // The observer runs on each consent change. For example, two granted categories whose
            // ids are x and y set the user property to "x,y".
            oneTrust.observeConsent(OneTrustCategoriesChangedObserver {
                // Granting TRACKING_PROFILING alone decides every toggle below: the app id,
                // auto-init, automatic event logging, advertiser id collection, the limit flag and
                // the crash-report user id.
                val isApprovedPerformanceCategory = it.contains(Category.TRACKING_PROFILING)
                // Adding the applied consented groups as a user property
                analytics.setUserProperty("onetrust_groups", it.joinToString(",") { group -> group.id })
                AppEventsLogger.activateApp(this@JumboClientApplication)
                if (isApprovedPerformanceCategory) {
                    FacebookSdk.setApplicationId(getString(R.string.facebook_app_id))
                    FacebookSdk.sdkInitialize(this@JumboClientApplication)
                } else {
                    // Without consent the app id is cleared, and the flags below switch auto-init,
                    // automatic logging and advertiser id collection off and turn limited data use
                    // on.
                    FacebookSdk.setApplicationId(null)
                }
                FacebookSdk.setAutoInitEnabled(isApprovedPerformanceCategory)
                FacebookSdk.setAutoLogAppEventsEnabled(isApprovedPerformanceCategory)
                FacebookSdk.setAdvertiserIDCollectionEnabled(isApprovedPerformanceCategory)
                FacebookSdk.setLimitEventAndDataUsage(this@JumboClientApplication, !isApprovedPerformanceCategory)
                FacebookSdk.fullyInitialize()

                val crashlytics = FirebaseCrashlytics.getInstance()
                // Without consent, or when the customer id is null, the crash-report user id is
                // set to an empty string.
                val customerId = if (isApprovedPerformanceCategory) JumboClassWiring.getAccountDao().customerID.orEmpty() else ""
                crashlytics.setUserId(customerId)
            })
        }
    }

    private fun fetchFirebaseFeatureToggle() {
        val featureToggleRepository: FeatureToggleRepository by inject()
        featureToggleRepository.fetchFeatureToggle()
    }

    private fun initialiseAkamaiBotManagerSDK() {
        val botManager: BotManager by inject()
        botManager.initialize(this)
    }

    private inner class JumboActivityLifecycleHandler : Application.ActivityLifecycleCallbacks, KoinComponent {
        /**
         * Holds the activity that paused last and is cleared on every resume. It tells a return to
         * the same activity apart from a switch between two activities.
         */
        private var mLastPausedActivity: Activity? = null
        private var isInitialised = false

        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        }

        override fun onActivityDestroyed(activity: Activity) {
        }

        /**
         * The receiver is registered only while an activity is resumed. The try lets a pause with
         * no registered receiver pass quietly.
         */
        override fun onActivityPaused(activity: Activity) {
            try {
                unregisterReceiver(downloadReceiver)
            } catch (e: Exception) {
                /* Suppress */
            }
            mLastPausedActivity = activity
        }

        override fun onActivityResumed(activity: Activity) {
            // Each resume registers the shared receiver for finished downloads, paired with the
            // unregister in onActivityPaused.
            registerReceiver(downloadReceiver, IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE))
            // The refresh runs on the first resume of the process, or when the resumed activity is
            // the one that paused last. For example, when A pauses and B resumes, nothing runs;
            // when A pauses and A resumes again, it refreshes.
            if (mLastPausedActivity === activity || !isInitialised) {
                isInitialised = true

                // The cast needs an AccountModule registered under "Accounts". Favourites and
                // surveys are synced only for a logged-in user, while basket details are fetched
                // in every case.
                val isLoggedIn = (CafClassWiring.getModuleProvider().getModule("Accounts") as AccountModule).isLoggedIn
                if (isLoggedIn) {
                    get<RecipeFavouriteDao>().syncFavourites()
                    JumboClassWiring.getSurveyDao().initSurveyDao()
                }
                shoppingBasket.retrieveBasketDetails()
                JumboClassWiring.getAccountDao().homeStore
            }
            mLastPausedActivity = null
        }

        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        }

        override fun onActivityStarted(activity: Activity) {
        }

        override fun onActivityStopped(activity: Activity) {
        }
    }

    private fun getConfigurationSettingsHelper(): JumboConfigurationSettingsHelper {
        // Reads the user settings manager from the wiring, so the helper is only built from
        // startModules, after the base initModules has run.
        return JumboConfigurationSettingsHelper(applicationContext, CafClassWiring.getUserSettingsManager())
    }

    override fun getCafClassFactory(): CafClassFactory { return JumboCafClassFactory(this) }

    companion object {

        /**
         * A getter, so each read builds a new list. onCreate reads it once, when it is passed to
         * startKoin.
         */
        val modules: List<Module>
            get() = listOf(
                baseModule,
                legacyUIComponentModule,
                uiComponentModule,
                contentPageServiceModule,
                contentPageModule,
                networkModule,
                storageModule,
                legacyServicesModule,
                remoteConfigModule,
                basketLegacyModule,
                basketModule,
                basketServiceModule,
                ageCheckerModule,
                orderServiceModule,
                checkoutModule,
                checkoutServiceModule,
                productServiceModule,
                accountServiceModule,
                groceriesModule,
                socialListModule,
                promotionsServiceModule,
                promotionsModule,
                disclaimerModule,
                legacyUIModule,
                myJumboModule,
                searchModule,
                jumboClientModule,
                configurationModule,
                productModule,
                botManagerModule,
                barcodeScannerModule,
                productDetailModule,
                oneTrustModule,
                adsModule,
            )
    }

    /**
     * Preferences and files are cleared before the wired instances are dropped.
     */
    fun clearAllData() {
        clearPreferences()
        JumboClassWiring.clearAllInstances()
    }

    /**
     * The cache and files directories are emptied, but the directories themselves are kept. Then
     * each named preference file is cleared.
     */
    private fun clearPreferences() {
        deleteCache(this)
        deleteFileDir(this)

        // Custom prefs
        clearSharedPreferencesFor("SHAREDPREFERENCES_PUSH_NOTIFICATIONS_PREFERENCES")
        clearSharedPreferencesFor("JUMBOCONFIGURATION_PREFS")
        clearSharedPreferencesFor(ResUtil.getString(this, R.string.shared_prefs))
        clearSharedPreferencesFor("SHAREDPREFERENCES_DOUBLE_CLICK_PREFERENCES")
        clearSharedPreferencesFor("SHAREDPREFERENCES_MANLIST_PREFERENCES")
        clearSharedPreferencesFor("SHAREDPREFERENCES_TOOLTIP_PREFERENCES")
    }

    private fun clearSharedPreferencesFor(prefsName: String) {
        // apply writes the cleared preferences asynchronously, so a read right after this call may
        // still see the old file on disk.
        getSharedPreferences(prefsName, Context.MODE_PRIVATE).edit().clear().apply()
    }

    private fun deleteCache(context: Context) {
        // A failure while deleting is caught and ignored, so clearing continues with the files
        // directory and the preferences.
        try {
            val dir = context.cacheDir
            if (dir != null && dir.isDirectory) {
                deleteDir(dir, false)
            }
        } catch (e: Exception) {
            // nothing to do here really
        }
    }

    private fun deleteFileDir(context: Context) {
        try {
            val dir = context.filesDir
            if (dir != null && dir.isDirectory) {
                deleteDir(dir, false)
            }
        } catch (e: java.lang.Exception) {
            // nothing to do here really
        }
    }

    /**
     * Deletes depth-first and stops at the first child that cannot be deleted. For example,
     * cache/a/b.txt is handled as deleteDir(cache, false), then deleteDir(a, true), then
     * deleteDir(b.txt, true), which deletes the file, and then a is deleted; the cache directory
     * itself stays. The callers ignore the result.
     */
    private fun deleteDir(dir: File, deleteHomeDir: Boolean): Boolean {
        if (dir.isDirectory) {
            val children = dir.list()
            val children_length = children.size
            for (i in 0 until children_length) {
                val success = deleteDir(File(dir, children[i]), true)
                if (!success) {
                    return false
                }
            }
            // Only the top-level call passes false, so the root directory is the only one kept.
            if (deleteHomeDir) {
                return dir.delete()
            }
        } else if (deleteHomeDir) {
            // Plain files inside the tree are removed as well
            return dir.delete()
        }
        return false
    }
}
