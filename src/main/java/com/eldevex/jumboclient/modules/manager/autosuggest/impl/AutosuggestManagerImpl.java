/*
 * Fetches the latest autosuggest items asynchronously through a UxApiService obtained from Koin,
 * using Retrofit's enqueue, and turns the outcome into listener calls. A successful HTTP response
 * passes the suggestion data to onGetAutosuggestSuccess. An HTTP error status or a transport
 * failure becomes a CafException of type NETWORK and goes to onGetAutosuggestFailed. With a null
 * listener the call still runs, but no callback happens.
 */
package com.eldevex.jumboclient.modules.manager.autosuggest.impl;

import com.eldevex.framework.caf.httpconnection.errorhandling.exception.CafException;
import com.eldevex.framework.caf.httpconnection.errorhandling.exception.IceException;
import com.eldevex.framework.caf.threading.ThreadingManager;
import com.eldevex.jumboclient.api.UxApiService;
import com.eldevex.jumboclient.modules.AutosuggestListener;
import com.eldevex.jumboclient.modules.domain.dao.autosuggest.result.AutoSuggestDataResult;
import com.eldevex.jumboclient.modules.manager.autosuggest.AutosuggestManager;

import kotlin.Lazy;

import org.koin.java.KoinJavaComponent;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AutosuggestManagerImpl extends ThreadingManager implements AutosuggestManager {

    /**
     * Koin resolves the service lazily, on the first getValue call rather than at construction.
     */
    private final Lazy<UxApiService> uxApiService = KoinJavaComponent.inject(UxApiService.class);

    public AutosuggestManagerImpl() {
    }

    @Override
    public void getASforShoppingList(AutosuggestListener autosuggestListener) {
        // Delegates directly; the public method adds no threading of its own because Retrofit's
        // enqueue is already asynchronous.
        getLatestAutoSuggestItems(autosuggestListener);
    }

    private void getLatestAutoSuggestItems(final AutosuggestListener listener) {
        uxApiService.getValue().getLatestAutoSuggestItems().enqueue(new Callback<AutoSuggestDataResult>() {
            @Override
            public void onResponse(Call<AutoSuggestDataResult> call,
                    Response<AutoSuggestDataResult> response) {
                // onFailure only sees transport errors, so an HTTP error response is reported to
                // the listener here. A null listener means the result is dropped.
                if (response.isSuccessful() && listener != null) {
                    AutoSuggestDataResult autoSuggestDataResult  = response.body();
                    listener.onGetAutosuggestSuccess(autoSuggestDataResult.getAutoSuggestions().getData());
                } else if (!response.isSuccessful() && listener != null) {
                    listener.onGetAutosuggestFailed(new CafException(
                            IceException.IceExceptionType.NETWORK, new Exception("HTTP " + response.code())));
                }
            }

            @Override
            public void onFailure(Call<AutoSuggestDataResult> call, Throwable t) {
                if (listener != null) {
                    listener.onGetAutosuggestFailed(new CafException(
                            IceException.IceExceptionType.NETWORK, t));
                }
            }
        });
    }
}
