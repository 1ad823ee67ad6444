/*
 * Adapter that renders chat messages in a RecyclerView, choosing between two row layouts by
 * comparing each message's sender with a teacher id read from SPUtils when the adapter is created.
 * Each bind fills the avatar, name and an optional time header, then shows exactly one of a voice,
 * image or text body depending on the message type. Own rows also show a send-state indicator that
 * spins, hides or offers a retry, driven by the bean's loading value. Taps go to
 * OnItemClickListener, which must be set before any row is tapped, while scrolling, retry and
 * avatar long-press are posted to RxBus with integer codes.
 */
package com.renvirix.teacher.view.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.renvirix.teacher.R;
import com.renvirix.teacher.http.rx.RxBus;
import com.renvirix.teacher.http.utils.LogUtils;
import com.renvirix.teacher.listener.PerfectClickListener;
import com.renvirix.teacher.room.MessageBean;
import com.renvirix.teacher.utils.SPUtils;
import com.renvirix.teacher.utils.TimeUtil;
import com.renvirix.teacher.wediget.audio.VoiceImageView;
import com.renvirix.teacher.wediget.emoji.ChatTextHandle;
import com.renvirix.teacher.wediget.emoji.QMUINoQQFaceManager;
import com.qmuiteam.qmui.qqface.QMUIQQFaceCompiler;
import com.qmuiteam.qmui.qqface.QMUIQQFaceView;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 消息面板
 */
