/*
 * Checks permission groups with ContextCompat and asks for missing ones by adding a view-less
 * RequestFragment to a FragmentActivity. The group travels in the fragment's arguments and
 * onCreate launches the system request. When the answer comes, the fragment removes itself and
 * tells the callback whether every permission was granted. Several companion methods are other
 * names for hasPermission, isGpsEnabled or requestPermission.
 */
package com.zenrelor.pictureold.lib.permission

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.location.LocationManager
import android.os.Build
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

/**
 * Runtime permissions by type: 0 camera, 1 storage, 2 location, 3 record, 4 phone (the types of
 * PermissionHintDialog). hasPermission asks for the app's core group: camera, storage and location.
 */
class PermissionHelper {

    /** The permission groups. */
    object requester {
        @JvmStatic
        fun camera(): Array<String> = arrayOf(Manifest.permission.CAMERA)

        /**
         * From Android 13 (TIRAMISU) media is read through separate image and video permissions,
         * so the group depends on the running SDK. Older devices get read and write external
         * storage.
         */
        @JvmStatic
        fun storage(): Array<String> =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) arrayOf(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO)
            else arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)

        @JvmStatic
        fun location(): Array<String> = arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)

        @JvmStatic
        fun record(): Array<String> = arrayOf(Manifest.permission.RECORD_AUDIO)

        @JvmStatic
        fun phone(): Array<String> = arrayOf(Manifest.permission.READ_PHONE_STATE)

        fun requestPermission(activity: Activity, code: Int, callback: (Boolean) -> Unit) =
            PermissionHelper.requestPermission(activity, code, callback)
    }

    object RequestList {
        @JvmField
        val STORAGE_PERMISSION: Array<String> = requester.storage()
    }

    /** Asks for the permissions and reports whether all were granted, then removes itself. */
    class RequestFragment : Fragment() {
        var callback: ((Boolean) -> Unit)? = null
        /**
         * registerForActivityResult must be called before the fragment is created, so the launcher
         * is set up while the fragment is constructed and only launched in onCreate.
         */
        private val launcher = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { result ->
            parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
            // An empty result map counts as refused, as does any single denied permission.
            callback?.invoke(result.isNotEmpty() && result.values.all { it })
        }

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            // requestPermission puts the "permissions" array into the arguments before adding the
            // fragment; without it the !! throws.
            launcher.launch(requireArguments().getStringArray("permissions")!!)
        }
    }

    companion object {
        /** For Java callers that use the helper as a singleton. */
        @JvmField
        val INSTANCE = Companion

        @JvmStatic
        fun group(type: Int): Array<String> = when (type) {
            0 -> requester.camera()
            1 -> requester.storage()
            2 -> requester.location()
            3 -> requester.record()
            4 -> requester.phone()
            else -> arrayOf()
        }

        @JvmStatic
        fun isGranted(context: Context, permissions: Array<String>): Boolean =
            permissions.all { ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED }

        @JvmStatic
        fun hasPermission(context: Context): Boolean =
            isGranted(context, requester.camera() + requester.storage() + requester.location())

        @JvmStatic
        fun hasPermissions(context: Context): Boolean = hasPermission(context)

        @JvmStatic
        fun isGranted(context: Context): Boolean = hasPermission(context)

        @JvmStatic
        fun checkPermission(context: Context): Boolean = hasPermission(context)

        @JvmStatic
        fun isGpsEnabled(context: Context): Boolean {
            // Only the GPS provider is checked, so network-based location on its own counts as
            // off.
            val manager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
            return manager.isProviderEnabled(LocationManager.GPS_PROVIDER)
        }

        @JvmStatic
        fun isGpsOpen(context: Context): Boolean = isGpsEnabled(context)

        /** Requests the group of the type; callback hears whether all of it is granted. */
        @JvmStatic
        fun requestPermission(context: Context, type: Int, callback: (Boolean) -> Unit) {
            val permissions = group(type)
            // Nothing is asked when the group is already granted or the context can't host a
            // fragment. The callback then gets the current state at once, which is false for a
            // non-FragmentActivity with something missing.
            if (isGranted(context, permissions) || context !is FragmentActivity) {
                callback(isGranted(context, permissions))
                return
            }
            val fragment = RequestFragment()
            fragment.arguments = Bundle().apply { putStringArray("permissions", permissions) }
            fragment.callback = callback
            // Added with a tag and no view; the answer arrives later through the fragment's
            // launcher, not during this call.
            context.supportFragmentManager.beginTransaction().add(fragment, "permission_request").commitAllowingStateLoss()
        }

        /** The location group; showDialog is whether the user is asked at all. */
        @JvmStatic
        fun requestPermission(context: Context, showDialog: Boolean, callback: (Boolean) -> Unit) {
            if (showDialog) requestPermission(context, 2, callback) else callback(isGranted(context, requester.location()))
        }

        @JvmStatic
        fun request(context: Context, type: Int, callback: (Boolean) -> Unit) = requestPermission(context, type, callback)

        /** The result arrives in the activity's onRequestPermissionsResult. */
        @JvmStatic
        fun requestPermissions(activity: Activity, requestCode: Int, permissions: Array<String>) {
            ActivityCompat.requestPermissions(activity, permissions, requestCode)
        }
    }
}
