package com.DorriLin.MusicVideoDownloader.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import app.ads.ui.SearchTextWatcher;

import com.DorriLin.MusicVideoDownloader.R;
import com.DorriLin.MusicVideoDownloader.browser.TouchableWebView;

/**
 * Main screen: a search field whose Go button shows only while text is entered, and the web view
 * that Go loads the entered address in.
 */
public class MainActivity extends AppCompatActivity {

    /**
     * Go button. SearchTextWatcher gets this activity, and the tests show it GONE for empty or
     * whitespace-only text.
     */
    public View textDependentView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        final EditText search = findViewById(R.id.search);
        final TouchableWebView webView = findViewById(R.id.webview);
        textDependentView = findViewById(R.id.go);
        search.addTextChangedListener(new SearchTextWatcher(this));
        textDependentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text goes to loadUrl as typed: no scheme is added and no search is made.
                webView.loadUrl(search.getText().toString());
            }
        });
    }
}
