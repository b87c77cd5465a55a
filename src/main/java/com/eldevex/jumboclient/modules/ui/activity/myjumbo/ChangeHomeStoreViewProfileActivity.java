/*
 * Lets the user choose a new home store from a ChangeHomeStoreFragment hosted in this activity and
 * saves that choice in the background through a loader. Search box queries are tracked and
 * forwarded to the fragment, which is looked up by its tag. The fragment reports the picked store
 * through onHomeStoreSelected, which shows a progress dialog and restarts the save loader. On
 * success the activity tracks the choice, shows a toast, returns RESULT_OK and finishes; on
 * failure it shows an error dialog. The dialog field is shared between showLoadingDialog and
 * dismissLoadingDialog.
 */
package com.eldevex.jumboclient.modules.ui.activity.myjumbo;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.eldevex.jumboclient.R;
import com.obdalio.analytics.data.domain.AnalyticsEvent;
import com.eldevex.jumboclient.application.classwiring.JumboClassWiring;
import com.eldevex.framework.caf.error.ErrorCode;
import com.eldevex.framework.caf.error.dialog.JumboErrorDialogOkFragment;
import com.eldevex.framework.caf.httpconnection.errorhandling.ErrorInfo;
import com.eldevex.framework.caf.httpconnection.errorhandling.exception.CafException;
import com.eldevex.jumboclient.application.tabnavigation.activity.AbstractActivity;
import com.eldevex.framework.caf.threading.ThreadingManager;
import com.eldevex.jumboclient.application.ui.dialog.CafProgressDialog;
import com.eldevex.jumboclient.application.ui.loaders.JumboBaseLoader;
import com.eldevex.jumboclient.application.ui.loaders.JumboBaseLoaderResultHandler;
import com.obdalio.services.store.Store;
import com.eldevex.jumboclient.modules.ui.fragment.myjumbo.ChangeHomeStoreFragment;
import com.eldevex.jumboclient.modules.domain.dao.account.HomeStoreSaving;
import com.eldevex.jumboclient.modules.ui.view.autosuggest.SearchTypefaceEditText;

