/*
 * Serves two buttons of LanguageFragment, picked by type. Type 0 navigates back. Any other type
 * applies the first locale that the language adapter marks as applied.
 */
package com.elvino.math;

import android.view.View;

import com.elvino.math.ui.language.LanguageFragment;

import java.util.Iterator;
import java.util.Locale;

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
                BaseFragment baseFragment = this.fragment;
                baseFragment.navigateBack();
                return;
            default:
                LanguageFragment languageFragment = this.fragment;
                // A linear scan picks the first LocaleConfig with applied set, or null when there
                // is none.
                Iterator it = ((Iterable) languageFragment.getLanguageAdapter().getDisplayItems()).iterator();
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
                // If nothing is applied, or the chosen entry has no locale, the click does
                // nothing.
                if (locale != null) {
                    // AppCompat's per-app locales: the platform locale manager on API 33 and above,
                    // below that AppCompat's own store, pushed to the running activities.
                    androidx.appcompat.app.AppCompatDelegate.setApplicationLocales(
                            androidx.core.os.LocaleListCompat.create(locale));
                    // The JVM default locale is also switched, so formatting in this process
                    // follows the new language.
                    Locale.setDefault(locale);
                    // Zero resource ids mean the next activity transition plays no animation.
                    languageFragment.requireActivity().overridePendingTransition(0, 0);
                    return;
                }
                return;
        }
    }
}
