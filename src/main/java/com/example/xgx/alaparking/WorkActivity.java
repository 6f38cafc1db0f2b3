/*
 * Runs the main menu screen. A four-tile grid opens other screens. A parking button either opens
 * the current unpaid record or offers a choice between two parking types. Two server calls report
 * to one main-thread handler: getParkInfo sends 0 and decides isPark, and updateAppVersion sends 5
 * and may start an app update. Either call sends 1 on failure or on an unreadable reply. Each
 * callback stores its parsed bean in a field before sending its message, and the handler reads
 * those fields.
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
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.example.xgx.bean.GetParkInfoBean;
import com.example.xgx.bean.Updatevision;
import com.example.xgx.util.Constants;
import com.example.xgx.util.ListViewPopupwindow;
import com.example.xgx.util.MyApplication;
import com.example.xgx.util.PersistenceUtil;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import util.UpdateAppUtils;

public class WorkActivity extends Activity {

    @BindView(R.id.num)
    TextView num;
    @BindView(R.id.parking)
    TextView parking;
    private ListViewPopupwindow listViewPopupwindow;
    private Context context;
    private GridView lv_function;
    private WorkAdapter fa;
    /**
     * Grid entries, each a map with a "name" label and an "image" drawable id stored as a string.
     * initFunctionData fills the list and WorkAdapter reads it by position.
     */
    private List<Map<String, String>> functionData_use = new ArrayList<>();
    private SweetAlertDialog pDialog;
    private Gson gson = new Gson();
    private PersistenceUtil pu;
    private GetParkInfoBean getParkInfoBean;
    /**
     * True only after a park info reply with code 0 reports a parked car. The parking button
     * checks it before using getParkInfoBean's result id.
     */
    private Boolean isPark = false;
    private View rootView;
    /**
     * Time in milliseconds of the last back press that showed the exit hint. It starts at 0, so
     * the first press always shows the hint.
     */
    private long mExitTime;
    private Updatevision updatevisionbean;
    private int versionCode;
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        context = WorkActivity.this;
        getWindow().setStatusBarColor(ContextCompat.getColor(context,R.color.other_colorPrimaryDark));
        // The inflated root is kept so that setListViewPopupwindow can show the popup against it.
        rootView=View.inflate(context,R.layout.activity_zhu,null);
        setContentView(rootView);
        ButterKnife.bind(this);
        // versionCode has to be set before updateAppVersion sends it below.
        versionCode= MyApplication.getVersionCode();
        // pu has to exist before getParkInfo, which reads the stored person id through it.
        pu = new PersistenceUtil(context);
        pDialog = new SweetAlertDialog(context, SweetAlertDialog.PROGRESS_TYPE);
        pDialog.getProgressHelper().setBarColor(Color.parseColor("#A5DC86"));
        pDialog.setTitleText("Loading");
        pDialog.setCancelable(true);
        // Fills functionData_use before WorkAdapter is created, so getCount sees all four entries.
        initFunctionData();
        updateAppVersion();
        getParkInfo();
        ImageView set = findViewById(R.id.set);
        set.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent(WorkActivity.this, MainActivity.class);
                startActivity(intent);
                finish();
            }
        });
        lv_function = findViewById(R.id.lv_function);
        fa = new WorkAdapter();
        lv_function.setAdapter(fa);
        lv_function.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Positions follow the order in which initFunctionData adds the maps. Reordering
                // that list changes which screen each tile opens.
                switch (position) {
                    case 0:
                        Intent intent0 = new Intent(context, ParkingnavigationActivity.class);
                        startActivity(intent0);
                        break;
                    case 1:
                        Intent intent1 = new Intent(context, NoticebulletinActivity.class);
                        startActivity(intent1);

                        break;
                    case 2:
                        Intent intent2 = new Intent(context, ParkingRecordActivity.class);
                        startActivity(intent2);
                        break;
                    case 3:
                        Intent intent3 = new Intent(context, PersonalcenterActivity.class);
                        startActivity(intent3);
                        break;
                    default:
                        break;
                }
            }
        });
    }
    /**
     * Appends to the list without clearing it, so it is meant to be called once, from onCreate.
     */
    public void initFunctionData(){
        Map<String, String> map0 = new HashMap();
        map0.put("name", "停车诱导");
        // Drawable ids are stored as strings and turned back into ints by Integer.parseInt in
        // getView.
        map0.put("image",String.valueOf(R.mipmap.zhu_01));
        Map<String, String> map1 = new HashMap();
        map1.put("name", "通知公告");
        map1.put("image",String.valueOf(R.mipmap.zhu_02));
        Map<String, String> map2 = new HashMap();
        map2.put("name", "我的记录");
        map2.put("image",String.valueOf(R.mipmap.zhu_03));
        Map<String, String> map3 = new HashMap();
        map3.put("name", "个人中心");
        map3.put("image",String.valueOf(R.mipmap.zhu_04));
        functionData_use.add(map0);
        functionData_use.add(map1);
        functionData_use.add(map2);
        functionData_use.add(map3);
    }
