/*
 * Carries references to the drawing screen's views. Each tool, whether erase, brush, thin pen or
 * thick pen, contributes a button container together with a plain icon and a selected icon, which
 * the binding exposes as separate fields. Undo and redo likewise each pair a container with its
 * own image. The constructor only stores its twenty-five arguments in order, without lookups or
 * checks.
 */
package databinding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Views of the drawing screen (Canvace_DrawingActivity): tool buttons with their plain and
 * selected icons, undo/redo, done/back, the canvas container and background, and the colour panel.
 */
public final class CanvasColorList {
    public final RelativeLayout root;
    public final RelativeLayout colorsButton;
    public final RelativeLayout canvasContainer;
    /**
     * Plain and selected icons alternate, with the plain icon first for every tool, and the
     * constructor parameters follow the same pattern, which the caller must keep.
     */
    public final ImageView eraseIcon;
    public final ImageView eraseSelectedIcon;
    public final ImageView brushIcon;
    public final ImageView brushSelectedIcon;
    public final ImageView thinPenIcon;
    public final ImageView thinPenSelectedIcon;
    public final ImageView thickPenIcon;
    public final ImageView thickPenSelectedIcon;
    public final RelativeLayout toolsPanel;
    /**
     * The tool buttons are not grouped: eraseButton sits between doneButton and backButton, while
     * brushButton, thinPenButton and thickPenButton come last in both fields and parameters.
     */
    public final RelativeLayout doneButton;
    public final RelativeLayout eraseButton;
    public final RelativeLayout backButton;
    public final RelativeLayout redoButton;
    /**
     * Redo and undo each expose both the clickable container and a separate ImageView, so the icon
     * can be changed without touching the container.
     */
    public final ImageView imgRedo;
    public final RelativeLayout undoButton;
    public final ImageView imgUndo;
    public final ImageView backgroundImage;
    public final FrameLayout colorPanel;
    public final RecyclerView colorRecyclerView;
    public final RelativeLayout brushButton;
    public final RelativeLayout thinPenButton;
    public final RelativeLayout thickPenButton;

    /**
     * Eight ImageViews run back to back from eraseIcon to thickPenSelectedIcon, and
     * RelativeLayouts cluster from toolsPanel to redoButton, so a swapped pair at the caller still
     * compiles and binds the wrong view.
     */
    public CanvasColorList(RelativeLayout root, RelativeLayout colorsButton, RelativeLayout canvasContainer,
                           ImageView eraseIcon, ImageView eraseSelectedIcon, ImageView brushIcon, ImageView brushSelectedIcon,
                           ImageView thinPenIcon, ImageView thinPenSelectedIcon, ImageView thickPenIcon,
                           ImageView thickPenSelectedIcon, RelativeLayout toolsPanel, RelativeLayout doneButton,
                           RelativeLayout eraseButton, RelativeLayout backButton, RelativeLayout redoButton, ImageView imgRedo,
                           RelativeLayout undoButton, ImageView imgUndo, ImageView backgroundImage, FrameLayout colorPanel,
                           RecyclerView colorRecyclerView, RelativeLayout brushButton, RelativeLayout thinPenButton,
                           RelativeLayout thickPenButton) {
        this.root = root;
        this.colorsButton = colorsButton;
        this.canvasContainer = canvasContainer;
        this.eraseIcon = eraseIcon;
        this.eraseSelectedIcon = eraseSelectedIcon;
        this.brushIcon = brushIcon;
        this.brushSelectedIcon = brushSelectedIcon;
        this.thinPenIcon = thinPenIcon;
        this.thinPenSelectedIcon = thinPenSelectedIcon;
        this.thickPenIcon = thickPenIcon;
        this.thickPenSelectedIcon = thickPenSelectedIcon;
        this.toolsPanel = toolsPanel;
        this.doneButton = doneButton;
        this.eraseButton = eraseButton;
        this.backButton = backButton;
        this.redoButton = redoButton;
        this.imgRedo = imgRedo;
        this.undoButton = undoButton;
        this.imgUndo = imgUndo;
        this.backgroundImage = backgroundImage;
        this.colorPanel = colorPanel;
        this.colorRecyclerView = colorRecyclerView;
        this.brushButton = brushButton;
        this.thinPenButton = thinPenButton;
        this.thickPenButton = thickPenButton;
    }
}
