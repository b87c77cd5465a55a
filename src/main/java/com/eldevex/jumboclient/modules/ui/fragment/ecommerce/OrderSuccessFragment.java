/*
 * Shows the confirmation screen after an order is placed: it writes the order's cut-off date into
 * the layout, animates the panels into place, and loads the user's favourites in the background.
 * The favourite product DAO calls back through onFavoriteChanged or onFavoriteError, and only a
 * successful callback enables the next button. A tap on that button runs a loader that asks for
 * the push notification permission status. The host activity must implement
 * FinishConfirmationListener; it receives the ordered products that are not yet favourites, or is
 * sent back to the shopping list when a step fails.
 */
package com.eldevex.jumboclient.modules.ui.fragment.ecommerce;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.DecelerateInterpolator;
import android.widget.TextView;

import com.eldevex.framework.ui.view.fontTypeface.TypefaceButton;
import com.eldevex.framework.ui.view.fontTypeface.TypefaceTextView;
import com.eldevex.jumboclient.R;
import com.eldevex.jumboclient.application.classwiring.JumboClassWiring;
import com.eldevex.framework.caf.httpconnection.errorhandling.exception.CafException;
import com.eldevex.jumboclient.application.tabnavigation.fragment.BaseAnalyticsFragment;
import com.eldevex.framework.caf.threading.ThreadingManager;
import com.eldevex.jumboclient.application.ui.dialog.CafProgressDialog;
import com.eldevex.jumboclient.application.ui.loaders.JumboBaseLoader;
import com.eldevex.jumboclient.application.ui.loaders.JumboBaseLoaderResultHandler;
import com.eldevex.jumboclient.application.util.DateFormatUtil;
import com.eldevex.jumboclient.modules.domain.dao.products.listener.FavoriteProductListener;
import com.eldevex.jumboclient.modules.domain.dao.products.result.FavouriteProducts;
import com.obdalio.basketlegacy.domain.data.ecommerce.Order;
import com.eldevex.jumboclient.modules.domain.data.ecommerce.OrderProduct;
import com.eldevex.jumboclient.modules.domain.data.products.Product;
import com.eldevex.jumboclient.modules.ui.classwiring.products.ProductClassWiring;

import java.util.ArrayList;
import java.util.List;

public class OrderSuccessFragment extends BaseAnalyticsFragment implements FavoriteProductListener {
    /**
     * Id of the single loader that fetches the push permission status. It is restarted on each tap
     * and destroyed as soon as it reports a result.
     */
    private final int LOADER_PUSH = 0;
    private static final String SUCCESS_TEXT_KEY = "order_key";
    private static final String ORDER_KEY = "order_key";
    private View successImage;
    private View rootView;
    private View container;
    private View confirmationTextContainer;
    private View confirmationEmailContainer;
    private View confirmationImageContainer;

    private CafProgressDialog dialog;

    private FavouriteProducts favouriteProducts;

    /**
     * Set in onAttach from the host activity. All navigation out of this screen goes through it.
     */
    private FinishConfirmationListener finishConfirmationListener;

    /**
     * Callbacks for the host activity. The two product callbacks receive the list built by
     * getFavoritableProductList, and backToShoppingList is used on any failure.
     */
    public static interface FinishConfirmationListener {
        void onSetPushPreferences(List<Product> allUserMarks);
        void goToFavoriteProductsHelper(List<Product> allUserMarks);
        void backToShoppingList();
    }

    private TypefaceButton nextButton;

    /**
     * Duration in milliseconds of the image container's slide-in. The text and email slides use
     * their own fixed 300 ms durations.
     */
    private final long ANIMATION_DURATION = 600;

