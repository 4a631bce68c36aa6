package com.dortedor.healthmessages;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.dortedor.healthmessages.adapter.DiseaseItem;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Paths;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import stub.backend.BackendServer;

/**
 * The app's start on this machine: starts the backend stand-in, points the app at it, launches
 * HomeScreen in Robolectric (the app's host), prints what the screen lists and saves a screenshot
 * to target/screenshots/home_screen.png. Run it with the start command in the README.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        BackendServer backend = BackendServer.start(0, Paths.get("stubs/backend"));
        System.setProperty("healthmessages.baseUrl", backend.baseUrl());
        try {
            HomeScreen home = Robolectric.buildActivity(HomeScreen.class).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            TextView label = home.findViewById(R.id.disease_label);
            System.out.println("HomeScreen: " + label.getText());
            ListView list = home.findViewById(R.id.list_view);
            for (int i = 0; i < list.getAdapter().getCount(); i++) {
                DiseaseItem item = (DiseaseItem) list.getAdapter().getItem(i);
                System.out.println("  " + item.getTitle() + " - " + item.getDescription());
            }
            View decor = home.getWindow().getDecorView();
            Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
            decor.draw(new Canvas(bitmap));
            File out = new File("target/screenshots/home_screen.png");
            out.getParentFile().mkdirs();
            try (FileOutputStream stream = new FileOutputStream(out)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
            }
            System.out.println("screenshot: " + out.getPath());
        } finally {
            backend.stop();
        }
    }
}
