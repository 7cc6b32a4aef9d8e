/*
 * Inflates a colour-picker panel, checks that its required child views exist, and forwards taps on
 * eight of them to an AddDiaryViewModel shared with the host activity. onCreateView must run
 * first, because it creates both the binding and the view model and registers this fragment as the
 * click listener. onClick relies on viewModel already being set. Each tap becomes a fixed string
 * key passed to onOptionSelected, and the view model decides what that key does.
 */
package app.diary.calendar;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBindings;

import bindings.ColorPickerBinding;
import viewmodel.AddDiaryViewModel;

public class ColorPickerFragment extends Fragment implements View.OnClickListener {
    /**
     * Built in onCreateView from the root RelativeLayout and the eight child views that are kept
     * from the lookups, and stays null until every lookup succeeds.
     */
    public ColorPickerBinding binding;
    /**
     * Null until onCreateView runs, and onClick dereferences it without a check, so clicks can
     * only be handled once the view has been created.
     */
    public AddDiaryViewModel viewModel;

    /**
     * Chooses the string key from the clicked view's ID; an ID not listed falls to the default
     * branch and is ignored. The lint suppression covers switching on resource IDs, which are not
     * guaranteed to be constants in library modules.
     */
    @Override
    @SuppressLint({"NonConstantResourceId"})
    public final void onClick(View view) {
        switch (view.getId()) {
            // Each case ID is one of the views looked up in onCreateView and given this fragment
            // as its listener. Making another view tappable needs both a case here and a
            // setOnClickListener call there.
            case 2131362103:
                this.viewModel.onOptionSelected("colorPicker");
                return;
            case 2131362145:
                this.viewModel.onOptionSelected("d1");
                return;
            case 2131362351:
                this.viewModel.onOptionSelected("done");
                return;
            case 2131362356:
                this.viewModel.onOptionSelected("down");
                return;
            case 2131362519:
                this.viewModel.onOptionSelected("l1");
                return;
            case 2131362520:
                this.viewModel.onOptionSelected("l2");
                return;
            case 2131362532:
                this.viewModel.onOptionSelected("light");
                return;
            case 2131363202:
                this.viewModel.onOptionSelected("white");
                return;
            // A view that has this fragment as its listener but no case above lands here and does
            // nothing.
            default:
                return;
        }
    }

    /**
     * Inflates the layout without attaching it, then checks sixteen child IDs one after another in
     * a fixed order. Eight of the found views are kept for the binding and the other eight are
     * only tested for presence. Only when all sixteen are found does it build the binding, fetch
     * the view model and wire the listeners.
     */
    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(2131558521, viewGroup, false);
        // Every required child view must exist; otherwise the missing ID is reported.
        int i = 2131362086;
        // i is moved to each ID just before that ID's lookup, so when the nesting stops at a null
        // result i still names the view that failed. For example, if every ID up to 2131362145 is
        // found but 2131362351 is not, i holds 2131362351 when control reaches the throw.
        if (ViewBindings.findChildViewById(inflate, 2131362086) != null) {
            i = 2131362103;
            LinearLayout linearLayout = ViewBindings.findChildViewById(inflate, 2131362103);
            if (linearLayout != null) {
                i = 2131362145;
                LinearLayout linearLayout2 = ViewBindings.findChildViewById(inflate, 2131362145);
                if (linearLayout2 != null) {
                    i = 2131362351;
                    ImageView imageView = ViewBindings.findChildViewById(inflate, 2131362351);
                    if (imageView != null) {
                        i = 2131362356;
                        ImageView imageView2 = ViewBindings.findChildViewById(inflate, 2131362356);
                        if (imageView2 != null) {
                            i = 2131362519;
                            LinearLayout linearLayout3 = ViewBindings.findChildViewById(inflate, 2131362519);
                            if (linearLayout3 != null) {
                                i = 2131362520;
                                LinearLayout linearLayout4 = ViewBindings.findChildViewById(inflate, 2131362520);
                                if (linearLayout4 != null) {
                                    i = 2131362532;
                                    LinearLayout linearLayout5 = ViewBindings.findChildViewById(inflate, 2131362532);
                                    if (linearLayout5 != null) {
                                        i = 2131362650;
                                        // Lookups like this one only test for null, so the layout
                                        // must contain the view even though it is never passed to
                                        // the binding.
                                        if (ViewBindings.findChildViewById(inflate, 2131362650) != null) {
                                            i = 2131363095;
                                            if (ViewBindings.findChildViewById(inflate, 2131363095) != null) {
                                                i = 2131363087;
                                                if (ViewBindings.findChildViewById(inflate, 2131363087) != null) {
                                                    i = 2131363088;
                                                    if (ViewBindings.findChildViewById(inflate, 2131363088) != null) {
                                                        i = 2131363089;
                                                        if (ViewBindings.findChildViewById(inflate, 2131363089) != null) {
                                                            i = 2131363123;
                                                            if (ViewBindings.findChildViewById(inflate, 2131363123) != null) {
                                                                i = 2131363150;
                                                                if (ViewBindings.findChildViewById(inflate, 2131363150) != null) {
                                                                    i = 2131363202;
                                                                    LinearLayout linearLayout6 = ViewBindings.findChildViewById(inflate, 2131363202);
                                                                    if (linearLayout6 != null) {
                                                                        // The cast requires the layout's root to be a
                                                                        // RelativeLayout; any other root type throws
                                                                        // ClassCastException here.
                                                                        RelativeLayout relativeLayout = (RelativeLayout) inflate;
                                                                        this.binding = new ColorPickerBinding(relativeLayout, linearLayout, linearLayout2, imageView, imageView2, linearLayout3, linearLayout4, linearLayout5, linearLayout6);
                                                                        // The provider is keyed to the activity, not the
                                                                        // fragment, so every fragment of that activity that
                                                                        // asks for AddDiaryViewModel gets this same instance
                                                                        // and sees the selections made here.
                                                                        this.viewModel = new ViewModelProvider(requireActivity()).get(AddDiaryViewModel.class);
                                                                        // All eight listeners point at this fragment, and
                                                                        // its onClick tells them apart only by view ID.
                                                                        this.binding.colorPicker.setOnClickListener(this);
                                                                        this.binding.l1.setOnClickListener(this);
                                                                        this.binding.l2.setOnClickListener(this);
                                                                        this.binding.d1.setOnClickListener(this);
                                                                        this.binding.white.setOnClickListener(this);
                                                                        this.binding.light.setOnClickListener(this);
                                                                        this.binding.done.setOnClickListener(this);
                                                                        this.binding.down.setOnClickListener(this);
                                                                        // The root is returned unattached because inflate
                                                                        // was called with attachToRoot false; the fragment's
                                                                        // container adds it.
                                                                        return relativeLayout;
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null. getResourceName turns the integer stored in
        // i into its resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }
}
