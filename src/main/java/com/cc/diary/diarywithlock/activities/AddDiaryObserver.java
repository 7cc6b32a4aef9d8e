/*
 * Reacts to LiveData values for the diary editor in one of two modes fixed at construction. Mode 0
 * takes a theme option string and records it in the activity's themeName. It then picks a text and
 * hint colour pair, some of which depend on the global AppState.themeKey, writes the pair into the
 * activity's textColor and hintColor, and reapplies them with applyTextStyle and applyTextColor
 * using the activity's current font, gravity and size. Any other mode takes a selected audio file
 * model and, when both its path and name are non-empty, appends a copy to the activity's
 * audioEntries, increments audioCount and asks the activity to redraw its audio views. The
 * observer keeps no state of its own, so every change lands on the activity.
 */
package com.cc.diary.diarywithlock.activities;

import android.view.View;

import androidx.lifecycle.Observer;

import com.cc.diary.diarywithlock.R;
import com.cc.diary.diarywithlock.model_classes.SelectUserAudioFileHelpeerClass;
import com.cc.diary.diarywithlock.room_database.DiaryModelClass;

import common.AppState;
import compat.ColorCompat;

public final class AddDiaryObserver implements Observer {

    /**
     * Chooses the branch in onChanged: 0 expects String options and any other value expects
     * SelectUserAudioFileHelpeerClass models, so a source that emits the wrong type causes a
     * ClassCastException.
     */
    public final int mode;
    public final AddDiaryActivity activity;

