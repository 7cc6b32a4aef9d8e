/*
 * Hosts a drawing canvas: onCreate applies the theme chosen by AppState.themeKey, inflates the
 * layout, checks that every required view exists and builds the CanvasColorList binding, then adds
 * a DrawingView, a horizontal color list and a themed background image. A single onClick method
 * routes taps on undo, redo, the pen, brush and eraser tools, the color panel, done and back. Undo
 * and redo work directly on the DrawingView's public undoBitmaps and redoBitmaps lists. Done hands
 * the finished bitmap to other screens through static AppState fields and then finishes. The
 * toolbar back button and system back both open a non-cancelable exit dialog, while onPause and
 * onResume use the resumed flag and AppState flags to decide when lockLauncher shows the PIN
 * screen.
 */
package com.cc.diary.diarywithlock.activities;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.cc.diary.diarywithlock.R;
import com.cc.diary.diarywithlock.room_database.DiaryModelClass;
import com.zipoapps.ads.PhShimmerBannerAdView;

import app.diary.adapters.ColorAdapter;
import app.diary.calendar.ColorPickerFragment;
import callbacks.NodeTouchCallback;
import common.AppState;
import common.ColorItem;
import canvas.DrawingView;
import databinding.CanvasColorList;
import utils.AnalyticsHelper;
import utils.AppPreferences;
import viewmodel.AddDiaryViewModel;

import java.util.ArrayList;

/**
 * The activity is its own click listener: onCreate registers this one instance on every toolbar
 * button, and onClick tells the buttons apart by view id.
 */
