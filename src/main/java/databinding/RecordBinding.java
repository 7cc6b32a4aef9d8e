package databinding;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.cc.diary.diarywithlock.R;

/**
 * Views of fragment_record (RecordFragment): stop, record and save buttons, the state icons and
 * the timer text. The picture and animation shown while recording (imageView5, lotte) have no
 * lookup in RecordFragment, so they are found here.
 */
public final class RecordBinding {
    public final RelativeLayout root;
    public final RelativeLayout stopButton;
    public final ImageView startImage;
    public final ImageView playImage;
    public final ImageView recordIcon;
    public final RelativeLayout recordButton;
    public final RelativeLayout saveButton;
    /** Timer text "H:MM:SS". */
    public final TextView labelText;
    public final ImageView imageView5;
    public final LottieAnimationView lotte;

    public RecordBinding(RelativeLayout root, RelativeLayout stopButton, ImageView startImage, ImageView playImage,
                         ImageView recordIcon, RelativeLayout recordButton, RelativeLayout saveButton, TextView labelText) {
        this.root = root;
        this.stopButton = stopButton;
        this.startImage = startImage;
        this.playImage = playImage;
        this.recordIcon = recordIcon;
        this.recordButton = recordButton;
        this.saveButton = saveButton;
        this.labelText = labelText;
        this.imageView5 = root.findViewById(R.id.imageView5);
        this.lotte = root.findViewById(R.id.lotte);
    }
}