    public AddDiaryObserver(AddDiaryActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object value) {
        switch (mode) {
            case 0: {
                // A switch on a null String throws NullPointerException, so the source must not
                // emit null in this mode.
                String option = (String) value;

                int textColor = 0;
                int hintColor = 0;

                // themeName is written before the switch, so an unrecognised option is still
                // recorded even though it changes no colours; "b", "w" and "t" then write the same
                // value again.
                activity.themeName = option;
                switch (option) {
                    case "default":
                        // "default" repaints only when initialFocus is false; while it is true the
                        // option is recorded but the colours stay as they are. Every color_ and
                        // "white" option clears initialFocus, so a later "default" will repaint.
                        if (!activity.initialFocus) {
                            // The key comparisons ignore case; "5" and "6" share one pair, and any
                            // other key falls back to the same pair as "1".
                            if (AppState.themeKey.equalsIgnoreCase("1")) {
                                textColor = ColorCompat.getColor(this.activity, R.color.grey_2);
                                hintColor = ColorCompat.getColor(this.activity, R.color.thunder);
                            } else if (AppState.themeKey.equalsIgnoreCase("2")) {
                                textColor = ColorCompat.getColor(this.activity, R.color.cool_orange);
                                hintColor = ColorCompat.getColor(this.activity, R.color.light_orange);
                            } else if (AppState.themeKey.equalsIgnoreCase("3")) {
                                textColor = ColorCompat.getColor(this.activity, R.color.dark_purple);
                                hintColor = ColorCompat.getColor(this.activity, R.color.desert_purple);
                            } else if (AppState.themeKey.equalsIgnoreCase("4")) {
                                textColor = ColorCompat.getColor(this.activity, R.color.thick_green);
                                hintColor = ColorCompat.getColor(this.activity, R.color.green_first);
                            } else if (AppState.themeKey.equalsIgnoreCase("5") || AppState.themeKey.equalsIgnoreCase("6")) {
                                textColor = ColorCompat.getColor(this.activity, R.color.mysore);
                                hintColor = ColorCompat.getColor(this.activity, R.color.golden_rod);
                            } else {
                                textColor = ColorCompat.getColor(this.activity, R.color.grey_2);
                                hintColor = ColorCompat.getColor(this.activity, R.color.thunder);
                            }
                            activity.textColor = textColor;
                            activity.hintColor = hintColor;
                            activity.applyTextStyle(activity.textColor, activity.hintColor, activity.fontTypeface, activity.gravityValue, activity.textSizeValue);
                            activity.applyTextColor(activity.textColor, activity.hintColor);
                        }
                        return;
                    case "color_1":
                        activity.initialFocus = false;
                        textColor = ColorCompat.getColor(this.activity, R.color.coffee);
                        hintColor = ColorCompat.getColor(this.activity, R.color.grey_3);
                        // Cases that break fall through to the shared tail below, which stores
                        // both colours and applies colour before style. color_2 and color_3
                        // instead do the same writes inline and return, and they call style before
                        // colour.
                        break;
                    case "color_2":
                        activity.initialFocus = false;
                        textColor = ColorCompat.getColor(this.activity, R.color.mahogony_red);
                        hintColor = ColorCompat.getColor(this.activity, R.color.kindaSeaGreen);
                        activity.textColor = textColor;
                        activity.hintColor = hintColor;
                        // The local hintColor passed here is the same value just stored in
                        // activity.hintColor.
                        activity.applyTextStyle(activity.textColor, hintColor, activity.fontTypeface, activity.gravityValue, activity.textSizeValue);
                        activity.applyTextColor(activity.textColor, activity.hintColor);
                        return;
                    case "color_3":
                        activity.initialFocus = false;
                        textColor = ColorCompat.getColor(this.activity, R.color.green_3);
                        hintColor = ColorCompat.getColor(this.activity, R.color.green_4);
                        activity.textColor = textColor;
                        activity.hintColor = hintColor;
                        activity.applyTextStyle(activity.textColor, hintColor, activity.fontTypeface, activity.gravityValue, activity.textSizeValue);
                        activity.applyTextColor(activity.textColor, activity.hintColor);
                        return;
                    case "color_4":
                        activity.initialFocus = false;
                        textColor = ColorCompat.getColor(this.activity, R.color.green_5);
                        hintColor = ColorCompat.getColor(this.activity, R.color.green_6);
                        break;
                    case "color_5":
                        activity.initialFocus = false;
                        textColor = ColorCompat.getColor(this.activity, R.color.green_7);
                        hintColor = ColorCompat.getColor(this.activity, R.color.green_8);
                        break;
                    case "color_6":
                        activity.initialFocus = false;
                        textColor = ColorCompat.getColor(this.activity, R.color.green_9);
                        hintColor = ColorCompat.getColor(this.activity, R.color.green_10);
                        break;
                    case "color_7":
                        activity.initialFocus = false;
                        textColor = ColorCompat.getColor(this.activity, R.color.green_11);
                        hintColor = ColorCompat.getColor(this.activity, R.color.green_12);
                        break;
                    case "color_8":
                        activity.initialFocus = false;
                        textColor = ColorCompat.getColor(this.activity, R.color.green_13);
                        hintColor = ColorCompat.getColor(this.activity, R.color.green_14);
                        break;
                    case "white":
                        activity.initialFocus = false;
                        textColor = ColorCompat.getColor(this.activity, R.color.grey_5);
                        hintColor = ColorCompat.getColor(this.activity, R.color.grey_6);
                        break;

                    // color_21 through color_25 reuse the pairs that "default" picks for theme
                    // keys "2", "3", "4" and "5"/"6", and color_24 and color_25 share one pair.
                    case "color_21":
                        activity.initialFocus = false;
                        textColor = ColorCompat.getColor(this.activity, R.color.cool_orange);
                        hintColor = ColorCompat.getColor(this.activity, R.color.light_orange);
                        break;
                    case "color_22":
                        activity.initialFocus = false;
                        textColor = ColorCompat.getColor(this.activity, R.color.dark_purple);
                        hintColor = ColorCompat.getColor(this.activity, R.color.desert_purple);
                        break;
                    case "color_23":
                        activity.initialFocus = false;
                        textColor = ColorCompat.getColor(this.activity, R.color.thick_green);
                        hintColor = ColorCompat.getColor(this.activity, R.color.green_first);
                        break;
                    case "color_24":
                    case "color_25":
                        activity.initialFocus = false;
                        textColor = ColorCompat.getColor(this.activity, R.color.mysore);
                        hintColor = ColorCompat.getColor(this.activity, R.color.golden_rod);
                        break;
                    // Unlike the color_ options, "b", "w" and "t" leave initialFocus unchanged.
                    case "b":
                        activity.themeName = "b";
                        textColor = ColorCompat.getColor(this.activity, R.color.black_3);
                        hintColor = ColorCompat.getColor(this.activity, R.color.kindaSeaGreen);
                        break;
                    case "w":
                        activity.themeName = "w";
                        textColor = ColorCompat.getColor(this.activity, R.color.grey_5);
                        hintColor = ColorCompat.getColor(this.activity, R.color.grey_6);
                        break;
                    // "t" follows the same themeKey chain as "default" but uses grey_3 instead of
                    // thunder as the hint for key "1" and the fallback, and it has no "5"/"6"
                    // branch, so those keys get the grey pair. It also repaints whatever the value
                    // of initialFocus.
                    case "t":
                        activity.themeName = "t";
                        if (AppState.themeKey.equalsIgnoreCase("1")) {
                            textColor = ColorCompat.getColor(this.activity, R.color.grey_2);
                            hintColor = ColorCompat.getColor(this.activity, R.color.grey_3);
                        } else if (AppState.themeKey.equalsIgnoreCase("2")) {
                            textColor = ColorCompat.getColor(this.activity, R.color.cool_orange);
                            hintColor = ColorCompat.getColor(this.activity, R.color.light_orange);
                        } else if (AppState.themeKey.equalsIgnoreCase("3")) {
                            textColor = ColorCompat.getColor(this.activity, R.color.dark_purple);
                            hintColor = ColorCompat.getColor(this.activity, R.color.desert_purple);
                        } else if (AppState.themeKey.equalsIgnoreCase("4")) {
                            textColor = ColorCompat.getColor(this.activity, R.color.thick_green);
                            hintColor = ColorCompat.getColor(this.activity, R.color.green_first);
                        } else {
                            textColor = ColorCompat.getColor(this.activity, R.color.grey_2);
                            hintColor = ColorCompat.getColor(this.activity, R.color.grey_3);
                        }
                        activity.textColor = textColor;
                        activity.hintColor = hintColor;
                        activity.applyTextColor(activity.textColor, activity.hintColor);
                        activity.applyTextStyle(activity.textColor, activity.hintColor, activity.fontTypeface, activity.gravityValue, activity.textSizeValue);
                        return;
                    // An unknown option returns without touching the colours, but themeName has
                    // already been overwritten above.
                    default:
                        return;
                }

                // Shared tail for every case that breaks: the chosen pair is stored on the
                // activity and then reapplied with the current font, gravity and size.
                activity.textColor = textColor;
                activity.hintColor = hintColor;
                activity.applyTextColor(activity.textColor, hintColor);
                activity.applyTextStyle(activity.textColor, activity.hintColor, activity.fontTypeface, activity.gravityValue, activity.textSizeValue);
                return;
            }
            default: {
                // Audio mode: a null fileName or filePath throws NullPointerException in the check
                // below, while an empty value in either field skips the entry without any effect.
                SelectUserAudioFileHelpeerClass model = (SelectUserAudioFileHelpeerClass) value;
                String fileName = model.fileName;
                String audioPath = model.filePath;

                if (!audioPath.equalsIgnoreCase("") && !fileName.equalsIgnoreCase("")) {
                    // Marks the entry as modified and returns the editor to its tools view by
                    // hiding the emoji overlay and the fragment container.
                    activity.contentChanged = true;
                    activity.binding.emojiOverlay.setVisibility(View.GONE);
                    activity.binding.toolsRecycler.setVisibility(View.VISIBLE);
                    activity.binding.fragmentContainer.setVisibility(View.GONE);

                    // A fresh model is built from the same path and name, in that argument order,
                    // and it is stored in place of the emitted instance.
                    SelectUserAudioFileHelpeerClass audioFile = new SelectUserAudioFileHelpeerClass(audioPath, fileName);
                    activity.audioEntries.add(audioFile);
                    activity.audioCount += 1;
                    int position = 0;
                    // The view is redrawn only while the list size equals the counter. For
                    // example, with two stored entries and a count of two, adding one makes both
                    // three and the view is rebuilt; if the two ever differ, the entry is stored
                    // but no view is added.
                    if (activity.audioEntries.size() == activity.audioCount) {
                        // addAudioView gets position 0 and the whole list, not just the new entry.
                        activity.addAudioView(position, "", activity.audioEntries);
                    }
                }
            }
        }
    }
}
