/*
 * Builds or refreshes the row view for one settings item in a ListView, with one visit overload
 * per item kind. When no view was passed in, a visit inflates a kind-specific layout, looks up its
 * child views once into a view holder and stores that holder as the view's tag; when a recycled
 * view is passed in, the holder is read back from the tag. After one visit call, getView returns
 * the built or refreshed row. Interactive controls forward their clicks to the parent's
 * performItemClick, so the parent must be a ListView.
 */
package com.eldevex.jumboclient.application.settings.ui.visitor;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.eldevex.framework.ui.view.fontTypeface.TypefaceTextView;
import com.eldevex.jumboclient.R;
import com.eldevex.jumboclient.application.settings.data.provider.ActionSettingsItemInfoProvider;
import com.eldevex.jumboclient.application.settings.data.provider.BasicSettingsItemInfoProvider;
import com.eldevex.jumboclient.application.settings.data.provider.BooleanSettingsItemInfoProvider;
import com.eldevex.jumboclient.application.settings.data.provider.DoubleSettingsItemInfoProvider;
import com.eldevex.jumboclient.application.settings.data.provider.HeaderSettingsItemInfoProvider;
import com.eldevex.jumboclient.application.settings.data.provider.IntegerSettingsItemInfoProvider;
import com.eldevex.jumboclient.application.settings.data.provider.ListStringSettingsItemInfoProvider;
import com.eldevex.jumboclient.application.settings.data.provider.SettingsItemInfoProvider;
import com.eldevex.jumboclient.application.settings.data.provider.StaticStringSettingsItemInfoProvider;
import com.eldevex.jumboclient.application.settings.data.provider.StringSettingsItemInfoProvider;
import com.eldevex.jumboclient.application.settings.data.visitor.SettingsVisitor;
import com.eldevex.jumboclient.application.settings.ui.viewholder.ActionSettingsItemViewHolder;
import com.eldevex.jumboclient.application.settings.ui.viewholder.BasicSettingsItemViewHolder;
import com.eldevex.jumboclient.application.settings.ui.viewholder.CheckboxSettingsItemViewHolder;
import com.eldevex.jumboclient.application.settings.ui.viewholder.HeaderSettingsItemViewHolder;
import com.eldevex.jumboclient.application.settings.ui.viewholder.SettingsItemViewHolder;
import com.eldevex.jumboclient.application.settings.ui.viewholder.SpinnerSettingsItemViewHolder;
import com.eldevex.jumboclient.modules.ui.view.CheckableImageView;

/**
 * SettingsVisitor implementation class which creates or updates a view to
 * represent the provided {@link SettingsItemInfoProvider}, returns the view
 * once the update is complete. 
 */
public class GetViewSettingsVisitor implements SettingsVisitor {

	/**
	 * Row index, passed as both position and id when a control forwards a click to the list.
	 */
	private final int position;
	private final ViewGroup parent;
	/**
	 * Starts as the recycled view, which may be null; a visit replaces null with a freshly
	 * inflated layout.
	 */
	private View view;
	
	public GetViewSettingsVisitor(int position, ViewGroup parent,
			View view) {
		this.position = position;
		this.parent = parent;
		this.view = view;
	}
	
	/**
	 * Returns the constructor's view unchanged until a visit has inflated one, so call it only
	 * after visiting.
	 */
	public View getView() {
		return view;
	}
	
