/*
 * Shows one content item loaded from a backend by content type, in a layout picked by the caller.
 * newInstance stores the type and layout id in the arguments, and onCreate reads them back along
 * with the content manager. onCreateView inflates that layout and looks up views that a given
 * layout may or may not contain. onViewCreated starts the loader, which sets the busy state and
 * asks the manager for the content. On success the loader fills the text, the image and any email,
 * link or phone buttons; on failure it shows an error state, and the state view's retry runs a
 * fresh load.
 */
package com.eldevex.jumboclient.modules.ui.fragment.pythiacontent;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.eldevex.framework.caf.httpconnection.errorhandling.exception.CafException;
import com.eldevex.framework.caf.threading.ThreadingManager;
import com.eldevex.framework.ui.view.fontTypeface.TypefaceButton;
import com.eldevex.jumboclient.application.tabnavigation.fragment.BaseAnalyticsFragment;
import com.eldevex.jumboclient.application.ui.component.image.JumboFillWidthAsyncImageView;
import com.eldevex.jumboclient.application.ui.loaders.JumboBaseLoader;
import com.eldevex.jumboclient.application.ui.loaders.JumboBaseLoaderResultHandler;
import com.eldevex.jumboclient.application.ui.views.contentstate.JumboContentStateInterface;
import com.eldevex.jumboclient.application.util.html.HtmlUtil;
import com.eldevex.jumboclient.modules.domain.dao.pythiacontent.result.ContentInfoResult;
import com.eldevex.jumboclient.modules.domain.data.content.ContentInfo;
import com.eldevex.jumboclient.modules.manager.pythiacontent.ContentManager;
import com.eldevex.jumboclient.modules.ui.classwiring.pythiacontent.PythiaContentServiceClassWiring;
import com.obdalio.legacy.ui.R;

/**
 * PythiaContentFragment is the base fragment to display a content from the Pythia backend.
 */
public class PythiaContentFragment extends BaseAnalyticsFragment {
	
	private static final String CONTENT_TYPE = "content_type";
	private static final String CONTENT_LAYOUT = "content_layout";
	/**
	 * Stays empty if the fragment was built without arguments; it is passed as is to the content
	 * manager.
	 */
	private String contentType = "";
	/**
	 * Must be a layout resource id, because onCreateView inflates it directly.
	 */
	private int contentLayout;
	
	private JumboContentStateInterface contentStateView;
	private TextView contentText;
	private JumboFillWidthAsyncImageView contentImage;
	private TextView extraText;
	private TypefaceButton emailButton;
	private TypefaceButton urlButton;
	private TypefaceButton telephoneButton;
	
	/**
	 * The same id is used by initLoader and destroyLoader, so a retry replaces exactly this
	 * loader.
	 */
	public static final int LOADER_PYTHIA_CONTENT = 0;
	private ContentManager contentManager;
	
