/*
 * Builds the detail tab for a single product passed in through the fragment arguments, filling or
 * hiding each part of one inflated layout. newInstance stores the product, onCreate reads it back,
 * and onCreateView inflates the layout and runs the fill sequence. Six expandable sections behave
 * as an accordion: a header click closes the others, and setExtendedDetailsSections picks their
 * first state after they are filled. Taps on the nix block, the price read-more link and the
 * alcohol read-more link go to the host activity, which is captured as the listener in onAttach.
 * Lifestyle images appear in a horizontal list driven by an inner adapter.
 */
package com.eldevex.jumboclient.modules.ui.fragment.products;

import android.content.Context;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.eldevex.framework.ui.view.fontTypeface.TypefaceTextView;
import com.eldevex.jumboclient.application.tabnavigation.fragment.BaseAnalyticsFragment;
import com.eldevex.jumboclient.application.ui.component.image.JumboAsyncImageView;
import com.eldevex.jumboclient.application.ui.views.DetailDescriptionLinearLayout;
import com.eldevex.jumboclient.application.ui.views.ExpandableProductDetailsLinearLayout;
import com.eldevex.jumboclient.modules.ui.view.products.ProductInfoView;
import com.obdalio.base.data.ImageInfoItem;
import com.obdalio.base.data.ImageInfoListExtensionsKt;
import com.obdalio.legacy.ui.R;
import com.obdalio.services.product.data.Product;
import com.obdalio.services.product.data.extended.ProductIngredientInformation;
import com.obdalio.services.product.data.extended.ProductNutrition;
import com.obdalio.services.product.data.extended.ProductNutritionData;
import com.obdalio.services.product.data.extended.ProductNutritionInformation;
import com.obdalio.services.product.data.extended.ProductNutritionalGuideline;
import com.obdalio.services.product.data.extended.ProductNutritionalGuidelines;
import com.obdalio.services.promotion.ProductPromotion;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps no model state besides the product, which every fill and insert method reads directly. The
 * expandable sections share one pattern and differ only in their resource ids: a section is hidden
 * when its data is missing, otherwise its header gets an accordion click handler and its rows are
 * added as ProductInfoView elements.
 */
public class ProductDetailsInfoFragment extends BaseAnalyticsFragment {

	/**
	 * Argument key under which newInstance stores the parcelable Product and onCreate reads it
	 * back, so both sides must use this same constant.
	 */
	private final static String BUNDLE_PRODUCT = "bundle_product";
	
	/**
	 * The preferred number of guidelines per row.
	 */
	public static final int PREFERRED_GUIDELINES_PER_ROW = 3;
	
	/**
	 * The minimum number of guidelines per row that is acceptable.
	 */
	public static final int MIN_GUIDELINES_PER_ROW = 2;
	
	/**
	 * Set in onAttach from the host context. It stays null when the host does not implement the
	 * interface, because the cast failure is only printed.
	 */
	private ProductDetailsInfoListener productDetailsInfoListener;
	/**
	 * Package-private and assigned only through the setter below, separately from the attach
	 * lifecycle that sets the other listener.
	 */
	ProductDetailInfoCrossCellListener productDetailInfoCrossCellListener;
	
	/**
	 * Filled from the arguments in onCreate and read by every fill method, so onCreateView relies
	 * on the fragment lifecycle calling onCreate before it.
	 */
	private Product product;
		
	/**
	 * Passes the product through the argument bundle, which the framework keeps when it recreates
	 * the fragment, rather than through a field or a constructor that would be lost.
	 */
	public static ProductDetailsInfoFragment newInstance(Product product) {
		
		ProductDetailsInfoFragment instance = new ProductDetailsInfoFragment();
		Bundle bundle = new Bundle();
		bundle.putParcelable(BUNDLE_PRODUCT, product);
		instance.setArguments(bundle);
		
		return instance;
	}

    public void setProductDetailInfoCrossCellListener(ProductDetailInfoCrossCellListener listener) {
        this.productDetailInfoCrossCellListener = listener;
    }
	
	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

        // Reads back the product stored by newInstance, so the fragment has to be created through
        // that factory for the arguments to hold it.
        product = getArguments().getParcelable(BUNDLE_PRODUCT);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		
		// Inflated with attachToRoot false because the fragment manager adds the returned view to
		// the container itself. All filling is done on this view before it is returned.
		View view = inflater.inflate(R.layout.product_details_info_tab_fragment, container, false);
		fillProductDetailsInfo(view);
		
