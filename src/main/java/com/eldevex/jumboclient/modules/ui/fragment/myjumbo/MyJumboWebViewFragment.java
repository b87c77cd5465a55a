/*
 * Shows the web page whose URL is passed as the fragment argument in a WebView with JavaScript
 * enabled, with a content-state view showing busy, content or error. CustomWebViewClient records
 * main-frame failures in loadFailed, so the later page-finished callback does not replace the
 * error state. A retry from the content-state view clears the flag and reloads the same URL. Links
 * using the app's deeplink scheme and YouTube links are handed to other activities with
 * ACTION_VIEW; other links load inside the WebView, and pages may open new windows.
 */
package com.eldevex.jumboclient.modules.ui.fragment.myjumbo;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.eldevex.framework.caf.httpconnection.errorhandling.exception.CafException;
import com.eldevex.framework.caf.httpconnection.errorhandling.exception.IceException;
import com.eldevex.jumboclient.application.tabnavigation.fragment.BaseAnalyticsFragment;
import com.eldevex.jumboclient.application.ui.views.contentstate.JumboContentStateInterface;
import com.obdalio.legacy.ui.R;

public class MyJumboWebViewFragment extends BaseAnalyticsFragment {

    private WebView webView;
    private JumboContentStateInterface contentState;
    /**
     * Set only by a main-frame error and cleared by a retry. onPageFinished still runs after an
     * error, and this flag keeps the error shown.
     */
    private boolean loadFailed;
    public static final String WEBVIEW_PATH = "webview_path";


    /**
     * The path is stored under WEBVIEW_PATH and read back in onCreateView as the URL to load.
     */
    public static MyJumboWebViewFragment newInstance(@NonNull String path) {

        MyJumboWebViewFragment fragment = new MyJumboWebViewFragment();
        Bundle arguments = new Bundle();
        arguments.putString(WEBVIEW_PATH, path);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.myjumbo_webview_fragment, container, false);
        webView = rootView.findViewById(R.id.myjumbo_webview);

        //enable opening webpage in new window
        this.targetBlankActivate();
        String webViewPath = getArguments().getString(WEBVIEW_PATH);
        webView.setWebViewClient(new CustomWebViewClient());

        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);

        webView.loadUrl(webViewPath);

        contentState = rootView.findViewById(R.id.myjumbo_webview_content_state);
        // Stays busy until the first page finishes or fails.
        contentState.setBusyState();
        // The flag is cleared before reloading so the next onPageFinished can show the content.
        // The content state is shown at once rather than the busy state.
        contentState.setContentListener(() -> {
            loadFailed = false;
            contentState.setContentState();
            webView.loadUrl(webViewPath);
        });

        return rootView;
    }

    private void targetBlankActivate(){
        webView.getSettings().setSupportMultipleWindows(true);
        webView.setWebChromeClient( new WebChromeClient(){
            @Override
            public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg)
            {
                // The new window gets a fresh WebView passed back through the transport message;
                // it is not added to any layout here. Returning true tells the WebView that a
                // window was created.
                WebView newWebView = new WebView(view.getContext());
                ((WebView.WebViewTransport) resultMsg.obj).setWebView(newWebView);
                resultMsg.sendToTarget();
                return true;
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        webView.stopLoading();
    }

    class CustomWebViewClient extends WebViewClient {
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            if (!loadFailed) {
                contentState.setContentState();
            }
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
            // Failures of sub-resources such as images or scripts are ignored; only a failed main
            // page marks the load as failed.
            if (!request.isForMainFrame()) {
                return;
            }
            loadFailed = true;
            // The flag is set either way, but the error view is updated only while the fragment is
            // added, since getString needs an attached fragment.
            if (isAdded()) {
                contentState.setErrorState(new CafException(IceException.IceExceptionType.CLIENT, -1, getString(R.string.core_dialog_errorGenericText)));
            }
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            if (url != null && url.startsWith(getString(R.string.deeplink_scheme) + "://")) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                view.getContext().startActivity(intent);
                return true;
            } else if (url != null && (url.contains("youtube.com") ||
                    url.contains("youtu.be"))) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                return true;
            } else {
                return false;
            }
        }
    }
}
