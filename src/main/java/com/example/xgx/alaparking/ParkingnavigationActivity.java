/*
 * Shows a map of metered street parking. After location permission is granted it starts continuous
 * location, and the first good fix centres the map and loads the streets of the current district,
 * each drawn as a marker. Tapping a marker asks that street's own server for free spaces and opens
 * a bottom popup whose button starts driving navigation from the last fix to the carport. A
 * keyword search replaces the markers with the streets it matches. Network replies arrive on
 * OkHttp worker threads, are parsed there into shared fields, and reach the main thread as message
 * codes on two handlers that read those fields.
 */
package com.example.xgx.alaparking;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.RequiresApi;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.location.CoordinateConverter;
import com.amap.api.location.DPoint;
import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.Poi;
import com.amap.api.navi.AmapNaviPage;
import com.amap.api.navi.AmapNaviParams;
import com.amap.api.navi.AmapNaviType;
import com.amap.api.navi.INaviInfoCallback;
import com.amap.api.navi.model.AMapNaviLocation;
import com.example.xgx.bean.GetCarportStatusByStreetId;
import com.example.xgx.bean.GetStreetInfoBean;
import com.example.xgx.util.Constants;
import com.example.xgx.util.TakePhotoPopWin;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.mylhyl.acp.Acp;
import com.mylhyl.acp.AcpListener;
import com.mylhyl.acp.AcpOptions;
import com.wyt.searchbox.SearchFragment;
import com.wyt.searchbox.custom.IOnSearchClickListener;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class ParkingnavigationActivity extends AppCompatActivity implements INaviInfoCallback {
    private Context context;
    /**
     * The last good fix from the location listener. It is static, so every instance shares it, and
     * it stays 0.0 until a fix arrives, so distances and the navigation start point use 0,0 before
     * that.
     */
    private static Double location_latitude = 0.0;
    private static Double location_longitude = 0.0;
    @BindView(R.id.back)
    LinearLayout back;
    @BindView(R.id.set)
    ImageView set;
    @BindView(R.id.map)
    MapView map;
    /**
     * Window attributes shared between the dimming in showPopFormBottom and the popup's dismiss
     * listener that undoes it.
     */
    private WindowManager.LayoutParams params;
    private AMap aMap;
    private SearchFragment searchFragment;
    /**
     * Holds the most recent popup; handler2 checks whether it is still showing before opening
     * another.
     */
    private TakePhotoPopWin takePhotoPopWin;
    private MyLocationStyle myLocationStyle;
    private Gson gson = new Gson();
    /**
     * The parsed street reply, assigned on an OkHttp thread just before the handler message that
     * reads it. It is null when the body was not valid JSON, and in that case an error code is
     * sent instead.
     */
    private GetStreetInfoBean getStreetInfoBean;
    private List<GetStreetInfoBean.StreetBean> list = new ArrayList<>();
    private GetStreetInfoBean.StreetBean streetBean;
    /**
     * Each successful fix overwrites this, and getStreetInfo is only called after such a fix has
     * set it.
     */
    private String district = "海曙区";
    private SweetAlertDialog pDialog;
    private boolean is_markcline;
    /**
     * The parsed carport reply, set on an OkHttp thread before handler2 is messaged; handler2
     * reads this field, not the message, for the carport data.
     */
    private GetCarportStatusByStreetId getCarportStatusByStreetId;
    private GetCarportStatusByStreetId.CarportBean carportBean;
    //声明mlocationClient对象
    private AMapLocationClient locationClient = null;
    //声明mLocationOption对象
    private AMapLocationClientOption locationOption = null;
    //标识：是否是第一次定位
    boolean isFirstLoc = true;

    /**
     * Created during field setup on the main thread, so it runs on the main looper. Network
     * callbacks post codes here: 0 for the district load and 6 for the name search on success; 1,
     * 4 and 5 for a failed district load, name search or carport request, including a body that
     * fails to parse.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    //获取路段信息
                    pDialog.dismiss();
                    // A code of 0 marks success; any other code shows the server's content text as
                    // the error.
                    if (getStreetInfoBean.getCode() == 0) {
                        list = getStreetInfoBean.getStreet();
                        // Each district load redraws every marker, because addOverlay clears the
                        // map first.
                        addOverlay(list);
                    } else {
                        Toast.makeText(context, getStreetInfoBean.getContent(), Toast.LENGTH_LONG).show();
                    }
                    break;
                case 1:
                    pDialog.dismiss();
                    Toast.makeText(context, "网络错误1", Toast.LENGTH_LONG).show();
                    break;
                case 3:
                    //按路段名称搜索
                    pDialog.dismiss();
                    // Replaces the previous street list rather than clearing it: the markers still
                    // on the map read the old one until addOverlay rebuilds them from the new list.
                    list = new ArrayList<>();
                    if (getStreetInfoBean.getCode() == 0) {
                        list = getStreetInfoBean.getStreet();
                        addOverlay(list);
                    } else {
                        Toast.makeText(context, getStreetInfoBean.getContent(), Toast.LENGTH_LONG).show();
                    }
                    break;
                case 4:
                    //按路段名称搜索
                    pDialog.dismiss();
                    Toast.makeText(context, "网络错误4", Toast.LENGTH_LONG).show();
                    break;
                case 5:
                    //获取车位信息
                    pDialog.dismiss();
                    Toast.makeText(context, "网络错误5", Toast.LENGTH_LONG).show();
                    break;
                case 6:
                    //按路段名称搜索
                    pDialog.dismiss();
                    list = new ArrayList<>();
                    // Same handling as case 0, but reached from the keyword search, so search
                    // results replace the district's markers.
                    if (getStreetInfoBean.getCode() == 0) {
                        list = getStreetInfoBean.getStreet();
                        addOverlay(list);
                    } else {
                        Toast.makeText(context, getStreetInfoBean.getContent(), Toast.LENGTH_LONG).show();
                    }
                    break;

            }
        }
    };

    /**
     * Receives only the carport result sent from getCarportStatusByStreetId.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler2 = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Receives only carport results. The message is obtained from handler, but sendMessage
            // sets its target to handler2, so it is handled here. A reply that comes after the
            // screen has been left is dropped.
            if (isFinishing()) {
                return;
            }
            // Dismissed here for both outcomes; when the request itself fails, handler case 5
            // dismisses it instead.
            pDialog.dismiss();
            // Only the street name and distance travel in the bundle; the carport itself is read
            // from the shared field.
            Bundle data = msg.getData();
            //获取车位信息
            if (getCarportStatusByStreetId.getCode() == 0) {
                carportBean = getCarportStatusByStreetId.getCarport();
                // While a popup is still showing, the new reply is dropped, so fast repeated
                // marker taps do not stack windows.
                if (takePhotoPopWin == null || !takePhotoPopWin.isShowing()) {
                    // The carport coordinates are passed on as they are; the popup's button
                    // converts them from Baidu coordinates when navigating.
                    showPopFormBottom(data.get("name").toString(),
                            carportBean.getFreeCount(),
                            data.get("dis").toString(),
                            Double.valueOf(carportBean.getLatitude()),
                            Double.valueOf(carportBean.getLongitude()));
                }
            } else {
                Toast.makeText(context, getCarportStatusByStreetId.getContent(), Toast.LENGTH_LONG).show();
            }
        }
    };

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //去除标题栏
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        context = this;
        //更改状态栏颜色
        Window window = getWindow();
        // setStatusBarColor needs API 21, which is why onCreate carries the RequiresApi
        // annotation.
        window.setStatusBarColor(ContextCompat.getColor(context, R.color.other_colorPrimaryDark));
        // Comes after requestWindowFeature, because Android requires window features to be
        // requested before the content is set.
        setContentView(R.layout.activity_parkingnavigation);
        ButterKnife.bind(this);
        // MapView needs onCreate with the saved state before getMap is used; the lifecycle
        // overrides below forward the remaining events.
        map.onCreate(savedInstanceState);
        //弹出的加载ProgressBar
        pDialog = new SweetAlertDialog(context, SweetAlertDialog.PROGRESS_TYPE);
        pDialog.getProgressHelper().setBarColor(Color.parseColor("#A5DC86"));
        pDialog.setTitleText("Loading");
        // The spinner can be cancelled with back without stopping the request, and the handlers
        // dismiss it again later.
        pDialog.setCancelable(true);
        //搜索片段
        searchFragment = SearchFragment.newInstance();
        //赋予必要权限
        Acp.getInstance(this).request(new AcpOptions.Builder()
                        .setPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
                        .build(),
                new AcpListener() {
                    @Override
                    public void onGranted() {
                        // aMap stays null until one of these callbacks runs; the check stops a
                        // repeated grant from starting a second location client.
                        if (aMap == null) {
                            aMap = map.getMap();
                            //定位
                            showLocal();
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions) {
                        // The map and the street search need no location.
                        aMap = map.getMap();
                    }
                });
        //点击搜索
        searchFragment.setOnSearchClickListener(new IOnSearchClickListener() {
            @Override
            public void OnSearchClick(String keyWord) {
                // The handler closes this dialog on any reply or failure from the search.
                pDialog.show();
                getStreetInfoByName(keyWord);
            }
        });
    }

    @SuppressLint("Range")
    private void showLocal() {
        // A fixed starting view at zoom 15, shown until the first fix moves the camera.
        LatLng ningbo = new LatLng(29.860241, 121.624538);
        aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(ningbo, 15));
        // 自定义系统定位蓝点
        myLocationStyle = new MyLocationStyle();
        //连续定位、蓝点不会移动到地图中心点，并且蓝点会跟随设备移动。
        myLocationStyle.myLocationType(5);
        // The blue dot refreshes every 2000 ms, matching the client's location interval set below.
        myLocationStyle.interval(2000);
        // 自定义精度范围的圆形边框颜色
        myLocationStyle.strokeColor(Color.argb(120, 208, 233, 240));
        myLocationStyle.radiusFillColor(Color.argb(125, 200, 255, 255));// 设置圆形的填充颜色
        // 将自定义的 myLocationStyle 对象添加到地图上
        aMap.setMyLocationStyle(myLocationStyle);
        aMap.setMyLocationEnabled(true);
        //初始化定位
        locationClient = new AMapLocationClient(getApplicationContext());
        //初始化AMapLocationClientOption对象
        locationOption = new AMapLocationClientOption();
        //设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式。
        locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //不优先使用GPS
        locationOption.setGpsFirst(false);
        //设置网络请求超时时间
        locationOption.setHttpTimeOut(30000);
        //设置定位间隔,单位毫秒
        locationOption.setInterval(2000);
        //设置是否需要显示地址信息Address
        locationOption.setNeedAddress(true);
        //设置是否只定位一次
        locationOption.setOnceLocation(false);
        locationOption.setOnceLocationLatest(false);
        //设置是否使用传感器
        locationOption.setSensorEnable(false);
        //设置是否开启wifi扫描
        locationOption.setWifiScan(true);
        //给定位客户端对象设置定位参数
        locationClient.setLocationOption(locationOption);
        //设置定位回调监听
        locationClient.setLocationListener(locationListener);
        // Fixes now arrive on locationListener about every 2 seconds until onDestroy stops the
        // client.
        locationClient.startLocation();
    }

    //添加点标记
    private void addOverlay(final List<GetStreetInfoBean.StreetBean> list) {
        // Removes every marker from earlier loads before this list is drawn.
        aMap.clear();
        for (int i = 0; i < list.size(); i++) {
            // Street coordinates are in Baidu form, so each one goes through getpoint before it is
            // placed.
            DPoint dPoint = new DPoint(list.get(i).getLatitude(), list.get(i).getLongitude());
            LatLng l = getpoint(dPoint);
            BitmapDescriptor b = BitmapDescriptorFactory.fromResource(R.mipmap.nocar);
            MarkerOptions m = new MarkerOptions().position(l).icon(b);
            // The title holds the street's index in this list, which the click listener parses
            // back.
            m.title(String.valueOf(i));
            aMap.addMarker(m);
        }

        //设置点标记点击事件，标题为路段在列表中的序号
        aMap.setOnMarkerClickListener(new AMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                String index = marker.getTitle();
                // Reads the list passed to this call, not the field. Each addOverlay sets a new
                // listener after clearing the map, so a title always indexes the list that drew
                // the current markers.
                streetBean = list.get(Integer.valueOf(index));
                String streetName = streetBean.getName();
                String ID = streetBean.getId();
                String linkIp = streetBean.getLinkIp();
                Double lat = streetBean.getLatitude();
                Double lon = streetBean.getLongitude();
                pDialog.show();
                // The request goes to the street's own linkIp address, and the distance string is
                // computed now from the last fix.
                getCarportStatusByStreetId(ID, linkIp, streetName, getDistance_km(lat, lon));
                // Returning true consumes the tap, so the map does not also run its default marker
                // handling.
                return true;
            }
        });
    }


    @OnClick({R.id.back, R.id.set})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                // Opens WorkActivity explicitly and then finishes, rather than returning through
                // the back stack.
                startActivity(new Intent(this, WorkActivity.class));
                this.finish();
                break;
            case R.id.set:
                searchFragment.show(getSupportFragmentManager(), "SearchFragment");
                break;
        }
    }

    //通過路段名称查询
    private void getStreetInfoByName(final String streetName) {
        // A new client is made for each request; enqueue runs the call asynchronously, so this
        // method returns at once.
        OkHttpClient o = new OkHttpClient();
        RequestBody requestBody = new FormBody.Builder()
                .add("streetName", streetName)
                .build();
        Request r = new Request.Builder().url(Constants.url + Constants.getStreetInfoByName).post(requestBody).build();
        o.newCall(r).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                handler.sendEmptyMessage(4);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The whole body is read here on OkHttp's worker thread, and the bean is assigned
                // before the message so the handler finds it set.
                String s = response.body().string();
                try {
                    getStreetInfoBean = gson.fromJson(s, new TypeToken<GetStreetInfoBean>() {
                    }.getType());
                } catch (JsonSyntaxException e) {
                    getStreetInfoBean = null;
                }
                handler.sendEmptyMessage(getStreetInfoBean == null ? 4 : 6);

            }
        });

    }

    //获取路段信息
    private void getStreetInfo() {
        OkHttpClient o = new OkHttpClient();
        RequestBody requestBody = new FormBody.Builder()
                .add("district", district)
                .build();
        Request request = new Request.Builder().url(Constants.url + Constants.getStreetInfo).post(requestBody).build();
        o.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                handler.sendEmptyMessage(1);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String s = response.body().string();
                try {
                    getStreetInfoBean = gson.fromJson(s, new TypeToken<GetStreetInfoBean>() {
                    }.getType());
                } catch (JsonSyntaxException e) {
                    getStreetInfoBean = null;
                }
                // Code 1 covers both a failed connection and an unparsable body; 0 means the bean
                // is ready.
                handler.sendEmptyMessage(getStreetInfoBean == null ? 1 : 0);

            }
        });

    }

    //获取车位信息
    private void getCarportStatusByStreetId(String streetId, final String urls, final String name, final String dis) {
        OkHttpClient o = new OkHttpClient();
        RequestBody requestBody = new FormBody.Builder()
                .add("streetId", streetId)
                .build();
        // Uses the URL from the street record, so each street can point at a different server.
        Request request = new Request.Builder().url(urls).post(requestBody).build();
        o.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                handler.sendEmptyMessage(5);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String s = response.body().string();
                try {
                    getCarportStatusByStreetId = gson.fromJson(s, new TypeToken<GetCarportStatusByStreetId>() {
                    }.getType());
                } catch (JsonSyntaxException e) {
                    getCarportStatusByStreetId = null;
                }
                // A body that is not valid JSON reports the same error as a failed connection.
                if (getCarportStatusByStreetId == null) {
                    handler.sendEmptyMessage(5);
                    return;
                }
                // The name and distance are captured by this callback and handed to handler2 in
                // the bundle.
                Bundle bundle = new Bundle();
                bundle.putString("name", name);
                bundle.putString("dis", dis);
                Message message = handler.obtainMessage();
                message.setData(bundle);
                handler2.sendMessage(message);
            }
        });

    }

    //弹出车位信息窗
    public void showPopFormBottom(final String name, String kyce, String dis, final Double lat, final Double lon) {
        // A new popup is built on each call and replaces the previous one in the field.
        takePhotoPopWin = new TakePhotoPopWin(this);
        //得到contentView
        View view = takePhotoPopWin.getContentView();
        TextView tvName = view.findViewById(R.id.name);
        TextView tvKyce = view.findViewById(R.id.kyce);
        TextView tvDis = view.findViewById(R.id.jl);
        LinearLayout cometo = view.findViewById(R.id.cometo);
        // Appends a fixed suffix to the street name; the same text names the navigation
        // destination.
        tvName.setText(name + "咪表车位");
        tvKyce.setText(kyce);
        tvDis.setText(dis);
        cometo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                takePhotoPopWin.dismiss();
                DPoint dPoint = new DPoint(lat, lon);
                // The route page starts from the last stored fix and ends at the carport converted
                // from Baidu coordinates, driving with no waypoint, and reports back to this
                // activity through INaviInfoCallback.
                AmapNaviPage.getInstance().showRouteActivity(getApplicationContext(),
                        new AmapNaviParams(new Poi("", new LatLng(location_latitude, location_longitude), ""),
                                null,
                                new Poi(name + "咪表车位", getpoint(dPoint), ""), AmapNaviType.DRIVER),
                        ParkingnavigationActivity.this);

            }
        });
        //三个参数表示  依附的视图  出现的模式  x座标和y座标，
        //第一个参数是用于查找contentView的父View，注意不一定是contentView的direct parent，只要是contentView的ancestor就可以。
        takePhotoPopWin.showAtLocation((View) findViewById(R.id.map), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        //设置窗口透明度，在弹窗关闭后恢复
        params = getWindow().getAttributes();
        // Dims the whole activity window to 70% opacity while the popup is open.
        params.alpha = 0.7f;
        getWindow().setAttributes(params);
        takePhotoPopWin.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Restores full opacity on the same attributes object that was changed above.
                params.alpha = 1f;
                getWindow().setAttributes(params);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //销毁定位客户端，同时销毁本地定位服务。
        if (null != locationClient) {
            // The client exists only when showLocal ran, that is, after location permission was
            // granted.
            locationClient.onDestroy();
            locationClient = null;
            locationOption = null;
        }
        map.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        map.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        map.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        map.onSaveInstanceState(outState);
    }

    //声明定位回调监听器
    AMapLocationListener locationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation aMapLocation) {
            if (aMapLocation != null) {
                // Error code 0 marks a usable fix; other fixes are ignored and leave the last
                // coordinates in place.
                if (aMapLocation.getErrorCode() == 0) {
                    location_longitude = aMapLocation.getLongitude();//获取经度
                    location_latitude = aMapLocation.getLatitude();//获取纬度
                    district = aMapLocation.getDistrict();//获取区
                    // Only the first good fix centres the camera and loads the district's streets;
                    // later fixes only refresh the coordinates and district.
                    if (isFirstLoc) {
                        isFirstLoc = false;
                        LatLng ningbo = new LatLng(location_latitude, location_longitude);
                        aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(ningbo, 15));
                        getStreetInfo();
                    }
                }
            }

        }
    };

    //百度坐标转换为高德坐标
    private LatLng getpoint(DPoint locationPoint) {
        // Converts a Baidu coordinate to the map's own coordinates and returns null when the
        // conversion throws, after printing the stack trace.
        CoordinateConverter converter = new CoordinateConverter(context);
        converter.from(CoordinateConverter.CoordType.BAIDU);
        LatLng l = null;
        try {
            converter.coord(locationPoint);
            DPoint dPoint = converter.convert();
            l = new LatLng(dPoint.getLatitude(), dPoint.getLongitude());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return l;
    }

    //算出两点距离
    private String getDistance_km(Double lat, Double lon) {
        // The distance runs from the last fix, already in map coordinates, to the street point
        // after conversion from Baidu form.
        LatLng start = new LatLng(location_latitude, location_longitude);
        LatLng end = getpoint(new DPoint(lat, lon));
        String km;
        // calculateLineDistance gives meters as a float, widened here through its string form.
        // Below 1000 the value is shown unrounded with a meter suffix, so 850.5 gives "850.5米";
        // otherwise 2500 becomes 2500/1000 formatted to two decimals, "2.50km".
        double dis = Double.parseDouble(String.valueOf(AMapUtils.calculateLineDistance(start, end)));
        //换成公里且保留两位小数
        if (dis < 1000) {
            km = dis + "米";
        } else {
            km = String.format("%.2f", (dis / 1000)) + "km";
        }
        return km;
    }

    /**
     * The navigation page callbacks below all have empty bodies, so route results, progress and
     * exit are not acted on here.
     */
    @Override
    public void onInitNaviFailure() {

    }

    @Override
    public void onGetNavigationText(String s) {

    }

    @Override
    public void onLocationChange(AMapNaviLocation aMapNaviLocation) {

    }

    @Override
    public void onArriveDestination(boolean b) {

    }

    @Override
    public void onStartNavi(int i) {

    }

    @Override
    public void onCalculateRouteSuccess(int[] ints) {

    }

    @Override
    public void onCalculateRouteFailure(int i) {

    }

    @Override
    public void onStopSpeaking() {

    }

    @Override
    public void onReCalculateRoute(int i) {

    }

    @Override
    public void onExitPage(int i) {

    }

}