	@Override
	public void visit(
			final BooleanSettingsItemInfoProvider settingsItemInfoProvider) {
		CheckboxSettingsItemViewHolder viewHolder;
		if (view == null) {
			// Inflated without a root; the ListView attaches the returned view itself.
			view = LayoutInflater.from(parent.getContext()).inflate(
					R.layout.settings_checkbox, null);

			viewHolder = new CheckboxSettingsItemViewHolder();
			prepareBasicItem(viewHolder);
			viewHolder.box = (CheckableImageView) view
					.findViewById(R.id.checkbox);
			// On reuse the tag is cast to this overload's holder type, so a recycled view must
			// have been built by the same overload, or the cast throws ClassCastException.
			view.setTag(viewHolder);
		} else {
			viewHolder = (CheckboxSettingsItemViewHolder) view.getTag();
		}

		// Runs on both branches, so a recycled row always shows the current item's data rather
		// than the data of the row it last showed.
		updateBasicItem(viewHolder, settingsItemInfoProvider);
		// detach the listener so restoring the checked state does not trigger a click
		viewHolder.box.setOnCheckedChangeListener(null);
		viewHolder.box.setChecked(settingsItemInfoProvider.getValue());
		// A new listener is created on each bind and captures this visitor's view and position, so
		// a recycled row reports its current position; a toggle is forwarded as a click on the
		// whole row.
		viewHolder.box
				.setOnCheckedChangeListener(new CheckableImageView.OnCheckedChangeListener() {

					@Override
					public void onCheckedChanged(CheckableImageView buttonView,
							boolean isChecked) {
						((ListView) parent).performItemClick(view, position,
								position);
					}

				});
		// Only the checkbox follows isClickable; the title and subtitle follow isEnabled in
		// updateBasicItem.
		viewHolder.box.setEnabled(settingsItemInfoProvider.isClickable());
	}

	@Override
	public void visit(
			StringSettingsItemInfoProvider settingsItemInfoProvider) {
		buildBasicItem(settingsItemInfoProvider);
	}

	@Override
	public void visit(HeaderSettingsItemInfoProvider settingsItemInfoProvider) {
		// Header rows have no subtitle, so they skip the basic helpers and fill only the header
		// text.
		HeaderSettingsItemViewHolder viewHolder;
		if (view == null) {
			view = LayoutInflater.from(parent.getContext()).inflate(
					R.layout.settings_header, null);

			viewHolder = new HeaderSettingsItemViewHolder();
			viewHolder.text = (TypefaceTextView) view
					.findViewById(R.id.textHeader);
			view.setTag(viewHolder);
		} else {
			viewHolder = (HeaderSettingsItemViewHolder) view.getTag();
		}

		viewHolder.text.setText(settingsItemInfoProvider.getTitle());
	}

	@Override
	public void visit(StaticStringSettingsItemInfoProvider settingsItemInfoProvider) {
		buildBasicItem(settingsItemInfoProvider);
	}
	
