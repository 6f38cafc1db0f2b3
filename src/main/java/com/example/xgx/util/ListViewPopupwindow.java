/*
 * Shows a centred, full-width popup that holds a grid of choices, each a map whose "value" entry
 * is its label. The constructor sets the window options and inflates the content view, and only
 * then wires up the grid and its adapter, because initView looks the grid up inside that content
 * view. Callers pass rows through setDate, register a listener and call show. Tapping a row hands
 * that row's map to the listener and closes the popup.
 */
package com.example.xgx.util;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.example.xgx.alaparking.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ListViewPopupwindow extends PopupWindow {
    private Context context;
    /**
     * Holds the last tapped position; it is -1 until the first tap.
     */
    private Integer index=-1;
    /**
     * Starts empty so the grid shows nothing until setDate supplies rows.
     */
    private List<Map<String,Object>> data=new ArrayList<Map<String, Object>>();
    GridView lv_select;
    ListAdapter la;
    public interface OnSureClickListener {
        void OnSureClick(Map<String,Object> map);
    }
    public OnSureClickListener listener;
    public void setOnSureClickListener(OnSureClickListener listener) {
        this.listener = listener;
    }
    public ListViewPopupwindow(Context mContext) {
        super(mContext);
        context = mContext;
        initParams();
    }
    private void initParams() {
        // 设置背景颜色
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // 设置弹出窗体可点击
        setFocusable(true);
        setTouchable(true);
        // With a background set, being focusable and outside-touchable lets a touch outside the
        // popup close it.
        setOutsideTouchable(true);
        setAnimationStyle(R.style.popupwindow_animation);
        // 设置PopupWindow的大小
        int width = ViewGroup.LayoutParams.MATCH_PARENT;
        int height = ViewGroup.LayoutParams.WRAP_CONTENT   ;
        setWidth(width);
        setHeight(height);
        // 设置PopupWindow的View
        View view = LayoutInflater.from(context.getApplicationContext()).inflate(R.layout.layout_subpos_popupwindow, null);
        view.setLayoutParams(new ViewGroup.LayoutParams(width, height));
        setContentView(view);
        // The interceptor also dismisses on ACTION_OUTSIDE and returns false, so the touch is
        // still handled as usual inside the popup.
        setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                    dismiss();
                }
                return false;
            }
        });
        initView();
    }
    public void show(View parent) {
        // Measuring with WRAP_CONTENT before showing gives the content its size; the popup is then
        // centred in the parent's window with no offset.
        getContentView().measure(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        //设置弹出位置
        showAtLocation(parent, Gravity.CENTER, 0, 0);
    }

    public void initView() {
        lv_select=getContentView().findViewById(R.id.lv_select);
        la=new ListAdapter();
        lv_select.setAdapter(la);
        lv_select.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                index=position;
                // The listener is optional; the popup closes after a tap whether or not one is
                // set.
                if( listener != null&&index>=0 ){
                    listener.OnSureClick(data.get(index));
                }
                dismiss();
            }
        });

    }

    public void setDate(List<Map<String,Object>>data){
        // Keeps the caller's list reference rather than a copy, so later changes the caller makes
        // to that list show up on the next redraw.
        this.data=data;
        la.notifyDataSetChanged();
    }
    private class ListAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return data.size();
        }

        @Override
        public Object getItem(int i) {
            return data.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            MyHolder holder;
            if (convertView == null) {
                convertView = View.inflate(context, R.layout.layout_subpos_popupwindow_item, null);
                holder = new MyHolder();
                holder.tv_name = convertView.findViewById(R.id.tv_name);
                convertView.setTag(holder);
            }else{
                holder = (MyHolder) convertView.getTag();
            }
            Map<String,Object> m = data.get(position);
            // A missing "value" key gives null, which conventString turns into an empty label.
            holder.tv_name.setText(Convent.conventString(m.get("value")));
            return convertView;
        }
        private class  MyHolder{
            private TextView tv_name;
        }
    }
}
