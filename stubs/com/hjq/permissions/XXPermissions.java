/* Stand-in for XXPermissions 6.x (com.hjq.permissions.XXPermissions), written from this app's calls:
 * with(activity)[.constantRequest()].permission(...).request(OnPermission) and
 * gotoPermissionSettings(context). Permissions already held are reported at once; the others are
 * asked for through a headless androidx Fragment that receives onRequestPermissionsResult and
 * reports to OnPermission. With constantRequest() a refusal that may still be asked again is asked
 * again. */
package com.hjq.permissions;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;

public final class XXPermissions {

    private final Activity activity;
    private final LinkedHashSet<String> permissions = new LinkedHashSet<>();
    private boolean constant;

    private XXPermissions(Activity activity) {
        this.activity = activity;
    }

    public static XXPermissions with(Activity activity) {
        return new XXPermissions(activity);
    }

    /** Keep asking after a refusal, until granted or refused for good. */
    public XXPermissions constantRequest() {
        constant = true;
        return this;
    }

    public XXPermissions permission(String... permissions) {
        this.permissions.addAll(Arrays.asList(permissions));
        return this;
    }

    public void request(OnPermission call) {
        List<String> all = new ArrayList<>(permissions);
        List<String> denied = deniedOf(activity, all);
        if (denied.isEmpty()) {
            call.hasPermission(all, true);
            return;
        }
        if (!(activity instanceof FragmentActivity) || activity.isFinishing()) {
            // no host to receive the answer: report the current state
            List<String> granted = new ArrayList<>(all);
            granted.removeAll(denied);
            if (!granted.isEmpty()) {
                call.hasPermission(granted, false);
            }
            call.noPermission(denied, false);
            return;
        }
        PermissionFragment fragment = new PermissionFragment();
        fragment.setup(all, constant, call);
        ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction()
                .add(fragment, PermissionFragment.TAG).commitAllowingStateLoss();
    }

    /** Opens the system settings screen of this app, where permissions can be granted by hand. */
    public static void gotoPermissionSettings(Context context) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", context.getPackageName(), null));
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    private static List<String> deniedOf(Context context, List<String> permissions) {
        List<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                denied.add(permission);
            }
        }
        return denied;
    }

    /** Asks for the missing permissions and reports the answer; removes itself when done. */
    public static final class PermissionFragment extends Fragment {
        static final String TAG = "XXPermissions";
        private static int sNextRequestCode = 1;

        private List<String> permissions;
        private boolean constant;
        private OnPermission call;
        private int requestCode;

        void setup(List<String> permissions, boolean constant, OnPermission call) {
            this.permissions = permissions;
            this.constant = constant;
            this.call = call;
        }

        @Override
        public void onCreate(@Nullable Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (call == null) {
                // recreated by the system without its request
                finish();
                return;
            }
            ask();
        }

        private void ask() {
            List<String> denied = deniedOf(requireContext(), permissions);
            requestCode = sNextRequestCode;
            sNextRequestCode = sNextRequestCode % 0xff + 1;
            requestPermissions(denied.toArray(new String[0]), requestCode);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] names, @NonNull int[] grantResults) {
            if (requestCode != this.requestCode || call == null) {
                return;
            }
            Activity activity = requireActivity();
            List<String> denied = deniedOf(activity, permissions);
            List<String> granted = new ArrayList<>(permissions);
            granted.removeAll(denied);
            if (denied.isEmpty()) {
                call.hasPermission(granted, true);
                finish();
                return;
            }
            boolean forGood = false;
            for (String permission : denied) {
                if (!ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                    forGood = true;
                }
            }
            if (constant && !forGood) {
                ask();
                return;
            }
            if (!granted.isEmpty()) {
                call.hasPermission(granted, false);
            }
            call.noPermission(denied, forGood);
            finish();
        }

        private void finish() {
            call = null;
            if (isAdded()) {
                getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            }
        }
    }
}
