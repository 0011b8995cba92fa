/*
 * Gives a fragment's camera output file in the app's external cache folder.
 */
package cn.torretia.newmymvpkotlin.tool.dairy;

import androidx.fragment.app.Fragment;

import java.io.File;

/**
 * The picture file of a fragment's camera shots.
 */
public class PhotoHelper {

    private final Fragment fragment;

    public PhotoHelper(Fragment fragment) {
        this.fragment = fragment;
    }

    /** The file a camera picture of this fragment is written to. */
    public File getPhoto() {
        // Same path on each call, so a new shot replaces the last.
        return new File(fragment.requireContext().getExternalCacheDir(), "photo.jpg");
    }
}
