/*
 * Routes values observed by a SandboxFragment into its preference screen, with the behavior fixed
 * by the id given at construction. invoke is the entry point: ids 0 to 3 cast the value to a
 * SubscriptionItem and pass it to onSubscriptionItem, which switches on the same id; id 4 takes an
 * Integer balance, 5 a SubscriptionSource, and any other id a String stage URL. Preferences come
 * either from the fragment's getters or by key lookup on fragment.y.g, and each lookup result is
 * null-checked before its methods are called. Every invoke branch returns Unit.INSTANCE.
 */
package com.elvino.math;

import androidx.preference.EditTextPreference;
import androidx.preference.ListPreference;
import androidx.preference.Preference;
import androidx.preference.PreferenceGroup;

import com.elvino.math.data.model.main.auth.SubscriptionSource;
import com.elvino.math.data.model.main.billing.SubscriptionItem;
import com.elvino.math.ui.sandbox.SandboxFragment;

import kotlin.Unit;

public final class SandboxPreferenceBinder extends Lambda implements Function1 {
   public final int id;
   public final SandboxFragment fragment;

   public SandboxPreferenceBinder(SandboxFragment fragment, int id) {
      super(1);
      this.id = id;
      this.fragment = fragment;
   }

   /**
    * Applies one subscription item to the preferences chosen by this.id; every id of 3 or more
    * takes the default branch.
    */
   public final void onSubscriptionItem(SubscriptionItem item) {
      int id = this.id;
      boolean defaultActive = false;
      Preference preference = null;
      Object result = null;
      SandboxFragment fragment = this.fragment;
      switch (id) {
         // Id 0: a non-null item's product id goes to C and its name to v on the product list
         // preference; a null item changes nothing.
         case 0:
            if (item != null) {
               PropertyReference[] properties = SandboxFragment.delegatedProperties;
               ListPreference productPreference = fragment.getProductPreference();
               if (productPreference != null) {
                  productPreference.C(item.getProductId());
                  productPreference.v(item.getName());
               }
            }
            return;
         // Id 1: the subscription and expire preferences are refreshed only while selectedProduct
         // holds null; the is-active summary below is updated either way.
         case 1: {
            if (fragment.getViewModel().selectedProduct.getValue() == null) {
               ListPreference subscriptionPreference = fragment.getSubscriptionPreference();
               if (subscriptionPreference != null) {
                  subscriptionPreference.C(item.getProductId());
                  subscriptionPreference.v(item.getDescription());
               }

               Preference expirePreference = fragment.getExpirePreference();
               if (expirePreference != null) {
                  // w gets false for the "none.sbs" product id and true for any other id.
                  expirePreference.w(!Checks.areEqual(item.getProductId(), "none.sbs"));
                  expirePreference.v(item.getExpireTimeString());
               }
            }

            // The is-active preference is found by its key string on fragment.y.g; a null group
            // leaves result null and skips the summary.
            PreferenceGroup screen = fragment.y.g;
            if (screen != null) {
               preference = screen.z(fragment.getString(com.elvino.math.R.string.key_is_active));
               result = preference;
            }

            if (result != null) {
               String summary;
               Number expireTimeMillis;
               // The summary is "true" only when an expire time exists and is at or after
               // System.currentTimeMillis(); the "none.sbs" id, a null expire time or an elapsed
               // one all give "false", since defaultActive stays false.
               if (Checks.areEqual(item.getProductId(), "none.sbs")
                     || (expireTimeMillis = item.getExpireTimeMillis()) == null
                     || (summary = String.valueOf(expireTimeMillis.longValue() >= System.currentTimeMillis() ? true : defaultActive)) == null) {
                  summary = "false";
               }

               preference.v(summary);
            }
            return;
         }
         // Id 2: if no product is selected yet, selectedProduct is seeded from currentProduct
         // before the item's id and name are written through Strings.nullToEmpty.
         case 2:
            if (item != null) {
               LiveValue selectedProduct = fragment.getViewModel().selectedProduct;
               if (selectedProduct.getValue() == null) {
                  selectedProduct.setValue(fragment.getViewModel().currentProduct.getValue());
               }

               ListPreference productPreference = fragment.getProductPreference();
               if (productPreference != null) {
                  productPreference.C(Strings.nullToEmpty(item.getProductId()));
                  productPreference.v(Strings.nullToEmpty(item.getName()));
               }
            }
            return;
         // Id 3 and above with a non-null item: seeds selectedSubscription from
         // currentSubscription when it is empty, shows the sandbox badge and notice (0 is
         // View.VISIBLE), and writes the item to the subscription, expire and product preferences.
         default:
            if (item != null) {
               LiveValue selectedSubscription = fragment.getViewModel().selectedSubscription;
               if (selectedSubscription.getValue() == null) {
                  selectedSubscription.setValue(fragment.getViewModel().currentSubscription.getValue());
               }

               fragment.getBinding().sandboxBadge.setVisibility(0);
               fragment.getBinding().sandboxNotice.setVisibility(0);
               ListPreference subscriptionPreference = fragment.getSubscriptionPreference();
               if (subscriptionPreference != null) {
                  subscriptionPreference.C(item.getProductId());
                  subscriptionPreference.v(item.getDescription());
               }

               Preference expirePreference = fragment.getExpirePreference();
               if (expirePreference != null) {
                  expirePreference.w(!Checks.areEqual(item.getProductId(), "none.sbs"));
                  expirePreference.v(item.getExpireTimeString());
               }

               Preference productPreference = fragment.getProductPreference();
               if (productPreference != null) {
                  productPreference.w(!Checks.areEqual(item.getProductId(), "none.sbs"));
               }

               // A non-null result marks that the item branch ran and suppresses the fallback
               // below.
               result = Unit.INSTANCE;
            }

            // No override selected: fall back to the current product.
            if (result == null) {
               // The fallback reads currentProduct as a SubscriptionItem; when it holds null, only
               // the hiding below happens.
               SubscriptionItem currentItem = (SubscriptionItem)fragment.getViewModel().currentProduct.getValue();
               if (currentItem != null) {
                  ListPreference subscriptionPreference = fragment.getSubscriptionPreference();
                  if (subscriptionPreference != null) {
                     subscriptionPreference.C(currentItem.getProductId());
                     subscriptionPreference.v(currentItem.getDescription());
                  }

                  Preference expirePreference = fragment.getExpirePreference();
                  if (expirePreference != null) {
                     expirePreference.w(!Checks.areEqual(currentItem.getProductId(), "none.sbs"));
                     expirePreference.v(currentItem.getExpireTimeString());
                  }

                  Preference productPreference = fragment.getProductPreference();
                  if (productPreference != null) {
                     productPreference.w(!Checks.areEqual(currentItem.getProductId(), "none.sbs"));
                  }
               }

               // 8 is View.GONE, so a null item always hides the badge and notice.
               fragment.getBinding().sandboxBadge.setVisibility(8);
               fragment.getBinding().sandboxNotice.setVisibility(8);
            }
            return;
      }
   }

