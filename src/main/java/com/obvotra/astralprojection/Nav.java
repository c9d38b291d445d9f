/*
 * Holds the top bar logic shared by Home and Read. It is built after setContentView, finds the bar
 * views, hides the light toggle on any activity but Read, and loads a banner ad. initLightMode
 * must run before swapMode, dayMode or nightMode, because those recolor the tv1, tv2 and
 * linearLayout it stores. The mode is saved as DAY or NIGHT under key LIGHT in the private prefs
 * file PREFS, so it lasts across launches, and a missing value counts as DAY.
 */
package com.obvotra.astralprojection;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class Nav {
    Activity context;
    ImageView ivLight;
    RelativeLayout navBg;
    SharedPreferences prefs;
    SharedPreferences.Editor editor;
    TextView tv1;
    TextView tv2;
    LinearLayout linearLayout;

    boolean initedLight = false;

    public Nav(Activity context) {
        this.context = context;
        this.prefs = context.getSharedPreferences("PREFS",Context.MODE_PRIVATE);
        this.editor = prefs.edit();
        ivLight = context.findViewById(R.id.ivLight);
        navBg = context.findViewById(R.id.navBg);
        // This is an exact class comparison, so even a subclass of Read would hide the toggle.
        if(context.getClass() != Read.class){
            ivLight.setVisibility(View.GONE);
        }
        // Every layout that creates a Nav needs adView and ivLight, because findViewById returns
        // null without them and the calls below would then fail.
        AdView adView = context.findViewById(R.id.adView);
        AdRequest adRequestBanner = new AdRequest.Builder().build();
        adView.loadAd(adRequestBanner);
    }
    public void initLightMode(TextView tv1,TextView tv2,LinearLayout linearLayout){
        this.tv1 = tv1;
        this.tv2 = tv2;
        this.linearLayout = linearLayout;
        // On the first run nothing is stored, so DAY is written and applied.
        if(prefs.getString("LIGHT",null) == null){
            editor.putString("LIGHT","DAY");
            editor.commit();
            editor.apply();
            dayMode();
        }else if(prefs.getString("LIGHT",null).equals("DAY")){
            dayMode();
        }else{
            nightMode();
        }
        ivLight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                swapMode();
            }
        });
    }
    public void swapMode(){
        // The toggle reads the stored value rather than the current colors. For example, DAY
        // switches to nightMode, NIGHT switches to dayMode, and null falls back to dayMode.
        String pref = prefs.getString("LIGHT",null);
        if(pref != null){
            if(pref.equals("DAY")){
                nightMode();
            }else{
                dayMode();
            }
        }else{
            dayMode();
        }
    }
    public void dayMode(){
        // The preference is written before the views are recolored, so the next swapMode sees the
        // new mode.
        editor.putString("LIGHT","DAY");
        editor.commit();
        editor.apply();
        tv1.setTextColor(ContextCompat.getColor(context, R.color.colorPrimaryDark));
        tv2.setTextColor(ContextCompat.getColor(context, R.color.colorPrimaryDark));
        navBg.setBackgroundColor(Color.WHITE);
        linearLayout.setBackgroundColor(Color.WHITE);
    }
    public void nightMode(){
        editor.putString("LIGHT","NIGHT");
        editor.commit();
        editor.apply();
        tv1.setTextColor(Color.WHITE);
        tv2.setTextColor(Color.WHITE);
        navBg.setBackgroundColor(Color.BLACK);
        linearLayout.setBackgroundColor(Color.BLACK);
    }
}
