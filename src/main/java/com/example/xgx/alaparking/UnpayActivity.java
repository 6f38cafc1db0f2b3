/*
 * Shows the details of one unpaid parking record. onCreate reads the record id from the launching
 * intent, binds the views, styles the screen as unpaid and starts getParkList. getParkList posts
 * the id to the server with OkHttp and parses the JSON reply into getParkRecordDetailBean on the
 * callback thread. It then signals the main-thread handler with 0 for a parsed reply, or 1 for a
 * failed call or unreadable reply. The handler hides the progress dialog and either fills the text
 * views or shows a toast.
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
import android.view.View;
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

//未支付订单详情页面
public class UnpayActivity extends Activity {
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
    private PersistenceUtil pu;
    private Gson gson = new Gson();
    /**
     * This field is written on the OkHttp callback thread and read by the handler on the main
     * thread. The signalling message is sent only after the assignment.
     */
    private GetParkRecordDetailBean getParkRecordDetailBean;
    /**
     * Replaced in onCreate by the intent's "id" extra. WorkActivity supplies it as the string form
     * of its park info result id.
     */
    private String id="";
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A window feature must be requested before setContentView, otherwise the framework
        // throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        context = UnpayActivity.this;
        getWindow().setStatusBarColor(ContextCompat.getColor(context,R.color.other_colorPrimaryDark));
        setContentView(R.layout.activity_unpay);
        // Binding must follow setContentView because the views are looked up in the window's decor
        // view. From here on the @BindView fields are set.
        ButterKnife.bind(this);
        pDialog = new SweetAlertDialog(context, SweetAlertDialog.PROGRESS_TYPE);
        pDialog.getProgressHelper().setBarColor(Color.parseColor("#A5DC86"));
        pDialog.setTitleText("Loading");
        pDialog.setCancelable(true);
        id=getIntent().getStringExtra("id");
        textPay.setText("未付款");
        ysje.setTextColor(Color.parseColor("#e15556"));
        linerBack.setBackgroundResource(R.mipmap.back_jl_u);
        // Runs last because getParkList shows pDialog at once and sends the id read above.
        getParkList();
    }
    @OnClick({R.id.back, R.id.to_pay})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            // Both buttons start the next screen and then finish this one, so going back from
            // there does not return here.
            case R.id.back:
                intent = new Intent(context, WorkActivity.class);
                startActivity(intent);
                finish();
                break;
            case R.id.to_pay:
                intent = new Intent(context, PayActivity.class);
                startActivity(intent);
                finish();
                break;
        }
    }
//获取停车记录
private void getParkList() {
    pDialog.show();
    OkHttpClient client=new OkHttpClient();
    RequestBody requestBody=new FormBody.Builder()
            .add("id",id)
            .build();
    Request request=new Request.Builder()
            .url(Constants.url+Constants.getParkRecordDetail)
            .post(requestBody)
            .build();
    client.newCall(request).enqueue(new Callback() {
        @Override
        public void onFailure(Call call, IOException e) {
            // Connection failures use message 1, the same code as an unreadable reply.
            handler.sendEmptyMessage(1);
        }
        @Override
        public void onResponse(Call call, Response response) throws IOException {
            // OkHttp response bodies can be read only once, and string() consumes this one.
            String data=response.body().string();
            try {
               getParkRecordDetailBean=gson.fromJson(data,new TypeToken<GetParkRecordDetailBean>(){
                   }.getType());
            } catch (JsonSyntaxException e) {
                // A malformed body is handled like a failed request, so the exception does not
                // escape the callback thread.
                getParkRecordDetailBean = null;
            }
            // A null bean, whether from a syntax error or from Gson returning nothing, sends 1.
            // Only a parsed bean sends 0.
            handler.sendEmptyMessage(getParkRecordDetailBean == null ? 1 : 0);
        }
    });
}
//接收消息，更新UI
    @SuppressLint("HandlerLeak")
private Handler handler=new Handler(){
    @Override
    public void handleMessage(Message msg) {
        switch (msg.what){
            case 0:
                pDialog.dismiss();
                // A code of 0 means success. Any other code shows the server's content text as a
                // toast and leaves the fields unchanged.
                if (getParkRecordDetailBean.getCode()==0){
                    GetParkRecordDetailBean.ResultBean resultBean=getParkRecordDetailBean.getResult();
                    start.setText(resultBean.getStartTime());
                    cwh.setText(resultBean.getCarportID());
                    tcsc.setText(resultBean.getParkTime());
                    cph.setText(resultBean.getPlateNum());
                    // The currency sign is added only when a cash value exists. A null cash is
                    // passed through as is, which leaves the TextView empty.
                    if (resultBean.getCash()!=null){
                        ysje.setText("¥"+resultBean.getCash());
                    }else {
                        ysje.setText(resultBean.getCash());
                    }
                    end.setText(resultBean.getEndTime());
                    posName.setText(resultBean.getStreetName());
                }else {
                    Toast.makeText(context, getParkRecordDetailBean.getContent(),Toast.LENGTH_LONG).show();
                }
                break;
            case 1:
                pDialog.dismiss();
                Toast.makeText(context,"网络错误", Toast.LENGTH_LONG).show();
                break;
        }
    }
};
}
