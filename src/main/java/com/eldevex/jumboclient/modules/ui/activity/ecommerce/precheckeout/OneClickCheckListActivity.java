/*
 * Lets the user check the basket's vague terms before a one-click checkout, syncs the basket, then
 * hands over to time-slot booking. onCreate shows a CheckListFragment built from the basket's
 * generic items. When the fragment reports the checked list, onCheckListFinished writes the items
 * back into the basket and initLoader forces a sync. After a good sync, a spending-limit excess on
 * a B2B or B2BSUB account whose company payment method is not PIN ends the flow in a dialog; for
 * sub users the profile is loaded first so the master email can be shown. Otherwise bookTimeSlot
 * passes the original extras on to OneClickBookTimeSlotActivity and closes this screen.
 */
package com.eldevex.jumboclient.modules.ui.activity.ecommerce.precheckeout;

import com.eldevex.jumboclient.modules.ui.activity.account.AccountCalls;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import com.eldevex.framework.caf.error.dialog.JumboErrorDialogOkFragment;
import com.eldevex.framework.caf.error.dialog.JumboErrorDialogOkRetrySettingsFragment;
import com.eldevex.framework.caf.httpconnection.errorhandling.ErrorInfo;
import com.eldevex.framework.caf.httpconnection.errorhandling.exception.CafException;
import com.eldevex.framework.caf.threading.ThreadingManager;
import com.eldevex.framework.caf.util.copyutil.CafParcelableCopyUtil;
import com.eldevex.framework.ui.view.fontTypeface.TypefaceTextView;
import com.eldevex.jumboclient.application.classwiring.JumboClassWiring;
import com.eldevex.jumboclient.application.tabnavigation.activity.AbstractActivity;
import com.eldevex.jumboclient.application.ui.loaders.JumboBaseLoader;
import com.eldevex.jumboclient.application.ui.loaders.JumboBaseLoaderResultHandler;
import com.eldevex.jumboclient.application.ui.views.contentstate.JumboContentStateInterface;
import com.eldevex.jumboclient.modules.ui.fragment.ecommerce.CheckListFragment;
import com.obdalio.account.domain.dao.AccountDao;
import com.obdalio.services.account.ecommerce.PaymentMethod;
import com.obdalio.services.account.user.UserProfile;
import com.obdalio.analytics.AnalyticsModule;
import com.obdalio.analytics.data.domain.AnalyticsEvent;
import com.obdalio.basketlegacy.domain.dao.ecommerce.result.OneClickCheckoutResult;
import com.obdalio.basketlegacy.domain.data.shoppinglist.AbstractSLI;
import com.obdalio.basketlegacy.domain.data.shoppinglist.SLICustom;
import com.obdalio.basketlegacy.domain.data.shoppinglist.ShoppingList;
import com.obdalio.basketlegacy.domain.data.shoppinglist.ShoppingListData;
import com.obdalio.basketlegacy.domain.data.shoppinglist.error.ShoppingListException;
import com.obdalio.basketlegacy.domain.data.storefinder.Booking;
import com.obdalio.basketlegacy.manager.impl.ShoppingListImpl;
import com.obdalio.legacy.ui.R;
import com.obdalio.services.basket.BasketException;
import com.obdalio.services.basket.ShoppingBasket;
import com.obdalio.services.basket.errors.BasketErrorInfoFactory;
import com.obdalio.services.product.data.Price;

import java.util.List;

import kotlin.Lazy;

import org.koin.java.KoinJavaComponent;

