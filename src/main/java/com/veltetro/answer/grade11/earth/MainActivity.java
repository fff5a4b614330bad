/*
 * Shows a one-column list of chapter numbers and starts the chapter activity for the tapped row.
 * The CHAPTERS array drives both the row labels and the click target, so a row's position is also
 * the index of the class it opens.
 */
package com.veltetro.answer.grade11.earth;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.veltetro.answer.grade11.earth.chapter.*;

import java.util.ArrayList;
import java.util.List;

/**
 * Launcher: lists the chapters in order, each row labelled with its number; a tap opens it.
 */
public class MainActivity extends AppCompatActivity {

    /**
     * The order here is the order of rows on screen, and a class added here gets its row and its
     * tap target together.
     */
    private static final Class<?>[] CHAPTERS = {
            Chapter2.class, Chapter3.class, Chapter4.class, Chapter5.class, Chapter6.class,
            Chapter7.class, Chapter8.class, Chapter9.class, Chapter11.class, Chapter12.class,
            Chapter13.class, Chapter14.class, Chapter15.class, Chapter16.class, Chapter17.class,
            Chapter18.class, Chapter19.class, Chapter20.class, Chapter21.class, Chapter22.class,
            Chapter23.class, Chapter24.class, Chapter25.class, Chapter26.class, Chapter27.class,
            Chapter28.class, Chapter29.class, Chapter33.class, Chapter34.class, Chapter35.class};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        List<String> labels = new ArrayList<>();
        for (Class<?> chapter : CHAPTERS) {
            // Strips the leading "Chapter" from the class name, so Chapter11 gets the label "11".
            labels.add(chapter.getSimpleName().substring("Chapter".length()));
        }
        ListView list = new ListView(this);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, labels));
        // Indexes CHAPTERS by the tapped position, which matches because the labels were filled
        // from CHAPTERS in the same order.
        list.setOnItemClickListener((parent, view, position, id) ->
                startActivity(new Intent(this, CHAPTERS[position])));
        setContentView(list);
    }
}