    /**
     * Builds the fragment with the order stored as a parcelable argument. Both onActivityCreated
     * and the loader's success handler read it back from there.
     */
    public static OrderSuccessFragment create(Order order) {
        Bundle arguments = new Bundle();
        arguments.putParcelable(ORDER_KEY, order);

        OrderSuccessFragment fragment = new OrderSuccessFragment();
        fragment.setArguments(arguments);

        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.order_confirmation_fragment, container, false);
    }

    /**
     * Fails fast when the host does not implement the listener, naming the class it needs, so the
     * later listener calls cannot hit a bad cast or a null field.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            finishConfirmationListener = (FinishConfirmationListener)activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() + " must implement " + FinishConfirmationListener.class.getName());
        }
    }

    /**
     * Registers this fragment as a favourites observer before asking for the favourites. The next
     * button stays disabled until onFavoriteChanged runs.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        ProductClassWiring.getFavouriteProductDao().addObserver(this);
        ProductClassWiring.getFavouriteProductDao().getFavourites();
        nextButton = (TypefaceButton)getView().findViewById(R.id.order_confirmed_next_button);
        nextButton.setEnabled(false);
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap before any favourites have arrived does nothing, because the favouritable
                // list is built from them.
                if (favouriteProducts != null) {
                    getPushPrefStatus();
                }
            }
        });

        TextView successTextView = (TextView) getView().findViewById(R.id.order_completed_modification_information);
        TypefaceTextView dateView = (TypefaceTextView)getView().findViewById(R.id.order_confirmed_date);
        final Order order = getArguments().getParcelable(ORDER_KEY);
        if (order != null) {
            // Formats the cut-off date with the Dutch formatter as weekday, day, month name and
            // 24-hour time.
            String date = DateFormatUtil.getDutchFormatter("EEEE d MMMM, HH:mm").format(order.getOrderCutOffDate());
            String confirmationText = getString(R.string.checkout_cell_confirmationPageSucces_format);
            successTextView.setText(confirmationText);

            dateView.setText(date);
        } else {
            String successText = "";

            if (getArguments().containsKey(SUCCESS_TEXT_KEY)) {
                successText = getArguments().getString(SUCCESS_TEXT_KEY);
            }

            successTextView.setText(successText);

        }

        successImage = getView().findViewById(R.id.confirmation_image);
        rootView = getView().findViewById(R.id.payment_confirmation_order_parent);
        container = getView().findViewById(R.id.payment_confirmation_container);
        // The container starts hidden so that onResume sees it as not visible and runs the entry
        // animation.
        container.setVisibility(View.GONE);
        confirmationTextContainer = getView().findViewById(R.id.order_completed_modification_information_container);
        confirmationImageContainer = getView().findViewById(R.id.image_confirmation_container);
        confirmationEmailContainer = getView().findViewById(R.id.email_confirmation_container);
    }

    /**
     * Animates only while the container is hidden, so a resume after the first animation does not
     * replay it.
     */
    @Override
    public void onResume() {
        super.onResume();

        if (container.getVisibility() != View.VISIBLE) {
            animateView();
        }
    }

    /**
     * Restarting rather than initialising the loader makes every tap start a new status request.
     * onStartLoading shows the progress dialog and passes the loader itself as the DAO's result
     * handler.
     */
    private void getPushPrefStatus() {
        getLoaderManager().restartLoader(LOADER_PUSH, null, new JumboBaseLoaderResultHandler<Boolean>() {

            @Override
            public JumboBaseLoader<Boolean> onCreateBaseLoader() {
                return new JumboBaseLoader<Boolean>(getActivity()) {

                    @Override
                    protected void onStartLoading(ThreadingManager.CafTaskResultHandler<Boolean> loaderCallback) {
                        showLoadingDialog();
                        JumboClassWiring.getPushNotificationPreferencesDao()
                                        .getPushNotificationsPermissionStatus(this);
                    }
                };
            }

            // Destroys the loader before acting, so it is not kept to deliver the same result
            // again. True sends the favouritable products to the push preference step, and false
            // sends them to the favourites helper.
            @Override
            public void onLoaderTaskSuccess(Boolean shouldSetPreferences) {
                getLoaderManager().destroyLoader(LOADER_PUSH);


                dismissLoadingDialog();
                final Order order = getArguments().getParcelable(ORDER_KEY);

                if (shouldSetPreferences) {
                    finishConfirmationListener.onSetPushPreferences((getFavoritableProductList(favouriteProducts, order)));
                } else {
                    finishConfirmationListener.goToFavoriteProductsHelper((getFavoritableProductList(favouriteProducts, order)));
                }
            }

            // On a failed status request the dialog is closed and the user goes straight back to
            // the shopping list.
            @Override
            public void onLoaderTaskFailed(CafException cafException) {
                getLoaderManager().destroyLoader(LOADER_PUSH);
                dismissLoadingDialog();
                finishConfirmationListener.backToShoppingList();

            }
        });
    }

    /**
     * Unregisters the observer added in onActivityCreated, so the DAO stops calling into a
     * fragment that has no activity.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        ProductClassWiring.getFavouriteProductDao().removeObserver(this);
    }

    //todo common dialog showing for this and checkout flow
    private void showLoadingDialog() {
        dialog = new CafProgressDialog(getActivity());
        dialog.setCancelable(true);
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
            }
        });
        dialog.show();
    }

    /**
     * The null check covers a dismiss before any dialog was ever shown.
     */
    private void dismissLoadingDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * Makes the container visible and waits for the next pre-draw pass, when the children have
     * their laid-out positions. Those positions are the targets the slide-in animations move
     * towards.
     */
    private void animateView() {
        container.setVisibility(View.VISIBLE);

        container.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @SuppressLint("NewApi")
            @Override
            public boolean onPreDraw() {
                // Slides the image container up from the footer divider's Y to its laid-out Y over
                // 600 ms.
                ObjectAnimator scrollInAnimation =  ObjectAnimator.ofFloat(confirmationImageContainer, "Y", getView().findViewById(R.id.confirmation_footer_divider).getY(), confirmationImageContainer.getY());
                scrollInAnimation.setDuration(ANIMATION_DURATION);
                // Starts the text below the divider, offset by its own height. For example, a
                // divider at 800 and a height of 120 give a start Y of 920.
                float textStartPosition = getView().findViewById(R.id.confirmation_footer_divider).getY() + confirmationTextContainer.getHeight();
                ObjectAnimator textScrollAnimation = ObjectAnimator.ofFloat(confirmationTextContainer, "Y", textStartPosition, confirmationTextContainer.getY());
                // The text delay of 360 ms and the email delay of 480 ms stagger the panels, so
                // they arrive after the image, which takes 600 ms.
                textScrollAnimation.setStartDelay(360);
                textScrollAnimation.setDuration(300);

                float emailStartPosition = getView().findViewById(R.id.confirmation_footer_divider).getY() + confirmationEmailContainer.getHeight();
                ObjectAnimator emailScrollPosition = ObjectAnimator.ofFloat(confirmationEmailContainer, "Y", emailStartPosition, confirmationEmailContainer.getY());
                emailScrollPosition.setStartDelay(480);
                emailScrollPosition.setDuration(300);

                scrollInAnimation.start();
                textScrollAnimation.start();
                emailScrollPosition.start();

                // When the image has arrived, the success image wobbles: after a 200 ms delay it
                // swings to -15 degrees, then back and forth between ±15 degrees, and comes to
                // rest at 0. This takes seven 400 ms steps plus a final 200 ms step, 3000 ms in
                // all.
                scrollInAnimation.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        AnimatorSet animSet = new AnimatorSet();

                        animSet.playSequentially(
                                ObjectAnimator.ofFloat(successImage, "rotation", 0, -15).setDuration(400),
                                ObjectAnimator.ofFloat(successImage, "rotation", -15, 15).setDuration(400),
                                ObjectAnimator.ofFloat(successImage, "rotation", 15, -15).setDuration(400),
                                ObjectAnimator.ofFloat(successImage, "rotation", -15, 15).setDuration(400),
                                ObjectAnimator.ofFloat(successImage, "rotation", 15, -15).setDuration(400),
                                ObjectAnimator.ofFloat(successImage, "rotation", -15, 15).setDuration(400),
                                ObjectAnimator.ofFloat(successImage, "rotation", 15, -15).setDuration(400),
                                ObjectAnimator.ofFloat(successImage, "rotation", -15, 0).setDuration(200)
                        );
                        animSet.setStartDelay(200);
                        animSet.setInterpolator(new DecelerateInterpolator());
                        animSet.start();
                    }
                });

                // The text and email containers become visible only when their delayed slides
                // start, so they do not show at their final positions during the delay.
                textScrollAnimation.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        confirmationTextContainer.setVisibility(View.VISIBLE);
                    }
                });

                emailScrollPosition.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        confirmationEmailContainer.setVisibility(View.VISIBLE);
                    }
                });

                // The listener removes itself so the animations are set up once. Returning true
                // lets this frame draw.
                container.getViewTreeObserver().removeOnPreDrawListener(this);
                return true;
            }
        });
    }

    /**
     * Keeps the latest favourites for the click handler and unlocks the next button.
     */
    @Override
    public void onFavoriteChanged(FavouriteProducts favourites) {
        this.favouriteProducts = favourites;
        nextButton.setEnabled(true);
    }

    /**
     * A favourites failure leaves the screen at once through the listener, so the button can never
     * be used without data.
     */
    @Override
    public void onFavoriteError(CafException cafException) {
        finishConfirmationListener.backToShoppingList();
    }

    /**
     * Returns the ordered products whose id matches no favourite id, in order-line order. For
     * example, ordered ids A, B and C with favourites B and D give A and C. A product that appears
     * on two order lines and is not a favourite is added twice. The check compares every order
     * line with every favourite, and a match only sets the flag, so the inner loop always runs to
     * its end.
     */
    private List<Product> getFavoritableProductList(FavouriteProducts allFavs, Order order) {
        List<Product> favoritableList = new ArrayList<Product>();

        // First, iterate over purchased products
        for (OrderProduct orderProduct : order.getOrderProducts()) {
            boolean isAlreadyFavorite = false;
            // Next, for each purchased product, compare it with each favorite product
            for (Product favouriteProduct : allFavs.getFavourites().getFavouriteData().getFavourites()) {
                // if an id matches, we know the purchased product is on the user's favorite list
                if (orderProduct.getProduct().getId().equals(favouriteProduct.getId())) {
                    isAlreadyFavorite = true;
                }
            }

            // Once you've finished comparing, determine if the product is 'favoritable'
            //   if isAlreadyFavorite == true, it is not favoriteable, since it is
            //   already on the user's favorite list
            if (!isAlreadyFavorite) {
                // Add to your favoritable list
                favoritableList.add(orderProduct.getProduct());
            }
        }
        return favoritableList;
    }
}
