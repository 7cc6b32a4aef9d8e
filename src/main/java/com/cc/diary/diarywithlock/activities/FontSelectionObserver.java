/*
 * Applies the font the user picks in the diary editor. Each observed name is matched against a
 * fixed set of names. A match stores the name in activity.fontName, a numeric code in
 * AppState.fontCode and the loaded Typeface in activity.fontTypeface, then restyles the text
 * through applyTextStyle and calls setFontFamily. Three names are applied only when c_2.b()
 * returns true. Otherwise, an entry being edited with useLockedFont set falls back to the code 0
 * font, and every other case goes to AnalyticsHelper.handleLockedFeature. Names outside the set
 * change nothing.
 */
package com.cc.diary.diarywithlock.activities;

import android.graphics.Typeface;
import android.net.Uri;

import androidx.lifecycle.Observer;

import app.image.FontLoader;

import com.cc.diary.diarywithlock.R;
import com.cc.diary.diarywithlock.room_database.DiaryModelClass;
import com.zipoapps.premiumhelper.c_2;

import utils.AnalyticsHelper;
import common.AppState;

public final class FontSelectionObserver implements Observer {
    public final AddDiaryActivity activity;

    public FontSelectionObserver(AddDiaryActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object o) {
        // The value is cast to String, so any other type throws ClassCastException, and a null
        // value makes the switch on a String throw NullPointerException.
        String s = (String) o;
        // The codes set below run from 0 to 13 with no gaps. Code 11 is shared by two names, and
        // every other code belongs to exactly one name.
        switch (s) {
            // In every branch fontTypeface is assigned before setFontFamily, because that call
            // reads it from the activity rather than from the local variable.
            case "Spring":
                activity.fontName = s;
                AppState.fontCode = 7;
                // AppState.fontCode is accessed through the class, so the code chosen here is
                // static state, visible outside this activity.
                Typeface springTypeface = FontLoader.getFont(activity, R.font.spring);
                activity.fontTypeface = springTypeface;
                // applyTextStyle receives the activity's current textColor, hintColor,
                // gravityValue and textSizeValue, so only the typeface changes and the other style
                // values are reused as they stand.
                activity.applyTextStyle(activity.textColor, activity.hintColor, springTypeface, activity.gravityValue, activity.textSizeValue);
                activity.setFontFamily(activity.fontTypeface, "");
                break;
            // This case alone passes "G" to setFontFamily; every other call in this class passes
            // an empty string.
            case "Georgia":
                activity.fontName = s;
                AppState.fontCode = 0;
                Typeface georgiaTypeface = FontLoader.getFont(activity, R.font.georgia);
                activity.fontTypeface = georgiaTypeface;
                activity.applyTextStyle(activity.textColor, activity.hintColor, georgiaTypeface, activity.gravityValue, activity.textSizeValue);
                activity.setFontFamily(activity.fontTypeface, "G");
                break;
            case "Magiera":
            case  "Jomhuria":
                // Both names load the same font resource and set code 11, but fontName keeps the
                // exact string, so it still records which of the two was picked.
                activity.fontName = s;
                AppState.fontCode = 11;
                Typeface feastTypeface = FontLoader.getFont(activity, R.font.feast);
                activity.fontTypeface = feastTypeface;
                activity.applyTextStyle(activity.textColor, activity.hintColor, feastTypeface, activity.gravityValue, activity.textSizeValue);
                activity.setFontFamily(activity.fontTypeface, "");
                break;
            case "Cera Pro":
                // The font is applied only when c_2.b() returns true. Otherwise fontName, fontCode
                // and fontTypeface keep their earlier values unless the edit-mode fallback below
                // runs.
                if (c_2.b()) {
                    activity.fontName = s;
                    AppState.fontCode = 2;
                    Typeface ceraProTypeface = FontLoader.getFont(activity, R.font.ceraprobold);
                    activity.fontTypeface = ceraProTypeface;
                    activity.applyTextStyle(activity.textColor, activity.hintColor, ceraProTypeface, activity.gravityValue, activity.textSizeValue);
                    activity.setFontFamily(activity.fontTypeface, "");
                } else {
                    // This fallback runs when an existing entry is open for editing (editMode is
                    // "edit", compared ignoring case) and AppState.useLockedFont is set. The gated
                    // font is then replaced by the code 0 font instead of showing the
                    // locked-feature prompt. Clearing useLockedFont makes this a one-time path, so
                    // a second pick of the same gated name reaches handleLockedFeature.
                    if (AppState.editMode.equalsIgnoreCase("edit") && AppState.useLockedFont) {
                        activity.fontName = "Georgia";
                        AppState.useLockedFont = false;
                        // The fallback sets code 0 and loads R.font.georgia, the same values as
                        // the "Georgia" case, but it passes an empty string to setFontFamily.
                        AppState.fontCode = 0;
                        Typeface defaultTypeface = FontLoader.getFont(activity, R.font.georgia);
                        activity.fontTypeface = defaultTypeface;
                        activity.applyTextStyle(activity.textColor, activity.hintColor, defaultTypeface, activity.gravityValue, activity.textSizeValue);
                        activity.setFontFamily(activity.fontTypeface, "");
                        // Returning here skips handleLockedFeature, so the fallback shows no
                        // prompt.
                        return;
                    }
                    // This call is reached when editMode is not "edit" or useLockedFont is already
                    // false; the font state stays as it was.
                    AnalyticsHelper.handleLockedFeature(activity, "Font selection");
                }
                break;
            case "Kite One":
                activity.fontName = s;
                AppState.fontCode = 8;
                Typeface kiteTypeface = FontLoader.getFont(activity, R.font.kite_regular);
                activity.fontTypeface = kiteTypeface;
                activity.applyTextStyle(activity.textColor, activity.hintColor, kiteTypeface, activity.gravityValue, activity.textSizeValue);
                activity.setFontFamily(activity.fontTypeface, "");
                break;
            case "Stencil":
                activity.fontName = s;
                AppState.fontCode = 12;
                Typeface stencilTypeface = FontLoader.getFont(activity, R.font.stencil);
                activity.fontTypeface = stencilTypeface;
                activity.applyTextStyle(activity.textColor, activity.hintColor, stencilTypeface, activity.gravityValue, activity.textSizeValue);
                activity.setFontFamily(activity.fontTypeface, "");
                break;
            // The name and the resource differ here: this case loads R.font.calendar.
            case "B612":
                activity.fontName = s;
                AppState.fontCode = 9;
                Typeface calendarTypeface = FontLoader.getFont(activity, R.font.calendar);
                activity.fontTypeface = calendarTypeface;
                activity.applyTextStyle(activity.textColor, activity.hintColor, calendarTypeface, activity.gravityValue, activity.textSizeValue);
                activity.setFontFamily(activity.fontTypeface, "");
                break;
            case "Exo 2":
                activity.fontName = s;
                AppState.fontCode = 10;
                Typeface exoTypeface = FontLoader.getFont(activity, R.font.exo_semi);
                activity.fontTypeface = exoTypeface;
                activity.applyTextStyle(activity.textColor, activity.hintColor, exoTypeface, activity.gravityValue, activity.textSizeValue);
                activity.setFontFamily(activity.fontTypeface, "");
                break;
            case "Poppins":
                // Uses the same gating and fallback as the previous gated case, setting code 4
                // when allowed.
                if (c_2.b()) {
                    activity.fontName = s;
                    AppState.fontCode = 4;
                    Typeface poppinsTypeface = FontLoader.getFont(activity, R.font.poppins);
                    activity.fontTypeface = poppinsTypeface;
                    activity.applyTextStyle(activity.textColor, activity.hintColor, poppinsTypeface, activity.gravityValue, activity.textSizeValue);
                    activity.setFontFamily(activity.fontTypeface, "");
                } else {
                    if (AppState.editMode.equalsIgnoreCase("edit") && AppState.useLockedFont) {
                        activity.fontName = "Georgia";
                        AppState.useLockedFont = false;
                        AppState.fontCode = 0;
                        Typeface georgiaTypeface2 = FontLoader.getFont(activity, R.font.georgia);
                        activity.fontTypeface = georgiaTypeface2;
                        activity.applyTextStyle(activity.textColor, activity.hintColor, georgiaTypeface2, activity.gravityValue, activity.textSizeValue);
                        activity.setFontFamily(activity.fontTypeface, "");
                        return;
                    }
                    AnalyticsHelper.handleLockedFeature(activity, "Font selection");
                }
                break;
            case "Helvetica Neu":
                // Third gated name: it sets code 1 when allowed, and its rejected path matches the
                // two above.
                if (c_2.b()) {
                    activity.fontName = s;
                    AppState.fontCode = 1;
                    Typeface helveticaTypeface = FontLoader.getFont(activity, R.font.helvetica_neu);
                    activity.fontTypeface = helveticaTypeface;
                    activity.applyTextStyle(activity.textColor, activity.hintColor, helveticaTypeface, activity.gravityValue, activity.textSizeValue);
                    activity.setFontFamily(activity.fontTypeface, "");
                } else {
                    if (AppState.editMode.equalsIgnoreCase("edit") && AppState.useLockedFont) {
                        activity.fontName = "Georgia";
                        AppState.useLockedFont = false;
                        AppState.fontCode = 0;
                        Typeface georgiaTypeface3 = FontLoader.getFont(activity, R.font.georgia);
                        activity.fontTypeface = georgiaTypeface3;
                        activity.applyTextStyle(activity.textColor, activity.hintColor, georgiaTypeface3, activity.gravityValue, activity.textSizeValue);
                        activity.setFontFamily(activity.fontTypeface, "");
                        return;
                    }
                    AnalyticsHelper.handleLockedFeature(activity, "Font selection");
                }
                break;
            // The remaining cases are ungated and follow the same steps, each with its own code
            // and font resource.
            case "MV Boli":
                activity.fontName = s;
                AppState.fontCode = 13;
                Typeface boliTypeface = FontLoader.getFont(activity, R.font.mv_boli);
                activity.fontTypeface = boliTypeface;
                activity.applyTextStyle(activity.textColor, activity.hintColor, boliTypeface, activity.gravityValue, activity.textSizeValue);
                activity.setFontFamily(activity.fontTypeface, "");
                break;
            case "Fresca":
                activity.fontName = s;
                AppState.fontCode = 5;
                Typeface frescaTypeface = FontLoader.getFont(activity, R.font.fresca);
                activity.fontTypeface = frescaTypeface;
                activity.applyTextStyle(activity.textColor, activity.hintColor, frescaTypeface, activity.gravityValue, activity.textSizeValue);
                activity.setFontFamily(activity.fontTypeface, "");
                break;
            case "Galada":
                activity.fontName = s;
                AppState.fontCode = 3;
                Typeface galadaTypeface = FontLoader.getFont(activity, R.font.galada);
                activity.fontTypeface = galadaTypeface;
                activity.applyTextStyle(activity.textColor, activity.hintColor, galadaTypeface, activity.gravityValue, activity.textSizeValue);
                activity.setFontFamily(activity.fontTypeface, "");
                break;
            // Last case. An unknown name falls through the switch, which has no default, and every
            // field is left untouched.
            case "Grenze":
                activity.fontName = s;
                AppState.fontCode = 6;
                Typeface grenzeTypeface = FontLoader.getFont(activity, R.font.grenze);
                activity.fontTypeface = grenzeTypeface;
                activity.applyTextStyle(activity.textColor, activity.hintColor, grenzeTypeface, activity.gravityValue, activity.textSizeValue);
                activity.setFontFamily(activity.fontTypeface, "");
                break;
        }
    }
}
