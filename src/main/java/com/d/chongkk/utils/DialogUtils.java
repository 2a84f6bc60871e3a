/*
 * Static helpers that build the app's dialogs from the FlycoDialog widgets and from AlertDialog.
 * The get... methods set up a NormalDialog, MaterialDialog, NormalListDialog or ActionSheetDialog
 * with text, buttons and enter/exit animations, then return it. getDialogMiddle, getBlakeDialog,
 * the four-argument getNormalDialogOneBtn, getMaterialDialogTwoBtn, getMaterialDialogThreeBtns,
 * getNormalListDialogStringArr and getBottomSheetDialog call show() before returning; the others
 * leave show() to the caller. The show... methods open loading views held in static fields, and
 * each needs its matching close call: stopLoadingDlg for showLoadingDlg and showUpLoadingDlg, and
 * DismissDlg for showLoadingDlgs.
 */
package com.d.chongkk.utils;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.support.v7.app.AlertDialog;
import android.view.Gravity;

import com.d.chongkk.R;
import com.flyco.animation.BounceEnter.BounceTopEnter;
import com.flyco.animation.FadeEnter.FadeEnter;
import com.flyco.animation.FadeExit.FadeExit;
import com.flyco.animation.SlideExit.SlideBottomExit;
import com.flyco.animation.ZoomEnter.ZoomInEnter;
import com.flyco.animation.ZoomExit.ZoomOutExit;
import com.flyco.dialog.widget.ActionSheetDialog;
import com.flyco.dialog.widget.MaterialDialog;
import com.flyco.dialog.widget.NormalDialog;
import com.flyco.dialog.widget.NormalListDialog;

/**
 * Each show method keeps its dialog in a static field so a later static call can dismiss it. A new
 * call replaces the reference unless the earlier dialog is still showing (showLoadingDlgs always
 * replaces it), so only the most recent dialog of each field can be closed from here.
 */
public class DialogUtils {
	/**
	 * Written only by showProgressDlg; its isShowing() check there is what stops a second spinner
	 * from opening while the first is still up.
	 */
	static ProgressDialog progressDlg;
	/**
	 * Shared by showLoadingDlg and showUpLoadingDlg; stopLoadingDlg closes whichever of them is
	 * showing.
	 */
	static AlertDialog dialog;
	/**
	 * Set only by showLoadingDlgs and cleared only by DismissDlg, separate from dialog, so the
	 * publish animation and the ordinary loading view are opened and closed independently.
	 */
	static Dialog Updialog;

	/**
	 * 带标题的提示对话框
	 * @param context
	 * @param title
	 * @param content
	 * @return
	 */
	public static NormalDialog getNormalDialog(final Context context, String title, String content) {
		BounceTopEnter mBasIn = new BounceTopEnter(); // dialog进入效果
		SlideBottomExit mBasOut = new SlideBottomExit(); // dialog移除效果
		// Returned without show(), so the caller can add button listeners first; outside touches
		// will not close it.
		final NormalDialog dialog = new NormalDialog(context);
		dialog.setCanceledOnTouchOutside(false);
		dialog.title(title).content(content).showAnim(mBasIn).dismissAnim(mBasOut);
		return dialog;
	}

	/**
	 * 带标题样式1的提示对话框
	 * @param context
	 * @param title
	 * @return
	 */
	public static NormalDialog getDialogMiddle(final Context context, String title, String content) {
		FadeEnter mBasIn = new FadeEnter();// dialog进入效果
		FadeExit mBasOut = new FadeExit(); // dialog移除效果
		NormalDialog dialog =  new NormalDialog(context);
		dialog.title(title)
			.style(NormalDialog.STYLE_TWO)
			.content(content)
			.showAnim(mBasIn)
			.dismissAnim(mBasOut)
			.show();
		// This is applied after show(); it still governs later outside touches, so the dialog
		// stays open when the user taps outside it.
		dialog.setCanceledOnTouchOutside(false);
		return dialog;
	}

