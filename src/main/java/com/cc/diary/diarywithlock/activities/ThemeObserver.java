/*
 * Restyles one of two screens each time an observed value arrives, chosen by the kind fixed at
 * construction. With kind 0 the value is a ThemeChangeEvent for an AddDiaryActivity. Its style
 * first sets the page: the window background, the activity's fontStyle and the static
 * common.AppState.pageStyleIndex. Its textTheme then sets the tick and paint icons and, when
 * initialFocus is set, the text and hint colours through applyTextColor and applyTextStyle. The
 * page choice depends on a short list of device models, the activity's screenHeight and
 * common.AppState.themeKey; locked styles consult c_2.b() and one-shot selected/unlocked flags in
 * common.AppState and clear them as they are used. Any other kind receives a command string for a
 * Canvace_DrawingActivity that sets the drawing view's background, opens a colour dialog or swaps
 * the tools and colour panels.
 */
package com.cc.diary.diarywithlock.activities;

import android.net.Uri;
import android.os.Build;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.cc.diary.diarywithlock.room_database.DiaryModelClass;

/**
 * Implements the raw androidx.lifecycle.Observer type, so onChanged receives a plain Object and
 * casts it itself. The caller must pair kind with the right activity and value type: kind 0 needs
 * an AddDiaryActivity observing ThemeChangeEvent values, and any other kind needs a
 * Canvace_DrawingActivity observing Strings. A wrong pairing is not caught at construction; it
 * throws ClassCastException on the first onChanged call.
 */
public final class ThemeObserver implements androidx.lifecycle.Observer {
    /**
     * Only two behaviours exist: 0 selects diary page and text theming, and every other value, for
     * example 1 or 7, selects the drawing-canvas commands; no range check is made.
     */
    public final int kind;
    /**
     * Held as the common AppCompatActivity supertype and downcast inside onChanged on every call,
     * to AddDiaryActivity or Canvace_DrawingActivity depending on kind.
     */
    public final AppCompatActivity activity;

