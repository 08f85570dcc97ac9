/*
 * Shows a document in a WebView, titling the screen from the intent's "name" extra and reading and
 * logging its "link" extra. JavaScript is enabled, and a plain WebViewClient keeps page navigation
 * inside the view. The caller must supply extras, since getExtras() is dereferenced directly.
 */
package za.co.draratia.app.abidirect.activities;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import za.co.draratia.app.abidirect.R;

public class LOSPDFViewActivity extends AppCompatActivity {

    String TAG ="LOSPDFViewActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lospdfview);

        WebView webView = findViewById(R.id.los_web_view);


        Log.e(TAG, "name: "+ this.getIntent().getExtras().getString("name"));
        setTitle(getIntent().getExtras().getString("name"));

        String link = this.getIntent().getExtras().getString("link");
        Log.e(TAG, "link: "+ link);

        webView.getSettings().setJavaScriptEnabled(true);
        webView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(
                "http://docs.example/uploads/sample_document.pdf");
    }


}
