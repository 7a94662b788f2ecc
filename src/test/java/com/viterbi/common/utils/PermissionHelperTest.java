/*
 * Tests PermissionHelper.requestPermissions for the three tool permissions, asked from a fragment
 * added to a FragmentActivity. The runtime request carries only camera and microphone, and a
 * single refusal gives one false. All-files access is sought through its settings page, opened for
 * a result, and no answer is given until that result comes back. The answer then follows the
 * app-op mode rather than the result code.
 */
package com.viterbi.common.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AppOpsManager;
import android.content.pm.PackageManager;
import android.os.Process;
import android.provider.Settings;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.viterbi.common.base.VTBApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = VTBApplication.class, sdk = 35)
public class PermissionHelperTest {
    /** What the home tools ask for from Android 11 on. */
    private static final String[] TOOL_PERMISSIONS = {Manifest.permission.MANAGE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO};

    private final List<Boolean> answers = new ArrayList<>();

    private Fragment hostFragment() {
        FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);
        Fragment fragment = new Fragment();
        // commitNow attaches the fragment at once, so requireActivity works straight after.
        activity.getSupportFragmentManager().beginTransaction().add(fragment, "host").commitNow();
        return fragment;
    }

    @Test
    public void refusedRuntimePermissionAnswersNotGranted() {
        Fragment fragment = hostFragment();
        PermissionHelper.requestPermissions(fragment, false, answers::add, TOOL_PERMISSIONS);
        ShadowActivity.PermissionsRequest request = shadowOf(fragment.requireActivity()).getLastRequestedPermission();
        // Two of the three: all-files access is not part of the runtime request.
        assertEquals(2, request.requestedPermissions.length);
        fragment.requireActivity().onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED});
        // One granted and one denied permission give a single false, not one answer per
        // permission.
        assertEquals(List.of(false), answers);
    }

    @Test
    public void allFilesAccessIsGrantedOnItsSettingsPage() {
        Fragment fragment = hostFragment();
        Activity activity = fragment.requireActivity();
        // With camera and microphone already granted, all-files access is the only permission
        // missing.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        ShadowEnvironment.addExternalDir("sdcard");
        setAllFilesAccess(activity, AppOpsManager.MODE_ERRORED);
        PermissionHelper.requestPermissions(fragment, false, answers::add, TOOL_PERMISSIONS);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        ShadowActivity.IntentForResult settings = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, settings.intent.getAction());
        // No answer is given while the settings page is open.
        assertTrue(answers.isEmpty());

        setAllFilesAccess(activity, AppOpsManager.MODE_ALLOWED);
        // Even a cancelled result gives true here, because the mode now allows access.
        shadowOf(activity).receiveResult(settings.intent, Activity.RESULT_CANCELED, null);
        assertEquals(List.of(true), answers);
    }

    private static void setAllFilesAccess(Activity activity, int mode) {
        // Sets the all-files app-op for this app's uid and package; the two tests' answers change
        // with this mode.
        shadowOf(activity.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE,
                Process.myUid(), activity.getPackageName(), mode);
    }
}