	/**
	 * 纯文本对话框
	 * @param context
	 * @param content
	 * @return
	 */
	public static NormalDialog getBlakeDialog(final Context context, String content) {
		BounceTopEnter mBasIn = new BounceTopEnter();
		SlideBottomExit mBasOut = new SlideBottomExit();
		NormalDialog dialog =  new NormalDialog(context);
		// Shown at once with no title, white centred text on a #383838 panel, corner radius 5 and
		// 85% of the screen width; both button text sizes are 15.5.
		dialog.isTitleShow(false)
			.bgColor(Color.parseColor("#383838"))
			.cornerRadius(5)
			.content(content)
			.contentGravity(Gravity.CENTER)
			.contentTextColor(Color.parseColor("#ffffff"))
			.dividerColor(Color.parseColor("#222222"))
			.btnTextSize(15.5f, 15.5f)
			.btnTextColor(Color.parseColor("#ffffff"), Color.parseColor("#ffffff"))
			.btnPressColor(Color.parseColor("#2B2B2B"))
			.widthScale(0.85f)
			.showAnim(mBasIn)
			.dismissAnim(mBasOut)
			.show();

		return dialog;
	}

	/**
	 * Single-button dialog with the caller's label, already shown when returned; the
	 * three-argument overload differs by using the fixed label 确定 and STYLE_TWO and by not showing
	 * itself.
	 */
	public static NormalDialog getNormalDialogOneBtn(final Context context, String title, String content, String btnText) {
		BounceTopEnter mBasIn = new BounceTopEnter();
		SlideBottomExit mBasOut = new SlideBottomExit();
		final NormalDialog dialog = new NormalDialog(context);
		dialog.content(content)
				.title(title)
				.btnNum(1)
				.btnText(btnText)
				.showAnim(mBasIn)
				.dismissAnim(mBasOut)
				.show();
		return dialog;
	}

	/**
	 * 纯文本确认/取消对话框
	 * @param context
	 * @param content
	 * @param leftText
	 * @param rightText
	 * @return
	 */
	public static NormalDialog getNormalDialogNoTittle(final Context context, String content, String leftText, String rightText) {
		ZoomInEnter mBasIn = new ZoomInEnter();
		ZoomOutExit mBasOut = new ZoomOutExit();
		final NormalDialog dialog = new NormalDialog(context);
		// Left unshown; leftText and rightText label the two buttons in that order, and the hidden
		// title leaves only the centred content at 80% width.
		dialog.content(content)
			.isTitleShow(false)
			.btnNum(2)
			.btnText(leftText, rightText)
			.btnTextColor(R.color.color_select, R.color.color_select)
			.btnTextSize(15f, 15f)
			.contentGravity(Gravity.CENTER)
			.widthScale(0.8f)
			.showAnim(mBasIn)
			.dismissAnim(mBasOut);
		return dialog;
	}

	/**
	 * 带标题的提示确认对话框
	 * @param context
	 * @param title
	 * @param content
	 * @return
	 */
	public static NormalDialog getNormalDialogOneBtn(final Context context, String title, String content) {
		BounceTopEnter mBasIn = new BounceTopEnter();
		SlideBottomExit mBasOut = new SlideBottomExit();
		final NormalDialog dialog = new NormalDialog(context);
		// Unlike the four-argument overload, this one is returned unshown.
		dialog.title(title)
				.content(content)
				.style(NormalDialog.STYLE_TWO)
				.btnNum(1)
				.btnText("确定")
				.showAnim(mBasIn)
				.dismissAnim(mBasOut);
		return dialog;
	}


	/**
	 * 双按钮的对话框样式的提示对话框
	 * @param context
	 * @param content
	 * @return
	 */
	public static MaterialDialog getMaterialDialogTwoBtn(Context context, String title, String content) {
        BounceTopEnter mBasIn = new BounceTopEnter();
        SlideBottomExit mBasOut = new SlideBottomExit();
		MaterialDialog dialog = new MaterialDialog(context);
		// Shown immediately, with labels passed to btnText in the order 取消, 确定.
		dialog.title(title)
				.content(content)
				.btnText("取消", "确定")
				.showAnim(mBasIn)
				.dismissAnim(mBasOut)
				.show();
		return dialog;
	}

