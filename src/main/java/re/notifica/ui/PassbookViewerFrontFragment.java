/*
 * Builds the front face of a pass as an Android view tree, choosing one of five layouts by the
 * pass type and filling it with the pass's images, text fields, barcode and colors. onCreateView
 * restores the pass from saved state when present, binds the parent fragment as the callback,
 * stores the inflater and hands off to a per-type render method. Each render method inflates its
 * own layout and fills the shared header through renderHeader. It lays out field rows through
 * createPassbookField, then calls renderBarcode and PassbookUtils.handleBackgroundColor on that
 * same root. Exceptions from rendering are passed to the parent callback's onError rather than
 * escaping the fragment.
 */
package re.notifica.ui;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;

import java.security.InvalidParameterException;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.concurrent.ExecutionException;

import re.notifica.Notificare;
import re.notifica.R;
import re.notifica.passbook.Passbook;
import re.notifica.passbook.PassbookBarcode;
import re.notifica.passbook.PassbookCallback;
import re.notifica.passbook.PassbookField;
import re.notifica.passbook.PassbookUtils;
import re.notifica.util.AssetLoader;

/**
 * Fragment showing the front of one pass. It must be hosted as a child of a fragment that
 * implements PassbookCallback, since onCreateView casts getParentFragment() to that interface.
 */
public class PassbookViewerFrontFragment extends Fragment {

    /**
     * Parent fragment cast to PassbookCallback in onCreateView. It receives rendering errors and
     * requests for the back view.
     */
    private PassbookCallback passbookCallback;
    /**
     * Pass to render, read by every render method. It is set by newInstance or restored from the
     * saved-state bundle.
     */
    private Passbook pass;
    /**
     * Inflater saved in onCreateView so that renderHeader, which takes no inflater argument, can
     * build header field views. It must be assigned before any render method runs.
     */
    private LayoutInflater layoutInflater;

    /**
     * Stores the pass directly in the field rather than in the fragment's arguments. When the
     * system recreates the fragment through its no-argument constructor, the pass comes back only
     * through the bundle written in onSaveInstanceState.
     */
    public static PassbookViewerFrontFragment newInstance(Passbook pass) {
        PassbookViewerFrontFragment fragment = new PassbookViewerFrontFragment();
        fragment.pass = pass;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A saved pass replaces the field only when the bundle holds a non-null value under the
        // key written in onSaveInstanceState. Otherwise the pass set by newInstance is kept.
        if (savedInstanceState != null) {
            Passbook passbook = savedInstanceState.getParcelable("re.notifica.intent.extra.Passbook");
            if (passbook != null) {
                pass = passbook;
            }
        }

        // The front container is inflated without being attached. The type-specific view is added
        // to it below, and the container itself is returned.
        FrameLayout rootView = (FrameLayout) inflater.inflate(R.layout.notificare_passbook_viewer_front_fragment, container, false);

        // This must come before the render calls below, because renderHeader reads this field.
        layoutInflater = inflater;

        // If the parent does not implement the interface, the cast throws and is rethrown with a
        // message naming the parent fragment.
        try {
            passbookCallback = (PassbookCallback) getParentFragment();
        } catch (ClassCastException e) {
            throw new ClassCastException(getParentFragment().toString() + " must implement PassbookCallback");
        }

        // A missing pass is reported through the callback, and the empty container is still
        // returned, so the view exists without content.
        if (pass == null) {
            passbookCallback.onError(new InvalidParameterException("Notificare.INTENT_EXTRA_PASSBOOK value can not be null."));

        } else {
            // One branch runs for each known type. For any other type no content view is added,
            // but the back-button lookup below still runs.
            try {
                if (pass.getPassbookType() == Passbook.PassbookType.BOARDING_PASS) {
                    rootView.addView(renderBoardingPass(inflater, container));
                } else if (pass.getPassbookType() == Passbook.PassbookType.COUPON) {
                    rootView.addView(renderCoupon(inflater, container));
                } else if (pass.getPassbookType() == Passbook.PassbookType.EVENT_TICKET) {
                    rootView.addView(renderEventTicket(inflater, container));
                } else if (pass.getPassbookType() == Passbook.PassbookType.GENERIC) {
                    rootView.addView(renderGeneric(inflater, container));
                } else if (pass.getPassbookType() == Passbook.PassbookType.STORE_CARD) {
                    rootView.addView(renderStoreCard(inflater, container));
                }

                // The button asks the parent callback for the back view. Its icon is tinted with
                // the pass's foreground color when one is set.
                ImageButton goToBackFields = rootView.findViewById(R.id.goToBackFields);
                goToBackFields.setOnClickListener(view -> passbookCallback.onBackViewRequested());

                if (pass.getForegroundColor() != null) {
                    goToBackFields.setColorFilter(PassbookUtils.getPassbookColor(pass.getForegroundColor()));
                }
            } catch (Exception e) {
                passbookCallback.onError(e);
            }
        }

        return rootView;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The pass is saved under the key that onCreateView reads back, so it survives
        // configuration changes and process recreation.
        outState.putParcelable("re.notifica.intent.extra.Passbook", this.pass);
        super.onSaveInstanceState(outState);
    }

