/*
 * Renders each Method as one row that shows its id and title. A new list_style row is inflated on
 * every call, and the id text flips in with a half-second animation. The adapter keeps the same
 * list it passes to ArrayAdapter, so the row count from the superclass and methods.get(position)
 * here read the same data.
 */
package com.obvotra.astralprojection;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;

import java.util.ArrayList;

public class ListAdapter extends ArrayAdapter<Method> {
    Context context;
    ArrayList<Method> methods;

    public ListAdapter(Context context, int resource, ArrayList<Method> methods) {
        super(context, resource, methods);
        this.context = context;
        this.methods = methods;
    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        // convertView is not reused, so each call builds a fresh row and the flip plays every time
        // a row is drawn.
        Method m = methods.get(position);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View row = inflater.inflate(R.layout.list_style, null, true);
        TextView tv1 = row.findViewById(R.id.listTv1);
        TextView tv2 = row.findViewById(R.id.listTv2);
        tv1.setText(m.getId());
        tv2.setText(m.getTitle());
        // repeat(0) plays the 500 ms flip once and does not loop it.
        YoYo.with(Techniques.FlipInY).duration(500).repeat(0).playOn(tv1);
        return row;
    }
}
