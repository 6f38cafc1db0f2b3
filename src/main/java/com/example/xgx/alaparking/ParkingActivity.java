/*
 * Checks a car in: it posts a berth number, a plate number and the stored attendant id to the park
 * endpoint, and on success opens TimerActivity. onCreate binds the views, builds the progress
 * dialog and fills in the last saved plate. A click checks the plate, shows the dialog and calls
 * RequestAsyncPost. The OkHttp callback parses the reply into the shared basicBean field and then
 * messages the handler. The handler reads that field on the main thread, so the field must be
 * written before the message is sent.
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
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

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
import okhttp3.Response;

public class ParkingActivity extends Activity {

    private Context context;
    private PersistenceUtil pu;
    private Gson gson = new Gson();//new一个Gson
    /**
     * Written on the OkHttp callback thread and read by the handler; it always holds the most
     * recent parsed reply, or null.
     */
    private BasicBean basicBean;
    private SweetAlertDialog pDialog;
    @BindView(R.id.edit_carportID)//泊位号
    EditText editCarportID;
    @BindView(R.id.edit_plateNum)//车牌号
    EditText editPlateNum;
    @BindView(R.id.parking)//入场
    TextView parking;

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);// 去掉标题栏
        context = this;
        // setStatusBarColor needs API 21, which is why onCreate carries @RequiresApi(LOLLIPOP).
        getWindow().setStatusBarColor(ContextCompat.getColor(context, R.color.other_colorPrimaryDark));
        setContentView(R.layout.activity_parking);
        // Must come after setContentView, because the @BindView fields are looked up in the
        // inflated layout; editPlateNum is used further down.
        ButterKnife.bind(this);//绑定黄油刀控件

        pu = new PersistenceUtil(context);
        pDialog = new SweetAlertDialog(context, SweetAlertDialog.PROGRESS_TYPE);
        // 更新颜色
        pDialog.getProgressHelper().setBarColor(Color.parseColor("#A5DC86"));
        pDialog.setTitleText("Loading");
        // The user can dismiss the dialog with back, but the request keeps running and the handler
        // still acts on its reply.
        pDialog.setCancelable(true);

        // 返回按钮
        LinearLayout back = findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Back opens WorkActivity again and finishes this screen rather than only closing
                // it.
                Intent intent = new Intent(ParkingActivity.this, WorkActivity.class);
                startActivity(intent);
                finish();
            }
        });
        //显示上次保存的车牌号
        editPlateNum.setText(pu.getPersistenceString("ala", "plateNum"));

    }

    /**
     * OkHttp callbacks run off the main thread, so UI work is posted here. what 0 means a parsed
     * reply, 1 means a network failure or an empty or unreadable reply.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            // A reply that comes after the screen has been left is dropped.
            if (isFinishing()) {
                return;
            }
            switch (msg.what) {
                case 0:
                    pDialog.dismiss();
                    // Code 0 is success: the plate is saved so the next visit fills it in, and it
                    // is passed to TimerActivity along with the result's image. Any other code
                    // shows the server's content text as a toast.
                    if (basicBean.getCode() == 0) {
                        pu.setPersistenceString("ala", "plateNum", editPlateNum.getText().toString());
                        Intent intent = new Intent(context, TimerActivity.class);
                        intent.putExtra("plateNum", editPlateNum.getText().toString());// 将车牌号传到下一页面
                        intent.putExtra("img", basicBean.getResult().getImg());
                        startActivity(intent);
                        finish();
                    } else {
                        Toast.makeText(context, basicBean.getContent(), Toast.LENGTH_LONG).show();
                    }
                    break;
                case 1:
                    pDialog.dismiss();
                    Toast.makeText(context, "网络错误", Toast.LENGTH_LONG).show();

                    break;
                default:
                    break;
            }
        }
    };


    //入场按钮点击事件
    @OnClick(R.id.parking)
    public void onViewClicked() {
        // Only the plate is checked; an empty berth number is still sent, as an empty string.
        if (editPlateNum.getText().toString().isEmpty()) {
            Toast.makeText(context, "请输入车牌号", Toast.LENGTH_LONG).show();
        } else {
            pDialog.show();
            //发送网络请求
            RequestAsyncPost();
        }
    }

    private void RequestAsyncPost() {
        // Builds a new client for each request.
        OkHttpClient okHttpClient = new OkHttpClient();
        FormBody requestBody = new FormBody.Builder()
                .add("parkPersonID", pu.getPersistenceString("ala", "personid"))//泊车员ID
                .add("carportID", editCarportID.getText().toString())//泊位号
                .add("plateNum", editPlateNum.getText().toString())//车牌号
                .build();
        Request request = new Request.Builder()
                .url(Constants.url + Constants.park)
                .post(requestBody)
                .build();
        Call call = okHttpClient.newCall(request);
        //异步请求
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                handler.sendEmptyMessage(1);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                //得到String类型的json格式数据
                String s = response.body().string();
                try {
                    basicBean = gson.fromJson(s, new TypeToken<BasicBean>() {
                    }.getType());
                } catch (JsonSyntaxException e) {
                    basicBean = null;
                }
                // basicBean is assigned before the message goes out, so the handler sees this
                // reply's value when it runs.
                handler.sendEmptyMessage(basicBean == null ? 1 : 0);
            }
        });
    }

}