	/**
	 * 多按钮的对话框样式对话框
	 * @param context
	 * @param content
	 */
	public static MaterialDialog getMaterialDialogThreeBtns(Context context, String content) {
		BounceTopEnter mBasIn = new BounceTopEnter();
		SlideBottomExit mBasOut = new SlideBottomExit();
		MaterialDialog dialog = new MaterialDialog(context);
		// btnNum(3) makes btnText take three labels; the title row is hidden and the dialog is
		// shown before return.
		dialog.isTitleShow(false)
				.btnNum(3)
				.content(content)
				.btnText("确定", "取消", "知道了")
				.showAnim(mBasIn)
				.dismissAnim(mBasOut)
				.show();
		return dialog;
	}

	/**
	 * 单按钮的对话框样式对话框
	 * @param context
	 * @param content
	 * @return
	 */
	public static MaterialDialog getMaterialDialogOneBtn(Context context, String content) {
		BounceTopEnter mBasIn = new BounceTopEnter();
		SlideBottomExit mBasOut = new SlideBottomExit();
		MaterialDialog dialog = new MaterialDialog(context);
		// Returned unshown, and its title row is not hidden, unlike getMaterialDialogThreeBtns.
		dialog.btnNum(1)
				.content(content)
				.btnText("确定")
				.showAnim(mBasIn)
				.dismissAnim(mBasOut);
		return dialog;
	}

	/**
	 *      带标题的列表对话框样式对话框
	 * @param context
	 * @param title
	 * @param strings
	 * @return
	 */
	public static NormalListDialog getNormalListDialogStringArr(Context context, String title, final String[] strings) {
		FadeEnter mBasIn = new FadeEnter(); // dialog进入效果
		FadeExit mBasOut = new FadeExit(); // dialog移除效果
		// strings supplies the list rows; the dialog is shown first and outside taps are disabled
		// afterwards.
		NormalListDialog dialog = new NormalListDialog(context, strings);
		dialog.title(title)
				.titleTextSize_SP(16f)
				.titleBgColor(Color.parseColor("#2095f2"))
				.itemPressColor(Color.parseColor("#85D3EF"))
				.itemTextColor(Color.parseColor("#333333"))
				.itemTextSize(14f)
				.cornerRadius(0)
				.widthScale(0.8f)
				.showAnim(mBasIn)
				.dismissAnim(mBasOut)
				.show();
		dialog.setCanceledOnTouchOutside(false);
		return dialog;
	}


	/**
	 *      带取消按钮的底部选择对话框
	 * @param context
	 * @param title
	 * @param strings
	 * @return
	 */
	public static  ActionSheetDialog getBottomSheetDialog(Context context, String title, final String[] strings) {
		BounceTopEnter mBasIn = new BounceTopEnter();
		SlideBottomExit mBasOut = new SlideBottomExit();
		final ActionSheetDialog dialog = new ActionSheetDialog(context, strings, null);
		// Shown before return, with the title at 14.5 sp above rows taken from strings.
		dialog.title(title).titleTextSize_SP(14.5f).show();
		return dialog;
	}

	/**
	 *      不带标题的bottomSheet
	 * @param context
	 * @param strings
	 * @return
	 */
	public static  ActionSheetDialog getBottomSheetDialogNoTitle(Context context, final String[] strings) {
		BounceTopEnter mBasIn = new BounceTopEnter();
		SlideBottomExit mBasOut = new SlideBottomExit();
		ActionSheetDialog dialog = new ActionSheetDialog(context, strings, null);
		// Returned unshown; it spans the full width with no title, item text is #00BA73 at size
		// 15, and tapping outside closes it.
		dialog.setCanceledOnTouchOutside(true);
		dialog.isTitleShow(false)
				.itemTextColor(Color.parseColor("#00BA73"))
				.itemTextSize(15)
				.widthScale(1f)
				.cornerRadius(10f)
				.cancelText(Color.parseColor("#00BA73"));
		return dialog;
	}

	/**
	 * 显示加载的dialog
	 */
	public static void showProgressDlg(Context mcontext, String message) {
		// A null context returns before progressDlg is read or replaced.
		if ( mcontext==null) {
			return;
		}
		// While an earlier progressDlg is still showing it is kept; otherwise a new instance replaces it.
		if (progressDlg != null && progressDlg.isShowing()) {
			return;
		}
		progressDlg = new ProgressDialog(mcontext);
		progressDlg.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		progressDlg.setMessage(message);
		progressDlg.setIndeterminate(false);
		// Cancelable, so the back key can close the spinner; isShowing() then turns false and the
		// next call builds a new one.
		progressDlg.setCancelable(true);
		if (progressDlg.isShowing()) {
			return;
		}
		progressDlg.show();
	}

