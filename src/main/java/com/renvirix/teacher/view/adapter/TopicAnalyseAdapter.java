/*
 * Binds per-question results into rows, each with a numbered title carrying getScore, a separate
 * label carrying getStdScore, a correct or wrong icon, and the question content and answer
 * rendered from HTML through RichText. A row counts as correct only when the two score strings are
 * equal. Correct rows start with the analysis collapsed, while wrong or unscored rows start with
 * it expanded. Tapping an image in either rich text opens a full-screen viewer at that image, and
 * the check-analysis label toggles the analysis panel.
 */
package com.renvirix.teacher.view.adapter;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;

import com.renvirix.teacher.R;
import com.renvirix.teacher.base.BaseRecyclerViewAdapter;
import com.renvirix.teacher.base.BaseRecyclerViewHolder;
import com.renvirix.teacher.databinding.RecyclerItemCellTopicForAnalyseBinding;
import com.renvirix.teacher.entity.StudentAnalyseBean;
import com.renvirix.teacher.listener.PerfectClickListener;
import com.renvirix.teacher.utils.BaseTools;
import com.renvirix.teacher.view.activity.FullScreenSingleImageForUrlActivity;
import com.zzhoujay.richtext.ImageHolder;
import com.zzhoujay.richtext.RichText;
import com.zzhoujay.richtext.callback.OnImageClickListener;
import com.zzhoujay.richtext.callback.SimpleImageFixCallback;

import java.util.ArrayList;
import java.util.List;

public class TopicAnalyseAdapter extends BaseRecyclerViewAdapter<StudentAnalyseBean.DataBean> {
    @NonNull
    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new TopicHolder(viewGroup, R.layout.recycler_item_cell_topic_for_analyse);
    }

    private class TopicHolder extends BaseRecyclerViewHolder<StudentAnalyseBean.DataBean, RecyclerItemCellTopicForAnalyseBinding> {

        public TopicHolder(ViewGroup viewGroup, int layoutId) {
            super(viewGroup, layoutId);
        }

        @Override
        public void onBindViewHolder(StudentAnalyseBean.DataBean bean, int position) {
            // The score label shows getStdScore, while the title below carries getScore, with "0"
            // in place of an empty one.
            binding.tvScore.setText(bean.getStdScore() + "分");
            // The question number is position + 1, run through BaseTools.cvt before it goes into
            // the title.
            binding.tvTitle.setText("第" + BaseTools.cvt(position + 1, true) + "题  " + (BaseTools.stringIsEmpty(bean.getScore()) ? "0" : bean.getScore()) + "分");
            // Sets RichText's cache directory on every bind, before any fromHtml call below.
            RichText.initCacheDir(itemView.getContext());

            if (!BaseTools.stringIsEmpty(bean.getScore())) {
                // The scores are compared as text, so the match must be exact: "5" against "5"
                // gets the correct styling, while "3" against "5" gets the error styling.
                if (bean.getScore().equals(bean.getStdScore())) {
                    binding.ivCorrectStatus.setBackgroundResource(R.drawable.icon_topic_correct);
                    binding.tvScore.setTextColor(Color.parseColor("#ff39a5f5"));
                    binding.tvCheckAnalyse.setText("查看解析");
                    binding.tvTopicAnalyse.setVisibility(View.GONE);
                    binding.ivArrow.setBackgroundResource(R.drawable.icon_arrow_down_black);
                } else {
                    binding.ivCorrectStatus.setBackgroundResource(R.drawable.icon_topic_error);
                    binding.tvScore.setTextColor(Color.parseColor("#FFFF5A5A"));
                    binding.tvCheckAnalyse.setText("收起解析");
                    binding.tvTopicAnalyse.setVisibility(View.VISIBLE);
                    binding.ivArrow.setBackgroundResource(R.drawable.icon_arrow_up_black);
                }
            } else {
                // An empty getScore takes the same path as a mismatch: error icon, red score and
                // the analysis shown.
                binding.ivCorrectStatus.setBackgroundResource(R.drawable.icon_topic_error);
                binding.tvScore.setTextColor(Color.parseColor("#FFFF5A5A"));
                binding.tvCheckAnalyse.setText("收起解析");
                binding.tvTopicAnalyse.setVisibility(View.VISIBLE);
                binding.ivArrow.setBackgroundResource(R.drawable.icon_arrow_up_black);
            }


            // Both rich texts share this callback; an image wider than tvTopicDetail's current
            // width is scaled to fit, and narrower images keep their size.
            SimpleImageFixCallback mCallback = new SimpleImageFixCallback() {
                @Override
                public void onImageReady(ImageHolder holder, int imageWidth, int imageHeight) {
                    if (imageWidth > binding.tvTopicDetail.getWidth()) {
                        holder.setAutoFix(true);
                    }
                }
            };

            // With empty content the view is cleared.
            if (!BaseTools.stringIsEmpty(bean.getContentsweb())) {
                RichText.fromHtml(bean.getContentsweb())
                        .autoFix(false)
                        .fix(mCallback)
                        .imageClick(new OnImageClickListener() {
                            @Override
                            public void imageClicked(List<String> imageUrls, int position) {
                                // Bundle.putStringArrayList takes an ArrayList, so the URLs are
                                // copied into one; position is the tapped image's index in that
                                // list.
                                ArrayList<String> list = new ArrayList<>();
                                list.addAll(imageUrls);
                                Bundle bundle = new Bundle();
                                bundle.putInt("position", position);
                                bundle.putStringArrayList("imageList", list);
                                FullScreenSingleImageForUrlActivity.start(bundle);
                            }
                        })
                        .showBorder(false)
                        .into(binding.tvTopicDetail);
            } else {
                binding.tvTopicDetail.setText("");
            }


            if (!BaseTools.stringIsEmpty(bean.getAnswerweb())) {
                // The answer HTML goes into tvTopicAnalyse, the panel that the check label shows
                // and hides.
                RichText.fromHtml(bean.getAnswerweb())
                        .autoFix(false)
                        .fix(mCallback)
                        .imageClick(new OnImageClickListener() {
                            @Override
                            public void imageClicked(List<String> imageUrls, int position) {
                                ArrayList<String> list = new ArrayList<>();
                                list.addAll(imageUrls);
                                Bundle bundle = new Bundle();
                                bundle.putInt("position", position);
                                bundle.putStringArrayList("imageList", list);
                                FullScreenSingleImageForUrlActivity.start(bundle);
                            }
                        })
                        .showBorder(false)
                        .into(binding.tvTopicAnalyse);

            } else {
                // Holders are reused, so clearing stops a row from keeping the previous question's
                // answer.
                binding.tvTopicAnalyse.setText("");
            }

            // The toggle reads the panel's current visibility, so it starts from whatever state
            // the score check above set.
            binding.tvCheckAnalyse.setOnClickListener(new PerfectClickListener() {
                @Override
                protected void onNoDoubleClick(View v) {
                    if (binding.tvTopicAnalyse.getVisibility() == View.GONE) {
                        binding.tvCheckAnalyse.setText("收起解析");
                        binding.tvTopicAnalyse.setVisibility(View.VISIBLE);
                        binding.ivArrow.setBackgroundResource(R.drawable.icon_arrow_up_black);
                    } else {
                        binding.tvCheckAnalyse.setText("查看解析");
                        binding.tvTopicAnalyse.setVisibility(View.GONE);
                        binding.ivArrow.setBackgroundResource(R.drawable.icon_arrow_down_black);
                    }
                }
            });
        }
    }
}
