/*
 * Shows the user's favourite recipes as a tile list and keeps it in step with a shared favourites
 * DAO. The fragment registers as the DAO's observer in onCreate and unregisters in onDestroy; in
 * between, each start, retry and next-page request asks the DAO for the favourites. Results come
 * back through onFavoriteChanged, which replaces the adapter contents and the count header, or
 * through onFavoriteError. The content state wraps the state view together with the adapter and
 * switches between content, empty and error states.
 */
package com.eldevex.jumboclient.modules.ui.fragment.recipes;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.eldevex.framework.caf.httpconnection.errorhandling.exception.CafException;
import com.eldevex.framework.classwiring.CafClassWiring;
import com.eldevex.jumboclient.application.tabnavigation.fragment.BaseAnalyticsFragment;
import com.eldevex.jumboclient.application.ui.adapter.AbstractPageListAdapter;
import com.eldevex.jumboclient.application.ui.views.contentstate.JumboContentStateInterface;
import com.eldevex.jumboclient.application.ui.views.contentstate.JumboPagingAdapterContentState;
import com.eldevex.jumboclient.modules.domain.dao.recipes.RecipeFavouriteDao;
import com.eldevex.jumboclient.modules.domain.dao.recipes.listener.FavoriteRecipeListener;
import com.eldevex.jumboclient.modules.ui.activity.recipes.FavoriteRecipeDetailsActivity;
import com.eldevex.jumboclient.modules.ui.adapter.recipes.RecipesTileListAdapter;
import com.obdalio.account.AccountModule;
import com.obdalio.basketlegacy.domain.data.recipes.Recipe;
import com.obdalio.basketlegacy.domain.data.recipes.RecipeFavourites;
import com.obdalio.legacy.ui.R;

import java.util.List;

import org.koin.java.KoinJavaComponent;

public class FavoriteRecipesFragment extends BaseAnalyticsFragment implements AdapterView.OnItemClickListener,
		AbstractPageListAdapter.PageListAdapterListener, FavoriteRecipeListener {

	private RecipesTileListAdapter adapter;
	protected ListView listView;
	private RecipeFavourites recipeFavourites;
	private TextView header;
    private JumboContentStateInterface contentState;
    /**
     * Resolved from Koin when the fragment object is constructed, before any lifecycle call.
     */
    private RecipeFavouriteDao recipeFavouriteDao = KoinJavaComponent.get(RecipeFavouriteDao.class);


    /**
     * Protected so a subclass can change where the list comes from; the reply arrives through the
     * observer callbacks.
     */
    protected void getRecipes() {
        recipeFavouriteDao.getFavourites();
    }

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        // Registered before the sync below so any callbacks it produces reach this fragment;
        // removeObserver in onDestroy undoes this.
        recipeFavouriteDao.addObserver(this);

		// The accounts module is looked up by name, and the sync runs only for a logged-in user.
		if (((AccountModule) CafClassWiring.getModuleProvider().getModule("Accounts")).isLoggedIn()) {
            recipeFavouriteDao.syncFavourites();
		}

		adapter = new RecipesTileListAdapter(getActivity());
		// Lets the adapter ask for more items, which lands in loadNextResultPage.
		adapter.setNextPageListener(this);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.favorite_recipes_fragment, container, false);
		header = view.findViewById(R.id.recipe_favorite_header);
		listView = view.findViewById(R.id.list_recipes);
		listView.setFooterDividersEnabled(true);
		listView.setFadingEdgeLength(0);
		listView.setOnItemClickListener(this);
		listView.setAdapter(adapter);
		adapter.showImages(true);
		return view;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// contentState exists only from here on, so setEmptyState and the DAO callbacks rely on
		// this having run.
		contentState = new JumboPagingAdapterContentState((JumboContentStateInterface) view.findViewById(R.id.favourite_recipes_content_state), adapter);
		contentState.setContentListener(this::fetchData);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Runs after onViewCreated, so contentState is set; the adapter is still empty here unless
		// results already arrived, which gives the empty state until favourites come in.
		setEmptyState();
	}

	private void fetchData() {
		getRecipes();
	}

	@Override
	public void loadNextResultPage() {
		fetchData();
	}

	@Override
	public void onStart() {
		super.onStart();
		// Refetching on every start picks up favourites changed while another screen was shown.
		fetchData();
	}

	public void setEmptyState() {
		if (adapter.getCount() == 0) {
			contentState.setEmptyState(getString(R.string.recipes_label_emptyStateFavorites), R.drawable.recipe_icon_empty_favorite_state);
		} else {
			contentState.setContentState();
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Header views count as list positions, so they are subtracted before comparing with the
		// adapter size.
		int adjustedPosition = position - listView.getHeaderViewsCount();
		if (adjustedPosition < adapter.getCount()) {
			Recipe recipe = adapter.getList().get(position);
			FavoriteRecipeDetailsActivity.startActivity(getActivity(), recipe);
		}
	}

    @Override
    public void onDestroy() {
        super.onDestroy();
        recipeFavouriteDao.removeObserver(this);
    }

    @Override
    public void onFavoriteChanged(RecipeFavourites recipeFavourites) {
        this.recipeFavourites = recipeFavourites;
        List<Recipe> favourites = this.recipeFavourites.getFavourites().getFavouriteData().getFavourites();
        // Clearing first drops removed favourites; on an empty result the adapter count is then 0,
        // so setEmptyState shows the empty message.
        adapter.clear();
        if (favourites.size() > 0) {
            contentState.setContentState();
            adapter.setList(favourites);
            adapter.notifyDataSetChanged();
            // The plural form follows the count, and the same count fills the format, so 3
            // favourites picks the plural form with 3 in it.
            header.setText(getResources().getQuantityString(R.plurals.recipes_label_foundRecipes_format,
                    favourites.size(),
                    favourites.size()));
        } else {
            setEmptyState();
        }
    }

    @Override
    public void onFavoriteError(CafException cafException) {
        // The DAO's exception is handed straight to the state view.
        contentState.setErrorState(cafException);
    }
}
