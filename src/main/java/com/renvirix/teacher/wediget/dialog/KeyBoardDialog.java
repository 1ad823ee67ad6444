/*
 * Shows a numeric keypad anchored to the bottom of the screen that forwards key presses to an
 * InputValueListener rather than editing any field itself. onCreate inflates the layout and makes
 * the window full-width, undimmed and non-touch-modal. initView then binds every key to the
 * dialog's single onClick, which maps view ids to listener calls. Digit keys send their character
 * as a string, the dot and delete keys call their own methods, and the close row dismisses the
 * dialog. Because the window is not touch-modal, touches outside it reach the screen behind while
 * the keypad stays open.
 */
package com.renvirix.teacher.wediget.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.renvirix.teacher.R;

public class KeyBoardDialog extends AlertDialog implements View.OnClickListener {
    private Button one, two, three, four, five, six, seven, eight, nine, zero, dot;
    private ImageButton del;
    private LinearLayout closeBoard;
    private View llContent;
    private Context context;
    private InputValueListener valueListener;

    public void setValueListener(InputValueListener valueListener) {
        this.valueListener = valueListener;
    }

    /**
     * The dialog is made non-cancelable in onCreate, whichever constructor built it.
     */
    public KeyBoardDialog(@NonNull Context context) {
        // Applies the KeyBoardDialog style resource through the theme constructor.
        this(context,R.style.KeyBoardDialog);
        this.context = context;
    }

    protected KeyBoardDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    protected KeyBoardDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = LayoutInflater.from(context).inflate(R.layout.pop_custom_key_board, null);
        setContentView(view);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        Window window = this.getWindow();
        window.setGravity(Gravity.BOTTOM);
        // FLAG_NOT_TOUCH_MODAL passes touches outside the keypad to the windows behind it, so the
        // screen underneath stays usable and outside taps do not close the keypad.
        window.setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL, WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
        // This is the window's own attribute object; the edits below take effect only when it is
        // written back by setAttributes.
        WindowManager.LayoutParams params = window.getAttributes();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        // Removing the decor view's padding lets the MATCH_PARENT width reach the screen edges.
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        // A zero dim amount keeps the screen behind fully visible while the keypad is open.
        params.dimAmount = 0f;
        window.setAttributes(params);
        initView();
    }

    @Override
    public void onClick(View v) {
        int id=v.getId();
        // Every branch, including the close row's dismiss, runs only when a listener has been set.
        if(valueListener!=null){
            // Example: tapping the view with id five calls inputValue("5"). Any id not listed
            // falls to default and does nothing.
            switch (id){
                case R.id.one:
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
                case R.id.dot:
                    valueListener.inputDot();
                    break;
                case R.id.ll_close_board:
                    dismiss();
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Runs from onCreate after setContentView, so findViewById resolves against the inflated
     * keypad. Thirteen controls share this dialog as their click listener, and llContent is looked
     * up but given none.
     */
    private void initView() {
        one= findViewById(R.id.one);
        two=findViewById(R.id.two);
        three=findViewById(R.id.three);
        four=findViewById(R.id.four);
        five=findViewById(R.id.five);
        six=findViewById(R.id.six);
        seven=findViewById(R.id.seven);
        eight=findViewById(R.id.eight);
        nine=findViewById(R.id.nine);
        zero=findViewById(R.id.zero);
        del=findViewById(R.id.del);
        dot=findViewById(R.id.dot);
        closeBoard=findViewById(R.id.ll_close_board);
        llContent=findViewById(R.id.ll_content);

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

    /**
     * Receives the keypad's output; the implementer decides how digits, dots and deletes change
     * its own text.
     */
    public interface InputValueListener {
        void inputValue(String value);
        void deleteValue();
        void inputDot();
    }
}
