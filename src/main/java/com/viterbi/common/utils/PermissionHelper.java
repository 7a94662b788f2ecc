package com.viterbi.common.utils;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * Asks for permissions and answers once: true only when every one is granted. Runtime permissions
 * go through the system dialog; all-files access (MANAGE_EXTERNAL_STORAGE, Android 11 on) is
 * granted on its settings page. The legacy storage permissions are turned into what the running
 * Android version grants: the media permissions for reading from Android 13 on, nothing for
 * writing from Android 11 on (the app writes to its own storage and through MediaStore).
 */
public class PermissionHelper {

    public interface PermissionCallback {
        void onResult(boolean isAllPass);
    }

    /**
     * @param openSettingsOnRefuse when true, a refusal also opens the app's settings page
     */
    public static void requestPermissions(Fragment fragment, boolean openSettingsOnRefuse,
                                          PermissionCallback callback, String... permissions) {
        request(fragment.getChildFragmentManager(), openSettingsOnRefuse, callback, permissions);
    }

    static void request(FragmentManager manager, boolean openSettingsOnRefuse, PermissionCallback callback,
                        String... permissions) {
        RequestFragment fragment = new RequestFragment();
        fragment.callback = callback;
        fragment.permissions = permissions;
        fragment.openSettingsOnRefuse = openSettingsOnRefuse;
        manager.beginTransaction().add(fragment, RequestFragment.class.getName()).commitNowAllowingStateLoss();
    }

    static String[] runtimePermissions(String[] permissions) {
        List<String> runtime = new ArrayList<>();
        for (String permission : permissions) {
            if (Manifest.permission.MANAGE_EXTERNAL_STORAGE.equals(permission)) {
                continue;
            }
            if (Manifest.permission.WRITE_EXTERNAL_STORAGE.equals(permission)) {
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                    runtime.add(permission);
                }
            } else if (Manifest.permission.READ_EXTERNAL_STORAGE.equals(permission)
                    && Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                runtime.add(Manifest.permission.READ_MEDIA_IMAGES);
                runtime.add(Manifest.permission.READ_MEDIA_VIDEO);
                runtime.add(Manifest.permission.READ_MEDIA_AUDIO);
            } else {
                runtime.add(permission);
            }
        }
        return runtime.toArray(new String[0]);
    }

    /**
     * Runs one request from inside the caller's fragment manager, then removes itself.
     */
    public static class RequestFragment extends Fragment {
        PermissionCallback callback;
        String[] permissions;
        boolean openSettingsOnRefuse;

        private final ActivityResultLauncher<String[]> runtimeLauncher = registerForActivityResult(
                new ActivityResultContracts.RequestMultiplePermissions(), this::onRuntimeResult);
        private final ActivityResultLauncher<Intent> allFilesLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                result -> finish(Environment.isExternalStorageManager()));

        @Override
        public void onCreate(@Nullable Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (callback == null) {
                // Recreated by the system after its caller was gone: nobody waits for an answer.
                getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
                return;
            }
            runtimeLauncher.launch(runtimePermissions(permissions));
        }

        private void onRuntimeResult(Map<String, Boolean> result) {
            if (result.containsValue(false)) {
                if (openSettingsOnRefuse) {
                    startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageUri()));
                }
                finish(false);
                return;
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R
                    && Arrays.asList(permissions).contains(Manifest.permission.MANAGE_EXTERNAL_STORAGE)
                    && !Environment.isExternalStorageManager()) {
                allFilesLauncher.launch(new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, packageUri()));
                return;
            }
            finish(true);
        }

        private Uri packageUri() {
            return Uri.fromParts("package", requireContext().getPackageName(), null);
        }

        private void finish(boolean isAllPass) {
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            callback.onResult(isAllPass);
        }
    }
}