    /**
     * Stores both arguments as given, without validation; kind and activity are final, so one
     * observer instance serves exactly one screen and one mode for its lifetime.
     */
    public ThemeObserver(AppCompatActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object o) {
        // The inner page and text switches for kind 0 end in a break that leaves this switch, so
        // the canvas branch below never runs for kind 0.
        switch (kind) {
            case 0:
                // Both event.style and event.textTheme are switched on below; a null in either
                // throws NullPointerException, since a Java switch on a null String does so.
                common.ThemeChangeEvent event = (common.ThemeChangeEvent) o;
                AddDiaryActivity addDiaryActivity = (AddDiaryActivity) this.activity;
                final String s = event.style;

                DiaryModelClass diaryModel;
                diaryModel = common.AppState.currentDiaryStore;
                // Set on every kind-0 event before the style is examined. It is set even when
                // nothing visible changes, for example a locked style that is refused or an
                // unrecognised code such as "14".
                addDiaryActivity.contentChanged = true;
                // Build.MODEL is compared case-insensitively against three exact model strings.
                // Any other model, including close variants, falls through to the screenHeight
                // test in each case below.
                final String mobileName = Build.MODEL;
                // These devices always get the standard page backgrounds, never the tall-screen variants
                boolean isSamsung = mobileName.equalsIgnoreCase("samsung on7xelte") || mobileName.equalsIgnoreCase("samsung on7xreflte") || mobileName.equalsIgnoreCase("xiaomi vince");
                // Records the requested code before the switch, so it holds s even when a locked
                // style is refused or the "default" case rewrites fontStyle to "21" to "25". The
                // "w" text branch further down reads this field, not fontStyle, to decide whether
                // white text needs gating.
                addDiaryActivity.pendingAction = s;

                // Every matched case writes fontStyle, common.AppState.pageStyleIndex and a window
                // background drawable. Codes "1" to "13" and "16" are applied unconditionally,
                // "21" to "25" are single-variant pages, "26" to "30" are gated, and "default"
                // follows themeKey. Codes not listed, such as "14", "15" or "17" to "20", reach
                // the empty default and leave the page untouched.
                switch (s) {
                    case "1":
                        // Each numbered page picks one of two drawables. The listed models come
                        // first, then screenHeight > 1430 selects the tall variant, and anything
                        // else gets the standard one. The test is strict, so a height of exactly
                        // 1430 gets the standard variant. Example: s "1" on an unlisted model with
                        // screenHeight 2000 gives pageStyleIndex 4 and drawable 2131231026; with
                        // screenHeight 1280 it gives 4 and 2131231015.
                        if (isSamsung) {
                            addDiaryActivity.fontStyle = s;
                            // pageStyleIndex is a static field on common.AppState rather than a
                            // field of the activity. The value written here therefore stays after
                            // this observer and activity are gone, until the next write.
                            common.AppState.pageStyleIndex = 4;
                            addDiaryActivity.getWindow().setBackgroundDrawableResource(2131231015);
                        } else if (addDiaryActivity.screenHeight > 1430) {
                            addDiaryActivity.fontStyle = s;
                            common.AppState.pageStyleIndex = 4;
                            addDiaryActivity.getWindow().setBackgroundDrawableResource(2131231026);
                        } else {
                            addDiaryActivity.fontStyle = s;
                            common.AppState.pageStyleIndex = 4;
                            addDiaryActivity.getWindow().setBackgroundDrawableResource(2131231015);
                        }
                        break;
                    // The index does not follow the code number: "2" maps to 19, "3" to 8, "4" to
                    // 9, then "5" to "9" map to 10 to 14.
                    case "2":
                        if (isSamsung) {
                            addDiaryActivity.fontStyle = s;
                            common.AppState.pageStyleIndex = 19;
                            addDiaryActivity.getWindow().setBackgroundDrawableResource(2131231027);
                        } else if (addDiaryActivity.screenHeight > 1430) {
                            addDiaryActivity.fontStyle = s;
                            common.AppState.pageStyleIndex = 19;
                            addDiaryActivity.getWindow().setBackgroundDrawableResource(2131231036);
                        } else {
                            addDiaryActivity.fontStyle = s;
                            common.AppState.pageStyleIndex = 19;
                            addDiaryActivity.getWindow().setBackgroundDrawableResource(2131231027);
                        }
                        break;
                    case "3":
                        if (isSamsung) {
                            addDiaryActivity.fontStyle = s;
                            common.AppState.pageStyleIndex = 8;
                            addDiaryActivity.getWindow().setBackgroundDrawableResource(2131231037);
                        } else if (addDiaryActivity.screenHeight > 1430) {
                            addDiaryActivity.fontStyle = s;
                            common.AppState.pageStyleIndex = 8;
                            addDiaryActivity.getWindow().setBackgroundDrawableResource(2131231040);
                        } else {
                            addDiaryActivity.fontStyle = s;
                            common.AppState.pageStyleIndex = 8;
                            addDiaryActivity.getWindow().setBackgroundDrawableResource(2131231037);
                        }
                        break;


                    case "4":
                        if (isSamsung) {
                            addDiaryActivity.fontStyle = s;
                            common.AppState.pageStyleIndex = 9;
                            addDiaryActivity.getWindow().setBackgroundDrawableResource(2131231041);
                        } else if (addDiaryActivity.screenHeight > 1430) {
                            addDiaryActivity.fontStyle = s;
                            common.AppState.pageStyleIndex = 9;
                            addDiaryActivity.getWindow().setBackgroundDrawableResource(2131231042);
                        } else {
                            addDiaryActivity.fontStyle = s;
                            common.AppState.pageStyleIndex = 9;
                            addDiaryActivity.getWindow().setBackgroundDrawableResource(2131231041);
                        }
                        break;

                    case "5":
                        if (isSamsung) {
                            addDiaryActivity.fontStyle = s;
                            common.AppState.pageStyleIndex = 10;
                            addDiaryActivity.getWindow().setBackgroundDrawableResource(2131231043);
                        } else if (addDiaryActivity.screenHeight > 1430) {
                            addDiaryActivity.fontStyle = s;
                            common.AppState.pageStyleIndex = 10;
                            addDiaryActivity.getWindow().setBackgroundDrawableResource(2131231044);
                        } else {
                            addDiaryActivity.fontStyle = s;
                            common.AppState.pageStyleIndex = 10;
                            addDiaryActivity.getWindow().setBackgroundDrawableResource(2131231043);
                        }
                        break;


                    case "6":
                        if (isSamsung) {
                            addDiaryActivity.fontStyle = s;
                            common.AppState.pageStyleIndex = 11;
                            addDiaryActivity.getWindow().setBackgroundDrawableResource(2131231045);
                        } else if (addDiaryActivity.screenHeight > 1430) {
                            addDiaryActivity.fontStyle = s;
                            common.AppState.pageStyleIndex = 11;
                            addDiaryActivity.getWindow().setBackgroundDrawableResource(2131231046);
                        } else {
                            addDiaryActivity.fontStyle = s;
                            common.AppState.pageStyleIndex = 11;
                            addDiaryActivity.getWindow().setBackgroundDrawableResource(2131231045);
                        }
                        break;

                    case "7":
                        if (isSamsung) {
                            addDiaryActivity.fontStyle = s;
                            common.AppState.pageStyleIndex = 12;
                            addDiaryActivity.getWindow().setBackgroundDrawableResource(2131231047);
                        } else if (addDiaryActivity.screenHeight > 1430) {
                            addDiaryActivity.fontStyle = s;
                            common.AppState.pageStyleIndex = 12;
                            addDiaryActivity.getWindow().setBackgroundDrawableResource(2131231048);
                        } else {
                            addDiaryActivity.fontStyle = s;
                            common.AppState.pageStyleIndex = 12;
                            addDiaryActivity.getWindow().setBackgroundDrawableResource(2131231047);
                        }
                        break;

                    case "8":
                        if (isSamsung) {
                            addDiaryActivity.fontStyle = s;
                            common.AppState.pageStyleIndex = 13;
                            addDiaryActivity.getWindow().setBackgroundDrawableResource(2131231049);
                        } else if (addDiaryActivity.screenHeight > 1430) {
                            addDiaryActivity.fontStyle = s;
                            common.AppState.pageStyleIndex = 13;
                            addDiaryActivity.getWindow().setBackgroundDrawableResource(2131231050);
                        } else {
                            addDiaryActivity.fontStyle = s;
                            common.AppState.pageStyleIndex = 13;
                            addDiaryActivity.getWindow().setBackgroundDrawableResource(2131231049);
                        }
                        break;


                    case "9":
                        if (isSamsung) {
                            addDiaryActivity.fontStyle = s;
                            common.AppState.pageStyleIndex = 14;
                            addDiaryActivity.getWindow().setBackgroundDrawableResource(2131231051);
                        } else if (addDiaryActivity.screenHeight > 1430) {
                            addDiaryActivity.fontStyle = s;
                            common.AppState.pageStyleIndex = 14;
                            addDiaryActivity.getWindow().setBackgroundDrawableResource(2131231052);
                        } else {
                            addDiaryActivity.fontStyle = s;
                            common.AppState.pageStyleIndex = 14;
                            addDiaryActivity.getWindow().setBackgroundDrawableResource(2131231051);
                        }
                        break;


                    // Codes "10", "11" and "12" continue the run with indices 15, 16 and 17, each
                    // with its own standard and tall drawable pair.
                    case "10":
                        if (isSamsung) {
                            addDiaryActivity.fontStyle = s;
                            common.AppState.pageStyleIndex = 15;
                            addDiaryActivity.getWindow().setBackgroundDrawableResource(2131231016);
                        } else if (addDiaryActivity.screenHeight > 1430) {
                            addDiaryActivity.fontStyle = s;
                            common.AppState.pageStyleIndex = 15;
                            addDiaryActivity.getWindow().setBackgroundDrawableResource(2131231017);
                        } else {
                            addDiaryActivity.fontStyle = s;
                            common.AppState.pageStyleIndex = 15;
                            addDiaryActivity.getWindow().setBackgroundDrawableResource(2131231016);
                        }
                        break;


                    case "11":
                        if (isSamsung) {
                            addDiaryActivity.fontStyle = s;
                            common.AppState.pageStyleIndex = 16;
                            addDiaryActivity.getWindow().setBackgroundDrawableResource(2131231018);
                        } else if (addDiaryActivity.screenHeight > 1430) {
                            addDiaryActivity.fontStyle = s;
                            common.AppState.pageStyleIndex = 16;
                            addDiaryActivity.getWindow().setBackgroundDrawableResource(2131231019);
                        } else {
                            addDiaryActivity.fontStyle = s;
                            common.AppState.pageStyleIndex = 16;
                            addDiaryActivity.getWindow().setBackgroundDrawableResource(2131231018);
                        }
                        break;


                    case "12":
                        if (isSamsung) {
                            addDiaryActivity.fontStyle = s;
                            common.AppState.pageStyleIndex = 17;
                            addDiaryActivity.getWindow().setBackgroundDrawableResource(2131231020);
                        } else if (addDiaryActivity.screenHeight > 1430) {
                            addDiaryActivity.fontStyle = s;
                            common.AppState.pageStyleIndex = 17;
                            addDiaryActivity.getWindow().setBackgroundDrawableResource(2131231021);
                        } else {
                            addDiaryActivity.fontStyle = s;
                            common.AppState.pageStyleIndex = 17;
                            addDiaryActivity.getWindow().setBackgroundDrawableResource(2131231020);
                        }
                        break;

                    // "13" maps back down to index 7, while "16" below takes 18. Index 4 is
                    // already used by code "1".
                    case "13":
                        if (isSamsung) {
                            addDiaryActivity.fontStyle = s;
                            common.AppState.pageStyleIndex = 7;
                            addDiaryActivity.getWindow().setBackgroundDrawableResource(2131231024);
                        } else if (addDiaryActivity.screenHeight > 1430) {
                            addDiaryActivity.fontStyle = s;
                            common.AppState.pageStyleIndex = 7;
                            addDiaryActivity.getWindow().setBackgroundDrawableResource(2131231025);
                        } else {
                            addDiaryActivity.fontStyle = s;
                            common.AppState.pageStyleIndex = 7;
                            addDiaryActivity.getWindow().setBackgroundDrawableResource(2131231024);
                        }
                        break;


                    case "16":
                        if (isSamsung) {
                            addDiaryActivity.fontStyle = s;
                            common.AppState.pageStyleIndex = 18;
                            addDiaryActivity.getWindow().setBackgroundDrawableResource(2131231022);
                        } else if (addDiaryActivity.screenHeight > 1430) {
                            addDiaryActivity.fontStyle = s;
                            common.AppState.pageStyleIndex = 18;
                            addDiaryActivity.getWindow().setBackgroundDrawableResource(2131231023);
                        } else {
                            addDiaryActivity.fontStyle = s;
                            common.AppState.pageStyleIndex = 18;
                            addDiaryActivity.getWindow().setBackgroundDrawableResource(2131231022);
                        }
                        break;

                    // Codes "21" to "25" skip the device and height test and use one background
                    // each. They all write pageStyleIndex 0, the same index the "default" page
                    // writes, so the index alone cannot tell these pages apart; fontStyle keeps
                    // the code.
                    case "21":
                        addDiaryActivity.fontStyle = s;
                        common.AppState.pageStyleIndex = 0;
                        addDiaryActivity.getWindow().setBackgroundDrawableResource(2131099806);
                        break;


                    case "22":
                        addDiaryActivity.fontStyle = s;
                        common.AppState.pageStyleIndex = 0;
                        addDiaryActivity.getWindow().setBackgroundDrawableResource(2131099802);
                        break;
                    case "23":
                        addDiaryActivity.fontStyle = s;
                        common.AppState.pageStyleIndex = 0;
                        addDiaryActivity.getWindow().setBackgroundDrawableResource(2131099805);
                        break;

                    case "24":
                        addDiaryActivity.fontStyle = s;
                        common.AppState.pageStyleIndex = 0;
                        addDiaryActivity.getWindow().setBackgroundDrawableResource(2131099803);
                        break;
                    case "25":
                        addDiaryActivity.fontStyle = s;
                        common.AppState.pageStyleIndex = 0;
                        addDiaryActivity.getWindow().setBackgroundDrawableResource(2131099804);
                        break;

                    // Styles 26-30 are premium: applied directly for premium users, otherwise only once unlocked
                    case "26":
                        // isPremium is declared inside case "26", but all cases of a Java switch
                        // share one block scope. The later cases therefore assign to this same
                        // variable without redeclaring it.
                        boolean isPremium = com.zipoapps.premiumhelper.c_2.b();

                        // When c_2.b() returns true, lockedPageSelected is cleared and the page is
                        // applied at once. lockedPageUnlocked is neither read nor cleared on this
                        // path, so any pending unlock is left as it was.
                        if (isPremium) {
                            common.AppState.lockedPageSelected = false;
                            if (isSamsung) {
                                addDiaryActivity.fontStyle = s;
                                common.AppState.pageStyleIndex = 1;
                                addDiaryActivity.getWindow().setBackgroundDrawableResource(2131231028);
                            } else if (addDiaryActivity.screenHeight > 1430) {
                                addDiaryActivity.fontStyle = s;
                                common.AppState.pageStyleIndex = 1;
                                addDiaryActivity.getWindow().setBackgroundDrawableResource(2131231029);
                            } else {
                                addDiaryActivity.fontStyle = s;
                                common.AppState.pageStyleIndex = 1;
                                addDiaryActivity.getWindow().setBackgroundDrawableResource(2131231028);
                            }
                            break;
                        }
                        // Otherwise there are three outcomes. If lockedPageSelected is true, a
                        // "Font selection" event is logged through AnalyticsHelper and nothing is
                        // applied. If it is false and lockedPageUnlocked is true, the unlock is
                        // used and the page applied. If both are false, nothing changes:
                        // fontStyle, pageStyleIndex and the background keep their previous values.
                        if (!common.AppState.lockedPageSelected) {
                            if (common.AppState.lockedPageUnlocked) {
                                // Clearing the unlock flag before applying makes each unlock good
                                // for one event. Example: after an unlock, a first "26" event
                                // applies index 1, and a second "26" event with no fresh unlock is
                                // ignored.
                                common.AppState.lockedPageUnlocked = false;
                                if (isSamsung) {
                                    addDiaryActivity.fontStyle = s;
                                    common.AppState.pageStyleIndex = 1;
                                    addDiaryActivity.getWindow().setBackgroundDrawableResource(2131231028);
                                } else if (addDiaryActivity.screenHeight > 1430) {
                                    addDiaryActivity.fontStyle = s;
                                    common.AppState.pageStyleIndex = 1;
                                    addDiaryActivity.getWindow().setBackgroundDrawableResource(2131231029);
                                } else {
                                    addDiaryActivity.fontStyle = s;
                                    common.AppState.pageStyleIndex = 1;
                                    addDiaryActivity.getWindow().setBackgroundDrawableResource(2131231028);
                                }
                            }
                        } else {
                            utils.AnalyticsHelper.logEvent(addDiaryActivity, "Font selection");
                        }
                        // Every path through cases "26" to "30" ends with lockedPageSelected
                        // false: the c_2.b() path clears it before its break, and the other paths
                        // clear it here. A selected-but-locked state therefore affects at most one
                        // event.
                        common.AppState.lockedPageSelected = false;
                        break;

                    // Same gate as case "26", applying index 2 with its own standard and tall
                    // drawable pair.
                    case "27":
                        isPremium = com.zipoapps.premiumhelper.c_2.b();

                        if (isPremium) {
                            common.AppState.lockedPageSelected = false;
                            if (isSamsung) {
                                addDiaryActivity.fontStyle = s;
                                common.AppState.pageStyleIndex = 2;
                                addDiaryActivity.getWindow().setBackgroundDrawableResource(2131231030);
                            } else if (addDiaryActivity.screenHeight > 1430) {
                                addDiaryActivity.fontStyle = s;
                                common.AppState.pageStyleIndex = 2;
                                addDiaryActivity.getWindow().setBackgroundDrawableResource(2131231031);
                            } else {
                                addDiaryActivity.fontStyle = s;
                                common.AppState.pageStyleIndex = 2;
                                addDiaryActivity.getWindow().setBackgroundDrawableResource(2131231030);
                            }
                            break;
                        }
                        if (!common.AppState.lockedPageSelected) {
                            if (common.AppState.lockedPageUnlocked) {
                                common.AppState.lockedPageUnlocked = false;
                                if (isSamsung) {
                                    addDiaryActivity.fontStyle = s;
                                    common.AppState.pageStyleIndex = 2;
                                    addDiaryActivity.getWindow().setBackgroundDrawableResource(2131231030);
                                } else if (addDiaryActivity.screenHeight > 1430) {
                                    addDiaryActivity.fontStyle = s;
                                    common.AppState.pageStyleIndex = 2;
                                    addDiaryActivity.getWindow().setBackgroundDrawableResource(2131231031);
                                } else {
                                    addDiaryActivity.fontStyle = s;
                                    common.AppState.pageStyleIndex = 2;
                                    addDiaryActivity.getWindow().setBackgroundDrawableResource(2131231030);
                                }
                            }
                        } else {
                            utils.AnalyticsHelper.logEvent(addDiaryActivity, "Font selection");
                        }
                        common.AppState.lockedPageSelected = false;
                        break;


                    // Same gate again, applying index 3.
                    case "28":
                        isPremium = com.zipoapps.premiumhelper.c_2.b();

                        if (isPremium) {
                            common.AppState.lockedPageSelected = false;

                            if (isSamsung) {
                                addDiaryActivity.fontStyle = s;
                                common.AppState.pageStyleIndex = 3;
                                addDiaryActivity.getWindow().setBackgroundDrawableResource(2131231032);
                            } else if (addDiaryActivity.screenHeight > 1430) {
                                addDiaryActivity.fontStyle = s;
                                common.AppState.pageStyleIndex = 3;
                                addDiaryActivity.getWindow().setBackgroundDrawableResource(2131231033);
                            } else {
                                addDiaryActivity.fontStyle = s;

                                common.AppState.pageStyleIndex = 3;
                                addDiaryActivity.getWindow().setBackgroundDrawableResource(2131231032);
                            }
                            break;
                        }
                        if (!common.AppState.lockedPageSelected) {
                            if (common.AppState.lockedPageUnlocked) {
                                common.AppState.lockedPageUnlocked = false;
                                if (isSamsung) {
                                    addDiaryActivity.fontStyle = s;
                                    common.AppState.pageStyleIndex = 3;
                                    addDiaryActivity.getWindow().setBackgroundDrawableResource(2131231032);
                                } else if (addDiaryActivity.screenHeight > 1430) {
                                    addDiaryActivity.fontStyle = s;
                                    common.AppState.pageStyleIndex = 3;
                                    addDiaryActivity.getWindow().setBackgroundDrawableResource(2131231033);
                                } else {
                                    addDiaryActivity.fontStyle = s;
                                    common.AppState.pageStyleIndex = 3;
                                    addDiaryActivity.getWindow().setBackgroundDrawableResource(2131231032);
                                }
                            }
                        } else {
                            utils.AnalyticsHelper.logEvent(addDiaryActivity, "Font selection");
                        }
                        common.AppState.lockedPageSelected = false;
                        break;

                    // Same gate, applying index 5; index 4 belongs to code "1", so the gated pages
                    // use 1, 2, 3, 5 and 6.
                    case "29":
                        isPremium = com.zipoapps.premiumhelper.c_2.b();

                        if (isPremium) {
                            common.AppState.lockedPageSelected = false;

                            if (isSamsung) {
                                addDiaryActivity.fontStyle = s;
                                common.AppState.pageStyleIndex = 5;
                                addDiaryActivity.getWindow().setBackgroundDrawableResource(2131231034);
                            } else if (addDiaryActivity.screenHeight > 1430) {
                                addDiaryActivity.fontStyle = s;
                                common.AppState.pageStyleIndex = 5;
                                addDiaryActivity.getWindow().setBackgroundDrawableResource(2131231035);
                            } else {
                                addDiaryActivity.fontStyle = s;

                                common.AppState.pageStyleIndex = 5;
                                addDiaryActivity.getWindow().setBackgroundDrawableResource(2131231034);
                            }
                            break;
                        }
                        if (!common.AppState.lockedPageSelected) {

                            if (common.AppState.lockedPageUnlocked) {
                                common.AppState.lockedPageUnlocked = false;
                                if (isSamsung) {
                                    addDiaryActivity.fontStyle = s;
                                    common.AppState.pageStyleIndex = 5;
                                    addDiaryActivity.getWindow().setBackgroundDrawableResource(2131231034);
                                } else if (addDiaryActivity.screenHeight > 1430) {
                                    addDiaryActivity.fontStyle = s;
                                    common.AppState.pageStyleIndex = 5;
                                    addDiaryActivity.getWindow().setBackgroundDrawableResource(2131231035);
                                } else {
                                    addDiaryActivity.fontStyle = s;
                                    common.AppState.pageStyleIndex = 5;
                                    addDiaryActivity.getWindow().setBackgroundDrawableResource(2131231034);
                                }
                            }
                        } else {
                            utils.AnalyticsHelper.logEvent(addDiaryActivity, "Font selection");
                        }
                        common.AppState.lockedPageSelected = false;
                        break;

                    // Last gated code, applying index 6 with the same consume-once handling of
                    // lockedPageUnlocked.
                    case "30":
                        isPremium = com.zipoapps.premiumhelper.c_2.b();

                        if (isPremium) {
                            common.AppState.lockedPageSelected = false;
                            if (isSamsung) {
                                addDiaryActivity.fontStyle = s;
                                common.AppState.pageStyleIndex = 6;
                                addDiaryActivity.getWindow().setBackgroundDrawableResource(2131231038);
                            } else if (addDiaryActivity.screenHeight > 1430) {
                                addDiaryActivity.fontStyle = s;
                                common.AppState.pageStyleIndex = 6;
                                addDiaryActivity.getWindow().setBackgroundDrawableResource(2131231039);
                            } else {
                                addDiaryActivity.fontStyle = s;
                                common.AppState.pageStyleIndex = 6;
                                addDiaryActivity.getWindow().setBackgroundDrawableResource(2131231038);
                            }
                            break;
                        }
                        if (!common.AppState.lockedPageSelected) {

                            if (common.AppState.lockedPageUnlocked) {
                                common.AppState.lockedPageUnlocked = false;
                                if (isSamsung) {
                                    addDiaryActivity.fontStyle = s;
                                    common.AppState.pageStyleIndex = 6;
                                    addDiaryActivity.getWindow().setBackgroundDrawableResource(2131231038);
                                } else if (addDiaryActivity.screenHeight > 1430) {
                                    addDiaryActivity.fontStyle = s;
                                    common.AppState.pageStyleIndex = 6;
                                    addDiaryActivity.getWindow().setBackgroundDrawableResource(2131231039);
                                } else {
                                    addDiaryActivity.fontStyle = s;
                                    common.AppState.pageStyleIndex = 6;
                                    addDiaryActivity.getWindow().setBackgroundDrawableResource(2131231038);
                                }
                            }
                        } else {
                            utils.AnalyticsHelper.logEvent(addDiaryActivity, "Font selection");
                        }
                        common.AppState.lockedPageSelected = false;
                        break;

                    // The default page follows the app theme
                    case "default":
                        // themeKey "1", and any themeKey outside "1" to "6", take the device and
                        // height choice with fontStyle left as "default" and index 0. themeKey is
                        // dereferenced here, so a null value throws NullPointerException.
                        if (common.AppState.themeKey.equalsIgnoreCase("1")) {
                            if (isSamsung) {
                                addDiaryActivity.fontStyle = s;
                                common.AppState.pageStyleIndex = 0;
                                addDiaryActivity.getWindow().setBackgroundDrawableResource(2131231054);
                            } else if (addDiaryActivity.screenHeight > 1430) {
                                addDiaryActivity.fontStyle = s;
                                common.AppState.pageStyleIndex = 0;
                                addDiaryActivity.getWindow().setBackgroundDrawableResource(2131231055);
                            } else {
                                addDiaryActivity.fontStyle = s;
                                common.AppState.pageStyleIndex = 0;
                                addDiaryActivity.getWindow().setBackgroundDrawableResource(2131231054);
                            }
                        } else if (common.AppState.themeKey.equalsIgnoreCase("2")) {
                            // themeKey "2" to "6" replace fontStyle with "21" to "25" and use the
                            // same background as the matching case above. Example: themeKey "4"
                            // gives fontStyle "23" and drawable 2131099805, exactly as an explicit
                            // "23" event would, while pendingAction still reads "default".
                            addDiaryActivity.fontStyle = "21";
                            common.AppState.pageStyleIndex = 0;
                            addDiaryActivity.getWindow().setBackgroundDrawableResource(2131099806);

                        } else if (common.AppState.themeKey.equalsIgnoreCase("3")) {
                            addDiaryActivity.fontStyle = "22";
                            common.AppState.pageStyleIndex = 0;
                            addDiaryActivity.getWindow().setBackgroundDrawableResource(2131099802);

                        } else if (common.AppState.themeKey.equalsIgnoreCase("4")) {
                            addDiaryActivity.fontStyle = "23";
                            common.AppState.pageStyleIndex = 0;
                            addDiaryActivity.getWindow().setBackgroundDrawableResource(2131099805);

                        } else if (common.AppState.themeKey.equalsIgnoreCase("5")) {
                            addDiaryActivity.fontStyle = "24";
                            common.AppState.pageStyleIndex = 0;
                            addDiaryActivity.getWindow().setBackgroundDrawableResource(2131099803);

                        } else if (common.AppState.themeKey.equalsIgnoreCase("6")) {
                            addDiaryActivity.fontStyle = "25";
                            common.AppState.pageStyleIndex = 0;
                            addDiaryActivity.getWindow().setBackgroundDrawableResource(2131099804);

                        } else {
                            // Same result as the themeKey "1" branch, so an unrecognised theme key
                            // gets the theme-1 page rather than no page.
                            if (isSamsung) {
                                addDiaryActivity.fontStyle = s;
                                common.AppState.pageStyleIndex = 0;
                                addDiaryActivity.getWindow().setBackgroundDrawableResource(2131231054);
                            } else if (addDiaryActivity.screenHeight > 1430) {
                                addDiaryActivity.fontStyle = s;
                                common.AppState.pageStyleIndex = 0;
                                addDiaryActivity.getWindow().setBackgroundDrawableResource(2131231055);
                            } else {
                                addDiaryActivity.fontStyle = s;
                                common.AppState.pageStyleIndex = 0;
                                addDiaryActivity.getWindow().setBackgroundDrawableResource(2131231054);

                            }
                        }

                        break;

                    // Unlisted codes do nothing here, but contentChanged and pendingAction have
                    // already been set above.
                    default:


                }

                // Runs after the page switch whether or not a page was applied, so a refused
                // locked page can still receive its text theme, subject to the "w" gate. Only "b",
                // "w" and "t" act; any other value leaves icons and colours unchanged.
                switch (event.textTheme) {

                    case "b":


                        // The icons change regardless of initialFocus; the colour fields and their
                        // application happen only when initialFocus is true.
                        addDiaryActivity.binding.tickIcon.setImageResource(2131231164);
                        addDiaryActivity.binding.paintIcon.setImageResource(2131231208);

                        if (addDiaryActivity.initialFocus) {
                            addDiaryActivity.themeName = "b";
                            // ContextCompat.getColor resolves each colour resource to an ARGB int
                            // against the activity. The results are stored on the activity before
                            // use, so later styling calls can reuse textColor and hintColor
                            // without resolving them again.
                            addDiaryActivity.textColor = ContextCompat.getColor(addDiaryActivity, 2131099723);
                            addDiaryActivity.hintColor = ContextCompat.getColor(addDiaryActivity, 2131099755);

                            addDiaryActivity.applyTextColor(addDiaryActivity.textColor, addDiaryActivity.hintColor);
                            // fontTypeface, gravityValue and textSizeValue are passed through as
                            // the activity already holds them; this branch changes only the two
                            // colours.
                            addDiaryActivity.applyTextStyle(addDiaryActivity.textColor, addDiaryActivity.hintColor, addDiaryActivity.fontTypeface, addDiaryActivity.gravityValue, addDiaryActivity.textSizeValue);
                        }

                        break;

                    case "w":
                        // White text on the premium pages needs premium or an unlock
                        if (addDiaryActivity.pendingAction.equalsIgnoreCase("26") || addDiaryActivity.pendingAction.equalsIgnoreCase("27") || addDiaryActivity.pendingAction.equalsIgnoreCase("28") || addDiaryActivity.pendingAction.equalsIgnoreCase("29") || addDiaryActivity.pendingAction.equalsIgnoreCase("30")) {
                            // Mirrors the page gate, but uses lockedColorSelected and
                            // lockedColorUnlocked in place of the page flags. When c_2.b() is true
                            // the selection flag is cleared and white text is applied without
                            // touching lockedColorUnlocked.
                            if (com.zipoapps.premiumhelper.c_2.b()) {
                                common.AppState.lockedColorSelected = false;

                                addDiaryActivity.binding.tickIcon.setImageResource(2131231169);
                                addDiaryActivity.binding.paintIcon.setImageResource(2131231209);
                                if (addDiaryActivity.initialFocus) {
                                    addDiaryActivity.themeName = "w";
                                    addDiaryActivity.textColor = ContextCompat.getColor(addDiaryActivity, 2131100673);
                                    addDiaryActivity.hintColor = ContextCompat.getColor(addDiaryActivity, 2131100676);
                                    addDiaryActivity.applyTextStyle(addDiaryActivity.textColor, addDiaryActivity.hintColor, addDiaryActivity.fontTypeface, addDiaryActivity.gravityValue, addDiaryActivity.textSizeValue);

                                    addDiaryActivity.applyTextColor(addDiaryActivity.textColor, addDiaryActivity.hintColor);
                                }
                            } else {

                                // Example: pendingAction "28", c_2.b() false, lockedColorSelected
                                // false and lockedColorUnlocked true. The unlock is cleared, the
                                // white icons are set, and the colours are applied if initialFocus
                                // is set. With lockedColorUnlocked false, nothing changes, not
                                // even the icons.
                                if (!common.AppState.lockedColorSelected) {
                                    if (common.AppState.lockedColorUnlocked) {
                                        common.AppState.lockedColorUnlocked = false;
                                        addDiaryActivity.binding.tickIcon.setImageResource(2131231169);
                                        addDiaryActivity.binding.paintIcon.setImageResource(2131231209);
                                        if (addDiaryActivity.initialFocus) {
                                            addDiaryActivity.themeName = "w";
                                            addDiaryActivity.textColor = ContextCompat.getColor(addDiaryActivity, 2131100673);
                                            addDiaryActivity.hintColor = ContextCompat.getColor(addDiaryActivity, 2131100676);
                                            addDiaryActivity.applyTextStyle(addDiaryActivity.textColor, addDiaryActivity.hintColor, addDiaryActivity.fontTypeface, addDiaryActivity.gravityValue, addDiaryActivity.textSizeValue);
                                            addDiaryActivity.applyTextColor(addDiaryActivity.textColor, addDiaryActivity.hintColor);
                                        }
                                    }
                                } else {
                                    // A selected-but-locked white choice is dropped and its flag
                                    // reset. Across every path of this gated branch,
                                    // lockedColorSelected ends false.
                                    common.AppState.lockedColorSelected = false;
                                }
                            }
                        } else {
                            // For any page code other than "26" to "30", including "default" or
                            // "21", white text is applied without any gate. The check uses
                            // pendingAction, so a refused locked page still counts as locked here.
                            addDiaryActivity.binding.tickIcon.setImageResource(2131231169);
                            addDiaryActivity.binding.paintIcon.setImageResource(2131231209);
                            if (addDiaryActivity.initialFocus) {
                                addDiaryActivity.themeName = "w";
                                addDiaryActivity.textColor = ContextCompat.getColor(addDiaryActivity, 2131100673);
                                addDiaryActivity.hintColor = ContextCompat.getColor(addDiaryActivity, 2131100676);
                                addDiaryActivity.applyTextStyle(addDiaryActivity.textColor, addDiaryActivity.hintColor, addDiaryActivity.fontTypeface, addDiaryActivity.gravityValue, addDiaryActivity.textSizeValue);
                                addDiaryActivity.applyTextColor(addDiaryActivity.textColor, addDiaryActivity.hintColor);
                            }
                        }
                        break;

                    case "t":


                        // The icons for "t" are set before the initialFocus check, as in the "b"
                        // branch.
                        addDiaryActivity.binding.tickIcon.setImageResource(2131231166);
                        addDiaryActivity.binding.paintIcon.setImageResource(2131231210);

                        if (addDiaryActivity.initialFocus) {
                            addDiaryActivity.themeName = "t";
                            // Text colours depend on the app theme
                            if (common.AppState.themeKey.equalsIgnoreCase("1")) {
                                addDiaryActivity.textColor = ContextCompat.getColor(addDiaryActivity, 2131100643);
                                addDiaryActivity.hintColor = ContextCompat.getColor(addDiaryActivity, 2131099753);
                                addDiaryActivity.applyTextStyle(addDiaryActivity.textColor, addDiaryActivity.hintColor, addDiaryActivity.fontTypeface, addDiaryActivity.gravityValue, addDiaryActivity.textSizeValue);
                                addDiaryActivity.applyTextColor(addDiaryActivity.textColor, addDiaryActivity.hintColor);
                            } else {
                                // Themes "5" and "6" share one colour pair, and any other theme
                                // key falls back to the same pair as theme "1".
                                if (common.AppState.themeKey.equalsIgnoreCase("2")) {
                                    addDiaryActivity.textColor = ContextCompat.getColor(addDiaryActivity, 2131100664);
                                    addDiaryActivity.hintColor = ContextCompat.getColor(addDiaryActivity, 2131100663);
                                } else if (common.AppState.themeKey.equalsIgnoreCase("3")) {
                                    addDiaryActivity.textColor = ContextCompat.getColor(addDiaryActivity, 2131100645);
                                    addDiaryActivity.hintColor = ContextCompat.getColor(addDiaryActivity, 2131100659);
                                } else if (common.AppState.themeKey.equalsIgnoreCase("4")) {
                                    addDiaryActivity.textColor = ContextCompat.getColor(addDiaryActivity, 2131100655);
                                    addDiaryActivity.hintColor = ContextCompat.getColor(addDiaryActivity, 2131100662);
                                } else if (common.AppState.themeKey.equalsIgnoreCase("5") || common.AppState.themeKey.equalsIgnoreCase("6")) {
                                    addDiaryActivity.textColor = ContextCompat.getColor(addDiaryActivity, 2131100648);
                                    addDiaryActivity.hintColor = ContextCompat.getColor(addDiaryActivity, 2131100660);
                                } else {
                                    addDiaryActivity.textColor = ContextCompat.getColor(addDiaryActivity, 2131100643);
                                    addDiaryActivity.hintColor = ContextCompat.getColor(addDiaryActivity, 2131099753);
                                }
                                // Both calls sit after the chain, so each branch above only
                                // chooses the two colours and this one place applies them.
                                addDiaryActivity.applyTextColor(addDiaryActivity.textColor, addDiaryActivity.hintColor);
                                addDiaryActivity.applyTextStyle(addDiaryActivity.textColor, addDiaryActivity.hintColor, addDiaryActivity.fontTypeface, addDiaryActivity.gravityValue, addDiaryActivity.textSizeValue);
                            }
                        }
                        break;
                }
        // Leaves the outer kind switch, ending the kind-0 handling; no canvas command is processed
        // for a ThemeChangeEvent.
        break;

            // Reached for every kind other than 0.
            default:
                // The observed value must be a String here; any other type throws
                // ClassCastException. A null passes the cast but throws NullPointerException at
                // the first equalsIgnoreCase call.
                String t = (String) o;

                Canvace_DrawingActivity canvaceDrawingActivity = (Canvace_DrawingActivity) this.activity;

                // Commands are matched case-insensitively in order and the first match wins; a
                // string matching none of them is ignored without error.
                if (t.equalsIgnoreCase("colorPicker")) {
                    // A new DialogBuilder is created for every "colorPicker" command, with a
                    // CanvasActivityCallback bound to this activity, and its dialog is shown at
                    // once.
                    new dialog.DialogBuilder(canvaceDrawingActivity, new CanvasActivityCallback(canvaceDrawingActivity)).dialog.show();
                } else if (t.equalsIgnoreCase("l1")) {
                    // "l1", "l2", "d1", "white" and "light" only replace drawingView's background
                    // resource; nothing else on the view or the activity changes.
                    canvaceDrawingActivity.drawingView.setBackgroundResource(2131231076);
                } else if (t.equalsIgnoreCase("l2")) {
                    canvaceDrawingActivity.drawingView.setBackgroundResource(2131231077);
                } else if (t.equalsIgnoreCase("d1")) {
                    canvaceDrawingActivity.drawingView.setBackgroundResource(2131231079);
                } else if (t.equalsIgnoreCase("white")) {
                    canvaceDrawingActivity.drawingView.setBackgroundResource(2131100673);
                } else if (t.equalsIgnoreCase("light")) {
                    canvaceDrawingActivity.drawingView.setBackgroundResource(2131231078);
                } else if (t.equalsIgnoreCase("done")) {
                    // binding is reached through the class, not through the cast instance. "done"
                    // and "down" both leave the tools panel visible and the colour panel gone;
                    // only the call order differs.
                    Canvace_DrawingActivity.binding.toolsPanel.setVisibility(View.VISIBLE);
                    Canvace_DrawingActivity.binding.colorPanel.setVisibility(View.GONE);
                } else if (t.equalsIgnoreCase("down")) {
                    Canvace_DrawingActivity.binding.colorPanel.setVisibility(View.GONE);
                    Canvace_DrawingActivity.binding.toolsPanel.setVisibility(View.VISIBLE);
                    return;
                }
        }
  }

}