//app界面功能适配
    class WorkAdapter extends BaseAdapter {
        /**
         * Holder cached in each row's tag, so recycled rows skip the findViewById lookups.
         */
        private class FunctionHolder {
            TextView tv_func_name;
            ImageView iv_func_image;
            TextView tv_num;
        }
@Override
        public int getCount() {
            return functionData_use.size();
        }

        @Override
        public Object getItem(int position) {
            return functionData_use.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            FunctionHolder holder;
            // A null convertView means there is no row to recycle, so a new one is inflated and
            // tagged. Otherwise the cached holder is reused and only the content is set again.
            if (convertView == null) {
                convertView = View.inflate(context, R.layout.layout_function, null);
                holder = new FunctionHolder();
                holder.tv_func_name = convertView.findViewById(R.id.tv_func_name);
                holder.iv_func_image = convertView.findViewById(R.id.iv_func_image);
                convertView.setTag(holder);
            } else {
                holder = (FunctionHolder) convertView.getTag();
            }
            Map<String, String> map = functionData_use.get(position);
            holder.iv_func_image.setImageResource(Integer.parseInt(map.get("image")));
            holder.tv_func_name.setText(map.get("name"));
            return convertView;
        }
    }
//点击事件
    @OnClick(R.id.parking)
    public void onViewClicked() {
        // If isPark is true, a code-0 park info has already been stored, so getParkInfoBean and
        // its result are present.
        if (isPark){
            Intent intent = new Intent(context, UnpayActivity.class);
            // Passed as a string extra under "id", the key UnpayActivity reads in onCreate.
            intent.putExtra("id",String.valueOf(getParkInfoBean.getResult().getId()));
            startActivity(intent);
        }else {
            setListViewPopupwindow();
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK)) { //如果按下的是回退键
            // Example: presses at 10000 ms and 11500 ms are 1500 apart, so the second press exits.
            // Presses 3000 ms apart only show the hint again.
            if ((System.currentTimeMillis() - mExitTime) > 2000) {
                Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
                mExitTime = System.currentTimeMillis();
            } else {
                // Ends the whole process, not just this activity.
                System.exit(0);
            }
            // Back is consumed in both branches, so the default back handling never runs.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
//获取停车信息
    private void getParkInfo() {
        OkHttpClient client = new OkHttpClient();
        RequestBody requestBody = new FormBody.Builder()
                .add("parkPersonID", pu.getPersistenceString("ala", "personid"))
                .build();
        Request request = new Request.Builder()
                .url(Constants.url + Constants.getParkInfo)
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
                GetParkInfoBean bean;
                try {
                    bean = gson.fromJson(data, new TypeToken<GetParkInfoBean>() {
                    }.getType());
                } catch (JsonSyntaxException e) {
                    bean = null;
                }
                // An empty or unreadable reply counts as a network error and keeps the last info,
                // which the parking button reads.
                if (bean != null) {
                    getParkInfoBean = bean;
                }
                // Message 0 tells the handler that getParkInfoBean now holds this reply.
                handler.sendEmptyMessage(bean == null ? 1 : 0);
            }
        });
    }
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // A reply that comes after the screen has been left is dropped.
            if (isFinishing()) {
                return;
            }
            switch (msg.what) {
                case 0:
                    pDialog.dismiss();
                    // Only a code of 0 updates isPark. Any other code shows the server's content
                    // text and leaves isPark as it was.
                    if (getParkInfoBean.getCode()==0){
                        if (getParkInfoBean.getResult().isIsPark()){
                            isPark=true;
                        }else {
                            isPark=false;
                        }
                    }else {
                        Toast.makeText(context, getParkInfoBean.getContent(),Toast.LENGTH_LONG).show();
                    }

                    break;
                case 1:
                    // Both requests use this case, so the toast does not say which request failed.
                    pDialog.dismiss();
                    Toast.makeText(context,"网络错误", Toast.LENGTH_LONG).show();
                    break;
                case 5:
                    pDialog.dismiss();
                    // A non-zero code from the version check is dropped without any message.
                    if (updatevisionbean.getCode() == 0) {
                        if (updatevisionbean.getResult().getVersion()!=versionCode){
                            updete_app(updatevisionbean.getResult());
                        }else {
                            updete_app(updatevisionbean.getResult());
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    protected void onResume() {
        // Refreshes park info each time the screen comes back to the foreground, so isPark
        // reflects changes made on other screens.
        getParkInfo();
        super.onResume();
    }

    /*
 选择对应的停车意向
 mapList定义的是停车品名

*/
    private void setListViewPopupwindow() {
        // The two "value" strings are both the labels and the key compared in OnSureClick, so the
        // text must match in both places.
        Map<String, Object> mapRow0 = new HashMap<String, Object>();
        mapRow0.put("value", "咪表停车");
        Map<String, Object> mapRow1 = new HashMap<String, Object>();
        mapRow1.put("value", "其他停车");
        List<Map<String, Object>> mapList = new ArrayList<>();
        mapList.add(mapRow0);
        mapList.add(mapRow1);
        listViewPopupwindow = new ListViewPopupwindow(context);
        listViewPopupwindow.setDate(mapList);
        listViewPopupwindow.setOnSureClickListener(new ListViewPopupwindow.OnSureClickListener() {
            public void OnSureClick(Map<String, Object> parkname) {
                // Only the first string opens MeteredparkingActivity. Any other choice opens
                // ParkingActivity.
                if (parkname.get("value").equals("咪表停车")) {
                    Intent intent = new Intent(context, MeteredparkingActivity.class);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(context, ParkingActivity.class);
                    startActivity(intent);
                }
                // The popup is closed after the chosen screen has been started.
                listViewPopupwindow.dismiss();
            }
        });
        listViewPopupwindow.show(rootView);
    }
    /*
        app更新提示
        */
    private void updete_app(Updatevision.ResultBean result) {
        // The update is forced only when forceupdate equals "Y" exactly. Any other value passes
        // false to isForce.
        boolean esc = false;
        if (result.getForceupdate().equals("Y")) {
            esc = true;
        }

        // The builder gets the server's version code, name, download path and notes. The two
        // constants select checking by version code and downloading by the app.
        UpdateAppUtils
                .from(this)
                .checkBy(UpdateAppUtils.CHECK_BY_VERSION_CODE)
                .serverVersionCode(result.getVersion())
                .serverVersionName(result.getVisionname())
                .apkPath(result.getPath())
                .showNotification(true)
                .updateInfo(result.getPatchnote())
                .downloadBy(UpdateAppUtils.DOWNLOAD_BY_APP)
                .isForce(esc)
                .update();
    }
    private void updateAppVersion() {
        OkHttpClient client = new OkHttpClient();
        RequestBody requestBody = new FormBody.Builder()
                .add("version", String.valueOf(versionCode))
                .build();
        Request request = new Request.Builder()
                .url(Constants.url + Constants.updateAppVersion)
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
                    updatevisionbean = gson.fromJson(data, new TypeToken<Updatevision>() {
                    }.getType());
                } catch (JsonSyntaxException e) {
                    updatevisionbean = null;
                }
                // Message 5 is used only for the version reply, so the handler can tell it apart
                // from park info.
                handler.sendEmptyMessage(updatevisionbean == null ? 1 : 5);
            }
        });
    }

}
