/*
 * Builds a score-entry list with one card per question. Each card has an input box whose text is
 * kept in scores by adapter position, so it survives view recycling. An InputFilter limits what
 * each box accepts, and a TextWatcher saves every change. In integer mode the watcher then moves
 * inputPos to the next item and rebinds the list, and the rebind focuses the box at inputPos, so
 * marks can be typed without tapping each box. Decimal mode allows one digit after a point and
 * leaves moving between boxes to the user.
 */
package com.renvirix.teacher.view.adapter;

import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import com.renvirix.teacher.R;
import com.renvirix.teacher.base.BaseRecyclerViewAdapter;
import com.renvirix.teacher.base.BaseRecyclerViewHolder;
import com.renvirix.teacher.databinding.RecyclerItemRecordingScoreBinding;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;

/**
 * 录分
 */
public class RecordScoreAdapter extends BaseRecyclerViewAdapter<String> {

    /**
     * Index of the item whose input takes focus on the next rebind. In integer mode it moves to
     * the item after the one just edited, and once past the last item no input is focused.
     */
    private int inputPos = 0;

    /**
     * Entered text per adapter position; a position with no entry binds as an empty string.
     */
    private final SparseArray<String> scores = new SparseArray<>();

    private static String INPUT_MODE_INTEGER = "连续输入，无需停顿";

    private static String INPUT_MODE_DOUBLE = "需手动切换输入框";

    /**
     * Matched by string equality. The filter treats any value other than INPUT_MODE_DOUBLE as
     * integer mode, while the watcher treats any value other than INPUT_MODE_INTEGER as decimal
     * mode.
     */
    private String inputMode = INPUT_MODE_INTEGER;

    /**
     * The filter and watcher read inputMode on every keystroke, so existing boxes switch at once;
     * the rebind reapplies focus.
     */
    public void setInputMode(String mode) {
        inputMode = mode;
        notifyDataSetChanged();
    }


