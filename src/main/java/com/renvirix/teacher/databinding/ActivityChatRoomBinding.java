/*
 * Turns the inflated chat room view tree into typed fields and keeps the included title binding in
 * step with this one. A binding is built either by DataBindingUtil.inflate or by inflating with no
 * parent and passing the root to bind, which checks the root's layout tag before calling the
 * constructor. The constructor fills every field through mapBindings, registers the title as a
 * child binding, stores this binding on the root and marks everything dirty. From then on
 * mDirtyFlags is shared by invalidateAll, onChangeLlTitle, hasPendingBindings and executeBindings
 * under a lock on this object, and each of the public ones also forwards to llTitle.
 */
package com.renvirix.teacher.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renvirix.teacher.R;
import com.renvirix.teacher.wediget.audio.RecordAudioButton;
import com.renvirix.teacher.wediget.emoji.ChatEditText;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds activity_chat_room: the chat title (layout_title_for_chat), the message list in its refresh
 * layout, the input bar, the face and picture panel and the spacer under them. The root has the id
 * root, so it is a public field.
 */
public class ActivityChatRoomBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final RecordAudioButton btnVoice;
    @NonNull
    public final FrameLayout flFaceImg;
    @NonNull
    public final ChatEditText input;
    @NonNull
    public final ImageView ivAdd;
    @NonNull
    public final ImageView ivAlbum;
    @NonNull
    public final ImageView ivCame;
    @NonNull
    public final ImageView ivFace;
    @NonNull
    public final ImageView ivVoiceInput;
    @NonNull
    public final LinearLayout layoutImg;
    @NonNull
    public final LinearLayout linData;
    @NonNull
    public final RecyclerView listView;
    @Nullable
    public final LayoutTitleForChatBinding llTitle;
    /**
     * Bit value 1 means the included title reported a change and bit value 2 means a full rebind
     * was asked for; zero means nothing is pending. Every write happens inside synchronized
     * (this).
     */
    private long mDirtyFlags;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final LinearLayout root;
    @NonNull
    public final RecyclerView rvFace;
    @NonNull
    public final TextView tvSend;
    @NonNull
    public final View vEmpty;

    static {
        // Seventeen slots, one per indexed view: index 0 is the root, 1 holds the included title
        // binding, and 2 to 16 hold the views mapped below.
        sIncludes = new IncludedLayouts(17);
        // The include sits directly under the root (parent index 0), its binding goes into slot 1
        // and it is built from layout_title_for_chat.
        sIncludes.setIncludes(0, new String[]{"layout_title_for_chat"}, new int[]{1}, new int[]{R.layout.layout_title_for_chat});
        sViewsWithIds = new SparseIntArray();
        // Each view id is mapped to the slot mapBindings fills with that view, and the slot
        // numbers must match the casts in the constructor: R.id.tv_send goes to slot 10, which is
        // read back as a TextView.
        sViewsWithIds.put(R.id.lin_data, 2);
        sViewsWithIds.put(R.id.refresh_layout, 3);
        sViewsWithIds.put(R.id.list_view, 4);
        sViewsWithIds.put(R.id.iv_voice_input, 5);
        sViewsWithIds.put(R.id.input, 6);
        sViewsWithIds.put(R.id.btn_voice, 7);
        sViewsWithIds.put(R.id.iv_face, 8);
        sViewsWithIds.put(R.id.iv_add, 9);
        sViewsWithIds.put(R.id.tv_send, 10);
        sViewsWithIds.put(R.id.fl_face_img, 11);
        sViewsWithIds.put(R.id.rv_face, 12);
        sViewsWithIds.put(R.id.layout_img, 13);
        sViewsWithIds.put(R.id.iv_album, 14);
        sViewsWithIds.put(R.id.iv_came, 15);
        sViewsWithIds.put(R.id.v_empty, 16);
    }

    public ActivityChatRoomBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The third argument is how many local field ids this binding can observe; onFieldChange
        // handles the single one, id 0.
        super(bindingComponent, root, 1);
        // All bits are set until invalidateAll at the end of the constructor replaces the value
        // with 2.
        this.mDirtyFlags = -1;
        // Walks the tree under the root and returns 17 entries. A slot whose view the layout lacks
        // stays null.
        Object[] bindings = mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds);
        this.btnVoice = (RecordAudioButton) bindings[7];
        this.flFaceImg = (FrameLayout) bindings[11];
        this.input = (ChatEditText) bindings[6];
        this.ivAdd = (ImageView) bindings[9];
        this.ivAlbum = (ImageView) bindings[14];
        this.ivCame = (ImageView) bindings[15];
        this.ivFace = (ImageView) bindings[8];
        this.ivVoiceInput = (ImageView) bindings[5];
        this.layoutImg = (LinearLayout) bindings[13];
        this.linData = (LinearLayout) bindings[2];
        this.listView = (RecyclerView) bindings[4];
        this.llTitle = (LayoutTitleForChatBinding) bindings[1];
        // Makes the title a child of this binding, so its rebinds are driven from here rather than
        // scheduled on their own.
        setContainedBinding(this.llTitle);
        this.refreshLayout = (SmartRefreshLayout) bindings[3];
        // In this constructor, root is the parameter and this.root the field; both end up as the
        // same view because slot 0 is the view passed in.
        this.root = (LinearLayout) bindings[0];
        // Clears the layout tag string that bind matched, now that the views are mapped.
        this.root.setTag(null);
        this.rvFace = (RecyclerView) bindings[12];
        this.tvSend = (TextView) bindings[10];
        this.vEmpty = (View) bindings[16];
        // Stores this binding on the root view so DataBindingUtil can find it again from that
        // view.
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than ORs, so a pending title-change bit is folded into the full
            // rebind: 1 becomes 2.
            this.mDirtyFlags = 2;
        }
        // A full rebind of this screen also invalidates the title.
        this.llTitle.invalidateAll();
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            // This binding's own flags decide first, and only when they are zero does the title
            // binding give the answer.
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return this.llTitle.hasPendingBindings();
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variable is declared, so any id is accepted and nothing is stored.
        return true;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeLlTitle((LayoutTitleForChatBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeLlTitle(LayoutTitleForChatBinding LlTitle, int fieldId) {
        // Any other field id from the title leaves the flags untouched and reports no change.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // The OR keeps a pending full-rebind bit: flags of 2 become 3.
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    protected void executeBindings() {
        synchronized (this) {
            // Flags are cleared before the title runs, so a change that arrives while it runs sets
            // a bit again and is not lost.
            this.mDirtyFlags = 0;
        }
        executeBindingsOn(this.llTitle);
    }

    @NonNull
    public static ActivityChatRoomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityChatRoomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout under the given parent and returns the binding built
        // for its root.
        return (ActivityChatRoomBinding) DataBindingUtil.inflate(inflater, R.layout.activity_chat_room, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityChatRoomBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityChatRoomBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflated without a parent, so the root's XML layout params are not applied here; bind
        // then checks and wraps the root.
        return bind(inflater.inflate(R.layout.activity_chat_room, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityChatRoomBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityChatRoomBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root carrying this exact tag string is accepted. Any other tag, including null,
        // ends in the exception below, which shows the tag found.
        if ("layout/activity_chat_room_0".equals(view.getTag())) {
            return new ActivityChatRoomBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