public class ChangeHomeStoreViewProfileActivity extends AbstractActivity
		implements ChangeHomeStoreFragment.HomeStoreSelectedListener {
	private SearchTypefaceEditText searchBox;
	/**
	 * The same tag keeps onCreate from adding a second fragment after recreation and lets the
	 * search callback find the fragment again.
	 */
	private static final String MY_JUMBO_SELECT_HOME_STORE_FRAGMENT_TAG = "myjumbo_select_home_store_fragment";
	/**
	 * Reusing one loader id means restartLoader drops any earlier save for this screen before
	 * starting a new one.
	 */
	private static final int LOADER_SELECT_HOMESTORE = 0;
	/**
	 * Replaced with a new dialog on each selection, so dismissLoadingDialog only ever closes the
	 * latest one.
	 */
	private CafProgressDialog dialog;

	public static Intent getStartIntent(Context context) {
		Intent intent = new Intent(context, ChangeHomeStoreViewProfileActivity.class);
		return intent;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.myjumbo_select_home_store_activity);

		// Retrieve Handle to Support FragmentManager
		FragmentManager fragmentManager = getSupportFragmentManager();

		// Check For Existing Fragment
		if (fragmentManager.findFragmentByTag(MY_JUMBO_SELECT_HOME_STORE_FRAGMENT_TAG) == null) {

			// Begin TRANSACTION to add the Fragment
			FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

			// Add Fragment
			fragmentTransaction.add(R.id.my_jumbo_select_home_store_fragment_container,
					new ChangeHomeStoreFragment(), MY_JUMBO_SELECT_HOME_STORE_FRAGMENT_TAG);

			// Commit the transaction
			fragmentTransaction.commit();

		}

        searchBox = (SearchTypefaceEditText) findViewById(R.id.search_box);
        // Starts dimmed at 0.35, the same alpha the focus listener restores when focus is lost.
        searchBox.setAlpha(0.35f);
		searchBox.setHintTextColor(Color.BLACK);
		searchBox.setOnSearchQuery(new SearchTypefaceEditText.OnSearchQuery() {
			
			@Override
			public void onSearch(String query) {
				// Each query is tracked with the query text as the event label and a value of 0
				// before it is handed on. The cast relies on onCreate having attached the fragment
				// under this tag.
				getTracker().trackEvent(new AnalyticsEvent(getString(R.string.stores_category_stores), getString(R.string.stores_action_searchStore), query, 0L));
				((ChangeHomeStoreFragment) getSupportFragmentManager().findFragmentByTag(MY_JUMBO_SELECT_HOME_STORE_FRAGMENT_TAG)).search(query);
			}
		});
		
		searchBox.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				// Reads focus from the search box itself, not from the hasFocus argument; both
				// refer to the same view here.
				if (searchBox.hasFocus()) {
					searchBox.setAlpha(1f);
					searchBox.showBackgroundOverlay(searchBox.getBottom() + searchBox.getTop());
				} else {
					searchBox.hideBackgroundOverlay();
					searchBox.setAlpha(0.35f);
				}
			}
		});
		
		searchBox.setOnDrawableClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Tapping the field's drawable clears the query.
				searchBox.setEditTextQuery("");
			}
		});
		
		searchBox.addTextChangedListener(new TextWatcher() {
			
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				
			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
				
			}
			
			@Override
			public void afterTextChanged(Editable s) {
				// don't allow a leading space as the only input
				if (s.length() == 1) {
					// Example: typing " " into an empty box gives length 1 with a space, so it is
					// deleted. "a " has length 2 and is left alone. The delete calls this method
					// again with length 0, which does nothing.
					if (s.charAt(0) == ' ') {
						s.delete(0, 1);
					}
				}
			}
		});

		// Tracks the page only on first creation, not when the activity is rebuilt from saved
		// state.
		if (savedInstanceState == null) {
			getTracker().trackPage(R.string.myJumbo_view_homeStoreSelection);
		}

	}

	@Override
	public void onHomeStoreSelected(final Store store) {

		showLoadingDialog();
		if (store != null) {
			// The null argument means the loader gets no arguments. The handler closes over store
			// for the save, the tracking and the error dialog.
			getSupportLoaderManager().restartLoader(LOADER_SELECT_HOMESTORE, null,
					new JumboBaseLoaderResultHandler<Void>() {
						@Override
						public JumboBaseLoader<Void> onCreateBaseLoader() {
							return new JumboBaseLoader<Void>(ChangeHomeStoreViewProfileActivity.this) {
								@Override
								protected void onStartLoading(
										ThreadingManager.CafTaskResultHandler<Void> loaderCallback) {
									// Passes the loader itself to the save call along with the
									// chosen store.
									HomeStoreSaving.saveHomeStore(store, this);
								}
							};
						}

						@Override
						public void onLoaderTaskSuccess(Void aVoid) {
							// Records the chosen store's name as the event label.
							getTracker()
									.trackEvent(new AnalyticsEvent(getString(R.string.loginRegistration_category_loginRegistration), getString(R.string.loginRegistration_action_storeSelected), store.getName(), 0L));
							dismissLoadingDialog();
							showConfirmationToast();
							// Lets the calling screen see that the home store changed.
							setResult(Activity.RESULT_OK);
							finish();
						}

						@Override
						public void onLoaderTaskFailed(CafException e) {
							dismissLoadingDialog();
							showErrorException(e, store);
						}
					});
		}
	}

	private void showLoadingDialog() {
		dialog = new CafProgressDialog(this);
		dialog.setCancelable(true);
		dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
			@Override
			public void onDismiss(DialogInterface dialog) {
			}
		});
		dialog.show();
	}

	private void dismissLoadingDialog() {
		// Guards against dismissing before any dialog exists, and against a dialog the user has
		// already cancelled, since it is cancelable.
		if (dialog != null && dialog.isShowing()) {
			dialog.dismiss();
		}
	}

	private void showConfirmationToast() {
		// inflate toast view from layout
		View toastView = getLayoutInflater().inflate(R.layout.caf_toast_success, null);
		((TextView) toastView.findViewById(R.id.txt_toast))
				.setText(getString(R.string.myJumbo_label_confirmHomeStoreNotification));

		// display success toast
		Toast toastSuccess = new Toast(this);
		// Uses the inflated success layout as a short toast centred on screen.
		toastSuccess.setDuration(Toast.LENGTH_SHORT);
		toastSuccess.setGravity(Gravity.CENTER, 0, 0);
		toastSuccess.setView(toastView);
		toastSuccess.show();
	}
	
	private void showErrorException(CafException e, final Store store) {
        // Wraps the activity and the exception in an ErrorInfo for the dialog to display.
        JumboErrorDialogOkFragment jumboErrorDialogFragment = JumboErrorDialogOkFragment.newInstance(new ErrorInfo(this, e), new JumboErrorDialogOkFragment.ErrorDialogListener() {
            @Override
            public void onOk(DialogInterface dialog, CafException e) {
                // Only exceptions that carry a result error are checked. INVALID_ORDER_CUTOFF ends
                // this screen with result code 902. Any other code just closes the dialog, so the
                // user stays here and can pick again.
                if (e.getResultError() != null) {
                    ErrorCode errorCode = ErrorCode.fromString(e.getResultError().getCode());
                    switch (errorCode) {
                        case INVALID_ORDER_CUTOFF:
	                        ChangeHomeStoreViewProfileActivity.this.setResult(902);
                            ChangeHomeStoreViewProfileActivity.this.finish();
                            break;
                    }
                }
                dialog.dismiss();
            }
        });
		// Not cancelable, so the OK button is the only way to close the dialog, and onOk always
		// runs.
		jumboErrorDialogFragment.setCancelable(false);
        // commitAllowingStateLoss lets the dialog be added even if the loader reports failure
        // after the activity state was saved.
        getSupportFragmentManager().beginTransaction().add(jumboErrorDialogFragment, "errordialog").commitAllowingStateLoss();
    }

}
