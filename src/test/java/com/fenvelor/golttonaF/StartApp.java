package com.fenvelor.golttonaF;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.view.PixelCopy;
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
        // Copy the window through the hardware renderer, so each view draws into a canvas of its own size.
        System.setProperty("robolectric.pixelCopyRenderMode", "hardware");
        Activity a = StartTest.start();
        View v = a.getWindow().getDecorView();
        Bitmap b = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        int[] result = {-1};
        PixelCopy.request(a.getWindow(), b, r -> result[0] = r, new Handler(Looper.getMainLooper()));
        StartTest.waitFor(() -> result[0] >= 0);
        if (result[0] != PixelCopy.SUCCESS) throw new IllegalStateException("PixelCopy " + result[0]);
        File out = new File("target/screenshots/main.png");
        out.getParentFile().mkdirs();
        try (FileOutputStream os = new FileOutputStream(out)) {
            b.compress(Bitmap.CompressFormat.PNG, 100, os);
        }
        System.out.println("Screenshot: " + out.getAbsolutePath());
        server.stop(0);
    }
}
