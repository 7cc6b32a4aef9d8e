package support;

import android.app.Activity;

import picker.PickerHost;

/**
 * Opens the photo album from an activity (AddDiaryActivity.openPhotoPicker).
 */
public final class AlbumLauncher extends PickerHost {
    public AlbumLauncher(Activity activity) {
        super(activity, null);
    }
}
