package picker;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import java.lang.ref.WeakReference;

/**
 * Who opens the photo album: an activity or a fragment, held weakly. CrossProcessLock.openAlbum
 * prefers the activity and starts the album for a result from it.
 */
public class PickerHost {
    public final WeakReference<Activity> activityRef;
    public final WeakReference<Fragment> fragmentRef;

    protected PickerHost(Activity activity, Fragment fragment) {
        this.activityRef = new WeakReference<>(activity);
        this.fragmentRef = new WeakReference<>(fragment);
    }
}
