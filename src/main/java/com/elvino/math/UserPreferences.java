/*
 * Keeps the app's persisted user settings, each as a PreferenceField tied to a string key in one
 * PreferenceStore. Each field is built from a default provider, a getter and a setter chosen by
 * its type: plain values, objects read by class, lists and maps read by generic type, or
 * enum-style values. The constructor creates most fields and adds them to allFields; several
 * fields further down are created on first use while holding the instance lock. Typed accessors
 * read and write single fields, a few methods combine fields into answers such as the subscription
 * screen type, and updateVisibilityFlags recomputes the two delegated flags from the profile,
 * billing data, ticket id and AI target.
 */
package com.elvino.math;

import com.elvino.math.data.features.common.settings.SettingsRepositoryPurchases2;
import com.elvino.math.data.features.common.settings.SettingsRepositorySubscriptions2;
import com.elvino.math.data.model.common.remote_config.BaseURLsConfig;
import com.elvino.math.data.model.common.remote_config.QuizTestStatus;
import com.elvino.math.data.model.common.remote_config.SubscriptionsPurchaseHistory;
import com.elvino.math.data.model.main.auth.BillingDataV2;
import com.elvino.math.data.model.main.auth.TokenData;
import com.elvino.math.data.model.main.auth.User;
import com.elvino.math.data.model.main.device_info.DeviceInfoResponse;
import com.elvino.math.data.model.utils.push.PushState;
import com.elvino.math.data.model.utils.app_review.ShowAppReviewCondition;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.NoSuchElementException;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.SharingStarted;
import kotlinx.coroutines.flow.StateFlow;

public final class UserPreferences {

    /**
     * Passed with the dao to the PreferenceStore, which is what every field below reads and writes
     * through.
     */
    public final SecurePrefs securityProvider;
    public boolean isLoaded;
    public final PreferenceStore prefsStore;
    /**
     * Holds the functions added by addObserver. As a LinkedHashSet it keeps insertion order and
     * ignores a second add of the same function. It is guarded by its own monitor, not by the
     * instance lock.
     */
    public final LinkedHashSet changeListeners;
    /**
     * Lists every field that findFieldByKey can return, in creation order. Constructor fields are
     * added during construction without a lock. Lazily created fields are added while holding the
     * instance lock, which findFieldByKey also holds while it scans.
     */
    public final ArrayList allFields;
    /**
     * Property descriptors by index, used by the accessors: 8 isSandboxBuild, 9 useDevApi, 10
     * stageUrl, 11 pushToken, 13 profile, 14 isEmailAwaitsConfirmation, 16 billingData, 17
     * deviceInfo, 18 installEventId, 21 isDiscountSubscription, 28 fakeTicketId, 29 isParentUser,
     * 30 isAITarget, 31 urlsConfig, 34 shouldShowSubscriptions and 35 shouldShowChat. Inserting or
     * removing an entry shifts every later index these accessors use.
     */
    public static final KProperty[] $$delegatedProperties = {Reflection.mutableProperty1(new MutablePropertyReference1Impl(UserPreferences.class, "isAITutorOffered", "isAITutorOffered()Z", 0)), Reflection.mutableProperty1(new MutablePropertyReference1Impl(UserPreferences.class, "isAITutorShown", "isAITutorShown()Z", 0)), Reflection.mutableProperty1(new MutablePropertyReference1Impl(UserPreferences.class, "isInitialAIScreenShown", "isInitialAIScreenShown()Z", 0)), Reflection.mutableProperty1(new MutablePropertyReference1Impl(UserPreferences.class, "isBoardingShowed", "isBoardingShowed()Z", 0)), Reflection.mutableProperty1(new MutablePropertyReference1Impl(UserPreferences.class, "isFirstTaskGuideShown", "isFirstTaskGuideShown()Z", 0)), Reflection.mutableProperty1(new MutablePropertyReference1Impl(UserPreferences.class, "isPushRegistered", "isPushRegistered()Z", 0)), Reflection.mutableProperty1(new MutablePropertyReference1Impl(UserPreferences.class, "isMathPushRegistered", "isMathPushRegistered()Z", 0)), Reflection.mutableProperty1(new MutablePropertyReference1Impl(UserPreferences.class, "showAppReviewCondition", "getShowAppReviewCondition()Lcom/elvino/math/data/model/utils/app_review/ShowAppReviewCondition;", 0)), Reflection.mutableProperty1(new MutablePropertyReference1Impl(UserPreferences.class, "isSandboxBuild", "isSandboxBuild()Z", 0)), Reflection.mutableProperty1(new MutablePropertyReference1Impl(UserPreferences.class, "useDevApi", "getUseDevApi()Z", 0)), Reflection.mutableProperty1(new MutablePropertyReference1Impl(UserPreferences.class, "stageUrl", "getStageUrl()Ljava/lang/String;", 0)), Reflection.mutableProperty1(new MutablePropertyReference1Impl(UserPreferences.class, "pushToken", "getPushToken()Ljava/lang/String;", 0)), Reflection.mutableProperty1(new MutablePropertyReference1Impl(UserPreferences.class, "referrer", "getReferrer()Ljava/lang/String;", 0)), Reflection.mutableProperty1(new MutablePropertyReference1Impl(UserPreferences.class, "profile", "getProfile()Lcom/elvino/math/data/model/main/auth/User;", 0)), Reflection.mutableProperty1(new MutablePropertyReference1Impl(UserPreferences.class, "isEmailAwaitsConfirmation", "isEmailAwaitsConfirmation()Z", 0)), Reflection.mutableProperty1(new MutablePropertyReference1Impl(UserPreferences.class, "isAutoRegAllowed", "isAutoRegAllowed()Z", 0)), Reflection.mutableProperty1(new MutablePropertyReference1Impl(UserPreferences.class, "billingData", "getBillingData()Lcom/elvino/math/data/model/main/auth/BillingDataV2;", 0)), Reflection.mutableProperty1(new MutablePropertyReference1Impl(UserPreferences.class, "deviceInfo", "getDeviceInfo()Lcom/elvino/math/data/model/main/device_info/DeviceInfoResponse;", 0)), Reflection.mutableProperty1(new MutablePropertyReference1Impl(UserPreferences.class, "installEventId", "getInstallEventId()J", 0)), Reflection.mutableProperty1(new MutablePropertyReference1Impl(UserPreferences.class, "installEventTracked", "getInstallEventTracked()Z", 0)), Reflection.mutableProperty1(new MutablePropertyReference1Impl(UserPreferences.class, "startUpsCountDown", "getStartUpsCountDown()I", 0)), Reflection.mutableProperty1(new MutablePropertyReference1Impl(UserPreferences.class, "isDiscountSubscription", "isDiscountSubscription()Z", 0)), Reflection.mutableProperty1(new MutablePropertyReference1Impl(UserPreferences.class, "currentSubscriptionPurchaseToken", "getCurrentSubscriptionPurchaseToken()Ljava/lang/String;", 0)), Reflection.mutableProperty1(new MutablePropertyReference1Impl(UserPreferences.class, "email", "getEmail()Ljava/lang/String;", 0)), Reflection.mutableProperty1(new MutablePropertyReference1Impl(UserPreferences.class, "userName", "getUserName()Ljava/lang/String;", 0)), Reflection.mutableProperty1(new MutablePropertyReference1Impl(UserPreferences.class, "subscriptions", "getSubscriptions()Ljava/util/List;", 0)), Reflection.mutableProperty1(new MutablePropertyReference1Impl(UserPreferences.class, "purchases", "getPurchases()Ljava/util/List;", 0)), Reflection.mutableProperty1(new MutablePropertyReference1Impl(UserPreferences.class, "hasInAppPurchases", "getHasInAppPurchases()Z", 0)), Reflection.mutableProperty1(new MutablePropertyReference1Impl(UserPreferences.class, "fakeTicketId", "getFakeTicketId()Ljava/lang/Integer;", 0)), Reflection.mutableProperty1(new MutablePropertyReference1Impl(UserPreferences.class, "isParentUser", "isParentUser()Z", 0)), Reflection.mutableProperty1(new MutablePropertyReference1Impl(UserPreferences.class, "isAITarget", "isAITarget()Ljava/lang/Boolean;", 0)), Reflection.mutableProperty1(new MutablePropertyReference1Impl(UserPreferences.class, "urlsConfig", "getUrlsConfig()Lcom/elvino/math/data/model/common/remote_config/BaseURLsConfig;", 0)), Reflection.mutableProperty1(new MutablePropertyReference1Impl(UserPreferences.class, "subscriptionsHistory", "getSubscriptionsHistory()Lcom/elvino/math/data/model/common/remote_config/SubscriptionsPurchaseHistory;", 0)), Reflection.mutableProperty1(new MutablePropertyReference1Impl(UserPreferences.class, "quizTestStatus", "getQuizTestStatus()Lcom/elvino/math/data/model/common/remote_config/QuizTestStatus;", 0)), Reflection.mutableProperty1(new MutablePropertyReference1Impl(UserPreferences.class, "shouldShowSubscriptions", "getShouldShowSubscriptions()Z", 0)), Reflection.mutableProperty1(new MutablePropertyReference1Impl(UserPreferences.class, "shouldShowChat", "getShouldShowChat()Z", 0))};
    private final PreferenceField aiTutorOffered;
    private final PreferenceField aiTutorShown;
    private final PreferenceField aiInitialScreenShown;
    private final PreferenceField boardingShowed;
    private final PreferenceField firstTaskGuideShown;
    private final PreferenceField pushRegistered;
    private final PreferenceField mathPushRegistered;
    private final PreferenceField showAppReviewCondition;
    private final PreferenceField sandboxBuild;
    private final PreferenceField useDevApi;
    private final PreferenceField stageUrl;
    private final PreferenceField pushToken;
    private final PreferenceField referrer;
    private final PreferenceField profile;
    private final PreferenceField emailAwaitsConfirmation;
    /**
     * Stored under "is_logged_out" with LOGGED_OUT_DEFAULT, but read and written through
     * isAutoRegAllowed and setAutoRegAllowed.
     */
    private final PreferenceField loggedOut;
    private final PreferenceField billingData;
    private final PreferenceField deviceInfo;
    private final PreferenceField installEventId;
    private final PreferenceField installEventTracked;
    private final PreferenceField startUpsCountDown;
    private final PreferenceField discountSubscription;
    /**
     * Public, and stored under "sbs_sku". The accessors named currentSubscriptionPurchaseToken
     * read and write this key.
     */
    public final PreferenceField sbsSku;
    private final PreferenceField userEmail;
    private final PreferenceField userName;
    private final PreferenceField subscriptions;
    private final PreferenceField purchases;
    private final PreferenceField hasInAppPurchases;
    private final PreferenceField fakeTicketId;
    private final PreferenceField parentUser;
    private final PreferenceField aiTarget;
    private final PreferenceField urlsConfig;
    private final PreferenceField subscriptionsHistory;
    private final PreferenceField quizTestStatus;
    /**
     * Neither delegate is backed by a store key, and neither is in allFields. Each wraps a
     * UserPreferencesLambda, and updateVisibilityFlags gives it its new values.
     */
    public final LazyPreferenceDelegate shouldShowSubscriptions;
    public final LazyPreferenceDelegate shouldShowChat;

