/*
 * Exposes the login layout's header image, phone and password fields, their two clear icons, the
 * login button and the agreement text as typed fields. Both inflate paths end in the constructor,
 * which reads eight slots from mapBindings, clears the root's layout tag, stores itself on the
 * root and sets its only dirty bit. No field is observed and no expression is bound, so the
 * binding itself never writes to these views.
 */
package com.renvirix.teacher.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renvirix.teacher.R;
import com.qmuiteam.qmui.widget.textview.QMUISpanTouchFixTextView;

/**
 * Binds activity_login: the header picture, the phone and password inputs with their clear icons,
 * the login button and the agreement line. No includes and no variables.
 */
public class ActivityLoginBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    /**
     * Only an id map is used; each id's slot must match its cast in the constructor, so et_phone
     * in slot 2 is read as an EditText.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final EditText etPassword;
    @NonNull
    public final EditText etPhone;
    @NonNull
    public final ImageView ivBgHead;
    @NonNull
    public final ImageView ivClearPhone;
    @NonNull
    public final ImageView ivClearPsd;
    @NonNull
    private final LinearLayout mboundView0;
    private long mDirtyFlags;
    @NonNull
    public final TextView tvLogin;
    @NonNull
    public final QMUISpanTouchFixTextView userAgreement;

    static {
        // Slot 0 is the root, and slots 1 to 7 follow the order of the puts below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_bg_head, 1);
        sViewsWithIds.put(R.id.et_phone, 2);
        sViewsWithIds.put(R.id.iv_clear_phone, 3);
        sViewsWithIds.put(R.id.et_password, 4);
        sViewsWithIds.put(R.id.iv_clear_psd, 5);
        sViewsWithIds.put(R.id.tv_login, 6);
        sViewsWithIds.put(R.id.user_agreement, 7);
    }

    public ActivityLoginBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // No observable local fields; onFieldChange always returns false.
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        // Eight slots are returned, and any view the layout lacks stays null.
        Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.etPassword = (EditText) bindings[4];
        this.etPhone = (EditText) bindings[2];
        this.ivBgHead = (ImageView) bindings[1];
        this.ivClearPhone = (ImageView) bindings[3];
        this.ivClearPsd = (ImageView) bindings[5];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the layout tag string that bind matched.
        this.mboundView0.setTag(null);
        this.tvLogin = (TextView) bindings[6];
        this.userAgreement = (QMUISpanTouchFixTextView) bindings[7];
        // Lets DataBindingUtil find this binding from the root view.
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // The single dirty bit; it stays set until executeBindings resets it.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variable is declared, so any id is accepted and nothing is stored.
        return true;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change ever asks for a rebind.
        return false;
    }

    protected void executeBindings() {
        synchronized (this) {
            // Clearing the bit is all a rebind does here.
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates under the given parent and lets DataBindingUtil build the binding for the root.
        return (ActivityLoginBinding) DataBindingUtil.inflate(inflater, R.layout.activity_login, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Parentless inflation, so the root's XML layout params are ignored until it is added to a
        // parent.
        return bind(inflater.inflate(R.layout.activity_login, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityLoginBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityLoginBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root tagged with this exact string is bound; another or a null tag leads to the
        // exception below, which reports it.
        if ("layout/activity_login_0".equals(view.getTag())) {
            return new ActivityLoginBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
