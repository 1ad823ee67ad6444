/*
 * Shows a list of system messages in a RecyclerView and picks one of fifteen row layouts for each
 * message from its msgType string. Callers fill it through setList or addList. getItemViewType
 * maps each msgType to an ITEM_TYPE constant, onCreateViewHolder turns that constant into a layout
 * and matching holder, and onBindViewHolder copies fields of the message's content model into that
 * holder's text views. The holders are inner classes that share mDataList and msgInterface, which
 * lets the pay and reorder taps in some order rows hand the tapped message back to the caller.
 */
package com.renvirix.teacher.view.message;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvirix.teacher.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 系统消息列表适配器
 */
public class SystemMsgAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Backing rows in display order. The reference is never reassigned, only cleared or appended
     * to, so holders that look up by adapter position always read this same list.
     */
    private List<SystemMsgModel.SystemMsgM> mDataList = new ArrayList<>();

    private Context mContext;
    private LayoutInflater mLayoutInflater;
    /**
     * Receiver for pay and reorder taps. It may be null, and in that case the click handlers do
     * nothing.
     */
    private MsgInterface msgInterface;

    /**
     * View type ids, one for each msgType string. They must stay distinct because RecyclerView
     * pools recycled holders per view type and onCreateViewHolder picks the layout by this value.
     * TK types use 1 to 6, ZB types 7 to 9 and ORDER types 10 to 15.
     */
    public static final int ITEM_TYPE_TK1 = 1;
    public static final int ITEM_TYPE_TK2 = 2;
    public static final int ITEM_TYPE_TK3 = 3;
    public static final int ITEM_TYPE_TK4 = 4;
    public static final int ITEM_TYPE_TK5 = 5;
    public static final int ITEM_TYPE_TK6 = 6;

    public static final int ITEM_TYPE_ZB1 = 7;
    public static final int ITEM_TYPE_ZB2 = 8;
    public static final int ITEM_TYPE_ZB3 = 9;

    public static final int ITEM_TYPE_ORDER1 = 10;
    public static final int ITEM_TYPE_ORDER2 = 11;
    public static final int ITEM_TYPE_ORDER3 = 12;
    public static final int ITEM_TYPE_ORDER4 = 13;
    public static final int ITEM_TYPE_ORDER5 = 14;
    public static final int ITEM_TYPE_ORDER6 = 15;

    /**
     * The inflater is made once from the context and reused for every row. msgInf may be null.
     */
    public SystemMsgAdapter(Context context,MsgInterface msgInf) {
        this.mContext = context;
        this.mLayoutInflater = LayoutInflater.from(context);
        this.msgInterface = msgInf;
    }

    /**
     * Replaces all rows. The incoming elements are copied into mDataList, so later changes to the
     * caller's list do not reach the adapter until the next setList. A null list makes addAll
     * throw after the old rows are already gone.
     */
    public void setList(List<SystemMsgModel.SystemMsgM> list) {
        mDataList.clear();
        mDataList.addAll(list);
        // A full change notice rebinds every visible row and asks again for each view type, since
        // positions and types may all have shifted.
        notifyDataSetChanged();
    }

    //添加数据
    public void addList(List<SystemMsgModel.SystemMsgM> list) {
        // Appends after the existing rows. Nothing is filtered, so a message added twice shows
        // twice.
        mDataList.addAll(list);
        // Notifies the whole set even though only the tail changed, so existing rows are rebound
        // too.
        notifyDataSetChanged();
    }

    //获取条目的个数
    public int getContentItemCount() {
        // Size of the backing list; getItemCount reports this same value.
        return mDataList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Compares the message's msgType with each known string in turn and returns the first
        // match. Example: "zb_2" fails the six tk tests and zb_1, then matches zb_2 and yields
        // ITEM_TYPE_ZB2, which is 8. Any string not listed, such as "order_7", falls through to
        // ITEM_TYPE_TK1, so that row is drawn with the tk1 layout. Matching is exact and
        // case-sensitive.
        return mDataList.get(position).msgType.equals("tk_1") ? ITEM_TYPE_TK1 :
                mDataList.get(position).msgType.equals("tk_2") ? ITEM_TYPE_TK2 :
                        mDataList.get(position).msgType.equals("tk_3") ? ITEM_TYPE_TK3 :
                                mDataList.get(position).msgType.equals("tk_4") ? ITEM_TYPE_TK4 :
                                        mDataList.get(position).msgType.equals("tk_5") ? ITEM_TYPE_TK5 :
                                                mDataList.get(position).msgType.equals("tk_6") ? ITEM_TYPE_TK6 :
                                                        mDataList.get(position).msgType.equals("zb_1") ? ITEM_TYPE_ZB1 :
                                                                mDataList.get(position).msgType.equals("zb_2") ? ITEM_TYPE_ZB2 :
                                                                        mDataList.get(position).msgType.equals("zb_3") ? ITEM_TYPE_ZB3 :
                                                                                mDataList.get(position).msgType.equals("order_1") ? ITEM_TYPE_ORDER1 :
                                                                                        mDataList.get(position).msgType.equals("order_2") ? ITEM_TYPE_ORDER2 :
                                                                                                mDataList.get(position).msgType.equals("order_3") ? ITEM_TYPE_ORDER3 :
                                                                                                        mDataList.get(position).msgType.equals("order_4") ? ITEM_TYPE_ORDER4 :
                                                                                                                mDataList.get(position).msgType.equals("order_5") ? ITEM_TYPE_ORDER5 :
                                                                                                                        mDataList.get(position).msgType.equals("order_6") ? ITEM_TYPE_ORDER6 :
                                                                                                                                ITEM_TYPE_TK1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Maps the view type back to a layout and holder of the same family. Inflating with
        // attachToRoot false lets RecyclerView add the row itself while the parent's layout params
        // still apply.
        if (viewType == ITEM_TYPE_TK1) {
            return new ContentTK1ViewHolder(mLayoutInflater.inflate(R.layout.item_systemmsg_tk1, parent, false));
        } else if (viewType == ITEM_TYPE_TK2) {
            return new ContentTK2ViewHolder(mLayoutInflater.inflate(R.layout.item_systemmsg_tk2, parent, false));
        } else if (viewType == ITEM_TYPE_TK3) {
            return new ContentTK3ViewHolder(mLayoutInflater.inflate(R.layout.item_systemmsg_tk3, parent, false));
        } else if (viewType == ITEM_TYPE_TK4) {
            return new ContentTK4ViewHolder(mLayoutInflater.inflate(R.layout.item_systemmsg_tk4, parent, false));
        } else if (viewType == ITEM_TYPE_TK5) {
            return new ContentTK5ViewHolder(mLayoutInflater.inflate(R.layout.item_systemmsg_tk5, parent, false));
        } else if (viewType == ITEM_TYPE_TK6) {
            return new ContentTK6ViewHolder(mLayoutInflater.inflate(R.layout.item_systemmsg_tk6, parent, false));
        } else if (viewType == ITEM_TYPE_ZB1) {
            return new ContentZB1ViewHolder(mLayoutInflater.inflate(R.layout.item_systemmsg_zb1, parent, false));
        } else if (viewType == ITEM_TYPE_ZB2) {
            return new ContentZB2ViewHolder(mLayoutInflater.inflate(R.layout.item_systemmsg_zb2, parent, false));
        } else if (viewType == ITEM_TYPE_ZB3) {
            return new ContentZB3ViewHolder(mLayoutInflater.inflate(R.layout.item_systemmsg_zb3, parent, false));
        } else if (viewType == ITEM_TYPE_ORDER1) {
            return new ContentOrder1ViewHolder(mLayoutInflater.inflate(R.layout.item_systemmsg_order1, parent, false));
        } else if (viewType == ITEM_TYPE_ORDER2) {
            return new ContentOrder2ViewHolder(mLayoutInflater.inflate(R.layout.item_systemmsg_order2, parent, false));
        } else if (viewType == ITEM_TYPE_ORDER3) {
            return new ContentOrder3ViewHolder(mLayoutInflater.inflate(R.layout.item_systemmsg_order3, parent, false));
        } else if (viewType == ITEM_TYPE_ORDER4) {
            return new ContentOrder4ViewHolder(mLayoutInflater.inflate(R.layout.item_systemmsg_order4, parent, false));
        } else if (viewType == ITEM_TYPE_ORDER5) {
            return new ContentOrder5ViewHolder(mLayoutInflater.inflate(R.layout.item_systemmsg_order5, parent, false));
        } else if (viewType == ITEM_TYPE_ORDER6) {
            return new ContentOrder6ViewHolder(mLayoutInflater.inflate(R.layout.item_systemmsg_order6, parent, false));
        }
        // Reached only for a view type outside 1 to 15. getItemViewType never returns one, since
        // its fallback is ITEM_TYPE_TK1.
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Reads the message at this position. Which fields are copied depends on the holder class
        // created for its view type.
        SystemMsgModel.SystemMsgM systemMsgM = mDataList.get(position);
        // Exactly one branch matches, because the holder classes are unrelated types. In every
        // branch tvTime gets msgTime, and tvContent gets the content string rewritten by
        // RegexUtil.SystemMsgContentInit and parsed by Html.fromHtml, so markup shows as styled
        // text. Each branch sets every view its holder binds, so text left from a recycled message
        // is always overwritten. ORDER1, 2, 3, 5 and 6 rows show only time and content. ORDER4
        // adds teacher, msgTime as class time and address.
        if (holder instanceof ContentTK1ViewHolder) {

            ((ContentTK1ViewHolder) holder).tvTime.setText(systemMsgM.getContentModel().msgTime);
            ((ContentTK1ViewHolder) holder).tvContent.setText(Html.fromHtml(RegexUtil.SystemMsgContentInit(systemMsgM.getContentModel().content)));
            ((ContentTK1ViewHolder) holder).tvClassName.setText(systemMsgM.getContentModel().destClassName);
            ((ContentTK1ViewHolder) holder).tvClassNum.setText(systemMsgM.getContentModel().destNum);
            ((ContentTK1ViewHolder) holder).tvClassRoom.setText(systemMsgM.getContentModel().address);
            ((ContentTK1ViewHolder) holder).tvTeacher.setText(systemMsgM.getContentModel().teacher);

        } else if (holder instanceof ContentTK2ViewHolder) {

            ((ContentTK2ViewHolder) holder).tvTime.setText(systemMsgM.getContentModel().msgTime);
            ((ContentTK2ViewHolder) holder).tvContent.setText(Html.fromHtml(RegexUtil.SystemMsgContentInit(systemMsgM.getContentModel().content)));
            ((ContentTK2ViewHolder) holder).tvClassName.setText(systemMsgM.getContentModel().destClassName);
            ((ContentTK2ViewHolder) holder).tvClassNum.setText(systemMsgM.getContentModel().destNum);
            ((ContentTK2ViewHolder) holder).tvOriginClass.setText(systemMsgM.getContentModel().originClassName);
            ((ContentTK2ViewHolder) holder).tvOriginTime.setText(systemMsgM.getContentModel().oriNum);

        } else if (holder instanceof ContentTK3ViewHolder) {

            ((ContentTK3ViewHolder) holder).tvTime.setText(systemMsgM.getContentModel().msgTime);
            ((ContentTK3ViewHolder) holder).tvContent.setText(Html.fromHtml(RegexUtil.SystemMsgContentInit(systemMsgM.getContentModel().content)));
            ((ContentTK3ViewHolder) holder).tvClassName.setText(systemMsgM.getContentModel().destClassName);
            ((ContentTK3ViewHolder) holder).tvClassNum.setText(systemMsgM.getContentModel().destNum);
            ((ContentTK3ViewHolder) holder).tvClassNameNew.setText(systemMsgM.getContentModel().destClassName);
            ((ContentTK3ViewHolder) holder).tvClassTime.setText(systemMsgM.getContentModel().oriNum);

        } else if (holder instanceof ContentTK4ViewHolder) {

            ((ContentTK4ViewHolder) holder).tvTime.setText(systemMsgM.getContentModel().msgTime);
            ((ContentTK4ViewHolder) holder).tvContent.setText(Html.fromHtml(RegexUtil.SystemMsgContentInit(systemMsgM.getContentModel().content)));
            ((ContentTK4ViewHolder) holder).tvClassTime.setText(systemMsgM.getContentModel().oriNum);

        } else if (holder instanceof ContentTK5ViewHolder) {

            ((ContentTK5ViewHolder) holder).tvTime.setText(systemMsgM.getContentModel().msgTime);
            ((ContentTK5ViewHolder) holder).tvContent.setText(Html.fromHtml(RegexUtil.SystemMsgContentInit(systemMsgM.getContentModel().content)));
            ((ContentTK5ViewHolder) holder).tvClassName.setText(systemMsgM.getContentModel().originClassName);

        } else if (holder instanceof ContentTK6ViewHolder) {

            ((ContentTK6ViewHolder) holder).tvTime.setText(systemMsgM.getContentModel().msgTime);
            ((ContentTK6ViewHolder) holder).tvContent.setText(Html.fromHtml(RegexUtil.SystemMsgContentInit(systemMsgM.getContentModel().content)));
            ((ContentTK6ViewHolder) holder).tvClassName.setText(systemMsgM.getContentModel().originClassName);

        } else if (holder instanceof ContentZB1ViewHolder) {

            ((ContentZB1ViewHolder) holder).tvTime.setText(systemMsgM.getContentModel().msgTime);
            ((ContentZB1ViewHolder) holder).tvContent.setText(Html.fromHtml(RegexUtil.SystemMsgContentInit(systemMsgM.getContentModel().content)));
            ((ContentZB1ViewHolder) holder).tvClassName.setText(systemMsgM.getContentModel().destClassName);
            ((ContentZB1ViewHolder) holder).tvClassNum.setText(systemMsgM.getContentModel().destNum);
            ((ContentZB1ViewHolder) holder).tvClassRoom.setText(systemMsgM.getContentModel().address);
            ((ContentZB1ViewHolder) holder).tvTeacher.setText(systemMsgM.getContentModel().teacher);

        } else if (holder instanceof ContentZB2ViewHolder) {

            ((ContentZB2ViewHolder) holder).tvTime.setText(systemMsgM.getContentModel().msgTime);
            ((ContentZB2ViewHolder) holder).tvContent.setText(Html.fromHtml(RegexUtil.SystemMsgContentInit(systemMsgM.getContentModel().content)));
            ((ContentZB2ViewHolder) holder).tvClassName.setText(systemMsgM.getContentModel().destClassName);
            ((ContentZB2ViewHolder) holder).tvClassNum.setText(systemMsgM.getContentModel().destNum);
            ((ContentZB2ViewHolder) holder).tvClassNameOld.setText(systemMsgM.getContentModel().originClassName);

        } else if (holder instanceof ContentZB3ViewHolder) {

            ((ContentZB3ViewHolder) holder).tvTime.setText(systemMsgM.getContentModel().msgTime);
            ((ContentZB3ViewHolder) holder).tvContent.setText(Html.fromHtml(RegexUtil.SystemMsgContentInit(systemMsgM.getContentModel().content)));
            ((ContentZB3ViewHolder) holder).tvClassName.setText(systemMsgM.getContentModel().destClassName);
            ((ContentZB3ViewHolder) holder).tvClassNum.setText(systemMsgM.getContentModel().destNum);
            ((ContentZB3ViewHolder) holder).tvClassNameNew.setText(systemMsgM.getContentModel().destClassName);
            ((ContentZB3ViewHolder) holder).tvTimeLast.setText(systemMsgM.getContentModel().msgTime);

        } else if (holder instanceof ContentOrder1ViewHolder) {

            ((ContentOrder1ViewHolder) holder).tvTime.setText(systemMsgM.getContentModel().msgTime);
            ((ContentOrder1ViewHolder) holder).tvContent.setText(Html.fromHtml(RegexUtil.SystemMsgContentInit(systemMsgM.getContentModel().content)));

        } else if (holder instanceof ContentOrder2ViewHolder) {

            ((ContentOrder2ViewHolder) holder).tvTime.setText(systemMsgM.getContentModel().msgTime);
            ((ContentOrder2ViewHolder) holder).tvContent.setText(Html.fromHtml(RegexUtil.SystemMsgContentInit(systemMsgM.getContentModel().content)));

        } else if (holder instanceof ContentOrder3ViewHolder) {

            ((ContentOrder3ViewHolder) holder).tvTime.setText(systemMsgM.getContentModel().msgTime);
            ((ContentOrder3ViewHolder) holder).tvContent.setText(Html.fromHtml(RegexUtil.SystemMsgContentInit(systemMsgM.getContentModel().content)));

        } else if (holder instanceof ContentOrder4ViewHolder) {

            ((ContentOrder4ViewHolder) holder).tvTime.setText(systemMsgM.getContentModel().msgTime);
            ((ContentOrder4ViewHolder) holder).tvContent.setText(Html.fromHtml(RegexUtil.SystemMsgContentInit(systemMsgM.getContentModel().content)));

            ((ContentOrder4ViewHolder) holder).tvTeacher.setText(systemMsgM.getContentModel().teacher);
            ((ContentOrder4ViewHolder) holder).tvClassTime.setText(systemMsgM.getContentModel().msgTime);
            ((ContentOrder4ViewHolder) holder).tvClassRoom.setText(systemMsgM.getContentModel().address);

        } else if (holder instanceof ContentOrder5ViewHolder) {

            ((ContentOrder5ViewHolder) holder).tvTime.setText(systemMsgM.getContentModel().msgTime);
            ((ContentOrder5ViewHolder) holder).tvContent.setText(Html.fromHtml(RegexUtil.SystemMsgContentInit(systemMsgM.getContentModel().content)));

        } else if (holder instanceof ContentOrder6ViewHolder) {

            ((ContentOrder6ViewHolder) holder).tvTime.setText(systemMsgM.getContentModel().msgTime);
            ((ContentOrder6ViewHolder) holder).tvContent.setText(Html.fromHtml(RegexUtil.SystemMsgContentInit(systemMsgM.getContentModel().content)));

        }
    }

    @Override
    public int getItemCount() {
        // RecyclerView sizes the list from this value. It always equals getContentItemCount, so
        // both follow mDataList.
        return getContentItemCount();
    }

    /**
     * Callback the host supplies to act on a tapped message. Each method receives the element
     * stored in mDataList itself.
     */
    public interface MsgInterface {
        /**
         * Called from the reorder view of ORDER2, ORDER3 and ORDER6 rows.
         */
        void reorder(SystemMsgModel.SystemMsgM msg);
        /**
         * Called from the pay view of ORDER1 rows.
         */
        void topay(SystemMsgModel.SystemMsgM msg);
    }

    /**
     * Holder for tk_1 rows and for any msgType the adapter does not recognise. Like every holder
     * here it is an inner class, so it keeps a reference to the adapter.
     */
    public class ContentTK1ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_content)
        TextView tvContent;

        @BindView(R.id.tv_classname)
        TextView tvClassName;
        @BindView(R.id.tv_classnum)
        TextView tvClassNum;
        @BindView(R.id.tv_classroom)
        TextView tvClassRoom;
        @BindView(R.id.tv_teacher)
        TextView tvTeacher;

        public ContentTK1ViewHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields from itemView. Doing this in the constructor guarantees
            // they are set before onBindViewHolder writes to them.
            ButterKnife.bind(this, itemView);
            // Makes the whole row clickable, but onClick below is empty, so a tap does nothing
            // here.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {

        }
    }

    /**
     * Holder for tk_2 rows, which show both the destination and the origin class.
     */
    public class ContentTK2ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_content)
        TextView tvContent;

        @BindView(R.id.tv_classname)
        TextView tvClassName;
        @BindView(R.id.tv_classnum)
        TextView tvClassNum;
        @BindView(R.id.tv_originclass)
        TextView tvOriginClass;
        @BindView(R.id.tv_origintime)
        TextView tvOriginTime;

        public ContentTK2ViewHolder(View itemView) {
            super(itemView);
            // Binds all six fields at construction, so a recycled holder never needs to look them
            // up again.
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {

        }
    }

    /**
     * Holder for tk_3 rows, with a new class name and a class time view beside the shared ones.
     */
    public class ContentTK3ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_content)
        TextView tvContent;

        @BindView(R.id.tv_classname)
        TextView tvClassName;
        @BindView(R.id.tv_classnum)
        TextView tvClassNum;
        @BindView(R.id.tv_classnamenew)
        TextView tvClassNameNew;
        @BindView(R.id.tv_classtime)
        TextView tvClassTime;

        public ContentTK3ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {

        }
    }

    /**
     * Holder for tk_4 rows; besides time and content it shows only a class time.
     */
    public class ContentTK4ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_content)
        TextView tvContent;

        @BindView(R.id.tv_classtime)
        TextView tvClassTime;

        public ContentTK4ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {

        }
    }

    /**
     * Holder for tk_5 rows, which carry a single class name view.
     */
    public class ContentTK5ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_content)
        TextView tvContent;

        @BindView(R.id.tv_classname)
        TextView tvClassName;

        public ContentTK5ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {

        }
    }

    /**
     * Holder for tk_6 rows. Its fields match tk_5, and its branch in onBindViewHolder fills them
     * the same way.
     */
    public class ContentTK6ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_content)
        TextView tvContent;

        @BindView(R.id.tv_classname)
        TextView tvClassName;

        public ContentTK6ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {

        }
    }

    /**
     * Holder for zb_1 rows. Its fields match the tk_1 holder, and both are filled from the same
     * content fields.
     */
    public class ContentZB1ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_content)
        TextView tvContent;

        @BindView(R.id.tv_classname)
        TextView tvClassName;
        @BindView(R.id.tv_classnum)
        TextView tvClassNum;
        @BindView(R.id.tv_classroom)
        TextView tvClassRoom;
        @BindView(R.id.tv_teacher)
        TextView tvTeacher;

        public ContentZB1ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {

        }
    }

    /**
     * Holder for zb_2 rows, with an old class name view next to the current one.
     */
    public class ContentZB2ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_content)
        TextView tvContent;

        @BindView(R.id.tv_classname)
        TextView tvClassName;
        @BindView(R.id.tv_classnum)
        TextView tvClassNum;
        @BindView(R.id.tv_classnameold)
        TextView tvClassNameOld;

        public ContentZB2ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {

        }
    }

    /**
     * Holder for zb_3 rows, adding a new class name and a last time view.
     */
    public class ContentZB3ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_content)
        TextView tvContent;

        @BindView(R.id.tv_classname)
        TextView tvClassName;
        @BindView(R.id.tv_classnum)
        TextView tvClassNum;
        @BindView(R.id.tv_classnamenew)
        TextView tvClassNameNew;
        @BindView(R.id.tv_timelast)
        TextView tvTimeLast;

        public ContentZB3ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {

        }
    }

    public class ContentOrder1ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_content)
        TextView tvContent;

        public ContentOrder1ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Row taps reach onClick too, but the switch ignores any id other than tv_pay.
            itemView.setOnClickListener(this);
        }

        /**
         * One method serves two listeners: the row listener set in the constructor and the
         * debounced pay listener set during binding.
         */
        @Override
        @OnClick({R.id.tv_pay})
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.tv_pay:
                    // With no callback supplied, the tap is dropped.
                    if (msgInterface != null) {
                        // getAdapterPosition gives this holder's current place in the adapter, so
                        // the message passed is the one now shown in this row, not the one at the
                        // position where it was first bound.
                        msgInterface.topay(mDataList.get(getAdapterPosition()));
                    }
                    break;
            }
        }
    }

    /**
     * Holder for order_2 rows. Taps on its reorder view are passed to MsgInterface.reorder.
     */
    public class ContentOrder2ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_content)
        TextView tvContent;

        public ContentOrder2ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Row taps also arrive at onClick, where they match no case and are ignored.
            itemView.setOnClickListener(this);
        }

        @Override
        @OnClick({R.id.tv_reorder})
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.tv_reorder:
                    if (msgInterface != null) {
                        // Hands the message at the holder's current adapter position to the host
                        // for reordering.
                        msgInterface.reorder(mDataList.get(getAdapterPosition()));
                    }
                    break;
            }
        }
    }

    /**
     * Holder for order_3 rows. Its reorder view behaves the same way as the one in order_2.
     */
    public class ContentOrder3ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_content)
        TextView tvContent;

        public ContentOrder3ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        @OnClick({R.id.tv_reorder})
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.tv_reorder:
                    if (msgInterface != null) {
                        // Same path as order_2: the tapped row's current message goes to reorder,
                        // and only when a callback exists.
                        msgInterface.reorder(mDataList.get(getAdapterPosition()));
                    }
                    break;
            }
        }
    }

    /**
     * Holder for order_4 rows. It shows teacher, class time and classroom, and nothing in it
     * reacts to taps.
     */
    public class ContentOrder4ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_content)
        TextView tvContent;

        @BindView(R.id.tv_teacher)
        TextView tvTeacher;
        @BindView(R.id.tv_classtime)
        TextView tvClassTime;
        @BindView(R.id.tv_classroom)
        TextView tvClassRoom;

        public ContentOrder4ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {

        }
    }

    /**
     * Holder for order_5 rows. It shows only time and content, and its onClick is empty.
     */
    public class ContentOrder5ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_content)
        TextView tvContent;

        public ContentOrder5ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {

        }
    }

    /**
     * Holder for order_6 rows. Its reorder view reports to MsgInterface.reorder, as in order_2 and
     * order_3.
     */
    public class ContentOrder6ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_content)
        TextView tvContent;

        public ContentOrder6ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        @OnClick({R.id.tv_reorder})
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.tv_reorder:
                    if (msgInterface != null) {
                        // Passes the message at this holder's current adapter position to the
                        // host's reorder callback.
                        msgInterface.reorder(mDataList.get(getAdapterPosition()));
                    }
                    break;
            }
        }
    }
}