    /**
     * Boarding-pass layout: header, a transit-type icon, the first two primary fields shown as
     * origin and destination, two-column grids of secondary and auxiliary fields, an optional
     * footer image, and the barcode.
     */
    private View renderBoardingPass(LayoutInflater inflater, ViewGroup container) throws ExecutionException, InterruptedException, ParseException {
        View rootView = inflater.inflate(R.layout.notificare_passbook_style_boarding_pass, container, false);

        renderHeader(rootView.findViewById(R.id.headerContainer));

        // Picks one of five drawables by transit type; any other value leaves the layout's default
        // image. When a foreground color is set, it tints whichever image is shown.
        ImageView transitTypeImageView = rootView.findViewById(R.id.transitType);
        if (pass.getTransitType() == Passbook.TransitType.PKTransitTypeAir) {
            transitTypeImageView.setImageResource(R.drawable.notificare_passbook_boarding_plane);
        } else if (pass.getTransitType() == Passbook.TransitType.PKTransitTypeBoat) {
            transitTypeImageView.setImageResource(R.drawable.notificare_passbook_boarding_boat);
        } else if (pass.getTransitType() == Passbook.TransitType.PKTransitTypeBus) {
            transitTypeImageView.setImageResource(R.drawable.notificare_passbook_boarding_bus);
        } else if (pass.getTransitType() == Passbook.TransitType.PKTransitTypeGeneric) {
            transitTypeImageView.setImageResource(R.drawable.notificare_passbook_boarding_generic);
        } else if (pass.getTransitType() == Passbook.TransitType.PKTransitTypeTrain) {
            transitTypeImageView.setImageResource(R.drawable.notificare_passbook_boarding_train);
        }
        if (pass.getForegroundColor() != null) {
            transitTypeImageView.setColorFilter(PassbookUtils.getPassbookColor(pass.getForegroundColor()));
        }

        // The first primary field fills the "From" pair. A null label or value hides just that
        // text view, and an empty or null list hides both.
        if (pass.getPrimaryFields() != null && !pass.getPrimaryFields().isEmpty()) {
            PassbookField field = pass.getPrimaryFields().get(0);

            TextView textView = rootView.findViewById(R.id.primaryFieldLabelFrom);
            if (field.getLabel() != null) {
                textView.setText(field.getLabel());
                if (pass.getLabelColor() != null) {
                    textView.setTextColor(PassbookUtils.getPassbookColor(pass.getLabelColor()));
                }
            } else {
                textView.setVisibility(View.GONE);
            }

            textView = rootView.findViewById(R.id.primaryFieldValueFrom);
            if (field.getValue() != null) {
                textView.setText(field.getValue());
                if (pass.getForegroundColor() != null) {
                    textView.setTextColor(PassbookUtils.getPassbookColor(pass.getForegroundColor()));
                }
            } else {
                textView.setVisibility(View.GONE);
            }

            // Alignment is applied to both label and value. Any alignment other than left, center
            // or right keeps the layout's default gravity.
            if (field.getTextAlignment() == PassbookField.TextAlignment.PKTextAlignmentLeft) {
                ((TextView) rootView.findViewById(R.id.primaryFieldLabelFrom)).setGravity(Gravity.START);
                ((TextView) rootView.findViewById(R.id.primaryFieldValueFrom)).setGravity(Gravity.START);
            } else if (field.getTextAlignment() == PassbookField.TextAlignment.PKTextAlignmentCenter) {
                ((TextView) rootView.findViewById(R.id.primaryFieldLabelFrom)).setGravity(Gravity.CENTER_HORIZONTAL);
                ((TextView) rootView.findViewById(R.id.primaryFieldValueFrom)).setGravity(Gravity.CENTER_HORIZONTAL);
            } else if (field.getTextAlignment() == PassbookField.TextAlignment.PKTextAlignmentRight) {
                ((TextView) rootView.findViewById(R.id.primaryFieldLabelFrom)).setGravity(Gravity.END);
                ((TextView) rootView.findViewById(R.id.primaryFieldValueFrom)).setGravity(Gravity.END);
            }
        } else {
            rootView.findViewById(R.id.primaryFieldLabelFrom).setVisibility(View.GONE);
            rootView.findViewById(R.id.primaryFieldValueFrom).setVisibility(View.GONE);
        }

        // When the list has more than one entry, the second primary field fills the "To" pair by
        // the same rules as the first. Primary fields beyond the second are not shown.
        if (pass.getPrimaryFields() != null && pass.getPrimaryFields().size() > 1) {
            PassbookField field = pass.getPrimaryFields().get(1);

            TextView textView = rootView.findViewById(R.id.primaryFieldLabelTo);
            if (field.getLabel() != null) {
                textView.setText(field.getLabel());
                if (pass.getLabelColor() != null) {
                    textView.setTextColor(PassbookUtils.getPassbookColor(pass.getLabelColor()));
                }
            } else {
                textView.setVisibility(View.GONE);
            }

            textView = rootView.findViewById(R.id.primaryFieldValueTo);
            if (field.getValue() != null) {
                textView.setText(field.getValue());
                if (pass.getForegroundColor() != null) {
                    textView.setTextColor(PassbookUtils.getPassbookColor(pass.getForegroundColor()));
                }
            } else {
                textView.setVisibility(View.GONE);
            }

            if (field.getTextAlignment() == PassbookField.TextAlignment.PKTextAlignmentLeft) {
                ((TextView) rootView.findViewById(R.id.primaryFieldLabelTo)).setGravity(Gravity.START);
                ((TextView) rootView.findViewById(R.id.primaryFieldValueTo)).setGravity(Gravity.START);
            } else if (field.getTextAlignment() == PassbookField.TextAlignment.PKTextAlignmentCenter) {
                ((TextView) rootView.findViewById(R.id.primaryFieldLabelTo)).setGravity(Gravity.CENTER_HORIZONTAL);
                ((TextView) rootView.findViewById(R.id.primaryFieldValueTo)).setGravity(Gravity.CENTER_HORIZONTAL);
            } else if (field.getTextAlignment() == PassbookField.TextAlignment.PKTextAlignmentRight) {
                ((TextView) rootView.findViewById(R.id.primaryFieldLabelTo)).setGravity(Gravity.END);
                ((TextView) rootView.findViewById(R.id.primaryFieldValueTo)).setGravity(Gravity.END);
            }
        } else {
            rootView.findViewById(R.id.primaryFieldLabelTo).setVisibility(View.GONE);
            rootView.findViewById(R.id.primaryFieldValueTo).setVisibility(View.GONE);
        }

        // Secondary fields are laid out two per horizontal row. The first row is created here, and
        // later rows are added inside the loop only while more fields remain.
        if (pass.getSecondaryFields() != null && pass.getSecondaryFields().size() > 0) {
            LinearLayout secondaryFields = rootView.findViewById(R.id.secondaryFields);
            LinearLayout ll = new LinearLayout(getActivity());
            ll.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            ll.setOrientation(LinearLayout.HORIZONTAL);
            secondaryFields.addView(ll);

            for (int idx = 0; idx < pass.getSecondaryFields().size(); idx++) {
                View view = createPassbookField(pass.getSecondaryFields().get(idx), inflater, ll);

                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) view.getLayoutParams();
                // A field at an even index that is also last sits alone in its row and takes
                // weight 1, filling the row; every other field takes 0.5, half the row. With 3
                // fields, index 0 gets 0.5, index 1 gets 0.5 and index 2 gets 1.
                layoutParams.weight = idx % 2 == 0 && idx == pass.getSecondaryFields().size() - 1 ? 1 : 0.5f;
                ll.addView(view);

                // After each odd index (the second field of a row) a new row starts, unless that
                // field was the last. With 4 fields the break happens after index 1 only, so no
                // empty trailing row is added.
                if (idx % 2 > 0 && idx < pass.getSecondaryFields().size() - 1) {
                    Resources res = getResources();
                    int margin = (int) res.getDimension(R.dimen.passbook_margin);
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    // Rows after the first get half the passbook margin as top spacing. The
                    // dimension is truncated to whole pixels before integer halving.
                    params.topMargin = margin / 2;

                    ll = new LinearLayout(getActivity());
                    ll.setLayoutParams(params);
                    ll.setOrientation(LinearLayout.HORIZONTAL);
                    secondaryFields.addView(ll);
                }
            }
        } else {
            rootView.findViewById(R.id.secondaryFields).setVisibility(View.GONE);
        }

