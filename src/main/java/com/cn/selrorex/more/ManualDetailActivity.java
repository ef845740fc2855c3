/*
 * Shows a user manual chosen by the "type" int extra, either as an HTML page in a WebView or as a
 * PDF from the app's assets in a PDFView. onCreate inflates the layout, binds views and runs
 * initView, which configures the WebView, sets up the top bar and then loads the content for type
 * 3 or 6. The activity registers itself as the PDF view's page change, load and draw listener, so
 * those callbacks report back here while a PDF is shown. The back and home views are handled in
 * onClick.
 */
package com.cn.selrorex.more;

import android.content.Intent;
import android.graphics.Canvas;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cn.selrorex.R;
import com.cn.selrorex.vehicle.VehicleSelectActivity;
import com.joanzapata.pdfview.PDFView;
import com.joanzapata.pdfview.listener.OnDrawListener;
import com.joanzapata.pdfview.listener.OnLoadCompleteListener;
import com.joanzapata.pdfview.listener.OnPageChangeListener;

import java.io.File;

/**
 * 手册详情界面
 */

public class ManualDetailActivity extends AppCompatActivity implements OnPageChangeListener,
        OnLoadCompleteListener, OnDrawListener {

    @BindView(R.id.top_base_image)
    ImageView topBaseImage;
    @BindView(R.id.top_base_framlayout)
    FrameLayout topBaseFramlayout;
    @BindView(R.id.top_base_back)
    ImageView topBaseBack;
    @BindView(R.id.top_base_title)
    TextView topBaseTitle;
    @BindView(R.id.top_base_home)
    ImageView topBaseHome;
    @BindView(R.id.web_view)
    WebView webView;
    @BindView(R.id.pdf_view)
    PDFView pdf_view;
    @BindView(R.id.activity_user_manual)
    LinearLayout activityUserManual;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_manual_detail);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        // Overview mode with a wide viewport scales the page to fit the screen width, and
        // JavaScript is on for the manual page. A plain WebViewClient keeps link navigation inside
        // this WebView rather than handing it to a browser.
        WebSettings webSettings = webView.getSettings();
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());

        // Shows the shared top bar and sets its title size to 16. setTextSize(float) takes that
        // value in scaled pixels.
        topBaseFramlayout.setVisibility(View.VISIBLE);
        topBaseTitle.setTextSize(16);

        Intent intent = getIntent();
        if (intent != null) {
            // A missing extra gives 0. Type 3 loads manual_en.html from the assets folder into the
            // WebView, and type 6 loads swagtron_t6.pdf into the PDF view. Any other value leaves
            // both views empty and the title unset.
            int type = intent.getIntExtra("type", 0);
            Log.i("type", "type=" + type);
            if (type == 3) {
                topBaseTitle.setText(R.string.text_156);
                webView.loadUrl("file:///android_asset/introduction/manual_en.html");
            } else if (type == 6) {
                topBaseTitle.setText(R.string.text_157);
                displayFromAssets("swagtron_t6.pdf");
            }
        }
    }

    @OnClick({R.id.top_base_back, R.id.top_base_home})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.top_base_back:
                finish();
                break;
            case R.id.top_base_home:
                // Opens the vehicle selection screen and finishes this one, so back from there
                // skips the manual.
                startActivity(new Intent(this, VehicleSelectActivity.class));
                finish();
                break;
            default:
                break;
        }
    }

    private void displayFromAssets(String assetFileName) {
        // Opens the asset on page 1 with vertical swiping and no minimap. It wires this activity
        // to the page change, load complete and draw callbacks before load starts reading.
        pdf_view.fromAsset(assetFileName)
                .defaultPage(1)
                .onPageChange(this)
                .onLoad(this)
                .onDraw(this)
                // allows to draw something on the current page, usually visible in the middle of
                // the screen
                .showMinimap(false)
                .swipeVertical(true)
                .enableSwipe(true)
                .load();
    }

    private void displayFromFile(File file) {
        pdf_view.fromFile(file)
                .defaultPage(6)
                .onPageChange(this)
                .onLoad(this)
                .onDraw(this)
                // allows to draw something on the current page, usually visible in the middle of
                // the screen
                .showMinimap(false)
                .swipeVertical(false)
                .enableSwipe(true)
                .load();
    }


    /**
     * Runs on each page change and shows a toast with the current page and the total page count.
     */
    @Override
    public void onPageChanged(int page, int pageCount) {
        Toast.makeText(this, "page= " + page + " pageCount= " + pageCount, Toast.LENGTH_SHORT)
                .show();
    }

    /**
     * Runs once the PDF has loaded and shows its page count in a toast.
     */
    @Override
    public void loadComplete(int nbPages) {
        Toast.makeText(this, "加载完成" + nbPages, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onLayerDrawn(Canvas canvas, float pageWidth, float pageHeight, int displayedPage) {

    }

}