	/**
	 * 这个是根据xml实现的
	 */
	public static void showLoadingDlg(Context mcontext) {
		if (mcontext == null) {
			return;
		}
		if (dialog != null && dialog.isShowing()) {
			return;
		}
		dialog = new AlertDialog.Builder(mcontext, R.style.NoBackGroundDialog).create();
		// The system title divider id is looked up by name; the null check skips the recolouring
		// whenever no view with that id is found.
		int dividerId = dialog.getContext().getResources().getIdentifier("android:id/titleDivider", null, null);
		if (dialog.findViewById(dividerId) != null) dialog.findViewById(dividerId).setBackgroundColor(Color.TRANSPARENT); // no title divider on newer Android
		// A dim amount of 0 leaves the screen behind the loading view undimmed; if an outside tap
		// cancels it, dialog stays non-null but not showing, and the next call replaces it.
		dialog.getWindow().setDimAmount(0.0f);
		dialog.setCanceledOnTouchOutside(true);
		if (dialog.isShowing()) {
			return;
		}
		// show() must come before setContentView, because AlertDialog installs its own layout when
		// first shown and would cover layout_loading if it were set earlier.
		dialog.show();
		dialog.getWindow().setContentView(R.layout.layout_loading);
	}

	/**
	 * 这个是根据xml实现的
	 */
	public static void showUpLoadingDlg(Context mcontext) {
		if (mcontext == null) {
			return;
		}
		// The body and field are the same as showLoadingDlg, so while a dialog opened by either
		// method is showing, a call to the other returns without doing anything.
		if (dialog != null && dialog.isShowing()) {
			return;
		}
		dialog = new AlertDialog.Builder(mcontext, R.style.NoBackGroundDialog).create();
		int dividerId = dialog.getContext().getResources().getIdentifier("android:id/titleDivider", null, null);
		if (dialog.findViewById(dividerId) != null) dialog.findViewById(dividerId).setBackgroundColor(Color.TRANSPARENT); // no title divider on newer Android
		dialog.getWindow().setDimAmount(0.0f);
		dialog.setCanceledOnTouchOutside(true);
		if (dialog.isShowing()) {
			return;
		}
		dialog.show();
		dialog.getWindow().setContentView(R.layout.layout_loading);
	}

	/**
	 * 上传动态-动画
	 */
	public static void showLoadingDlgs(Context mcontext) {
		if (mcontext == null) {
			return;
		}
		Updialog = new AlertDialog.Builder(mcontext, R.style.NoBackGroundDialog).create();
		int dividerId = Updialog.getContext().getResources().getIdentifier("android:id/titleDivider", null, null);
		if (Updialog.findViewById(dividerId) != null) Updialog.findViewById(dividerId).setBackgroundColor(Color.TRANSPARENT); // no title divider on newer Android
		Updialog.getWindow().setDimAmount(0.0f);
		// Outside taps do not cancel this one, unlike showLoadingDlg, and it uses
		// layout_loading_publish.
		Updialog.setCanceledOnTouchOutside(false);
		if (Updialog.isShowing()) {
			return;
		}
		Updialog.show();
		Updialog.getWindow().setContentView(R.layout.layout_loading_publish);
	}
	/**
	 * 关闭上传动画dialog
	 */
	public static void DismissDlg() {
		// The reference is cleared only when the dialog is showing; if the user closed it with the
		// back key, the stale reference stays until the next showLoadingDlgs overwrites it.
		if (Updialog != null && Updialog.isShowing()) {
			Updialog.dismiss();
			Updialog=null;
		}
	}

	/**
	 * 停止动画效果
	 */
	public static void stopLoadingDlg() {
		// With nothing showing this does nothing and leaves any closed dialog reference in place.
		if (dialog != null && dialog.isShowing()) {
			dialog.dismiss();
			dialog=null;
		}
	}

}