    @NonNull
    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new RecordScoreHolder(viewGroup, R.layout.recycler_item_recording_score);
    }

    public class RecordScoreHolder extends BaseRecyclerViewHolder<String, RecyclerItemRecordingScoreBinding> {

        /**
         * Computed once per holder; field initializers run after the super constructor, so
         * itemView is already set.
         */
        private int mRadius = QMUIDisplayHelper.dp2px(itemView.getContext(), 8);


        public RecordScoreHolder(ViewGroup viewGroup, int layoutId) {
            super(viewGroup, layoutId);
        }

        @Override
        public void onBindViewHolder(String object, int position) {
            binding.tvTopic.setText("第" + object + "题");
            binding.qmuiLayout.setRadius(mRadius, 0);
            // Only the item at position 2 gets a different shadow colour and a deeper 16dp
            // elevation; the rest use 10dp.
            if (position == 2) {
                binding.qmuiLayout.setShadowColor(0x7AB0);
                binding.qmuiLayout.setRadiusAndShadow(mRadius, QMUIDisplayHelper.dp2px(itemView.getContext(), 16), 0.8f);
            } else {
                binding.qmuiLayout.setShadowColor(0xBCBCBC);
                binding.qmuiLayout.setRadiusAndShadow(mRadius, QMUIDisplayHelper.dp2px(itemView.getContext(), 10), 0.8f);
            }
            initEditText(position);
        }

        private void initEditText(final int position) {
            //当复用的时候 重置 TextWatcher
            if (binding.etInput.getTag() != null && binding.etInput.getTag() instanceof TextWatcher) {
                // The old watcher must go before setText. Otherwise, writing this row's saved text
                // would fire the watcher of the item that last used this holder, saving into that
                // item's position and possibly moving focus.
                binding.etInput.removeTextChangedListener((TextWatcher) binding.etInput.getTag());
            }
            binding.etInput.setText(scores.get(position, ""));
            if (inputPos == position) {
                //重置界面的时候让 第inputPos个item 获取焦点
                binding.etInput.clearFocus();
                // Focusable flags are set again because requestFocus does nothing on a view that
                // is not focusable.
                binding.etInput.setFocusable(true);
                binding.etInput.setFocusableInTouchMode(true);
                binding.etInput.requestFocus();
            } else {
                binding.etInput.clearFocus();
            }


            // A fresh filter array replaces whatever a recycled holder had; filters run before the
            // text changes, so they decide what the watcher ever sees.
            binding.etInput.setFilters(new InputFilter[]{


                    new InputFilter() {

                        int decimalNumber = 1; //.后一位

                        @Override
                        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                            String sourceContent = source.toString();
                            String lastInputContent = dest.toString();
                            if (inputMode.equals(INPUT_MODE_DOUBLE)) {
                                if (TextUtils.isEmpty(sourceContent)) { //输入的是否为“”
                                    return "";
                                }

                                if (sourceContent.equals(".") && lastInputContent.length() == 0) {
                                    return "0.";
                                }

                                if (sourceContent.equals("0") && lastInputContent.length() == 0) {
                                    return "0";
                                }

                                // Once the text holds a point, a second point is dropped unless it
                                // replaces the existing one. Input landing two or more places
                                // after the point is also dropped. Example: on '3.5' the point is
                                // at index 1 and typing at the end gives dend 3; since 3 - 1 = 2,
                                // the key is rejected. On '3.', dend 2 gives 1, so the digit is
                                // kept.
                                if (lastInputContent.contains(".")) {
                                    int index = lastInputContent.indexOf(".");
                                    if (sourceContent.contains(".") && (index < dstart || index >= dend)) {
                                        return "";
                                    }
                                    if (dend - index >= decimalNumber + 1) {
                                        return "";
                                    }
                                }

                            } else {
                                if (TextUtils.isEmpty(sourceContent)) {
                                    return "";
                                }
                                // Integer mode forbids a leading point and any typing once a point
                                // exists; a point after a digit, e.g. '5' then '.', still passes
                                // through the final null.
                                if (sourceContent.equals(".") && lastInputContent.length() == 0) {
                                    return "";
                                }

                                if (sourceContent.equals("0") && lastInputContent.length() == 0) {
                                    return "0";
                                }

                                if (lastInputContent.contains(".")) {
                                    return "";
                                }
                            }

                            return null;
                        }
                    }
            });


            TextWatcher textWatcher = new TextWatcher() {
                String temp;

                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void afterTextChanged(Editable editable) {
                    // Saved before any trimming below; when delete runs, this watcher is called
                    // again and overwrites the entry with the trimmed text.
                    scores.put(position, editable.toString());

                    if (inputMode.equals(INPUT_MODE_INTEGER)) {
                        temp = editable.toString();
                        int posDot = temp.indexOf(".");
                        // Text with no point is cut to its first character. E.g. pasting '57'
                        // leaves '5', and the delete re-enters this method, which then sees length
                        // 1 and advances.
                        if (posDot <= 0) {
                            if (temp.length() == 0) return;
                            if (temp.length() <= 1) {
                                //输入一位整数，自动跳下个item
                                inputPos = position + 1;
                                // Rebinding every item moves focus, because only the position
                                // equal to inputPos requests focus in initEditText.
                                notifyDataSetChanged();
                            } else {
                                editable.delete(1, temp.length());
                            }
                        } else {
                            // With a point present both branches advance, so e.g. '5.' moves on at
                            // once.
                            if (temp.length() <= 2) {
                                //输入一位小数，自动跳下个item
                                inputPos = position + 1;
                                notifyDataSetChanged();
                            } else {
                                //连续输入第三个字符，自动跳下个item
                                inputPos = position + 1;
                                notifyDataSetChanged();
                            }
                        }
                    } else {
                        temp = editable.toString();
                        int posDot = temp.indexOf(".");
                        if (posDot <= 0) {
                            if (temp.length() == 0) return;
                            if (temp.length() <= 1) {
                                //输入一位整数，手动切换
                            } else {
                                // Decimal mode also keeps a single whole digit, e.g. '57' becomes
                                // '5', but leaves focus where it is.
                                editable.delete(1, temp.length());
                            }
                        } else {
                            if (temp.length() <= 2) {
                                //输入一位小数，手动切换
                            } else {
                                //输入了小数，手动切换
                            }
                        }
                    }
                }
            };
            // Stored in the tag so the next bind of this holder can detach it.
            binding.etInput.addTextChangedListener(textWatcher);
            binding.etInput.setTag(textWatcher);
            binding.etInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                }
            });
        }
    }
}
