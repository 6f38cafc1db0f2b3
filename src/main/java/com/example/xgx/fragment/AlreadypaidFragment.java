/*
 * Shows one person's parking records with form field type "1" in a list and opens a detail screen
 * for a tapped row. onCreateView binds the list, wires the adapter and starts getParkList(). That
 * call posts the stored person id to the park-list endpoint with OkHttp and parses the reply on
 * OkHttp's thread into getparklistBean. It then posts 0 or 1 to the handler, which on the UI
 * thread either swaps in the result list or shows a toast. The fields list and getparklistBean are
 * shared by the callback, the handler, the adapter and the click listener, so the adapter and
 * click listener always see the most recent result.
 */
package com.example.xgx.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.example.xgx.alaparking.ParkRecordDetailActivity;
import com.example.xgx.alaparking.R;
import com.example.xgx.bean.GetparklistBean;
import com.example.xgx.util.Constants;
import com.example.xgx.util.PersistenceUtil;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class AlreadypaidFragment extends Fragment {

    private Gson gson = new Gson();
    private GetparklistBean getparklistBean;
    private List<GetparklistBean.ResultBean> list = new ArrayList<>();
    private Context context;
    private ListAdapter listAdapter;
    private PersistenceUtil pu;
    private SweetAlertDialog pDialog;
    @BindView(R.id.list_alread)
    ListView listAlread;
    Unbinder unbinder;

    /**
     * Messages come from the OkHttp callback. A what of 0 means getparklistBean holds a parsed
     * reply, and 1 means a transport failure or an empty or unreadable body.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            // A reply that comes after the screen has been left is dropped.
            if (!isAdded()) {
                return;
            }
            switch (msg.what){
                case 0:
                    pDialog.dismiss();
                    // A code other than 0 is a server-side refusal, and its content text is shown
                    // instead of replacing the current rows.
                    if (getparklistBean.getCode()==0){
                        // The adapter reads the list field directly, so swapping the reference and
                        // notifying is enough to redraw. A null result is tolerated because
                        // getCount() then returns 0.
                        list = getparklistBean.getResult();
                        listAdapter.notifyDataSetChanged();
                    }else {
                        Toast.makeText(context,getparklistBean.getContent(),Toast.LENGTH_LONG).show();
                    }
                    break;
                case 1:
                    pDialog.dismiss();
                    Toast.makeText(context,"网络错误",Toast.LENGTH_LONG).show();
                    break;
            }
        }
    };


    @Override
    public View onCreateView(LayoutInflater inflater,  ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_alreadypaid, container, false);
		unbinder = ButterKnife.bind(this,view);
        context = getActivity();
        pDialog = new SweetAlertDialog(context, SweetAlertDialog.PROGRESS_TYPE);
        pDialog.getProgressHelper().setBarColor(Color.parseColor("#A5DC86"));
        pDialog.setTitleText("Loading");
        // Cancelable, so the user can close the spinner with back while the request keeps running.
        pDialog.setCancelable(true);

        pu = new PersistenceUtil(context);
        listAdapter = new ListAdapter();
        listAlread.setAdapter(listAdapter);
        // The request starts before the click listener is set, which is harmless because rows only
        // appear after the handler runs on the UI thread.
        getParkList();
        listAlread.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(context, ParkRecordDetailActivity.class);
                // The record's numeric id is sent as a string extra under the key "id".
                intent.putExtra("id", String.valueOf(list.get(position).getId()));
                startActivity(intent);
            }
        });
        return view;
    }

    private void getParkList() {
        pDialog.show();
        // A new client is built for every load, so nothing is shared between requests.
        OkHttpClient client = new OkHttpClient();
        FormBody body = new FormBody.Builder()
                .add("parkPersonID",pu.getPersistenceString("ala", "personid"))
                .add("type", "1")
                .build();

        Request request = new Request.Builder().url(Constants.url + Constants.getParkList).post(body).build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                handler.sendEmptyMessage(1);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read on OkHttp's worker thread, and no UI is touched here.
                String json = response.body().string();
                try {
                    // Gson returns null for an empty body, and a malformed one throws. Both end up
                    // as null and are reported as message 1.
                    getparklistBean = gson.fromJson(json, new TypeToken<GetparklistBean>(){}.getType());
                } catch (JsonSyntaxException e) {
                    getparklistBean = null;
                }
                handler.sendEmptyMessage(getparklistBean == null ? 1 : 0);
            }
        });
    }

    private class ListAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // The server's result can be null, so null and empty both mean no rows.
            if (list == null || list.size() == 0) return 0;
            return list.size();
        }

        @Override
        public Object getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Rows have no stable id, so the position stands in, and the click listener looks up
            // the record by position as well.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            MyViewHolder holder;
            // A recycled row already carries its holder as a tag, so the findViewById lookups run
            // only once per inflated row.
            if (convertView==null){
                convertView = View.inflate(context,R.layout.list_paid,null);
                holder = new MyViewHolder();
                holder.start = convertView.findViewById(R.id.start);   //开始时间
                holder.cwh = convertView.findViewById(R.id.cwh);       //车位号
                holder.tcsc = convertView.findViewById(R.id.tcsc);    //停车时长
                holder. cph = convertView.findViewById(R.id.cph);       //车牌号
                holder.ysje = convertView.findViewById(R.id.ysje);    //应收金额
                holder.end = convertView.findViewById(R.id.end);       //结束时间
                holder.pos_name = convertView.findViewById(R.id.pos_name);                //路段名称
                holder.liner_back = convertView.findViewById(R.id.l1);     //back layout
                holder.text_pay = convertView.findViewById(R.id.text_pay);
                convertView.setTag(holder);
            }else {
                holder = (MyViewHolder) convertView.getTag();
            }
            GetparklistBean.ResultBean bean = list.get(position);
            holder.start.setText(bean.getStartTime());
            holder.cwh.setText(bean.getCarportID());
            holder.tcsc.setText(bean.getParkTime());
            holder.cph.setText(bean.getPlateNum());
            // The currency sign is added only when an amount exists, so a missing amount shows no
            // stray sign.
            if (bean.getCash() != null) {
                holder.ysje.setText("¥"+bean.getCash());
            }else{
                holder.ysje.setText(bean.getCash());
            }

            holder.end.setText(bean.getEndTime());
            holder.pos_name.setText(bean.getStreetName());

            // Only type 1 gets the paid text, orange amount and paid background. Every other type,
            // including unknown ones, is styled as unpaid.
            if (bean.getType()==1){
                holder.text_pay.setText("已付款");
                holder.ysje.setTextColor(Color.parseColor("#ec7c18"));
                holder.liner_back.setBackgroundResource(R.mipmap.back_jl_y);
            }else {
                holder.text_pay.setText("未付款");
                holder.ysje.setTextColor(Color.parseColor("#20c811"));
                holder.liner_back.setBackgroundResource(R.mipmap.back_jl_u);
            }
            return convertView;
        }

        /**
         * Caches one row's child views so getView can refill a recycled row without searching
         * again.
         */
        public class MyViewHolder {
            private TextView start,cwh,tcsc,cph,ysje,end,pos_name,text_pay;
            LinearLayout liner_back;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // This clears only listAlread, and a late reply is stopped by the isAdded() check in the
        // handler.
        unbinder.unbind();
    }
}
