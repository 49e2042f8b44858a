package com.fenvelor.golttonaF;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.robolectric.RuntimeEnvironment;
import com.sun.net.httpserver.HttpServer;
import golttona.stubserver.CourseServer;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Path;

/**
 * Starts the app (mvn -q test-compile exec:exec): the launcher Activity under Robolectric with the
 * real Application on a fresh database, then saves a screenshot to target/screenshots/main.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "sw800dp-w800dp-h1280dp-mdpi")
public class StartApp {
    public static void main(String[] args) {
        Result r = JUnitCore.runClasses(StartApp.class);
        r.getFailures().forEach(f -> System.err.println(f.getTrace()));
        System.exit(r.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void screenshot() throws Exception {
        // The app reaches the stand-in course server on this machine through its ConnectURL setting.
        HttpServer server = CourseServer.start(0, Path.of("stubs/server/courses.txt"));
        RuntimeEnvironment.getApplication().getSharedPreferences("Golttona", 0).edit()
                .putString("ConnectURL", "http://127.0.0.1:" + server.getAddress().getPort()).commit();
        View v = StartTest.start().getWindow().getDecorView();
        Bitmap b = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        v.draw(new Canvas(b));
        File out = new File("target/screenshots/main.png");
        out.getParentFile().mkdirs();
        try (FileOutputStream os = new FileOutputStream(out)) {
            b.compress(Bitmap.CompressFormat.PNG, 100, os);
        }
        System.out.println("Screenshot: " + out.getAbsolutePath());
        server.stop(0);
    }
}