	public static PythiaContentFragment newInstance(final String contentType, final int contentResId) {
		PythiaContentFragment fragment = new PythiaContentFragment();
		Bundle args = new Bundle();
		args.putString(CONTENT_TYPE, contentType);
		args.putInt(CONTENT_LAYOUT, contentResId);
		fragment.setArguments(args);
		return fragment;
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		contentManager = PythiaContentServiceClassWiring.getContentManager();
		Bundle args = getArguments();
		if(args != null) {
			contentType = args.getString(CONTENT_TYPE);
			contentLayout = args.getInt(CONTENT_LAYOUT);
		}
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View parentView = inflater.inflate(contentLayout, container, false);
		contentText = (TextView) parentView.findViewById(R.id.text_content);
		contentImage = (JumboFillWidthAsyncImageView) parentView.findViewById(R.id.img_content);
		extraText = (TextView) parentView.findViewById(R.id.extra_content);
		urlButton = (TypefaceButton) parentView.findViewById(R.id.url_content);
		telephoneButton = (TypefaceButton) parentView.findViewById(R.id.telephone_content);
		emailButton = (TypefaceButton) parentView.findViewById(R.id.email_content);
		
		contentStateView = (JumboContentStateInterface) parentView.findViewById(R.id.pythia_content_state);
		
		// initLoader hands back an existing loader with the same id instead of creating one, so
		// the old loader is destroyed first to make the retry build a new loader and start a new
		// request.
		contentStateView.setContentListener(() -> {
			getLoaderManager().destroyLoader(LOADER_PYTHIA_CONTENT);
			fetchData();
		});
		return parentView;
	}
	
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		fetchData();
	}
	
	/**
	 * Fetches the pythia content from the data access object the pythia content backend.
	 */
	public void fetchData() {
		// On the first call onCreateBaseLoader builds the loader; later calls with the id still
		// alive reuse it.
		getLoaderManager().initLoader(LOADER_PYTHIA_CONTENT, null, new JumboBaseLoaderResultHandler<ContentInfoResult>() {
			@Override
			public JumboBaseLoader<ContentInfoResult> onCreateBaseLoader() {
				return new JumboBaseLoader<ContentInfoResult>(getActivity()) {
					@Override
					protected void onStartLoading(ThreadingManager.CafTaskResultHandler<ContentInfoResult> resultHandler) {
						contentStateView.setBusyState();
						// The loader passes itself as the result handler rather than the
						// resultHandler parameter, so results reach onLoaderTaskSuccess or
						// onLoaderTaskFailed below.
						contentManager.getContentInfo(contentType, this);
					}
				};
			}
			
			@Override
			public void onLoaderTaskSuccess(ContentInfoResult result) {
				// A null at any level (result, wrapper or data) counts as no content and shows the
				// generic empty message instead.
				if(result != null && result.getContent() != null && result.getContent().getData() != null) {
					contentStateView.setContentState();
					final ContentInfo content = result.getContent().getData();
					contentText.setText(HtmlUtil.getCustomSpannableFromHtml(requireActivity(), content.getText()));
					contentText.setMovementMethod(LinkMovementMethod.getInstance());
					
					// Each optional view is null when the inflated layout lacks it, so only views
					// that exist get filled.
					if(contentImage != null) {
						// The image shows only when the primary view list has entries; an empty
						// list hides it just as a missing image info does.
						if(content.getImageInfo() != null && !content.getImageInfo().getPrimaryView().isEmpty()) {
							contentImage.setImageInfoList(content.getImageInfo().getPrimaryView());
							contentImage.setVisibility(View.VISIBLE);
						} else {
							contentImage.setVisibility(View.GONE);
						}
						
					}
					if(content.getAdditional() != null) {
						if(content.getAdditional().getEmail() != null && emailButton != null) {
							emailButton.setVisibility(View.VISIBLE);
							emailButton.setText(content.getAdditional().getEmail());
							emailButton.setOnClickListener(view -> {
								// Uri.fromParts puts the address in as the scheme-specific part of
								// a mailto URI, so ACTION_SENDTO opens an email app with that
								// recipient.
								final Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", content.getAdditional().getEmail(), null));
								startActivity(intent);
							});
						}
						
						if(content.getAdditional().getExtraText() != null && extraText != null) {
							extraText.setVisibility(View.VISIBLE);
							extraText.setText(content.getAdditional().getExtraText());
						}
						if(content.getAdditional().getLink() != null && urlButton != null) {
							urlButton.setVisibility(View.VISIBLE);
							urlButton.setText(content.getAdditional().getLink());
							urlButton.setOnClickListener(view -> {
								// The link is read back from the button text and gets the http
								// scheme put in front, so a bare host name shown on the button
								// becomes an http address.
								final Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://" + urlButton.getText()));
								startActivity(intent);
							});
						}
						
						if(content.getAdditional().getTelephone() != null && telephoneButton != null) {
							telephoneButton.setVisibility(View.VISIBLE);
							telephoneButton.setText(content.getAdditional().getTelephone());
							telephoneButton.setOnClickListener(view -> {
								// Spaces are stripped before the number is used, so a label "020
								// 123 45" dials "tel:02012345".
								final Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + telephoneButton.getText().toString().replace(" ", "")));
								startActivity(intent);
							});
						}
					}
				} else {
					contentStateView.setEmptyState(getString(R.string.core_dialog_errorGenericText));
				}
			}
			
			@Override
			public void onLoaderTaskFailed(CafException e) {
				// The exception goes to the state view, which decides how to present it.
				contentStateView.setErrorState(e);
			}
		});
	}
}
