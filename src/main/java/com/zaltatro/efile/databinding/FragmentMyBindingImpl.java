/*
 * Fills the fragment_my views from an account record and three lists. mapBindings locates the
 * views once in a 16-slot array, then the constructor clears their tags and calls invalidateAll.
 * Each setter except setCurrUrl stores its value, ORs one bit into mDirtyFlags, notifies listeners
 * and requests a rebind. executeBindings later snapshots and clears the bits under the lock and
 * updates only the views whose mask matches. The bit layout is 0x2 for the more list, 0x4 for the
 * account, 0x8 for favourites, 0x10 for history and 0x20 for a full invalidation.
 */
package com.zaltatro.efile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zaltatro.efile.R;

public class FragmentMyBindingImpl extends FragmentMyBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 8 to 15 hold views found by id that no expression updates. mapBindings fills slots
        // 0 to 7 from tagged views, with slot 0 being the root ConstraintLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.my_left, 8);
        sViewsWithIds.put(R.id.my_icon, 9);
        sViewsWithIds.put(R.id.my_title, 10);
        sViewsWithIds.put(R.id.my_renew, 11);
        sViewsWithIds.put(R.id.my_logout, 12);
        sViewsWithIds.put(R.id.my_tv_fav, 13);
        sViewsWithIds.put(R.id.my_tv_his, 14);
        sViewsWithIds.put(R.id.my_tv_more, 15);
    }
    @Nullable
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public FragmentMyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 is the slot count, and indices 0 to 15 cover the root plus every view handed to the
        // super constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private FragmentMyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is cast to its field, and the order must match FragmentMyBinding's
        // constructor. For example, slot 3 becomes myBindemail and slot 1 becomes mySnid. A local
        // field count of 0 means no observable fields are tracked.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[3]
            , (com.zaltatro.efile.view.horizontal.HListView) bindings[5]
            , (com.zaltatro.efile.view.horizontal.HListView) bindings[6]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.Button) bindings[12]
            , (android.widget.Button) bindings[4]
            , (com.zaltatro.efile.view.horizontal.HListView) bindings[7]
            , (android.widget.Button) bindings[11]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            );
        // These tags were needed only by mapBindings to locate the expression-bound views, so they
        // are reset to null once the fields hold the references.
        this.myBindemail.setTag(null);
        this.myFavlist.setTag(null);
        this.myHislist.setTag(null);
        this.myModifyemail.setTag(null);
        this.myMorelist.setTag(null);
        this.mySnid.setTag(null);
        this.myTime.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // setRootTag links this binding to root so later lookups of the binding from that view
        // find it. invalidateAll then queues the first full pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // No setter uses 0x20, and the masks 0x24, 0x28, 0x30 and 0x22 in executeBindings
                // all include it. As a result, one full pass refreshes every bound view.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including one from a setter whose scheduled rebind
            // has not run yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for an id this layout does not declare, so the caller learns the value was
        // ignored. A value of the wrong type for a known id fails in the cast.
        boolean variableSet = true;
        if (38 == variableId) {
            setCurrUrl((java.lang.String) variable);
        }
        else if (102 == variableId) {
            setMoreList((java.util.List) variable);
        }
        else if (1 == variableId) {
            setAccountInfo((com.zaltatro.efile.data.account.AccountSuccessInfo) variable);
        }
        else if (50 == variableId) {
            setFavList((java.util.List) variable);
        }
        else if (54 == variableId) {
            setHisList((java.util.List) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCurrUrl(@Nullable java.lang.String CurrUrl) {
        // Only stores the value. Unlike the other setters, it sets no dirty bit, sends no
        // notification and requests no rebind.
        this.mCurrUrl = CurrUrl;
    }
    @Override
    public void setMoreList(@Nullable java.util.List MoreList) {
        this.mMoreList = MoreList;
        synchronized(this) {
            // Bit 0x2 matches only the 0x22 mask in executeBindings, which rebinds myMorelist
            // alone.
            mDirtyFlags |= 0x2L;
        }
        // Listeners hear the change under the same id that setVariable maps to this setter.
        // requestRebind then schedules executeBindings instead of running it immediately.
        notifyPropertyChanged(102);
        super.requestRebind();
    }
    @Override
    public void setAccountInfo(@Nullable com.zaltatro.efile.data.account.AccountSuccessInfo AccountInfo) {
        this.mAccountInfo = AccountInfo;
        synchronized(this) {
            // Bit 0x4 falls under the 0x24 mask, which recomputes both email buttons, mySnid and
            // myTime together.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setFavList(@Nullable java.util.List FavList) {
        this.mFavList = FavList;
        synchronized(this) {
            // Bit 0x8 falls under the 0x28 mask, which rebinds myFavlist alone.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }
    @Override
    public void setHisList(@Nullable java.util.List HisList) {
        this.mHisList = HisList;
        synchronized(this) {
            // Bit 0x10 falls under the 0x30 mask, which rebinds myHislist alone.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(54);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered because the local field count is 0, so a field
        // change can never request a rebind here.
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and zeroed under the lock, so a setter running during this pass
        // raises a fresh bit for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each variable is read once into a local, so every view in this pass sees the same
        // values.
        java.util.List moreList = mMoreList;
        com.zaltatro.efile.data.account.AccountSuccessInfo accountInfo = mAccountInfo;
        java.util.List favList = mFavList;
        java.util.List hisList = mHisList;
        long accountInfoRenewTime = 0;
        boolean androidTextUtilsIsEmptyAccountInfoEmail = false;
        java.lang.String ccMYGetYMDTime2AccountInfoRenewTimeCc = null;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxMyTimeResourcesGetStringR0StringDeadlineUnlimitCcMYGetYMDTime2AccountInfoExpTimeCc = null;
        int androidTextUtilsIsEmptyAccountInfoEmailViewGONEViewVISIBLE = 0;
        long accountInfoExpTime = 0;
        java.lang.String accountInfoEmail = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxMyTimeResourcesGetStringR0StringDeadlineUnlimitAccountInfoExpTimeLongMax1 = false;
        int androidTextUtilsIsEmptyAccountInfoEmailViewVISIBLEViewINVISIBLE = 0;

        if ((dirtyFlags & 0x24L) != 0) {

                // With a null account, the email stays null and both times stay 0. The expiry of 0
                // is not -1, so myTime shows two getYMDTime2 results for 0 instead of the
                // unlimited text.
                if (accountInfo != null) {
                    accountInfoEmail = accountInfo.getEmail();
                    accountInfoRenewTime = accountInfo.getRenewTime();
                    accountInfoExpTime = accountInfo.getExpTime();
                }

                androidTextUtilsIsEmptyAccountInfoEmail = com.blankj.utilcode.util.StringUtils.isTrimEmpty(accountInfoEmail);
                ccMYGetYMDTime2AccountInfoRenewTimeCc = com.zaltatro.efile.utils.TimeUtils.getYMDTime2(accountInfoRenewTime);
                // an expiry time of -1 means the account has no deadline
                androidxDatabindingViewDataBindingSafeUnboxMyTimeResourcesGetStringR0StringDeadlineUnlimitAccountInfoExpTimeLongMax1 = (accountInfoExpTime == -1);
            if((dirtyFlags & 0x24L) != 0) {
                // The extra bits set here mark the chosen branch only in the local copy and are
                // never written back to mDirtyFlags.
                if(androidTextUtilsIsEmptyAccountInfoEmail) {
                        dirtyFlags |= 0x280L;
                }
                else {
                        dirtyFlags |= 0x140L;
                }
            }
            if((dirtyFlags & 0x24L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxMyTimeResourcesGetStringR0StringDeadlineUnlimitAccountInfoExpTimeLongMax1) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }

                // Exactly one email button shows. When the StringUtils.isTrimEmpty flag is true, myBindemail is
                // visible and myModifyemail is gone. Otherwise myBindemail is invisible but keeps
                // its space, and myModifyemail is visible.
                androidTextUtilsIsEmptyAccountInfoEmailViewGONEViewVISIBLE = (androidTextUtilsIsEmptyAccountInfoEmail) ? android.view.View.GONE : android.view.View.VISIBLE;
                androidTextUtilsIsEmptyAccountInfoEmailViewVISIBLEViewINVISIBLE = (androidTextUtilsIsEmptyAccountInfoEmail) ? android.view.View.VISIBLE : android.view.View.INVISIBLE;
                // Appending the char '-' performs string concatenation, so the separator always
                // sits between the renew date and whatever follows it.
                ccMYGetYMDTime2AccountInfoRenewTimeCc = ccMYGetYMDTime2AccountInfoRenewTimeCc + '-';
                // "renew date-expiry date", or the unlimited text when there is no deadline
                androidxDatabindingViewDataBindingSafeUnboxMyTimeResourcesGetStringR0StringDeadlineUnlimitCcMYGetYMDTime2AccountInfoExpTimeCc = (ccMYGetYMDTime2AccountInfoRenewTimeCc) + ((androidxDatabindingViewDataBindingSafeUnboxMyTimeResourcesGetStringR0StringDeadlineUnlimitAccountInfoExpTimeLongMax1) ? (myTime.getResources().getString(R.string.deadline_unlimit)) : (com.zaltatro.efile.utils.TimeUtils.getYMDTime2(accountInfoExpTime)));
        }

        // This branch runs for an account change or a full pass. bindAccount receives the account
        // object itself, which may be null, and myTime gets its text through the standard TextView
        // binding adapter.
        if ((dirtyFlags & 0x24L) != 0) {

            this.myBindemail.setVisibility(androidTextUtilsIsEmptyAccountInfoEmailViewVISIBLEViewINVISIBLE);
            this.myModifyemail.setVisibility(androidTextUtilsIsEmptyAccountInfoEmailViewGONEViewVISIBLE);
            com.zaltatro.efile.controls.datebindings.DateBindingAccountUtil.bindAccount(this.mySnid, accountInfo);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.myTime, androidxDatabindingViewDataBindingSafeUnboxMyTimeResourcesGetStringR0StringDeadlineUnlimitCcMYGetYMDTime2AccountInfoExpTimeCc);
        }
        // Each list has its own mask, so changing one list leaves the other two adapters
        // untouched. All three lists go through the same bindMyHisListAdapter method.
        if ((dirtyFlags & 0x28L) != 0) {

            com.zaltatro.efile.controls.datebindings.DateBindingProgramUtil.bindMyHisListAdapter(this.myFavlist, favList);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            com.zaltatro.efile.controls.datebindings.DateBindingProgramUtil.bindMyHisListAdapter(this.myHislist, hisList);
        }
        if ((dirtyFlags & 0x22L) != 0) {

            com.zaltatro.efile.controls.datebindings.DateBindingProgramUtil.bindMyHisListAdapter(this.myMorelist, moreList);
        }
    }
    /**
     * The field starts with every bit set. After super() returns, the constructor's invalidateAll
     * overwrites it with 0x20.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
