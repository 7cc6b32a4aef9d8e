/*
 * Holds one diary entry as plain public fields and is built either with a known id or without one.
 * The id-taking constructor hands every content field to the other constructor and then sets id,
 * so both paths fill the same fields and differ only in id.
 */
package com.cc.diary.diarywithlock.room_database;

import com.cc.diary.diarywithlock.model_classes.AddImagesUriHeleperClasss;
import com.cc.diary.diarywithlock.model_classes.SelectUserAudioFileHelpeerClass;
import com.cc.diary.diarywithlock.model_classes.ViewsDetailHelperClass;

import java.util.ArrayList;

/**
 * One row of diary_table (schema in DiaryOpenHelper). Fields follow the table's column order.
 */
public class DiaryModelClass {
    /**
     * Stays 0 from the constructor without id; only the id-taking constructor sets it, after the
     * delegated call returns.
     */
    public int id;
    public String background, emoji, txtTitle, txtDescription, txtDayDate, txtDayOfWeek, txtMonth, txtYear;
    public String txtColor, txtFont, txtGravity, txtHeading, txtDigitDate;
    public ArrayList<SelectUserAudioFileHelpeerClass> audioList;
    public ArrayList<String> canvaceList;
    public ArrayList<AddImagesUriHeleperClasss> imageList;
    public ArrayList<String> viewsTxt;
    public ArrayList<ViewsDetailHelperClass> viewsDetail;
    public long date;

    /** A row as read back from the table, id included. */
    public DiaryModelClass(int id, String background, String emoji, String txtTitle, String txtDescription,
                           String txtDayDate, String txtDayOfWeek, String txtMonth, String txtYear, String txtColor,
                           String txtFont, String txtGravity, String txtHeading, String txtDigitDate,
                           ArrayList<SelectUserAudioFileHelpeerClass> audioList, ArrayList<String> canvaceList,
                           ArrayList<AddImagesUriHeleperClasss> imageList, ArrayList<String> viewsTxt,
                           ArrayList<ViewsDetailHelperClass> viewsDetail, long date) {
        // The two constructors take the same values in different orders: here audioList comes
        // before canvaceList and txtDigitDate follows txtHeading, while the target wants
        // canvaceList first and txtDigitDate after viewsDetail. So this call reorders them. The
        // String arguments can be swapped without a compile error, so check them by position.
        this(background, emoji, txtTitle, txtDescription, txtDayDate, txtDayOfWeek, txtMonth, txtYear, txtColor,
                txtFont, txtGravity, txtHeading, canvaceList, audioList, imageList, viewsTxt, viewsDetail,
                txtDigitDate, date);
        // Set after the delegated call, because the constructor it calls never assigns id.
        this.id = id;
    }

    /** A new entry as the editor builds it; id stays 0 so that an insert gets a fresh one. */
    public DiaryModelClass(String background, String emoji, String txtTitle, String txtDescription,
                           String txtDayDate, String txtDayOfWeek, String txtMonth, String txtYear, String txtColor,
                           String txtFont, String txtGravity, String txtHeading, ArrayList<String> canvaceList,
                           ArrayList<SelectUserAudioFileHelpeerClass> audioList,
                           ArrayList<AddImagesUriHeleperClasss> imageList, ArrayList<String> viewsTxt,
                           ArrayList<ViewsDetailHelperClass> viewsDetail, String txtDigitDate, long date) {
        this.background = background;
        this.emoji = emoji;
        this.txtTitle = txtTitle;
        this.txtDescription = txtDescription;
        this.txtDayDate = txtDayDate;
        this.txtDayOfWeek = txtDayOfWeek;
        this.txtMonth = txtMonth;
        this.txtYear = txtYear;
        this.txtColor = txtColor;
        this.txtFont = txtFont;
        this.txtGravity = txtGravity;
        this.txtHeading = txtHeading;
        // The lists are stored by reference, not copied, so later changes the caller makes to them
        // show in this entry.
        this.canvaceList = canvaceList;
        this.audioList = audioList;
        this.imageList = imageList;
        this.viewsTxt = viewsTxt;
        this.viewsDetail = viewsDetail;
        this.txtDigitDate = txtDigitDate;
        this.date = date;
    }
}
