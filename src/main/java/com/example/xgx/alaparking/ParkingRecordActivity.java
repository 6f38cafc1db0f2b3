/*
 * Shows parking records in three tabs, all, paid and unpaid, that share one fragment container.
 * initList collects the tab TextViews and their unselected and selected icons, in the same order 0
 * to 2. click reads a tab's tag as its index, and change recolours the tabs and swaps the
 * fragment. Each fragment is created on its tab's first selection and then kept. A switch hides
 * every fragment added so far and shows the chosen one, so a tab keeps its state across switches.
 */
package com.example.xgx.alaparking;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.xgx.fragment.AlreadypaidFragment;
import com.example.xgx.fragment.FullorderFragment;
import com.example.xgx.fragment.UnpaidFragment;

import java.util.ArrayList;
import java.util.List;

public class ParkingRecordActivity extends FragmentActivity {


    private Context context;
    /**
     * Index i means the same tab in tv_ground, ldus (unselected icons) and lds (selected icons);
     * changeColor depends on this.
     */
    private List<TextView> tv_ground = new ArrayList<TextView>();
    private List<Drawable> ldus = new ArrayList<Drawable>();
    private List<Drawable> lds = new ArrayList<Drawable>();
    private View rootView;
    private UnpaidFragment unpaidFragment;//未支付停车
    private AlreadypaidFragment alreadypaidFragment;//已支付泊车记录
    private FullorderFragment fullorderFragment;//全部停车
    private FragmentManager fm = getSupportFragmentManager();
    private FragmentTransaction transaction;
    /**
     * Fragments added so far, in the order their tabs were first chosen; changeFragment hides
     * every one of them on each switch.
     */
    private List<Fragment> lf = new ArrayList<Fragment>();
    private Resources resources;

    @SuppressWarnings("deprecation")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Saved fragments are not restored: change(0) below adds the tabs' fragments afresh.
        super.onCreate(null);
        requestWindowFeature(Window.FEATURE_NO_TITLE);// 去掉标题栏

        setContentView(R.layout.activity_parking_record);
        context = this;

        initList();
        // Opens on tab 0, the full order list.
        change(0);
    }

    private void initList() {


        // 返回按钮
        LinearLayout back = findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent(ParkingRecordActivity.this, WorkActivity.class);
                startActivity(intent);
                finish();
            }
        });

        TextView tv_all = findViewById(R.id.tv_information);
        TextView tv_paid = findViewById(R.id.tv_list);
        TextView tv_unpaid = findViewById(R.id.tv_maintain);
        tv_ground.add(tv_all);
        tv_ground.add(tv_paid);
        tv_ground.add(tv_unpaid);
        Drawable drawable_uall = ContextCompat.getDrawable(context, R.mipmap.uall);
        Drawable drawable_uyes = ContextCompat.getDrawable(context, R.mipmap.uyes);
        Drawable drawable_uno = ContextCompat.getDrawable(context, R.mipmap.uno);
        ldus.add(drawable_uall);
        ldus.add(drawable_uyes);
        ldus.add(drawable_uno);

        Drawable drawable_yall = ContextCompat.getDrawable(context, R.mipmap.yall);
        Drawable drawable_yyes = ContextCompat.getDrawable(context, R.mipmap.yyes);
        Drawable drawable_yno = ContextCompat.getDrawable(context, R.mipmap.yno);
        lds.add(drawable_yall);
        lds.add(drawable_yyes);
        lds.add(drawable_yno);
    }

    public void click(View view) {
        // The tag must be a numeric string such as "2", which selects the unpaid tab; a
        // non-numeric tag makes parseInt throw NumberFormatException.
        change(Integer.parseInt(view.getTag().toString()));
    }

    private void change(Integer value) {
        changeColor(value);
        changeFragment(value);
    }

    @SuppressWarnings("deprecation")
    private void changeColor(Integer value) {
        for (int i = 0; i < tv_ground.size(); i++) {
            // value is unboxed for the comparison. For value 1, tab 1 gets the yyes icon in blue,
            // while tabs 0 and 2 get uall and uno in black.
            if (value == i) {
                tv_ground.get(i).setCompoundDrawablesWithIntrinsicBounds(lds.get(i), null, null, null);
                tv_ground.get(i).setTextColor(ContextCompat.getColor(context, R.color.my_bule));
            } else {
                tv_ground.get(i).setCompoundDrawablesWithIntrinsicBounds(ldus.get(i), null, null, null);
                tv_ground.get(i).setTextColor(ContextCompat.getColor(context, R.color.black));
            }
        }
    }


    private void changeFragment(Integer value) {
        transaction = fm.beginTransaction();
        // Hiding every fragment first leaves at most one visible after the switch.
        for (int i = 0; i < lf.size(); i++) {
            transaction.hide(lf.get(i));
        }
        // A value outside 0 to 2 hides everything and shows nothing.
        switch (value) {

            case 0:
                // Created and added only once; later selections of this tab reuse the same
                // instance.
                if (fullorderFragment == null) {
                    fullorderFragment = new FullorderFragment();
                    lf.add(fullorderFragment);
                    transaction.add(R.id.ll_fragment, fullorderFragment);
                }
                transaction.show(fullorderFragment);
                break;
            case 1:
                if (alreadypaidFragment == null) {
                    alreadypaidFragment = new AlreadypaidFragment();
                    lf.add(alreadypaidFragment);
                    transaction.add(R.id.ll_fragment, alreadypaidFragment);
                }
                transaction.show(alreadypaidFragment);
                break;
            case 2:
                if (unpaidFragment == null) {
                    unpaidFragment = new UnpaidFragment();
                    lf.add(unpaidFragment);
                    transaction.add(R.id.ll_fragment, unpaidFragment);
                }
                transaction.show(unpaidFragment);
                break;
        }
        // The hide, add and show calls above take effect together when this transaction is
        // committed.
        transaction.commit();

    }

}
