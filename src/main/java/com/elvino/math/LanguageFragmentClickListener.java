package com.elvino.math;

import android.view.View;

import com.elvino.math.ui.language.LanguageFragment;

import java.util.Iterator;
import java.util.Locale;

/**
 * One listener serves two buttons chosen by type: 0 navigates back, and any other value applies
 * the selected language.
 */
public final class LanguageFragmentClickListener implements View.OnClickListener {
    public final int type;
    public final LanguageFragment fragment;

    public LanguageFragmentClickListener(LanguageFragment languageFragment, int i) {
        this.type = i;
        this.fragment = languageFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                PropertyReference[] properties = LanguageFragment.delegatedProperties;
                BaseFragment4 baseFragment = this.fragment;
                Intrinsics.checkNotNullParameter(baseFragment, "this$0");
                baseFragment.navigateBack();
                return;
            default:
                LanguageFragment languageFragment = this.fragment;
                PropertyReference[] properties2 = LanguageFragment.delegatedProperties;
                Intrinsics.checkNotNullParameter(languageFragment, "this$0");
                // The first item marked applied wins. If none is marked, the click does nothing.
                Iterator it = ((Iterable) ((LanguageAdapter) languageFragment.languageAdapter.getValue()).displayItems).iterator();
                Object obj;
                while (true) {
                    if (!it.hasNext()) {
                        obj = null;
                        break;
                    } else {
                        obj = it.next();
                        if (((LocaleConfig) obj).applied) {
                            break;
                        }
                    }
                }
                LocaleConfig localeConfig = (LocaleConfig) obj;
                Locale locale = localeConfig != null ? localeConfig.locale : null;
                if (locale != null) {
                    LocaleListWrapper localeList = LocaleListWrapper.create(locale);
                    SerialExecutor executor = AppLocaleManager.executor;
                    // On API 33 and above, the platform locale manager is used, and the call is
                    // skipped if that manager is unavailable. Below that, the list is stored and
                    // pushed to activities under the lock, but only when it differs from the
                    // current request.
                    if (BuildVersion.isAtLeastT()) {
                        Object localeManager = AppLocaleManager.getLocaleManager();
                        if (localeManager != null) {
                            LocaleManagerApi33.setApplicationLocales(localeManager, LocaleListApi24.forLanguageTags(localeList.impl.toLanguageTags()));
                        }
                    } else if (!localeList.equals(AppLocaleManager.requestedLocales)) {
                        Object lock = AppLocaleManager.localesLock;
                        synchronized (lock) {
                            AppLocaleManager.requestedLocales = localeList;
                            AppLocaleManager.applyLocalesToActivities();
                        }
                    }
                    // The process default locale is set too, so Locale-dependent formatting
                    // matches the new choice.
                    Locale.setDefault(locale);
                    // Passing 0, 0 turns off the enter and exit animations for the next activity
                    // transition.
                    languageFragment.requireActivity().overridePendingTransition(0, 0);
                    return;
                }
                return;
        }
    }
}
