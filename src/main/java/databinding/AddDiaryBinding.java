/*
 * Collects the add-entry screen's views in one object. Every constructor argument is stored as
 * given, and then the two icons tickIcon and paintIcon are fetched from root itself. The binding
 * therefore needs a non-null root whose hierarchy already holds views with those two ids. Nothing
 * else is looked up or validated.
 */
package databinding;

import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cc.diary.diarywithlock.R;

/**
 * Views of activity_add_diary (AddDiaryActivity), in the order AddDiaryActivity looks them up. The
 * back and save icons (tickIcon, paintIcon) have no lookup there, so they are found here.
 */
public final class AddDiaryBinding {
    public final RelativeLayout root;
    public final RecyclerView toolsRecycler;
    public final RelativeLayout mainLayout;
    public final RelativeLayout emojiOverlay;
    public final RelativeLayout topBar;
    public final RelativeLayout dateLayout;
    public final EditText notesEdit;
    public final LinearLayout fieldsLayout;
    public final EditText headingEdit;
    public final RelativeLayout emojiPanel;
    public final RelativeLayout backButton;
    /**
     * The eight mood icons, angryButton through yummyButton, are separate fields rather than an
     * array, so adding a mood means a new field, a new parameter and a new assignment here.
     */
    public final ImageView angryButton;
    public final ImageView feelingGoodButton;
    public final ImageView hahahaButton;
    public final ImageView happyButton;
    public final ImageView illButton;
    public final ImageView sadButton;
    public final ImageView smileButton;
    public final ImageView yummyButton;
    public final ImageView extraImage;
    public final ImageView calendarImage;
    public final ImageView moodImage;
    public final LinearLayout bottomSpace;
    /**
     * contentContainer and bottomSpace share the LinearLayout type, as do fieldsLayout and other
     * rows, so only the parameter position tells them apart.
     */
    public final LinearLayout contentContainer;
    public final RelativeLayout adContainer;
    public final FrameLayout fragmentContainer;
    public final RelativeLayout saveButton;
    public final TextView dayText;
    public final TextView monthText;
    public final TextView dayOfWeekText;
    public final TextView yearText;
    public final TextView titleText;
    /** Icon inside backButton. */
    public final ImageView tickIcon;
    /** Icon inside saveButton. */
    public final ImageView paintIcon;

    /**
     * Long runs of same-typed parameters, such as the eleven ImageViews from angryButton to
     * moodImage and the five TextViews from dayText to titleText, compile in any order, so a swap
     * at the caller goes unnoticed and binds the wrong view. The caller must pass them in exactly
     * this order.
     */
    public AddDiaryBinding(RelativeLayout root, RecyclerView toolsRecycler, RelativeLayout mainLayout,
                           RelativeLayout emojiOverlay, RelativeLayout topBar, RelativeLayout dateLayout, EditText notesEdit,
                           LinearLayout fieldsLayout, EditText headingEdit, RelativeLayout emojiPanel,
                           RelativeLayout backButton, ImageView angryButton, ImageView feelingGoodButton,
                           ImageView hahahaButton, ImageView happyButton, ImageView illButton, ImageView sadButton,
                           ImageView smileButton, ImageView yummyButton, ImageView extraImage, ImageView calendarImage,
                           ImageView moodImage, LinearLayout bottomSpace, LinearLayout contentContainer,
                           RelativeLayout adContainer, FrameLayout fragmentContainer, RelativeLayout saveButton,
                           TextView dayText, TextView monthText, TextView dayOfWeekText, TextView yearText,
                           TextView titleText) {
        this.root = root;
        this.toolsRecycler = toolsRecycler;
        this.mainLayout = mainLayout;
        this.emojiOverlay = emojiOverlay;
        this.topBar = topBar;
        this.dateLayout = dateLayout;
        this.notesEdit = notesEdit;
        this.fieldsLayout = fieldsLayout;
        this.headingEdit = headingEdit;
        this.emojiPanel = emojiPanel;
        this.backButton = backButton;
        this.angryButton = angryButton;
        this.feelingGoodButton = feelingGoodButton;
        this.hahahaButton = hahahaButton;
        this.happyButton = happyButton;
        this.illButton = illButton;
        this.sadButton = sadButton;
        this.smileButton = smileButton;
        this.yummyButton = yummyButton;
        this.extraImage = extraImage;
        this.calendarImage = calendarImage;
        this.moodImage = moodImage;
        this.bottomSpace = bottomSpace;
        this.contentContainer = contentContainer;
        this.adContainer = adContainer;
        this.fragmentContainer = fragmentContainer;
        this.saveButton = saveButton;
        this.dayText = dayText;
        this.monthText = monthText;
        this.dayOfWeekText = dayOfWeekText;
        this.yearText = yearText;
        this.titleText = titleText;
        // findViewById searches root and its descendants and returns null when no view carries the
        // id, so tickIcon or paintIcon is null if the inflated layout lacks it; no check follows.
        // These lookups only read root, so running them after the plain assignments does not
        // change any other field.
        this.tickIcon = root.findViewById(R.id.tickIcon);
        this.paintIcon = root.findViewById(R.id.paintIcon);
    }
}
