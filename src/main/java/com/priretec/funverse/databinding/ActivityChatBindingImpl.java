/*
 * Binds the chat screen's inflated view tree to typed views. A static table gives each of 118 view
 * ids a slot number, and mapBindings fills an array of 119 views with the root at slot 0. The
 * private constructor casts each slot and hands the views to the parent constructor in slot order.
 * The layout has no variables or observed fields, so the only state is a dirty-flag word guarded
 * by the instance lock. Construction ends with invalidateAll, which marks the binding dirty and
 * requests a rebind; executeBindings later clears the flags and has no expressions to apply.
 */
package com.priretec.funverse.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.xmxyxl.funverse.R;

/**
 * Keeps only the root container as its own field; every other mapped view is passed to the parent
 * constructor.
 */
public class ActivityChatBindingImpl extends ActivityChatBinding {

    /**
     * Null because no included layouts need their own bindings; it is passed through to
     * mapBindings as is.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps a view id to its index in the array mapBindings returns; for example R.id.ivImage maps
     * to 1, so the ImageView with that id lands in bindings[1] and becomes the first view argument
     * to the parent constructor.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    /**
     * Root ConstraintLayout taken from slot 0; the root has no entry in the id table because
     * mapBindings places it there itself.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    static {
        sIncludes = null;
        // Slot 0 is the root; every other view is found by id, in layout order.
        sViewsWithIds = new SparseIntArray();
        // Slot numbers must be distinct and must stay below the count of 119 given to mapBindings,
        // and each must match the cast applied to that index in the private constructor.
        sViewsWithIds.put(R.id.ivImage, 1);
        sViewsWithIds.put(R.id.clVideo, 2);
        sViewsWithIds.put(R.id.playerView1, 3);
        sViewsWithIds.put(R.id.playerView2, 4);
        sViewsWithIds.put(R.id.ivVideoCover, 5);
        sViewsWithIds.put(R.id.waveView, 6);
        sViewsWithIds.put(R.id.playerViewCommand, 7);
        sViewsWithIds.put(R.id.d, 8);
        sViewsWithIds.put(R.id.ivBack, 9);
        sViewsWithIds.put(R.id.ivRobotAvatar, 10);
        sViewsWithIds.put(R.id.tvRobotNameTop, 11);
        sViewsWithIds.put(R.id.ivSex, 12);
        sViewsWithIds.put(R.id.tvLevel, 13);
        sViewsWithIds.put(R.id.pbLevel, 14);
        sViewsWithIds.put(R.id.ivDevice, 15);
        sViewsWithIds.put(R.id.ivMenu, 16);
        sViewsWithIds.put(R.id.b, 17);
        sViewsWithIds.put(R.id.ivAvatarBottom, 18);
        sViewsWithIds.put(R.id.tvRobotName, 19);
        sViewsWithIds.put(R.id.ivRobotTag, 20);
        sViewsWithIds.put(R.id.tvRobotCreator, 21);
        sViewsWithIds.put(R.id.Q, 22);
        sViewsWithIds.put(R.id.tvCollectNum, 23);
        sViewsWithIds.put(R.id.u, 24);
        sViewsWithIds.put(R.id.tvCommentNum, 25);
        sViewsWithIds.put(R.id.llTags, 26);
        sViewsWithIds.put(R.id.rvTag, 27);
        sViewsWithIds.put(R.id.p, 28);
        sViewsWithIds.put(R.id.q, 29);
        sViewsWithIds.put(R.id.llDeviceStatus, 30);
        sViewsWithIds.put(R.id.tvDeviceName, 31);
        sViewsWithIds.put(R.id.ivConnect, 32);
        sViewsWithIds.put(R.id.ivDisconnect, 33);
        sViewsWithIds.put(R.id.g0, 34);
        sViewsWithIds.put(R.id.V, 35);
        sViewsWithIds.put(R.id.clContent, 36);
        sViewsWithIds.put(R.id.rvContainer, 37);
        sViewsWithIds.put(R.id.rvChat, 38);
        sViewsWithIds.put(R.id.clLeft, 39);
        sViewsWithIds.put(R.id.resetTip, 40);
        sViewsWithIds.put(R.id.tvEstimatedSleeper, 41);
        sViewsWithIds.put(R.id.tvLimitTip, 42);
        sViewsWithIds.put(R.id.clReply, 43);
        sViewsWithIds.put(R.id.tvUserMsg, 44);
        sViewsWithIds.put(R.id.ivAiTag, 45);
        sViewsWithIds.put(R.id.ivAiEditTag, 46);
        sViewsWithIds.put(R.id.tvSuammry, 47);
        sViewsWithIds.put(R.id.ivSummaryNew, 48);
        sViewsWithIds.put(R.id.clImgLoading, 49);
        sViewsWithIds.put(R.id.ivImgLoadingPreview, 50);
        sViewsWithIds.put(R.id.vImgLoadingMask, 51);
        sViewsWithIds.put(R.id.pbImgLoading, 52);
        sViewsWithIds.put(R.id.ivCloseImage, 53);
        sViewsWithIds.put(R.id.clBottom, 54);
        sViewsWithIds.put(R.id.infoBottom, 55);
        sViewsWithIds.put(R.id.ivVideo, 56);
        sViewsWithIds.put(R.id.ivCommand, 57);
        sViewsWithIds.put(R.id.J, 58);
        sViewsWithIds.put(R.id.t, 59);
        sViewsWithIds.put(R.id.clInputText, 60);
        sViewsWithIds.put(R.id.P, 61);
        sViewsWithIds.put(R.id.H, 62);
        sViewsWithIds.put(R.id.s, 63);
        sViewsWithIds.put(R.id.ivVoice, 64);
        sViewsWithIds.put(R.id.ivKeyboard, 65);
        sViewsWithIds.put(R.id.ivSend, 66);
        sViewsWithIds.put(R.id.ivMore, 67);
        sViewsWithIds.put(R.id.b0, 68);
        sViewsWithIds.put(R.id.tvCard, 69);
        sViewsWithIds.put(R.id.tvPhoto, 70);
        sViewsWithIds.put(R.id.tvAlbum, 71);
        sViewsWithIds.put(R.id.tvChatBg, 72);
        sViewsWithIds.put(R.id.tvModel, 73);
        sViewsWithIds.put(R.id.tvMode, 74);
        sViewsWithIds.put(R.id.tvReset, 75);
        sViewsWithIds.put(R.id.tvAiEdit, 76);
        sViewsWithIds.put(R.id.tvBracket, 77);
        sViewsWithIds.put(R.id.clVideoMenu, 78);
        sViewsWithIds.put(R.id.tvCountDown, 79);
        sViewsWithIds.put(R.id.tvDiamond, 80);
        sViewsWithIds.put(R.id.q0, 81);
        // Slots 82 to 87 are cast only to View, so the views with these ids may be of any view
        // class in the layout.
        sViewsWithIds.put(R.id.VoiceChatView1, 82);
        sViewsWithIds.put(R.id.VoiceChatView12, 83);
        sViewsWithIds.put(R.id.VoiceChatView13, 84);
        sViewsWithIds.put(R.id.VoiceChatView14, 85);
        sViewsWithIds.put(R.id.VoiceChatView15, 86);
        sViewsWithIds.put(R.id.VoiceChatView16, 87);
        sViewsWithIds.put(R.id.ivHangUp, 88);
        sViewsWithIds.put(R.id.clPlaySelect, 89);
        sViewsWithIds.put(R.id.tvPlay, 90);
        sViewsWithIds.put(R.id.ivPlay, 91);
        sViewsWithIds.put(R.id.ivStop, 92);
        sViewsWithIds.put(R.id.clControlMask, 93);
        sViewsWithIds.put(R.id.clControlPanel, 94);
        sViewsWithIds.put(R.id.llControlMode, 95);
        sViewsWithIds.put(R.id.ivModePrevious, 96);
        sViewsWithIds.put(R.id.ivModeNext, 97);
        sViewsWithIds.put(R.id.r, 98);
        sViewsWithIds.put(R.id.S0, 99);
        // Slot 100 is cast to GestureHandView in the constructor, so the view with this id must be
        // that class or a subclass.
        sViewsWithIds.put(R.id.vGestureHand, 100);
        sViewsWithIds.put(R.id.clMenuInfo, 101);
        sViewsWithIds.put(R.id.clMenuPanel, 102);
        sViewsWithIds.put(R.id.tvSettingTitle, 103);
        sViewsWithIds.put(R.id.tvGesture, 104);
        sViewsWithIds.put(R.id.tvShake, 105);
        sViewsWithIds.put(R.id.tvMusic, 106);
        sViewsWithIds.put(R.id.tvStore, 107);
        sViewsWithIds.put(R.id.tvClearChat, 108);
        sViewsWithIds.put(R.id.tvHistory, 109);
        sViewsWithIds.put(R.id.tvSetting, 110);
        sViewsWithIds.put(R.id.llMenuVoice, 111);
        sViewsWithIds.put(R.id.tvVoice, 112);
        sViewsWithIds.put(R.id.tvLanguage, 113);
        sViewsWithIds.put(R.id.tvSwitchRobot, 114);
        sViewsWithIds.put(R.id.tvReport, 115);
        sViewsWithIds.put(R.id.llAiChatCheck, 116);
        sViewsWithIds.put(R.id.llAiChatWord, 117);
        sViewsWithIds.put(R.id.edAiPrompt, 118);
    }

    /**
     * Builds the binding over an already inflated root. The count 119 is one slot for the root
     * plus the 118 ids in the table, and mapBindings walks the tree under root to fill those
     * slots.
     */
    public ActivityChatBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 119, sIncludes, sViewsWithIds));
    }

    /**
     * Each cast must match the view class found in the layout at that id, or a ClassCastException
     * is thrown while the binding is built. The argument order must follow the parent
     * constructor's parameters. The 0 is the number of observed local fields, consistent with
     * onFieldChange tracking nothing.
     */
    private ActivityChatBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[1]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
                , (com.google.android.exoplayer2.ui.PlayerView) bindings[3]
                , (com.google.android.exoplayer2.ui.PlayerView) bindings[4]
                , (android.widget.ImageView) bindings[5]
                , (android.view.View) bindings[6]
                , (com.google.android.exoplayer2.ui.PlayerView) bindings[7]
                , (android.widget.LinearLayout) bindings[8]
                , (android.widget.ImageView) bindings[9]
                , (android.widget.ImageView) bindings[10]
                , (android.widget.TextView) bindings[11]
                , (android.widget.ImageView) bindings[12]
                , (android.widget.TextView) bindings[13]
                , (android.widget.ProgressBar) bindings[14]
                , (android.widget.ImageView) bindings[15]
                , (android.widget.ImageView) bindings[16]
                , (android.widget.LinearLayout) bindings[17]
                , (android.widget.ImageView) bindings[18]
                , (android.widget.TextView) bindings[19]
                , (android.widget.ImageView) bindings[20]
                , (android.widget.TextView) bindings[21]
                , (android.widget.ImageView) bindings[22]
                , (android.widget.TextView) bindings[23]
                , (android.widget.LinearLayout) bindings[24]
                , (android.widget.TextView) bindings[25]
                , (android.widget.LinearLayout) bindings[26]
                , (androidx.recyclerview.widget.RecyclerView) bindings[27]
                , (android.widget.LinearLayout) bindings[28]
                , (android.widget.LinearLayout) bindings[29]
                , (android.widget.LinearLayout) bindings[30]
                , (android.widget.TextView) bindings[31]
                , (android.widget.ImageView) bindings[32]
                , (android.widget.ImageView) bindings[33]
                , (android.widget.LinearLayout) bindings[34]
                , (android.widget.ImageView) bindings[35]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[36]
                , (android.widget.FrameLayout) bindings[37]
                , (androidx.recyclerview.widget.RecyclerView) bindings[38]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[39]
                , (android.widget.TextView) bindings[40]
                , (android.widget.TextView) bindings[41]
                , (android.widget.TextView) bindings[42]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[43]
                , (android.widget.TextView) bindings[44]
                , (android.widget.ImageView) bindings[45]
                , (android.widget.ImageView) bindings[46]
                , (android.widget.TextView) bindings[47]
                , (android.widget.ImageView) bindings[48]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[49]
                , (android.widget.ImageView) bindings[50]
                , (android.view.View) bindings[51]
                , (android.widget.ProgressBar) bindings[52]
                , (android.widget.ImageView) bindings[53]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[54]
                , (android.widget.LinearLayout) bindings[55]
                , (android.widget.ImageView) bindings[56]
                , (android.widget.ImageView) bindings[57]
                , (android.widget.TextView) bindings[58]
                , (android.widget.ProgressBar) bindings[59]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[60]
                , (android.widget.FrameLayout) bindings[61]
                , (android.widget.ImageView) bindings[62]
                , (android.widget.EditText) bindings[63]
                , (android.widget.ImageView) bindings[64]
                , (android.widget.ImageView) bindings[65]
                , (android.widget.ImageView) bindings[66]
                , (android.widget.ImageView) bindings[67]
                , (android.widget.LinearLayout) bindings[68]
                , (android.widget.TextView) bindings[69]
                , (android.widget.TextView) bindings[70]
                , (android.widget.TextView) bindings[71]
                , (android.widget.TextView) bindings[72]
                , (android.widget.TextView) bindings[73]
                , (android.widget.TextView) bindings[74]
                , (android.widget.TextView) bindings[75]
                , (android.widget.TextView) bindings[76]
                , (android.widget.TextView) bindings[77]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[78]
                , (android.widget.TextView) bindings[79]
                , (android.widget.TextView) bindings[80]
                , (android.widget.TextView) bindings[81]
                , (android.view.View) bindings[82]
                , (android.view.View) bindings[83]
                , (android.view.View) bindings[84]
                , (android.view.View) bindings[85]
                , (android.view.View) bindings[86]
                , (android.view.View) bindings[87]
                , (android.widget.ImageView) bindings[88]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[89]
                , (android.widget.TextView) bindings[90]
                , (android.widget.ImageView) bindings[91]
                , (android.widget.ImageView) bindings[92]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[93]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[94]
                , (android.widget.LinearLayout) bindings[95]
                , (android.widget.ImageView) bindings[96]
                , (android.widget.ImageView) bindings[97]
                , (com.priretec.funverse.view.ShakeSeekBar) bindings[98]
                , (android.widget.ImageView) bindings[99]
                , (com.priretec.funverse.view.GestureHandView) bindings[100]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[101]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[102]
                , (android.widget.TextView) bindings[103]
                , (android.widget.TextView) bindings[104]
                , (android.widget.TextView) bindings[105]
                , (android.widget.TextView) bindings[106]
                , (android.widget.TextView) bindings[107]
                , (android.widget.TextView) bindings[108]
                , (android.widget.TextView) bindings[109]
                , (android.widget.TextView) bindings[110]
                , (android.widget.LinearLayout) bindings[111]
                , (android.widget.TextView) bindings[112]
                , (android.widget.TextView) bindings[113]
                , (android.widget.TextView) bindings[114]
                , (android.widget.TextView) bindings[115]
                , (android.widget.LinearLayout) bindings[116]
                , (android.widget.LinearLayout) bindings[117]
                , (android.widget.TextView) bindings[118]
        );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root view's tag once mapping is done. setRootTag then records this binding on
        // the root so that a later lookup from that view returns this instance.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs after every field is assigned; it leaves mDirtyFlags at 0x1, so hasPendingBindings
        // reports true until the first executeBindings pass.
        invalidateAll();
    }

    /**
     * Sets the single dirty bit and asks the framework to schedule executeBindings instead of
     * running it now.
     */
    @Override
    public void invalidateAll() {
        // Every read and write of mDirtyFlags happens under this lock, so an invalidation made on
        // one thread is seen by executeBindings running on another.
        synchronized (this) {
            // Overwrites rather than ORs the word; 0x1 is the only flag this binding ever sets, so
            // nothing is lost.
            mDirtyFlags = 0x1L;
        }
        // Called after the lock is released, so the scheduling call never runs while this
        // binding's monitor is held.
        requestRebind();
    }

    /**
     * Returns true while any dirty bit is set, that is between invalidateAll and the next
     * executeBindings. Right after construction mDirtyFlags is 0x1, so this returns true.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * The layout declares no variables, so every variable id is refused with false and nothing is
     * stored.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    /**
     * Reports no change for any field, matching the zero local fields given to the parent, so
     * observable updates never mark this binding dirty.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Takes a snapshot of the flags and resets them to 0 under the lock, after which
     * hasPendingBindings returns false. With no bound expressions there is nothing further to
     * apply.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    /**
     * The field initializer runs right after the parent constructor returns and sets every bit.
     * The constructor's invalidateAll then replaces this with 0x1 before the object is handed out.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