    /**
     * Both arguments are checked for null first. The store must exist before any field is built,
     * because every getter and setter below binds to it.
     */
    public UserPreferences(SecurePrefs securityProvider, SettingsDao dao) {
        Intrinsics.checkNotNullParameter(securityProvider, "securityProvider");
        Intrinsics.checkNotNullParameter(dao, "dao");
        this.securityProvider = securityProvider;
        this.changeListeners = new LinkedHashSet();
        PreferenceStore preferenceStore = new PreferenceStore(securityProvider, dao);
        this.prefsStore = preferenceStore;
        this.allFields = new ArrayList();
        // BOOLEAN_DEFAULT is shared by the plain flags built through createField, such as
        // "is_ai_tutor_offered", "is_email_awaits_confirmation" and "has_purchased".
        PreferenceDefaults configValueProvider = PreferenceDefaults.BOOLEAN_DEFAULT;
        this.aiTutorOffered = createField(preferenceStore, "is_ai_tutor_offered", configValueProvider);
        this.aiTutorShown = createField(preferenceStore, "is_ai_tutor_shown", configValueProvider);
        this.aiInitialScreenShown = createField(preferenceStore, "is_ai_initial_screen_shown", configValueProvider);
        this.boardingShowed = createField(preferenceStore, "is_boarding_showed", configValueProvider);
        this.firstTaskGuideShown = createField(preferenceStore, "is_first_task_guide_shown", configValueProvider);
        this.pushRegistered = createField(preferenceStore, "is_fcm_registered", configValueProvider);
        this.mathPushRegistered = createField(preferenceStore, "is_math_push_registered", configValueProvider);
        Class<ShowAppReviewCondition> v = ShowAppReviewCondition.class;
        PreferenceStore preferenceStore2 = this.prefsStore;
        EnumConverter enumConverter = EnumConverter.INSTANCE;
        // The review condition is read through EnumGetter. EnumConverter serves both as that
        // getter's converter and as the field's default provider, while the setter is the generic
        // ObjectSetter for the class.
        EnumGetter enumGetter = new EnumGetter("show_app_rate_condition", v, enumConverter, preferenceStore2, 0);
        ObjectSetter setter = new ObjectSetter("show_app_rate_condition", ShowAppReviewCondition.class, this.prefsStore, 5);
        PreferenceField preferenceField = new PreferenceField("show_app_rate_condition", enumConverter, enumGetter, setter);
        this.allFields.add(preferenceField);
        this.showAppReviewCondition = preferenceField;
        // The sandbox, dev API and logged-out flags do not use BOOLEAN_DEFAULT. Their unset values
        // come from SANDBOX_DEFAULT, DEV_API_DEFAULT and LOGGED_OUT_DEFAULT instead.
        this.sandboxBuild = createField(this.prefsStore, "is_sandbox_enabled", PreferenceDefaults.SANDBOX_DEFAULT);
        this.useDevApi = createField(this.prefsStore, "use_dev_api", PreferenceDefaults.DEV_API_DEFAULT);
        // "custom_stage_url", "sbs_sku", "user_email" and "usrn" use the StringValueGetter pair
        // from createCustomStageSetting. "f_token" and "gp_referrer" use the ValueGetter pair with
        // STRING_DEFAULT from createStringSetting.
        this.stageUrl = createCustomStageSetting(this, this.prefsStore, "custom_stage_url");
        this.pushToken = createStringSetting(this, this.prefsStore, "f_token");
        this.referrer = createStringSetting(this, this.prefsStore, "gp_referrer");
        // NULLABLE_DEFAULT is the default for the object-valued fields: profile, billing data,
        // device info, fake ticket id, AI target and quiz status. ObjectGetter reads each of these
        // by its class.
        PreferenceDefaults configValueProvider2 = PreferenceDefaults.NULLABLE_DEFAULT;
        ObjectGetter objectGetter = new ObjectGetter("user_profile", User.class, this.prefsStore, 0);
        ObjectSetter setter2 = new ObjectSetter("user_profile", User.class, this.prefsStore, 0);
        PreferenceField preferenceField2 = new PreferenceField("user_profile", configValueProvider2, objectGetter, setter2);
        this.allFields.add(preferenceField2);
        this.profile = preferenceField2;
        this.emailAwaitsConfirmation = createField(this.prefsStore, "is_email_awaits_confirmation", configValueProvider);
        this.loggedOut = createField(this.prefsStore, "is_logged_out", PreferenceDefaults.LOGGED_OUT_DEFAULT);
        ObjectGetter objectGetter2 = new ObjectGetter("user_billing_data", BillingDataV2.class, this.prefsStore, 1);
        ObjectSetter setter3 = new ObjectSetter("user_billing_data", BillingDataV2.class, this.prefsStore, 1);
        PreferenceField preferenceField3 = new PreferenceField("user_billing_data", configValueProvider2, objectGetter2, setter3);
        this.allFields.add(preferenceField3);
        this.billingData = preferenceField3;
        ObjectGetter objectGetter3 = new ObjectGetter("user_device_info", DeviceInfoResponse.class, this.prefsStore, 2);
        ObjectSetter setter4 = new ObjectSetter("user_device_info", DeviceInfoResponse.class, this.prefsStore, 2);
        PreferenceField preferenceField4 = new PreferenceField("user_device_info", configValueProvider2, objectGetter3, setter4);
        this.allFields.add(preferenceField4);
        this.deviceInfo = preferenceField4;
        // Numeric fields: "install_event_id" is read as a Number and returned as a long, and
        // "startups_count_down" as an int. Each has its own default provider.
        PreferenceDefaults configValueProvider3 = PreferenceDefaults.INSTALL_EVENT_ID_DEFAULT;
        ValueGetter valueGetter = new ValueGetter("install_event_id", configValueProvider3, this.prefsStore, 2);
        ValueSetter setter5 = new ValueSetter("install_event_id", this.prefsStore, 2);
        PreferenceField preferenceField5 = new PreferenceField("install_event_id", configValueProvider3, valueGetter, setter5);
        this.allFields.add(preferenceField5);
        this.installEventId = preferenceField5;
        this.installEventTracked = createField(this.prefsStore, "install_event_tracked", configValueProvider);
        PreferenceDefaults configValueProvider4 = PreferenceDefaults.STARTUPS_COUNT_DEFAULT;
        ValueGetter valueGetter2 = new ValueGetter("startups_count_down", configValueProvider4, this.prefsStore, 1);
        ValueSetter setter6 = new ValueSetter("startups_count_down", this.prefsStore, 1);
        PreferenceField preferenceField6 = new PreferenceField("startups_count_down", configValueProvider4, valueGetter2, setter6);
        this.allFields.add(preferenceField6);
        this.startUpsCountDown = preferenceField6;
        this.discountSubscription = createField(this.prefsStore, "is_discount_subscription", configValueProvider);
        this.sbsSku = createCustomStageSetting(this, this.prefsStore, "sbs_sku");
        this.userEmail = createCustomStageSetting(this, this.prefsStore, "user_email");
        this.userName = createCustomStageSetting(this, this.prefsStore, "usrn");
        // The full generic list type comes from the helper's getType and must not be null. Getter
        // and setter get the same type, so a list is read back with the element type it was
        // written with.
        Type type = new SettingsRepositorySubscriptions2().getType();
        Intrinsics.checkNotNullExpressionValue(type, "getType(...)");
        // For the list fields, one UserPreferencesLambda serves both as the getter's fallback and
        // as the field's default provider.
        UserPreferencesLambda state = new UserPreferencesLambda(this, 3);
        PreferenceStore preferenceStore3 = this.prefsStore;
        ListGetter listGetter = new ListGetter("sbs", type, state, preferenceStore3, 0);
        ListSetter listSetter = new ListSetter("sbs", type, this.prefsStore, 0);
        PreferenceField preferenceField7 = new PreferenceField("sbs", state, listGetter, listSetter);
        this.allFields.add(preferenceField7);
        this.subscriptions = preferenceField7;
        Type type2 = new SettingsRepositoryPurchases2().getType();
        Intrinsics.checkNotNullExpressionValue(type2, "getType(...)");
        UserPreferencesLambda state2 = new UserPreferencesLambda(this, 0);
        ListGetter listGetter2 = new ListGetter("purchases", type2, state2, preferenceStore3, 1);
        ListSetter listSetter2 = new ListSetter("purchases", type2, this.prefsStore, 1);
        PreferenceField preferenceField8 = new PreferenceField("purchases", state2, listGetter2, listSetter2);
        this.allFields.add(preferenceField8);
        this.purchases = preferenceField8;
        this.hasInAppPurchases = createField(this.prefsStore, "has_purchased", configValueProvider);
        // The ticket id is a nullable Integer kept as an object. Getter and setter here are built
        // with different kind numbers, so changing one does not carry over to the other.
        ObjectGetter objectGetter4 = new ObjectGetter("fake_ticket_id", Integer.class, this.prefsStore, 4);
        ObjectSetter setter7 = new ObjectSetter("fake_ticket_id", Integer.class, this.prefsStore, 6);
        PreferenceField preferenceField9 = new PreferenceField("fake_ticket_id", configValueProvider2, objectGetter4, setter7);
        this.allFields.add(preferenceField9);
        this.fakeTicketId = preferenceField9;
        this.parentUser = createField(this.prefsStore, "is_parent_user", configValueProvider);
        ObjectGetter objectGetter5 = new ObjectGetter("is_ai_target", Boolean.class, this.prefsStore, 5);
        ObjectSetter setter8 = new ObjectSetter("is_ai_target", Boolean.class, this.prefsStore, 7);
        PreferenceField preferenceField10 = new PreferenceField("is_ai_target", configValueProvider2, objectGetter5, setter8);
        this.allFields.add(preferenceField10);
        this.aiTarget = preferenceField10;
        // "urls_config" and "subscriptions_purchase_history" are read through EnumGetter with
        // singleton default providers, UrlsConfigDefault and PurchaseHistoryDefault, and written
        // through ObjectSetter.
        Class<BaseURLsConfig> v2 = BaseURLsConfig.class;
        PreferenceStore preferenceStore4 = this.prefsStore;
        UrlsConfigDefault urlsConfigDefault = UrlsConfigDefault.INSTANCE;
        EnumGetter enumGetter2 = new EnumGetter("urls_config", v2, urlsConfigDefault, preferenceStore4, 1);
        ObjectSetter setter9 = new ObjectSetter("urls_config", BaseURLsConfig.class, this.prefsStore, 8);
        PreferenceField preferenceField11 = new PreferenceField("urls_config", urlsConfigDefault, enumGetter2, setter9);
        this.allFields.add(preferenceField11);
        this.urlsConfig = preferenceField11;
        Class<SubscriptionsPurchaseHistory> v3 = SubscriptionsPurchaseHistory.class;
        PurchaseHistoryDefault purchaseHistoryDefault = PurchaseHistoryDefault.INSTANCE;
        EnumGetter enumGetter3 = new EnumGetter("subscriptions_purchase_history", v3, purchaseHistoryDefault, preferenceStore4, 2);
        ObjectSetter setter10 = new ObjectSetter("subscriptions_purchase_history", SubscriptionsPurchaseHistory.class, this.prefsStore, 3);
        PreferenceField preferenceField12 = new PreferenceField("subscriptions_purchase_history", purchaseHistoryDefault, enumGetter3, setter10);
        this.allFields.add(preferenceField12);
        this.subscriptionsHistory = preferenceField12;
        ObjectGetter objectGetter6 = new ObjectGetter("quiz_test_status", QuizTestStatus.class, this.prefsStore, 3);
        ObjectSetter setter11 = new ObjectSetter("quiz_test_status", QuizTestStatus.class, this.prefsStore, 4);
        PreferenceField preferenceField13 = new PreferenceField("quiz_test_status", configValueProvider2, objectGetter6, setter11);
        this.allFields.add(preferenceField13);
        this.quizTestStatus = preferenceField13;
        // Created after every stored field. Each wraps a UserPreferencesLambda bound to this
        // instance.
        UserPreferencesLambda state3 = new UserPreferencesLambda(this, 2);
        this.shouldShowSubscriptions = new LazyPreferenceDelegate(state3);
        UserPreferencesLambda state4 = new UserPreferencesLambda(this, 1);
        this.shouldShowChat = new LazyPreferenceDelegate(state4);
        // This is the last step of construction, so every constructor field already exists when
        // the observer is added.
        UserPreferencesObserver l = new UserPreferencesObserver(this);
        // Register with the store so this instance is notified of store changes.
        synchronized (this.prefsStore.observers) {
            this.prefsStore.observers.add(l);
        }
    }

