/*
 * Holds the views of the security-question screen for both of its forms, so the activity can reach
 * them as fields. It has no logic: the constructor stores each reference it is given, and the
 * fields are final, so they stay the same for the binding's life.
 */
package bindings;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.core.widget.NestedScrollView;

/**
 * Views of activity_security_question (SecurityQuestionActivity): the set-question form (spinner,
 * answer, save) and the forgot-lock form (question, answer, verify, wrong-answer row).
 */
public final class SecurityQuestionBinding {
    /**
     * root and rootLayout are separate fields of the same type; nothing here links them.
     */
    public final RelativeLayout root;
    public final EditText edtAnswer;
    public final TextView txtQuestion;
    public final EditText edtVerifyAnswer;
    public final LinearLayout forgetLayout;
    public final LinearLayout back;
    public final ImageView backIcon;
    public final ImageView imgHeader;
    public final RelativeLayout rootLayout;
    public final AppCompatSpinner spinnerQuestion;
    public final RelativeLayout txtWrong;
    public final NestedScrollView setQuestionLayout;
    public final RelativeLayout btnVerify;
    public final RelativeLayout btnSave;

    /**
     * Parameters follow field order, and several share a type: swapping edtAnswer with
     * edtVerifyAnswer, or any of the RelativeLayouts, still compiles and silently wires the wrong
     * view.
     */
    public SecurityQuestionBinding(RelativeLayout root, EditText edtAnswer, TextView txtQuestion, EditText edtVerifyAnswer,
                                   LinearLayout forgetLayout, LinearLayout back, ImageView backIcon, ImageView imgHeader,
                                   RelativeLayout rootLayout, AppCompatSpinner spinnerQuestion, RelativeLayout txtWrong,
                                   NestedScrollView setQuestionLayout, RelativeLayout btnVerify, RelativeLayout btnSave) {
        this.root = root;
        this.edtAnswer = edtAnswer;
        this.txtQuestion = txtQuestion;
        this.edtVerifyAnswer = edtVerifyAnswer;
        this.forgetLayout = forgetLayout;
        this.back = back;
        this.backIcon = backIcon;
        this.imgHeader = imgHeader;
        this.rootLayout = rootLayout;
        this.spinnerQuestion = spinnerQuestion;
        this.txtWrong = txtWrong;
        this.setQuestionLayout = setQuestionLayout;
        this.btnVerify = btnVerify;
        this.btnSave = btnSave;
    }
}