public class ChatMsgAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Backing list for every row; getList returns this same instance, so outside edits must be
     * followed by a notify call.
     */
    private ArrayList<MessageBean> mList = new ArrayList<>();
    private static final int TYPE_ME = 1;
    private static final int TYPE_OTHER = 2;
    private static final String AUDIO = "AUDIO";
    private static final String TEXT = "TEXT";
    private static final String IMAGE = "IMAGE";
    private OnItemClickListener mItemClickListener;
    /**
     * Read once at construction, so a later change to the stored id does not re-split rows already
     * shown.
     */
    private String teacher = SPUtils.getString("teacherId", "");
    /**
     * Created on the first bind of a sending row and then reused by every own row.
     */
    private Animation animation;
    //修改本地消息id和服务器返回的id
    private String localCreateTime;
    private String id;//消息id
    private String createTime;

    public void setItemClickListener(OnItemClickListener itemClickListener) {
        mItemClickListener = itemClickListener;
    }

    /**
     * Stores the three values and rebinds every visible row through a full data-set change.
     */
    public void modifyItem(String localCreateTime,String id, String createTime) {
        this.localCreateTime = localCreateTime;
        this.id = id;
        this.createTime = createTime;
        notifyDataSetChanged();
    }

    /**
     * Replaces the whole list and redraws everything, so earlier rows and their positions are
     * discarded.
     */
    public void addList(List<MessageBean> list) {
        mList.clear();
        mList.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * pos must lie between 0 and the current size, or addAll throws; only the new range is
     * announced, so rows already on screen are not rebound.
     */
    public void addList(int pos, List<MessageBean> list) {
        mList.addAll(pos, list);
        notifyItemRangeInserted(pos, list.size());
    }

    public ArrayList<MessageBean> getList() {
        return mList;
    }

    /**
     * Prepends messages at index 0; existing rows shift down by list.size() but keep the content
     * they were bound with.
     */
    public void insertHeadList(List<MessageBean> list) {
        mList.addAll(0, list);
        notifyItemRangeInserted(0, list.size());
    }

    /**
     * Appends one message and reports the new last index as inserted and then changed, so the new
     * row is bound.
     */
    public void insertItem(MessageBean bean) {
        LogUtils.i(mList.size() + "---");
        mList.add(bean);
        notifyItemInserted(getItemCount() - 1);
        notifyItemChanged(getItemCount() - 1);
        LogUtils.i(mList.size() + "---");
    }

    @Override
    public int getItemViewType(int position) {
        // A null sender fails equals and lands on the other-party layout.
        return (teacher.equals(mList.get(position).getFroms())) ? TYPE_ME : TYPE_OTHER;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        RecyclerView.ViewHolder holder;
        View view;
        // The view type chosen in getItemViewType decides both the layout and the holder class,
        // which onBindViewHolder later tells apart with instanceof.
        if (TYPE_ME == viewType) {
            view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.recycler_cell_message_board_me_new, viewGroup, false);
            holder = new MeHolder(view);
        } else {
            view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.recycler_cell_message_board_other_new, viewGroup, false);
            holder = new OtherHolder(view);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        // The context comes from the holder's own bubble view, so image loads are tied to that
        // row's view tree.
        MessageBean bean = mList.get(position);
        if (viewHolder instanceof MeHolder) {
            initMeHolder(viewHolder, bean, ((MeHolder) viewHolder).mLayout.getContext(), position);
        } else {
            initOtherHolder(viewHolder, bean, ((OtherHolder) viewHolder).mLayout.getContext(), position);
        }
    }

    private void initMeHolder(@NonNull RecyclerView.ViewHolder viewHolder, MessageBean bean, Context context, final int pos) {
        MeHolder meHolder = (MeHolder) viewHolder;
        // Tagging the image view with the bean lets the asynchronous Glide callback below drop a
        // bitmap that arrives after the holder was recycled for another message.
        meHolder.pic.setTag(R.id.iv_image, bean);
        initAvatar(meHolder.mImageView, bean.getUserImage());
        meHolder.name.setText(bean.getUserName());
        //默认显示时间
        if (0 != bean.getCreateDate())
            setTimeVisibility(meHolder.time, bean.getCreateDate(), pos);
        else
            meHolder.time.setVisibility(View.GONE);
        //判断显示语音等信息
        if (AUDIO.equals(bean.getMsgType())) {//判断消息类型 - 语音
            meHolder.pic.setVisibility(View.GONE);
            meHolder.content.setVisibility(View.GONE);
            meHolder.mVoiceImageView.setVisibility(View.VISIBLE);
            meHolder.timeLength.setVisibility(View.VISIBLE);
            meHolder.timeLength.setText(bean.getVoiceSecond() + "”");
        } else if (IMAGE.equals(bean.getMsgType())) {//消息类型 - 图片
            meHolder.pic.setVisibility(View.VISIBLE);
            meHolder.content.setVisibility(View.GONE);
            meHolder.mVoiceImageView.setVisibility(View.GONE);
            meHolder.timeLength.setVisibility(View.GONE);
            if (0 == bean.getLoading()) {
                // A loading value of 0 is treated as a finished message and its image is fetched
                // by URL; any other value is drawn from the bean's stored size and URI.
                Glide.with(context).asBitmap().load(bean.getImgUrl()).into(new SimpleTarget<Bitmap>() {
                    // ImageView.getMaxWidth needs API 16, hence the annotation.
                    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
                    @Override
                    public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
                        if (meHolder.pic.getTag(R.id.iv_image) != bean)
                            return;
                        float scale;
                        float width = bitmap.getWidth();
                        float height = bitmap.getHeight();
                        float maxWidth = meHolder.pic.getMaxWidth();
                        // The image is fitted to the view's maximum width with its aspect ratio
                        // kept; for example, an 800 by 600 bitmap with a max width of 400 gives
                        // scale 0.5, so the view becomes 400 by 300.
                        scale = maxWidth / width;
                        meHolder.pic.getLayoutParams().width = (int) maxWidth;
                        meHolder.pic.getLayoutParams().height = (int) (height * scale);
                        meHolder.pic.setImageBitmap(bitmap);
                        // pos is the position captured at bind time, so this only fires when the
                        // row bound last in the list finishes loading its image; posting to the
                        // item view delays the bus event until after the current layout pass.
                        if (pos == mList.size() - 1) {//是最后一条消息才滑到底部
                            viewHolder.itemView.post(() -> RxBus.getDefault().post(4,0));
                        }
                    }
                });
            } else {
                // Same scaling as above, but using the width and height recorded on the bean.
                float scale;
                float width = bean.getImageWidth();
                float height = bean.getImageHeight();
                float maxWidth = meHolder.pic.getMaxWidth();
                scale = maxWidth / width;
                meHolder.pic.getLayoutParams().width = (int) maxWidth;
                meHolder.pic.getLayoutParams().height = (int) (height * scale);
                LogUtils.i(bean.getImgUrl() + "---------->");
                meHolder.pic.setImageURI(Uri.parse(bean.getImgUrl()));
            }
        } else {//消息类型 - 文字
            meHolder.pic.setVisibility(View.GONE);
            meHolder.content.setVisibility(View.VISIBLE);
            meHolder.mVoiceImageView.setVisibility(View.GONE);
            meHolder.timeLength.setVisibility(View.GONE);
            // The compiler is set on every bind because the holder may have shown another message
            // before.
            meHolder.content.setCompiler(QMUIQQFaceCompiler.getInstance(new QMUINoQQFaceManager()));
            // A space is appended after the escaped content before it is displayed.
            meHolder.content.setText(ChatTextHandle.escapeToShow(bean.getContent()) + " ");
        }
        //处理加载动画
        setAnimation(meHolder, context, bean, pos);
        //item点击事件
        meHolder.mLayout.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // Both the bubble and the voice view hand the row's VoiceImageView to the
                // listener, whichever was tapped; pos is the bind-time position, not re-read at
                // click time.
                mItemClickListener.onClick(meHolder.mVoiceImageView, bean, pos);
            }
        });
        meHolder.mVoiceImageView.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                mItemClickListener.onClick(meHolder.mVoiceImageView, bean, pos);
            }
        });
    }

    /**
     * Loads the avatar with one placeholder drawable used both while loading and on error, so a
     * null or failing URL still shows an image.
     */
    private void initAvatar(ImageView view, String imageUrl) {
        RequestOptions options = new RequestOptions();
        options.placeholder(R.drawable.img_logo_holder)
                .error(R.drawable.img_logo_holder);
        Glide.with(view.getContext())
                .asDrawable()
                .apply(options)
                .load(imageUrl)
                .into(view);
    }

    private void setAnimation(@NonNull MeHolder meHolder, Context context, final MessageBean bean, final int pos) {
        // Loading value 2 shows the failure icon with a retry tap, 1 shows the spinning indicator,
        // and any other value hides the indicator and removes its listener.
        if (2 == bean.getLoading()) {
            // One Animation instance is shared by every "me" row, so only this view lets go of it
            // here and the spinner keeps running on any other row still using it.
            meHolder.loading.setAnimation(null);
            meHolder.loading.invalidate();
            meHolder.loading.setVisibility(View.VISIBLE);
            meHolder.loading.setBackgroundResource(R.drawable.icon_msg_send_failure);
            meHolder.loading.setOnClickListener(new PerfectClickListener() {
                @Override
                protected void onNoDoubleClick(View v) {
                    // Retry swaps the icon, marks the bean as sending and rebinds the row, so the
                    // next bind enters the spinner branch before event 9 carries the bean onward.
                    meHolder.loading.setBackgroundResource(R.drawable.icon_chat_progress_refresh);
                    bean.setLoading(1);
                    // The current adapter position is asked for here because the captured pos may
                    // be stale; NO_POSITION means the row is no longer in the adapter, so nothing
                    // is rebound.
                    int current = meHolder.getAdapterPosition();
                    if (current != RecyclerView.NO_POSITION)
                        notifyItemChanged(current);
                    RxBus.getDefault().post(9, bean);
                }
            });
        } else if (1 == bean.getLoading()) {
            // The animation is loaded lazily once; the linear interpolator keeps the rotation at
            // constant speed instead of easing at each loop.
            if (animation == null) {
                animation = AnimationUtils.loadAnimation(context, R.anim.anim_rotate_loading);
                animation.setInterpolator(new LinearInterpolator());
            }
            // Restarting before attaching makes a recycled row begin spinning again from the
            // shared instance.
            animation.start();
            meHolder.loading.setAnimation(animation);
            meHolder.loading.setVisibility(View.VISIBLE);
            meHolder.loading.setOnClickListener(null);
        } else {
            // Clearing the animation and listener stops a recycled row from spinning or retrying
            // for a message that no longer needs it.
            meHolder.loading.setAnimation(null);
            meHolder.loading.setOnClickListener(null);
            meHolder.loading.setVisibility(View.GONE);
        }
    }

    /**
     * Mirrors the own-message bind but has no send-state indicator and adds a long-press on the
     * avatar.
     */
    private void initOtherHolder(@NonNull RecyclerView.ViewHolder viewHolder, MessageBean bean, Context context, final int pos) {
        OtherHolder otherHolder = (OtherHolder) viewHolder;
        otherHolder.name.setText(bean.getUserName());
        initAvatar(otherHolder.mImageView, bean.getUserImage());
        if (0 != bean.getCreateDate())
            setTimeVisibility(otherHolder.time, bean.getCreateDate(), pos);
        else
            otherHolder.time.setVisibility(View.GONE);
        //判断显示语音等信息
        if (AUDIO.equals(bean.getMsgType())) {//判断消息类型 - 语音
            otherHolder.pic.setVisibility(View.GONE);
            otherHolder.content.setVisibility(View.GONE);
            otherHolder.mVoiceImageView.setVisibility(View.VISIBLE);
            otherHolder.timeLength.setVisibility(View.VISIBLE);
            // The other party's duration uses a plain apostrophe after the seconds, while own rows
            // use a closing quote mark.
            otherHolder.timeLength.setText(bean.getVoiceSecond() + "'");
        } else if (IMAGE.equals(bean.getMsgType())) {//消息类型 - 图片
            otherHolder.pic.setVisibility(View.VISIBLE);
            otherHolder.content.setVisibility(View.GONE);
            otherHolder.timeLength.setVisibility(View.GONE);
            otherHolder.mVoiceImageView.setVisibility(View.GONE);
            if (0 == bean.getLoading()) {
                // Here the tag is set only on this image path, so the callback check below
                // compares against the bean set for this load.
                otherHolder.pic.setTag(R.id.iv_image, bean);
                Glide.with(context).asBitmap().load(bean.getImgUrl()).into(new SimpleTarget<Bitmap>() {
                    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
                    @Override
                    public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
                        if (otherHolder.pic.getTag(R.id.iv_image) != bean)
                            return;
                        float scale;
                        float width = bitmap.getWidth();
                        float height = bitmap.getHeight();
                        float maxWidth = otherHolder.pic.getMaxWidth();
                        // Same aspect-fit as own rows: width is pinned to the view's maximum and
                        // height is scaled by the same factor.
                        scale = maxWidth / width;
                        otherHolder.pic.getLayoutParams().width = (int) maxWidth;
                        otherHolder.pic.getLayoutParams().height = (int) (height * scale);
                        otherHolder.pic.setImageBitmap(bitmap);
                        if (pos == mList.size() - 1) {//是最后一条消息才滑到底部
                            viewHolder.itemView.post(() -> RxBus.getDefault().post(4,0));
                        }
                    }
                });
            } else {
                // Non-zero loading values use the bean's recorded dimensions and URI instead of a
                // network load.
                float scale;
                float width = bean.getImageWidth();
                float height = bean.getImageHeight();
                float maxWidth = otherHolder.pic.getMaxWidth();
                scale = maxWidth / width;
                otherHolder.pic.getLayoutParams().width = (int) maxWidth;
                otherHolder.pic.getLayoutParams().height = (int) (height * scale);
                LogUtils.i(bean.getImgUrl() + "---------->");
                otherHolder.pic.setImageURI(Uri.parse(bean.getImgUrl()));
            }
        } else {//消息类型 - 文字
            otherHolder.pic.setVisibility(View.GONE);
            otherHolder.content.setVisibility(View.VISIBLE);
            otherHolder.mVoiceImageView.setVisibility(View.GONE);
            otherHolder.content.setCompiler(QMUIQQFaceCompiler.getInstance(new QMUINoQQFaceManager()));
            otherHolder.content.setText(ChatTextHandle.escapeToShow(bean.getContent()) + " ");
            otherHolder.timeLength.setVisibility(View.GONE);
        }
        // Long-pressing the avatar posts event 6 with the bean; returning false leaves the long
        // click unconsumed.
        otherHolder.mImageView.setOnLongClickListener(v -> {
            RxBus.getDefault().post(6, bean);
            return false;
        });
        //消息体点击事件
        otherHolder.mLayout.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // As with own rows, the voice view and bind-time pos are passed whichever part was
                // tapped.
                mItemClickListener.onClick(otherHolder.mVoiceImageView, bean, pos);
            }
        });
        otherHolder.mVoiceImageView.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                mItemClickListener.onClick(otherHolder.mVoiceImageView, bean, pos);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Counts the live backing list, so it changes as soon as mList does.
        return mList.size();
    }

    /**
     * Holds the own-message row views, including the send-state indicator that other-party rows
     * lack; lookups happen once per holder so binding reuses them.
     */
    private class MeHolder extends RecyclerView.ViewHolder {
        private TextView name;
        private QMUIQQFaceView content;
        private TextView time;
        private TextView timeLength;
        private ImageView pic;
        private ImageView loading;
        private VoiceImageView mVoiceImageView;
        private QMUIRadiusImageView mImageView;
        private LinearLayout mLayout;

        public MeHolder(@NonNull View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.tv_name);
            content = itemView.findViewById(R.id.tv_content);
            time = itemView.findViewById(R.id.tv_time);
            timeLength = itemView.findViewById(R.id.tv_time_length);
            pic = itemView.findViewById(R.id.iv_image);
            loading = itemView.findViewById(R.id.iv_loading);
            mVoiceImageView = itemView.findViewById(R.id.viv_voice);
            mLayout = itemView.findViewById(R.id.ll_message);
            mImageView = itemView.findViewById(R.id.qui_avatar);
        }
    }

    /**
     * Other-party row views; there is no loading view here, so setAnimation applies only to
     * MeHolder.
     */
    private class OtherHolder extends RecyclerView.ViewHolder {
        private TextView name;
        private QMUIQQFaceView content;
        private TextView time;
        private ImageView pic;
        private LinearLayout mLayout;
        private VoiceImageView mVoiceImageView;
        private QMUIRadiusImageView mImageView;
        private TextView timeLength;

        public OtherHolder(@NonNull View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.tv_name);
            content = itemView.findViewById(R.id.tv_content);
            time = itemView.findViewById(R.id.tv_time);
            pic = itemView.findViewById(R.id.iv_image);
            mLayout = itemView.findViewById(R.id.ll_message);
            mVoiceImageView = itemView.findViewById(R.id.viv_voice);
            mImageView = itemView.findViewById(R.id.qui_avatar);
            timeLength = itemView.findViewById(R.id.tv_time_length);
        }
    }

    /**
     * 消息条目点击回调
     */
    public interface OnItemClickListener {
        /**
         * imageView is always the row's voice view, pos the position at the time the row was
         * bound.
         */
        void onClick(VoiceImageView imageView, MessageBean bean, int pos);
    }

    /**
     * 设置消息中的时间显示
     *
     * @param view       显示的view
     * @param createDate 需要显示的time
     * @param pos        消息在列表中的位置
     */
    private void setTimeVisibility(TextView view, long createDate, int pos) {
        // The first row always shows its time; any later row shows it only when its createDate
        // exceeds the previous message's by more than 250000, for example 1,300,000 after
        // 1,000,000 gives a gap of 300,000 and shows the header, while a gap of 200,000 hides it.
        if (0 == pos) {
            view.setVisibility(View.VISIBLE);
            view.setText(TimeUtil.getTime(TimeUtil.StampToDateStr(createDate)));
        } else if (createDate - mList.get(pos - 1).getCreateDate() > 250000) {
            view.setVisibility(View.VISIBLE);
            view.setText(TimeUtil.getTime(TimeUtil.StampToDateStr(createDate)));
        } else
            view.setVisibility(View.GONE);
    }

}
