/*
 * Shows picked images in a RecyclerView, with a trailing add cell while fewer than selectMax
 * pictures are held. Every cell inflates one layout and switches between an add panel and a
 * picture panel by view type. The add cell calls onAddPicClickListener. Picture cells load either
 * a network path or the chosen local path of a LocalMedia through Glide with rounded corners, and
 * a delete icon removes the item after a confirm dialog. The list comes by reference from setList
 * and is edited in place on delete. The nested ImageLoader supplies images and cached files to an
 * XPopup viewer.
 */
package com.renvirix.teacher.view.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.renvirix.teacher.R;
import com.renvirix.teacher.entity.LocalUrlMedia;
import com.renvirix.teacher.utils.DensityUtil;
import com.renvirix.teacher.utils.RoundedCornersTransform;
import com.luck.picture.lib.entity.LocalMedia;
import com.lxj.xpopup.interfaces.XPopupImageLoader;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class SelectedImageAdapter extends RecyclerView.Adapter<SelectedImageAdapter.ViewHolder> {
    private Context context;
    private LayoutInflater mInflater;
    /**
     * After setList this is the caller's own list object, so deletions here also shrink the
     * caller's list.
     */
    private List<LocalUrlMedia> list = new ArrayList<>();
    /**
     * Upper bound on pictures; once the list reaches it, getItemCount drops the add cell.
     */
    private int selectMax = 4;
    private onAddPicClickListener mOnAddPicClickListener;

    public SelectedImageAdapter(Context context, onAddPicClickListener mOnAddPicClickListener) {
        this.context = context;
        mInflater = LayoutInflater.from(context);
        this.mOnAddPicClickListener = mOnAddPicClickListener;
    }

    public void setSelectMax(int selectMax) {
        this.selectMax = selectMax;
    }

    public void setList(List<LocalUrlMedia> list) {
        // No notify call is made here, so the caller has to refresh the adapter after swapping
        // lists.
        this.list = list;
    }

    @Override
    public int getItemCount() {
        // With selectMax 4, three pictures give four cells (three plus the add cell), and four
        // pictures give exactly four with no add cell.
        if (list.size() < selectMax) {
            return list.size() + 1;
        } else {
            return list.size();
        }
    }

    public final static int TYPE_CAMERA = 1;
    public final static int TYPE_PICTURE = 2;

    @Override
    public int getItemViewType(int position) {
        // Only the position just past the last picture is the add cell; with two pictures,
        // position 2 is TYPE_CAMERA and positions 0 and 1 are TYPE_PICTURE.
        return isShowAddItem(position) ? TYPE_CAMERA : TYPE_PICTURE;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Both view types share one layout, and onBindViewHolder hides whichever panel does not
        // apply.
        View view = mInflater.inflate(R.layout.recycler_cell_upload_pic_score, parent, false);
        final ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    private boolean isShowAddItem(int position) {
        int size = list.size() == 0 ? 0 : list.size();
        return position == size;
    }

    /**
     * 设置值
     */
    @Override
    public void onBindViewHolder(final SelectedImageAdapter.ViewHolder holder, final int position) {
        int type = getItemViewType(position);
        if (type == TYPE_CAMERA) {
            holder.rlAdd.setVisibility(View.VISIBLE);
            holder.rlPic.setVisibility(View.GONE);
            // The add cell's tap goes to the listener given to the constructor, which therefore
            // needs to be non-null.
            holder.llPic.setOnClickListener(v -> mOnAddPicClickListener.onAddPicClick());
        } else {
            holder.rlPic.setVisibility(View.VISIBLE);
            holder.rlAdd.setVisibility(View.GONE);
            holder.mIvDelete.setVisibility(View.VISIBLE);
            holder.mIvPic.setScaleType(ImageView.ScaleType.FIT_XY);
            //点击删除按钮
            holder.mIvDelete.setOnClickListener(v -> {
                AlertDialog.Builder builder = new AlertDialog.Builder(holder.itemView.getContext());
                builder.setTitle("提示");
                builder.setMessage("是否删除当前图片");
                builder.setPositiveButton("确定", (dialog, which) -> {
                    // The position is read when the dialog is confirmed, not captured at bind
                    // time, so earlier deletions do not point it at the wrong picture.
                    int index = holder.getAdapterPosition();
                    // 这里有时会返回-1造成数据下标越界,忽略即可
                    if (index != -1) {
                        list.remove(index);
                        notifyItemRemoved(index);
                        // Rebinds the cells from index onward so that each one's click and delete
                        // handling picks up its new position.
                        notifyItemRangeChanged(index, list.size());
                    }
                });
                builder.setNegativeButton("取消", (dialog, which) -> dialog.dismiss());
                builder.create().show();
            });

            // Every picture gets 8dp rounded corners on all four corners, combined with center
            // crop and the camera placeholder for both network and local sources.
            RoundedCornersTransform transform2 = new RoundedCornersTransform(holder.itemView.getContext(), DensityUtil.dip2px(8));
            transform2.setNeedCorner(true,true,true,true);
            String mimeType;
            String path;
            RequestOptions options = new RequestOptions()
                    .centerCrop()
                    .placeholder(R.drawable.icon_score_camer)
                    .transform(transform2);
            // Any picMode other than 1 is treated as a local pick and read from the LocalMedia.
            if (list.get(position).getPicMode() == 1) {//网络地址
                path = list.get(position).getPicId();
                Log.i("网络地址::", path);
                Glide.with(holder.itemView.getContext())
                        .asBitmap()
                        .load(path)
                        .apply(options)
                        .into(holder.mIvPic);
            } else {
                LocalMedia media = list.get(position).getMedia();
                mimeType = media.getMimeType();
                // Path choice: a compressed file wins whenever one exists, a crop-only result uses
                // the cut path, and anything else uses the original path.
                if (media.isCut() && !media.isCompressed()) {
                    // 裁剪过
                    path = media.getCutPath();
                } else if (media.isCompressed() || (media.isCut() && media.isCompressed())) {
                    // 压缩过,或者裁剪同时压缩过,以最终压缩过图片为准
                    path = media.getCompressPath();
                } else {
                    // 原图地址
                    path = media.getPath();
                }
                if (media.isCompressed()) {
                    // Logs the compressed file size in whole kilobytes by integer division; for
                    // example, 150000 bytes logs 146k.
                    Log.i("compress image result:", new File(media.getCompressPath()).length() / 1024 + "k");
                    Log.i("压缩地址::", media.getCompressPath());
                }
                Log.i("原图地址::", media.getPath());

                Glide.with(holder.itemView.getContext())
                        .asBitmap()
                        .load(path)
                        .apply(options)
                        .into(holder.mIvPic);
            }
            //itemView 的点击事件
            if (mItemClickListener != null) {
                // This listener is attached only if one was set before this bind. The position is
                // read at tap time so it matches the current list.
                holder.mIvPic.setOnClickListener(v -> {
                    int adapterPosition = holder.getAdapterPosition();
                    mItemClickListener.onItemClick(adapterPosition, v);
                });
            }
        }

    }

    /**
     * Implemented by the host to start picking a new picture when the add cell is tapped.
     */
    public interface onAddPicClickListener {
        void onAddPicClick();
    }

    /**
     * Holds both panels of the shared layout: rlAdd and rlPic are the two states a cell switches
     * between, and llPic takes the add tap.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView mIvPic, mIvDelete;
        RelativeLayout rlAdd, rlPic;
        LinearLayout llPic;

        public ViewHolder(View view) {
            super(view);
            mIvPic = view.findViewById(R.id.iv_pic);
            mIvDelete = view.findViewById(R.id.iv_delete);
            rlAdd = view.findViewById(R.id.rl_add);
            rlPic = view.findViewById(R.id.rl_pic);
            llPic = view.findViewById(R.id.ll_pic);
        }
    }

    /**
     * Optional, and it only reaches cells bound after setOnItemClickListener has been called.
     */
    protected OnItemClickListener mItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(int position, View v);

    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mItemClickListener = listener;
    }

    /**
     * 自定义的Loader
     */
    public static class ImageLoader implements XPopupImageLoader {
        /**
         * SIZE_ORIGINAL makes Glide load the full-resolution image for the viewer instead of one
         * scaled down to the ImageView.
         */
        @Override
        public void loadImage(int position, @NonNull Object url, @NonNull ImageView imageView) {
            //Glide 加载图片简单用法
            Glide.with(imageView).load(url)
                    .apply(new RequestOptions().placeholder(R.drawable.icon_score_camer).override(Target.SIZE_ORIGINAL))
                    .into(imageView);
        }

        //提供图片的缓存文件
        @Override
        public File getImageFile(@NonNull Context context, @NonNull Object uri) {
            File file = null;
            try {
                // submit().get() blocks the calling thread until Glide has downloaded the file or
                // found it in its cache. Any exception is printed, and the method returns null.
                file = Glide.with(context)
                        .downloadOnly()
                        .load(uri).submit().get();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return file;
        }
    }
}
