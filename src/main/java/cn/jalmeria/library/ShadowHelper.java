/*
 * Gives a view a shadow background built from a ShadowConfig builder, switching the view to
 * software rendering first.
 */
package cn.jalmeria.library;

import android.support.v4.view.ViewCompat;
import android.view.View;

/**
 * 阴影效果帮助工具类
 */

public class ShadowHelper {

  public static void setShadowBgForView(View view, ShadowConfig.Builder builder) {
    // 阴影绘制需要关闭硬件加速
    view.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
    ViewCompat.setBackground(view, builder.builder());
  }

}