    /**
     * Builds a string field that uses STRING_DEFAULT, adds it to allFields and returns it. It is
     * static and takes the instance explicitly; the getClass call dereferences it, so a null
     * instance fails there before anything is built.
     */
    public static final PreferenceField createStringSetting(UserPreferences userPreferences, PreferenceStore preferenceStore, String str) {
        PreferenceDefaults configValueProviderGET_F_TOKEN = PreferenceDefaults.STRING_DEFAULT;
        userPreferences.getClass();
        ValueGetter valueGetter = new ValueGetter(str, configValueProviderGET_F_TOKEN, preferenceStore, 3);
        ValueSetter setter = new ValueSetter(str, preferenceStore, 3);
        PreferenceField preferenceField = new PreferenceField(str, configValueProviderGET_F_TOKEN, valueGetter, setter);
        userPreferences.allFields.add(preferenceField);
        return preferenceField;
    }

    /**
     * Same pattern as createStringSetting, but with StringValueGetter, StringValueSetter and
     * CUSTOM_STRING_DEFAULT. Used for the stage URL, "sbs_sku", "user_email" and "usrn".
     */
    public static final PreferenceField createCustomStageSetting(UserPreferences userPreferences, PreferenceStore preferenceStore, String str) {
        PreferenceDefaults configValueProviderKEY_CUSTOM_STAGE_URL = PreferenceDefaults.CUSTOM_STRING_DEFAULT;
        userPreferences.getClass();
        StringValueGetter dispatchingFunction = new StringValueGetter(str, configValueProviderKEY_CUSTOM_STAGE_URL, preferenceStore);
        StringValueSetter screenCallbacks = new StringValueSetter(str, preferenceStore);
        PreferenceField preferenceField = new PreferenceField(str, configValueProviderKEY_CUSTOM_STAGE_URL, dispatchingFunction, screenCallbacks);
        userPreferences.allFields.add(preferenceField);
        return preferenceField;
    }

