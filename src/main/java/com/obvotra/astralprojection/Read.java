/*
 * Shows one entry passed in by Home, with a heading of "ID - TITLE" and the METHOD text as the
 * body, then applies the stored light mode. initLightMode runs last because it colors tv1, tv2 and
 * linearLayout, which must be looked up first.
 */
package com.obvotra.astralprojection;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class Read extends AppCompatActivity {
    TextView tv1;
    TextView tv2;
    LinearLayout linearLayout;
    Nav nav;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_read);

        nav = new Nav(this);

        tv1 = findViewById(R.id.tv1);
        tv2 = findViewById(R.id.tv2);
        linearLayout = findViewById(R.id.linearLayout);

        // Home's click handler always puts all three extras. If the activity were started without
        // extras, bundle would be null and the getString calls would throw.
        Bundle bundle = getIntent().getExtras();

        tv1.setText(bundle.getString("ID")+" - "+bundle.getString("TITLE"));
        tv2.setText(bundle.getString("METHOD"));

        nav.initLightMode(tv1,tv2,linearLayout);
    }
}
