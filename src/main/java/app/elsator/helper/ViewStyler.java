/*
 * Applies rounded-rectangle backgrounds to views through ShapeBean, using a fresh bean on each
 * call and one shared instance. Each method sets a radius, optionally a fill colour and a stroke,
 * then calls into to apply them. Methods taking radiusInDp convert it to pixels for the view's
 * context, while CORNER_RADIUS and the plain radius argument go in unconverted.
 */
package app.elsator.helper;

import android.view.View;

import com.sylarix.androidframe.common.display.DensityUtils;
import com.sylarix.androidframe.common.javabean.ShapeBean;

import app.elsator.R;

/**
 * View背景样式工具类
 */
public class ViewStyler {

    /**
     * Both are passed as they are, not converted from dp like the radiusInDp arguments.
     */
    private static final int STROKE_WIDTH = 1;
    /**
     * The same setter receives dp2px results elsewhere, so this 5 is read in the same unit as
     * those converted values.
     */
    private static final int CORNER_RADIUS = 5;

    private ViewStyler() {

    }

    public static ViewStyler getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public void applyPrimaryButton(View view) {
        ShapeBean styleBean = new ShapeBean();
        styleBean.setCornerRadius(CORNER_RADIUS);
        styleBean.setSolidColor(R.color.button_main_color);
        styleBean.into(view);
    }

    /**
     * E.g. a radiusInDp of 4 on a screen of density 2 gives a radius of 8.
     */
    public void applyMainColor(View view, int radiusInDp) {
        ShapeBean styleBean = new ShapeBean();
        styleBean.setCornerRadius(DensityUtils.dp2px(view.getContext(), radiusInDp));
        styleBean.setSolidColor(R.color.main_color);
        styleBean.into(view);
    }

    /**
     * radius goes in as given; bgColor goes to the setter the other methods hand R.color ids, so
     * it should be a value of that kind.
     */
    public void applyColorPair(View view, int radius, int bgColor) {
        ShapeBean styleBean = new ShapeBean();
        styleBean.setCornerRadius(radius);
        styleBean.setSolidColor(bgColor);
        styleBean.into(view);
    }

    public void applyStyle(View view, int bgColor, int edgeColor, int radiusInDp) {
        ShapeBean styleBean = new ShapeBean();
        styleBean.setCornerRadius(DensityUtils.dp2px(view.getContext(), radiusInDp));
        styleBean.setStrokeColor(edgeColor);
        styleBean.setStrokeWidth(STROKE_WIDTH);
        styleBean.setSolidColor(bgColor);
        styleBean.into(view);
    }

    /**
     * Border-only methods set no fill colour and leave ShapeBean's default.
     */
    public void applyButtonWithBorder(View view) {
        ShapeBean styleBean = new ShapeBean();
        styleBean.setCornerRadius(CORNER_RADIUS);
        styleBean.setStrokeColor(R.color.button_main_color);
        styleBean.setStrokeWidth(STROKE_WIDTH);
        styleBean.into(view);
    }

    public void applyColorWithBorder(View view, int radiusInDp) {
        ShapeBean styleBean = new ShapeBean();
        styleBean.setCornerRadius(DensityUtils.dp2px(view.getContext(), radiusInDp));
        styleBean.setStrokeColor(R.color.main_color);
        styleBean.setStrokeWidth(STROKE_WIDTH);
        styleBean.into(view);
    }

    public void applyLightText(View view) {
        ShapeBean styleBean = new ShapeBean();
        styleBean.setCornerRadius(CORNER_RADIUS);
        styleBean.setSolidColor(R.color.light_text_color);
        styleBean.into(view);
    }

    public void applyLightTextWithBorder(View view) {
        ShapeBean styleBean = new ShapeBean();
        styleBean.setCornerRadius(CORNER_RADIUS);
        styleBean.setStrokeColor(R.color.light_text_color);
        styleBean.setStrokeWidth(STROKE_WIDTH);
        styleBean.into(view);
    }

    public void applyInnerBorder(View view) {
        ShapeBean styleBean = new ShapeBean();
        styleBean.setCornerRadius(CORNER_RADIUS);
        styleBean.setStrokeColor(R.color.inner_border_color);
        styleBean.setStrokeWidth(STROKE_WIDTH);
        styleBean.into(view);
    }

    public void applyInnerBorderNoFill(View view) {
        ShapeBean styleBean = new ShapeBean();
        // A zero radius gives square corners; otherwise this matches applyInnerBorder.
        styleBean.setCornerRadius(0);
        styleBean.setStrokeColor(R.color.inner_border_color);
        styleBean.setStrokeWidth(STROKE_WIDTH);
        styleBean.into(view);
    }

    // Single Instance Holder
    private static class InstanceHolder {
        /**
         * Created when InstanceHolder is first touched, which is the first getInstance call; class
         * initialisation runs this once.
         */
        private static ViewStyler INSTANCE = new ViewStyler();
    }
}