    /**
     * Reads the same "is_sandbox_enabled" field as isSandboxBuild, unboxed to a boolean. The other
     * accessors ending in 2 likewise read the same fields as their plainly named twins.
     */
    public final boolean isSandboxBuild2() {
        KProperty property = $$delegatedProperties[8];
        return ((Boolean) this.sandboxBuild.getValue()).booleanValue();
    }

    /**
     * True only when a profile is stored and its uuid is non-null. The profile is read twice, and
     * each read goes through the field getter.
     */
    public final boolean hasUserUuid() {
        if (getProfile2() != null) {
            User user = getProfile2();
            if ((user != null ? user.getUuid() : null) != null) {
                return true;
            }
        }
        return false;
    }

    /**
     * Scans allFields in order and returns the first field whose key equals the argument. It holds
     * the instance lock so the scan does not overlap a lazy creator adding to the list. An unknown
     * key throws NoSuchElementException, and so does a lazy key whose accessor has not run yet;
     * for example, "auth_token" throws before tokenField is first called.
     */
    public final StateFlow findFieldByKey(String key) {
        synchronized (this) {
            for (Object field : this.allFields) {
                if (Intrinsics.areEqual(((PreferenceField) field).key, key)) {
                    Intrinsics.checkNotNullParameter(field, "<this>");
                    // The matching PreferenceField is returned as a StateFlow, so callers can read
                    // or collect its current value.
                    return (StateFlow) field;
                }
            }
        }
        throw new NoSuchElementException("Collection contains no element matching the predicate.");
    }

