package com.jaltato.sunningCity;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;


import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The app's start (README): the stub server on this machine, the launcher under Robolectric; prints
 * what the first screen shows and writes a PNG of it. Not part of the test run (its name says so).
 */
@Config(qualifiers = "w360dp-h800dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SunningStart extends AppTest {

    @Test
    public void start() throws Exception {
        System.out.println("Stub server: " + server.baseUrl());
        MainActivity main = start(MainActivity.class);
        RecyclerView home = main.findViewById(R.id.recyclerView);
        waitFor("the home page", () -> home.getAdapter().getItemCount() > 0);
        int[] rounds = {0};
        waitFor("its images", () -> ++rounds[0] > 40);
        View screen = main.getWindow().getDecorView();
        System.out.println("First screen shows:");
        for (String text : texts(screen)) {
            System.out.println("  " + text);
        }
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        File png = new File("target/sunningCity-start.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + png.getAbsolutePath());
    }
}
