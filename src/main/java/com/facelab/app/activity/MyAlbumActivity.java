/*
 * Lists the names of the regular files in the app's external Pictures folder, with an empty-state
 * text when there are none. Names are sorted in String order, so uppercase comes first ("Z.jpg"
 * before "a.jpg").
 */
package com.facelab.app.activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Environment;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.facelab.app.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MyAlbumActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_album);
        List<String> pictures = new ArrayList<>();
        File[] files = getExternalFilesDir(Environment.DIRECTORY_PICTURES).listFiles();
        // listFiles gives null when the path is not a readable directory; the list then stays
        // empty and the empty view shows.
        if (files != null) {
            for (File file : files) {
                if (file.isFile()) {
                    pictures.add(file.getName());
                }
            }
        }
        Collections.sort(pictures);
        ListView albumList = findViewById(R.id.albumList);
        albumList.setEmptyView(findViewById(R.id.emptyText));
        albumList.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, pictures));
    }
}