    public final void updateVisibilityFlags() {
        // The chat flag is true only when the AI target is exactly FALSE (null does not count) and
        // either a fake ticket id is set or no profile is stored. Example: profile stored, ticket
        // id 7, AI target FALSE gives true; the same with AI target null gives false.
        boolean z = (getFakeTicketId2() != null || getProfile2() == null) && Intrinsics.areEqual(getAiTarget(), Boolean.FALSE);
        KProperty[] kPropertyArr = $$delegatedProperties;
        this.shouldShowChat.setValue(kPropertyArr[35], this, Boolean.valueOf(z));
        // The subscriptions flag is true only when there is no active subscription, a profile is
        // stored and a fake ticket id is set. Example: profile stored, no subscription, ticket id
        // null gives false.
        Boolean boolValueOf = Boolean.valueOf((hasSubscription() || getProfile2() == null || getFakeTicketId2() == null) ? false : true);
        this.shouldShowSubscriptions.setValue(kPropertyArr[34], this, boolValueOf);
    }

    public final void setBillingData(BillingDataV2 billingData) {
        KProperty property = $$delegatedProperties[16];
        this.billingData.setValue(billingData);
    }

    public final void setProfile(User user) {
        KProperty property = $$delegatedProperties[13];
        this.profile.setValue(user);
    }

    /**
     * Runs RefreshSettingsLambda inside a new coroutine scope, which completes only after its
     * children do. It returns the suspension marker while suspended and Unit once done.
     */
    public final Object refreshSettings(Continuation continuation) {
        Object objWithScope = CoroutineScopeKt.coroutineScope((Function2) new RefreshSettingsLambda(this, null), continuation);
        return objWithScope == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? objWithScope : Unit.INSTANCE;
    }

    /**
     * Builds a field whose getter and setter share the key and the store, with the given provider
     * acting as both the getter's fallback and the field default. The field is added to allFields,
     * so callers outside the constructor must hold the instance lock, as unreadChatMessageField
     * does.
     */
    private final PreferenceField createField(PreferenceStore preferenceStore, String str, Function0 zeroArgFunction) {
        PreferenceField preferenceField = new PreferenceField(str, zeroArgFunction, new ValueGetter(str, zeroArgFunction, preferenceStore, 0), new ValueSetter(str, preferenceStore, 0));
        this.allFields.add(preferenceField);
        return preferenceField;
    }

    /**
     * Returns 0 when no billing data is stored.
     */
    public final int getCoinsBalance() {
        BillingDataV2 billingData = getBillingData2();
        return billingData != null ? billingData.getBalance() : 0;
    }

    public final BillingDataV2 getBillingData2() {
        KProperty property = $$delegatedProperties[16];
        return (BillingDataV2) this.billingData.getValue();
    }

    /**
     * Looks the field up by key, so this string must match the key used in the constructor or the
     * lookup throws.
     */
    public final StateFlow getBillingDataField() {
        return findFieldByKey("user_billing_data");
    }

    /**
     * The checks run in order and the first match wins. No profile or an unconfirmed email gives
     * LogIn, an active subscription gives Coins, the discount flag gives DiscountSbs, an AI target
     * of TRUE gives AISbs, and anything else gives Sbs. Example: profile stored, email confirmed,
     * subscription active and discount flag set gives Coins.
     */
    public final SbsType getCurrentSbsType() {
        return (getProfile2() == null || isEmailAwaitsConfirmation2()) ? SbsType.LogIn : hasSubscription() ? SbsType.Coins : isDiscountSubscription2() ? SbsType.DiscountSbs : Boolean.TRUE.equals(getAiTarget()) ? SbsType.AISbs : SbsType.Sbs;
    }

    public final DeviceInfoResponse getDeviceInfo2() {
        KProperty property = $$delegatedProperties[17];
        return (DeviceInfoResponse) this.deviceInfo.getValue();
    }

    public final Integer getFakeTicketId2() {
        KProperty property = $$delegatedProperties[28];
        return (Integer) this.fakeTicketId.getValue();
    }

    /**
     * False when no billing data is stored.
     */
    public final boolean hasSubscription() {
        BillingDataV2 billingData = getBillingData2();
        return billingData != null && billingData.getHasSubscription();
    }

    public final long getInstallEventId2() {
        KProperty property = $$delegatedProperties[18];
        return ((Number) this.installEventId.getValue()).longValue();
    }

    public final User getProfile2() {
        KProperty property = $$delegatedProperties[13];
        return (User) this.profile.getValue();
    }

    public final StateFlow getProfileFlow() {
        StateFlow profileField = findFieldByKey("user_profile");
        // Builds a new StateFlow on every call: the profile field mapped through ProfileMapper,
        // shared in ApplicationScope.scope, started lazily by its first collector and seeded with
        // the profile read right now.
        return FlowKt.stateIn(ProfileMapper.map(profileField), ApplicationScope.scope, SharingStarted.Companion.getLazily(), getProfile2());
    }

