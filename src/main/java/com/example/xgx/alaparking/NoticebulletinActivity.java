/*
 * Shows a fixed notice layout without a title bar and with the dark status bar colour; back opens
 * WorkActivity and finishes this screen, so pressing back there does not return here.
 */
package com.example.xgx.alaparking;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.Window;

public class NoticebulletinActivity extends Activity {

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Has to run before setContentView, as Android refuses window features after content is
        // added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Available from API 21 only, as the annotation on onCreate records.
        getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.other_colorPrimaryDark));
        setContentView(R.layout.activity_noticebulletin);
        // 返回按钮
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                startActivity(new Intent(NoticebulletinActivity.this, WorkActivity.class));
                finish();
            }
        });
    }
}
