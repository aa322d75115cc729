/*
 * Binds a login page layout to a LoginViewModel, pushing model values into thirteen views and
 * pushing user edits back into the model. Each observable field of the model is watched in a
 * numbered slot, and a change to slot n ORs bit 1<<n into mDirtyFlags, with 0x200 standing for the
 * model reference itself and 0x1000 for a full refresh. executeBindings takes and clears those
 * bits under the object lock, recomputes only the values whose bits are set, then writes them to
 * the views. Text edits and switch toggles come back through three InverseBindingListeners that
 * set the matching ObservableField, which marks its bit dirty and queues another pass.
 */
package com.gardefen.smile.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.gardefen.smile.BR;
import com.gardefen.smile.R;
import com.gardefen.smile.viewmodel.LoginViewModel;

/**
 * Owns the view references and the dirty-bit state for one inflated login layout; the Facebook
 * login button view is handed to the parent class, and the other bound views are kept here as
 * final fields.
 */
public class PageLoginBindingImpl extends PageLoginBinding  {

    /**
     * Both tables stay null, so mapBindings fills the bindings array only from tagged views, with
     * no included layouts and no id-only views.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.view.View mboundView11;
    @NonNull
    private final android.widget.LinearLayout mboundView12;
    @NonNull
    private final android.support.design.widget.TextInputLayout mboundView2;
    @NonNull
    private final android.widget.EditText mboundView3;
    @NonNull
    private final android.support.design.widget.TextInputLayout mboundView4;
    @NonNull
    private final android.widget.EditText mboundView5;
    @NonNull
    private final com.gardefen.smile.views.CustomFontTextView mboundView6;
    @NonNull
    private final android.support.v7.widget.SwitchCompat mboundView7;
    @NonNull
    private final android.widget.Button mboundView8;
    @NonNull
    private final android.widget.ProgressBar mboundView9;
    // listeners
    private PageLoginBindingImpl.OnClickListenerImpl4 mViewModelOnLoginClickAndroidViewViewOnClickListener;
    /**
     * Click-listener holders are created on the first pass that has a non-null model and reused
     * afterwards; each pass only re-points them at the current model through setValue.
     */
    private PageLoginBindingImpl.OnClickListenerImpl2 mViewModelFbOverlayClickAndroidViewViewOnClickListener;
    private PageLoginBindingImpl.OnClickListenerImpl1 mViewModelOnTermsClickAndroidViewViewOnClickListener;
    private PageLoginBindingImpl.OnClickListenerImpl3 mViewModelOnForgetPasswordClickAndroidViewViewOnClickListener;
    private PageLoginBindingImpl.OnClickListenerImpl mViewModelOnLogoClickAndroidViewViewOnClickListener;
    // Inverse Binding Event Handlers
    private InverseBindingListener usernameTextChanged = new InverseBindingListener() {
        // Reads the username EditText and stores the string in viewModel.username; if the model or
        // its field is null the typed text is dropped and the view keeps it alone.
        @Override
        public void onChange() {
            // Inverse of viewModel.username
            //         is viewModel.username.set((String) callbackArg_0)
            String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView3);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.gardefen.smile.viewmodel.LoginViewModel viewModel = mViewModel;
            // viewModel.username != null
            boolean viewModelUsernameJavaLangObjectNull = false;
            // viewModel.username
            android.databinding.ObservableField<java.lang.String> viewModelUsername = null;



            // The model is read once into a local, so a concurrent setViewModel cannot swap it
            // between the null check and the write.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelUsername = viewModel.username;

                viewModelUsernameJavaLangObjectNull = (viewModelUsername) != (null);
                if (viewModelUsernameJavaLangObjectNull) {




                    // Setting the field notifies slot 2, which sets bit 0x4 and schedules a pass
                    // that writes the same text back to the EditText.
                    viewModelUsername.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Mirror of the username handler for the password EditText; a successful write marks bit 0x80
     * through slot 7.
     */
    private InverseBindingListener passwordTextChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.password
            //         is viewModel.password.set((String) callbackArg_0)
            String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView5);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.gardefen.smile.viewmodel.LoginViewModel viewModel = mViewModel;
            // viewModel.password != null
            boolean viewModelPasswordJavaLangObjectNull = false;
            // viewModel.password
            android.databinding.ObservableField<java.lang.String> viewModelPassword = null;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelPassword = viewModel.password;

                viewModelPasswordJavaLangObjectNull = (viewModelPassword) != (null);
                if (viewModelPasswordJavaLangObjectNull) {




                    // An empty box yields an empty string rather than null, since getTextString
                    // reads the view's current text.
                    viewModelPassword.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Copies the switch's checked state into viewModel.tcAgreed, whose change marks bit 0x800 and
     * re-drives the Facebook button's clickability and the overlay.
     */
    private InverseBindingListener tcCheckedChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.tcAgreed
            //         is viewModel.tcAgreed.set((boolean) callbackArg_0)
            boolean callbackArg_0 = mboundView7.isChecked();
            // localize variables for thread safety
            // viewModel
            com.gardefen.smile.viewmodel.LoginViewModel viewModel = mViewModel;
            // viewModel.tcAgreed
            android.databinding.ObservableField<java.lang.Boolean> viewModelTcAgreed = null;
            // viewModel.tcAgreed != null
            boolean viewModelTcAgreedJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelTcAgreed = viewModel.tcAgreed;

                viewModelTcAgreedJavaLangObjectNull = (viewModelTcAgreed) != (null);
                if (viewModelTcAgreedJavaLangObjectNull) {




                    // The primitive is autoboxed to Boolean for the ObservableField, so the field
                    // never holds null after a toggle.
                    viewModelTcAgreed.set(((boolean) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Bit map: 0x1 facebookButtonRef, 0x2 isWorking, 0x4 username, 0x8 loginButtonText, 0x10
     * tcHighlight, 0x20 logoRotation, 0x40 tcText, 0x80 password, 0x100 passwordErrorText, 0x200
     * viewModel, 0x400 usernameErrorText, 0x800 tcAgreed, 0x1000 full refresh. The all-ones start
     * value is replaced with 0x1000 by invalidateAll in the constructor.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    public PageLoginBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects 13 views, indexes 0 to 12, from the inflated root into the array the private
        // constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private PageLoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 12 passed up is the number of observable slots, 0 through 11, matching the cases in
        // onFieldChange; bindings[10] becomes fbLoginButton.
        super(bindingComponent, root, 12
            , (com.facebook.login.widget.LoginButton) bindings[10]
            );
        // Tags hold binding markers after inflation; clearing them leaves the views' tags free for
        // other use.
        this.fbLoginButton.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (android.view.View) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.LinearLayout) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView2 = (android.support.design.widget.TextInputLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.EditText) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.support.design.widget.TextInputLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.EditText) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (com.gardefen.smile.views.CustomFontTextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.support.v7.widget.SwitchCompat) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.Button) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.ProgressBar) bindings[9];
        this.mboundView9.setTag(null);
        // Attaches this binding to the root view so it can later be looked up from that view.
        setRootTag(root);
        // Forces the first pass to set every view, including the one-time text watchers guarded by
        // bit 0x1000.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR: 0x1000 is contained in every mask tested in
                // executeBindings, so any other pending bits add nothing.
                mDirtyFlags = 0x1000L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the full-refresh bit, counts as pending; executeBindings
            // resets the field to zero.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only BR.viewModel is accepted; any other id returns false and changes nothing, and a
        // value of the wrong type fails the cast.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.gardefen.smile.viewmodel.LoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.gardefen.smile.viewmodel.LoginViewModel ViewModel) {
        // Moves slot 9 to the new model so property notifications from the model object route to
        // onChangeViewModel, and stops listening to the old one.
        updateRegistration(9, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x200 is in every recompute mask, so swapping the model refreshes every bound
            // view on the next pass.
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR.viewModel);
        // Queues a pass rather than running it now; views change only when executeBindings runs.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number passed to updateRegistration, so each case casts to the
        // type registered in that slot; an unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelFacebookButtonRef((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelIsWorking((android.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelUsername((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelLoginButtonText((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelTcHighlight((android.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeViewModelLogoRotation((android.databinding.ObservableField<java.lang.Float>) object, fieldId);
            case 6 :
                return onChangeViewModelTcText((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeViewModelPassword((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeViewModelPasswordErrorText((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 9 :
                return onChangeViewModel((com.gardefen.smile.viewmodel.LoginViewModel) object, fieldId);
            case 10 :
                return onChangeViewModelUsernameErrorText((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 11 :
                return onChangeViewModelTcAgreed((android.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelFacebookButtonRef(android.databinding.ObservableField<java.lang.String> ViewModelFacebookButtonRef, int fieldId) {
        // Only a whole-object change (BR._all) marks bit 0x1; other property ids return false,
        // which tells the caller nothing needs rebinding. The handlers below follow the same
        // pattern with their own bit.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsWorking(android.databinding.ObservableField<java.lang.Boolean> ViewModelIsWorking, int fieldId) {
        // Marks bit 0x2, which on the next pass toggles the progress bar, button visibility and
        // field enabling.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUsername(android.databinding.ObservableField<java.lang.String> ViewModelUsername, int fieldId) {
        // Marks bit 0x4, so only the username EditText text is rewritten (mask 0x1204).
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLoginButtonText(android.databinding.ObservableField<java.lang.String> ViewModelLoginButtonText, int fieldId) {
        // Marks bit 0x8 for the login button label.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTcHighlight(android.databinding.ObservableField<java.lang.Boolean> ViewModelTcHighlight, int fieldId) {
        // Marks bit 0x10, driving the terms text colour and switch style.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLogoRotation(android.databinding.ObservableField<java.lang.Float> ViewModelLogoRotation, int fieldId) {
        // Marks bit 0x20 for the logo rotation.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTcText(android.databinding.ObservableField<java.lang.String> ViewModelTcText, int fieldId) {
        // Marks bit 0x40 for the underlined terms text.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPassword(android.databinding.ObservableField<java.lang.String> ViewModelPassword, int fieldId) {
        // Marks bit 0x80 for the password EditText text.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPasswordErrorText(android.databinding.ObservableField<java.lang.String> ViewModelPasswordErrorText, int fieldId) {
        // Marks bit 0x100 for the password error message.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.gardefen.smile.viewmodel.LoginViewModel ViewModel, int fieldId) {
        // Marks bit 0x200, the same bit setViewModel uses, so a whole-model notification refreshes
        // every view.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUsernameErrorText(android.databinding.ObservableField<java.lang.String> ViewModelUsernameErrorText, int fieldId) {
        // Marks bit 0x400 for the username error message.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTcAgreed(android.databinding.ObservableField<java.lang.Boolean> ViewModelTcAgreed, int fieldId) {
        // Marks bit 0x800 for the terms switch, overlay and Facebook button clickability.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Snapshot-and-clear under the lock means a change arriving mid-pass sets a fresh bit and
        // gets its own pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelIsWorkingViewVISIBLEViewGONE = 0;
        int viewModelIsWorkingViewGONEViewVISIBLE = 0;
        boolean viewModelIsWorkingGet = false;
        boolean viewModelIsWorkingInverse = false;
        java.lang.String viewModelTcTextGet = null;
        android.view.View.OnClickListener viewModelLoginButtonOnClickViewOnClickListener = null;
        android.databinding.ObservableField<java.lang.Boolean> viewModelTcAgreed = null;
        android.view.View.OnClickListener viewModelFbOverlayOnClickViewOnClickListener = null;
        android.widget.TextView.OnEditorActionListener viewModelPasswordEditorActionListener = null;
        float viewModelLogoRotationGet = 0f;
        java.lang.Boolean viewModelTcHighlightGet = null;
        boolean viewModelTcHighlightUnboxed = false;
        android.databinding.ObservableField<java.lang.Float> viewModelLogoRotation = null;
        android.view.View.OnClickListener viewModelForgetPasswordClickAndroidViewViewOnClickListener = null;
        android.databinding.ObservableField<java.lang.Boolean> viewModelTcHighlight = null;
        android.view.View.OnFocusChangeListener viewModelUsernameFocusListener = null;
        java.lang.String viewModelFacebookButtonRefGet = null;
        // Every read in this pass uses this one local, so all views are bound from the same model
        // instance.
        com.gardefen.smile.viewmodel.LoginViewModel viewModel = mViewModel;
        java.lang.String viewModelLoginButtonTextGet = null;
        java.lang.String viewModelUsernameErrorTextGet = null;
        java.lang.String viewModelPasswordErrorTextGet = null;
        int viewModelTcHighlightMboundView6AndroidColorRedMboundView6AndroidColorWhite = 0;
        android.view.View.OnClickListener viewModelLogoClickAndroidViewViewOnClickListener = null;
        boolean viewModelTcAgreedGet = false;
        java.lang.String viewModelPasswordGet = null;
        java.lang.String viewModelUsernameGet = null;
        android.databinding.ObservableField<java.lang.Boolean> viewModelIsWorking = null;
        android.view.View.OnClickListener viewModelTermsClick = null;
        android.databinding.ObservableField<java.lang.String> viewModelLoginButtonText = null;
        android.databinding.ObservableField<java.lang.String> viewModelTcText = null;
        android.databinding.ObservableField<java.lang.String> viewModelPasswordErrorText = null;
        android.databinding.ObservableField<java.lang.String> viewModelFacebookButtonRef = null;
        android.databinding.ObservableField<java.lang.String> viewModelPassword = null;
        boolean viewModelTcAgreedInverse = false;
        android.databinding.ObservableField<java.lang.String> viewModelUsername = null;
        android.databinding.ObservableField<java.lang.String> viewModelUsernameErrorText = null;

        // 0x1fff covers all thirteen bits; with none set the compute phase is skipped, and the
        // apply phase also does nothing.
        if ((dirtyFlags & 0x1fffL) != 0) {


            // Listeners depend only on the model reference, so they are rebuilt on bit 0x200 or
            // 0x1000 and not on any field change.
            if ((dirtyFlags & 0x1200L) != 0) {

                    // With a null model every listener local stays null and the apply phase clears
                    // the views' listeners.
                    if (viewModel != null) {
                        // read viewModel::onLogoClick
                        viewModelLogoClickAndroidViewViewOnClickListener = (((mViewModelOnLogoClickAndroidViewViewOnClickListener == null) ? (mViewModelOnLogoClickAndroidViewViewOnClickListener = new PageLoginBindingImpl.OnClickListenerImpl()) : mViewModelOnLogoClickAndroidViewViewOnClickListener).setValue(viewModel));
                        // read viewModel::onTermsClick
                        viewModelTermsClick = (((mViewModelOnTermsClickAndroidViewViewOnClickListener == null) ? (mViewModelOnTermsClickAndroidViewViewOnClickListener = new PageLoginBindingImpl.OnClickListenerImpl1()) : mViewModelOnTermsClickAndroidViewViewOnClickListener).setValue(viewModel));
                        // read viewModel.getPasswordEditorActionListener()
                        viewModelPasswordEditorActionListener = viewModel.getPasswordEditorActionListener();
                        // read viewModel::onForgetPasswordClick
                        viewModelForgetPasswordClickAndroidViewViewOnClickListener = (((mViewModelOnForgetPasswordClickAndroidViewViewOnClickListener == null) ? (mViewModelOnForgetPasswordClickAndroidViewViewOnClickListener = new PageLoginBindingImpl.OnClickListenerImpl3()) : mViewModelOnForgetPasswordClickAndroidViewViewOnClickListener).setValue(viewModel));
                        // read viewModel.getUsernameFocusListener()
                        viewModelUsernameFocusListener = viewModel.getUsernameFocusListener();
                        // read viewModel::onLoginClick
                        viewModelLoginButtonOnClickViewOnClickListener = (((mViewModelOnLoginClickAndroidViewViewOnClickListener == null) ? (mViewModelOnLoginClickAndroidViewViewOnClickListener = new PageLoginBindingImpl.OnClickListenerImpl4()) : mViewModelOnLoginClickAndroidViewViewOnClickListener).setValue(viewModel));
                    }
            }
            // Each block re-reads its field and re-registers the slot, so if the model now holds a
            // different ObservableField, watching moves to the new one.
            if ((dirtyFlags & 0x1201L) != 0) {

                        // read viewModel.facebookButtonRef
                        viewModelFacebookButtonRef = (viewModel != null) ? viewModel.facebookButtonRef : null;

                    // Registering null detaches the slot, so a null model or field leaves nothing
                    // watched there.
                    updateRegistration(0, viewModelFacebookButtonRef);


                        // read viewModel.facebookButtonRef.get()
                        viewModelFacebookButtonRefGet = (viewModelFacebookButtonRef != null) ? viewModelFacebookButtonRef.get() : null;
            }
            // One boolean drives four outputs: with isWorking true, the progress bar is VISIBLE,
            // the login and Facebook buttons are GONE and both EditTexts are disabled; false gives
            // the reverse.
            if ((dirtyFlags & 0x1202L) != 0) {

                        // read viewModel.isWorking
                        viewModelIsWorking = (viewModel != null) ? viewModel.isWorking : null;

                    updateRegistration(1, viewModelIsWorking);


                        // read viewModel.isWorking.get()
                        viewModelIsWorkingGet = android.databinding.ViewDataBinding.safeUnbox((viewModelIsWorking != null) ? viewModelIsWorking.get() : null);

                    if((dirtyFlags & 0x1202L) != 0) {
                        if(viewModelIsWorkingGet) {
                                dirtyFlags |= 0x4000L;
                                dirtyFlags |= 0x40000L;
                        }
                        else {
                                dirtyFlags |= 0x2000L;
                                dirtyFlags |= 0x20000L;
                        }
                    }


                        // read !viewModel.isWorking.get()
                        viewModelIsWorkingInverse = !viewModelIsWorkingGet;
                        // read viewModel.isWorking.get() ? View.VISIBLE : View.GONE
                        viewModelIsWorkingViewVISIBLEViewGONE = viewModelIsWorkingGet ? android.view.View.VISIBLE : android.view.View.GONE;
                        // read viewModel.isWorking.get() ? View.GONE : View.VISIBLE
                        viewModelIsWorkingViewGONEViewVISIBLE = viewModelIsWorkingGet ? android.view.View.GONE : android.view.View.VISIBLE;
            }
            // Mask 0x1204 is bit 0x4 plus model and full refresh; a username edit alone (0x4)
            // reaches only this block and its setText.
            if ((dirtyFlags & 0x1204L) != 0) {

                        // read viewModel.username
                        viewModelUsername = (viewModel != null) ? viewModel.username : null;

                    updateRegistration(2, viewModelUsername);


                        // read viewModel.username.get()
                        viewModelUsernameGet = (viewModelUsername != null) ? viewModelUsername.get() : null;
            }
            if ((dirtyFlags & 0x1208L) != 0) {

                        // read viewModel.loginButtonText
                        viewModelLoginButtonText = (viewModel != null) ? viewModel.loginButtonText : null;

                    updateRegistration(3, viewModelLoginButtonText);


                        // read viewModel.loginButtonText.get()
                        viewModelLoginButtonTextGet = (viewModelLoginButtonText != null) ? viewModelLoginButtonText.get() : null;
            }
            // A null tcHighlight unboxes to false, choosing white; the boxed value, possibly null,
            // is still passed to setSwitchStyle.
            if ((dirtyFlags & 0x1210L) != 0) {

                        // read viewModel.tcHighlight
                        viewModelTcHighlight = (viewModel != null) ? viewModel.tcHighlight : null;

                    updateRegistration(4, viewModelTcHighlight);


                        // read viewModel.tcHighlight.get()
                        viewModelTcHighlightGet = (viewModelTcHighlight != null) ? viewModelTcHighlight.get() : null;
                        viewModelTcHighlightUnboxed = android.databinding.ViewDataBinding.safeUnbox(viewModelTcHighlightGet);

                    if((dirtyFlags & 0x1210L) != 0) {
                        if(viewModelTcHighlightUnboxed) {
                                dirtyFlags |= 0x10000L;
                        }
                        else {
                                dirtyFlags |= 0x8000L;
                        }
                    }


                        // read viewModel.tcHighlight.get() ? @color/red : @color/white
                        viewModelTcHighlightMboundView6AndroidColorRedMboundView6AndroidColorWhite = viewModelTcHighlightUnboxed ? getColorFromResource(mboundView6, R.color.red) : getColorFromResource(mboundView6, R.color.white);
            }
            // A null field unboxes to 0f, so the logo returns to no rotation.
            if ((dirtyFlags & 0x1220L) != 0) {

                        // read viewModel.logoRotation
                        viewModelLogoRotation = (viewModel != null) ? viewModel.logoRotation : null;

                    updateRegistration(5, viewModelLogoRotation);


                        // read viewModel.logoRotation.get()
                        viewModelLogoRotationGet = android.databinding.ViewDataBinding.safeUnbox((viewModelLogoRotation != null) ? viewModelLogoRotation.get() : null);
            }
            if ((dirtyFlags & 0x1240L) != 0) {

                        // read viewModel.tcText
                        viewModelTcText = (viewModel != null) ? viewModel.tcText : null;

                    updateRegistration(6, viewModelTcText);


                        // read viewModel.tcText.get()
                        viewModelTcTextGet = (viewModelTcText != null) ? viewModelTcText.get() : null;
            }
            if ((dirtyFlags & 0x1280L) != 0) {

                        // read viewModel.password
                        viewModelPassword = (viewModel != null) ? viewModel.password : null;

                    updateRegistration(7, viewModelPassword);


                        // read viewModel.password.get()
                        viewModelPasswordGet = (viewModelPassword != null) ? viewModelPassword.get() : null;
            }
            if ((dirtyFlags & 0x1300L) != 0) {

                        // read viewModel.passwordErrorText
                        viewModelPasswordErrorText = (viewModel != null) ? viewModel.passwordErrorText : null;

                    updateRegistration(8, viewModelPasswordErrorText);


                        // read viewModel.passwordErrorText.get()
                        viewModelPasswordErrorTextGet = (viewModelPasswordErrorText != null) ? viewModelPasswordErrorText.get() : null;
            }
            // Mask 0x1600 is bit 0x400 plus model and full refresh.
            if ((dirtyFlags & 0x1600L) != 0) {

                        // read viewModel.usernameErrorText
                        viewModelUsernameErrorText = (viewModel != null) ? viewModel.usernameErrorText : null;

                    updateRegistration(10, viewModelUsernameErrorText);


                        // read viewModel.usernameErrorText.get()
                        viewModelUsernameErrorTextGet = (viewModelUsernameErrorText != null) ? viewModelUsernameErrorText.get() : null;
            }
            // Mask 0x1a00 joins bit 0x800 with model and full refresh; the overlay listener sits
            // here rather than in the 0x1200 block because its clickability depends on tcAgreed.
            if ((dirtyFlags & 0x1a00L) != 0) {

                    // Unlike the other fields, tcAgreed is read only inside this null check, so a
                    // null model leaves the local null and slot 11 is detached.
                    if (viewModel != null) {
                        // read viewModel::fbOverlayClick
                        viewModelFbOverlayOnClickViewOnClickListener = (((mViewModelFbOverlayClickAndroidViewViewOnClickListener == null) ? (mViewModelFbOverlayClickAndroidViewViewOnClickListener = new PageLoginBindingImpl.OnClickListenerImpl2()) : mViewModelFbOverlayClickAndroidViewViewOnClickListener).setValue(viewModel));
                        // read viewModel.tcAgreed
                        viewModelTcAgreed = viewModel.tcAgreed;
                    }

                    updateRegistration(11, viewModelTcAgreed);


                        // read viewModel.tcAgreed.get()
                        viewModelTcAgreedGet = android.databinding.ViewDataBinding.safeUnbox((viewModelTcAgreed != null) ? viewModelTcAgreed.get() : null);
                        // read !viewModel.tcAgreed.get()
                        viewModelTcAgreedInverse = !viewModelTcAgreedGet;
            }
        }
        // batch finished
        if ((dirtyFlags & 0x1a00L) != 0) {
            // api target 1

            this.fbLoginButton.setClickable(viewModelTcAgreedGet);
            // The overlay view takes clicks only while terms are not agreed, and fbOverlayClick
            // receives them; once agreed it stops being clickable and the Facebook button does.
            android.databinding.adapters.ViewBindingAdapter.setOnClick(this.mboundView11, viewModelFbOverlayOnClickViewOnClickListener, viewModelTcAgreedInverse);
            // Keeps the switch in step with the model; a toggle from the user is already written
            // back by tcCheckedChanged.
            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView7, viewModelTcAgreedGet);
        }
        if ((dirtyFlags & 0x1201L) != 0) {
            // api target 1

            com.gardefen.smile.viewmodel.LoginViewModel.setFacebookButtonRef(this.fbLoginButton, viewModelFacebookButtonRefGet);
        }
        if ((dirtyFlags & 0x1202L) != 0) {
            // api target 1

            this.fbLoginButton.setVisibility(viewModelIsWorkingViewGONEViewVISIBLE);
            // The EditTexts are enabled exactly when isWorking is false, blocking edits during a
            // login attempt.
            this.mboundView3.setEnabled(viewModelIsWorkingInverse);
            this.mboundView5.setEnabled(viewModelIsWorkingInverse);
            this.mboundView8.setVisibility(viewModelIsWorkingViewGONEViewVISIBLE);
            this.mboundView9.setVisibility(viewModelIsWorkingViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x1220L) != 0) {
            // api target 11
            if (getBuildSdkInt() >= 11) {

                this.mboundView1.setRotation(viewModelLogoRotationGet);
            }
        }
        // A null listener, from a null model, removes any handler left from a previous model.
        if ((dirtyFlags & 0x1200L) != 0) {
            // api target 1

            this.mboundView1.setOnClickListener(viewModelLogoClickAndroidViewViewOnClickListener);
            this.mboundView12.setOnClickListener(viewModelForgetPasswordClickAndroidViewViewOnClickListener);
            this.mboundView3.setOnFocusChangeListener(viewModelUsernameFocusListener);
            this.mboundView5.setOnEditorActionListener(viewModelPasswordEditorActionListener);
            this.mboundView6.setOnClickListener(viewModelTermsClick);
            this.mboundView8.setOnClickListener(viewModelLoginButtonOnClickViewOnClickListener);
        }
        if ((dirtyFlags & 0x1600L) != 0) {
            // api target 1

            com.gardefen.smile.viewmodel.LoginViewModel.setErrorMessage(this.mboundView2, viewModelUsernameErrorTextGet);
        }
        if ((dirtyFlags & 0x1204L) != 0) {
            // api target 1

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelUsernameGet);
        }
        // Bit 0x1000 is set only by invalidateAll, so the two-way watchers are installed on the
        // first pass and after full refreshes, never on ordinary field changes.
        if ((dirtyFlags & 0x1000L) != 0) {
            // api target 1

            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView3, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, usernameTextChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView5, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, passwordTextChanged);
            // Only the inverse listener is installed; there is no separate checked-change
            // callback.
            android.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.mboundView7, (android.widget.CompoundButton.OnCheckedChangeListener)null, tcCheckedChanged);
        }
        if ((dirtyFlags & 0x1300L) != 0) {
            // api target 1

            com.gardefen.smile.viewmodel.LoginViewModel.setErrorMessage(this.mboundView4, viewModelPasswordErrorTextGet);
        }
        if ((dirtyFlags & 0x1280L) != 0) {
            // api target 1

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, viewModelPasswordGet);
        }
        if ((dirtyFlags & 0x1210L) != 0) {
            // api target 1

            this.mboundView6.setTextColor(viewModelTcHighlightMboundView6AndroidColorRedMboundView6AndroidColorWhite);
            // Receives the boxed highlight value, which may be null when the model or field is
            // missing.
            com.gardefen.smile.viewmodel.LoginViewModel.setSwitchStyle(this.mboundView7, viewModelTcHighlightGet);
        }
        if ((dirtyFlags & 0x1240L) != 0) {
            // api target 1

            com.gardefen.smile.viewmodel.LoginViewModel.setUnderlinedText(this.mboundView6, viewModelTcTextGet);
        }
        if ((dirtyFlags & 0x1208L) != 0) {
            // api target 1

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, viewModelLoginButtonTextGet);
        }
    }

    /**
     * Binds the login button click to the stored model's onLoginClick; the four classes below do
     * the same for forget-password, the Facebook overlay, terms and the logo.
     */
    public static class OnClickListenerImpl4 implements View.OnClickListener {
        private LoginViewModel value;

        /**
         * Returning null for a null model lets the caller pass null straight to setOnClickListener
         * and clear the handler.
         */
        public OnClickListenerImpl4 setValue(LoginViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            // Runs only while attached to a view, and a view gets this listener only when setValue
            // returned it, that is with a non-null model.
            this.value.onLoginClick(arg0);
        }
    }

    public static class OnClickListenerImpl3 implements View.OnClickListener {
        private LoginViewModel value;

        /**
         * Same contract as OnClickListenerImpl4: stores the model and returns null when it is
         * null.
         */
        public OnClickListenerImpl3 setValue(LoginViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.value.onForgetPasswordClick(arg0);
        }
    }

    public static class OnClickListenerImpl2 implements View.OnClickListener {
        private LoginViewModel value;

        /**
         * Same contract; the listener it returns is attached to the overlay only when tcAgreed is
         * false.
         */
        public OnClickListenerImpl2 setValue(LoginViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.value.fbOverlayClick(arg0);
        }
    }

    public static class OnClickListenerImpl1 implements View.OnClickListener {
        private LoginViewModel value;

        /**
         * Same contract; the listener it returns is attached to the terms text view.
         */
        public OnClickListenerImpl1 setValue(LoginViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.value.onTermsClick(arg0);
        }
    }

    public static class OnClickListenerImpl implements View.OnClickListener {
        private LoginViewModel value;

        /**
         * Same contract; the listener it returns is attached to the logo image view.
         */
        public OnClickListenerImpl setValue(LoginViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.value.onLogoClick(arg0);
        }
    }
}