    public final String getPushToken2() {
        KProperty property = $$delegatedProperties[11];
        return (String) this.pushToken.getValue();
    }

    public final SbsType getSbsType() {
        // Same order as getCurrentSbsType but without the subscription check, so this method never
        // returns Coins. Example: profile stored, email confirmed, discount flag off and AI target
        // null gives Sbs.
        return (getProfile2() == null || isEmailAwaitsConfirmation2()) ? SbsType.LogIn : isDiscountSubscription2() ? SbsType.DiscountSbs : Boolean.TRUE.equals(getAiTarget()) ? SbsType.AISbs : SbsType.Sbs;
    }

    public final boolean shouldShowSubscriptions() {
        KProperty property = $$delegatedProperties[34];
        return ((Boolean) this.shouldShowSubscriptions.getValue(this, property)).booleanValue();
    }

    public final boolean isRecentlyRegistered() {
        User profile2 = getProfile2();
        // createdAt is in seconds and is converted to milliseconds before it is compared with the
        // clock. The result is true only for a non-referral profile created less than 14 days ago.
        // Example: created 13 days ago gives true, 15 days ago gives false, and a referral profile
        // always gives false.
        return profile2 != null && !profile2.getReferral() && System.currentTimeMillis() - TimeUnit.SECONDS.toMillis(profile2.getCreatedAt()) < TimeUnit.DAYS.toMillis(14L);
    }

    public final String getStageUrl2() {
        KProperty property = $$delegatedProperties[10];
        return (String) this.stageUrl.getValue();
    }

    /**
     * Returns null when no profile is stored or the stored profile has no uuid.
     */
    public final String getUserUuid() {
        User profile2 = getProfile2();
        if (profile2 != null) {
            return profile2.getUuid();
        }
        return null;
    }

    public final BaseURLsConfig getUrlsConfig2() {
        KProperty property = $$delegatedProperties[31];
        return (BaseURLsConfig) this.urlsConfig.getValue();
    }

    public final boolean getUseDevApi2() {
        KProperty property = $$delegatedProperties[9];
        return ((Boolean) this.useDevApi.getValue()).booleanValue();
    }

    public final Boolean getAiTarget() {
        KProperty property = $$delegatedProperties[30];
        return (Boolean) this.aiTarget.getValue();
    }

    public final boolean isBoardingShowed2() {
        KProperty property = $$delegatedProperties[3];
        return ((Boolean) this.boardingShowed.getValue()).booleanValue();
    }

    public final boolean isDiscountSubscription2() {
        KProperty property = $$delegatedProperties[21];
        return ((Boolean) this.discountSubscription.getValue()).booleanValue();
    }

    public final boolean isEmailAwaitsConfirmation2() {
        KProperty property = $$delegatedProperties[14];
        return ((Boolean) this.emailAwaitsConfirmation.getValue()).booleanValue();
    }

    public final boolean isParentUser2() {
        KProperty property = $$delegatedProperties[29];
        return ((Boolean) this.parentUser.getValue()).booleanValue();
    }

    // Accessors of the settings under the property names listed in $$delegatedProperties.

    public final boolean isAITutorOffered() {
        return ((Boolean) this.aiTutorOffered.getValue()).booleanValue();
    }

    public final void setAITutorOffered(boolean value) {
        this.aiTutorOffered.setValue(value);
    }

    public final boolean isAITutorShown() {
        return ((Boolean) this.aiTutorShown.getValue()).booleanValue();
    }

    public final void setAITutorShown(boolean value) {
        this.aiTutorShown.setValue(value);
    }

    public final boolean isInitialAIScreenShown() {
        return ((Boolean) this.aiInitialScreenShown.getValue()).booleanValue();
    }

    public final void setInitialAIScreenShown(boolean value) {
        this.aiInitialScreenShown.setValue(value);
    }

    public final boolean isBoardingShowed() {
        return ((Boolean) this.boardingShowed.getValue()).booleanValue();
    }

    public final void setBoardingShowed(boolean value) {
        this.boardingShowed.setValue(value);
    }

    public final boolean isFirstTaskGuideShown() {
        return ((Boolean) this.firstTaskGuideShown.getValue()).booleanValue();
    }

    public final void setFirstTaskGuideShown(boolean value) {
        this.firstTaskGuideShown.setValue(value);
    }

    public final boolean isPushRegistered() {
        return ((Boolean) this.pushRegistered.getValue()).booleanValue();
    }

    public final void setPushRegistered(boolean value) {
        this.pushRegistered.setValue(value);
    }

    public final boolean isMathPushRegistered() {
        return ((Boolean) this.mathPushRegistered.getValue()).booleanValue();
    }

    public final void setMathPushRegistered(boolean value) {
        this.mathPushRegistered.setValue(value);
    }

    public final ShowAppReviewCondition getShowAppReviewCondition() {
        return (ShowAppReviewCondition) this.showAppReviewCondition.getValue();
    }

    public final void setShowAppReviewCondition(ShowAppReviewCondition value) {
        this.showAppReviewCondition.setValue(value);
    }

    public final boolean isSandboxBuild() {
        return ((Boolean) this.sandboxBuild.getValue()).booleanValue();
    }

    public final void setSandboxBuild(boolean value) {
        this.sandboxBuild.setValue(value);
    }

    public final boolean getUseDevApi() {
        return ((Boolean) this.useDevApi.getValue()).booleanValue();
    }

    public final void setUseDevApi(boolean value) {
        this.useDevApi.setValue(value);
    }

    public final String getStageUrl() {
        return (String) this.stageUrl.getValue();
    }

    public final void setStageUrl(String value) {
        this.stageUrl.setValue(value);
    }

    public final String getPushToken() {
        return (String) this.pushToken.getValue();
    }

    public final void setPushToken(String value) {
        this.pushToken.setValue(value);
    }

    public final String getReferrer() {
        return (String) this.referrer.getValue();
    }

    public final void setReferrer(String value) {
        this.referrer.setValue(value);
    }

    public final User getProfile() {
        return (User) this.profile.getValue();
    }

    public final boolean isEmailAwaitsConfirmation() {
        return ((Boolean) this.emailAwaitsConfirmation.getValue()).booleanValue();
    }

    public final void setEmailAwaitsConfirmation(boolean value) {
        this.emailAwaitsConfirmation.setValue(value);
    }

    public final boolean isAutoRegAllowed() {
        return ((Boolean) this.loggedOut.getValue()).booleanValue();
    }

    public final void setAutoRegAllowed(boolean value) {
        this.loggedOut.setValue(value);
    }

