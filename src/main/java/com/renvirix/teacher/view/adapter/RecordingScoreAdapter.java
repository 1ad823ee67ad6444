/*
 * Keeps one score string per question label and shows each as a row with a title and an input box
 * that does not raise the system keyboard. Values arrive through the public setInputValue,
 * setDotValue and deleteValue calls, and through text typed into the box. The shared field
 * inputPos marks the selected row. Those calls, the row watchers and row touches edit scores at
 * inputPos, move it, and then call notifyDataSetChanged, so that binding redraws the highlight and
 * focus. In the continuous mode each accepted value moves the selection to the next row; in the
 * other mode the selection stays until another row is touched.
 */
package com.renvirix.teacher.view.adapter;

import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.renvirix.teacher.R;
import com.renvirix.teacher.utils.BaseTools;

import java.util.ArrayList;
import java.util.List;

/**
 * Recycler适配器
 */
public class RecordingScoreAdapter extends RecyclerView.Adapter<RecordingScoreAdapter.RecordingHolder> {
    /**
     * Question labels, one per row; their count is getItemCount.
     */
    private ArrayList<String> mList = new ArrayList<>();
    /**
     * Parallel to mList: scores.get(i) is the text entered for row i, and "" until something is
     * entered. The constructor and setScores keep it the same size as mList.
     */
    private ArrayList<String> scores = new ArrayList<>();
    /**
     * Must be set before rows are touched or completed, because the touch handler and the
     * completion check call it without a null test.
     */
    private ChildHasFocusListener hasFocusListener;
    private boolean isAutoFocus;
    /**
     * -1 means no row is selected. Every public edit method returns early while inputPos is
     * outside 0..getItemCount()-1, so the keypad methods do nothing until a row's box is touched.
     */
    private int inputPos = -1;//输入坐标
    /**
     * setInputMode should receive one of these two strings; the code compares inputMode with them
     * using equals.
     */
    private static String INPUT_MODE_INTEGER = "连续输入，无需停顿";
    private static String INPUT_MODE_DOUBLE = "需手动切换输入框";
    private String inputMode = INPUT_MODE_INTEGER;

    /**
     * The labels are copied into this adapter's own list, and scores starts with one "" per label.
     */
    public RecordingScoreAdapter(ArrayList<String> mList) {
        this.mList.clear();
        this.mList.addAll(mList);
        for (int i = 0; i < mList.size(); i++) {
            scores.add("");
        }
    }

    //设置自适应获取焦点
    public void setHasFocusListener(ChildHasFocusListener hasFocusListener) {
        this.hasFocusListener = hasFocusListener;
    }

    //设置输入模式
    public void setInputMode(String inputMode) {
        // The filter and watcher read inputMode each time they run; the rebind refreshes every row
        // under the new mode.
        this.inputMode = inputMode;
        notifyDataSetChanged();
    }

    //记录输入数值
    public void setInputValue(String value) {
        if (inputPos < 0 || inputPos >= getItemCount()) {
            return;
        }

        // Continuous mode: the value replaces the score and the selection moves on, stopping at
        // the last row. With 3 rows and inputPos 1, scores[1] becomes value and inputPos becomes
        // 2; a later call overwrites scores[2] and inputPos stays 2.
        if (INPUT_MODE_INTEGER.equals(inputMode)) {
            scores.set(inputPos, value);
            if (inputPos != getItemCount() - 1) {
                inputPos++;
            }
        } else {
            // Other mode: an empty score takes the value. A non-empty score only accepts it when
            // it is two characters with a dot, so "7." plus "5" gives "7.5". A score such as "7"
            // or "7.5" is left as it is, and no rebind happens.
            if (scores.get(inputPos).length() == 0) {
                scores.set(inputPos, value);
            } else {
                if (BaseTools.stringIsEmpty(scores.get(inputPos))) {
                    return;
                } else if (scores.get(inputPos).length() == 2 && scores.get(inputPos).contains(".")) {
                    StringBuffer buffer = new StringBuffer(scores.get(inputPos));
                    buffer.append(value);
                    scores.set(inputPos, buffer.toString());
                } else {
                    return;
                }
            }
        }
        // The rebind moves focus and highlight to the current inputPos.
        isAutoFocus = true;
        notifyDataSetChanged();
    }

    /**
     * 小数点记录
     */
    public void setDotValue() {
        if (inputPos < 0 || inputPos >= getItemCount()) {
            return;
        }

        // An empty score becomes "0." so a dot never comes first. Otherwise the dot is appended
        // unless the score already has one, and the selection does not move.
        if (BaseTools.stringIsEmpty(scores.get(inputPos))) {
            scores.set(inputPos, "0.");
        } else if (!scores.get(inputPos).contains(".")) {
            StringBuffer buffer = new StringBuffer(scores.get(inputPos));
            buffer.append(".");
            scores.set(inputPos, buffer.toString());
        }
        notifyDataSetChanged();
    }

