/*
 * Covers ProblemActivity, which files a problem report. The report carries a type, a device number
 * taken from a scan result, an area code, up to four photos, a phone number and a description.
 * Saving uploads the photos to the object store and sends the report with their URLs joined by
 * commas. addPhoto acts out the camera or gallery screen and the crop screen by answering the
 * intents the activity starts through its ShadowActivity. setUp grants the camera and storage
 * permissions and marks external storage as mounted before any screen is built.
 */
package com.priroria.power.shudian.more;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;

import com.google.gson.JsonObject;
import com.priroria.commons.api.ApiConfig;
import com.priroria.power.shudian.R;
import com.priroria.power.shudian.TestSupport;
import com.priroria.power.shudian.model.preferences.Preferences;
import com.priroria.power.shudian.ui.problem.ProblemActivity;
import com.priroria.stub.server.StandInServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Report a problem, with the photo upload to the object store. */
@RunWith(RobolectricTestRunner.class)
public class ProblemTest {

    private StandInServer server;

    @Before
    public void setUp() {
        server = TestSupport.server();
        TestSupport.loginAs("13800000001");
        // Granted before the activity starts, so permission checks pass without a prompt for the
        // test to answer.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED); // the phone's storage
        // The app's own external files directory gets its state set separately from the general
        // storage state.
        ShadowEnvironment.setExternalStorageState(RuntimeEnvironment.getApplication().getExternalFilesDir(null), Environment.MEDIA_MOUNTED);
    }

    /** The camera or the gallery returns a picture, the crop screen writes its 200x200 copy where it was told: that file. */
    private static File addPhoto(ProblemActivity activity, byte[] cropped, boolean camera) throws Exception {
        // The add button opens a dialog, and its camera or picture option starts the source
        // screen.
        activity.findViewById(R.id.ll_photo_add).performClick();
        ShadowDialog.getLatestDialog().findViewById(camera ? R.id.tv_take_photo : R.id.tv_take_pic).performClick();
        ShadowActivity shadow = shadowOf(activity);
        Intent source = shadow.getNextStartedActivity();
        assertEquals(camera ? MediaStore.ACTION_IMAGE_CAPTURE : Intent.ACTION_PICK, source.getAction());
        // The camera answers with no data intent. The gallery answers with the URI of a new, empty
        // temporary file.
        Intent result = camera ? null : new Intent().setData(Uri.fromFile(File.createTempFile("gallery", ".jpg")));
        shadow.receiveResult(source, Activity.RESULT_OK, result);
        Intent crop = shadow.getNextStartedActivity();
        // The crop intent names its output file in EXTRA_OUTPUT. The test writes cropped there
        // before reporting success, so the upload later reads exactly these bytes.
        Uri out = crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        Files.write(new File(out.getPath()).toPath(), cropped);
        shadow.receiveResult(crop, Activity.RESULT_OK, null);
        TestSupport.waitFor(() -> true); // ButterKnife takes clicks again once the looper ran
        // Returned so that a caller can delete or rewrite the photo before saving.
        return new File(out.getPath());
    }