    public final BillingDataV2 getBillingData() {
        return (BillingDataV2) this.billingData.getValue();
    }

    public final DeviceInfoResponse getDeviceInfo() {
        return (DeviceInfoResponse) this.deviceInfo.getValue();
    }

    public final void setDeviceInfo(DeviceInfoResponse value) {
        this.deviceInfo.setValue(value);
    }

    public final long getInstallEventId() {
        return ((Number) this.installEventId.getValue()).longValue();
    }

    public final void setInstallEventId(long value) {
        this.installEventId.setValue(value);
    }

    public final boolean getInstallEventTracked() {
        return ((Boolean) this.installEventTracked.getValue()).booleanValue();
    }

    public final void setInstallEventTracked(boolean value) {
        this.installEventTracked.setValue(value);
    }

    public final int getStartUpsCountDown() {
        return ((Number) this.startUpsCountDown.getValue()).intValue();
    }

    public final void setStartUpsCountDown(int value) {
        this.startUpsCountDown.setValue(value);
    }

    public final boolean isDiscountSubscription() {
        return ((Boolean) this.discountSubscription.getValue()).booleanValue();
    }

    public final void setDiscountSubscription(boolean value) {
        this.discountSubscription.setValue(value);
    }

    public final String getCurrentSubscriptionPurchaseToken() {
        return (String) this.sbsSku.getValue();
    }

    public final void setCurrentSubscriptionPurchaseToken(String value) {
        this.sbsSku.setValue(value);
    }

    public final String getEmail() {
        return (String) this.userEmail.getValue();
    }

    public final void setEmail(String value) {
        this.userEmail.setValue(value);
    }

    public final String getUserName() {
        return (String) this.userName.getValue();
    }

    public final void setUserName(String value) {
        this.userName.setValue(value);
    }

    public final java.util.List getSubscriptions() {
        return (java.util.List) this.subscriptions.getValue();
    }

    public final void setSubscriptions(java.util.List value) {
        this.subscriptions.setValue(value);
    }

    public final java.util.List getPurchases() {
        return (java.util.List) this.purchases.getValue();
    }

    public final void setPurchases(java.util.List value) {
        this.purchases.setValue(value);
    }

    public final boolean getHasInAppPurchases() {
        return ((Boolean) this.hasInAppPurchases.getValue()).booleanValue();
    }

    public final void setHasInAppPurchases(boolean value) {
        this.hasInAppPurchases.setValue(value);
    }

    /**
     * Set once a bought product is stored (PurchaseAcknowledgeTask): the user has in-app purchases,
     * as refreshPurchases finds from the stored rows at the next start.
     */
    public final void setProductPending(boolean value) {
        setHasInAppPurchases(value);
    }

    public final Integer getFakeTicketId() {
        return (Integer) this.fakeTicketId.getValue();
    }

    public final void setFakeTicketId(Integer value) {
        this.fakeTicketId.setValue(value);
    }

    public final boolean isParentUser() {
        return ((Boolean) this.parentUser.getValue()).booleanValue();
    }

    public final void setParentUser(boolean value) {
        this.parentUser.setValue(value);
    }

    public final Boolean isAITarget() {
        return (Boolean) this.aiTarget.getValue();
    }

    public final void setAITarget(Boolean value) {
        this.aiTarget.setValue(value);
    }

    public final BaseURLsConfig getUrlsConfig() {
        return (BaseURLsConfig) this.urlsConfig.getValue();
    }

    public final void setUrlsConfig(BaseURLsConfig value) {
        this.urlsConfig.setValue(value);
    }

    public final SubscriptionsPurchaseHistory getSubscriptionsHistory() {
        return (SubscriptionsPurchaseHistory) this.subscriptionsHistory.getValue();
    }

    public final void setSubscriptionsHistory(SubscriptionsPurchaseHistory value) {
        this.subscriptionsHistory.setValue(value);
    }

    public final QuizTestStatus getQuizTestStatus() {
        return (QuizTestStatus) this.quizTestStatus.getValue();
    }

    public final void setQuizTestStatus(QuizTestStatus value) {
        this.quizTestStatus.setValue(value);
    }

    /**
     * Delegates to shouldShowSubscriptions, which reads the delegate with descriptor index 34.
     */
    public final boolean getShouldShowSubscriptions() {
        return shouldShowSubscriptions();
    }

    public final boolean getShouldShowChat() {
        // Reads the delegate with descriptor index 35. The value is whatever updateVisibilityFlags
        // last set there, or what the delegate yields before any set.
        return ((Boolean) this.shouldShowChat.getValue(this, $$delegatedProperties[35])).booleanValue();
    }

    /** Registers a listener called after any setting changes (see UserPreferencesObserver). */
    public final void addObserver(Function0 observer) {
        // Locks the set itself, the same monitor removeObserver uses. Adding the same function
        // twice leaves a single entry.
        synchronized (this.changeListeners) {
            this.changeListeners.add(observer);
        }
    }

    public final void removeObserver(Function0 observer) {
        synchronized (this.changeListeners) {
            // Removing a function that is not in the set changes nothing.
            this.changeListeners.remove(observer);
        }
    }

    // --- AI assistants tab flag ---

    /** Key "ai_assistants_feature": whether the AI assistants tab replaces the AI chat tab; null when unset. */
    private PreferenceField aiAssistantsFeature;

    /**
     * Created on first use under the instance lock, so concurrent first calls build and register
     * only one field; later calls return the cached field. Until this runs, findFieldByKey throws
     * for "ai_assistants_feature".
     */
    private synchronized PreferenceField aiAssistantsFeatureField() {
        if (this.aiAssistantsFeature == null) {
            PreferenceField field = new PreferenceField("ai_assistants_feature", PreferenceDefaults.NULLABLE_DEFAULT,
                    new ObjectGetter("ai_assistants_feature", Boolean.class, this.prefsStore, 5),
                    new ObjectSetter("ai_assistants_feature", Boolean.class, this.prefsStore, 7));
            this.allFields.add(field);
            this.aiAssistantsFeature = field;
        }
        return this.aiAssistantsFeature;
    }

    public final Boolean getAiAssistantsFeature() {
        return (Boolean) aiAssistantsFeatureField().getValue();
    }

    public final void setAiAssistantsFeature(Boolean value) {
        aiAssistantsFeatureField().setValue(value);
    }

    // chatvm2: whether an expert wrote in the chat since the user last had it open (key "has_unread_chat_message").
    private PreferenceField unreadChatMessage;