    /**
     * 清理当前
     */
    public void deleteValue() {
        if (inputPos < 0 || inputPos >= getItemCount()) {
            return;
        }

        int length;

        // The first row, and any row outside continuous mode, loses its last character: "7.5"
        // becomes "7.", then "7", then "". In continuous mode on a later row, the whole score is
        // cleared and the selection steps back one row; from inputPos 2, scores[2] becomes "" and
        // row 1 is selected with its value kept.
        if (inputPos == 0 || !INPUT_MODE_INTEGER.equals(inputMode)) {
            length = scores.get(inputPos).length();
            if (length < 2) {
                scores.set(inputPos, "");
            } else if (length == 2) {
                scores.set(inputPos, scores.get(inputPos).substring(0, length - 1));
            } else {
                scores.set(inputPos, scores.get(inputPos).substring(0, length - 1));
            }
        } else {
            scores.set(inputPos, "");
            isAutoFocus = true;
            inputPos--;
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecordingHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Passing the parent with attachToRoot false gives the row RecyclerView layout params and
        // leaves attaching to RecyclerView.
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.recycler_item_recording_score, viewGroup, false);
        return new RecordingHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull final RecordingHolder recordingHolder, final int position) {
        recordingHolder.tvTopic.setText("第" + mList.get(position) + "题");
        initEditText(recordingHolder, position);
    }

    private void initEditText(final RecordingHolder recordingHolder, final int position) {
        // The count covers every score, not only bound rows. When every score is non-empty,
        // inputFinish fires.
        String input = scores.get(position);

        // setScores can copy in null entries; they become "" here so the later length checks work.
        if (input == null) {
            input = "";
            scores.set(position, input);
        }
        if (!BaseTools.stringIsEmpty(input)) {
            if (countFilledScores() == getItemCount()) {
                hasFocusListener.inputFinish();
            }
        }

        recordingHolder.etInput.setShowSoftInputOnFocus(false); //不显示系统软键盘，只会弹出默认光标
        // Only the row at inputPos requests focus, gets the highlight colour and background, and
        // reports hasFocus(true). Every other row drops focus and is drawn grey, so after each
        // rebind the cursor follows inputPos.
        if (inputPos == position) {
            recordingHolder.etInput.clearFocus();
            recordingHolder.etInput.setFocusable(true);
            recordingHolder.etInput.setFocusableInTouchMode(true);
            recordingHolder.etInput.requestFocus(); //获焦
            recordingHolder.tvTopic.setTextColor(Color.parseColor("#007AB0"));
            recordingHolder.etInput.setBackgroundResource(R.drawable.bg_input_score);
            if (hasFocusListener != null) {
                hasFocusListener.hasFocus(true);
            }
        } else {
            recordingHolder.etInput.clearFocus();  //失焦
            recordingHolder.etInput.setBackgroundResource(R.drawable.bg_input_score_gray);
            recordingHolder.tvTopic.setTextColor(Color.parseColor("#5A5A5A"));
        }

        //解决重复使用所带来的输入错乱问题
        if (recordingHolder.etInput.getTag() != null && recordingHolder.etInput.getTag() instanceof TextWatcher) {
            recordingHolder.etInput.removeTextChangedListener((TextWatcher) recordingHolder.etInput.getTag());
        }
        recordingHolder.etInput.setText(input);
        if (inputPos == position) {
            // The cursor goes to the end so the next typed character is appended.
            recordingHolder.etInput.setSelection(recordingHolder.etInput.getText().toString().length());
        }

        // Replaces the box's filters on each bind. Returning "" drops the typed text; returning
        // null keeps it.
        recordingHolder.etInput.setFilters(new InputFilter[]{new InputFilter() {
            int decimalNumber = 1;

            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                String sourceText = source.toString();
                String destText = dest.toString();
                // Other mode: a dot typed into an empty box becomes "0.". Once the box has a dot,
                // text inserted more than one character past it is dropped. For dest "7." the
                // insert is at dend 2, so 2 - 1 = 1 and it is accepted; for "7.5", 3 - 1 = 2 and
                // it is dropped.
                if (inputMode.equals(INPUT_MODE_DOUBLE)) {
                    if (TextUtils.isEmpty(sourceText)) {
                        return "";
                    }
                    if (sourceText.equals(".") && destText.length() == 0) {
                        return "0.";
                    }
                    if (sourceText.equals("0") && destText.length() == 0) {
                        return "0";
                    }

                    //限制小数位数
                    if (destText.contains(".")) {
                        int index = destText.indexOf(".");
                        int length = dend - index;
                        if (length >= decimalNumber + 1) {
                            return "";
                        }
                    }
                } else {
                    // Continuous mode: a dot typed into an empty box is dropped, and no text is
                    // accepted once the box already holds a dot.
                    if (TextUtils.isEmpty(sourceText)) {
                        return "";
                    }

                    if (sourceText.equals(".") && destText.length() == 0) {
                        return "";
                    }
                    if (sourceText.equals("0") && destText.length() == 0) {
                        return "0";
                    }

                    if (destText.contains(".")) {   // 已经存在小数点
                        return "";
                    }
                }
                return null;
            }
        }});

