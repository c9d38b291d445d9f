/*
 * Runs the splash screen. It fades in the logo over 1.5 seconds, then after 3 seconds opens Home
 * and finishes itself, so pressing back in Home does not return here. The cancel flag, shared
 * between onBackPressed and the delayed task, stops that launch if the user backs out first.
 */
package com.obvotra.astralprojection;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;

public class MainActivity extends AppCompatActivity {
    boolean cancel = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Without this check the task would still open Home after the user had already
                // left the splash.
                if(!cancel) {
                    Intent intent = new Intent(MainActivity.this, Home.class);
                    startActivity(intent);
                    finish();
                }
            }
        },3000);
        ImageView logo = findViewById(R.id.splashLogo);
        YoYo.with(Techniques.FadeIn).repeat(0).duration(1500).playOn(logo);
    }

    @Override
    public void onBackPressed() {
        // Set before super so the flag is already true when the pending task later runs.
        cancel = true;
        super.onBackPressed();
    }
}
