/*
 * Shows a running timer started when the screen opens, the plate number from the "plateNum" extra
 * and a photo fetched by GET from Constants.yurl plus the "img" extra. OkHttp decodes the download
 * into the bitmap field on its own thread and sends 0, or sends 1 on failure. The main-thread
 * handler then shows the bitmap or a network-error toast. Back opens WorkActivity and to_pay opens
 * PayActivity; both finish this screen.
 */
package com.example.xgx.alaparking;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.support.annotation.RequiresApi;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.Window;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.xgx.util.Constants;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

//停车计时页面：车牌号、计时和入场照片
public class TimerActivity extends Activity {
    @BindView(R.id.timer)
    Chronometer timer;
    @BindView(R.id.back)
    LinearLayout back;
    @BindView(R.id.to_pay)
    TextView toPay;
    @BindView(R.id.zhuce)
    TextView zhuce;
    @BindView(R.id.photo)
    ImageView photo;
    private Context context;
    /**
     * Written on OkHttp's thread before message 0 and read by the handler.
     */
    private Bitmap bitmap;

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        context = TimerActivity.this;
        getWindow().setStatusBarColor(ContextCompat.getColor(context, R.color.other_colorPrimaryDark));
        setContentView(R.layout.activity_timer);
        ButterKnife.bind(this);
        zhuce.setText(getIntent().getStringExtra("plateNum"));
        // The base is the current elapsed-realtime, so the display starts at 00:00 and counts the
        // time since this screen was created.
        timer.setBase(SystemClock.elapsedRealtime());
        timer.start();
        getPhoto(getIntent().getStringExtra("img"));
    }

    @OnClick({R.id.back, R.id.to_pay})
    public void onViewClicked(View view) {
        Intent intent;
        // Both branches finish this screen, so only the newly opened one stays in the stack.
        switch (view.getId()) {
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

    //获取入场照片
    private void getPhoto(String img) {
        OkHttpClient client = new OkHttpClient();
        Request request = new Request.Builder().url(Constants.yurl + img).build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                handler.sendEmptyMessage(1);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // decodeStream returns null when the body is not a decodable image;
                // setImageBitmap(null) then just leaves the view empty.
                bitmap = BitmapFactory.decodeStream(response.body().byteStream());
                // Sent for any HTTP reply, including error status codes, because OkHttp calls
                // onFailure only when the call itself fails.
                handler.sendEmptyMessage(0);
            }
        });
    }

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    photo.setImageBitmap(bitmap);
                    break;
                case 1:
                    Toast.makeText(context, "网络错误", Toast.LENGTH_LONG).show();
                    break;
            }
        }
    };
}
