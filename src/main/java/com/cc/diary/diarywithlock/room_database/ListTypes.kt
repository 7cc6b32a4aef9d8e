/*
 * Gives second names to the element types of the entry's lists; each alias is the same type, so
 * values pass between the two names unchanged.
 */
package com.cc.diary.diarywithlock.room_database

import com.cc.diary.diarywithlock.model_classes.AddImagesUriHeleperClasss
import com.cc.diary.diarywithlock.model_classes.SelectUserAudioFileHelpeerClass
import com.cc.diary.diarywithlock.model_classes.ViewsDetailHelperClass

typealias AudioModelClass = SelectUserAudioFileHelpeerClass
typealias CanvaceModelClass = String
typealias DiaryImageListClass = AddImagesUriHeleperClasss
typealias ViewsDetailModelClass = ViewsDetailHelperClass