        // Auxiliary fields follow the same two-per-row rule as the secondary fields, in their own
        // container.
        if (pass.getAuxiliaryFields() != null && pass.getAuxiliaryFields().size() > 0) {
            LinearLayout auxiliaryFields = rootView.findViewById(R.id.auxiliaryFields);
            LinearLayout ll = new LinearLayout(getActivity());
            ll.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            ll.setOrientation(LinearLayout.HORIZONTAL);
            auxiliaryFields.addView(ll);

            for (int idx = 0; idx < pass.getAuxiliaryFields().size(); idx++) {
                View view = createPassbookField(pass.getAuxiliaryFields().get(idx), inflater, ll);

                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) view.getLayoutParams();
                layoutParams.weight = idx % 2 == 0 && idx == pass.getAuxiliaryFields().size() - 1 ? 1 : 0.5f;
                ll.addView(view);

                if (idx % 2 > 0 && idx < pass.getAuxiliaryFields().size() - 1) {
                    Resources res = getResources();
                    int margin = (int) res.getDimension(R.dimen.passbook_margin);
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    params.topMargin = margin / 2;

                    ll = new LinearLayout(getActivity());
                    ll.setLayoutParams(params);
                    ll.setOrientation(LinearLayout.HORIZONTAL);
                    auxiliaryFields.addView(ll);
                }
            }
        } else {
            rootView.findViewById(R.id.auxiliaryFields).setVisibility(View.GONE);
        }

        // The footer image is loaded when the pass has one; otherwise its view is hidden.
        if (pass.getFooter() != null) {
            AssetLoader.loadImage(pass.getFooter(), rootView.findViewById(R.id.footer));
        } else {
            rootView.findViewById(R.id.footer).setVisibility(View.GONE);
        }

        // Barcode and background color are applied last, to the fully filled view;
        // handleBackgroundColor receives the root of this type's layout.
        renderBarcode(rootView);

        PassbookUtils.handleBackgroundColor(pass, rootView);

        return rootView;
    }

    /**
     * Coupon layout: perforated top and bottom edges, header, an optional strip image, the first
     * primary field, one merged grid of secondary then auxiliary fields, and the barcode.
     */
    private View renderCoupon(LayoutInflater inflater, ViewGroup container) throws ExecutionException, InterruptedException, ParseException {
        View rootView = inflater.inflate(R.layout.notificare_passbook_style_coupon, container, false);

        // The perforation drawable is cast to BitmapDrawable so its bitmap can be rotated and
        // tiled. If the drawable comes back null, both edges keep the layout's default
        // backgrounds.
        BitmapDrawable backgroundDrawable = (BitmapDrawable) ResourcesCompat.getDrawable(getResources(), R.drawable.notificare_passbook_style_coupon_perforated, getActivity().getTheme());
        if (backgroundDrawable != null) {
            // The bottom perforation is the top one turned upside down
            Matrix matrix = new Matrix();
            matrix.postRotate(180);

            // Creates a new bitmap from the full source rectangle with the 180-degree rotation
            // applied; the true flag requests filtering while transforming.
            Bitmap rotatedBitmap = Bitmap.createBitmap(backgroundDrawable.getBitmap(), 0, 0, backgroundDrawable.getBitmap().getWidth(), backgroundDrawable.getBitmap().getHeight(), matrix, true);
            BitmapDrawable backgroundDrawableRotated = new BitmapDrawable(getResources(), rotatedBitmap);

            // Horizontal repeat tiles the single perforation image across the full width of each
            // edge view.
            backgroundDrawable.setTileModeX(Shader.TileMode.REPEAT);
            backgroundDrawableRotated.setTileModeX(Shader.TileMode.REPEAT);

            ImageView couponTopImage = rootView.findViewById(R.id.couponTopImage);
            ImageView couponBottomImage = rootView.findViewById(R.id.couponBottomImage);

            couponTopImage.setBackground(backgroundDrawable);
            couponBottomImage.setBackground(backgroundDrawableRotated);
        }

        renderHeader(rootView.findViewById(R.id.headerContainer));

        // The strip flag is reused below to choose the primary field colors.
        boolean hasStrip = pass.getStrip() != null;
        if (hasStrip) {
            AssetLoader.loadImage(pass.getStrip(), rootView.findViewById(R.id.strip));
        }

        if (pass.getPrimaryFields() != null && !pass.getPrimaryFields().isEmpty()) {
            PassbookField field = pass.getPrimaryFields().get(0);

            TextView textView = rootView.findViewById(R.id.primaryFieldLabel);
            if (field.getLabel() != null) {
                textView.setText(field.getLabel());
                // When a strip image exists, the primary label and value are drawn in white,
                // ignoring the pass's label and foreground colors. Without a strip, those pass
                // colors apply when set.
                if (hasStrip) {
                    textView.setTextColor(Color.WHITE);
                } else if (pass.getLabelColor() != null) {
                    textView.setTextColor(PassbookUtils.getPassbookColor(pass.getLabelColor()));
                }
            } else {
                textView.setVisibility(View.GONE);
            }

            textView = rootView.findViewById(R.id.primaryFieldValue);
            if (field.getValue() != null) {
                textView.setText(field.getValue());
                if (hasStrip) {
                    textView.setTextColor(Color.WHITE);
                } else if (pass.getForegroundColor() != null) {
                    textView.setTextColor(PassbookUtils.getPassbookColor(pass.getForegroundColor()));
                }
            } else {
                textView.setVisibility(View.GONE);
            }
        } else {
            rootView.findViewById(R.id.primaryFieldLabel).setVisibility(View.GONE);
            rootView.findViewById(R.id.primaryFieldValue).setVisibility(View.GONE);
        }

        // Secondary fields come first, then auxiliary ones, in one list; a null list is skipped.
        // For example, 2 secondary plus 1 auxiliary give rows [s0, s1] and [a0], with a0 at weight
        // 1.
        ArrayList<PassbookField> fields = new ArrayList<>();
        if (pass.getSecondaryFields() != null) {
            fields.addAll(pass.getSecondaryFields());
        }
        if (pass.getAuxiliaryFields() != null) {
            fields.addAll(pass.getAuxiliaryFields());
        }

        // The merged list goes only into the secondary container. When the list is empty, that
        // container is hidden.
        if (fields.size() > 0) {
            LinearLayout secondaryFields = rootView.findViewById(R.id.secondaryFields);
            LinearLayout ll = new LinearLayout(getActivity());
            ll.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            ll.setOrientation(LinearLayout.HORIZONTAL);
            secondaryFields.addView(ll);

            for (int idx = 0; idx < fields.size(); idx++) {
                View view = createPassbookField(fields.get(idx), inflater, ll);

                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) view.getLayoutParams();
                layoutParams.weight = idx % 2 == 0 && idx == fields.size() - 1 ? 1 : 0.5f;
                ll.addView(view);

                if (idx % 2 > 0 && idx < fields.size() - 1) {
                    Resources res = getResources();
                    int margin = (int) res.getDimension(R.dimen.passbook_margin);
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    params.topMargin = margin / 2;

                    ll = new LinearLayout(getActivity());
                    ll.setLayoutParams(params);
                    ll.setOrientation(LinearLayout.HORIZONTAL);
                    secondaryFields.addView(ll);
                }
            }
        } else {
            rootView.findViewById(R.id.secondaryFields).setVisibility(View.GONE);
        }

        renderBarcode(rootView);

        PassbookUtils.handleBackgroundColor(pass, rootView);

        return rootView;
    }

    /**
     * Event-ticket layout: optional background image, header, the first primary value without its
     * label, thumbnail, secondary fields in one of two containers, auxiliary fields, and the
     * barcode.
     */
    private View renderEventTicket(LayoutInflater inflater, ViewGroup container) throws ExecutionException, InterruptedException, ParseException {
        View rootView = inflater.inflate(R.layout.notificare_passbook_style_event_ticket, container, false);

        // This flag is true when the pass has a background image. It decides the thumbnail, the
        // strip load and the container used for secondary fields.
        boolean hasStrip = pass.getBackground() != null;

        if (pass.getBackground() != null) {
            AssetLoader.loadImage(pass.getBackground(), rootView.findViewById(R.id.background));
        } else {
            rootView.findViewById(R.id.background).setVisibility(View.GONE);
        }

        renderHeader(rootView.findViewById(R.id.headerContainer));

        if (pass.getPrimaryFields() != null && !pass.getPrimaryFields().isEmpty()) {
            PassbookField field = pass.getPrimaryFields().get(0);

            // Only the value of the first primary field is shown. Whether it turns white depends
            // on the strip image, not on the background flag above.
            TextView textView = rootView.findViewById(R.id.primaryFieldValue);
            if (field.getValue() != null) {
                textView.setText(field.getValue());
                if (pass.getStrip() != null) {
                    textView.setTextColor(Color.WHITE);
                } else if (pass.getForegroundColor() != null) {
                    textView.setTextColor(PassbookUtils.getPassbookColor(pass.getForegroundColor()));
                }
            } else {
                textView.setVisibility(View.GONE);
            }
        } else {
            rootView.findViewById(R.id.primaryFieldValue).setVisibility(View.GONE);
        }

        // The thumbnail shows only when both a background and a thumbnail exist; in every other
        // case its view is hidden.
        if (hasStrip && pass.getThumbnail() != null) {
            AssetLoader.loadImage(pass.getThumbnail(), rootView.findViewById(R.id.thumbnail));
        } else {
            rootView.findViewById(R.id.thumbnail).setVisibility(View.GONE);
        }

        // The strip image is loaded only when the pass has no background image.
        if (!hasStrip) {
            AssetLoader.loadImage(pass.getStrip(), rootView.findViewById(R.id.strip));
        }

        if (pass.getSecondaryFields() != null && pass.getSecondaryFields().size() > 0) {
            // With a background, secondary fields go into the container inside the strip area;
            // otherwise they go into the regular one. The hiding branch below picks the same
            // container and leaves the other untouched.
            LinearLayout secondaryFields = rootView.findViewById(hasStrip ? R.id.secondaryFieldsInStrip : R.id.secondaryFields);
            LinearLayout ll = new LinearLayout(getActivity());
            ll.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            ll.setOrientation(LinearLayout.HORIZONTAL);
            secondaryFields.addView(ll);

            for (int idx = 0; idx < pass.getSecondaryFields().size(); idx++) {
                View view = createPassbookField(pass.getSecondaryFields().get(idx), inflater, ll);

                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) view.getLayoutParams();
                layoutParams.weight = idx % 2 == 0 && idx == pass.getSecondaryFields().size() - 1 ? 1 : 0.5f;
                ll.addView(view);

                if (idx % 2 > 0 && idx < pass.getSecondaryFields().size() - 1) {
                    Resources res = getResources();
                    int margin = (int) res.getDimension(R.dimen.passbook_margin);
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    params.topMargin = margin / 2;

                    ll = new LinearLayout(getActivity());
                    ll.setLayoutParams(params);
                    ll.setOrientation(LinearLayout.HORIZONTAL);
                    secondaryFields.addView(ll);
                }
            }
        } else {
            rootView.findViewById(hasStrip ? R.id.secondaryFieldsInStrip : R.id.secondaryFields).setVisibility(View.GONE);
        }

        // Auxiliary fields always use their own container, whatever the background flag.
        if (pass.getAuxiliaryFields() != null && pass.getAuxiliaryFields().size() > 0) {
            LinearLayout auxiliaryFields = rootView.findViewById(R.id.auxiliaryFields);
            LinearLayout ll = new LinearLayout(getActivity());
            ll.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            ll.setOrientation(LinearLayout.HORIZONTAL);
            auxiliaryFields.addView(ll);

            for (int idx = 0; idx < pass.getAuxiliaryFields().size(); idx++) {
                View view = createPassbookField(pass.getAuxiliaryFields().get(idx), inflater, ll);

                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) view.getLayoutParams();
                layoutParams.weight = idx % 2 == 0 && idx == pass.getAuxiliaryFields().size() - 1 ? 1 : 0.5f;
                ll.addView(view);

                if (idx % 2 > 0 && idx < pass.getAuxiliaryFields().size() - 1) {
                    Resources res = getResources();
                    int margin = (int) res.getDimension(R.dimen.passbook_margin);
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    params.topMargin = margin / 2;

                    ll = new LinearLayout(getActivity());
                    ll.setLayoutParams(params);
                    ll.setOrientation(LinearLayout.HORIZONTAL);
                    auxiliaryFields.addView(ll);
                }
            }
        } else {
            rootView.findViewById(R.id.auxiliaryFields).setVisibility(View.GONE);
        }

        renderBarcode(rootView);

        PassbookUtils.handleBackgroundColor(pass, rootView);

        return rootView;
    }

    /**
     * Generic layout: header, first primary label and value, optional thumbnail, then secondary
     * and auxiliary fields arranged by barcode shape, and the barcode.
     */
    private View renderGeneric(LayoutInflater inflater, ViewGroup container) throws ExecutionException, InterruptedException, ParseException {
        View rootView = inflater.inflate(R.layout.notificare_passbook_style_generic, container, false);

        renderHeader(rootView.findViewById(R.id.headerContainer));

        if (pass.getPrimaryFields() != null && !pass.getPrimaryFields().isEmpty()) {
            PassbookField field = pass.getPrimaryFields().get(0);

            TextView textView = rootView.findViewById(R.id.primaryFieldLabel);
            if (field.getLabel() != null) {
                textView.setText(field.getLabel());
                if (pass.getLabelColor() != null) {
                    textView.setTextColor(PassbookUtils.getPassbookColor(pass.getLabelColor()));
                }
            } else {
                textView.setVisibility(View.GONE);
            }

            textView = rootView.findViewById(R.id.primaryFieldValue);
            if (field.getValue() != null) {
                textView.setText(field.getValue());
                if (pass.getForegroundColor() != null) {
                    textView.setTextColor(PassbookUtils.getPassbookColor(pass.getForegroundColor()));
                }
            } else {
                textView.setVisibility(View.GONE);
            }
        } else {
            rootView.findViewById(R.id.primaryFieldLabel).setVisibility(View.GONE);
            rootView.findViewById(R.id.primaryFieldValue).setVisibility(View.GONE);
        }

        // Unlike the event ticket, the thumbnail here depends only on whether the thumbnail image
        // exists.
        if (pass.getThumbnail() != null) {
            AssetLoader.loadImage(pass.getThumbnail(), rootView.findViewById(R.id.thumbnail));
        } else {
            rootView.findViewById(R.id.thumbnail).setVisibility(View.GONE);
        }

        // With a square barcode, secondary and auxiliary fields keep separate containers.
        // Otherwise they are merged into the secondary container and the auxiliary container is
        // hidden. renderBarcode makes the same square test to pick its layout.
        if (PassbookUtils.isSquareBarcode(pass)) {
            if (pass.getSecondaryFields() != null && pass.getSecondaryFields().size() > 0) {
                LinearLayout secondaryFields = rootView.findViewById(R.id.secondaryFields);
                LinearLayout ll = new LinearLayout(getActivity());
                ll.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                ll.setOrientation(LinearLayout.HORIZONTAL);
                secondaryFields.addView(ll);

                for (int idx = 0; idx < pass.getSecondaryFields().size(); idx++) {
                    View view = createPassbookField(pass.getSecondaryFields().get(idx), inflater, ll);

                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) view.getLayoutParams();
                    layoutParams.weight = idx % 2 == 0 && idx == pass.getSecondaryFields().size() - 1 ? 1 : 0.5f;
                    ll.addView(view);

                    if (idx % 2 > 0 && idx < pass.getSecondaryFields().size() - 1) {
                        Resources res = getResources();
                        int margin = (int) res.getDimension(R.dimen.passbook_margin);
                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                        params.topMargin = margin / 2;

                        ll = new LinearLayout(getActivity());
                        ll.setLayoutParams(params);
                        ll.setOrientation(LinearLayout.HORIZONTAL);
                        secondaryFields.addView(ll);
                    }
                }
            } else {
                rootView.findViewById(R.id.secondaryFields).setVisibility(View.GONE);
            }

            if (pass.getAuxiliaryFields() != null && pass.getAuxiliaryFields().size() > 0) {
                LinearLayout auxiliaryFields = rootView.findViewById(R.id.auxiliaryFields);
                LinearLayout ll = new LinearLayout(getActivity());
                ll.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                ll.setOrientation(LinearLayout.HORIZONTAL);
                auxiliaryFields.addView(ll);

                for (int idx = 0; idx < pass.getAuxiliaryFields().size(); idx++) {
                    View view = createPassbookField(pass.getAuxiliaryFields().get(idx), inflater, ll);

                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) view.getLayoutParams();
                    layoutParams.weight = idx % 2 == 0 && idx == pass.getAuxiliaryFields().size() - 1 ? 1 : 0.5f;
                    ll.addView(view);

                    if (idx % 2 > 0 && idx < pass.getAuxiliaryFields().size() - 1) {
                        Resources res = getResources();
                        int margin = (int) res.getDimension(R.dimen.passbook_margin);
                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                        params.topMargin = margin / 2;

                        ll = new LinearLayout(getActivity());
                        ll.setLayoutParams(params);
                        ll.setOrientation(LinearLayout.HORIZONTAL);
                        auxiliaryFields.addView(ll);
                    }
                }
            } else {
                rootView.findViewById(R.id.auxiliaryFields).setVisibility(View.GONE);
            }
        } else {
            // Secondary fields come first, then auxiliary ones. With 1 secondary and 2 auxiliary
            // fields, the rows are [s0, a0] and [a1].
            ArrayList<PassbookField> rectangularFields = new ArrayList<>();
            if (pass.getSecondaryFields() != null) {
                rectangularFields.addAll(pass.getSecondaryFields());
            }
            if (pass.getAuxiliaryFields() != null) {
                rectangularFields.addAll(pass.getAuxiliaryFields());
            }

            if (rectangularFields.size() > 0) {
                LinearLayout secondaryFields = rootView.findViewById(R.id.secondaryFields);
                LinearLayout ll = new LinearLayout(getActivity());
                ll.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                ll.setOrientation(LinearLayout.HORIZONTAL);
                secondaryFields.addView(ll);

                for (int idx = 0; idx < rectangularFields.size(); idx++) {
                    View view = createPassbookField(rectangularFields.get(idx), inflater, ll);

                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) view.getLayoutParams();
                    layoutParams.weight = idx % 2 == 0 && idx == rectangularFields.size() - 1 ? 1 : 0.5f;
                    ll.addView(view);

                    if (idx % 2 > 0 && idx < rectangularFields.size() - 1) {
                        Resources res = getResources();
                        int margin = (int) res.getDimension(R.dimen.passbook_margin);
                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                        params.topMargin = margin / 2;

                        ll = new LinearLayout(getActivity());
                        ll.setLayoutParams(params);
                        ll.setOrientation(LinearLayout.HORIZONTAL);
                        secondaryFields.addView(ll);
                    }
                }
            } else {
                rootView.findViewById(R.id.secondaryFields).setVisibility(View.GONE);
            }

            // Always hidden in the non-square case, since all auxiliary fields were placed in the
            // merged grid above.
            rootView.findViewById(R.id.auxiliaryFields).setVisibility(View.GONE);
        }

        renderBarcode(rootView);

        PassbookUtils.handleBackgroundColor(pass, rootView);

        return rootView;
    }

    /**
     * Store-card layout: header, optional strip, first primary field, one merged grid of secondary
     * then auxiliary fields, and the barcode. It follows the coupon's rules without the perforated
     * edges.
     */
    private View renderStoreCard(LayoutInflater inflater, ViewGroup container) throws ExecutionException, InterruptedException, ParseException {
        View rootView = inflater.inflate(R.layout.notificare_passbook_style_store_card, container, false);

        renderHeader(rootView.findViewById(R.id.headerContainer));

        // When there is no strip, the strip view is left as laid out; the flag changes only the
        // primary field colors.
        boolean hasStrip = pass.getStrip() != null;
        if (hasStrip) {
            AssetLoader.loadImage(pass.getStrip(), rootView.findViewById(R.id.strip));
        }

        if (pass.getPrimaryFields() != null && !pass.getPrimaryFields().isEmpty()) {
            PassbookField field = pass.getPrimaryFields().get(0);

            TextView textView = rootView.findViewById(R.id.primaryFieldLabel);
            if (field.getLabel() != null) {
                textView.setText(field.getLabel());
                if (hasStrip) {
                    textView.setTextColor(Color.WHITE);
                } else if (pass.getLabelColor() != null) {
                    textView.setTextColor(PassbookUtils.getPassbookColor(pass.getLabelColor()));
                }
            } else {
                textView.setVisibility(View.GONE);
            }

            textView = rootView.findViewById(R.id.primaryFieldValue);
            if (field.getValue() != null) {
                textView.setText(field.getValue());
                if (hasStrip) {
                    textView.setTextColor(Color.WHITE);
                } else if (pass.getForegroundColor() != null) {
                    textView.setTextColor(PassbookUtils.getPassbookColor(pass.getForegroundColor()));
                }
            } else {
                textView.setVisibility(View.GONE);
            }
        } else {
            rootView.findViewById(R.id.primaryFieldLabel).setVisibility(View.GONE);
            rootView.findViewById(R.id.primaryFieldValue).setVisibility(View.GONE);
        }

        ArrayList<PassbookField> fields = new ArrayList<>();
        if (pass.getSecondaryFields() != null) {
            fields.addAll(pass.getSecondaryFields());
        }
        if (pass.getAuxiliaryFields() != null) {
            fields.addAll(pass.getAuxiliaryFields());
        }

        if (fields.size() > 0) {
            LinearLayout secondaryFields = rootView.findViewById(R.id.secondaryFields);
            LinearLayout ll = new LinearLayout(getActivity());
            ll.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            ll.setOrientation(LinearLayout.HORIZONTAL);
            secondaryFields.addView(ll);

            for (int idx = 0; idx < fields.size(); idx++) {
                View view = createPassbookField(fields.get(idx), inflater, ll);

                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) view.getLayoutParams();
                layoutParams.weight = idx % 2 == 0 && idx == fields.size() - 1 ? 1 : 0.5f;
                ll.addView(view);

                if (idx % 2 > 0 && idx < fields.size() - 1) {
                    Resources res = getResources();
                    int margin = (int) res.getDimension(R.dimen.passbook_margin);
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    params.topMargin = margin / 2;

                    ll = new LinearLayout(getActivity());
                    ll.setLayoutParams(params);
                    ll.setOrientation(LinearLayout.HORIZONTAL);
                    secondaryFields.addView(ll);
                }
            }
        } else {
            rootView.findViewById(R.id.secondaryFields).setVisibility(View.GONE);
        }

        renderBarcode(rootView);

        PassbookUtils.handleBackgroundColor(pass, rootView);

        return rootView;
    }

    /**
     * Fills the header container shared by all five layouts: logo image, logo text and header
     * fields. The view passed in is the header container, not the whole pass view, so every lookup
     * stays inside it.
     */
    private void renderHeader(View rootView) throws ParseException {
        if (pass.getLogo() == null) {
            rootView.findViewById(R.id.logo).setVisibility(View.GONE);
        } else {
            AssetLoader.loadImage(pass.getLogo(), rootView.findViewById(R.id.logo));
        }

        // Null and empty logo text are treated alike and hide the text view.
        if (pass.getLogoText() == null || pass.getLogoText().isEmpty()) {
            rootView.findViewById(R.id.logoText).setVisibility(View.GONE);
        } else {
            TextView textView = rootView.findViewById(R.id.logoText);
            textView.setText(pass.getLogoText());
            if (pass.getForegroundColor() != null) {
                textView.setTextColor(PassbookUtils.getPassbookColor(pass.getForegroundColor()));
            }
        }

        if (pass.getHeaderFields() != null && !pass.getHeaderFields().isEmpty()) {
            // Header fields share the row evenly, with each weight rounded down to two decimals.
            // For example, 3 fields give floor(33.33) / 100 = 0.33 each, 1 field gives 1.0, and 6
            // fields give 0.16 each.
            float weight = (float) Math.floor((1f / pass.getHeaderFields().size()) * 100) / 100;

            LinearLayout headerFields = rootView.findViewById(R.id.headerFields);
            for (PassbookField field : pass.getHeaderFields()) {
                // Uses the stored inflater field, which is why onCreateView assigns it before any
                // render method.
                View view = createPassbookField(field, layoutInflater, headerFields);

                // The cast holds because createPassbookField inflates with this LinearLayout as
                // parent, which yields layout params of that type without attaching the view.
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) view.getLayoutParams();
                layoutParams.weight = weight;

                headerFields.addView(view);
            }
        } else {
            rootView.findViewById(R.id.headerFields).setVisibility(View.GONE);
        }
    }

    /**
     * Shows the pass's first barcode through a ViewStub, in a square or rectangular layout. The
     * barcode image is loaded from the push API by format and message.
     */
    private void renderBarcode(View rootView) throws ExecutionException, InterruptedException {
        if (pass.getBarcodes() != null && !pass.getBarcodes().isEmpty()) {
            // Only the first barcode is shown. A null or empty list leaves the stub uninflated,
            // and no barcode appears.
            PassbookBarcode barcode = pass.getBarcodes().get(0);

            ViewStub stub = rootView.findViewById(R.id.barcodeStub);
            // The layout resource must be set before inflate, because inflating replaces the stub
            // with the chosen layout. A stub can be inflated only once, and each render method
            // calls this once on its own fresh view.
            stub.setLayoutResource(PassbookUtils.isSquareBarcode(pass) ? R.layout.notificare_passbook_barcode_square : R.layout.notificare_passbook_barcode_rectangular);
            View inflatedView = stub.inflate();

            ImageView imageView = inflatedView.findViewById(R.id.barcode);
            TextView textView = inflatedView.findViewById(R.id.barcodeText);

            // Maps the format to the type segment of the barcode URL; any format not matched below
            // stays "qr".
            String type = "qr";
            if (barcode.getFormat() == PassbookBarcode.Format.PKBarcodeFormatQR) {
                type = "qr";
            } else if (barcode.getFormat() == PassbookBarcode.Format.PKBarcodeFormatAztec) {
                type = "aztec";
            } else if (barcode.getFormat() == PassbookBarcode.Format.PKBarcodeFormatCode128) {
                type = "code128";
            } else if (barcode.getFormat() == PassbookBarcode.Format.PKBarcodeFormatPDF417) {
                type = "pdf417";
            }

            // An expired pass still loads the barcode image, through the overload with an extra
            // argument of 50. Its caption is replaced by the expired-pass string, whatever the
            // alternative text.
            if (PassbookUtils.isExpiredPass(pass)) {
                // The URL is the push API base, then /pass/barcode/, the type and the URI-encoded
                // message. Encoding keeps characters such as "/" or spaces in the message from
                // changing the path.
                AssetLoader.loadImage(String.format("%s/pass/barcode/%s/%s", Notificare.shared().getPushApiBaseUrl(), type, Uri.encode(barcode.getMessage())), imageView, 50);
                textView.setText(R.string.notificare_passbook_expired_pass);

            } else {
                AssetLoader.loadImage(String.format("%s/pass/barcode/%s/%s", Notificare.shared().getPushApiBaseUrl(), type, Uri.encode(barcode.getMessage())), imageView);
                // For a pass that has not expired, the caption shows the alternative text when
                // present; otherwise the caption view is hidden.
                if (barcode.hasAltText()) {
                    textView.setText(barcode.getAltText());
                } else {
                    textView.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Builds one label/value view for a field, styled with the pass colors. It is inflated with
     * the given container as parent but not attached, so its layout params match that container's
     * type and callers can set the weight before adding it.
     */
    private View createPassbookField(PassbookField field, LayoutInflater layoutInflater, ViewGroup container) throws ParseException {
        View view = layoutInflater.inflate(R.layout.notificare_passbook_field, container, false);
        // The field's label, which may be null, is stored as the view tag.
        view.setTag(field.getLabel());

        TextView labelView = view.findViewById(R.id.labelView);
        TextView valueView = view.findViewById(R.id.valueView);

        // Alignment applies to both texts; any other alignment keeps the layout default.
        if (field.getTextAlignment() == PassbookField.TextAlignment.PKTextAlignmentLeft) {
            labelView.setGravity(Gravity.START);
            valueView.setGravity(Gravity.START);
        } else if (field.getTextAlignment() == PassbookField.TextAlignment.PKTextAlignmentCenter) {
            labelView.setGravity(Gravity.CENTER_HORIZONTAL);
            valueView.setGravity(Gravity.CENTER_HORIZONTAL);
        } else if (field.getTextAlignment() == PassbookField.TextAlignment.PKTextAlignmentRight) {
            labelView.setGravity(Gravity.END);
            valueView.setGravity(Gravity.END);
        }

        // The label is set even when null and is shown in bold capitals. The label color applies
        // when the pass defines one.
        labelView.setText(field.getLabel());
        labelView.setAllCaps(true);
        labelView.setTypeface(labelView.getTypeface(), Typeface.BOLD);
        if (pass.getLabelColor() != null) {
            labelView.setTextColor(PassbookUtils.getPassbookColor(pass.getLabelColor()));
        }

        if (field.getAttributedValue() != null) {
            valueView.setText(field.getFormattedValue());
        } else {
            valueView.setText(field.getFormattedValue());
        }

        // The value takes the foreground color when one is set.
        if (pass.getForegroundColor() != null) {
            valueView.setTextColor(PassbookUtils.getPassbookColor(pass.getForegroundColor()));
        }

        return view;
    }
}
