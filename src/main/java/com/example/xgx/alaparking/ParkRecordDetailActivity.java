/*
 * Shows one paid parking record. onCreate binds the views with ButterKnife, gives the page its
 * paid styling and posts the "id" extra of the launching Intent to the record-detail endpoint. The
 * OkHttp callback parses the reply into getParkRecordDetailBean and sends 0 if it parsed, or 1 on
 * failure or bad JSON. The main-thread handler then dismisses the dialog and fills the texts,
 * shows a network error, or shows the server's content. Back returns to WorkActivity and finishes
 * this screen.
 */
package com.example.xgx.alaparking;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.RequiresApi;
import android.support.v4.content.ContextCompat;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.example.xgx.bean.GetParkRecordDetailBean;
import com.example.xgx.util.Constants;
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

//已支付停车记录详情页面
public class ParkRecordDetailActivity extends Activity {
    /**
     * These view fields stay null until ButterKnife.bind runs in onCreate.
     */
    @BindView(R.id.back)
    LinearLayout back;
    @BindView(R.id.start)
    TextView start;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.cwh)
    TextView cwh;
    @BindView(R.id.cph)
    TextView cph;
    @BindView(R.id.tcsc)
    TextView tcsc;
    @BindView(R.id.pos_name)
    TextView posName;
    @BindView(R.id.text_pay)
    TextView textPay;
    @BindView(R.id.ysje)
    TextView ysje;
    @BindView(R.id.liner_back)
    LinearLayout linerBack;
    @BindView(R.id.end)
    TextView end;
    private Context context;
    private SweetAlertDialog pDialog;
    private Gson gson = new Gson();
    /**
     * Set on OkHttp's thread before message 0 is sent; the handler reads it only for that message.
     */
    private GetParkRecordDetailBean getParkRecordDetailBean;

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        context = ParkRecordDetailActivity.this;
        getWindow().setStatusBarColor(ContextCompat.getColor(context, R.color.other_colorPrimaryDark));
        setContentView(R.layout.activity_park_record_detail);
        // Must follow setContentView, because binding looks the ids up in the layout just set.
        ButterKnife.bind(this);
        pDialog = new SweetAlertDialog(context, SweetAlertDialog.PROGRESS_TYPE);
        pDialog.getProgressHelper().setBarColor(Color.parseColor("#A5DC86"));
        pDialog.setTitleText("Loading");
        pDialog.setCancelable(true);
        // The paid label, orange amount colour and background are fixed here and do not depend on
        // the reply.
        textPay.setText("已付款");
        ysje.setTextColor(Color.parseColor("#ec7c18"));
        linerBack.setBackgroundResource(R.mipmap.back_jl_y);
        // The launching Intent must carry an "id" string extra, since FormBody.Builder.add does
        // not accept a null value.
        getParkRecordDetail(getIntent().getStringExtra("id"));
    }

    @OnClick(R.id.back)
    public void onViewClicked() {
        startActivity(new Intent(context, WorkActivity.class));
        finish();
    }

    //获取停车记录详情
    private void getParkRecordDetail(String id) {
        pDialog.show();
        OkHttpClient client = new OkHttpClient();
        RequestBody requestBody = new FormBody.Builder()
                .add("id", id)
                .build();
        Request request = new Request.Builder()
                .url(Constants.url + Constants.getParkRecordDetail)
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
                    getParkRecordDetailBean = gson.fromJson(data, new TypeToken<GetParkRecordDetailBean>() {
                    }.getType());
                } catch (JsonSyntaxException e) {
                    getParkRecordDetailBean = null;
                }
                // Only a parsed bean sends 0, so the handler's later dereference of it happens
                // only after a successful parse.
                handler.sendEmptyMessage(getParkRecordDetailBean == null ? 1 : 0);
            }
        });
    }

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Dismissed first, so the dialog closes on every outcome.
            pDialog.dismiss();
            if (msg.what == 1) {
                Toast.makeText(context, "网络错误", Toast.LENGTH_LONG).show();
            } else if (getParkRecordDetailBean.getCode() == 0) {
                GetParkRecordDetailBean.ResultBean resultBean = getParkRecordDetailBean.getResult();
                start.setText(resultBean.getStartTime());
                cwh.setText(resultBean.getCarportID());
                tcsc.setText(resultBean.getParkTime());
                cph.setText(resultBean.getPlateNum());
                // Example: cash "12.5" is shown as "¥12.5"; a null cash sets null, which a
                // TextView shows as empty rather than as "¥null".
                ysje.setText(resultBean.getCash() != null ? "¥" + resultBean.getCash() : null);
                end.setText(resultBean.getEndTime());
                posName.setText(resultBean.getStreetName());
            } else {
                Toast.makeText(context, getParkRecordDetailBean.getContent(), Toast.LENGTH_LONG).show();
            }
        }
    };
}
