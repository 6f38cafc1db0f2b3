/*
 * Fetches a payment address and opens it in an embedded WebView. onCreate posts the attendant id
 * saved at login (file "ala", key "personid") to the toPay endpoint straight away. The reply is
 * parsed into basicBean on OkHttp's thread, which then sends 0 or 1 to the main-thread handler.
 * The handler dismisses the dialog and either loads result.url, shows a network error, or shows
 * the server's content.
 */
package com.example.xgx.alaparking;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.RequiresApi;
import android.support.v4.content.ContextCompat;
import android.view.Window;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.example.xgx.bean.BasicBean;
import com.example.xgx.util.Constants;
import com.example.xgx.util.PersistenceUtil;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

//支付页面：获取支付链接并在网页中打开
public class PayActivity extends Activity {
    private Context context;
    private SweetAlertDialog pDialog;
    private PersistenceUtil pu;
    private Gson gson = new Gson();
    private BasicBean basicBean;
    private WebView payWeb;

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        context = PayActivity.this;
        getWindow().setStatusBarColor(ContextCompat.getColor(context, R.color.other_colorPrimaryDark));
        setContentView(R.layout.activity_pay);
        payWeb = findViewById(R.id.pay_web);
        // With a WebViewClient set, pages the payment site navigates to load inside this WebView
        // instead of being handed to a browser.
        payWeb.setWebViewClient(new WebViewClient());
        pu = new PersistenceUtil(context);
        pDialog = new SweetAlertDialog(context, SweetAlertDialog.PROGRESS_TYPE);
        pDialog.getProgressHelper().setBarColor(Color.parseColor("#A5DC86"));
        pDialog.setTitleText("Loading");
        pDialog.setCancelable(true);
        // Runs on every creation, so recreating the activity requests a fresh payment address.
        toPay();
    }

    //获取支付链接
    private void toPay() {
        pDialog.show();
        OkHttpClient client = new OkHttpClient();
        // If no login has stored an id, PersistenceUtil returns an empty string, and that empty
        // value is sent.
        RequestBody requestBody = new FormBody.Builder()
                .add("parkPersonID", pu.getPersistenceString("ala", "personid"))
                .build();
        Request request = new Request.Builder()
                .url(Constants.url + Constants.toPay)
                .post(requestBody)
                .build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                handler.sendEmptyMessage(1);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String data = response.body().string();
                try {
                    basicBean = gson.fromJson(data, new TypeToken<BasicBean>() {
                    }.getType());
                } catch (JsonSyntaxException e) {
                    basicBean = null;
                }
                // 0 only when basicBean parsed; a failed call or bad JSON both give 1.
                handler.sendEmptyMessage(basicBean == null ? 1 : 0);
            }
        });
    }

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            pDialog.dismiss();
            if (msg.what == 1) {
                Toast.makeText(context, "网络错误", Toast.LENGTH_LONG).show();
            } else if (basicBean.getCode() == 0) {
                // The address is loaded only when the code is 0.
                payWeb.loadUrl(basicBean.getResult().getUrl());
            } else {
                Toast.makeText(context, basicBean.getContent(), Toast.LENGTH_LONG).show();
            }
        }
    };
}