    @Test
    public void reportWithTwoPhotosStoresTheReportAndItsPhotos() throws Exception {
        ProblemActivity activity = Robolectric.buildActivity(ProblemActivity.class).setup().get();
        GridView types = activity.findViewById(R.id.rl_problem_type_list);
        // Waits for all four problem types and for the object-store bucket, since the photo
        // uploads need the bucket first.
        TestSupport.waitFor(() -> types.getAdapter().getCount() == 4 && !Preferences.getOssBucket().isEmpty());
        // The item at index 2 is sent as type 3, as checked below.
        types.performItemClick(types.getAdapter().getView(2, null, types), 2, 2);
        activity.findViewById(R.id.rl_deviceSn).performClick();
        // The scan result is a full URL, and only its sn parameter, "CAB0001", ends up in the
        // report.
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putExtra("result", "https://device.example/scan?sn=CAB0001"));
        activity.findViewById(R.id.tv_areaCode).performClick();
        // The chosen country code is sent as the area code with its plus sign, "+852".
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivity(), Activity.RESULT_OK, new Intent().putExtra("countryCode", "+852"));
        TestSupport.waitFor(() -> true);
        byte[] first = "first photo".getBytes(StandardCharsets.UTF_8), second = "second photo".getBytes(StandardCharsets.UTF_8);
        addPhoto(activity, first, false);
        Thread.sleep(1000); // the crop screen names its file by the second
        addPhoto(activity, second, false);
        ((EditText) activity.findViewById(R.id.et_phone)).setText("13900000000");
        ((EditText) activity.findViewById(R.id.et_specific)).setText("充电宝弹不出来");

        activity.findViewById(R.id.tv_save).performClick();
        TestSupport.waitFor(activity::isFinishing);
        // After the screen finishes, the sleep and the extra looper run give the report request
        // time to land before the server is read.
        Thread.sleep(500);
        TestSupport.waitFor(() -> true);
        // Exactly one report, so the save went out once.
        assertEquals(1, server.repairs().size());

        JsonObject report = server.repairs().get(0);
        assertEquals("CAB0001", report.get("deviceSn").getAsString());
        assertEquals("13900000000", report.get("mobile").getAsString());
        assertEquals("充电宝弹不出来", report.get("desc").getAsString());
        assertEquals(3, report.get("type").getAsLong());
        assertEquals("+852", report.get("areaCode").getAsString());
        // Each attachment URL is the object-store base URL followed by the object key. Cutting off
        // getOssUrl() leaves the key to fetch from the server.
        String[] urls = report.get("attachment").getAsString().split(",");
        assertEquals(2, urls.length);
        byte[] a = server.object(urls[0].substring(ApiConfig.getOssUrl().length()));
        byte[] b = server.object(urls[1].substring(ApiConfig.getOssUrl().length()));
        // The two uploads may finish in either order, so both orders of the attachments are
        // accepted.
        assertTrue(new String(a).equals("first photo") ? new String(b).equals("second photo") : new String(b).equals("first photo") && new String(a).equals("second photo"));
        assertEquals(activity.getString(R.string.submit_toast_true), TestSupport.latestToast());
    }

    @Test
    public void savingAgainAfterAFailedUploadSendsEachShownPhotoOnce() throws Exception {
        // the second photo fails (its file is gone) while the first is stored; saving again sends the second alone
        assertEquals("[first photo, second photo]", attachmentsAfterRetry(false).toString());
        // the same, but the stored first photo is deleted before saving again: only the second is sent
        assertEquals("[second photo]", attachmentsAfterRetry(true).toString());
    }

    /** The contents of the photos the report is sent with, after one photo failed and the user saves again. */
    private List<String> attachmentsAfterRetry(boolean deleteTheStoredPhoto) throws Exception {
        ProblemActivity activity = Robolectric.buildActivity(ProblemActivity.class).setup().get();
        TestSupport.waitFor(() -> !Preferences.getOssBucket().isEmpty());
        addPhoto(activity, "first photo".getBytes(StandardCharsets.UTF_8), false);
        Thread.sleep(1000); // the crop screen names its file by the second
        File second = addPhoto(activity, "second photo".getBytes(StandardCharsets.UTF_8), false);
        ((EditText) activity.findViewById(R.id.et_phone)).setText("13900000000");
        ((EditText) activity.findViewById(R.id.et_specific)).setText("无法归还");
        // Deleting the second file makes its upload fail while the first one succeeds.
        Files.delete(second.toPath());
        activity.findViewById(R.id.tv_save).performClick();
        for (int i = 0; i < 30; i++) { // the first is stored, the second fails, also when the screen tries it again
            Thread.sleep(100);
            TestSupport.waitFor(() -> true);
        }
        // Removing the first shown photo takes it out of the report even though it was already
        // stored.
        if (deleteTheStoredPhoto) {
            ViewGroup photos = activity.findViewById(R.id.ll_photo);
            photos.getChildAt(0).findViewById(R.id.iv_delete).performClick();
        }
        // Restoring the file lets the second upload succeed on the next save.
        Files.write(second.toPath(), "second photo".getBytes(StandardCharsets.UTF_8));
        activity.findViewById(R.id.tv_save).performClick();
        TestSupport.waitFor(activity::isFinishing);
        List<String> photos = new ArrayList<>();
        List<JsonObject> reports = server.repairs();
        // Only the last report is read, the one from the successful save.
        for (String url : reports.get(reports.size() - 1).get("attachment").getAsString().split(",")) {
            photos.add(new String(server.object(url.substring(ApiConfig.getOssUrl().length())), StandardCharsets.UTF_8));
        }
        // Sorted because the upload order is not fixed, so the caller can compare a fixed string.
        Collections.sort(photos);
        return photos;
    }

    @Test
    public void aFifthPhotoCannotBeAdded() throws Exception {
        ProblemActivity activity = Robolectric.buildActivity(ProblemActivity.class).setup().get();
        // Adds four photos, alternating camera for even i and gallery for odd i, and checks that
        // the add button is still visible before each one.
        for (int i = 0; i < 4; i++) {
            assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_photo_add).getVisibility());
            addPhoto(activity, new byte[]{(byte) i}, i % 2 == 0);
        }
        // After the fourth photo the add button is gone, so a fifth cannot be started.
        assertEquals(View.GONE, activity.findViewById(R.id.ll_photo_add).getVisibility());
    }
}