public class OneClickCheckListActivity extends AbstractActivity
   implements CheckListFragment.CheckListListener {
   /**
    * Extra keys written by getIntentToStartActivity and read back in bookTimeSlot.
    */
   private static final String ONETIMERESULT_EXTRA = "ONETIMERESULT_EXTRA";
   private static final String BOOKING_EXTRA = "BOOKING_EXTRA";
   private static final String FRAGMENT_TAG = "check_list_fragment";
   /**
    * Kept apart from LOADER_ID (0), so the profile loader and the sync loader never replace each
    * other in the loader manager.
    */
   private static final int LOADER_GET_USER_PROFILE = 1;
   /**
    * Switched between busy, content and empty states by the sync and profile loaders.
    */
   private JumboContentStateInterface contentStateView;
   private static final int LOADER_ID = 0;
   /**
    * Koin resolves these lazily on the first getValue(), so every getValue() in this class refers
    * to the same injected instance.
    */
   private final Lazy<ShoppingBasket> shoppingBasket =
      KoinJavaComponent.inject(ShoppingBasket.class);
   private final Lazy<BasketErrorInfoFactory> basketErrorInfoFactory =
      KoinJavaComponent.inject(BasketErrorInfoFactory.class);

   /**
    * The OneClickCheckoutResult and Booking are not used here; bookTimeSlot passes them on
    * unchanged once the checks pass.
    */
   public static Intent getIntentToStartActivity(Context context, OneClickCheckoutResult oneClickCheckoutResult,
      Booking booking) {
      Intent startIntent =
            new Intent(context, OneClickCheckListActivity.class);
      startIntent.putExtra(ONETIMERESULT_EXTRA, oneClickCheckoutResult);
      startIntent.putExtra(BOOKING_EXTRA, booking);
      return startIntent;
   }

   @Override protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);

      setContentView(R.layout.check_list_activity);

      TypefaceTextView titleTextview = (TypefaceTextView) findViewById(R.id.toolbar_title);
      titleTextview.setText(getString(R.string.checkout_screenTitle_checkList));

      contentStateView =
            (JumboContentStateInterface) findViewById(R.id.content_state_view_check_list);
      // The content-state view triggers a sync through initLoader by way of this listener.
      contentStateView.setContentListener(this::initLoader);

      // The fragment is added and the page tracked only on first creation; after recreation the
      // fragment manager restores the fragment itself, and the page view is not counted twice.
      if (savedInstanceState == null) {
         addReplaceFragment();
         getTracker().trackPage(getString(R.string.ecommerce_view_convertVagueTerms), 
               new AnalyticsModule.Dimension(7, getString(R.string.dimension_7_ordertype_new)));

      }
   }

   /**
    * Builds the checklist from the basket's generic items only. missedSomething compares the
    * basket's line count with the rebuilt list's item count; for example, 5 basket lines against 3
    * listed items gives true, and that flag is passed to the fragment.
    */
   private void addReplaceFragment() {
      List<AbstractSLI> order = this.shoppingBasket.getValue().getShoppingListCopy().getGenericItemsList();

      ShoppingListImpl shoppingList = new ShoppingListImpl();
      shoppingList.updateShoppingListData(new ShoppingListData(order));
      boolean missedSomething =
            shoppingBasket.getValue().numberOfLinesInBasket() > shoppingList.getTotalItemsCount();

      // The list given to the fragment is the one read back from the parcel buffer, not the
      // instance built above.
      CafParcelableCopyUtil<ShoppingListImpl> copyUtil = new CafParcelableCopyUtil<>();
      copyUtil.copyToBuffer(shoppingList);
      shoppingList = copyUtil.readFromBuffer();

      CheckListFragment checkListFragment =
            CheckListFragment.newInstance(shoppingList, missedSomething);
      // replace, not add, leaves a single fragment under FRAGMENT_TAG; commitAllowingStateLoss
      // does not throw if state is already saved, though the change can then be lost on restore.
      getSupportFragmentManager().beginTransaction()
            .replace(R.id.fragment_container, checkListFragment, FRAGMENT_TAG)
            .commitAllowingStateLoss();
   }

   @Override public void onCheckListFinished(ShoppingList shoppingList) {
      // Vague terms are removed first and then re-added from the checked list. Without this,
      // addIncreaseItem would raise the quantities of terms already in the basket. Generic items
      // come back as custom items carrying only their title and quantity. A failing add is shown
      // in an error dialog whose OK closes the screen, and no sync starts.
      shoppingBasket.getValue().removeAllVagueTerms();
      try {
         for (final AbstractSLI sli : shoppingList.getShoppingListItems()) {
            if (sli.isGenericItem()) {
               SLICustom sliCustom = new SLICustom(new SLICustom.Data(sli.getTitle(), null));
               sliCustom.setQuantity(sli.getQuantity());
               shoppingBasket.getValue().addIncreaseItem(sliCustom);
            } else {
               shoppingBasket.getValue().addIncreaseItem(sli);
            }
         }
         initLoader();
      } catch (ShoppingListException | BasketException e) {
         e.printStackTrace();
         JumboErrorDialogOkFragment.newInstance(basketErrorInfoFactory.getValue().create(e), (dialog, which) -> finish())
               .show(getSupportFragmentManager(), null);
      }
   }

   /**
    * Called by the fragment when the user skips the check; it only records an analytics event and
    * changes no basket or flow state.
    */
   @Override public void onTrackSkipCheckShoppingList() {
      getTracker().trackEvent(new AnalyticsEvent(getString(R.string.ecommerce_category_ecommerce), 
            getString(R.string.ecommerce_action_skipCheckShoppingList),
            null, 0L, 
            new AnalyticsModule.Dimension(7, getString(R.string.dimension_7_ordertype_new))));
   }

   /**
    * Forces a basket sync through loader LOADER_ID, with the view set busy while it runs. Failure
    * destroys the loader, empties the view and shows an OK/Retry/Settings dialog. Success restores
    * the content, destroys the loader and checks the spending limit before booking.
    */
   public void initLoader() {
      getSupportLoaderManager().initLoader(LOADER_ID, null,
         new JumboBaseLoaderResultHandler<Void>() {
            @Override public JumboBaseLoader<Void> onCreateBaseLoader() {
               return new JumboBaseLoader<Void>(OneClickCheckListActivity.this) {
                  @Override protected void onStartLoading(
                     ThreadingManager.CafTaskResultHandler<Void> handler) {
                     contentStateView.setBusyState();
                     shoppingBasket.getValue().forceSync(this);
                  }
               };
            }

            @Override public void onLoaderTaskFailed(CafException exception) {
               getSupportLoaderManager().destroyLoader(LOADER_ID);

               contentStateView.setEmptyState(null);

               final JumboErrorDialogOkRetrySettingsFragment fragment =
                     JumboErrorDialogOkRetrySettingsFragment.newInstance(
                           new ErrorInfo(OneClickCheckListActivity.this,
                                 exception),
                           new JumboErrorDialogOkRetrySettingsFragment.ErrorDialogListener() {
                              @Override public void onRetry() {
                                 // Destroying before re-initing makes sure initLoader creates a
                                 // new loader and runs a fresh sync instead of reusing one under
                                 // the same ID.
                                 getSupportLoaderManager().destroyLoader(LOADER_ID);
                                 initLoader();
                              }

                              @Override public void onOk(DialogInterface dialog,
                                 CafException cafException) {
                                 // OK brings the content back after the empty state set on
                                 // failure, so the checklist can be used again.
                                 contentStateView.setContentState();
                                 dialog.dismiss();
                              }
                           });
               // commitAllowingStateLoss lets the dialog be added even when the activity's state
               // is already saved, instead of throwing.
               getSupportFragmentManager().beginTransaction().add(fragment, "errordialog").commitAllowingStateLoss();
            }

            @Override public void onLoaderTaskSuccess(Void aVoid) {
               contentStateView.setContentState();
               getSupportLoaderManager().destroyLoader(LOADER_ID);



               AccountDao accountDao = JumboClassWiring.getAccountDao();
               // Both branches need an excess above zero and a company payment method other than
               // PIN. isB2B shows the regular-user dialog at once; isB2BSUB first loads the
               // profile for the master email. For example, a B2B account paying by another method
               // with any positive excess never reaches bookTimeSlot.
               if (shoppingBasket.getValue().getSpendingLimitExcess() > 0L && accountDao.isB2B() &&
                     accountDao.getCompanyPaymentMethod() != PaymentMethod.PIN) {

                  // The excess is shown in the message as a euro Price, formatted by Price itself.
                  String formattedAmount = new Price("EUR", shoppingBasket.getValue().getSpendingLimitExcess()).getFormattedString();

                  //Master user message
                  AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(OneClickCheckListActivity.this)
                        .setTitle(getString(R.string.checkout_dialog_b2bSpendLimitExceeded_title))
                        .setMessage(String.format(getString(R.string.checkout_dialog_b2bRegularUserSpendLimitExceeded_text), formattedAmount))
                        .setPositiveButton(R.string.core_button_ok, (dialog, id) -> {
                           // RESULT_CANCELED tells a caller that used startActivityForResult that
                           // checkout did not go ahead.
                           OneClickCheckListActivity.this.setResult(RESULT_CANCELED);
                           OneClickCheckListActivity.this.finish();
                        });
                  alertDialogBuilder.show();

                  // Returning here stops the flow before bookTimeSlot.
                  return;
               }else if (shoppingBasket.getValue().getSpendingLimitExcess() > 0L && accountDao.isB2BSUB() &&
                     accountDao.getCompanyPaymentMethod() != PaymentMethod.PIN) {
                  // The sub-user dialog is shown by the profile loader's callbacks, so this branch
                  // returns at once and never books.
                  OneClickCheckListActivity.this.getUserProfile();
                  return;
               }

               // Reached when there is no excess, the account is neither B2B nor B2BSUB, or the
               // company pays by PIN.
               bookTimeSlot();
            }
         });
   }

   /**
    * restartLoader, unlike initLoader, always starts a new load, so each call fetches the profile
    * again. Both outcomes show the spend-limit dialog, whose OK cancels and finishes this screen.
    * Success uses the sub-user text with the master email and amount; failure uses the
    * regular-user text, which needs only the amount.
    */
   private void getUserProfile() {
      OneClickCheckListActivity.this.getSupportLoaderManager().restartLoader(LOADER_GET_USER_PROFILE, null, new JumboBaseLoaderResultHandler<UserProfile>() {
         @Override public JumboBaseLoader<UserProfile> onCreateBaseLoader() {
            return new JumboBaseLoader<UserProfile>(OneClickCheckListActivity.this) {
               // AccountCalls receives this loader as its callback, so the profile arrives in
               // onLoaderTaskSuccess or onLoaderTaskFailed below.
               @Override protected void onStartLoading(ThreadingManager.CafTaskResultHandler<UserProfile> handler) {
                  AccountDao dao = JumboClassWiring.getAccountDao();
                  AccountCalls.getUserProfile(this);
                  contentStateView.setBusyState();
               }
            };
         }

         @Override public void onLoaderTaskFailed(CafException e) {
            // Without a profile there is no master email to show, so the regular-user text with
            // only the amount is used.
            String formattedAmount = new Price("EUR", shoppingBasket.getValue().getSpendingLimitExcess()).getFormattedString();
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(OneClickCheckListActivity.this)
                  .setTitle(getString(R.string.checkout_dialog_b2bSpendLimitExceeded_title))
                  .setMessage(String.format(getString(R.string.checkout_dialog_b2bRegularUserSpendLimitExceeded_text), formattedAmount))
                  .setPositiveButton(R.string.core_button_ok, (dialog, id) -> {
                     OneClickCheckListActivity.this.setResult(RESULT_CANCELED);
                     OneClickCheckListActivity.this.finish();
                  });
            alertDialogBuilder.show();
         }

         @Override public void onLoaderTaskSuccess(UserProfile userProfile) {
            contentStateView.setContentState();
            String formattedAmount = new Price("EUR", shoppingBasket.getValue().getSpendingLimitExcess()).getFormattedString();
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(OneClickCheckListActivity.this)
                  .setTitle(getString(R.string.checkout_dialog_b2bSpendLimitExceeded_title))
                  .setMessage(String.format(getString(R.string.checkout_dialog_b2bSubUserSpendLimitExceeded_text),
                        userProfile.getMasterEmail(),
                        formattedAmount))
                  .setPositiveButton(R.string.core_button_ok, (dialog, id) -> {
                     OneClickCheckListActivity.this.setResult(RESULT_CANCELED);
                     OneClickCheckListActivity.this.finish();
                  });
            alertDialogBuilder.show();
         }
      });
   }

   /**
    * Passes on the two extras this screen was started with. overridePendingTransition(0, 0)
    * removes the switch animation, and finish takes this screen off the back stack, so Back from
    * booking does not return to the checklist.
    */
   public void bookTimeSlot() {
      startActivity(OneClickBookTimeSlotActivity.getIntentToStartActivity(this,
            (OneClickCheckoutResult) getIntent().getParcelableExtra(ONETIMERESULT_EXTRA),
            (Booking) getIntent().getParcelableExtra(BOOKING_EXTRA)));
      overridePendingTransition(0, 0);
      finish();
   }
}
