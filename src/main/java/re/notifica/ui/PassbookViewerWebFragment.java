/*
 * Shows a pass as a web page inside a parent fragment that must implement PassbookCallback, which
 * is told of the error when no pass is given. Otherwise a WebView is attached to the layout's
 * R.id.webView group and loads a URL built from the web pass base URL, the pass application and
 * the barcode. A spinner stays visible until one second after the page finishes loading. At that
 * point a script hides the title and button elements and the WebView is revealed.
 */
package re.notifica.ui;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;

import java.security.InvalidParameterException;

import re.notifica.Notificare;
import re.notifica.R;
import re.notifica.passbook.Passbook;
import re.notifica.passbook.PassbookCallback;

/*
launches a WebView for the pass url
 */

public class PassbookViewerWebFragment extends Fragment {

    private Passbook pass;
    private WebView webView;
    private ProgressBar spinner;

    /**
     * The pass is kept only in the field, not in arguments; after recreation it comes back from
     * the state saved in onSaveInstanceState.
     */
    public static PassbookViewerWebFragment newInstance(Passbook pass) {
        PassbookViewerWebFragment fragment = new PassbookViewerWebFragment();
        fragment.pass = pass;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if(savedInstanceState != null) {
            Passbook saved_pass = savedInstanceState.getParcelable("re.notifica.intent.extra.Passbook");
            if(saved_pass != null) {
                pass = saved_pass;
            }
        }

        FrameLayout root = (FrameLayout) inflater.inflate(R.layout.notificare_passbook_viewer_web_fragment, container, false);

        PassbookCallback callback;

        // instantiate the callback from the container fragment, in order to interact with the passbook actions
        try {
            // A parent that does not implement PassbookCallback fails here with a message naming
            // that parent.
            callback = (PassbookCallback) getParentFragment();
        } catch (ClassCastException e) {
            throw new ClassCastException(getParentFragment().toString() + " must implement PassbookCallback");
        }

        if (pass == null) {
            callback.onError(new InvalidParameterException("Notificare.INTENT_EXTRA_PASSBOOK value can not be null."));
        } else {
            spinner = root.findViewById(R.id.progressBar);
            spinner.setVisibility(View.VISIBLE);

            // The WebView field survives across onCreateView calls on the same instance; a reused
            // one is hidden again until its next page finishes. It is detached from its old parent
            // first because a view can have only one parent.
            if(webView == null) {
                initWebView();
            } else {
                webView.setVisibility(View.GONE);
            }

            ViewGroup webViewGroup = root.findViewById(R.id.webView);

            ViewGroup parent = (ViewGroup) webView.getParent();
            if (parent != null)
                parent.removeView(webView);
            webViewGroup.addView(webView);

            // load the web version of the pass
            webView.loadUrl(Notificare.shared().getWebPassBaseUrl().concat("/#/").concat(pass.getApplication()).concat("/").concat(pass.getBarcode()));
        }

        return root;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // save the pass in the bundle so it can be recreated on orientation changes
        outState.putParcelable("re.notifica.intent.extra.Passbook", pass);
        super.onSaveInstanceState(outState);
    }

    public void initWebView() {
        // Created hidden on the activity context, so the page becomes visible only after the
        // script has run.
        this.webView = new WebView(getActivity());
        webView.setVisibility(View.GONE);

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, final String url) {
                super.onPageFinished(view, url);

                // once loaded, execute js to hide "title" and "button" elements
                new Handler().postDelayed(() -> {
                    webView.loadUrl("javascript:(function() {$('.title, .button').hide();})()");
                    webView.setVisibility(View.VISIBLE);
                    spinner.setVisibility(View.GONE);
                }, 1000);
            }
        });

        final WebSettings webSettings = webView.getSettings();
        // JavaScript must be enabled for the javascript: URL above to run.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
    }

}