		return view;
	}

	@Override
	public void onAttach(Context context) {
		
		super.onAttach(context);
		
		// Assumes the host activity implements the listener. If it does not, the stack trace is
		// printed, the field stays null and attaching goes on normally.
		try {
			this.productDetailsInfoListener = (ProductDetailsInfoListener) context;
		}
		catch (ClassCastException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Fills product details into the fragment view combining several private fill methods 
	 * 
	 * @param productDetailsView the view that was inflated in onCreateView (already with rich content)
	 */
	private void fillProductDetailsInfo (View productDetailsView) {
		
		// The order only matters at the end. setExtendedDetailsSections reads the visibility that
		// the six expandable fill methods set, so it must run after all of them. The other steps
		// each touch their own views.
		fillPromotionInfo(productDetailsView);
		fillNixContainer(productDetailsView);
		fillProductDescriptionContainer(productDetailsView);
		fillProductNutritionalContainer(productDetailsView);
		fillProductHealthClaimContainer(productDetailsView);
		fillProductAdditivesContainer(productDetailsView);
		fillProductOriginContainer(productDetailsView);
		fillLifeStyleImagesList(productDetailsView);
		fillNutritionalValueContainer(productDetailsView);
		fillIngredientsContainer(productDetailsView);
		fillAllergyInfoContainer(productDetailsView);
		fillSafetyUseContainer(productDetailsView);
		fillAdditionalContainer(productDetailsView);
		fillBrandInfoContainer(productDetailsView);
		setExtendedDetailsSections(productDetailsView);
		fillPriceDisclaimer(productDetailsView);
		
		
	}

    /**
     *
     * general information about the product
     * @param productDetailsView the view that was inflated in onCreateView
     */
	private void fillProductDescriptionContainer(View productDetailsView) {

        // Each non-null field below adds one text line in the order of these checks, which is the
        // display order. A labelled field is passed through its format string; for example, the
        // package contents go into products_label_boxContent_format. If every field is null, the
        // container stays empty but is not hidden.
        DetailDescriptionLinearLayout descriptionContainer = (DetailDescriptionLinearLayout) productDetailsView.findViewById(R.id.product_description_container);

        if (product.getRegulatedTitle() != null) {
            insertProductInfoView(descriptionContainer, product.getRegulatedTitle());
        }

        if (product.getDetailsText() != null) {
            insertProductInfoView(descriptionContainer, product.getDetailsText());
        }

        if (product.getContentsOfPackage() != null) {
            insertProductInfoView(descriptionContainer, getString(R.string.products_label_boxContent_format, product.getContentsOfPackage()));
        }

        if (product.getDriedWeight() != null) {
            insertProductInfoView(descriptionContainer, getString(R.string.products_label_drainedWeight_format, product.getDriedWeight()));
        }

        if (product.getNumberOfServings() != null) {
            insertProductInfoView(descriptionContainer, getString(R.string.products_label_numberServings_format, product.getNumberOfServings()));
        }
        
        if (product.getLumens() != null) {
            insertProductInfoView(descriptionContainer, getString(R.string.products_label_luminousFlux_format, product.getLumens()));
        }

        if (product.getInputPower() != null) {
            insertProductInfoView(descriptionContainer, getString(R.string.products_label_inputPower_format, product.getInputPower()));
        }

        if (product.getEnergyEfficiency() != null) {
            insertProductInfoView(descriptionContainer, getString(R.string.products_label_energyEfficiency_format, product.getEnergyEfficiency()));
        }

        if (product.getAverageRatedLife() != null) {
            insertProductInfoView(descriptionContainer, getString(R.string.products_label_lifeLamp_format, product.getAverageRatedLife()));
        }

        if (product.getAlcoholByVolume() != null) {
            insertProductInfoView(descriptionContainer, getString(R.string.products_label_alcoholByVolume_format, product.getAlcoholByVolume()));
        }

        if (product.getGrapeVariety() != null) {
            insertProductInfoView(descriptionContainer, getString(R.string.products_label_grapeVariety_format, product.getGrapeVariety()));
        }

        if (product.getRegionOfOrigin() != null) {
            insertProductInfoView(descriptionContainer, getString(R.string.products_label_regionOrigin_format, product.getRegionOfOrigin()));
        }

        if (product.getDefinedArea() != null) {
            insertProductInfoView(descriptionContainer, getString(R.string.products_label_definedArea_format, product.getDefinedArea()));
        }

        if (product.getClosureType() != null) {
            insertProductInfoView(descriptionContainer, getString(R.string.products_label_closureType_format, product.getClosureType()));
        }

        if (product.getLegalName() != null) {
            insertProductInfoView(descriptionContainer, getString(R.string.products_label_legalName_format, product.getLegalName()));
        }

	}
	
	/**
	 * 
	 * nutritional claim information about the product
	 * @param productDetailsView the view that was inflated in onCreateView
	 */
	private void fillProductNutritionalContainer (View productDetailsView) {
		// Adds the claim text as one line only when it is present. The container itself is never
		// hidden by this method.
		DetailDescriptionLinearLayout nutritionContainer = (DetailDescriptionLinearLayout) productDetailsView.findViewById(R.id.product_nutritionalclaim_container);
        if (product.getNutritionalClaimInfo() != null) {
            insertProductInfoView(nutritionContainer, product.getNutritionalClaimInfo());
        }
	}

	private void fillProductHealthClaimContainer (View productDetailsView) {
		DetailDescriptionLinearLayout healthClaim = (DetailDescriptionLinearLayout) productDetailsView.findViewById(R.id.product_healthclaims_container);
        if (product.getHealthClaimInfo() != null) {
            insertProductInfoView(healthClaim, product.getHealthClaimInfo());
        }
	}

    private void fillProductAdditivesContainer (View productDetailsView) {
        DetailDescriptionLinearLayout additivesContainer = (DetailDescriptionLinearLayout) productDetailsView.findViewById(R.id.product_additives_container);
        // Both the additive info and its nested text must be non-null, since the nested getter is
        // called on the outer object.
        if (product.getAdditiveInfo() != null && product.getAdditiveInfo().getMoreAboutAdditives() != null) {
            insertProductInfoView(additivesContainer, product.getAdditiveInfo().getMoreAboutAdditives());
        }
    }

	private void fillProductOriginContainer (View productDetailsView) {
        DetailDescriptionLinearLayout originInfo = (DetailDescriptionLinearLayout) productDetailsView.findViewById(R.id.product_origin_container);
        // A missing origin object adds nothing. Otherwise each non-null place becomes its own
        // labelled line, in this fixed order.
        if (product.getOriginInfo() != null) {
            if (product.getOriginInfo().getFishingArea() != null) {
                insertProductInfoView(originInfo, getString(R.string.products_label_fishingArea_format, product.getOriginInfo().getFishingArea()));
            }

            if (product.getOriginInfo().getPlaceOfBirth() != null) {
                insertProductInfoView(originInfo, getString(R.string.products_label_placeBirth_format, product.getOriginInfo().getPlaceOfBirth()));
            }

            if (product.getOriginInfo().getPlaceOfRearing() != null) {
                insertProductInfoView(originInfo, getString(R.string.products_label_placeRearing_format, product.getOriginInfo().getPlaceOfRearing()));
            }

            if (product.getOriginInfo().getHeldIn() != null) {
                insertProductInfoView(originInfo, getString(R.string.products_label_heldIn_format, product.getOriginInfo().getHeldIn()));
            }

            if (product.getOriginInfo().getPlaceOfSlaughter() != null) {
                insertProductInfoView(originInfo, getString(R.string.products_label_placeSlaughter_format, product.getOriginInfo().getPlaceOfSlaughter()));
            }

            if (product.getOriginInfo().getPlaceOfCut() != null) {
                insertProductInfoView(originInfo, getString(R.string.products_label_placeCut_format, product.getOriginInfo().getPlaceOfCut()));
            }

            if (product.getOriginInfo().getCountryOfOrigin() != null) {
                insertProductInfoView(originInfo, getString(R.string.products_label_countryOrigin_format, product.getOriginInfo().getCountryOfOrigin()));
            }

            if (product.getOriginInfo().getPackedIn() != null) {
                insertProductInfoView(originInfo, getString(R.string.products_label_packedIn_format, product.getOriginInfo().getPackedIn()));
            }
        }
	}
	
	private void fillLifeStyleImagesList(View productDetailsView) {

		// Hides the whole lifestyle block when the image info or its lifestyle list is null. A
		// non-null empty list still shows the block, with zero items.
		if (product.getImageInfo() == null || product.getImageInfo().getLifeStyle() == null) {
			productDetailsView.findViewById(R.id.lifestyle_images_container).setVisibility(View.GONE);
		}
		else {
			RecyclerView lifeStyleRecyclerView = (RecyclerView) productDetailsView.findViewById(R.id.lifestyle_images_recycler_view);
	    	// Horizontal and not reversed, so the images scroll sideways from left to right.
	    	RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
	        lifeStyleRecyclerView.setLayoutManager(layoutManager);
	        // The lifestyle list is filtered by getImageListWithMinimumHeight against the recycler
	        // view's current height. The adapter then shows exactly the list it receives.
	        LifeStyleRecyclerAdapter lifeStyleRecyclerAdapter = new LifeStyleRecyclerAdapter(getActivity(), ImageInfoListExtensionsKt.getImageListWithMinimumHeight(product.getImageInfo().getLifeStyle(), lifeStyleRecyclerView.getHeight()));
	        lifeStyleRecyclerView.setAdapter(lifeStyleRecyclerAdapter);
		}
	}

	private void fillNixContainer(final View productDetailsView) {

		View nixContainer = productDetailsView.findViewById(R.id.product_details_nix_container);
		// Shown only for products flagged as nix. The click listener is attached in every case,
		// but it can only fire while the view is visible.
		nixContainer.setVisibility(product.isNixProduct() ? View.VISIBLE : View.GONE);
		
		// Forwards the tap to the listener captured in onAttach.
		nixContainer.setOnClickListener(view -> productDetailsInfoListener.onNixInfoClicked());
	}

	private void fillNutritionalValueContainer (View productDetailsView) {
	
		// A null or empty nutrition list hides the section, and setExtendedDetailsSections then
		// leaves it out of its count of visible sections.
		if (product.getNutritionalInformation() == null || product.getNutritionalInformation().size() <= 0) {
			productDetailsView.findViewById(R.id.nutrition_values_container).setVisibility(View.GONE);
		}
		else {
			final ExpandableProductDetailsLinearLayout expandableProductDetailsLinearLayout = (ExpandableProductDetailsLinearLayout) productDetailsView.findViewById(R.id.nutrition_values_container);
			ViewGroup headerNutritionContainer = (ViewGroup) productDetailsView.findViewById(R.id.header_nutution_container);
			// Gives accordion behaviour. When this section is closed, setColapsedOpenSection first
			// collapses every visible section, then this one toggles open. When it is already
			// open, the toggle simply closes it, and the other sections are left alone.
			headerNutritionContainer.setOnClickListener(view -> {
					if(!expandableProductDetailsLinearLayout.isViewExpanded()) {
						setColapsedOpenSection(productDetailsView);
					}
					expandableProductDetailsLinearLayout.toggle();
				}
			);
			// Rows are only built when the section stays visible, so insertNutritionRows can
			// assume a non-empty nutrition list.
			insertNutritionRows(productDetailsView);
		}
	}
	
	private void fillIngredientsContainer (View productDetailsView) {
		
		// Uses the same null-or-empty test as the nutrition section. Only when the section stays
		// visible do the header wiring and the ingredient rows follow.
		if (product.getIngredientInfo() == null || product.getIngredientInfo().size() <= 0) {
			productDetailsView.findViewById(R.id.ingredient_values_container).setVisibility(View.GONE);
		}
		else {
			final ExpandableProductDetailsLinearLayout expandableProductDetailsLinearLayout = (ExpandableProductDetailsLinearLayout) productDetailsView.findViewById(R.id.ingredient_values_container);
			ViewGroup headerNutritionContainer = (ViewGroup) productDetailsView.findViewById(R.id.header_ingredient_container);
			headerNutritionContainer.setOnClickListener(view -> {
					if(!expandableProductDetailsLinearLayout.isViewExpanded()) {
						setColapsedOpenSection(productDetailsView);
					}
					expandableProductDetailsLinearLayout.toggle();
				}
			);
			insertIngredientsInfo(productDetailsView);
		}
	}
	
	private void fillAllergyInfoContainer (View productDetailsView) {
		// Unlike the list-based sections, only a null allergy object hides this section. A present
		// object always produces one element.
		if (product.getAllergyInfo() == null) {
			productDetailsView.findViewById(R.id.allergy_values_container).setVisibility(View.GONE);
		}
		else {
			final ExpandableProductDetailsLinearLayout expandableProductDetailsLinearLayout = (ExpandableProductDetailsLinearLayout) productDetailsView.findViewById(R.id.allergy_values_container);
			ViewGroup headerNutritionContainer = (ViewGroup) productDetailsView.findViewById(R.id.header_allergy_container);
			headerNutritionContainer.setOnClickListener(view -> {
					if(!expandableProductDetailsLinearLayout.isViewExpanded()) {
						setColapsedOpenSection(productDetailsView);
					}
					expandableProductDetailsLinearLayout.toggle();
				}
			);
			insertAllergyInfo(productDetailsView);
		}
	}
	
	private void fillSafetyUseContainer (View productDetailsView) {
		// A null usage and safety object hides the section. Otherwise insertSafetyAndUseInfo can
		// read its fields without checking the object again.
		if (product.getUsageAndSafetyInfo() == null) {
			productDetailsView.findViewById(R.id.safety_values_container).setVisibility(View.GONE);
		}
		else {
			final ExpandableProductDetailsLinearLayout expandableProductDetailsLinearLayout = (ExpandableProductDetailsLinearLayout) productDetailsView.findViewById(R.id.safety_values_container);
			ViewGroup headerNutritionContainer = (ViewGroup) productDetailsView.findViewById(R.id.header_safety_container);
			headerNutritionContainer.setOnClickListener(view -> {
					if(!expandableProductDetailsLinearLayout.isViewExpanded()) {
						setColapsedOpenSection(productDetailsView);
					}
					expandableProductDetailsLinearLayout.toggle();
				}
			);
			
			insertSafetyAndUseInfo(productDetailsView);
		}
	}
	
	private void fillAdditionalContainer (View productDetailsView) {
		// This section is driven by the same additive info object that insertAdditionalInfo reads,
		// so a null object hides it.
		if (product.getAdditiveInfo() == null) {
			productDetailsView.findViewById(R.id.additional_values_container).setVisibility(View.GONE);
		}
		else {
			final ExpandableProductDetailsLinearLayout expandableProductDetailsLinearLayout = (ExpandableProductDetailsLinearLayout) productDetailsView.findViewById(R.id.additional_values_container);
			ViewGroup headerNutritionContainer = (ViewGroup) productDetailsView.findViewById(R.id.header_additional_container);
			headerNutritionContainer.setOnClickListener(view -> {
					if(!expandableProductDetailsLinearLayout.isViewExpanded()) {
						setColapsedOpenSection(productDetailsView);
					}
					expandableProductDetailsLinearLayout.toggle();
				}
			);
			insertAdditionalInfo(productDetailsView);
		}
	}
	
	private void fillBrandInfoContainer (View productDetailsView) {
		// A null brand object hides the section. Otherwise insertBrandInfo always adds at least
		// the contact element.
		if (product.getBrandInfo() == null) {
			productDetailsView.findViewById(R.id.brand_info_values_container).setVisibility(View.GONE);
		}
		else {
			final ExpandableProductDetailsLinearLayout expandableProductDetailsLinearLayout = (ExpandableProductDetailsLinearLayout) productDetailsView.findViewById(R.id.brand_info_values_container);
			ViewGroup headerBrandInfoContainer = (ViewGroup) productDetailsView.findViewById(R.id.header_brand_info_container);
			headerBrandInfoContainer.setOnClickListener(view -> {
					if(!expandableProductDetailsLinearLayout.isViewExpanded()) {
						setColapsedOpenSection(productDetailsView);
					}
					expandableProductDetailsLinearLayout.toggle();
				}
			);
			insertBrandInfo(productDetailsView);
		}
	}

	private void fillPriceDisclaimer(View productDetailsView) {

        // The trailing space separates the two parts, and its end marks where the clickable range
        // starts. With a 10-character header the prefix is 11 long, so the span runs from 11 to
        // the end of the full string and covers only the read-more text.
        String disclaimerHeader = getString(R.string.products_label_disclaimerPrice) + " ";
        String disclaimerAppendix = getString(R.string.core_label_linkReadMore);
        SpannableString fullString = new SpannableString(disclaimerHeader + disclaimerAppendix);
        int underlineIndexStart = disclaimerHeader.length();
        int underlineIndexEnd = fullString.length();

        // Replaces the default link styling, so only the underline flag is set on the paint.
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(true);
            }
            @Override
            public void onClick(View widget) {
                // Unlike the alcohol read-more link, this callback has no null check on the
                // listener.
                productDetailsInfoListener.onPriceReadMoreClicked();
            }
        };

        fullString.setSpan(clickableSpan, underlineIndexStart, underlineIndexEnd, 0);

        TypefaceTextView disclaimerView = (TypefaceTextView) productDetailsView.findViewById(R.id.price_disclaimer);
        disclaimerView.setText(fullString);
        // Without LinkMovementMethod the TextView does not route touches to the ClickableSpan, and
        // onClick would never run.
        disclaimerView.setMovementMethod(LinkMovementMethod.getInstance());
    }

	private void setExtendedDetailsSections (View productDetailsView) {
		
		// Lists the six expandable sections in a fixed order. The index of each one decides which
		// section is chosen when at most one is visible.
		final View nutritionValues = productDetailsView.findViewById(R.id.nutrition_values_container);
		final View ingredients = productDetailsView.findViewById(R.id.ingredient_values_container);
		final View allergyInfo = productDetailsView.findViewById(R.id.allergy_values_container);
		final View safetyUse = productDetailsView.findViewById(R.id.safety_values_container);
		final View additional = productDetailsView.findViewById(R.id.additional_values_container);
		final View brandInfo = productDetailsView.findViewById(R.id.brand_info_values_container);
		
		ArrayList<View> listOfSections = new ArrayList<>();
		listOfSections.add(nutritionValues);
		listOfSections.add(ingredients);
		listOfSections.add(allergyInfo);
		listOfSections.add(safetyUse);
		listOfSections.add(additional);
		listOfSections.add(brandInfo);

		int positionOfVisibleContainer = 0;
		int cont = 0;
		// Counts the visible sections and remembers the last visible index. For example, with
		// nutrition and allergy visible, cont ends at 2 and the position at 2.
		for (int i = 0; i < listOfSections.size(); i++){
			if (listOfSections.get(i).getVisibility() == View.VISIBLE) {
				cont++;
				positionOfVisibleContainer = i;
			}
		}
		
		// When two or more sections are visible, all of them start collapsed and the user opens
		// them through their headers. This loop sets every section, hidden ones included.
		if(cont > 1) {
			for (int i = 0; i < listOfSections.size(); i++){
				ExpandableProductDetailsLinearLayout exLayout = (ExpandableProductDetailsLinearLayout) listOfSections.get(i);
				exLayout.setCollapsed(true);
			}
		} else {
			// When exactly one section is visible, it is made static and expanded. When none is
			// visible, the position is still 0, so the nutrition section receives these settings
			// while it stays hidden.
			ExpandableProductDetailsLinearLayout exp = (ExpandableProductDetailsLinearLayout) listOfSections.get(positionOfVisibleContainer);
			exp.setStatic(true);
			exp.setCollapsed(false);
		}
	}
	

	/**
	 * Called by each header click just before its toggle. It collapses every visible section, so
	 * after the toggle at most the clicked one is open.
	 */
	private void setColapsedOpenSection(View productDetailsView) {
		
		final View nutritionValues = productDetailsView.findViewById(R.id.nutrition_values_container);
		final View ingredients = productDetailsView.findViewById(R.id.ingredient_values_container);
		final View allergyInfo = productDetailsView.findViewById(R.id.allergy_values_container);
		final View safetyUse = productDetailsView.findViewById(R.id.safety_values_container);
		final View additional = productDetailsView.findViewById(R.id.additional_values_container);
		final View brandInfo = productDetailsView.findViewById(R.id.brand_info_values_container);
		
		ArrayList<View> listOfSections = new ArrayList<>();
		listOfSections.add(nutritionValues);
		listOfSections.add(ingredients);
		listOfSections.add(allergyInfo);
		listOfSections.add(safetyUse);
		listOfSections.add(additional);
		listOfSections.add(brandInfo);
		
		for (int i = 0; i < listOfSections.size(); i++){
			// Hidden or missing sections are skipped, so only sections the user can see change
			// state.
			if(listOfSections.get(i) != null && listOfSections.get(i).getVisibility() == View.VISIBLE) {
				ExpandableProductDetailsLinearLayout exLayout = (ExpandableProductDetailsLinearLayout) listOfSections.get(i);
				exLayout.setCollapsed(true);
			}
		}
	}
	
	/**
	 * Fills the nutrition values container with data from products NutritionalInformation list
	 * 
	 * @param productDetailsView the view that was inflated in onCreateView (already with rich content)
	 */
	private void insertNutritionRows (View productDetailsView) {
		
		boolean showProductTitle = product.getNutritionalInformation().size() > 1; // only display the title above the nutrition table if there is more than one product
		// This container is both the tap target for the disclaimer toggle and the parent of the
		// top divider, which is hidden for a single product.
		LinearLayout nutritionValuesContainer = (LinearLayout) productDetailsView.findViewById(R.id.expandable_nutrition_container);
		
		if (showProductTitle) {
			final View productDetailsNutritionDisclaimer = nutritionValuesContainer.findViewById(R.id.product_nutrition_disclaimer);
			// Each tap flips the disclaimer between shown and gone. It starts gone, so the first
			// tap shows it.
			nutritionValuesContainer.setOnClickListener(view -> productDetailsNutritionDisclaimer.setVisibility(productDetailsNutritionDisclaimer.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE));
			productDetailsNutritionDisclaimer.setVisibility(View.GONE);
		}
		
		ViewGroup nutritionContentContainer = (ViewGroup) productDetailsView.findViewById(R.id.product_details_nutrition_content_container);
		// Clears any earlier tables first, so a rebuild does not stack duplicates under the old
		// ones.
		nutritionContentContainer.removeAllViews();
		
		// Go through and insert the nutritional data 
		
		for (ProductNutritionInformation nutritionInfo : product.getNutritionalInformation()) {
			
			ProductNutritionData nutritionData = nutritionInfo.getNutritionalData();
			
			// An entry with no data, or with an empty list of entries, produces no table. Any
			// entry that has rows makes the container visible.
			if (nutritionData != null && nutritionData.getEntries().size() > 0) {
				
				nutritionValuesContainer.setVisibility(View.VISIBLE);
				
				// Each product gets its own table, titled with its product title only when the
				// section holds several products.
				View productDetailsNutritionContainer = LayoutInflater.from(getActivity()).inflate(R.layout.products_details_nutrition_table, null);
			
				if (showProductTitle) {
					((TextView) productDetailsNutritionContainer.findViewById(R.id.product_details_nutrition_table_title)).setText(nutritionInfo.getProductTitle());
				}
				else {
					productDetailsNutritionContainer.findViewById(R.id.product_details_nutrition_table_title).setVisibility(View.GONE);
				}
				
				TableLayout productDetailsNutritionalDataContainer = (TableLayout) productDetailsNutritionContainer.findViewById(R.id.product_details_nutritional_data_container);
				
				// create the header
				productDetailsNutritionalDataContainer.addView(buildNutritionHeader(nutritionData));
				
				// alternate normal and shaded rows, starting with a normal one
				boolean isNormalRow = false;
				// The flag is flipped inside the argument before it is passed, which is why it
				// starts false: the first row receives true. Sub-nutrient text sizing is never
				// used here, because false is always passed.
				for (ProductNutrition nutritionRow : nutritionData.getEntries()) {
					productDetailsNutritionalDataContainer.addView(buildNutritionRow(R.layout.products_details_nutrition_row, nutritionRow ,(isNormalRow = !isNormalRow), false));
				}
				
				nutritionContentContainer.addView(productDetailsNutritionContainer);
			}
			
			// Runs once for each entry. With a single product the top divider is hidden, whether
			// or not a table was built for it.
			if(!showProductTitle) {
				nutritionValuesContainer.findViewById(R.id.product_details_expand_top_divider).setVisibility(View.GONE);
			}
		}
		
		// Guideline blocks are added in a second pass, after all the nutrition tables. With
		// several products, each product's guidelines therefore appear below every table rather
		// than next to its own.
		for (ProductNutritionInformation nutritionInfo : product.getNutritionalInformation()) {

			ProductNutritionalGuidelines nutritionalGuidelines = nutritionInfo.getNutritionalGuidelines();
			
			if (nutritionalGuidelines != null && nutritionalGuidelines.getEntries().size() > 0) {
				
				nutritionValuesContainer.setVisibility(View.VISIBLE);
				
				View nutritionalGuidelinesLayout = LayoutInflater.from(getActivity()).inflate(R.layout.products_details_gda_layout, null);
			
				/*
				 * Display or hide the product's title
				 */
				if (showProductTitle) {
					((TextView) nutritionalGuidelinesLayout.findViewById(R.id.product_details_gda_title)).setText(nutritionInfo.getProductTitle());
				}
				else {
					nutritionalGuidelinesLayout.findViewById(R.id.product_details_gda_title).setVisibility(View.GONE);
				}
				
				/*
				 * Prepare for the guideline rows
				 */
				ViewGroup guidelineRowsContainer = (ViewGroup) nutritionalGuidelinesLayout.findViewById(R.id.product_details_gda_row_container);
				
				int totalNumberOfGuidelines = nutritionalGuidelines.getEntries().size();
				
				ViewGroup guidelineRow = (ViewGroup) LayoutInflater.from(getActivity()).inflate(R.layout.products_details_gda_row, null);
				
				int guidelineIndex = 0;
				// A row is filled to three and closed only if at least two guidelines remain, so
				// no row is left with a single guideline. For example, 5 guidelines give rows of 3
				// and 2, 4 give one row of 4, 7 give 3 and 4, and 2 give one row of 2. Because the
				// check compares for equality with three, a row that grows past three is never
				// closed early.
				while (guidelineIndex < totalNumberOfGuidelines) {
					
					insertNutritionalGuidelineView(guidelineRow, nutritionalGuidelines.getEntries().get(guidelineIndex));
					guidelineIndex++;
					
					/*
					 * Once a row holds the preferred amount, save it and start a new one, unless only a single
					 * guideline is left: that one is kept in the current row
					 */
					if (guidelineRow.getChildCount() == PREFERRED_GUIDELINES_PER_ROW && totalNumberOfGuidelines - guidelineIndex > (MIN_GUIDELINES_PER_ROW - 1)) {
						guidelineRowsContainer.addView(guidelineRow);
						guidelineRow = (ViewGroup) LayoutInflater.from(getActivity()).inflate(R.layout.products_details_gda_row, null);
					}
				}
				
				// insert the last row
				if (guidelineRow.getChildCount() > 0) {
					guidelineRowsContainer.addView(guidelineRow);
				}

				nutritionContentContainer.addView(nutritionalGuidelinesLayout);
			}
		}
		
	}

	/**
	 * Helper method to build the container holding the guideline (title, quantity, percentage) and add it to the specified guidelineRow.
	 * 
	 * @param guidelineRow the actual guidelineRow (holds several guidelines) to which the guiline view (one guideline) will be added
	 * @param productNutritionalGuideline the nutritional guideline object
	 */
	private void insertNutritionalGuidelineView (ViewGroup guidelineRow, ProductNutritionalGuideline productNutritionalGuideline) {
		
		// Inflated against the row so it gets layout parameters that suit the row, but not
		// attached yet, so its texts are set before it is added.
		View guidelineContainer = LayoutInflater.from(getActivity()).inflate(R.layout.products_details_gda_view, guidelineRow, false);

		((TextView) guidelineContainer.findViewById(R.id.product_details_nutritional_guideline_name)).setText(productNutritionalGuideline.getName());
		((TextView) guidelineContainer.findViewById(R.id.product_details_nutritional_guideline_quantity)).setText(productNutritionalGuideline.getQuantity());
		((TextView) guidelineContainer.findViewById(R.id.product_details_nutritional_guideline_percentage)).setText(productNutritionalGuideline.getPercentage());
		
		guidelineRow.addView(guidelineContainer);
	}

    /**
     * Fills the ingredients container view with data from the products IngredientsInfo List
     *
     * @param productDetailsView the view that was inflated in onCreateView (already with rich content)
     */
	private void insertIngredientsInfo (View productDetailsView) {

		// The outer container is looked up once. Inside the loop, every ingredient element goes
		// into the same inner container found within it.
		ViewGroup ingredientsExpandableParent = (ViewGroup) productDetailsView.findViewById(R.id.expandable_ingredient_container);

        // A null or empty ingredient list adds nothing and leaves the dividers untouched.
        if (product.getIngredientInfo() != null && product.getIngredientInfo().size() > 0) {

            int itemToDisplay = product.getIngredientInfo().size();

            boolean showIngredientsTitles = itemToDisplay > 1; // don't show the title if there is only one item

            for (ProductIngredientInformation ingredientInfo : product.getIngredientInfo()) {

				ViewGroup ingredientsContainer = (ViewGroup) ingredientsExpandableParent.findViewById(R.id.product_details_ingredients_container);

                // With a single entry the header text is null, so no title is shown. Ingredients
                // are joined with a comma and a space; for example, water and salt become "water,
                // salt".
                ProductInfoView.ProductInfoViewBuilder productInfoViewBuilder = new ProductInfoView.ProductInfoViewBuilder()
                        .setHeaderText(showIngredientsTitles ? ingredientInfo.getProductTitle() : null)
                        .addBodyTextLine(TextUtils.join(", ", ingredientInfo.getIngredients()));

                // The allergens line is added only when that list exists. A non-null empty list
                // still adds an empty joined line.
                if (ingredientInfo.getAllergens() != null) {
                    productInfoViewBuilder.addAllergensBodyTextLine(TextUtils.join(", ", ingredientInfo.getAllergens()));
                }

                addInfoElement(ingredientsContainer, productInfoViewBuilder);
            }

            // For a single entry the bottom divider is hidden as well as the title.
            if(!showIngredientsTitles) {
				productDetailsView.findViewById(R.id.product_ingredient_expand_bottom_divider).setVisibility(View.GONE);
			}
        }
    }

    /**
     * Fills the allergy values containers with data from the AllergyInfo class
     *
     * @param productDetailsView the view that was inflated in onCreateView (already with rich content)
     */
	private void insertAllergyInfo (View productDetailsView) {

		ViewGroup allergyDetailsContainer = (ViewGroup) productDetailsView.findViewById(R.id.expandable_allergy_container);

        // Builds one element holding the general allergy text and the extra allergy notes. The
        // allergy icon is dropped (image -1) only when both the alert and the extra notes are
        // null, so either one keeps the icon.
        addInfoElement(allergyDetailsContainer, new ProductInfoView.ProductInfoViewBuilder()
                .addSubTextLine(product.getAllergyText())
                .addSubTextLine(product.getAllergyInfo().getMoreAboutAllergies())
                .setImageResource((product.getAllergyInfo().getAllergiesAlert() == null &&
								product.getAllergyInfo().getMoreAboutAllergies() == null)? -1 : R.drawable.icon_allergy_sign)
        );
    }

	/**
	 * Fills the Safety and Use container
	 *
	 * @param productDetailsView the view that was inflated in onCreateView (already with rich content)
	 */
	private void insertSafetyAndUseInfo (View productDetailsView) {

		ViewGroup safetyContainer = (ViewGroup) productDetailsView.findViewById(R.id.expandable_safety_container);

        //create the alcohol disclaimer section
        ProductInfoView.ProductInfoViewBuilder productInfoViewBuilder = new ProductInfoView.ProductInfoViewBuilder();
        // An empty or null disclaimer skips the whole warning block, so no icon and no read-more
        // link are added.
        String alchoholAndTobacooInfo = product.getUsageAndSafetyInfo().getAlcoholAndTobaccoDisclaimer();
        if (!TextUtils.isEmpty(alchoholAndTobacooInfo)) {
            productInfoViewBuilder.addSubTextLine(alchoholAndTobacooInfo)
                    .setImageResource(R.drawable.icon_core_warningsign_normal)
                    .setLinkText(getString(R.string.core_label_linkReadMore), () -> {
                        if (productDetailsInfoListener != null) {
                            productDetailsInfoListener.onNixInfoClicked();
                        }
                    });
        }

        // Each bottom line gets its label only when its field exists; otherwise null is passed.
        // This first element is added even when the disclaimer block was skipped.
        productInfoViewBuilder.addBottomTextLine(product.getUsageAndSafetyInfo().getMethodOfPreparation() != null ? getString(R.string.products_label_preparationMethod_format, product.getUsageAndSafetyInfo().getMethodOfPreparation()) : null)
						.addBottomTextLine(product.getUsageAndSafetyInfo().getStorageType() != null ? getString(R.string.products_label_storageType_format, product.getUsageAndSafetyInfo().getStorageType()) : null)
						.addBottomTextLine(product.getUsageAndSafetyInfo().getRecyclingInfo() != null ? getString(R.string.products_label_recyclingInfo_format, product.getUsageAndSafetyInfo().getRecyclingInfo()) : null);

        addInfoElement(safetyContainer, productInfoViewBuilder);

        // Preparation and usage get their own element under a sub-header, only when that text is
        // present.
        if (product.getUsageAndSafetyInfo().getPreparationAndUsage() != null) {
            addInfoElement(safetyContainer, (new ProductInfoView.ProductInfoViewBuilder())
                    .setSubHeaderText(getString(R.string.products_label_preparationUsage))
                    .addBodyTextLine(product.getUsageAndSafetyInfo().getPreparationAndUsage())
            );
        }

		// The safety warning also becomes its own element, under the safety header and with the
		// warning icon.
		if(product.getUsageAndSafetyInfo().getSafetyWarning() != null) {
			addInfoElement(safetyContainer, (new ProductInfoView.ProductInfoViewBuilder())
							.setSubHeaderText(getString(R.string.products_header_safety))
							.addSubTextLine(product.getUsageAndSafetyInfo().getSafetyWarning())
							.setImageResource(product.getUsageAndSafetyInfo().getSafetyWarning() != null ? R.drawable.icon_core_warningsign_normal : -1)
			);
		}
	}
    
	/**
	 * Fills the additional container with the corresponding additives, cosmetics and thirdparty information (AdditiveInfo class)
	 * 
	 * @param productDetailsView the view that was inflated in onCreateView (already with rich content)
	 */
    private void insertAdditionalInfo (View productDetailsView) {
    	
		ViewGroup additionalContainer = (ViewGroup) productDetailsView.findViewById(R.id.expandable_additional_container);
        
        // All four additive texts go into one element as separate body lines, in this order, with
        // no null checks at this level.
        addInfoElement(additionalContainer, new ProductInfoView.ProductInfoViewBuilder()
		        .addBodyTextLine(product.getAdditiveInfo().getAdditives())
		        .addBodyTextLine(product.getAdditiveInfo().getMoreAboutAdditives())
		        .addBodyTextLine(product.getAdditiveInfo().getCosmetics())
		        .addBodyTextLine(product.getAdditiveInfo().getThirdparty())
        );
    }

	/**
	 * Fills the brand info container with the brand description and contact information (BrandInfo class)
	 *
	 * @param productDetailsView the view that was inflated in onCreateView (already with rich content)
	 */
	private void insertBrandInfo (View productDetailsView) {

		ViewGroup brandInfoContainer = (ViewGroup) productDetailsView.findViewById(R.id.expandable_brand_info_container);

		// The description element is added only for non-empty text, while the contact element
		// below is added in every case.
		if (product.getBrandInfo().getBrandDescription() != null && product.getBrandInfo().getBrandDescription().length() > 0) {
			addInfoElement(brandInfoContainer, new ProductInfoView.ProductInfoViewBuilder()
							.addBodyTextLine(product.getBrandInfo().getBrandDescription())
			);
		}

		// Helpline and web address share one line. A helpline of 123 and a web address of x give
		// "123", a newline, a space and then "x". With both missing, the line is a single space.
		addInfoElement(brandInfoContainer, new ProductInfoView.ProductInfoViewBuilder()
						.setSubHeaderText(getString(R.string.products_label_contactInformation))
						.addBodyTextLine(product.getBrandInfo().getManufacturerAddress())
						.addBodyTextLine(String.format("%s %s",
										(product.getBrandInfo().getTelephoneHelpline() != null ? product.getBrandInfo().getTelephoneHelpline() + "\n" : ""),
										(product.getBrandInfo().getWebAddress() != null ? product.getBrandInfo().getWebAddress() : "")))
		);
	}
	
	//Helper method for inserting nutrition table header

	private View buildNutritionHeader(ProductNutritionData nutritionData) {
		// The header row only receives the portion size from the data.
		View nutritionHeaderLayout = LayoutInflater.from(getActivity()).inflate(R.layout.products_details_nutrition_header_row, null);

		((TextView) nutritionHeaderLayout.findViewById(R.id.product_details_nutrition_header_row_per_portion)).setText(nutritionData.getPortionSize());
		
		return nutritionHeaderLayout;
	}
	 
	//Helper method for inserting nutrition table rows

	private View buildNutritionRow(int layoutId, ProductNutrition nutritionInfo, boolean isNormalRow, boolean isSubNutrients) {

		// Builds one row from the given layout. getDimension already returns pixels, so the text
		// size is applied in pixel units and switches between the sub-nutrient and the normal
		// dimension.
		View nutritionRow = LayoutInflater.from(getActivity()).inflate(layoutId, null);

        ((TextView) nutritionRow.findViewById(R.id.product_details_nutrition_row_name)).setText(nutritionInfo.getName());
        ((TextView) nutritionRow.findViewById(R.id.product_details_nutrition_row_name)).setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(isSubNutrients ? R.dimen.product_detail_sub_nutrition_text_size : R.dimen.product_detail_nutrition_text_size));
        ((TextView) nutritionRow.findViewById(R.id.product_details_nutrition_row_per_100g)).setText(nutritionInfo.getValuePer100g());
        ((TextView) nutritionRow.findViewById(R.id.product_details_nutrition_row_per_portion)).setText(nutritionInfo.getValuePerPortion());
        ((TextView) nutritionRow.findViewById(R.id.product_details_nutrition_row_percentage)).setText(nutritionInfo.getPercentage());
        
		// Picks the normal or the shaded background from the flag that the caller alternates.
		nutritionRow.setBackgroundColor(isNormalRow ? this.getResources().getColor(R.color.product_detail_nutritional_row_background_normal) : this.getResources().getColor(R.color.product_detail_nutritional_row_background_shaded));
		
		return nutritionRow;
	}


	/**
	 * Helper method (compartmentalized for convenience) to insert a "line" to fill Ingredients, Nutrition values, Usage  containers
	 * 
	 * @param container the container of the layout where we will insert the line
	 * @param builder the builder holding the information that will be displayed in the container
	 */
	private void addInfoElement (ViewGroup container, ProductInfoView.ProductInfoViewBuilder builder) {
		// Inflates a fresh ProductInfoView on every call and lets the builder fill it, so each
		// call appends exactly one element to the end of the container.
		ProductInfoView productInfoView = (ProductInfoView) LayoutInflater.from(getActivity()).inflate(R.layout.products_detail_info_view, null);
        productInfoView.setProductInfo(builder);
		container.addView(productInfoView);
	}

    private void insertProductInfoView (DetailDescriptionLinearLayout container, String entry) {
        // Each entry gets its own inflated text view, appended through addDescriptionView. Setting
        // the text after adding still works, because the added view and descriptionParent are the
        // same object.
        View descriptionParent = LayoutInflater.from(getContext()).inflate(R.layout.product_detail_field_text, null);
        container.addDescriptionView(descriptionParent);

        TextView text = (TextView) descriptionParent.findViewById(R.id.description_text);
        text.setText(entry);
    }

	private void fillPromotionInfo(View productDetailsView) {

		View promotionContainer = productDetailsView.findViewById(R.id.details_promotion_container);

		// Without a promotion the whole block is hidden. With one, the validity period and the
		// maximum number of applications are each shown only when they have content.
		if (product.getPromotion() != null) {
			final ProductPromotion promotion = product.getPromotion();
			TextView promotionValidityDate = (TextView) promotionContainer.findViewById(R.id.details_promotion_validity);
			TextView maxApplications = (TextView) promotionContainer.findViewById(R.id.details_promotion_max_applications);
			promotionContainer.setVisibility(View.VISIBLE);

			if (!TextUtils.isEmpty(promotion.getValidityPeriod())) {
				promotionValidityDate.setText(promotion.getValidityPeriod());
				promotionValidityDate.setVisibility(View.VISIBLE);
			}
			else {
				promotionValidityDate.setVisibility(View.GONE);
			}

			// A count of zero or less hides the line. A positive count both selects the plural
			// form, so 1 and 3 can use different wording, and is inserted as the format argument.
			if (promotion.getMaxApplications() > 0) {
				maxApplications.setText(getResources().getQuantityString(R.plurals.core_label_maxApplications_format, promotion.getMaxApplications(), promotion.getMaxApplications()));
				maxApplications.setVisibility(View.VISIBLE);
			}
			else {
				maxApplications.setVisibility(View.GONE);
			}
		}
		else {
			promotionContainer.setVisibility(View.GONE);
		}
	}
	
	/**
	 * RecyclerView adapter for the LifeStyle images of the product details info
	 *
	 */
	public class LifeStyleRecyclerAdapter extends RecyclerView.Adapter<LifeStyleRecyclerAdapter.ViewHolder> {
	    
	    final Context mContext;
	    final List<ImageInfoItem> lifeStyleImageInfoList;
	 
	    /**
	     * Uses the list as given: item count and positions index straight into it.
	     */
	    public LifeStyleRecyclerAdapter(Context context, List<ImageInfoItem> lifeStyleImageInfoList) {
	    	mContext = context;
	    	this.lifeStyleImageInfoList = lifeStyleImageInfoList;
	    }
	 
	    public class ViewHolder extends RecyclerView.ViewHolder {
	    
	    	final JumboAsyncImageView lifeStyleImage;
	    	
	        public ViewHolder(View itemView) {
	            super(itemView);
	            // Only this image view is bound per item, and the holder keeps the reference so
	            // binding avoids repeated lookups.
	            lifeStyleImage = itemView.findViewById(R.id.lifestyle_image_top_left);
	        }
	    }
	    
	    @Override
	    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
	        // Inflated with the parent to get the right layout parameters, but not attached,
	        // because RecyclerView attaches holders itself.
	        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.lifestyle_recycler_item, parent, false);
	        return new ViewHolder(view);
	    }
	 
	    @Override
	    public void  onBindViewHolder(final ViewHolder holder, int position) {
			// The image info is set once right away, and again just before the next draw, when the
			// view has been laid out and its size is known.
			ImageInfoItem imageInfo = lifeStyleImageInfoList.get(position);
		    holder.lifeStyleImage.setImageInfo(imageInfo);
		    holder.lifeStyleImage.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
			    @Override
			    public boolean onPreDraw() {
				    // Removing the listener first makes it fire once per bind. Returning false
				    // cancels that draw pass, so the frame is drawn again with the image info
				    // applied a second time.
				    holder.lifeStyleImage.getViewTreeObserver().removeOnPreDrawListener(this);
				    holder.lifeStyleImage.setImageInfo(imageInfo);
				    return false;
			    }
		    });
	    }
	 
	    @Override
	    public int getItemCount() {
	        return lifeStyleImageInfoList.size();
	    }
	}
	
	
	/**
	 * Implemented by the host activity and obtained in onAttach. The nix callback is fired both by
	 * the nix block and by the alcohol read-more link.
	 */
	public interface ProductDetailsInfoListener {

		void onPriceReadMoreClicked();

		void onNixInfoClicked();
	}

	/**
	 * Held in a package-private field and set only through setProductDetailInfoCrossCellListener.
	 */
	public interface ProductDetailInfoCrossCellListener {

		void onCrossCellSelected();
	}
}