public class Canvace_DrawingActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Static and public, so every instance and other classes reach the same binding; each onCreate
     * overwrites it with the views of the newest instance. onClick and onCreate reach all views
     * through it. The lint warning for a static field holding views is suppressed here.
     */
    @SuppressLint("StaticFieldLeak")
    public static CanvasColorList binding;
    /**
     * Static, so one value is shared by every instance of this activity. onCreate resets it to
     * false, and the first undo tap sets it to true.
     */
    public static boolean canvasLocked = false;
    public LinearLayoutManager layoutManager;
    public ArrayList<ColorItem> colorList;
    public ColorAdapter colorAdapter;
    public DrawingView drawingView;
    /**
     * Filled when done is tapped. The same object is then assigned to
     * AppState.snapshot.canvasBitmap, so both fields refer to one bitmap.
     */
    public Bitmap bitmap;
    /**
     * Read from the "height" preference in onCreate, and 0 when that preference was never saved.
     * Its only use here is to pick between two background images per theme, with 1430 as the
     * threshold.
     */
    public int screenHeight;
    public AppPreferences prefsHelper;
    public AddDiaryViewModel viewModel;
    /**
     * Created in onCreate and used only by onResume to start DrawPatternPinActivity. Results come
     * back to the NodeTouchCallback built with this activity.
     */
    public ActivityResultLauncher<Intent> lockLauncher;
    /**
     * A single ColorPickerFragment is created with the activity and reused. Every tap on the
     * colors button puts this same instance into the tools container.
     */
    public final ColorPickerFragment toolsFragment = new ColorPickerFragment();
    /**
     * Starts as opaque black. It is handed to the DrawingView each time the thin pen, thick pen or
     * brush is chosen, and the eraser branch leaves it untouched.
     */
    public int pathColor = Color.BLACK;
    /**
     * Set to true by onCreate and set to false by onPause. While it is true, onResume skips the
     * PIN check, so the first resume after creation never asks for the PIN, but a resume after a
     * pause can.
     */
    public boolean resumed = false;
    /**
     * Copy of the "user_enable" preference, read once in onCreate and false when absent. A change
     * to that preference while this activity exists is not seen until the activity is created
     * again.
     */
    public boolean pinEnabled = false;

    /**
     * Dispatches on the view id through an if/else chain rather than a switch, because resource
     * ids are not compile-time constants in every build setup; that is also why the lint check for
     * non-constant ids is suppressed. An id that matches no branch does nothing.
     */
    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {

        int id = v.getId();
        // The toolbar back button behaves like system back: both open the exit dialog instead of
        // finishing at once.
        if (id == R.id.backbtnOfcanvaces) {
            showExitDialog();
        } else if (id == R.id.colorsOfcanvaces) {
            // INVISIBLE, unlike GONE, keeps the tools panel's space in the layout while the color
            // panel takes its place on screen.
            binding.toolsPanel.setVisibility(View.INVISIBLE);
            binding.colorPanel.setVisibility(View.VISIBLE);
            FragmentManager supportFragmentManager = getSupportFragmentManager();
            androidx.fragment.app.FragmentTransaction transaction = supportFragmentManager.beginTransaction();
            // replace removes whatever fragment the container holds before adding toolsFragment,
            // so repeated taps do not stack fragments. commit only schedules the transaction; it
            // runs later on the main thread, not before this method returns.
            transaction.replace(R.id.canvaceToolsContainercanvaces, toolsFragment);
            transaction.commit();

        } else if (id == R.id.doneOfcanvaces) {
            // In this class, onResume treats skipPinCheck as a one-shot reason to skip the PIN
            // screen and clears it afterwards. saveInProgress is cleared so that it no longer
            // counts as a reason to skip.
            AppState.skipPinCheck = true;
            AppState.saveInProgress=false;
            // The finished drawing is handed back through AppState.snapshot.canvasBitmap, with
            // pendingCanvas marking it as coming from the canvas, rather than through an Intent
            // result.
            bitmap = drawingView.getBitmap();
            // AppState.snapshot may not exist yet. It is created here so that storing the bitmap
            // on the next line cannot dereference null.
            if (AppState.snapshot==null) AppState.snapshot = new AppState();
            AppState.pendingCanvas = "canvace";
            AppState.snapshot.canvasBitmap = bitmap;
            // finish closes the canvas after the static fields are filled. onPause and onDestroy
            // then run, and onDestroy detaches the view model observers.
            finish();
        } else if (id == R.id.redoOfcanvaces) {
            // Move the last undone bitmap back onto the history and show it
            DrawingView view = drawingView;
            ArrayList<Bitmap> redoBitmaps = view.redoBitmaps;
            if (redoBitmaps.size() > 0) {
                ArrayList<Bitmap> undoBitmaps = view.undoBitmaps;
                // Worked example: with undoBitmaps [A, B] and redoBitmaps [C], C moves over,
                // giving undo [A, B, C] and an empty redo list, and the canvas then shows a copy
                // of C. With an empty redo list the size check skips the whole step.
                undoBitmaps.add(redoBitmaps.remove(redoBitmaps.size() - 1));
                // The canvas gets a copy, not the stored entry itself, so strokes drawn afterwards
                // into canvasBitmap leave the history entry unchanged. The copy keeps the current
                // bitmap's config and mutability.
                view.canvasBitmap = undoBitmaps.get(undoBitmaps.size() - 1).copy(view.canvasBitmap.getConfig(), view.canvasBitmap.isMutable());
                // drawCanvas has to be rebuilt, because a Canvas draws into the bitmap it was
                // created with. Keeping the old one would send new strokes to the bitmap that was
                // just replaced.
                view.drawCanvas = new Canvas(view.canvasBitmap);
                // invalidate asks for a redraw, so the restored bitmap appears on screen at once.
                view.invalidate();
            }
        } else if (id == R.id.undoOfcanvaces) {
            // Set to true the first time undo is tapped, and it stays true until the next onCreate
            // resets it.
            if (!canvasLocked)
                canvasLocked = true;
            // Store the current drawing first, then step back to the previous bitmap
            DrawingView view = drawingView;
            boolean pendingChange = view.pendingChange;
            ArrayList<Bitmap> undoBitmaps = view.undoBitmaps;
            // Pushing a copy of the unsaved drawing before stepping back lets a later redo bring
            // exactly this state back. pendingChange is then cleared, so a second undo does not
            // push the same drawing again.
            if (pendingChange) {
                Bitmap current = view.canvasBitmap;
                undoBitmaps.add(current.copy(current.getConfig(), view.canvasBitmap.isMutable()));
                view.pendingChange = false;
            }
            // At least one entry always stays in undoBitmaps: once only one is left, undo does
            // nothing more. Example: with C pending and undo [A, B], the push gives [A, B, C], C
            // moves to redo and the canvas shows B. A second tap moves B to redo and shows A. A
            // third tap finds one entry and stops.
            if (undoBitmaps.size() > 1) {
                view.redoBitmaps.add(undoBitmaps.remove(undoBitmaps.size() - 1));
                // As in redo, the copy keeps the stored entry safe from later strokes, and the new
                // Canvas makes drawing target the copy.
                view.canvasBitmap = undoBitmaps.get(undoBitmaps.size() - 1).copy(view.canvasBitmap.getConfig(), view.canvasBitmap.isMutable());
                view.drawCanvas = new Canvas(view.canvasBitmap);
                view.invalidate();
            }
        }else if (id == R.id.OndrawofcanvacesThickPen){
            // The thick pen is applied only when com.zipoapps.premiumhelper.c_2.b() returns true.
            // Otherwise the canvas and the icons stay as they were, and
            // AnalyticsHelper.onPremiumRequired is called with the label "From canvas".
            if (com.zipoapps.premiumhelper.c_2.b())
            {
                drawingView.setErase(false);
                drawingView.setPathColor(pathColor);
                // Each drawing tool passes the same value twice: 40 for the thick pen, 9 for the
                // thin pen and 0 for the brush.
                drawingView.setBrushSize(40, 40);
                // The icon pairs act like a radio group. Each tool has a plain icon and a selected
                // icon, and every tool branch shows the selected icon only for its own tool and
                // the plain icons for the other three.
                binding.thinPenIcon.setVisibility(View.VISIBLE);
                binding.thinPenSelectedIcon.setVisibility(View.GONE);
                binding.thinPenIcon.setVisibility(View.VISIBLE);
                binding.thinPenSelectedIcon.setVisibility(View.GONE);
                binding.thickPenIcon.setVisibility(View.GONE);
                binding.thickPenSelectedIcon.setVisibility(View.VISIBLE);
                binding.brushIcon.setVisibility(View.VISIBLE);
                binding.brushSelectedIcon.setVisibility(View.GONE);
                binding.eraseIcon.setVisibility(View.VISIBLE);
                binding.eraseSelectedIcon.setVisibility(View.GONE);
            } else {
                AnalyticsHelper.onPremiumRequired(this, "From canvas");
            }
        }else if (id == R.id.OndrawofcanvacesThinPen){
            // Like the other drawing tools, the thin pen turns erase mode off and hands pathColor
            // to the view before setting its size. It has no gate, unlike the thick pen.
            drawingView.setErase(false);
            drawingView.setPathColor(pathColor);
            drawingView.setBrushSize(9, 9);
            binding.thinPenIcon.setVisibility(View.GONE);
            binding.thinPenSelectedIcon.setVisibility(View.VISIBLE);
            binding.thickPenIcon.setVisibility(View.VISIBLE);
            binding.thickPenSelectedIcon.setVisibility(View.GONE);
            binding.eraseIcon.setVisibility(View.VISIBLE);
            binding.eraseSelectedIcon.setVisibility(View.GONE);
            binding.brushIcon.setVisibility(View.VISIBLE);
            binding.brushSelectedIcon.setVisibility(View.GONE);
        }else if (id == R.id.OndrawofcanvacesBrush){
            drawingView.setErase(false);
            drawingView.setPathColor(pathColor);
            // The brush is also the tool marked as selected when the screen first opens, since
            // onCreate sets the same icon state as this branch.
            drawingView.setBrushSize(0, 0);
            binding.thinPenIcon.setVisibility(View.VISIBLE);
            binding.thinPenSelectedIcon.setVisibility(View.GONE);
            binding.thickPenIcon.setVisibility(View.VISIBLE);
            binding.thickPenSelectedIcon.setVisibility(View.GONE);
            binding.brushIcon.setVisibility(View.GONE);
            binding.brushSelectedIcon.setVisibility(View.VISIBLE);
            binding.eraseIcon.setVisibility(View.VISIBLE);
            binding.eraseSelectedIcon.setVisibility(View.GONE);

        }else if (id == R.id.OndrawofcanvacesErase){
            // Only erase mode changes here; color and size keep whatever the last tool set.
            // Choosing any drawing tool afterwards sets erase, color and size again.
            drawingView.setErase(true);
            binding.thinPenIcon.setVisibility(View.VISIBLE);
            binding.thinPenSelectedIcon.setVisibility(View.GONE);
            binding.thickPenIcon.setVisibility(View.VISIBLE);
            binding.thickPenSelectedIcon.setVisibility(View.GONE);
            binding.brushIcon.setVisibility(View.VISIBLE);
            binding.brushSelectedIcon.setVisibility(View.GONE);
            binding.eraseIcon.setVisibility(View.GONE);
            binding.eraseSelectedIcon.setVisibility(View.VISIBLE);


        }

    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // setTheme must run before super.onCreate and before inflation, so the views created below
        // take their attributes from the chosen theme. Key "1" and any unknown key both get
        // Theme_ScratchyDoo. themeKey must not be null, because a switch on a null String throws a
        // NullPointerException.
        switch (AppState.themeKey) {
            case "1":
                setTheme(R.style.Theme_ScratchyDoo);
                break;
            case "2":
                setTheme(R.style.FlowerTheme);
                break;
            case "3":
                setTheme(R.style.OceanRiverTheme);
                break;
            case "4":
                setTheme(R.style.WorldMapTheme);
                break;
            case "5":
                setTheme(R.style.CartoonTheme);
                break;
            case "6":
                setTheme(R.style.StatesOfAmericaTheme);
                break;
            default:
                setTheme(R.style.Theme_ScratchyDoo);
                break;
        }
        super.onCreate(savedInstanceState);
        LayoutInflater layoutInflater = getLayoutInflater();
        // Inflated without a parent, so setContentView attaches it later. The root of this layout
        // must be a RelativeLayout, because it is cast below.
        View inflate = layoutInflater.inflate(R.layout.activity_canvace__drawing, null, false);
        // i1 always holds the id of the view currently being checked. If a lookup returns null,
        // the nested ifs fall through to the end of the method, where i1 names the missing view.
        // Example: if imgUndoOfcanvaces is absent, i1 still holds that id and the exception
        // message ends with its resource name.
        int i1 = R.id.bannerContainercanvaces;
        // Several ids, such as the banner container, the controls, colorsetter, the draw toolbar,
        // mlblphoto and the title, are only checked for presence and are never passed to the
        // binding.
        if (ViewBindings.findChildViewById(inflate, i1) != null) {
            i1 = R.id.canvaceControlscanvaces;
            if (ViewBindings.findChildViewById(inflate, i1) != null) {
                i1 = R.id.colorsOfcanvaces;
                RelativeLayout colorBtn = ViewBindings.findChildViewById(inflate, i1);
                if (colorBtn != null) {
                    i1 = R.id.colorsetter;
                    if (ViewBindings.findChildViewById(inflate, i1) != null) {
                        i1 = R.id.canvaceContainerOfcanvaces;
                        RelativeLayout canvasContainer = ViewBindings.findChildViewById(inflate, i1);
                        if (canvasContainer != null) {
                            i1 = R.id.imgEraseOfcanvaces;
                            ImageView eraseIcon = ViewBindings.findChildViewById(inflate, i1);
                            if (eraseIcon != null) {
                                i1 = R.id.imgEraseSelectedOfcanvaces;
                                ImageView eraseSelectedIcon = ViewBindings.findChildViewById(inflate, i1);
                                if (eraseSelectedIcon != null) {
                                    i1 = R.id.imgBrushOfcanvaces;
                                    ImageView brushIcon = ViewBindings.findChildViewById(inflate, i1);
                                    if (brushIcon != null) {
                                        i1 = R.id.imgBrushSelectedOfcanvaces;
                                        ImageView brushSelectedIcon = ViewBindings.findChildViewById(inflate, i1);
                                        if (brushSelectedIcon != null) {
                                            i1 = R.id.imgThinPenOfcanvaces;
                                            ImageView thinPenIcon = ViewBindings.findChildViewById(inflate, i1);
                                            if (thinPenIcon != null) {
                                                i1 = R.id.imgThinPenSelectedOfcanvaces;
                                                ImageView thinPenSelectedIcon = ViewBindings.findChildViewById(inflate, i1);
                                                if (thinPenSelectedIcon != null) {
                                                    i1 = R.id.imgThickPenOfcanvaces;
                                                    ImageView thickPenIcon = ViewBindings.findChildViewById(inflate, i1);
                                                    if (thickPenIcon != null) {
                                                        i1 = R.id.imgThickPenSelectedOfcanvaces;
                                                        ImageView thickPenSelectedIcon = ViewBindings.findChildViewById(inflate, i1);
                                                        if (thickPenSelectedIcon != null) {
                                                            i1 = R.id.toolsLayoutOfcanvaces;
                                                            RelativeLayout toolsLayout = ViewBindings.findChildViewById(inflate, i1);
                                                            if (toolsLayout != null) {
                                                                i1 = R.id.doneOfcanvaces;
                                                                RelativeLayout doneBtn = ViewBindings.findChildViewById(inflate, i1);
                                                                if (doneBtn != null) {
                                                                    i1 = R.id.drawToolbarOfcanvaces;
                                                                    if (ViewBindings.findChildViewById(inflate, i1) != null) {
                                                                        i1 = R.id.OndrawofcanvacesErase;
                                                                        RelativeLayout eraseBtn = ViewBindings.findChildViewById(inflate, i1);
                                                                        if (eraseBtn != null) {
                                                                            i1 = R.id.backbtnOfcanvaces;
                                                                            RelativeLayout backBtn = ViewBindings.findChildViewById(inflate, i1);
                                                                            if (backBtn != null) {
                                                                                i1 = R.id.redoOfcanvaces;
                                                                                RelativeLayout btnRedo = ViewBindings.findChildViewById(inflate, i1);
                                                                                if (btnRedo != null) {
                                                                                    i1 = R.id.imgRedoOfcanvaces;
                                                                                    ImageView imgRedo = ViewBindings.findChildViewById(inflate, i1);
                                                                                    if (imgRedo != null) {
                                                                                        i1 = R.id.undoOfcanvaces;
                                                                                        RelativeLayout btnUndo = ViewBindings.findChildViewById(inflate, i1);
                                                                                        if (btnUndo != null) {
                                                                                            i1 = R.id.imgUndoOfcanvaces;
                                                                                            ImageView imgUndo = ViewBindings.findChildViewById(inflate, i1);
                                                                                            if (imgUndo != null) {
                                                                                                i1 = R.id.canvaceBackgroundImage;
                                                                                                ImageView backgroundImage = ViewBindings.findChildViewById(inflate, i1);
                                                                                                if (backgroundImage != null) {
                                                                                                    i1 = R.id.mlblphoto;
                                                                                                    if (ViewBindings.findChildViewById(inflate, i1) != null) {
                                                                                                        // A root that is not a RelativeLayout makes this
                                                                                                        // cast throw ClassCastException.
                                                                                                        RelativeLayout inflateRoot = (RelativeLayout) inflate;
                                                                                                        i1 = R.id.canvaceToolsContainercanvaces;
                                                                                                        FrameLayout colorPanel = ViewBindings.findChildViewById(inflate, i1);
                                                                                                        if (colorPanel != null) {
                                                                                                            i1 = R.id.colorRecyclerViewofcanvaces;
                                                                                                            RecyclerView colorRecycler = ViewBindings.findChildViewById(inflate, i1);
                                                                                                            if (colorRecycler != null) {
                                                                                                                i1 = R.id.OndrawofcanvacesBrush;
                                                                                                                RelativeLayout ondrawBrush = ViewBindings.findChildViewById(inflate, i1);
                                                                                                                if (ondrawBrush != null) {
                                                                                                                    i1 = R.id.OndrawofcanvacesThinPen;
                                                                                                                    RelativeLayout ondrawThinPen = ViewBindings.findChildViewById(inflate, i1);
                                                                                                                    if (ondrawThinPen != null) {
                                                                                                                        i1 = R.id.OndrawofcanvacesThickPen;
                                                                                                                        RelativeLayout ondrawThickPen = ViewBindings.findChildViewById(inflate, i1);
                                                                                                                        if (ondrawThickPen != null) {
                                                                                                                            i1 = R.id.titleOfcanvaces;
                                                                                                                            if (ViewBindings.findChildViewById(inflate, i1) != null) {
                                                                                                                                // The constructor arguments are positional, and many
                                                                                                                                // share a type, so swapping two ImageViews or two
                                                                                                                                // RelativeLayouts would still compile but bind the
                                                                                                                                // wrong views. The order has to follow
                                                                                                                                // CanvasColorList's parameter list.
                                                                                                                                binding = new CanvasColorList(
                                                                                                                                        inflateRoot,
                                                                                                                                        colorBtn,
                                                                                                                                        canvasContainer,
                                                                                                                                        eraseIcon,
                                                                                                                                        eraseSelectedIcon,
                                                                                                                                        brushIcon,
                                                                                                                                        brushSelectedIcon,
                                                                                                                                        thinPenIcon,
                                                                                                                                        thinPenSelectedIcon,
                                                                                                                                        thickPenIcon,
                                                                                                                                        thickPenSelectedIcon,
                                                                                                                                        toolsLayout,
                                                                                                                                        doneBtn,
                                                                                                                                        eraseBtn,
                                                                                                                                        backBtn,
                                                                                                                                        btnRedo,
                                                                                                                                        imgRedo,
                                                                                                                                        btnUndo,
                                                                                                                                        imgUndo,
                                                                                                                                        backgroundImage,
                                                                                                                                        colorPanel,
                                                                                                                                        colorRecycler,
                                                                                                                                        ondrawBrush,
                                                                                                                                        ondrawThinPen,
                                                                                                                                        ondrawThickPen
                                                                                                                                );
                                                                                                                                // The root is shown only after every required view
                                                                                                                                // was found and the binding exists.
                                                                                                                                setContentView(inflateRoot);
                                                                                                                                // registerForActivityResult must run while the
                                                                                                                                // activity is being created, before it is started.
                                                                                                                                // onResume relies on lockLauncher already
                                                                                                                                // existing when it launches the PIN screen.
                                                                                                                                lockLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                                                                                                                                        new NodeTouchCallback(this, 2));


                                                                                                                                // The callback is enabled from the start and tied to
                                                                                                                                // this activity's lifecycle, so it is removed on
                                                                                                                                // destroy. While registered it replaces the default
                                                                                                                                // back action, so system back shows the exit dialog
                                                                                                                                // instead of finishing.
                                                                                                                                getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
                                                                                                                                    @Override
                                                                                                                                    public void handleOnBackPressed() {
                                                                                                                                        showExitDialog();
                                                                                                                                    }
                                                                                                                                });
                                                                                                                                // Both thick pen icons get the same image, chosen by
                                                                                                                                // the same c_2.b() call that gates the thick pen in
                                                                                                                                // onClick.
                                                                                                                                if (com.zipoapps.premiumhelper.c_2.b()) {
                                                                                                                                    binding.thickPenSelectedIcon.setImageResource(R.drawable.brush_size_img);
                                                                                                                                    binding.thickPenIcon.setImageResource(R.drawable.brush_size_img);
                                                                                                                                } else {binding.thickPenSelectedIcon.setImageResource(R.drawable.freeze_brush_size_img);
                                                                                                                                    binding.thickPenIcon.setImageResource(R.drawable.freeze_brush_size_img);
                                                                                                                                }

                                                                                                                                // ViewModelProvider scoped to this activity returns
                                                                                                                                // the same AddDiaryViewModel across configuration
                                                                                                                                // changes. The color adapter and the observers below
                                                                                                                                // share this one instance.
                                                                                                                                viewModel = new ViewModelProvider(this).get(AddDiaryViewModel.class);
                                                                                                                                // Marking the activity as resumed here makes the
                                                                                                                                // first onResume after creation skip the PIN screen.
                                                                                                                                // Only a later pause clears the flag.
                                                                                                                                resumed = true;
                                                                                                                                prefsHelper = new AppPreferences(this);
                                                                                                                                // Both values come from the sharedPreferences field
                                                                                                                                // of AppPreferences, which is a separate source from
                                                                                                                                // the "SharedPref" file read further down.
                                                                                                                                pinEnabled = prefsHelper.sharedPreferences.getBoolean("user_enable", false);
                                                                                                                                screenHeight = prefsHelper.sharedPreferences.getInt("height", 0);

                                                                                                                                // Built in code rather than from the layout, and
                                                                                                                                // added as a child of the canvas container. onClick
                                                                                                                                // later reads and replaces its bitmap and history
                                                                                                                                // fields directly.
                                                                                                                                drawingView = new DrawingView(this);
                                                                                                                                binding.canvasContainer.addView(drawingView);

                                                                                                                                colorList = new ArrayList<>();
                                                                                                                                layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
                                                                                                                                colorAdapter = new ColorAdapter(colorList, this, viewModel);
                                                                                                                                binding.colorRecyclerView.setLayoutManager(layoutManager);
                                                                                                                                // The software layer type makes this list render
                                                                                                                                // without hardware acceleration.
                                                                                                                                binding.colorRecyclerView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                                                                                                                                binding.colorRecyclerView.setAdapter(colorAdapter);
                                                                                                                                // The seven items are added after setAdapter.
                                                                                                                                // notifyDataSetChanged below is what tells the
                                                                                                                                // adapter to redraw with them.
                                                                                                                                colorList.add(new ColorItem("start"));
                                                                                                                                colorList.add(new ColorItem("red"));
                                                                                                                                colorList.add(new ColorItem("orange"));
                                                                                                                                colorList.add(new ColorItem("white"));
                                                                                                                                colorList.add(new ColorItem("bluee"));
                                                                                                                                colorList.add(new ColorItem("light_red"));
                                                                                                                                colorList.add(new ColorItem("green"));

                                                                                                                                colorAdapter.notifyDataSetChanged();
                                                                                                                                // setOnClickListener replaces any earlier listener
                                                                                                                                // on a view, so each of these buttons ends up with
                                                                                                                                // exactly this activity as its listener.
                                                                                                                                binding.redoButton.setOnClickListener(this);
                                                                                                                                binding.undoButton.setOnClickListener(this);
                                                                                                                                binding.brushButton.setOnClickListener(this);
                                                                                                                                binding.thickPenButton.setOnClickListener(this);
                                                                                                                                binding.thinPenButton.setOnClickListener(this);
                                                                                                                                binding.eraseButton.setOnClickListener(this);
                                                                                                                                binding.colorsButton.setOnClickListener(this);
                                                                                                                                binding.colorsButton.setOnClickListener(this);
                                                                                                                                binding.doneButton.setOnClickListener(this);
                                                                                                                                binding.backButton.setOnClickListener(this);

                                                                                                                                drawingView.setBackgroundColor(Color.WHITE);
                                                                                                                                // Resets the static flag, so a value left by an
                                                                                                                                // earlier instance does not carry into this one.
                                                                                                                                canvasLocked = false;
                                                                                                                                SharedPreferences pref = getSharedPreferences("SharedPref", MODE_PRIVATE);
                                                                                                                                // When the "locale" flag in the "SharedPref" file is
                                                                                                                                // true, the back, undo and redo buttons are mirrored
                                                                                                                                // horizontally by a scaleX of -1. The other controls
                                                                                                                                // keep their orientation.
                                                                                                                                if (pref.getBoolean("locale", false)) {
                                                                                                                                    binding.backButton.setScaleX(-1f);
                                                                                                                                    binding.undoButton.setScaleX(-1f);
                                                                                                                                    binding.redoButton.setScaleX(-1f);
                                                                                                                                }
                                                                                                                                // Initial icon state: the brush shows as selected
                                                                                                                                // and the other three tools as plain, the same state
                                                                                                                                // the brush branch of onClick sets.
                                                                                                                                binding.thinPenIcon.setVisibility(View.VISIBLE);
                                                                                                                                binding.thinPenSelectedIcon.setVisibility(View.GONE);
                                                                                                                                binding.thickPenIcon.setVisibility(View.VISIBLE);
                                                                                                                                binding.thickPenSelectedIcon.setVisibility(View.GONE);
                                                                                                                                binding.brushIcon.setVisibility(View.GONE);
                                                                                                                                binding.brushSelectedIcon.setVisibility(View.VISIBLE);
                                                                                                                                binding.eraseIcon.setVisibility(View.VISIBLE);
                                                                                                                                binding.eraseSelectedIcon.setVisibility(View.GONE);

                                                                                                                                // Themes "2" to "6" choose between two images with a
                                                                                                                                // strict test of screenHeight > 1430, while "1" and
                                                                                                                                // any other key use the plain white back. Example:
                                                                                                                                // with theme "3", a height of 1600 gives
                                                                                                                                // art_canvace_2, and a height of 1430, or 0 when
                                                                                                                                // none was saved, gives art_canvace_3.
                                                                                                                                if (AppState.themeKey.equalsIgnoreCase("1")) {
                                                                                                                                    binding.backgroundImage.setVisibility(View.VISIBLE);
                                                                                                                                    binding.backgroundImage.setImageResource(R.drawable.canvace_white_back);
                                                                                                                                } else if (AppState.themeKey.equalsIgnoreCase("2")) {
                                                                                                                                    binding.backgroundImage.setVisibility(View.VISIBLE);
                                                                                                                                    if (screenHeight > 1430) {
                                                                                                                                        binding.backgroundImage.setImageResource(R.drawable.art_canvace);
                                                                                                                                    } else {
                                                                                                                                        binding.backgroundImage.setImageResource(R.drawable.art_canvace_1);
                                                                                                                                    }
                                                                                                                                } else if (AppState.themeKey.equalsIgnoreCase("3")) {
                                                                                                                                    binding.backgroundImage.setVisibility(View.VISIBLE);
                                                                                                                                    if (screenHeight > 1430) {
                                                                                                                                        binding.backgroundImage.setImageResource(R.drawable.art_canvace_2);
                                                                                                                                    } else {
                                                                                                                                        binding.backgroundImage.setImageResource(R.drawable.art_canvace_3);
                                                                                                                                    }
                                                                                                                                } else if (AppState.themeKey.equalsIgnoreCase("4")) {
                                                                                                                                    binding.backgroundImage.setVisibility(View.VISIBLE);
                                                                                                                                    if (screenHeight > 1430) {
                                                                                                                                        binding.backgroundImage.setImageResource(R.drawable.art_canvace_4);
                                                                                                                                    } else {
                                                                                                                                        binding.backgroundImage.setImageResource(R.drawable.art_canvace_5);
                                                                                                                                    }
                                                                                                                                } else if (AppState.themeKey.equalsIgnoreCase("5")) {
                                                                                                                                    binding.backgroundImage.setVisibility(View.VISIBLE);
                                                                                                                                    if (screenHeight > 1430) {
                                                                                                                                        binding.backgroundImage.setImageResource(R.drawable.art_canvace_6);
                                                                                                                                    } else {
                                                                                                                                        binding.backgroundImage.setImageResource(R.drawable.art_canvace_7);
                                                                                                                                    }
                                                                                                                                } else if (AppState.themeKey.equalsIgnoreCase("6")) {
                                                                                                                                    binding.backgroundImage.setVisibility(View.VISIBLE);
                                                                                                                                    if (screenHeight > 1430) {
                                                                                                                                        binding.backgroundImage.setImageResource(R.drawable.art_canvace_10);
                                                                                                                                    } else {
                                                                                                                                        binding.backgroundImage.setImageResource(R.drawable.art_canvace_11);
                                                                                                                                    }
                                                                                                                                } else {
                                                                                                                                    binding.backgroundImage.setVisibility(View.VISIBLE);
                                                                                                                                    binding.backgroundImage.setImageResource(R.drawable.canvace_white_back);
                                                                                                                                }

                                                                                                                                // Both observers are tied to this activity as
                                                                                                                                // lifecycle owner. onDestroy also removes them
                                                                                                                                // explicitly.
                                                                                                                                viewModel.canvasOptionEvent.observe(this, new ThemeObserver(this, 1));
                                                                                                                                viewModel.penColorEvent.observe(this, new ActionEventHandler(this, 2));
                                                                                                                                // The normal exit. Reaching the code after the
                                                                                                                                // nested checks means some lookup returned null.
                                                                                                                                return;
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
        // getResourceName turns the id of the failed lookup into its full "package:type/name"
        // form, so the exception names exactly which view the layout lacks.
        String missingId = inflate.getResources().getResourceName(i1);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public final void onDestroy() {

        viewModel.penColorEvent.removeObservers(this);
        viewModel.canvasOptionEvent.removeObservers(this);
        super.onDestroy();
    }

    /**
     * Inflates a new dialog layout on every call, so each call builds a separate AlertDialog with
     * freshly wired buttons.
     */
    public final void showExitDialog() {
        View mview = LayoutInflater.from(this).inflate(R.layout.exit_canvas_screen, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(mview);
        RelativeLayout yes = mview.findViewById(R.id.canvaceExityes);
        RelativeLayout no = mview.findViewById(R.id.canvaceExitno);
        TextView text1 = mview.findViewById(R.id.text1ofexitcanvace);
        TextView season = mview.findViewById(R.id.texthalloffseason);
        TextView text2 = mview.findViewById(R.id.text2ofexitcanvace);
        text1.setText(R.string.exit_draw);
        text2.setText(R.string.exit_message);
        season.setText(R.string.exit);
        // A non-cancelable dialog ignores the back key and taps outside it. Only the yes and no
        // buttons' listeners can act on it.
        builder.setCancelable(false);
        final AlertDialog alert = builder.create();
        // A transparent window background leaves only the inflated layout's own drawing visible,
        // without the default dialog frame color behind it.
        alert.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // The yes button gets a DialogDismissClickListener holding the dialog. The no button gets
        // a DialogActionClickListener holding both this activity and the dialog.
        yes.setOnClickListener(new DialogDismissClickListener(alert, 0));
        no.setOnClickListener(new DialogActionClickListener(0, this, alert));
        alert.show();
    }

    @Override
    public final void onPause() {
        // Clearing the flag makes the next onResume go through the PIN check, unless an AppState
        // flag or a disabled PIN skips it.
        resumed = false;
        super.onPause();
    }

    @Override
    public final void onRestart() {

        // Only delegates. All PIN handling happens in onResume, which runs after onRestart.
        super.onRestart();
    }

    @Override
    public final void onResume() {
        // Any one true condition skips the PIN screen: a save in progress, a pending one-shot
        // skip, the PIN disabled, or the first resume after onCreate. Example: the user leaves the
        // app and returns with the PIN enabled and both AppState flags false. onPause had cleared
        // resumed, so every condition is false and the PIN screen launches.
        if (AppState.saveInProgress || AppState.skipPinCheck || !pinEnabled || resumed) {
            // skipPinCheck is cleared on both paths, so a single skip covers only one resume.
            AppState.skipPinCheck = false;
            super.onResume();
            return;
        }

        // Ask for the PIN again when the lock is enabled and the screen comes back from the background
        AppState.isLockScreenActive = true;

        // The PIN screen goes through lockLauncher, so its result comes back to the callback
        // registered in onCreate. It does not go through onActivityResult.
        Intent intent = new Intent(this, DrawPatternPinActivity.class);
        lockLauncher.launch(intent);

        // super.onResume still runs after the PIN screen is launched, because the framework throws
        // if an activity's onResume does not call through to super.
        AppState.skipPinCheck = false;
        super.onResume();
    }

}
