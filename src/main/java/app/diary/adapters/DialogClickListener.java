/*
 * Serves four unrelated tap actions chosen by the type given at construction, with the two Object
 * fields cast to what that type expects. Type 0 sends a tapped emoji's code point to the view
 * model, 1 dismisses a dialog and closes the diary editor, and 2 dismisses a dialog and turns the
 * fingerprint option off. Any other type saves a bitmap as a JPEG file. The casts throw
 * ClassCastException if the objects do not match the type.
 */
package app.diary.adapters;

import android.graphics.Bitmap;
import android.os.Environment;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.cc.diary.diarywithlock.R;
import com.cc.diary.diarywithlock.activities.AddDiaryActivity;
import com.cc.diary.diarywithlock.activities.DiaryLockActivity;
import com.cc.diary.diarywithlock.activities.ViewDiaryActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import common.AppState;

public final class DialogClickListener implements View.OnClickListener {
    public final Object first;
    public final Object second;
    public final int type;

    public DialogClickListener(int type, Object first, Object second) {
        this.type = type;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void onClick(View view) {
        Object first = this.first;
        Object second = this.second;
        int type = this.type;
        switch (type) {
            case 0: {
                EmojiAdapter adapter = (EmojiAdapter) first;
                int position = ((EmojiAdapter.EmojiViewHolder) second).getAdapterPosition();
                // A row being removed or rebound has no position: the tap is dropped.
                if (position == RecyclerView.NO_POSITION) {
                    return;
                }
                // The code point is read at the holder's current position, not the bind-time one,
                // so inserts or removals since the bind still select the emoji that was tapped.
                Integer codePoint =adapter.emojis.get(position).codePoint;
                adapter.listener.inputEvent.setValue(codePoint);
                break;
            }

            case 1: {
                androidx.appcompat.app.AlertDialog dialog = (androidx.appcompat.app.AlertDialog) second;
                AddDiaryActivity activity = (AddDiaryActivity) first;
                dialog.dismiss();
                // AppState is updated before finish() is called: editMode is cleared and exitMode
                // is set to "1".
                AppState.editMode = "";
                AppState.exitMode = "1";
                activity.finish();
                break;
            }

            case 2: {
                DiaryLockActivity activity = (DiaryLockActivity) first;
                androidx.appcompat.app.AlertDialog dialog = (androidx.appcompat.app.AlertDialog) second;
                dialog.dismiss();
                // The preference is written as false, and the switch is unchecked and tinted
                // white, so the saved value and the screen agree.
                activity.prefs.putBoolean("finger_enable", false);
                activity.fingerSwitch.setChecked(false);

                activity.fingerSwitch.setThumbTintList(ContextCompat.getColorStateList(activity, R.color.white));
                break;
            }


            default: {
                ViewDiaryActivity activity = (ViewDiaryActivity) first;
                Bitmap screenshotBitmap = (Bitmap) second;
                long ts = System.currentTimeMillis();
                // Taps within 500 ms of the last accepted one are ignored. With taps at 1000 and
                // 1300 ms, the second is dropped and lastClickTime stays at 1000.
                if (ts - activity.lastClickTime < 500) {
                    return;
                }


                activity.lastClickTime = ts;
                // A fresh millisecond timestamp names the file with a .jpg suffix. If a file of
                // that name already exists, nothing is written and no toast appears.
                ts = System.currentTimeMillis();
                File imgDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/MyDairy//Images/");
                if (!imgDir.exists()) {
                    imgDir.mkdirs();
                }

                File imgFile = new File(imgDir, ts + ".jpg");
                if (!imgFile.exists()) {
                    // The bitmap is written as a JPEG at quality 100. A failure to open or write
                    // the file, including a directory that mkdirs could not create, lands in the
                    // IOException branch and shows image_not_saved.
                    try (FileOutputStream fos = new FileOutputStream(imgFile)) {
                        screenshotBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                        fos.flush();
                        fos.close();
                        Toast.makeText(activity, activity.getResources().getString(R.string.image_saved_on) + imgFile.getAbsolutePath(), Toast.LENGTH_SHORT).show();
                    } catch (IOException e) {
                        e.printStackTrace();
                        Toast.makeText(activity, R.string.image_not_saved, Toast.LENGTH_SHORT).show();
                    }

                }

            }

        }

    }
}