    /**
     * Same lazy pattern, but built through createField, so the field is registered in allFields
     * and an unset value comes from BOOLEAN_DEFAULT.
     */
    private synchronized PreferenceField unreadChatMessageField() {
        if (this.unreadChatMessage == null) {
            this.unreadChatMessage = createField(this.prefsStore, "has_unread_chat_message", PreferenceDefaults.BOOLEAN_DEFAULT);
        }
        return this.unreadChatMessage;
    }

    public final boolean getHasUnreadChatMessage() {
        return ((Boolean) unreadChatMessageField().getValue()).booleanValue();
    }

    public final void setHasUnreadChatMessage(boolean value) {
        unreadChatMessageField().setValue(value);
    }

    /** Key "is_web2app_chat_funnel": whether the install came from the web-to-app chat funnel; null until known. */
    private PreferenceField web2AppChatFunnel;

    /**
     * Lazy like the fields above, but never added to allFields, so findFieldByKey throws for
     * "is_web2app_chat_funnel". Reads and writes still go through the store.
     */
    private synchronized PreferenceField web2AppChatFunnelField() {
        if (this.web2AppChatFunnel == null) {
            ObjectGetter getter = new ObjectGetter("is_web2app_chat_funnel", Boolean.class, this.prefsStore, 5);
            ObjectSetter setter = new ObjectSetter("is_web2app_chat_funnel", Boolean.class, this.prefsStore, 7);
            PreferenceField field = new PreferenceField("is_web2app_chat_funnel", PreferenceDefaults.NULLABLE_DEFAULT, getter, setter);
            this.web2AppChatFunnel = field;
        }
        return this.web2AppChatFunnel;
    }

    public final Boolean isWeb2AppChatFunnel() {
        return (Boolean) web2AppChatFunnelField().getValue();
    }

    public final void setWeb2AppChatFunnel(Boolean value) {
        web2AppChatFunnelField().setValue(value);
    }

    // --- the priority discount offer ---

    /** Key "subs_launch_count": how many times the priority discount offer was closed for good; null until then. */
    private PreferenceField subsLaunchCount;

    /**
     * Also lazy and not added to allFields. The value is a nullable Integer read with
     * ObjectGetter, so an unset key yields what NULLABLE_DEFAULT gives.
     */
    private synchronized PreferenceField subsLaunchCountField() {
        if (this.subsLaunchCount == null) {
            ObjectGetter getter = new ObjectGetter("subs_launch_count", Integer.class, this.prefsStore, 5);
            ObjectSetter setter = new ObjectSetter("subs_launch_count", Integer.class, this.prefsStore, 7);
            PreferenceField field = new PreferenceField("subs_launch_count", PreferenceDefaults.NULLABLE_DEFAULT, getter, setter);
            this.subsLaunchCount = field;
        }
        return this.subsLaunchCount;
    }

    public final Integer getSubsLaunchCount() {
        return (Integer) subsLaunchCountField().getValue();
    }

    public final void setSubsLaunchCount(Integer value) {
        subsLaunchCountField().setValue(value);
    }

    // --- account sync (UserSyncManager): the token of the last fetch and what came with it ---

    /** Key "auth_token": the account's data as the last token fetch (user/userdata) answered it. */
    private PreferenceField token;
    /** Key "account_settings": the account's settings as the server keeps them. */
    private PreferenceField accountSettings;
    /** Key "app_devices": the account's devices registered with the push service. */
    private PreferenceField appDevices;

    /**
     * Lazy token field. It is registered in allFields only after this method first runs, which
     * getToken and setToken both trigger.
     */
    private synchronized PreferenceField tokenField() {
        if (this.token == null) {
            this.token = new PreferenceField("auth_token", PreferenceDefaults.NULLABLE_DEFAULT,
                    new ObjectGetter("auth_token", TokenData.class, this.prefsStore, 6),
                    new ObjectSetter("auth_token", TokenData.class, this.prefsStore, 9));
            this.allFields.add(this.token);
        }
        return this.token;
    }

    private synchronized PreferenceField accountSettingsField() {
        if (this.accountSettings == null) {
            // The generic Map of String to String type, given to both getter and setter so the
            // map's entries are read back as strings.
            Type type = TypeToken.getParameterized(java.util.Map.class, String.class, String.class).getType();
            this.accountSettings = new PreferenceField("account_settings", PreferenceDefaults.NULLABLE_DEFAULT,
                    new ListGetter("account_settings", type, PreferenceDefaults.NULLABLE_DEFAULT, this.prefsStore, 2),
                    new ListSetter("account_settings", type, this.prefsStore, 2));
            this.allFields.add(this.accountSettings);
        }
        return this.accountSettings;
    }

    private synchronized PreferenceField appDevicesField() {
        if (this.appDevices == null) {
            // The generic List of PushState type, so each element read back is a PushState.
            Type type = TypeToken.getParameterized(java.util.List.class, PushState.class).getType();
            this.appDevices = new PreferenceField("app_devices", PreferenceDefaults.NULLABLE_DEFAULT,
                    new ListGetter("app_devices", type, PreferenceDefaults.NULLABLE_DEFAULT, this.prefsStore, 3),
                    new ListSetter("app_devices", type, this.prefsStore, 3));
            this.allFields.add(this.appDevices);
        }
        return this.appDevices;
    }

    /** The stored token when it belongs to the stored account, else null. */
    public final TokenData getToken() {
        TokenData stored = (TokenData) tokenField().getValue();
        User user = stored != null ? stored.getUser() : null;
        String uuid = getUserUuid();
        // Example: a stored token whose user has uuid "a" while the profile's uuid is "b" returns
        // null. A missing profile, token, token user or uuid also returns null.
        return user != null && uuid != null && uuid.equals(user.getUuid()) ? stored : null;
    }

    public final void setToken(TokenData value) {
        tokenField().setValue(value);
    }

    /** The stored account's user as the server answered it becomes the profile; null, or another account's user, leaves it. */
    public final void saveUser(User user) {
        String uuid = getUserUuid();
        if (user != null && uuid != null && uuid.equals(user.getUuid())) {
            setProfile(user);
        }
    }

    public final void saveSettings(java.util.Map settings) {
        accountSettingsField().setValue(settings);
    }

    public final void saveAppDevices(java.util.List devices) {
        appDevicesField().setValue(devices);
    }

    /** The account's billing state that its purchases gave it becomes the stored billing data; null leaves it. */
    public final void savePurchases(BillingDataV2 purchases) {
        if (purchases != null) {
            setBillingData(purchases);
        }
    }
}
