/*
 * Builds the start screen's list by reading a JSON array from the raw resource astral, turning
 * each element into a Method, and showing the results through ListAdapter. The methods list is the
 * same instance the adapter holds, so appending to it and calling notifyDataSetChanged refreshes
 * the view. Tapping a row opens Read with that entry's ID, TITLE and METHOD as extras. Nav is
 * created right after setContentView because it looks up views in the inflated layout.
 */
package com.obvotra.astralprojection;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.MobileAds;

import java.io.InputStream;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

public class Home extends AppCompatActivity {
    ListView lv;
    ArrayList<Method> methods;
    ListAdapter listAdapter;
    Nav nav;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        nav = new Nav(this);

        MobileAds.initialize(this);

        lv = findViewById(R.id.listView);

        methods = new ArrayList<>();
        // The adapter keeps this same list, so entries added later by loadList show up without
        // building a new adapter.
        listAdapter = new ListAdapter(this,R.layout.list_style,methods);
        lv.setAdapter(listAdapter);

        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(Home.this,Read.class);
                // position indexes methods directly, because the adapter draws its rows in the
                // same order as the list.
                intent.putExtra("ID",methods.get(position).getId());
                intent.putExtra("TITLE",methods.get(position).getTitle());
                intent.putExtra("METHOD",methods.get(position).getMethod());
                startActivity(intent);
            }
        });

        // Try-with-resources closes the stream, and any read failure is logged, which leaves the
        // list empty.
        try (InputStream is = getResources().openRawResource(R.raw.astral)) {
            byte[] b = new byte[is.available()];
            // read the whole raw resource into the buffer
            int off = 0, n;
            // read may return fewer bytes than requested, so the loop advances off until the
            // buffer is full or the stream ends.
            while(off < b.length && (n = is.read(b, off, b.length - off)) != -1){
                off += n;
            }
            // Decoded with the platform default charset.
            String json = new String(b);
            loadList(json);
        }catch (Exception e){
            Log.e("NIZ","error- "+e.toString());
        }
    }

    /**
     * Each element must have the keys "id", "TITLE" and "METHOD". A missing key or malformed JSON
     * throws JSONException and stops the loop, but the entries already added stay in the list. For
     * example, if element 2 lacks TITLE, elements 0 and 1 remain.
     */
    void loadList(String json){
        try {
            JSONArray array = new JSONArray(json);
            for(int x = 0;x<array.length();x++){
                String id = array.getJSONObject(x).getString("id");
                String title = array.getJSONObject(x).getString("TITLE");
                String method = array.getJSONObject(x).getString("METHOD");
                methods.add(new Method(id,title,method));
                listAdapter.notifyDataSetChanged();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
