package com.pelrirex.checkin.bl.foh;

import static com.pelrirex.checkin.TestSupport.waitUntil;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertTrue;

import android.os.AsyncTask;
import android.widget.ImageView;

import com.pelrirex.checkin.BehindLicence;
import com.pelrirex.checkin.POSApplication;
import com.pelrirex.checkin.ui.checkin.CheckInActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.concurrent.atomic.AtomicBoolean;

/** J4: the check-in screen downloads the slideshow, the videos and the wheel from the web API and shows the slides. */
@RunWith(RobolectricTestRunner.class)
public class SlideShowBlTest {

    @Test
    public void downloadsTheMediaAndShowsTheSlides() throws Exception {
        BehindLicence.activate();
        File files = POSApplication.POSApp.getFilesDir();
        // A slide the profile no longer lists.
        File stale = new File(files, "slideshow/image/old.jpg.jpg");
        stale.getParentFile().mkdirs();
        Files.write(stale.toPath(), new byte[]{1});

        CheckInActivity activity = BehindLicence.startCheckIn(true).get();

        // The downloads run one after another on AsyncTask's serial executor; wait until they are done.
        AtomicBoolean downloaded = new AtomicBoolean();
        AsyncTask.execute(() -> downloaded.set(true));
        waitUntil(downloaded::get, 20000);
        assertArrayEquals(Files.readAllBytes(new File("stubs/webapi-files/promo1.mp4").toPath()),
                Files.readAllBytes(new File(files, "marketing/video/promo1.mp4.mp4").toPath()));
        assertArrayEquals(new String[]{"slide1.jpg.jpg", "slide2.jpg.jpg"}, sorted(new File(files, "slideshow/image").list()));
        assertArrayEquals(new String[]{"wheel.png", "wheel_marker.png"}, sorted(new File(files, "wheel/image").list()));

        // The slideshow shows the downloaded images, flipping (the arrow shows the next one).
        waitUntil(() -> activity.flipper1.getChildCount() == 2 && image(activity, 0).getDrawable() != null, 20000);
        assertTrue(activity.flipper1.isFlipping());
        activity.imgNext.performClick();
        waitUntil(() -> image(activity, 1).getDrawable() != null, 20000);
    }

    private static ImageView image(CheckInActivity activity, int index) {
        return (ImageView) activity.flipper1.getChildAt(index);
    }

    private static String[] sorted(String[] a) {
        Arrays.sort(a);
        return a;
    }
}
