/*
 * Fills a title view and a WebView from the fragment's arguments, which must be set, since
 * requireArguments throws when there are none.
 */
package com.galtetor.mysingleradio.fragments;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.galtetor.mysingleradio.R;
import com.galtetor.mysingleradio.utils.Constant;

/**
 * Shows the page given by the "url" argument under the "title" argument.
 */
public class FragmentWebView extends Fragment {

    public FragmentWebView() {
        super(R.layout.fragment_webview);
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        TextView txtTitle = view.findViewById(R.id.txtTitle);
        txtTitle.setText(requireArguments().getString(Constant.STR_TITLE));
        WebView webView = view.findViewById(R.id.webView);
        // The page loads in onViewCreated, so a recreated view loads it again.
        webView.loadUrl(requireArguments().getString(Constant.STR_URL));
    }
}
