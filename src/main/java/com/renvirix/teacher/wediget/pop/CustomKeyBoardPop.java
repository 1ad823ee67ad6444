/*
 * Bottom-sheet numeric keypad that turns taps into calls on an InputValueListener. Views are
 * looked up and wired in onCreate, and one onClick dispatches by view id: a digit sends its
 * character, while dot and delete have their own callbacks. The close area dismisses the sheet.
 * getContentRect reports where the key area currently sits. The touch overrides only log, and the
 * popup itself never consumes a touch.
 */
package com.renvirix.teacher.wediget.pop;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.renvirix.teacher.R;
import com.renvirix.teacher.http.utils.LogUtils;
import com.lxj.xpopup.core.BottomPopupView;

public class CustomKeyBoardPop extends BottomPopupView implements View.OnClickListener {

    /**
     * Bound in initView once onCreate runs; until then these are null.
     */
    private Button one, two, three, four, five, six, seven, eight, nine, zero, dot;
    private ImageButton del;
    private LinearLayout closeBoard;
    private View llContent;
    private InputValueListener valueListener;
    private int touchSlop;

    /**
     * A single array reused across calls, in the order left, top, right, bottom, so a caller
     * holding it sees the values change on the next call.
     */
    private float[] contentRect = new float[]{0, 0, 0, 0};

    /**
     * Positions come from getLeft/getTop/getRight/getBottom, so they are relative to the parent of
     * ll_content. Before onCreate it returns all zeros, or the last values read.
     */
    public float[] getContentRect() {
        if (llContent != null) {
            contentRect[0] = llContent.getLeft();
            contentRect[1] = llContent.getTop();
            contentRect[2] = llContent.getRight();
            contentRect[3] = llContent.getBottom();
        }
        return contentRect;
    }

    public CustomKeyBoardPop(@NonNull Context context) {
        super(context);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // View lookups happen here, after the superclass setup, rather than in the constructor.
        initView();
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_custom_key_board;
    }

    @Override
    protected void onShow() {
        super.onShow();
    }

    @Override
    protected void onDismiss() {
        super.onDismiss();
    }

    /**
     * Each id must exist in pop_custom_key_board with the cast type, or the casts or
     * setOnClickListener calls below fail.
     */
    private void initView() {
        one = (Button) findViewById(R.id.one);
        two = (Button) findViewById(R.id.two);
        three = (Button) findViewById(R.id.three);
        four = (Button) findViewById(R.id.four);
        five = (Button) findViewById(R.id.five);
        six = (Button) findViewById(R.id.six);
        seven = (Button) findViewById(R.id.seven);
        eight = (Button) findViewById(R.id.eight);
        nine = (Button) findViewById(R.id.nine);
        zero = (Button) findViewById(R.id.zero);
        del = (ImageButton) findViewById(R.id.del);
        dot = (Button) findViewById(R.id.dot);
        closeBoard = (LinearLayout) findViewById(R.id.ll_close_board);
        llContent = findViewById(R.id.ll_content);

        // All thirteen views share this one listener, and onClick tells them apart by id.
        one.setOnClickListener(this);
        two.setOnClickListener(this);
        three.setOnClickListener(this);
        four.setOnClickListener(this);
        five.setOnClickListener(this);
        six.setOnClickListener(this);
        seven.setOnClickListener(this);
        eight.setOnClickListener(this);
        nine.setOnClickListener(this);
        zero.setOnClickListener(this);
        del.setOnClickListener(this);
        closeBoard.setOnClickListener(this);
        dot.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();

        // With no listener set, every tap is ignored, including the close area, so that area only
        // dismisses once setValueListener has been called.
        if (valueListener != null) {
            switch (i) {
                case R.id.one:
                    // Each digit goes out as a one-character string, for example "1" for the view
                    // R.id.one. Applying it to any text is left to the listener.
                    valueListener.inputValue("1");
                    break;
                case R.id.two:
                    valueListener.inputValue("2");
                    break;
                case R.id.three:
                    valueListener.inputValue("3");
                    break;
                case R.id.four:
                    valueListener.inputValue("4");
                    break;
                case R.id.five:
                    valueListener.inputValue("5");
                    break;
                case R.id.six:
                    valueListener.inputValue("6");
                    break;
                case R.id.seven:
                    valueListener.inputValue("7");
                    break;
                case R.id.eight:
                    valueListener.inputValue("8");
                    break;
                case R.id.nine:
                    valueListener.inputValue("9");
                    break;
                case R.id.zero:
                    valueListener.inputValue("0");
                    break;
                case R.id.del:
                    valueListener.deleteValue();
                    break;
                case R.id.ll_close_board:
                    // Closing dismisses only; the listener is not notified.
                    dismiss();
                    break;
                case R.id.dot:
                    valueListener.inputDot();
                    break;
            }
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Logs whether the superclass intercepted the event and passes its answer through
        // unchanged.
        boolean go = super.onInterceptTouchEvent(ev);
        LogUtils.i("---->" + go);
        return go;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        LogUtils.i(event.toString());
        // Returning false means the popup never consumes a touch that reaches it, so the event
        // goes back up to the parent.
        return false;
    }

    /**
     * Replaces any earlier listener; passing null makes every key, including close, do nothing.
     */
    public void setValueListener(InputValueListener valueListener) {
        this.valueListener = valueListener;
    }

    public interface InputValueListener {
        void inputValue(String value);

        void deleteValue();

        void inputDot();
    }
}
