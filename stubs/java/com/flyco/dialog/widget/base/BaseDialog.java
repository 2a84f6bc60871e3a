/* Stand-in for FlycoDialog (not served here): common part of the dialogs. A plain android.app.Dialog without a
 * title bar whose view the subclass builds; width is a share of the screen width. */
package com.flyco.dialog.widget.base;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.flyco.animation.BaseAnimatorSet;

public abstract class BaseDialog<T extends BaseDialog<T>> extends Dialog {

    protected float widthScale = 0.88f;
    /** dp */
    protected float cornerRadius = 3;
    protected int windowGravity = Gravity.CENTER;
    /**
     * showAnim and dismissAnim are stored but never played here, whereas the library's BaseDialog
     * runs showAnim when the dialog shows and dismissAnim when it dismisses.
     */
    protected BaseAnimatorSet showAnim;
    protected BaseAnimatorSet dismissAnim;

    public BaseDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    /** Builds the dialog's view from the settings made so far; called once, when first shown. */
    public abstract View onCreateView();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(onCreateView());
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            DisplayMetrics dm = getContext().getResources().getDisplayMetrics();
            window.setLayout((int) (dm.widthPixels * widthScale), ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setGravity(windowGravity);
        }
    }

    @SuppressWarnings("unchecked")
    public T widthScale(float widthScale) {
        this.widthScale = widthScale;
        return (T) this;
    }

    @SuppressWarnings("unchecked")
    public T cornerRadius(float cornerRadius_DP) {
        this.cornerRadius = cornerRadius_DP;
        return (T) this;
    }

    @SuppressWarnings("unchecked")
    public T showAnim(BaseAnimatorSet showAnim) {
        this.showAnim = showAnim;
        return (T) this;
    }

    @SuppressWarnings("unchecked")
    public T dismissAnim(BaseAnimatorSet dismissAnim) {
        this.dismissAnim = dismissAnim;
        return (T) this;
    }

    protected int dp2px(float dp) {
        return (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getContext().getResources().getDisplayMetrics()) + 0.5f);
    }

    /** A filled rectangle with each corner rounded by the given radius (px): top-left, top-right, bottom-right, bottom-left. */
    protected static Drawable cornerDrawable(int color, float tl, float tr, float br, float bl) {
        GradientDrawable d = new GradientDrawable();
        d.setColor(color);
        d.setCornerRadii(new float[]{tl, tl, tr, tr, br, br, bl, bl});
        return d;
    }

    /** normal colour normally, pressed colour while pressed; same corners as cornerDrawable. */
    protected static Drawable pressDrawable(int normal, int pressed, float tl, float tr, float br, float bl) {
        StateListDrawable d = new StateListDrawable();
        d.addState(new int[]{android.R.attr.state_pressed}, cornerDrawable(pressed, tl, tr, br, bl));
        d.addState(new int[]{}, cornerDrawable(normal, tl, tr, br, bl));
        return d;
    }
}