   @Override
   public final Object invoke(Object value) {
      int id = this.id;
      EditTextPreference editPreference = null;
      Preference preference = null;
      int zero = 0;
      SandboxFragment fragment = this.fragment;
      switch (id) {
         // Ids 0 to 3 all return after onSubscriptionItem, which switches on this.id again.
         case 0:
            this.onSubscriptionItem((SubscriptionItem)value);
            return Unit.INSTANCE;
         case 1:
            this.onSubscriptionItem((SubscriptionItem)value);
            return Unit.INSTANCE;
         case 2:
            this.onSubscriptionItem((SubscriptionItem)value);
            return Unit.INSTANCE;
         case 3:
            this.onSubscriptionItem((SubscriptionItem)value);
            return Unit.INSTANCE;
         case 4: {
            Integer balance = (Integer)value;
            PropertyReference[] properties = SandboxFragment.delegatedProperties;
            PreferenceGroup screen = fragment.y.g;
            if (screen != null) {
               editPreference = (EditTextPreference)screen.z(fragment.getString(com.elvino.math.R.string.key_real_balance));
               preference = editPreference;
            }

            // editPreference and preference refer to the same found EditTextPreference, so z sets
            // its text and v its summary.
            if (preference != null) {
               // A null balance is shown as "0" in both places, e.g. null gives "0" and 250 gives
               // "250".
               editPreference.z(String.valueOf(balance == null ? 0 : balance.intValue()));
               preference.v(String.valueOf(balance != null ? balance.intValue() : zero));
            }
            return Unit.INSTANCE;
         }
         case 5: {
            SubscriptionSource source = (SubscriptionSource)value;
            PropertyReference[] properties = SandboxFragment.delegatedProperties;
            PreferenceGroup screen = fragment.y.g;
            if (screen != null) {
               preference = screen.z(fragment.getString(com.elvino.math.R.string.key_source));
            }

            if (preference != null) {
               // The summary is the enum constant's name.
               preference.v(source.name());
            }
            return Unit.INSTANCE;
         }
         default: {
            String stageUrl = (String)value;
            PropertyReference[] properties = SandboxFragment.delegatedProperties;
            PreferenceGroup screen = fragment.y.g;
            EditTextPreference urlPreference;
            if (screen != null) {
               urlPreference = (EditTextPreference)screen.z(fragment.getString(com.elvino.math.R.string.key_stage_url));
            } else {
               urlPreference = null;
            }

            if (urlPreference != null) {
               // A null URL becomes an empty text and summary through Strings.nullToEmpty.
               urlPreference.z(Strings.nullToEmpty(stageUrl));
               urlPreference.v(Strings.nullToEmpty(stageUrl));
            }

            // The group is read again for the second key lookup.
            PreferenceGroup screenAgain = fragment.y.g;
            if (screenAgain != null) {
               preference = screenAgain.z(fragment.getString(com.elvino.math.R.string.key_clear_stage_url));
            }

            if (preference != null) {
               // zero != 0 is always false, so the clear-stage-url preference gets w(true) only
               // when a URL is set.
               preference.w(stageUrl != null ? true : zero != 0);
            }
            return Unit.INSTANCE;
         }
      }
   }
}
