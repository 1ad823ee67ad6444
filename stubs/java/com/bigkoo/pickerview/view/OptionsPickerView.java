// Stand-in for Android-PickerView's OptionsPickerView (Android-PickerView is not served): a bottom panel listing the options' picker text to choose one.
package com.bigkoo.pickerview.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.contrarywind.interfaces.IPickerViewData;

import java.util.ArrayList;
import java.util.List;

public class OptionsPickerView<T> {
    private final Context context;
    private final OnOptionsSelectListener listener;
    private final ViewGroup decorView;
    private final boolean isDialog;
    private final FrameLayout root;
    private final LinearLayout panel;
    private final ListView list;
    private final List<String> texts = new ArrayList<>();
    private final ArrayAdapter<String> adapter;
    private Dialog dialog;
    private int selected;

    public OptionsPickerView(Context context, OnOptionsSelectListener listener, int layoutRes,
                             CustomListener customListener, ViewGroup decorView, boolean isDialog,
                             boolean outSideCancelable, int selectOption, final float lineSpacing) {
        this.context = context;
        this.listener = listener;
        this.decorView = decorView;
        this.isDialog = isDialog;
        root = new FrameLayout(context);
        root.setBackgroundColor(0x60000000);
        root.setClickable(true);
        if (outSideCancelable) root.setOnClickListener(v -> dismiss());
        panel = new LinearLayout(context);
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setBackgroundColor(Color.WHITE);
        panel.setClickable(true);
        root.addView(panel, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        if (layoutRes != 0) {
            View custom = LayoutInflater.from(context).inflate(layoutRes, panel, false);
            panel.addView(custom);
            if (customListener != null) customListener.customLayout(custom);
        }
        // A tappable single-choice ListView replaces the library's scroll wheel. lineSpacing only
        // turns into vertical padding of half the extra text height per row: for example, 14 px
        // text at 1.6 gives (int)(14 × 0.6 / 2) = 4 px above and below.
        adapter = new ArrayAdapter<String>(context, android.R.layout.simple_list_item_single_choice, texts) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView tv = (TextView) super.getView(position, convertView, parent);
                tv.setGravity(Gravity.CENTER);
                int pad = (int) (tv.getTextSize() * (lineSpacing - 1) / 2);
                tv.setPadding(tv.getPaddingLeft(), pad, tv.getPaddingRight(), pad);
                return tv;
            }
        };
        list = new ListView(context);
        list.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        list.setAdapter(adapter);
        list.setOnItemClickListener((parent, view, position, id) -> selected = position);
        panel.addView(list, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                (int) (context.getResources().getDisplayMetrics().heightPixels * 0.35f)));
        setSelectOptions(selectOption);
    }

    public void setPicker(List<T> options) {
        texts.clear();
        for (T o : options) {
            texts.add(o instanceof IPickerViewData ? ((IPickerViewData) o).getPickerViewText() : String.valueOf(o));
        }
        adapter.notifyDataSetChanged();
        setSelectOptions(selected < texts.size() ? selected : 0);
    }

    public void setSelectOptions(int option) {
        selected = option;
        list.setItemChecked(option, true);
        list.setSelection(option);
    }

    /** Reports the option now chosen to the select listener. */
    public void returnData() {
        // options2 and options3 are always 0 here because this picker keeps a single list. The
        // library reports the positions of its second and third wheels.
        if (listener != null) listener.onOptionsSelect(selected, 0, 0, panel);
    }

    public void show() {
        if (isDialog) {
            if (dialog == null) {
                dialog = new Dialog(context);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(root);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            }
            dialog.show();
        } else if (root.getParent() == null) {
            // With no decor view given, this picker attaches to the activity's content view. The
            // library defaults to the window's decor view.
            ViewGroup host = decorView != null ? decorView
                    : (ViewGroup) ((Activity) context).findViewById(android.R.id.content);
            host.addView(root, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        } else if (root.getParent() != null) {
            ((ViewGroup) root.getParent()).removeView(root);
        }
    }
}