	@Override
	public void visit(ActionSettingsItemInfoProvider settingsItemInfoProvider) {
		ActionSettingsItemViewHolder viewHolder;
		if (view == null) {
			view = LayoutInflater.from(parent.getContext()).inflate(
					R.layout.settings_action_button, null);

			viewHolder = new ActionSettingsItemViewHolder();
			prepareBasicItem(viewHolder);
			viewHolder.actionText = (TextView) view.findViewById(R.id.action_button);
			viewHolder.actionDivider = view.findViewById(R.id.action_divider);
			viewHolder.iconChevron = view.findViewById(R.id.chevron_icon);
			view.setTag(viewHolder);
		} else {
			viewHolder = (ActionSettingsItemViewHolder) view.getTag();
		}

		updateBasicItem(viewHolder, settingsItemInfoProvider);

		viewHolder.actionText.setText(settingsItemInfoProvider.getActionText());

		viewHolder.actionText
				.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						ListView lv = (ListView) parent;
						lv.performItemClick(view, position, position);
					}
				});
		// The button is enabled only when the item is both enabled and clickable; either flag
		// false disables it.
		viewHolder.actionText.setEnabled(settingsItemInfoProvider.isEnabled()
				&& settingsItemInfoProvider.isClickable());

		// show the action button when there is action text, otherwise the chevron
		int visibility;
		// The action text and the chevron are never shown together.
		int visibilityChecron;
		// Only null hides the button: an empty action text still shows the empty button and its
		// divider and hides the chevron.
		if (settingsItemInfoProvider.getActionText() != null) {
			visibility = View.VISIBLE;
			visibilityChecron = View.GONE;
		} else {
			visibility = View.GONE;
			visibilityChecron = View.VISIBLE;
		}
		viewHolder.actionText.setVisibility(visibility);
		viewHolder.actionDivider.setVisibility(visibility);
		viewHolder.iconChevron.setVisibility(visibilityChecron);
	}

	@Override
	public void visit(ListStringSettingsItemInfoProvider settingsItemInfoProvider) {
		SpinnerSettingsItemViewHolder viewHolder;
		if (view == null) {
			view = LayoutInflater.from(parent.getContext()).inflate(
					R.layout.settings_spinner, null);

			viewHolder = new SpinnerSettingsItemViewHolder();
			prepareBasicItem(viewHolder);
			viewHolder.spinner = (ImageView) view
					.findViewById(R.id.spinner);
			// Set once at creation; a recycled view keeps the flag, so rebinding does not repeat
			// it.
			viewHolder.spinner.setClickable(true);
			view.setTag(viewHolder);
		} else {
			viewHolder = (SpinnerSettingsItemViewHolder) view.getTag();
		}

		updateBasicItem(viewHolder, settingsItemInfoProvider);

		viewHolder.spinner
				.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						ListView lv = (ListView) parent;
						lv.performItemClick(view, position, position);
					}
				});
		// The spinner icon is disabled, and stops forwarding clicks, when the item is not
		// clickable.
		viewHolder.spinner.setEnabled(settingsItemInfoProvider.isClickable());
	}

	@Override
	public void visit(DoubleSettingsItemInfoProvider settingsItemInfoProvider) {
		buildBasicItem(settingsItemInfoProvider);
	}

	@Override
	public void visit(IntegerSettingsItemInfoProvider settingsItemInfoProvider) {
		buildBasicItem(settingsItemInfoProvider);
	}

	/**
	 * Shared by the string, static string, double and integer items, which all use the same simple
	 * layout and holder and show only a title and subtitle.
	 */
	private void buildBasicItem(
			BasicSettingsItemInfoProvider settingsItemInfoProvider) {
		BasicSettingsItemViewHolder viewHolder;
		if (view == null) {
			view = LayoutInflater.from(parent.getContext()).inflate(
					R.layout.settings_simple_item, null);

			viewHolder = new BasicSettingsItemViewHolder();
			prepareBasicItem(viewHolder);
			view.setTag(viewHolder);
		} else {
			viewHolder = (BasicSettingsItemViewHolder) view.getTag();
		}

		updateBasicItem(viewHolder, settingsItemInfoProvider);
	}

	/**
	 * Needs the view already inflated, so it is called after inflation and before the holder is
	 * stored as the tag.
	 */
	private void prepareBasicItem(BasicSettingsItemViewHolder viewHolder) {

		prepareItem(viewHolder);
		viewHolder.textSubTitle = (TextView) view
				.findViewById(R.id.textSubTitle);
	}

	/**
	 * The subtitle is shown only when it is non-null and non-empty: "Off" is shown and enabled by
	 * isEnabled, while null or "" sets it to GONE without clearing its old text.
	 */
	private void updateBasicItem(BasicSettingsItemViewHolder viewHolder,
			BasicSettingsItemInfoProvider settingsItemInfoProvider) {

		updateItem(viewHolder, settingsItemInfoProvider);

		boolean isEnabled = settingsItemInfoProvider.isEnabled();
		viewHolder.textTitle.setEnabled(isEnabled);
		String subTitle = settingsItemInfoProvider.getSubTitle();
		if (subTitle != null && subTitle.length() > 0) {
			viewHolder.textSubTitle.setText(subTitle);
			viewHolder.textSubTitle.setVisibility(View.VISIBLE);
			viewHolder.textSubTitle.setEnabled(isEnabled);
		} else {
			viewHolder.textSubTitle.setVisibility(View.GONE);
		}
	}

	/**
	 * Base step that looks up the title; every holder type other than the header calls it through
	 * prepareBasicItem.
	 */
	private void prepareItem(SettingsItemViewHolder viewHolder) {

		viewHolder.textTitle = (TextView) view.findViewById(R.id.textTitle);
	}

	/**
	 * Base step that fills the title; updateBasicItem calls it before applying the enabled state
	 * and the subtitle.
	 */
	private void updateItem(SettingsItemViewHolder viewHolder,
			SettingsItemInfoProvider settingsItemInfoProvider) {
		viewHolder.textTitle.setText(settingsItemInfoProvider.getTitle());
	}
}
