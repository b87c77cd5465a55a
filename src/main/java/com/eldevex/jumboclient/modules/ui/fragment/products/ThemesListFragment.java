/*
 * Loads the list of themes through a loader and shows it in a list, with busy, empty and error
 * states shown in a content state view. fetchData starts the loader, whose start callback shows
 * the busy state and asks the product finder for themes. Both result callbacks destroy the loader,
 * so a retry starts a new load. Tapped rows go as Theme objects to a ThemeListListener, which is
 * taken from the host in onAttach or set through setListener, and the toolbar shows the title
 * passed to newInstance.
 */
package com.eldevex.jumboclient.modules.ui.fragment.products;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.eldevex.jumboclient.R;
import com.eldevex.framework.caf.httpconnection.errorhandling.exception.CafException;
import com.eldevex.jumboclient.application.tabnavigation.fragment.BaseAnalyticsFragment;
import com.eldevex.jumboclient.application.tabnavigation.fragment.DetailToolbarProvider;
import com.eldevex.framework.caf.threading.ThreadingManager;
import com.eldevex.jumboclient.application.ui.loaders.JumboBaseLoader;
import com.eldevex.jumboclient.application.ui.loaders.JumboBaseLoaderResultHandler;
import com.eldevex.jumboclient.application.ui.views.contentstate.JumboContentStateInterface;
import com.eldevex.jumboclient.application.ui.views.contentstate.JumboContentStateView;
import com.obdalio.basketlegacy.domain.data.products.Theme;
import com.eldevex.jumboclient.modules.domain.data.products.ThemesListResult;
import com.eldevex.jumboclient.modules.ui.adapter.myjumbo.ThemesListAdapter;
import com.eldevex.jumboclient.modules.ui.classwiring.products.ProductClassWiring;

public class ThemesListFragment extends BaseAnalyticsFragment implements DetailToolbarProvider, AdapterView.OnItemClickListener {

    /**
     * Key for the title argument, read back in getToolBarContent.
     */
    private static final String BUNDLE_TITLE = "bundle_title";

    /**
     * The only loader this fragment uses; retry and both result callbacks destroy it by this id.
     */
    private static final int LOADER_ID = 0;

    public interface ThemeListListener {
        void onThemeClicked(Theme theme);
    }

    private JumboContentStateView contentState;
    private ListView listView;

    private ThemesListAdapter adapter;

    /**
     * Set from the host in onAttach; setListener can replace it later.
     */
    private ThemeListListener listener;

    public static ThemesListFragment newInstance(String title) {
        ThemesListFragment fragment = new ThemesListFragment();

        Bundle args = new Bundle();
        args.putString(BUNDLE_TITLE, title);
        fragment.setArguments(args);

        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        // Paints the parent container white; a null container would throw here.
        container.setBackgroundColor(Color.WHITE);
        return inflater.inflate(R.layout.themes_list_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        contentState = (JumboContentStateView) view.findViewById(R.id.content_state);
        contentState.setContentListener(new JumboContentStateInterface.ContentStateListener() {
            @Override
            public void onRetry() {
                // initLoader reuses an existing loader with the same id, so it is destroyed first
                // to force a new request.
                getLoaderManager().destroyLoader(LOADER_ID);
                fetchData();
            }
        });

        adapter = new ThemesListAdapter(getActivity());

        listView = (ListView) view.findViewById(R.id.themes_list);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);

        fetchData();
    }

    @Override
    public void onAttach(Context activity) {
        super.onAttach(activity);

        try {
            // The host must implement ThemeListListener; a failed cast is rethrown with a readable
            // message.
            listener = (ThemeListListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() + " must implement ThemeListListener");
        }
    }

    private void fetchData() {

        // Starts a loader only if none with this id exists; otherwise these callbacks attach to
        // the existing one.
        getLoaderManager().initLoader(LOADER_ID, null, new JumboBaseLoaderResultHandler<ThemesListResult>() {
            @Override
            public JumboBaseLoader<ThemesListResult> onCreateBaseLoader() {
                return new JumboBaseLoader<ThemesListResult>(getActivity()) {
                    @Override
                    protected void onStartLoading(ThreadingManager.CafTaskResultHandler<ThemesListResult> loaderCallback) {
                        // Shows the busy state before the themes request starts.
                        contentState.setBusyState();

                        ProductClassWiring.getProductFinderDao().getThemes(loaderCallback);
                    }
                };
            }

            @Override
            public void onLoaderTaskSuccess(ThemesListResult result) {
                // Destroyed after each result, so a later fetchData makes a fresh request.
                getLoaderManager().destroyLoader(LOADER_ID);

                // A null themes object and a list of zero items both lead to the empty state.
                if (result.getThemes() == null || result.getThemes().getData().size() == 0) {
                    contentState.setEmptyState(getString(R.string.myJumbo_label_themes_emptyState), R.drawable.product_empty_state);
                } else {
                    contentState.setContentState();
                    // Cleared before adding, so a repeated load replaces the rows instead of
                    // appending to them.
                    adapter.clear();
                    adapter.add(result.getThemes().getData());
                    adapter.notifyDataSetChanged();
                }

            }

            @Override
            public void onLoaderTaskFailed(CafException e) {
                // Destroyed here as well, so the retry in the error state starts a new request.
                getLoaderManager().destroyLoader(LOADER_ID);
                contentState.setErrorState(e);
            }
        });
    }

    @Override
    public View getToolBarContent(Context context, ViewGroup containerView, View currContentView) {
        // Inflated against the toolbar container for layout params, but not attached to it.
        ViewGroup toolbarTitle = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.detail_navigation_toolbar_title, containerView, false);
        TextView titleTextView = (TextView) toolbarTitle.findViewById(R.id.toolbar_title);
        // The title comes from the arguments set in newInstance.
        titleTextView.setText(getArguments().getString(BUNDLE_TITLE));

        return toolbarTitle;
    }

    public void setListener(ThemeListListener listener) {
        this.listener = listener;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position maps straight to the adapter, since no header or footer is added to this
        // list; with no listener the tap is ignored.
        if (listener != null) {
            listener.onThemeClicked((Theme) adapter.getItem(position));
        }
    }
}