        //自定义TextWatcher
        TextWatcher textWatcher = new TextWatcher() {
            String temp;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Continuous mode: each change to non-empty text is stored and inputPos moves on
                // by one. notifyDataSetChanged is posted to the row's queue, so the rebind runs
                // after this callback returns.
                if (inputMode.equals(INPUT_MODE_INTEGER)) {  //连续输入模式
                    temp = editable.toString();
                    int posDot = temp.indexOf(".");

                    // posDot <= 0 means no dot, or a dot in first place. Text longer than one
                    // character is cut to its first character, so "78" becomes "7". The watcher is
                    // removed around the delete so the cut does not run this method again.
                    if (posDot <= 0) {  //整数
                        if (temp.length() == 0) {
                            // Emptied text clears the score without moving the selection.
                            scores.set(position, "");
                        } else if (temp.length() <= 1) {
                            inputPos = inputPos + 1;
                            scores.set(position, temp);
                            isAutoFocus = true;
                            recordingHolder.itemView.post(() -> notifyDataSetChanged());
                        } else {  //整数输入错误
                            recordingHolder.etInput.removeTextChangedListener(this);
                            editable.delete(1, temp.length());
                            recordingHolder.etInput.addTextChangedListener(this);
                            temp = editable.toString();
                            scores.set(position, temp);
                            inputPos = inputPos + 1;
                            isAutoFocus = true;
                            recordingHolder.itemView.post(() -> notifyDataSetChanged());
                        }
                    } else {  //小数
                        // Text with a dot after its first character is stored as typed, and the
                        // selection moves on.
                        if (temp.length() <= 2) {
                            scores.set(position, temp);
                            inputPos = inputPos + 1;
                            isAutoFocus = true;
                            recordingHolder.itemView.post(() -> notifyDataSetChanged());
                        } else {  //小数输入错误
                            scores.set(position, temp);
                            inputPos = inputPos + 1;
                            isAutoFocus = true;
                            recordingHolder.itemView.post(() -> notifyDataSetChanged());
                        }
                    }
                } else {  //非连续输入

                    // Other mode: the box is only trimmed, "75" becoming "7". scores changes here
                    // only through setInputValue, setDotValue and deleteValue.
                    temp = editable.toString();
                    int posDot = temp.indexOf(".");

                    if (posDot <= 0) {  //整数
                        if (temp.length() != 0 && temp.length() > 1) {  //整数输入错误
                            editable.delete(1, temp.length());
                        }
                    } else {  //小数
                        //最多保留1位小数
                        if (temp.length() <= 2) {
                        } else {  //小数输入错误
                        }
                    }
                }
            }
        };

        // The tag lets the next bind of this view find and remove this watcher.
        recordingHolder.etInput.addTextChangedListener(textWatcher);
        recordingHolder.etInput.setTag(textWatcher);

        // A touch selects this row and rebinds after the event. Returning false lets the EditText
        // still handle the touch itself.
        recordingHolder.etInput.setOnTouchListener((v, event) -> {
            inputPos = position;
            hasFocusListener.hasFocus(true);
            recordingHolder.itemView.post(() -> notifyDataSetChanged());
            return false;
        });
    }


    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * Counts scores that BaseTools.stringIsEmpty does not treat as empty.
     */
    private int countFilledScores() {
        int count = 0;
        for (String score : scores) {
            if (!BaseTools.stringIsEmpty(score)) {
                count++;
            }
        }
        return count;
    }

    public class RecordingHolder extends RecyclerView.ViewHolder {
        private TextView tvTopic;
        private EditText etInput;

        public RecordingHolder(@NonNull View v) {
            super(v);
            tvTopic = (TextView) v.findViewById(R.id.tv_topic);
            etInput = (EditText) v.findViewById(R.id.et_input);
        }
    }

    /**
     * Returns the adapter's own list, so a caller's changes show in rows at the next rebind.
     */
    public ArrayList<String> getScores() {
        return scores;
    }

    /**
     * A list of a different size is ignored and nothing is redrawn, which keeps scores aligned
     * with mList.
     */
    public void setScores(List<String> scores) {
        if (this.scores.size() == scores.size()) {
            this.scores.clear();
            this.scores.addAll(scores);
            notifyDataSetChanged();
        }
    }

    /**
     * hasFocus(true) comes when the selected row binds and on every touch. inputFinish comes from
     * binding, once for each non-empty row bound while all scores are filled, so it can arrive
     * several times.
     */
    public interface ChildHasFocusListener {
        void hasFocus(boolean isFocus);

        void inputFinish();
    }
}
