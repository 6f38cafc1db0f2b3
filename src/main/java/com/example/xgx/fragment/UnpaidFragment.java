/*
 * Shows the current user's parking records in a list and lets a tap on a row open the payment
 * screen. On view creation it binds the list, builds a progress dialog and an adapter, then posts
 * a form request. The OkHttp callback parses the JSON into a bean on a background thread and
 * signals the main-thread handler with 0 for a parsed reply or 1 for a network or parse failure.
 * The handler dismisses the dialog and then either swaps in the result list and refreshes the
 * adapter or shows a toast. The adapter reads the shared list field on every call, so replacing
 * that field is enough for the refresh to show new rows.
 */
package com.example.xgx.fragment;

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

import com.example.xgx.alaparking.PayActivity;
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

public class UnpaidFragment extends Fragment {


    /**
     * Set by ButterKnife.bind in onCreateView and released in onDestroyView, which sets listUnpaid
     * back to null.
     */
    Unbinder unbinder;
    @BindView(R.id.list_unpaid)
    ListView listUnpaid;
    private UnpaidlistAdapter listAdapter;
    private Context context;
    private SweetAlertDialog pDialog;
    private PersistenceUtil pu;
    /**
     * Written on the OkHttp callback thread and read by the handler afterwards; it is null after a
     * failed parse, but message 0 is only sent for a non-null bean.
     */
    private GetparklistBean getparklistBean;
    private Gson gson = new Gson();
    /**
     * Starts empty so the adapter reports zero rows before the first reply; case 0 replaces the
     * reference rather than filling the list.
     */
    private List<GetparklistBean.ResultBean> list = new ArrayList<>();
    /**
     * Created with the constructing thread's looper, normally the main thread, so work from the
     * network callback that touches views is done here.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // A reply that comes after the screen has been left is dropped.
            if (!isAdded()) {
                return;
            }
            switch (msg.what) {
                case 0:
                    pDialog.dismiss();
                    // A code of 0 marks success; any other code shows the server's content text
                    // instead.
                    if (getparklistBean.getCode() == 0) {
                        list = getparklistBean.getResult();
                        listAdapter.notifyDataSetChanged();
                    } else {
                        Toast.makeText(context, getparklistBean.getContent(), Toast.LENGTH_LONG).show();
                    }
                    break;
                case 1:
                    pDialog.dismiss();
                    Toast.makeText(context,"网络错误" , Toast.LENGTH_LONG).show();
                    break;
            }
        }
    };

    public UnpaidFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        //碎片的布局
        View view=inflater.inflate(R.layout.fragment_unpaid, container,false);
        unbinder = ButterKnife.bind(this, view);
        context = getActivity();
        // The dialog is shown by getParkList and dismissed in both handler branches; because it is
        // cancelable, the user can close it early without stopping the request.
        pDialog = new SweetAlertDialog(context, SweetAlertDialog.PROGRESS_TYPE);
        pDialog.getProgressHelper().setBarColor(Color.parseColor("#A5DC86"));
        pDialog.setTitleText("Loading");
        pDialog.setCancelable(true);
        pu = new PersistenceUtil(context);
        listAdapter = new UnpaidlistAdapter();
        listUnpaid.setAdapter(listAdapter);
        // Runs after the adapter is attached so that the reply's notifyDataSetChanged reaches the
        // list.
        getParkList();
        listUnpaid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Every row opens the same payment screen.
                Intent intent = new Intent(context, PayActivity.class);

                startActivity(intent);
            }
        });
        return view;
    }

    private void getParkList() {
        pDialog.show();
        OkHttpClient client = new OkHttpClient();
        // The person id is read from local storage under "ala" and "personid"; type is sent as
        // "2".
        FormBody body = new FormBody.Builder()
                .add("parkPersonID", pu.getPersistenceString("ala", "personid"))
                .add("type", "2").build();
        Request request = new Request.Builder().url(Constants.url + Constants.getParkList).post(body).build();
        // enqueue runs the call off the main thread, and both callbacks reach the UI only through
        // handler messages.
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                handler.sendEmptyMessage(1);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String json = response.body().string();
                try {
                    getparklistBean = gson.fromJson(json, new TypeToken<GetparklistBean>() {
                    }.getType());
                } catch (JsonSyntaxException e) {
                    // Malformed JSON is handled like a network failure; Gson also returns null for
                    // an empty body, which ends the same way.
                    getparklistBean = null;
                }
                handler.sendEmptyMessage(getparklistBean == null ? 1 : 0);
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    private class UnpaidlistAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            // A null or empty list reports zero rows, so getView is never asked for a row before
            // data arrives.
            if (list != null && list.size() != 0) {
                return list.size();
            } else {
                return 0;
            }
        }

        @Override
        public Object getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            MyViewHolder holder;
            if (convertView == null) {
                // Rows use the list_paid layout; a recycled convertView keeps its holder in its
                // tag, so the findViewById lookups run once per row view.
                convertView = View.inflate(context, R.layout.list_paid, null);
                holder = new MyViewHolder();
                holder.start = convertView.findViewById(R.id.start);
                holder.cwh = convertView.findViewById(R.id.cwh);
                holder.tcsc = convertView.findViewById(R.id.tcsc);
                holder.cph = convertView.findViewById(R.id.cph);
                holder.ysje = convertView.findViewById(R.id.ysje);
                holder.end = convertView.findViewById(R.id.end);
                holder.pos_name = convertView.findViewById(R.id.pos_name);
                holder.liner_back= convertView.findViewById(R.id.l1);
                holder.text_pay = convertView.findViewById(R.id.text_pay);
                convertView.setTag(holder);
            } else {
                holder = (MyViewHolder) convertView.getTag();
            }
            GetparklistBean.ResultBean resultBean = list.get(position);
            holder.start.setText(resultBean.getStartTime());
            holder.cwh.setText(resultBean.getCarportID());
            holder.tcsc.setText(resultBean.getParkTime());
            holder.cph.setText(resultBean.getPlateNum());
            // The currency sign is added only when cash is present; a null cash is passed through
            // as it is.
            if (resultBean.getCash() != null) {
                holder.ysje.setText("¥"+resultBean.getCash());
            } else {
                holder.ysje.setText(resultBean.getCash());
            }
            holder.end.setText(resultBean.getEndTime());
            holder.pos_name.setText(resultBean.getStreetName());
            // Type 1 rows are labelled paid, with an orange amount and the back_jl_y background;
            // every other type is labelled unpaid, with a green amount and back_jl_u. Both
            // branches set all three, so a recycled row never keeps the previous row's styling.
            if(resultBean.getType()==1){
                holder.text_pay.setText("已付款");
                holder.ysje.setTextColor(Color.parseColor("#ec7c18"));
                holder.liner_back.setBackgroundResource(R.mipmap.back_jl_y);
            }else{
                holder.text_pay.setText("未付款");
                holder.ysje.setTextColor(Color.parseColor("#20c811"));
                holder.liner_back.setBackgroundResource(R.mipmap.back_jl_u);
            }
            return convertView;
        }
        public class MyViewHolder {
            private TextView start;
            private TextView cwh;
            private TextView tcsc;
            private TextView cph;
            private TextView ysje;
            private TextView end;
            private TextView pos_name;
            private TextView text_pay;
            LinearLayout liner_back;
        }
    }
}
