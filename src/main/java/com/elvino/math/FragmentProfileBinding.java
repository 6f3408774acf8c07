/*
 * Data binding for the profile screen. The constructor resolves every view, and three plain
 * variables (viewModel, uuidText and version) feed executeBindings. The first bind that has both a
 * lifecycle owner and a view model subscribes to seven LiveData streams of ProfileFragmentVM. When
 * any of those streams changes, showValues redraws all the view-model views at once, reading each
 * stream's current value rather than the value that was delivered. The uuid and version texts are
 * written on every bind.
 */
package com.elvino.math;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.elvino.math.ui.profile.ProfileFragmentVM;

/**
 * Binding of fragment_profile; variables viewModel, uuidText and version. From the view model: the
 * account's icon and title, the premium badge, the coins balance, the log-out view (showLogoutLive),
 * the log-in view (auto-created or no account), the delete link (accounts that are not
 * auto-created) and the sandbox button (subscribedLive). The views do what ProfileClickListener
 * does for the index ProfileFragment gives them.
 */
public final class FragmentProfileBinding extends androidx.databinding.ViewDataBinding {
    /** The included vip_badges block. */
    public static final class VipBadges {
        /**
         * The cast requires the included layout's root to be a LinearLayout; any other root type
         * throws ClassCastException during construction.
         */
        public final LinearLayout root;
        public final AppCompatButton badgeButton;

        VipBadges(View view) {
            this.root = (LinearLayout) view;
            this.badgeButton = view.findViewById(R.id.badge_button);
        }
    }

    /** The included header_top_container block. */
    public static final class HeaderTopContainer {
        public final LinearLayout root;
        public final AppCompatButton actionButton;

        HeaderTopContainer(View view) {
            this.root = (LinearLayout) view;
            this.actionButton = view.findViewById(R.id.action_button);
        }
    }

    public final VipBadges vipBadges;
    public final HeaderTopContainer headerTopContainer;
    public final AppCompatTextView titleDebugPanel;
    public final FrameLayout headerContainer;
    public final AppCompatImageView profileIcon;
    public final AppCompatTextView profileTitle;
    public final AppCompatTextView premiumBadge;
    public final AppCompatTextView balanceText;
    public final AppCompatTextView versionText;
    public final AppCompatTextView changeLanguageLink;
    public final AppCompatTextView linkHelpSupport;
    public final AppCompatTextView linkGetPro;
    public final AppCompatTextView linkLogout;
    public final AppCompatTextView linkDeleteAccount;
    public final AppCompatButton btnAll;
    public final AppCompatButton btnAll2;

    private ProfileFragmentVM viewModel;
    private String uuidText;
    private String version;
    private boolean observing;

    public FragmentProfileBinding(View root) {
        // The count of 7 passed here equals the number of LiveData streams subscribed in
        // executeBindings.
        super(null, root, 7);
        this.vipBadges = new VipBadges(root.findViewById(R.id.vip_badges));
        this.headerTopContainer = new HeaderTopContainer(root.findViewById(R.id.header_top_container));
        this.titleDebugPanel = root.findViewById(R.id.title_debug_panel);
        this.headerContainer = root.findViewById(R.id.header_container);
        this.profileIcon = root.findViewById(R.id.profile_icon);
        this.profileTitle = root.findViewById(R.id.profile_title);
        this.premiumBadge = root.findViewById(R.id.premium_badge);
        this.balanceText = root.findViewById(R.id.balance_text);
        this.versionText = root.findViewById(R.id.version_text);
        this.changeLanguageLink = root.findViewById(R.id.change_language_link);
        this.linkHelpSupport = root.findViewById(R.id.link_help_support);
        this.linkGetPro = root.findViewById(R.id.link_get_pro);
        this.linkLogout = root.findViewById(R.id.link_logout);
        this.linkDeleteAccount = root.findViewById(R.id.link_delete_account);
        this.btnAll = root.findViewById(R.id.btn_all);
        this.btnAll2 = root.findViewById(R.id.btn_all_2);
        // Unlike the policy bindings, construction does not bind. Values appear only after the
        // first requestRebind from a setter.
        root.setTag(R.id.dataBinding, this);
    }

    public static FragmentProfileBinding bind(View view) {
        return new FragmentProfileBinding(view);
    }

    public ProfileFragmentVM getViewModel() {
        return viewModel;
    }

    public void setViewModel(ProfileFragmentVM viewModel) {
        this.viewModel = viewModel;
        // Rebinding is requested rather than run inline. executeBindings then writes the texts
        // and, if a lifecycle owner is already set, starts observing.
        requestRebind();
    }

    public String getUuidText() {
        return uuidText;
    }

    public void setUuidText(String uuidText) {
        this.uuidText = uuidText;
        requestRebind();
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // A lifecycle owner set after the view model also triggers the first subscription, so the
        // order of these two calls does not matter.
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    @Override
    protected void executeBindings() {
        titleDebugPanel.setText(uuidText);
        versionText.setText(version);
        LifecycleOwner owner = getLifecycleOwner();
        // The observing flag makes subscription one-shot. Later rebinds only refresh uuidText and
        // version, and a view model or owner swapped in afterwards is not observed.
        if (observing || owner == null || viewModel == null) {
            return;
        }
        observing = true;
        // Every stream gets the same handler, so the first emission of any one stream fills all
        // views from whatever values the other streams currently hold.
        observe(owner, viewModel.getIconResLive());
        observe(owner, viewModel.getTitleLive());
        observe(owner, viewModel.getPremiumLive());
        observe(owner, viewModel.getUuidLive());
        observe(owner, viewModel.getShowLogoutLive());
        observe(owner, viewModel.getAutoCreatedLive());
        observe(owner, viewModel.getSubscribedLive());
    }

    private void observe(LifecycleOwner owner, LiveData<?> data) {
        data.observe(owner, value -> showValues());
    }

    /**
     * A null icon or title leaves the current image or text unchanged, while a null boolean counts
     * as false and hides its view.
     */
    private void showValues() {
        Integer icon = viewModel.getIconResLive().getValue();
        if (icon != null) {
            profileIcon.setImageResource(icon);
        }
        String title = viewModel.getTitleLive().getValue();
        if (title != null) {
            profileTitle.setText(title);
        }
        premiumBadge.setVisibility(Boolean.TRUE.equals(viewModel.getPremiumLive().getValue()) ? View.VISIBLE : View.GONE);
        // A null value clears the balance text.
        balanceText.setText(viewModel.getUuidLive().getValue());
        // ProfileClickListener: index 4 (linkHelpSupport) logs out, 3 (changeLanguageLink) logs in.
        linkHelpSupport.setVisibility(Boolean.TRUE.equals(viewModel.getShowLogoutLive().getValue()) ? View.VISIBLE : View.GONE);
        changeLanguageLink.setVisibility(Boolean.TRUE.equals(viewModel.getAutoCreatedLive().getValue()) ? View.VISIBLE : View.GONE);
        // The delete link keys on FALSE rather than on "not TRUE". While autoCreated is still
        // null, both the log-in view and the delete link stay hidden.
        linkDeleteAccount.setVisibility(Boolean.FALSE.equals(viewModel.getAutoCreatedLive().getValue()) ? View.VISIBLE : View.GONE);
        // Example: when subscribedLive holds true, btnAll2 is shown; null or false hides it with
        // GONE, which also frees its space in the layout.
        btnAll2.setVisibility(Boolean.TRUE.equals(viewModel.getSubscribedLive().getValue()) ? View.VISIBLE : View.GONE);
    }
}
