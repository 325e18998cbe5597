/*
 * Turns a layout resource id and an inflated root view into the matching ViewDataBinding subclass,
 * and answers the reverse lookups that data binding asks for. The layoutIds table first converts
 * an R.layout id into a dense number from 1 to 31; getDataBinder switches on that number, checks
 * the root view's tag against the expected "layout/<name>_0" string and constructs the binding.
 * InnerLayoutIdLookup holds the same tag strings in the opposite direction, so getLayoutId and
 * getDataBinder must agree entry for entry. InnerBrLookup gives the names of the BR variable ids.
 * All three tables are filled in static initialisers and are not changed anywhere afterwards.
 */
package com.ixvenex.poker;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixvenex.poker.databinding.AadharUploadBinding;
import com.ixvenex.poker.databinding.ActivityAddBankDetailsBinding;
import com.ixvenex.poker.databinding.AddedBankWithdrawRowBindingImpl;
import com.ixvenex.poker.databinding.AppUpdateBinding;
import com.ixvenex.poker.databinding.AvatarBinding;
import com.ixvenex.poker.databinding.BillingFormBinding;
import com.ixvenex.poker.databinding.ChangeUsernameItemBindingImpl;
import com.ixvenex.poker.databinding.ConnectionStatusBindingImpl;
import com.ixvenex.poker.databinding.CreateUserNameBindingImpl;
import com.ixvenex.poker.databinding.CustomNoteBindingImpl;
import com.ixvenex.poker.databinding.DocumentItemBinding;
import com.ixvenex.poker.databinding.DocumentVerificationBinding2;
import com.ixvenex.poker.databinding.ForgetPasswordBinding;
import com.ixvenex.poker.databinding.LoginLayoutBindingImpl;
import com.ixvenex.poker.databinding.MyProfileActivityBindingImpl;
import com.ixvenex.poker.databinding.PaymentSettingsBinding;
import com.ixvenex.poker.databinding.PaymentStatusBindingImpl;
import com.ixvenex.poker.databinding.PersonalDetailsBindingImpl;
import com.ixvenex.poker.databinding.ReleaseNoteBindingImpl;
import com.ixvenex.poker.databinding.ResetPasswordBindingImpl;
import com.ixvenex.poker.databinding.ReviewOrderItemBindingImpl;
import com.ixvenex.poker.databinding.RingInstantBindingImpl;
import com.ixvenex.poker.databinding.SelfieInsBindingImpl;
import com.ixvenex.poker.databinding.SignupBinding;
import com.ixvenex.poker.databinding.TermAndConditionBindingImpl;
import com.ixvenex.poker.databinding.TermsConditionsBindingImpl;
import com.ixvenex.poker.databinding.TextBinding;
import com.ixvenex.poker.databinding.ToolbarBinding;
import com.ixvenex.poker.databinding.TransactionFormBindingImpl;
import com.ixvenex.poker.databinding.VerifyMobileBindingImpl;
import com.ixvenex.poker.databinding.VerifyMobileBindingImpl2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps a layout resource id to the binding class generated for it. Layouts not listed here give
 * null, and collectDependencies() lists the mappers of the libraries this module depends on.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Keyed by R.layout id and valued by the dense number that the switch in getDataBinder uses.
     * 31 is the initial capacity and matches the count of puts below, so filling it needs no
     * growth.
     */
    private static final SparseIntArray layoutIds = new SparseIntArray(31);

    static {
        // Values are dense ids 1 to 31 that must match the case labels in getDataBinder and its switch. A new
        // layout needs both a put here and a case there. 0 is left unused because
        // SparseIntArray.get returns 0 for a missing key.
        layoutIds.put(R.layout.activity_aadhar_upload, 1);
        layoutIds.put(R.layout.activity_app_update, 2);
        layoutIds.put(R.layout.activity_forget_password, 3);
        // Example: getDataBinder(component, view, R.layout.activity_login) reads 4 here. Case 4
        // then runs, and if the tag is "layout/activity_login_0" it returns a
        // LoginLayoutBindingImpl.
        layoutIds.put(R.layout.activity_login, 4);
        layoutIds.put(R.layout.activity_maintainanace, 5);
        layoutIds.put(R.layout.activity_mobile_number_verify, 6);
        layoutIds.put(R.layout.activity_my_profile, 7);
        layoutIds.put(R.layout.activity_payment, 8);
        layoutIds.put(R.layout.activity_payment_status, 9);
        layoutIds.put(R.layout.activity_payu_money, 10);
        layoutIds.put(R.layout.activity_reset_password, 11);
        layoutIds.put(R.layout.activity_signup, 12);
        layoutIds.put(R.layout.added_bank_withdraw_row, 13);
        layoutIds.put(R.layout.change_username_item, 14);
        layoutIds.put(R.layout.common_toolbar_layout, 15);
        layoutIds.put(R.layout.custom_avatar_items, 16);
        layoutIds.put(R.layout.custom_create_user_name_layout, 17);
        layoutIds.put(R.layout.custom_profile_verify_mob_bs_layout, 18);
        layoutIds.put(R.layout.custom_selfie_instruction_item, 19);
        layoutIds.put(R.layout.custom_term_and_condition_layout, 20);
        layoutIds.put(R.layout.custom_user_avatar_layout, 21);
        layoutIds.put(R.layout.custome_note, 22);
        layoutIds.put(R.layout.doc_type_spinner_layout, 23);
        layoutIds.put(R.layout.fragment_document_verification, 24);
        layoutIds.put(R.layout.fragment_personal_details, 25);
        layoutIds.put(R.layout.fragment_withdraw, 26);
        layoutIds.put(R.layout.layout_si_details, 27);
        layoutIds.put(R.layout.release_note, 28);
        layoutIds.put(R.layout.release_notes, 29);
        layoutIds.put(R.layout.review_order_row_layout, 30);
        // This is the last and highest number. A 32nd layout would take 32 here, plus a case 32 in
        // getDataBinder and a tag entry in InnerLayoutIdLookup, or the two lookups would disagree.
        layoutIds.put(R.layout.splash_screen, 31);
    }

    /**
     * Builds a new list on every call, so the returned list is not shared between callers.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        // The capacity of 2 matches the two mappers added below.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
        // The mappers are added in a fixed order, and the returned list keeps that order.
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new paytm.assist.easypay.easypay.appinvoke.DataBinderMapperImpl());
        return result;
    }

    /**
     * Resolves in two steps: layoutIds turns the resource id into a dense number, then the switch
     * picks the binding class after an exact tag check. A listed layout always yields a binding or
     * an exception; only an unlisted id reaches the final return.
     */
    @Override
    public ViewDataBinding getDataBinder(final DataBindingComponent bindingComponent, View view, int layoutId) {
        // Any R.layout id not put in the static block reads as 0. In that case the view is never
        // examined, so even a tagless view gives null.
        int localizedLayoutId = layoutIds.get(layoutId);
        if (localizedLayoutId > 0) {
            // The tag is read once, before the switch, so a missing tag fails the same way for
            // every listed layout.
            final Object tag = view.getTag();
            if (tag == null) {
                // For a listed layout, a null tag throws a RuntimeException instead of returning
                // null. A caller therefore never sees null for one of these 31 layouts.
                throw new RuntimeException("view must have a tag");
            }
            // Every number stored in layoutIds, 1 to 31, has a case here, and each case either
            // returns or throws. Control never leaves the switch normally.
            switch (localizedLayoutId) {
                case 1: {
                    // The comparison starts from the string constant. A tag that is not a String
                    // simply fails equals and reaches the throw, instead of raising
                    // ClassCastException.
                    if ("layout/activity_aadhar_upload_0".equals(tag)) {
                        return new AadharUploadBinding(bindingComponent, view);
                    }
                    // The message appends the received tag by string concatenation, so a
                    // non-String tag appears in its toString() form.
                    throw new IllegalArgumentException("The tag for activity_aadhar_upload is invalid. Received: "
                            + tag);
                }
                case 2: {
                    if ("layout/activity_app_update_0".equals(tag)) {
                        return new AppUpdateBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_app_update is invalid. Received: "
                            + tag);
                }
                case 3: {
                    if ("layout/activity_forget_password_0".equals(tag)) {
                        return new ForgetPasswordBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_forget_password is invalid. Received: "
                            + tag);
                }
                case 4: {
                    if ("layout/activity_login_0".equals(tag)) {
                        return new LoginLayoutBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_login is invalid. Received: "
                            + tag);
                }
                // The class built need not share the layout's name: activity_maintainanace yields
                // ConnectionStatusBindingImpl. Only the number, the tag and the constructor inside
                // a case tie a layout to its binding.
                case 5: {
                    if ("layout/activity_maintainanace_0".equals(tag)) {
                        return new ConnectionStatusBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_maintainanace is invalid. Received: "
                            + tag);
                }
                // Case 6 builds VerifyMobileBindingImpl2, while case 18
                // (custom_profile_verify_mob_bs_layout) builds VerifyMobileBindingImpl. Keep the
                // two apart when editing either case.
                case 6: {
                    if ("layout/activity_mobile_number_verify_0".equals(tag)) {
                        return new VerifyMobileBindingImpl2(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_mobile_number_verify is invalid. Received: "
                            + tag);
                }
                case 7: {
                    if ("layout/activity_my_profile_0".equals(tag)) {
                        return new MyProfileActivityBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_my_profile is invalid. Received: "
                            + tag);
                }
                case 8: {
                    if ("layout/activity_payment_0".equals(tag)) {
                        return new TransactionFormBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_payment is invalid. Received: "
                            + tag);
                }
                case 9: {
                    if ("layout/activity_payment_status_0".equals(tag)) {
                        return new PaymentStatusBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_payment_status is invalid. Received: "
                            + tag);
                }
                case 10: {
                    if ("layout/activity_payu_money_0".equals(tag)) {
                        return new PaymentSettingsBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_payu_money is invalid. Received: "
                            + tag);
                }
                case 11: {
                    if ("layout/activity_reset_password_0".equals(tag)) {
                        return new ResetPasswordBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_reset_password is invalid. Received: "
                            + tag);
                }
                case 12: {
                    if ("layout/activity_signup_0".equals(tag)) {
                        return new SignupBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_signup is invalid. Received: "
                            + tag);
                }
                case 13: {
                    if ("layout/added_bank_withdraw_row_0".equals(tag)) {
                        return new AddedBankWithdrawRowBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for added_bank_withdraw_row is invalid. Received: "
                            + tag);
                }
                case 14: {
                    if ("layout/change_username_item_0".equals(tag)) {
                        return new ChangeUsernameItemBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for change_username_item is invalid. Received: "
                            + tag);
                }
                case 15: {
                    if ("layout/common_toolbar_layout_0".equals(tag)) {
                        return new ToolbarBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for common_toolbar_layout is invalid. Received: "
                            + tag);
                }
                case 16: {
                    if ("layout/custom_avatar_items_0".equals(tag)) {
                        return new AvatarBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for custom_avatar_items is invalid. Received: "
                            + tag);
                }
                case 17: {
                    if ("layout/custom_create_user_name_layout_0".equals(tag)) {
                        return new CreateUserNameBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for custom_create_user_name_layout is invalid. Received: "
                            + tag);
                }
                case 18: {
                    if ("layout/custom_profile_verify_mob_bs_layout_0".equals(tag)) {
                        return new VerifyMobileBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for custom_profile_verify_mob_bs_layout is invalid. Received: "
                            + tag);
                }
                case 19: {
                    if ("layout/custom_selfie_instruction_item_0".equals(tag)) {
                        return new SelfieInsBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for custom_selfie_instruction_item is invalid. Received: "
                            + tag);
                }
                case 20: {
                    if ("layout/custom_term_and_condition_layout_0".equals(tag)) {
                        return new TermAndConditionBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for custom_term_and_condition_layout is invalid. Received: "
                            + tag);
                }
                // custom_user_avatar_layout maps to TermsConditionsBindingImpl, while
                // custom_avatar_items in case 16 maps to AvatarBinding. The distinct tag strings
                // are what keep these two layouts apart.
                case 21: {
                    if ("layout/custom_user_avatar_layout_0".equals(tag)) {
                        return new TermsConditionsBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for custom_user_avatar_layout is invalid. Received: "
                            + tag);
                }
                case 22: {
                    if ("layout/custome_note_0".equals(tag)) {
                        return new CustomNoteBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for custome_note is invalid. Received: "
                            + tag);
                }
                case 23: {
                    if ("layout/doc_type_spinner_layout_0".equals(tag)) {
                        return new DocumentItemBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for doc_type_spinner_layout is invalid. Received: "
                            + tag);
                }
                case 24: {
                    if ("layout/fragment_document_verification_0".equals(tag)) {
                        return new DocumentVerificationBinding2(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_document_verification is invalid. Received: "
                            + tag);
                }
                case 25: {
                    if ("layout/fragment_personal_details_0".equals(tag)) {
                        return new PersonalDetailsBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_personal_details is invalid. Received: "
                            + tag);
                }
                case 26: {
                    if ("layout/fragment_withdraw_0".equals(tag)) {
                        return new ActivityAddBankDetailsBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_withdraw is invalid. Received: "
                            + tag);
                }
                case 27: {
                    if ("layout/layout_si_details_0".equals(tag)) {
                        return new BillingFormBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_si_details is invalid. Received: "
                            + tag);
                }
                case 28: {
                    if ("layout/release_note_0".equals(tag)) {
                        return new TextBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for release_note is invalid. Received: "
                            + tag);
                }
                case 29: {
                    if ("layout/release_notes_0".equals(tag)) {
                        return new ReleaseNoteBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for release_notes is invalid. Received: "
                            + tag);
                }
                case 30: {
                    if ("layout/review_order_row_layout_0".equals(tag)) {
                        return new ReviewOrderItemBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for review_order_row_layout is invalid. Received: "
                            + tag);
                }
                // Case 31 is the highest number and must stay in step with the last put in the
                // static block.
                case 31: {
                    if ("layout/splash_screen_0".equals(tag)) {
                        return new RingInstantBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for splash_screen is invalid. Received: "
                            + tag);
                }
            }
        }
        // Reached only when layoutIds had no entry for layoutId, so the dense number was 0.
        return null;
    }

    /**
     * For an array of root views, only the first view's tag is read, and every path here returns
     * null. The one other outcome is the RuntimeException for a tagless first view of a listed
     * layout.
     */
    @Override
    public ViewDataBinding getDataBinder(final DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // A null or empty array returns null before any lookup, so views[0] below is never read
        // out of bounds.
        if (views == null || views.length == 0) {
            return null;
        }
        // This uses the same table and the same zero-for-unknown rule as the single-view overload.
        int localizedLayoutId = layoutIds.get(layoutId);
        if (localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    /**
     * This reverses getDataBinder's tag check. It maps a root tag such as "layout/splash_screen_0"
     * to R.layout.splash_screen, which layoutIds then turns into 31 and case 31 into
     * RingInstantBindingImpl.
     */
    @Override
    public int getLayoutId(String tag) {
        // A null tag gives 0, the same answer as an unknown tag.
        if (tag == null) {
            return 0;
        }
        // The first read of sKeys runs InnerLayoutIdLookup's static initialiser, so the tag map is
        // built on first use rather than when this class loads.
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        // A missing key gives null, which is turned into 0 instead of being unboxed. Unboxing null
        // would throw NullPointerException.
        return tmpVal == null ? 0 : tmpVal;
    }

    /**
     * Returns the name registered for a BR id, or null when the id is not among the ten below,
     * because SparseArray.get returns null for a missing key.
     */
    @Override
    public String convertBrIdToString(int localId) {
        return InnerBrLookup.sKeys.get(localId);
    }

    /** The layouts' root tags, as DataBindingUtil.bind finds a layout from its root view. */
    private static class InnerLayoutIdLookup {
        /**
         * Maps a tag string to an R.layout id. The 31 keys are exactly the strings compared in
         * getDataBinder, and the values are exactly the keys of layoutIds.
         */
        static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(31);

        static {
            // Each key is "layout/" + layout name + "_0". A tag that differs in any character
            // gives 0 from getLayoutId.
            sKeys.put("layout/activity_aadhar_upload_0", R.layout.activity_aadhar_upload);
            sKeys.put("layout/activity_app_update_0", R.layout.activity_app_update);
            sKeys.put("layout/activity_forget_password_0", R.layout.activity_forget_password);
            sKeys.put("layout/activity_login_0", R.layout.activity_login);
            sKeys.put("layout/activity_maintainanace_0", R.layout.activity_maintainanace);
            sKeys.put("layout/activity_mobile_number_verify_0", R.layout.activity_mobile_number_verify);
            sKeys.put("layout/activity_my_profile_0", R.layout.activity_my_profile);
            sKeys.put("layout/activity_payment_0", R.layout.activity_payment);
            sKeys.put("layout/activity_payment_status_0", R.layout.activity_payment_status);
            sKeys.put("layout/activity_payu_money_0", R.layout.activity_payu_money);
            sKeys.put("layout/activity_reset_password_0", R.layout.activity_reset_password);
            sKeys.put("layout/activity_signup_0", R.layout.activity_signup);
            sKeys.put("layout/added_bank_withdraw_row_0", R.layout.added_bank_withdraw_row);
            sKeys.put("layout/change_username_item_0", R.layout.change_username_item);
            sKeys.put("layout/common_toolbar_layout_0", R.layout.common_toolbar_layout);
            sKeys.put("layout/custom_avatar_items_0", R.layout.custom_avatar_items);
            sKeys.put("layout/custom_create_user_name_layout_0", R.layout.custom_create_user_name_layout);
            sKeys.put("layout/custom_profile_verify_mob_bs_layout_0", R.layout.custom_profile_verify_mob_bs_layout);
            sKeys.put("layout/custom_selfie_instruction_item_0", R.layout.custom_selfie_instruction_item);
            sKeys.put("layout/custom_term_and_condition_layout_0", R.layout.custom_term_and_condition_layout);
            sKeys.put("layout/custom_user_avatar_layout_0", R.layout.custom_user_avatar_layout);
            sKeys.put("layout/custome_note_0", R.layout.custome_note);
            sKeys.put("layout/doc_type_spinner_layout_0", R.layout.doc_type_spinner_layout);
            sKeys.put("layout/fragment_document_verification_0", R.layout.fragment_document_verification);
            sKeys.put("layout/fragment_personal_details_0", R.layout.fragment_personal_details);
            sKeys.put("layout/fragment_withdraw_0", R.layout.fragment_withdraw);
            sKeys.put("layout/layout_si_details_0", R.layout.layout_si_details);
            sKeys.put("layout/release_note_0", R.layout.release_note);
            sKeys.put("layout/release_notes_0", R.layout.release_notes);
            sKeys.put("layout/review_order_row_layout_0", R.layout.review_order_row_layout);
            sKeys.put("layout/splash_screen_0", R.layout.splash_screen);
        }
    }

    /** The names of the BR ids, for the messages of DataBindingUtil.convertBrIdToString. */
    private static class InnerBrLookup {
        /**
         * Holds ten entries, matching the initial capacity. It is filled on the first
         * convertBrIdToString call, when this nested class is initialised.
         */
        static final SparseArray<String> sKeys = new SparseArray<String>(10);

        static {
            // _all is registered like any other BR id, so convertBrIdToString(BR._all) returns
            // "_all".
            sKeys.put(BR._all, "_all");
            sKeys.put(BR.avatar, "avatar");
            sKeys.put(BR.bankDetails, "bankDetails");
            sKeys.put(BR.document, "document");
            sKeys.put(BR.listener, "listener");
            sKeys.put(BR.selfieInsData, "selfieInsData");
            sKeys.put(BR.text, "text");
            sKeys.put(BR.username, "username");
            sKeys.put(BR.verifyMobileViewModel, "verifyMobileViewModel");
            sKeys.put(BR.viewModel, "viewModel");
        }
    }
}
