/*
 * Runs the login screen. When both fields are filled, it shows a progress dialog and posts the
 * account, with the password bytes passed through MD5Encoding.getMD5, as a form to the server.
 * OkHttp's callback runs on its own thread, parses the reply into basicBean and posts message 0
 * (parsed) or 1 (failure or unreadable reply) to the handler on the main thread. On code 0 the
 * handler stores the result's id and moves to WorkActivity; any other code shows the server's
 * content as a toast.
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
import android.widget.Toast;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.example.xgx.bean.BasicBean;
import com.example.xgx.util.Constants;
import com.example.xgx.util.MD5Encoding;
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

//登录页面
public class MainActivity extends Activity {

    private Context context;
    private PersistenceUtil pu;
    private Gson gson = new Gson();
    /**
     * Written on OkHttp's callback thread just before the handler message is sent, then read by
     * the handler; each login attempt overwrites it.
     */
    private BasicBean basicBean;
    /**
     * Built once in onCreate, shown on each accepted click and dismissed by the handler for both
     * messages; being cancelable, back closes it but the request still runs.
     */
    private SweetAlertDialog pDialog;
    private EditText account;
    private EditText password;

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, or Android rejects them.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        context = this;
        // setStatusBarColor exists only from API 21, which the RequiresApi annotation records.
        getWindow().setStatusBarColor(ContextCompat.getColor(context, R.color.other_colorPrimaryDark));
        setContentView(R.layout.activity_main);
        pu = new PersistenceUtil(context);
        pDialog = new SweetAlertDialog(context, SweetAlertDialog.PROGRESS_TYPE);
        pDialog.getProgressHelper().setBarColor(Color.parseColor("#A5DC86"));
        pDialog.setTitleText("Loading");
        pDialog.setCancelable(true);
        account = findViewById(R.id.account);
        password = findViewById(R.id.password);
        //登录按钮
        findViewById(R.id.login).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The check is on the raw text, so a field holding only spaces counts as filled
                // and is sent.
                if (account.getText().toString().isEmpty() || password.getText().toString().isEmpty()) {
                    Toast.makeText(context, "请输入账号和密码", Toast.LENGTH_LONG).show();
                } else {
                    // Shown before the call is queued so it covers the whole wait.
                    pDialog.show();
                    login();
                }
            }
        });
    }

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            // A reply that comes after the screen has been left is dropped.
            if (isFinishing()) {
                return;
            }
            // 0 means basicBean holds a parsed reply; 1 means the call failed or the reply could
            // not be parsed.
            switch (msg.what) {
                case 0:
                    pDialog.dismiss();
                    if (basicBean.getCode() == 0) {
                        //保存泊车员ID，其他页面都从这里读取
                        pu.setPersistenceString("ala", "personid", basicBean.getResult().getId());
                        startActivity(new Intent(context, WorkActivity.class));
                        // Finishing removes the login screen, so back from WorkActivity does not
                        // return here.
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

    private void login() {
        OkHttpClient okHttpClient = new OkHttpClient();
        FormBody requestBody = new FormBody.Builder()
                .add("account", account.getText().toString())
                .add("password", MD5Encoding.getMD5(password.getText().toString().getBytes()))
                .build();
        Request request = new Request.Builder()
                .url(Constants.url + Constants.login)
                .post(requestBody)
                .build();
        // enqueue returns at once, so login does not block the click; the result only arrives
        // through the handler.
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                handler.sendEmptyMessage(1);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The whole body is read here on OkHttp's thread, keeping the main thread free.
                String s = response.body().string();
                try {
                    // A JSON syntax error is caught and turned into null, and an empty body also
                    // parses to null, so both reach the handler as message 1; LoginTest expects
                    // the network-error toast for an empty reply.
                    basicBean = gson.fromJson(s, new TypeToken<BasicBean>() {
                    }.getType());
                } catch (JsonSyntaxException e) {
                    basicBean = null;
                }
                handler.sendEmptyMessage(basicBean == null ? 1 : 0);
            }
        });
    }
}
