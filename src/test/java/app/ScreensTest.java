/*
 * Robolectric tests that walk the screens: the splash storing ad-unit ids and moving to
 * permissions, and the permission result either opening MainActivity or staying. They also check
 * the album listing saved pictures and a font tap setting the preview typeface.
 * RemoteConfigClient.server values and the static billing client are cleared after each test.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import com.facelab.app.R;
import com.facelab.app.activity.MainActivity;
import com.facelab.app.activity.MyAlbumActivity;
import com.facelab.app.activity.PermissionActivity;
import com.facelab.app.activity.SplashScreen;
import com.facelab.app.activity.TextActivity;

import java.io.File;
import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import ads.AdUnitIds;
import helper.BillingManager;
import remoteconfig.RemoteConfigClient;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
    @After
    public void reset() {
        RemoteConfigClient.server.clear();
        // MainActivity builds a BillingManager, which would keep any client left here instead of
        // making a new one.
        BillingManager.billingClient = null;
    }

    @Test
    public void splashStoresAdIdsThenAsksForPermissions() {
        // Only AppOpenAd is put in the server map. The other three ids are expected at fixed
        // values, while AppOpenAd takes the fetched one.
        RemoteConfigClient.server.put("AppOpenAd", "fetched-app-open-id");
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        // Three seconds of main-looper time passes the splash's two-second delay.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));

        assertEquals("ca-app-pub-3940256099942544/1033173712", AdUnitIds.interstitialIdSplash);
        assertEquals("ca-app-pub-3940256099942544/1033173712", AdUnitIds.interstitialIdAll);
        assertEquals("ca-app-pub-3940256099942544/2247696110", AdUnitIds.nativeAdId);
        assertEquals("fetched-app-open-id", AdUnitIds.appOpenAdId);
        assertEquals(PermissionActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void allGrantedOpensMainAndADenialStays() {
        PermissionActivity granted = answerPermissions(PackageManager.PERMISSION_GRANTED);
        assertEquals(MainActivity.class.getName(), shadowOf(granted).getNextStartedActivity().getComponent().getClassName());
        assertTrue(granted.isFinishing());

        PermissionActivity denied = answerPermissions(PackageManager.PERMISSION_DENIED);
        assertNull(shadowOf(denied).getNextStartedActivity());
        assertFalse(denied.isFinishing());
    }

    private static PermissionActivity answerPermissions(int readImages) {
        PermissionActivity activity = Robolectric.buildActivity(PermissionActivity.class).setup().get();
        activity.findViewById(R.id.allowButton).performClick();
        // Answers the permissions the activity actually asked for, in its order, rather than a
        // separate copy of its list.
        String[] asked = shadowOf(activity).getLastRequestedPermission().requestedPermissions;
        // Clears the intents started so far, so the assertion sees only what the result handler
        // starts.
        shadowOf(activity).clearNextStartedActivities();
        activity.onRequestPermissionsResult(1, asked, new int[]{PackageManager.PERMISSION_GRANTED, readImages});
        return activity;
    }

    @Test
    public void myAlbumListsTheSavedPictures() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.albumButton).performClick();
        Intent album = shadowOf(main).getNextStartedActivity();
        assertEquals(MyAlbumActivity.class.getName(), album.getComponent().getClassName());

        // The file is made after the album tap but before MyAlbumActivity is built. It is still
        // listed, because the folder is read in onCreate.
        assertTrue(new File(main.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "face1.jpg").createNewFile());
        MyAlbumActivity activity = Robolectric.buildActivity(MyAlbumActivity.class, album).setup().get();
        ListView list = activity.findViewById(R.id.albumList);
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("face1.jpg", list.getAdapter().getItem(0));
    }

    @Test
    public void tappedFontSetsThePreviewTypeface() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.textButton).performClick();
        Intent text = shadowOf(main).getNextStartedActivity();
        assertEquals(TextActivity.class.getName(), text.getComponent().getClassName());

        TextActivity activity = Robolectric.buildActivity(TextActivity.class, text).setup().get();
        ListView fonts = activity.findViewById(R.id.fontList);
        TextView preview = activity.previewText;
        // Index 1 is "Mono" in fontNames. getView with no recycled view builds that row, and its
        // click goes to TypefaceSetter.
        fonts.getAdapter().getView(1, null, fonts).performClick();
        // The preview's shadow typeface is expected to report the family name mono.ttf.
        assertEquals("mono.ttf", shadowOf(preview.getTypeface()).getFontDescription().getFamilyName());
    }
}
