/*
 * Plays the video whose URL arrives in the "raw" extra and lists, below the player, the titles
 * from the Fruit list in the "list" extra. Tapping a title plays that entry's URL in the same
 * VideoView. The caller must supply both extras, and the list order decides which URL each row
 * plays.
 */
package com.example.haodichess.activity;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.MediaController;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;

import com.example.haodichess.ChessModel.Fruit;
import com.example.haodichess.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 课程视频：播放raw，下面列出课程的视频，点击标题播放该视频
 */
public class OssVideosActivity extends AppCompatActivity {

    /**
     * Shared by onCreate and every list click, so each new video replaces the one playing.
     */
    private VideoView videoView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_oss_videos);
        videoView = findViewById(R.id.videoView);
        videoView.setMediaController(new MediaController(this));
        play(getIntent().getStringExtra("raw"));

        // Unchecked cast: the extra must be a List of Fruit as the caller stored it.
        List<Fruit> list = (List<Fruit>) getIntent().getSerializableExtra("list");
        // Titles are copied in list order, so ListView position i maps back to list.get(i) in the
        // click handler; for example, position 2 plays the third entry's URL.
        List<String> titles = new ArrayList<>();
        for (Fruit fruit : list) {
            titles.add(fruit.getTitle());
        }
        ListView listView = findViewById(R.id.listView);
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, titles));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                play(list.get(position).getUrl());
            }
        });
    }

    /**
     * Used both for the first URL from the "raw" extra and for each tapped title; setting a new
     * URI and calling start switches playback without building a new view.
     */
    private void play(String url) {
        videoView.setVideoURI(Uri.parse(url));
        videoView.start();
    }
}
