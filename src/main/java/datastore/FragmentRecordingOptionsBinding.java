package datastore;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

/**
 * Views of fragment_recording_options (RecordingOptionsFragment): "pick a file" row, the two close
 * icons and "record" row.
 */
public final class FragmentRecordingOptionsBinding {
    public final RelativeLayout root;
    public final LinearLayout lo;
    public final ImageView imageViewRec;
    public final ImageView imageView4Rec;
    public final LinearLayout recOl;

    public FragmentRecordingOptionsBinding(RelativeLayout root, LinearLayout lo, ImageView imageViewRec, ImageView imageView4Rec, LinearLayout recOl) {
        this.root = root;
        this.lo = lo;
        this.imageViewRec = imageViewRec;
        this.imageView4Rec = imageView4Rec;
        this.recOl = recOl;
    }
}
